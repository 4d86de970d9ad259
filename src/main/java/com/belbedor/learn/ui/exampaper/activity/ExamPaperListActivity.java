/*
 * Shows a paged list of exam papers, and the `jumpType` intent extra decides both the filter
 * controls and the data source. initView reads the intent extras and the stored semester values,
 * then sets up either a horizontal label strip (jumpType 1) or a three-button filter bar, and
 * wires the list, pull-to-refresh, load-more and title bar. initData fills the labels and fires
 * the first request. getDataList sends jumpType 2 to the textbook request and the remaining
 * loading types to the version request, and both callbacks merge pages into mList before handing
 * off to setDataListView. The popups and the label strip change the shared filter fields and
 * pageIndex, then call getDataList again.
 */
package com.belbedor.learn.ui.exampaper.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.drake.brv.PageRefreshLayout;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.belbedor.base.manager.UiManager;
import com.belbedor.learn.R;
import com.belbedor.learn.app.BaseViewBindActivity;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databinding.ExamPaperListActivityBinding;
import com.belbedor.learn.http.api.ExamPaperTextbookPaperListApi;
import com.belbedor.learn.http.api.ExamPaperVersionPaperListApi;
import com.belbedor.learn.http.model.HttpListData;
import com.belbedor.learn.ui.exampaper.adapter.ExamPaperLabelAdapter;
import com.belbedor.learn.ui.exampaper.adapter.ExamPaperListAdapter;
import com.belbedor.learn.ui.exampaper.bean.ExamPaperBean;
import com.belbedor.learn.ui.exampaper.popup.ExamPaperGradePopupView;
import com.belbedor.learn.ui.exampaper.popup.ExamPaperSubjectPopupView;
import com.belbedor.learn.ui.popup.SharePopup;
import com.belbedor.learn.utils.MMKVUtils;
import com.belbedor.umeng.Platform;
import com.belbedor.umeng.UmengShare;
import com.lxj.xpopup.XPopup;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.Call;

/**
 * 试卷宝  列表界面
 */
public class ExamPaperListActivity extends BaseViewBindActivity<ExamPaperListActivityBinding> {

    /**
     * mTitleData is the title bar text from the intent; mSubjectTitle labels the second filter
     * button and is reset when the grade title changes.
     */
    private String mTitleData, mSubjectTitle;
    /**
     * mItemId is sent as the child id of the textbook request; mSubjectId filters the version
     * request and becomes 1 when the grade title changes.
     */
    private int mItemId, mSubjectId;
    private List<String> mLabel = new ArrayList<>();
    /**
     * Shared by reference with mExamPaperListAdapter; callbacks and label clicks change it in
     * place and then notify the adapter, so it must not be reassigned.
     */
    private List<ExamPaperBean> mList = new ArrayList<>();
    private ExamPaperListAdapter mExamPaperListAdapter;
    private ExamPaperLabelAdapter mExamPaperLabelAdapter;
    /**
     * Index of the label preselected in the strip, read from the "titleId" extra; only used when
     * jumpType is 1.
     */
    private int mLabelId;
    /**
     * 1-based page sent with each request; refresh and filter changes reset it to 1, load-more
     * raises it, and a failed load-more lowers it again so a retry asks for the same page.
     */
    private int pageIndex = 1;
    /**
     * Screen mode: 1 shows the label strip, 2 shows textbook papers without a filter bar, 3 titles
     * the buttons region/type/year, and any other value titles them grade/subject/all.
     */
    private int jumpType = 0;


    /**
     * Only mVersionId is initialised here, to 0, which is always paired with the title "全部" where
     * it is reset; mSemesterId is loaded in initView.
     */
    private int mSemesterId, mVersionId = 0;
    /**
     * mSemesterName is shown on the first button, mSemesterTitle is the grade title compared when
     * a new grade is picked, and mVersionTitle is shown on the third button.
     */
    private String mSemesterName, mVersionTitle, mSemesterTitle;

    @Override
    protected void initView() {
        // Missing extras read as null or 0, so an intent without "jumpType" opens the default
        // filter-bar mode.
        mTitleData = getIntent().getStringExtra("title");
        mItemId = getIntent().getIntExtra("itemId", 0);
        mSubjectTitle = getIntent().getStringExtra("subjectTitle");
        mSubjectId = getIntent().getIntExtra("subjectId", 0);
        mLabelId = getIntent().getIntExtra("titleId", 0);
        jumpType = getIntent().getIntExtra("jumpType", 0);

        // Semester values come from MMKV storage rather than the intent; this class only reads
        // them here and keeps later changes in its fields.
        mSemesterId = MMKVUtils.INSTANCE.getInt("paperSemesterId");
        mSemesterName = MMKVUtils.INSTANCE.getString("paperSemesterName");
        mSemesterTitle = MMKVUtils.INSTANCE.getString("paperSemesterTitle");

        if (jumpType == 1) {
            mBinding.examPaperListBtnView.setVisibility(View.GONE);
            mBinding.examPaperTopRv.setVisibility(View.VISIBLE);
            // The label adapter receives mLabel while it is still empty; initData fills it and
            // notifies the adapter.
            mExamPaperLabelAdapter = new ExamPaperLabelAdapter(getContext(), mLabel, 0);
            mBinding.examPaperTopRv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            mBinding.examPaperTopRv.setAdapter(mExamPaperLabelAdapter);
            //标签点击事件
            mExamPaperLabelAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                    // Moves the highlight to the tapped label and empties mList before calling
                    // getDataList.
                    mExamPaperLabelAdapter.setCheckItem(i);
                    mExamPaperLabelAdapter.notifyDataSetChanged();
                    mList.clear();
                    getDataList();
                }
            });
        } else {
            // jumpType 2 hides the filter bar, while every other value here, including 3, gets
            // titled buttons; click handlers are attached in both cases.
            switch (jumpType) {
                case 2: {
                    mBinding.examPaperListBtnView.setVisibility(View.GONE);
                }
                break;
                default: {
                    setListBtnTitle();
                }
                break;
            }
            mBinding.examPaperTopRv.setVisibility(View.GONE);
            setViewOnClick();
        }

        //试卷列表
        mExamPaperListAdapter = new ExamPaperListAdapter(getContext(), mList, 1);
        mBinding.examPaperListRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.examPaperListRv.setAdapter(mExamPaperListAdapter);
        mExamPaperListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                //试卷详情
                HashMap<String, Object> params = new HashMap<>();
                params.put("jumpType", jumpType);
                // The detail screen receives the same jumpType plus the id of the paper at the
                // tapped position in mList.
                params.put("itemId", mList.get(i).getId());
                UiManager.switcher(getContext(), params, ExamPaperDetailsActivity.class);
            }
        });


        //下拉刷新
        mBinding.pageRefresh.onRefresh(new Function1<PageRefreshLayout, Unit>() {
            @Override
            public Unit invoke(PageRefreshLayout pageRefreshLayout) {
                // Refresh restarts at page 1; the success callback clears mList only on page 1, so
                // old pages are replaced rather than appended.
                pageIndex = 1;
                getDataList();
                return null;
            }
        });
        //加载
        mBinding.pageRefresh.onLoadMore(new Function1<PageRefreshLayout, Unit>() {
            @Override
            public Unit invoke(PageRefreshLayout pageRefreshLayout) {
                // The page is advanced before the request; onFail steps it back if the request
                // fails.
                pageIndex++;
                getDataList();
                return null;
            }
        });

        //标题分享点击
        mBinding.titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
                showShareDialog();
            }
        });

    }

    @Override
    protected void initData() {
        // Falls back to "试卷宝" when the intent title is null or empty.
        mBinding.titleBar.setTitle(!StringUtil.isNullOrEmpty(mTitleData) ? mTitleData : "试卷宝");
        if (jumpType == 1) {
            // The order fixes each label's index, which the "titleId" extra refers to when it
            // selects the initial label.
            mLabel.add("全部");
            mLabel.add("小升初真题");
            mLabel.add("模拟试卷");
            mLabel.add("真题汇编");
            mLabel.add("专题复习");
            mExamPaperLabelAdapter.setCheckItem(mLabelId);
            mExamPaperLabelAdapter.notifyDataSetChanged();
        }
        getDataList();
    }


    private void setListBtnTitle() {
        // jumpType 3 uses region/type/year titles; every other mode that reaches here uses
        // grade/subject/all.
        mBinding.examPaperListOneTitle.setText(jumpType == 3 ? "地区" : "年级");
        mBinding.examPaperListTwoTitle.setText(jumpType == 3 ? "类型" : "科目");
        mBinding.examPaperListThreeTitle.setText(jumpType == 3 ? "年份" : "全部");

        // For jumpType 0 with a subject passed in, the first two buttons show the stored semester
        // name and that subject instead of the generic titles.
        if (jumpType == 0 && !StringUtil.isNullOrEmpty(mSubjectTitle)) {
            mBinding.examPaperListOneTitle.setText(mSemesterName);
            mBinding.examPaperListTwoTitle.setText(mSubjectTitle);
        }
        mBinding.examPaperListBtnView.setVisibility(View.VISIBLE);
    }

    //点击事件
    private void setViewOnClick() {
        //年级
        mBinding.examPaperListOneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setShowClassifyDialog();
            }
        });
        //科目/类型
        mBinding.examPaperListTwoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setShowSubjectDialog(0);
            }
        });
        //全部/年份
        mBinding.examPaperListThreeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setShowSubjectDialog(1);
            }
        });
    }


    //数据列表（类型 1 和 3 不加载）
    private void getDataList() {
        // jumpType 2 loads textbook papers and every value other than 1, 2 and 3 loads version
        // papers, all using the current pageIndex and filter fields.
        switch (jumpType) {
            case 1:
                break;
            case 2: {
                //教材试卷
                getTextbookPaperList();
            }
            break;
            case 3: {
            }
            break;
            default: {
                getPaperList();
            }
            break;
        }

    }


    /**
     * 教材试卷列表
     */
    private void getTextbookPaperList() {
        // Requests one page of textbook papers for mItemId; a success merges it into mList and
        // refreshes the view.
        EasyHttp.post(this)
                .api(new ExamPaperTextbookPaperListApi().setChildId(pageIndex, mItemId))
                .request(new HttpCallback<HttpListData<ExamPaperBean>>(this) {
                    @Override
                    public void onSucceed(HttpListData<ExamPaperBean> result) {
                        // Page 1 replaces the list even when the response carries no data, so an
                        // empty first page ends in the empty state.
                        if (pageIndex == 1) mList.clear();
                        if (result != null && result.getData() != null) {
                            // Load-more stays enabled until the server's last page equals the
                            // current one; for example, lastPage 3 with pageIndex 3 disables it,
                            // while pageIndex 2 leaves it on.
                            mBinding.pageRefresh.setEnableLoadMore(!(result.getData().getLastPage() == pageIndex));
                            if (StringUtil.isListNotEmpty(result.getData().getItems()))
                                mList.addAll(result.getData().getItems());
                        }
                        setDataListView();
                    }

                    @Override
                    public void onStart(Call call) {
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // pageIndex never drops below 1; the indicators are stopped here because
                        // setDataListView is not reached on failure.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        mBinding.pageRefresh.finishRefresh();
                        mBinding.pageRefresh.finishLoadMore();
                    }
                });
    }

    /**
     * 试卷列表
     */
    private void getPaperList() {
        // Same flow as the textbook request, but filtered by semester, subject and version id.
        EasyHttp.post(this)
                .api(new ExamPaperVersionPaperListApi()
                        .setData(pageIndex, mSemesterId, mSubjectId, mVersionId))
                .request(new HttpCallback<HttpListData<ExamPaperBean>>(this) {
                    @Override
                    public void onSucceed(HttpListData<ExamPaperBean> result) {
                        if (pageIndex == 1) mList.clear();
                        if (result != null && result.getData() != null) {
                            mBinding.pageRefresh.setEnableLoadMore(!(result.getData().getLastPage() == pageIndex));
                            if (StringUtil.isListNotEmpty(result.getData().getItems()))
                                mList.addAll(result.getData().getItems());
                        }
                        setDataListView();
                    }

                    @Override
                    public void onStart(Call call) {
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        mBinding.pageRefresh.finishRefresh();
                        mBinding.pageRefresh.finishLoadMore();
                    }
                });
    }


    //列表显示
    private void setDataListView() {
        // An empty list switches the layout to its empty state, otherwise to content.
        if (StringUtil.isListNotEmpty(mList)) {
            mBinding.pageRefresh.showContent(true,"");
        } else {
            mBinding.pageRefresh.showEmpty("");
        }
        // Notified after every load because mList was changed in place rather than replaced.
        mExamPaperListAdapter.notifyDataSetChanged();
        mBinding.pageRefresh.finishRefresh();
        mBinding.pageRefresh.finishLoadMore();
    }


    //筛选弹窗显示
    private void setShowClassifyDialog() {
        // The popup is built from the current semester id and grade title.
        ExamPaperGradePopupView mExamPaperGradePopupView = new ExamPaperGradePopupView(getContext(), mSemesterId, mSemesterTitle);
        new XPopup.Builder(getContext())
                .hasShadowBg(true)
                .moveUpToKeyboard(false)
                .isViewMode(true)
                .enableDrag(false)
                .asCustom(mExamPaperGradePopupView)
                .show();
        // The listener is set after show() and only acts on a later selection.
        mExamPaperGradePopupView.setExamPaperGradeClickListener(new ExamPaperGradePopupView.ExamPaperGradeClickListener() {
            @Override
            public void onExamPaperGrade(int gradeId, String gradeTitle, int semesterId, String semesterTitle) {

                // Choosing the semester already in use does nothing and sends no request.
                if (semesterId == mSemesterId) return;
                // A different grade title resets the subject to id 1 ("语文"); a new semester under
                // the same grade title keeps the subject.
                if (!mSemesterTitle.equals(gradeTitle)) {
                    mSubjectId = 1;
                    mSubjectTitle = "语文";
                    mBinding.examPaperListTwoTitle.setText(mSubjectTitle);
                }

                mSemesterId = semesterId;
                mSemesterName = semesterTitle;
                mSemesterTitle = gradeTitle;

                // Any accepted semester change also clears the version filter, and the third
                // button shows "全部" again.
                mVersionId = 0;
                mVersionTitle = "全部";

                mBinding.examPaperListOneTitle.setText(mSemesterName);
                mBinding.examPaperListThreeTitle.setText(mVersionTitle);

                showDialog();
                // Filters changed, so loading restarts at page 1, and the success callback
                // replaces mList.
                pageIndex = 1;
                getDataList();

            }
        });


    }


    //科目弹窗
    private void setShowSubjectDialog(int type) {
        // type 0 picks a subject and type 1 picks a version; the popup receives all three current
        // ids.
        ExamPaperSubjectPopupView mExamPaperSubjectPopupView = new ExamPaperSubjectPopupView(getContext(),
                type, mSemesterId, mSubjectId, mVersionId);
        new XPopup.Builder(getContext())
                .hasShadowBg(true)
                .moveUpToKeyboard(false)
                .isViewMode(true)
                .enableDrag(false)
                .asCustom(mExamPaperSubjectPopupView)
                .show();
        mExamPaperSubjectPopupView.setExamPaperSubjectClickListener(new ExamPaperSubjectPopupView.ExamPaperSubjectClickListener() {
            @Override
            public void onExamPaperSubject(int id, String title) {

                if (type == 0) {
                    // Reselecting the current subject does nothing; a new subject also clears the
                    // version filter, because versions are chosen within a subject's list.
                    if (id == mSubjectId) return;
                    mSubjectId = id;
                    mSubjectTitle = title;
                    mVersionId = 0;
                    mVersionTitle = "全部";
                    mBinding.examPaperListTwoTitle.setText(mSubjectTitle);
                } else {
                    // Reselecting the current version does nothing and sends no request.
                    if (id == mVersionId) return;
                    mVersionId = id;
                    mVersionTitle = title;
                }

                showDialog();
                // Updated for both types; after a subject change it shows "全部" from the version
                // reset.
                mBinding.examPaperListThreeTitle.setText(mVersionTitle);
                pageIndex = 1;
                getDataList();


            }
        });
    }

    //分享
    private void showShareDialog() {
        // The shared link is the invite URL from the user info held in storage.
        String url = MMKVUtils.INSTANCE.getUserInfo().getInvite_url();
        UMWeb web = new UMWeb(url);
        web.setTitle("每日听读");//标题
        web.setThumb(new UMImage(getActivity(), R.drawable.tingdu_logo));  //缩略图
        web.setDescription(getString(R.string.app_name));//描述

        SharePopup mSharePopup = new SharePopup(getActivity(), web, 0);
        // Success, error and cancel each show a toast; the error toast uses the throwable's
        // message.
        mSharePopup.setListener(new UmengShare.OnShareListener() {
            @Override
            public void onStart(Platform p) {
            }

            @Override
            public void onSucceed(Platform p) {
                toast("分享成功");
            }

            @Override
            public void onError(Platform p, Throwable t) {
                toast(t.getMessage());
            }

            @Override
            public void onCancel(Platform p) {
                toast("分享取消");
            }
        });

        //弹出窗显示
        new XPopup.Builder(getContext())
                .hasShadowBg(true)
                .moveUpToKeyboard(false)
                .isViewMode(true)
                .dismissOnBackPressed(false)
                .isDestroyOnDismiss(false)
                .asCustom(mSharePopup)
                .show();
    }



}
