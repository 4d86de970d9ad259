/*
 * Drives the exam-paper home tab: it binds horizontal subject tabs, a five-column function grid,
 * two paper lists and a label strip, and wires the header buttons. Loading starts in initData. If
 * no semester is saved under the MMKV keys paperSemesterId / paperSemesterName, getPaperSemester
 * picks a default and saves it; otherwise the saved one is used. In both cases getSubjectList then
 * fetches subjects for that id and selects the first. Those MMKV keys are the shared state. Most
 * buttons first check them and open the grade popup (setShowClassifyDialog) when none is saved. A
 * pick in that popup rewrites the keys and reloads the subjects.
 */
package com.belbedor.learn.ui.exampaper.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.belbedor.base.manager.UiManager;
import com.belbedor.learn.R;
import com.belbedor.learn.app.BaseViewBindFragment;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databinding.ExamPaperFragmentBinding;
import com.belbedor.learn.http.api.ExamPaperSemesterListApi;
import com.belbedor.learn.http.api.ExamPaperSubjectListApi;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.ui.activity.BuyActivity;
import com.belbedor.learn.ui.activity.TabsActivity;
import com.belbedor.learn.ui.exampaper.activity.ExamPaperListActivity;
import com.belbedor.learn.ui.exampaper.activity.ExamPaperSearchActivity;
import com.belbedor.learn.ui.exampaper.activity.ExamPaperSynchroActivity;
import com.belbedor.learn.ui.exampaper.adapter.ExamPaperFunctionAdapter;
import com.belbedor.learn.ui.exampaper.adapter.ExamPaperLabelAdapter;
import com.belbedor.learn.ui.exampaper.adapter.ExamPaperListAdapter;
import com.belbedor.learn.ui.exampaper.adapter.ExamPaperSubjectAdapter;
import com.belbedor.learn.ui.exampaper.bean.ExamPaperBean;
import com.belbedor.learn.ui.exampaper.bean.ExamPaperFunctionBean;
import com.belbedor.learn.ui.exampaper.bean.ExamPaperSemesterBean;
import com.belbedor.learn.ui.exampaper.bean.ExamPaperSemesterChildBean;
import com.belbedor.learn.ui.exampaper.bean.ExamPaperSubjectBean;
import com.belbedor.learn.ui.exampaper.popup.ExamPaperGradePopupView;
import com.belbedor.learn.utils.MMKVUtils;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * The generic parameters tie this fragment to TabsActivity as its host and to
 * ExamPaperFragmentBinding as its inflated layout; every view is reached through that binding.
 */
public class ExamPaperFragment extends BaseViewBindFragment<TabsActivity, ExamPaperFragmentBinding> {

    /**
     * Backing lists are created once and handed to their adapters in initView. Later loads change
     * their contents in place (clear/add) and then notify, so the adapters keep pointing at the
     * same list objects.
     */
    private List<ExamPaperFunctionBean> mFunction = new ArrayList<>();
    private ExamPaperFunctionAdapter mExamPaperFunctionAdapter;
    private List<String> mLabel = new ArrayList<>();
    private ExamPaperLabelAdapter mExamPaperLabelAdapter;
    private List<ExamPaperSubjectBean> mSubject = new ArrayList<>();
    private ExamPaperSubjectAdapter mExamPaperSubjectAdapter;
    private List<ExamPaperBean> mPreferred = new ArrayList<>();
    private List<ExamPaperBean> mZone = new ArrayList<>();
    private ExamPaperListAdapter mExamPaperPreferredAdapter, mExamPaperZoneAdapter;
    private ExamPaperFragmentBinding mBinding;
    /**
     * Stays 0 until the first subject list loads. The subject click handler compares taps against
     * this value, and the button handlers copy it into their maps.
     */
    private int mSubjectId;  //科目id
    private String mSubjectTitle; //科目名称

    @Override
    protected void initView() {
        // Cached here because setViewClick and every callback read mBinding directly, so it must
        // be set before setViewClick runs on the next lines.
        mBinding = getMBinding();
        // Only pull-to-refresh stays enabled on this page; paging by load-more is switched off.
        mBinding.examPaperRefreshPage.setEnableLoadMore(false);
        setViewClick();

        mExamPaperSubjectAdapter = new ExamPaperSubjectAdapter(getContext(), mSubject);
        mBinding.examPaperSubjectRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mBinding.examPaperSubjectRv.setAdapter(mExamPaperSubjectAdapter);
        mExamPaperSubjectAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Tapping the subject that is already selected returns early, so no redraw
                // happens.
                if (mSubject.get(position).getId() == mSubjectId) {
                    return;
                }
                mSubjectId = mSubject.get(position).getId();
                mSubjectTitle = mSubject.get(position).getName();
                // setCheckItem is followed by a full notifyDataSetChanged so that both the old and
                // the new highlighted tab redraw.
                mExamPaperSubjectAdapter.setCheckItem(position);
                mExamPaperSubjectAdapter.notifyDataSetChanged();
            }
        });

        mExamPaperFunctionAdapter = new ExamPaperFunctionAdapter(getContext(), mFunction);
        // With five columns, the nine entries from setFunctionData lay out as one row of 5 and one
        // of 4.
        mBinding.examPaperFunctionRv.setLayoutManager(new GridLayoutManager(getContext(), 5));
        mBinding.examPaperFunctionRv.setAdapter(mExamPaperFunctionAdapter);
        mExamPaperFunctionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Same saved-semester check as the header buttons: a zero id or an empty name
                // means nothing has been chosen yet, so the grade popup opens instead.
                if (MMKVUtils.INSTANCE.getInt("paperSemesterId") == 0 || StringUtil.isNullOrEmpty(MMKVUtils.INSTANCE.getString("paperSemesterName"))) {
                    setShowClassifyDialog();
                } else {
                    ToastUtils.show("暂未开通");
                    HashMap<String, Object> map = new HashMap<>();
                    // jumpType is 1 only for the entry titled 升学 (the ninth item) and 0 for the
                    // other eight.
                    map.put("jumpType", "升学".equals(mFunction.get(position).getTitle()) ? 1 : 0);
                    map.put("title", mFunction.get(position).getTitle());
                    map.put("subjectId", mSubjectId);
                    map.put("subjectTitle", mSubjectTitle);
                }
            }
        });


        // The preferred and zone lists share ExamPaperListAdapter with the same third argument, 0.
        // The label adapter below is given 1.
        mExamPaperPreferredAdapter = new ExamPaperListAdapter(getContext(), mPreferred, 0);
        mBinding.examPaperPreferredRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.examPaperPreferredRv.setAdapter(mExamPaperPreferredAdapter);


        mExamPaperLabelAdapter = new ExamPaperLabelAdapter(getContext(), mLabel, 1);
        mBinding.examPaperZoneLabelRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mBinding.examPaperZoneLabelRv.setAdapter(mExamPaperLabelAdapter);
        mExamPaperLabelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ToastUtils.show("暂未开通");
                HashMap<String, Object> map = new HashMap<>();
                map.put("jumpType", 1);
                map.put("title", "小升初专区");
                // The tapped label is identified only by its position in mLabel.
                map.put("titleId", position);
                map.put("subjectId", mSubjectId);
                map.put("subjectTitle", mSubjectTitle);
            }
        });

        mExamPaperZoneAdapter = new ExamPaperListAdapter(getContext(), mZone, 0);
        mBinding.examPaperZoneRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.examPaperZoneRv.setAdapter(mExamPaperZoneAdapter);

        mBinding.examPaperRefreshPage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            }
        });
    }

    /**
     * Registers the header and section button handlers. Every button except search and VIP-open
     * first checks the saved semester and falls back to the grade popup when it is missing.
     */
    private void setViewClick() {
        mBinding.examPaperSearchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Search opens without requiring a saved semester.
                UiManager.switcher(getContext(), ExamPaperSearchActivity.class);
            }
        });

        mBinding.examPaperClassifyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setShowClassifyDialog();
            }
        });

        mBinding.examPaperOpenSchoolBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returning here means the list activity only opens once a semester has been
                // saved.
                if (MMKVUtils.INSTANCE.getInt("paperSemesterId") == 0 || StringUtil.isNullOrEmpty(MMKVUtils.INSTANCE.getString("paperSemesterName"))) {
                    setShowClassifyDialog();
                    return;
                }
                // subjectId and subjectTitle carry the current subject selection. They are still 0
                // and null if the subject list has not loaded yet.
                HashMap<String, Object> map = new HashMap<>();
                map.put("title", "开学专区");
                map.put("subjectId", mSubjectId);
                map.put("subjectTitle", mSubjectTitle);
                UiManager.switcher(getContext(), map, ExamPaperListActivity.class);
            }
        });

        mBinding.examPaperSchoolBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MMKVUtils.INSTANCE.getInt("paperSemesterId") == 0 || StringUtil.isNullOrEmpty(MMKVUtils.INSTANCE.getString("paperSemesterName"))) {
                    setShowClassifyDialog();
                } else {
                    ToastUtils.show("暂未开通");
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("title", "名校真题");
                    map.put("jumpType", 3);
                }
            }
        });

        mBinding.examPaperTextbookBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MMKVUtils.INSTANCE.getInt("paperSemesterId") == 0 || StringUtil.isNullOrEmpty(MMKVUtils.INSTANCE.getString("paperSemesterName"))) {
                    setShowClassifyDialog();
                    return;
                }
                // The synchronised-textbook screen receives only the subject; the semester is left
                // in MMKV for it.
                HashMap<String, Object> map = new HashMap<>();
                map.put("subjectId", mSubjectId);
                map.put("subjectTitle", mSubjectTitle);
                UiManager.switcher(getContext(), map, ExamPaperSynchroActivity.class);
            }
        });

        mBinding.examPaperPreferredMoreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MMKVUtils.INSTANCE.getInt("paperSemesterId") == 0 || StringUtil.isNullOrEmpty(MMKVUtils.INSTANCE.getString("paperSemesterName"))) {
                    setShowClassifyDialog();
                } else {
                    ToastUtils.show("暂未开通");
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("title", "教研室优选");
                    map.put("subjectId", mSubjectId);
                    map.put("subjectTitle", mSubjectTitle);
                }
            }
        });

        mBinding.examPaperZoneMoreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MMKVUtils.INSTANCE.getInt("paperSemesterId") == 0 || StringUtil.isNullOrEmpty(MMKVUtils.INSTANCE.getString("paperSemesterName"))) {
                    setShowClassifyDialog();
                } else {
                    ToastUtils.show("暂未开通");
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("jumpType", 1);
                    map.put("title", "小升初专区");
                }
            }
        });

        mBinding.examPaperVipOpenBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // BuyActivity is started with an empty extras map.
                HashMap<String, Object> map = new HashMap<>();
                UiManager.switcher(getContext(), map, BuyActivity.class);
            }
        });
    }

    @Override
    protected void initData() {
        // The loading dialog shown here is hidden by getSubjectList's success or failure
        // callbacks, or by getPaperSemester's failure callback.
        showDialog();
        // setFunctionData notifies mExamPaperFunctionAdapter, so it depends on initView having
        // already created that adapter.
        setFunctionData();
        // When a semester is already saved, the title is restored from MMKV and the semester
        // request is skipped.
        if (MMKVUtils.INSTANCE.getInt("paperSemesterId") == 0 || StringUtil.isNullOrEmpty(MMKVUtils.INSTANCE.getString("paperSemesterName"))) {
            getPaperSemester();
        } else {
            mBinding.examPaperClassifyTitle.setText(MMKVUtils.INSTANCE.getString("paperSemesterName"));
            getSubjectList();
        }
    }

    /*获取筛选条件*/
    private void getPaperSemester() {
        // Its result picks a default semester only on this first-run path. The user's choice from
        // the popup is written by setShowClassifyDialog instead.
        EasyHttp.post(this)
                .api(new ExamPaperSemesterListApi())
                .request(new HttpCallback<HttpData<List<ExamPaperSemesterBean>>>(this) {
                    @Override
                    public void onStart(Call call) {

                    }

                    @Override
                    public void onSucceed(HttpData<List<ExamPaperSemesterBean>> listHttpData) {
                        // A null response, null data or an empty list returns without storing
                        // anything or loading subjects.
                        if (listHttpData == null || listHttpData.getData() == null || (listHttpData.getData() != null && listHttpData.getData().size() <= 0)) {
                            return;
                        }
                        // The loop picks the first top-level group that has at least one child and
                        // uses that child. For example, groups [A(no children), B(children b1,
                        // b2)] store B as the title and b1 as the semester. The break stops the
                        // loop after that one store-and-load.
                        for (int i = 0; i < listHttpData.getData().size(); i++) {
                            if (listHttpData.getData().get(i).getChildren() == null || listHttpData.getData().get(i).getChildren().size() <= 0) {
                                continue;
                            }
                            ExamPaperSemesterChildBean child = listHttpData.getData().get(i).getChildren().get(0);
                            MMKVUtils.INSTANCE.put("paperSemesterTitle", listHttpData.getData().get(i).getName());
                            // The title index is stored as 0 here regardless of which group i
                            // matched.
                            MMKVUtils.INSTANCE.put("paperSemesterTitleId", 0);
                            MMKVUtils.INSTANCE.put("paperSemesterId", child.getId());
                            MMKVUtils.INSTANCE.put("paperSemesterName", child.getName());
                            mBinding.examPaperClassifyTitle.setText(child.getName());
                            // Loading subjects is chained here because getSubjectList reads
                            // paperSemesterId, which is written just above.
                            getSubjectList();
                            break;
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        hideDialog();
                    }
                });
    }

    /*获取科目列表*/
    private void getSubjectList() {
        // The semester id is read from MMKV when the request is built, so callers must store the
        // new id before calling. Both callers do so.
        EasyHttp.post(this)
                .api(new ExamPaperSubjectListApi().setItemId(MMKVUtils.INSTANCE.getInt("paperSemesterId")))
                .request(new HttpCallback<HttpData<List<ExamPaperSubjectBean>>>(this) {
                    @Override
                    public void onStart(Call call) {

                    }

                    @Override
                    public void onSucceed(HttpData<List<ExamPaperSubjectBean>> listHttpData) {
                        // The list is cleared before refilling, so a successful empty response
                        // leaves no subject tabs. In that case mSubjectId and mSubjectTitle keep
                        // their previous values.
                        mSubject.clear();
                        if (listHttpData != null && listHttpData.getData() != null && listHttpData.getData().size() > 0)
                            mSubject.addAll(listHttpData.getData());

                        if (mSubject != null && mSubject.size() > 0) {
                            // After every successful load the first subject is selected, replacing
                            // any earlier selection.
                            mSubjectId = mSubject.get(0).getId();
                            mSubjectTitle = mSubject.get(0).getName();
                            mExamPaperSubjectAdapter.setCheckItem(0);
                        }
                        // Notifies even when the list is empty, so stale tabs are removed from the
                        // screen.
                        mExamPaperSubjectAdapter.notifyDataSetChanged();
                        hideDialog();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        hideDialog();
                    }
                });
    }


    //设置功能
    private void setFunctionData() {
        // Each call appends nine entries without clearing mFunction first. The order here is the
        // grid order, and the onItemClick title check relies on these titles.
        mFunction.add(new ExamPaperFunctionBean("单元", R.drawable.exam_paper_list_one_icon));
        mFunction.add(new ExamPaperFunctionBean("月考", R.drawable.exam_paper_list_two_icon));
        mFunction.add(new ExamPaperFunctionBean("期中", R.drawable.exam_paper_list_three_icon));
        mFunction.add(new ExamPaperFunctionBean("期末", R.drawable.exam_paper_list_four_icon));
        mFunction.add(new ExamPaperFunctionBean("知识点", R.drawable.exam_paper_list_five_icon));

        mFunction.add(new ExamPaperFunctionBean("开学考", R.drawable.exam_paper_list_six_icon));
        mFunction.add(new ExamPaperFunctionBean("暑假", R.drawable.exam_paper_list_seven_icon));
        mFunction.add(new ExamPaperFunctionBean("寒假", R.drawable.exam_paper_list_enght_icon));
        mFunction.add(new ExamPaperFunctionBean("升学", R.drawable.exam_paper_list_nine_icon));
        mExamPaperFunctionAdapter.notifyDataSetChanged();
    }

    //显示年级筛选弹框
    private void setShowClassifyDialog() {
        // The currently stored semester id and title are passed into the popup when it is built.
        ExamPaperGradePopupView examPaperGradePopupView = new ExamPaperGradePopupView(getContext(), MMKVUtils.INSTANCE.getInt("paperSemesterId"), MMKVUtils.INSTANCE.getString("paperSemesterTitle"));
        new XPopup.Builder(getContext())
                .hasShadowBg(true)
                .moveUpToKeyboard(false)
                .isViewMode(true)
                .enableDrag(false)
                .asCustom(examPaperGradePopupView)
                .show();
        // The listener is attached after show(); it only has to be in place before the user makes
        // a choice.
        examPaperGradePopupView.setExamPaperGradeClickListener(new ExamPaperGradePopupView.ExamPaperGradeClickListener() {
            @Override
            public void onExamPaperGrade(int titleId, String title, int semesterId, String semesterName) {
                // The loading dialog is hidden by getSubjectList's callbacks.
                showDialog();
                // All four keys are rewritten together, so the saved-semester check and initData
                // see one consistent choice.
                MMKVUtils.INSTANCE.put("paperSemesterTitle", title);
                MMKVUtils.INSTANCE.put("paperSemesterTitleId", titleId);
                MMKVUtils.INSTANCE.put("paperSemesterId", semesterId);
                MMKVUtils.INSTANCE.put("paperSemesterName", semesterName);
                mBinding.examPaperClassifyTitle.setText(semesterName);
                // Reloading subjects resets the selection to the first subject of the new
                // semester.
                getSubjectList();
            }
        });
    }
}
