/*
 * Textbook practice list, filtered by subject, semester and version. The subject comes from the
 * launching intent, the semester from MMKV storage, and the version starts at 0. These three ids
 * are sent through ExamPaperTextbookVersionPaperListApi in getDataList, whose results fill mList
 * shown by ExamPaperSynchroAdapter. mTopList mirrors the current choices for the picker popup, and
 * a pick there overwrites all three ids and reloads. mPageIndex is reset on refresh, raised before
 * a load-more request and rolled back when a request fails. getDataList's callbacks use the
 * adapter and refresh layout set up in initView.
 */
package com.belbedor.learn.ui.exampaper.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.drake.brv.PageRefreshLayout;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.belbedor.learn.R;
import com.belbedor.learn.app.BaseViewBindActivity;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databinding.ExamPaperSynchroActivityBinding;
import com.belbedor.learn.http.api.ExamPaperTextbookVersionPaperListApi;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.ui.exampaper.adapter.ExamPaperSynchroAdapter;
import com.belbedor.learn.ui.exampaper.bean.ExamPaperSemesterBean;
import com.belbedor.learn.ui.exampaper.bean.ExamPaperSynchroBean;
import com.belbedor.learn.ui.exampaper.popup.ExamPaperBookPopupView;
import com.belbedor.learn.ui.popup.SharePopup;
import com.belbedor.learn.utils.MMKVUtils;
import com.belbedor.umeng.Platform;
import com.belbedor.umeng.UmengShare;
import com.lxj.xpopup.XPopup;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.Call;

/**
 * 教材同步练习界面
 */
public class ExamPaperSynchroActivity extends BaseViewBindActivity<ExamPaperSynchroActivityBinding> {

    /**
     * Shared with the adapter by reference. Its contents are replaced when page 1 arrives and
     * extended on later pages.
     */
    private List<ExamPaperSynchroBean> mList = new ArrayList<>();
    private ExamPaperSynchroAdapter mRecyclerAdapter;
    /**
     * One-based page number sent with each request and read again in the callbacks to decide
     * between clearing and appending.
     */
    private int mPageIndex = 1;
    private String mSubjectTitle;
    private int mSubjectId;
    private int mSemesterId;
    private String mSemesterName;
    private String mSemesterTitle;
    /**
     * Stays 0 with a null title until the picker returns a version, so the third button starts
     * with its fallback label.
     */
    private int mVersionId = 0;
    private String mVersionTitle;
    private List<ExamPaperSemesterBean> mTopList = new ArrayList<>();
    /**
     * Index of the highlighted chapter row, compared with each tapped position to ignore repeat
     * taps.
     */
    private int mCheckItem = 0;

    @Override
    protected void initView() {
        // Load-more is turned off, so the onLoadMore handler below only runs if it is enabled
        // again.
        mBinding.pageRefresh.setEnableLoadMore(false);
        mBinding.titleBar.setTitle("教材同步练习");
        mSubjectTitle = getIntent().getStringExtra("subjectTitle");
        // The subject id falls back to 0 when the intent does not carry one.
        mSubjectId = getIntent().getIntExtra("subjectId", 0);
        mSemesterId = MMKVUtils.INSTANCE.getInt("paperSemesterId");
        mSemesterName = MMKVUtils.INSTANCE.getString("paperSemesterName");
        mSemesterTitle = MMKVUtils.INSTANCE.getString("paperSemesterTitle");
        setViewOnClick();
        setListBtnTitle();
        //章节列表
        mRecyclerAdapter = new ExamPaperSynchroAdapter(getContext(), mList);
        mBinding.examPaperListRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // With no item animator, the highlight change from setCheckItem redraws without a change
        // animation.
        mBinding.examPaperListRv.setItemAnimator(null);
        mBinding.examPaperListRv.setAdapter(mRecyclerAdapter);
        mRecyclerAdapter.addChildClickViewIds(R.id.exam_paper_synchro_item_title_view);
        mRecyclerAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // Tapping the row that is already selected does nothing. Otherwise the highlight
                // moves to the tapped row and the list scrolls so it stays visible.
                if (position == mCheckItem) {
                    return;
                }
                mCheckItem = position;
                mRecyclerAdapter.setCheckItem(mCheckItem);
                mBinding.examPaperListRv.smoothScrollToPosition(mCheckItem);
            }
        });
        mBinding.pageRefresh.onRefresh(new Function1<PageRefreshLayout, Unit>() {
            @Override
            public Unit invoke(PageRefreshLayout pageRefreshLayout) {
                // Resetting to page 1 makes onSucceed clear mList before adding the new results.
                mPageIndex = 1;
                getDataList();
                return null;
            }
        });
        mBinding.pageRefresh.onLoadMore(new Function1<PageRefreshLayout, Unit>() {
            @Override
            public Unit invoke(PageRefreshLayout pageRefreshLayout) {
                // The page is raised before the request, and onFail lowers it again if the request
                // does not succeed.
                mPageIndex += 1;
                getDataList();
                return null;
            }
        });
    }

    private void setListBtnTitle() {
        // Each button shows the stored name or a fallback label, and mTopList is built from the
        // shown text, so the popup sees fallback labels as names. For example, a null
        // mVersionTitle gives a third entry of (0, "版本").
        mBinding.examPaperSynchroOneTitle.setText(!StringUtil.isNullOrEmpty(mSubjectTitle) ? mSubjectTitle : "科目");
        mBinding.examPaperSynchroTwoTitle.setText(!StringUtil.isNullOrEmpty(mSemesterName) ? mSemesterName : "年级");
        mBinding.examPaperSynchroThreeTitle.setText(!StringUtil.isNullOrEmpty(mVersionTitle) ? mVersionTitle : "版本");
        // Clearing first keeps mTopList at exactly three entries: subject at 0, semester at 1,
        // version at 2. setShowSynchroDialog reads back these same positions.
        mTopList.clear();
        mTopList.add(new ExamPaperSemesterBean(mSubjectId, mBinding.examPaperSynchroOneTitle.getText().toString()));
        mTopList.add(new ExamPaperSemesterBean(mSemesterId, mBinding.examPaperSynchroTwoTitle.getText().toString()));
        mTopList.add(new ExamPaperSemesterBean(mVersionId, mBinding.examPaperSynchroThreeTitle.getText().toString()));
    }

    private void setViewOnClick() {
        mBinding.titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {
            }

            @Override
            public void onRightClick(View view) {
                showShareDialog();
            }
        });
        mBinding.examPaperSynchroOneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The index passed matches this button's entry in mTopList: 0 for subject, 1 for
                // semester, 2 for version.
                setShowSynchroDialog(0);
            }
        });
        mBinding.examPaperSynchroTwoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setShowSynchroDialog(1);
            }
        });
        mBinding.examPaperSynchroThreeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setShowSynchroDialog(2);
            }
        });
    }

    @Override
    protected void initData() {
        // Opens the loading dialog for the first load. Both onSucceed and onFail close it.
        showDialog();
        getDataList();
    }

    private void getDataList() {
        EasyHttp.post(this)
                .api(new ExamPaperTextbookVersionPaperListApi().setData(mPageIndex, mSemesterId, mSubjectId, mVersionId))
                .request(new HttpCallback<HttpData<List<ExamPaperSynchroBean>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<ExamPaperSynchroBean>> data) {
                        // Page 1 replaces the list and later pages add to it. A null response or
                        // an empty page adds nothing. The empty or content state is then judged on
                        // the whole of mList, so an empty later page leaves earlier rows showing.
                        if (mPageIndex == 1) {
                            mList.clear();
                        }
                        if (data != null) {
                            if (StringUtil.isListNotEmpty(data.getData())) {
                                mList.addAll(data.getData());
                            }
                        }
                        if (StringUtil.isListNotEmpty(mList)) {
                            mBinding.pageRefresh.showContent(true, "");
                        } else {
                            mBinding.pageRefresh.showEmpty("");
                        }
                        mRecyclerAdapter.notifyDataSetChanged();
                        // Both finish calls run on every response, which stops whichever indicator
                        // started the request.
                        mBinding.pageRefresh.finishRefresh();
                        mBinding.pageRefresh.finishLoadMore();
                        hideDialog();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Rollback keeps the page number in step with the data. If load-more for
                        // page 3 fails, mPageIndex goes back to 2, so the next attempt asks for
                        // page 3 again. Page 1 is never lowered below 1.
                        if (mPageIndex > 1) {
                            mPageIndex--;
                        }
                        mBinding.pageRefresh.finishRefresh();
                        mBinding.pageRefresh.finishLoadMore();
                        hideDialog();
                    }

                    // Overridden with an empty body, so the superclass start handling does not
                    // run. The loading dialog is managed by showDialog and hideDialog instead.
                    @Override
                    public void onStart(Call call) {
                    }
                });
    }

    private void setShowSynchroDialog(int checkItem) {
        // The popup receives the current mTopList. Its callback reads positions 0 to 2, so the
        // list it returns must hold at least three entries in the order subject, semester,
        // version.
        ExamPaperBookPopupView mPopupBottom = new ExamPaperBookPopupView(getContext(), checkItem, mTopList);
        mPopupBottom.setExamPaperBookClickListener(new ExamPaperBookPopupView.ExamPaperBookClickListener() {
            @Override
            public void onExamPaperBook(List<ExamPaperSemesterBean> title) {
                showDialog();
                mSubjectTitle = title.get(0).getName();
                mSubjectId = title.get(0).getId();
                mSemesterName = title.get(1).getName();
                mSemesterId = title.get(1).getId();
                mVersionTitle = title.get(2).getName();
                mVersionId = title.get(2).getId();
                // Labels and mTopList are rebuilt before fetching, so the next popup opens with
                // these choices. The new semester is kept only in fields and is not written back
                // to MMKV here.
                setListBtnTitle();
                getDataList();
            }
        });
        XPopup.Builder mBuilder = new XPopup.Builder(getContext());
        mBuilder.hasShadowBg(true)
                .moveUpToKeyboard(false)
                .isViewMode(true)
                .enableDrag(false)
                .asCustom(mPopupBottom)
                .show();
    }

    private void showShareDialog() {
        // The shared link is the invite URL from the stored user info, shown with a fixed title,
        // the app logo as thumbnail and the app name as description.
        String url = MMKVUtils.INSTANCE.getUserInfo().getInvite_url();
        UMWeb umWeb = new UMWeb(url);
        umWeb.setTitle("每日听读");
        umWeb.setThumb(new UMImage(getActivity(), R.drawable.tingdu_logo));  //缩略图
        umWeb.setDescription(getString(R.string.app_name));
        SharePopup mSharePopup = new SharePopup(getActivity(), umWeb, 0);
        // The listener only reports the outcome with a toast. Success, error and cancel each show
        // a message, and start does nothing.
        mSharePopup.setListener(new UmengShare.OnShareListener() {
            @Override
            public void onSucceed(Platform platform) {
                toast("分享成功");
            }

            @Override
            public void onError(Platform platform, Throwable throwable) {
                toast(throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform) {
                toast("分享取消");
            }

            @Override
            public void onStart(Platform platform) {
            }
        });
        // Back does not close the share popup, and it is not destroyed on dismiss. A new
        // SharePopup is still created on every call.
        XPopup.Builder builder = new XPopup.Builder(getContext()).
                hasShadowBg(true).
                moveUpToKeyboard(false).
                isViewMode(true).
                dismissOnBackPressed(false).
                isDestroyOnDismiss(false);
        builder.asCustom(mSharePopup).show();
    }
}
