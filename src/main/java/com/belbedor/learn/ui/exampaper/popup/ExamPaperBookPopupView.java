/*
 * Bottom sheet that walks the user through a three-step cascading pick held in the three-entry
 * mTopList: slot 0 from the subject list, slot 1 from the semester list and slot 2 from the
 * version list, where an id of 0 marks a slot not yet chosen. mCheckIndex names the active step.
 * setScreenTop highlights that tab, and getScreenTwoList clears the option grid and posts the
 * request for that step, whose callback refills mList. Tapping an option writes it into its slot
 * and advances the step, and the last step hands mTopList to the listener and dismisses. The
 * hosting context must be an AppActivity, since every request casts it to one.
 */
package com.belbedor.learn.ui.exampaper.popup;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.belbedor.learn.R;
import com.belbedor.learn.app.AppActivity;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databinding.ExamPaperBookPopupViewBinding;
import com.belbedor.learn.http.api.ExamPaperTextbookSemesterListApi;
import com.belbedor.learn.http.api.ExamPaperTextbookSubjectListApi;
import com.belbedor.learn.http.api.ExamPaperTextbookVersionListApi;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.ui.exampaper.adapter.ExamPaperScreenAdapter;
import com.belbedor.learn.ui.exampaper.adapter.ExamPaperScreenTopAdapter;
import com.belbedor.learn.ui.exampaper.bean.ExamPaperSemesterBean;
import com.belbedor.learn.ui.exampaper.bean.ExamPaperSemesterChildBean;
import com.belbedor.learn.utils.MMKVUtils;
import com.belbedor.learn.utils.ScreenUtil;
import com.lxj.xpopup.core.BottomPopupView;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ExamPaperBookPopupView extends BottomPopupView {


    private Context mContext;
    /**
     * Active step, 0 to 2; any other value loads no list in getScreenTwoList and matches no case
     * in the option click handler.
     */
    private int mCheckIndex;
    /**
     * The constructor stores the caller's list itself, so the clear, add and set calls below
     * change the caller's list too. Steps 1 and 2 read or set indices up to 2, so the list must
     * hold at least three entries before they run.
     */
    private List<ExamPaperSemesterBean> mTopList = new ArrayList<>();
    /**
     * Options for the active step; the grid adapter was given this same instance, so it is only
     * changed in place and never reassigned.
     */
    private List<ExamPaperSemesterChildBean> mList = new ArrayList<>();
    private ExamPaperBookPopupViewBinding mBinding;
    private ExamPaperScreenTopAdapter mExamPaperScreenTopAdapter;
    private ExamPaperScreenAdapter mExamPaperScreenAdapter;
    private ExamPaperBookClickListener popClickListener;

    public void setExamPaperBookClickListener(ExamPaperBookClickListener popClickListener) {
        this.popClickListener = popClickListener;
    }

    /**
     * index picks the step shown first, and indexString becomes mTopList without being copied.
     */
    public ExamPaperBookPopupView(Context context, int index, List<ExamPaperSemesterBean> indexString) {
        super(context);
        mContext = context;
        mCheckIndex = index;
        mTopList = indexString;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        mBinding = ExamPaperBookPopupViewBinding.bind(getPopupImplView());

        mBinding.examPaperPopupTopRv.setLayoutManager(new GridLayoutManager(mContext, 3));
        mExamPaperScreenTopAdapter = new ExamPaperScreenTopAdapter(mContext, mTopList);
        mBinding.examPaperPopupTopRv.setAdapter(mExamPaperScreenTopAdapter);
        mExamPaperScreenTopAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // Opening the version tab directly is refused until both earlier slots have
                // non-zero ids, because getVersionList sends those ids; for example, after picking
                // only a subject, slot 1 is still the id-0 placeholder and the grade toast is
                // shown.
                if (i == 2) {
                    if (mTopList.get(0).getId() == 0) {
                        ToastUtils.show("请选择科目");
                        return;
                    } else if (mTopList.get(1).getId() == 0) {
                        ToastUtils.show("请选择年级");
                        return;
                    }
                }
                mCheckIndex = i;
                setScreenTop();
            }
        });

        mBinding.examPaperBookPopupRv.setLayoutManager(new GridLayoutManager(mContext, 2));
        mExamPaperScreenAdapter = new ExamPaperScreenAdapter(mContext, mList);
        mBinding.examPaperBookPopupRv.setAdapter(mExamPaperScreenAdapter);
        mExamPaperScreenAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // Each step writes the tapped option into its slot. Choosing a subject rebuilds
                // the list with id-0 placeholders for the later slots, and choosing in step 1
                // resets the version, so a changed earlier choice never keeps a later choice that
                // was fetched for the old one.
                switch (mCheckIndex) {
                    case 0:
                        mTopList.clear();
                        mTopList.add(new ExamPaperSemesterBean(mList.get(i).getId(), mList.get(i).getName()));
                        mCheckIndex = 1;
                        mTopList.add(new ExamPaperSemesterBean(0, "年级"));
                        mTopList.add(new ExamPaperSemesterBean(0, "版本"));
                        break;
                    case 1:
                        mTopList.set(1, new ExamPaperSemesterBean(mList.get(i).getId(), mList.get(i).getName()));
                        mCheckIndex = 2;
                        mTopList.set(2, new ExamPaperSemesterBean(0, "版本"));
                        break;
                    case 2:
                        // The fallback option with id -1 that getVersionList adds is stored as 0,
                        // the same value as an unchosen version.
                        mTopList.set(2, new ExamPaperSemesterBean(mList.get(i).getId() != -1 ? mList.get(i).getId() : 0, mList.get(i).getName()));
                        if (popClickListener != null) {
                            popClickListener.onExamPaperBook(mTopList);
                        }
                        dismiss();
                        break;
                }

                // The highlight is keyed by option id, the same way the request callbacks mark the
                // id already stored in a slot.
                mExamPaperScreenAdapter.setCheckItem(mList.get(i).getId());
                mExamPaperScreenAdapter.notifyDataSetChanged();

                // Loads the options for the step just advanced to; for example, after a subject is
                // chosen mCheckIndex is 1, so the semester list is requested.
                setScreenTop();
            }
        });
        mBinding.examPaperBookPopupCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Runs last because setScreenTop uses both adapters created above.
        getDataList();
    }

    private void setScreenTop() {
        mExamPaperScreenTopAdapter.setCheckItem(mCheckIndex);
        mExamPaperScreenTopAdapter.notifyDataSetChanged();

        getScreenTwoList();
    }

    private void getDataList() {
        setScreenTop();
    }

    /**
     * mList is cleared and the adapter notified right away; the grid is filled again when the
     * response arrives.
     */
    private void getScreenTwoList() {
        mList.clear();
        mExamPaperScreenAdapter.notifyDataSetChanged();
        switch (mCheckIndex) {
            case 0:
                getSubjectList();
                break;
            case 1:
                getSemesterList();
                break;
            case 2:
                getVersionList();
                break;
        }
    }

    private void getVersionList() {
        // Sends the subject id from slot 0 and the id from slot 1.
        EasyHttp.post(this)
                .api(new ExamPaperTextbookVersionListApi()
                        .setData(mTopList.get(0).getId(), mTopList.get(1).getId()))
                .request(new HttpCallback<HttpData<List<ExamPaperSemesterChildBean>>>((AppActivity) mContext) {

                    @Override
                    public void onStart(Call call) {
                    }

                    @Override
                    public void onSucceed(HttpData<List<ExamPaperSemesterChildBean>> result) {
                        mList.clear();
                        if (result != null && StringUtil.isListNotEmpty(result.getData())) {
                            mList.addAll(result.getData());
                        }
                        // An empty response still leaves one selectable entry with id -1, so the
                        // user can finish the last step; the option click stores that choice as 0.
                        if (!StringUtil.isListNotEmpty(mList)) {
                            ExamPaperSemesterChildBean childBean = new ExamPaperSemesterChildBean();
                            childBean.setId(-1);
                            childBean.setName("全部");
                            mList.add(childBean);
                        }
                        setLayoutView();
                        // Marks the version already stored in slot 2 as checked, or none when it
                        // is still the id-0 placeholder.
                        mExamPaperScreenAdapter.setCheckItem(mTopList.get(2).getId());
                        mExamPaperScreenAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    private void getSemesterList() {
        // Sends the int stored under paperSemesterTitleId in MMKV together with the subject id
        // from slot 0 and the version id from slot 2, which is the id-0 placeholder right after a
        // subject is chosen.
        EasyHttp.post(this)
                .api(new ExamPaperTextbookSemesterListApi()
                        .setData(MMKVUtils.INSTANCE.getInt("paperSemesterTitleId"), mTopList.get(0).getId(), mTopList.get(2).getId()))
                .request(new HttpCallback<HttpData<List<ExamPaperSemesterChildBean>>>((AppActivity) mContext) {

                    @Override
                    public void onStart(Call call) {

                    }

                    @Override
                    public void onSucceed(HttpData<List<ExamPaperSemesterChildBean>> result) {
                        mList.clear();
                        if (result != null && StringUtil.isListNotEmpty(result.getData())) {
                            mList.addAll(result.getData());
                        }
                        setLayoutView();
                        mExamPaperScreenAdapter.setCheckItem(mTopList.get(1).getId());
                        mExamPaperScreenAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    private void getSubjectList() {
        EasyHttp.post(this)
                .api(new ExamPaperTextbookSubjectListApi()
                        .setData(MMKVUtils.INSTANCE.getInt("paperSemesterTitleId")))
                .request(new HttpCallback<HttpData<List<ExamPaperSemesterChildBean>>>((AppActivity) mContext) {

                    @Override
                    public void onStart(Call call) {

                    }

                    @Override
                    public void onSucceed(HttpData<List<ExamPaperSemesterChildBean>> result) {
                        mList.clear();
                        if (result != null && StringUtil.isListNotEmpty(result.getData())) {
                            mList.addAll(result.getData());
                        }
                        setLayoutView();
                        // Marks the subject already in slot 0, so reopening step 0 shows the
                        // current choice.
                        mExamPaperScreenAdapter.setCheckItem(mTopList.get(0).getId());
                        mExamPaperScreenAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    private void setLayoutView() {
        // Shows the empty view instead of the grid when a step returned no options; the version
        // step never does, since it always adds its fallback entry.
        if (StringUtil.isListNotEmpty(mList)) {
            mBinding.examPaperBookPopupRv.setVisibility(View.VISIBLE);
            mBinding.examPaperBookPopupEmpty.setVisibility(View.GONE);
        } else {
            mBinding.examPaperBookPopupEmpty.setVisibility(View.VISIBLE);
            mBinding.examPaperBookPopupRv.setVisibility(View.GONE);
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.exam_paper_book_popup_view;
    }

    @Override
    protected int getMaxHeight() {
        // Height is 70% of the screen when the appPortrait flag in the "first" MMKV store is set,
        // otherwise 80%; for a 2000 px screen that is 1400 or 1600 px.
        boolean appPortrait = MMKV.mmkvWithID("first").getBoolean("appPortrait", false);
        return (int) (ScreenUtil.getScreenHeight(mContext) * (appPortrait ? 0.7 : 0.8));
    }

    public interface ExamPaperBookClickListener {

        /**
         * Receives mTopList itself after the final pick, with subject and semester set and slot 2
         * holding the chosen version id or 0.
         */
        void onExamPaperBook(List<ExamPaperSemesterBean> mTopList);

    }
}
