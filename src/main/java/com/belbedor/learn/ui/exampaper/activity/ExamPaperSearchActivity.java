/*
 * Search screen for exam papers. The search field, the search button and the pull-to-refresh
 * layout all lead to setSearchData or getSearchData, but only when the trimmed keyword is not
 * blank. Those methods update the adapter, which shares mList, and switch the refresh layout
 * between its empty and content states. The two sort buttons only swap which one is highlighted.
 * The subject button opens a bottom popup whose choice is written into the subject title. When the
 * keyword is blank, the refresh and load-more handlers show a toast and finish both indicators so
 * they stop spinning.
 */
package com.belbedor.learn.ui.exampaper.activity;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.drake.brv.PageRefreshLayout;
import com.belbedor.learn.app.BaseViewBindActivity;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databinding.ExamPaperSearchActivityBinding;
import com.belbedor.learn.ui.exampaper.adapter.ExamPaperListAdapter;
import com.belbedor.learn.ui.exampaper.bean.ExamPaperBean;
import com.belbedor.learn.ui.exampaper.popup.ExamPaperSubjectPopupView;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ExamPaperSearchActivity extends BaseViewBindActivity<ExamPaperSearchActivityBinding> {

    /**
     * The adapter is built over this same list instance and is told about changes with
     * notifyDataSetChanged. Reassigning mList would leave the adapter showing the old list, so
     * only its contents should change.
     */
    private List<ExamPaperBean> mList = new ArrayList<>();
    private ExamPaperListAdapter mExamPaperListAdapter;
    private int pageIndex = 1;
    private String mSearchData = "";

    @Override
    protected void initView() {
        mExamPaperListAdapter = new ExamPaperListAdapter(getContext(), mList, 0);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.recyclerView.setAdapter(mExamPaperListAdapter);
        mExamPaperListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
            }
        });
        //搜索输入完成监听
        mBinding.bookSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed. Returning false for any other
                // action leaves it to the default editor handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    setSearchData();
                    return true;
                }
                return false;
            }
        });
        //返回按钮点击
        mBinding.bookSearchBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //搜索按钮点击
        mBinding.bookSearchBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setSearchData();
            }
        });
        //综合
        mBinding.examPaperSearchAllBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The two sort buttons act as a pair: the tapped one gets the highlight color and
                // the other goes back to #333333. Neither handler runs a new search.
                mBinding.examPaperSearchNewBtn.setTextColor(Color.parseColor("#333333"));
                mBinding.examPaperSearchAllBtn.setTextColor(Color.parseColor("#02CD7E"));
            }
        });
        //最新
        mBinding.examPaperSearchNewBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBinding.examPaperSearchAllBtn.setTextColor(Color.parseColor("#333333"));
                mBinding.examPaperSearchNewBtn.setTextColor(Color.parseColor("#02CD7E"));
            }
        });
        //科目
        mBinding.examPaperSearchSubjectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setShowSubjectDialog();
            }
        });
        //刷新
        mBinding.pageRefresh.onRefresh(new Function1<PageRefreshLayout, Unit>() {
            @Override
            public Unit invoke(PageRefreshLayout pageRefreshLayout) {
                // A refresh clears mList before fetching, so results start over rather than piling
                // onto the previous keyword's rows. A blank keyword ends both indicators at once,
                // because this handler does not know which gesture is active.
                if (!StringUtil.isNullOrEmpty(mBinding.bookSearchEt.getText().toString().trim())) {
                    mList.clear();
                    getSearchData();
                } else {
                    toast("请输入关键字");
                    mBinding.pageRefresh.finishRefresh();
                    mBinding.pageRefresh.finishLoadMore();
                }
                return null;
            }
        });
        //加载更多
        mBinding.pageRefresh.onLoadMore(new Function1<PageRefreshLayout, Unit>() {
            @Override
            public Unit invoke(PageRefreshLayout pageRefreshLayout) {
                // Load-more does not clear mList, so new rows are added after the ones already
                // shown.
                if (!StringUtil.isNullOrEmpty(mBinding.bookSearchEt.getText().toString().trim())) {
                    getSearchData();
                } else {
                    toast("请输入关键字");
                    mBinding.pageRefresh.finishRefresh();
                    mBinding.pageRefresh.finishLoadMore();
                }
                return null;
            }
        });
    }

    private void setShowSubjectDialog() {
        ExamPaperSubjectPopupView mPopupBottom = new ExamPaperSubjectPopupView(getContext(), 2, 0, 0,0);
        // View mode, no drag and no keyboard lift keep the popup fixed at the bottom over a dimmed
        // background.
        new XPopup.Builder(getContext()).
                hasShadowBg(true).
                moveUpToKeyboard(false).
                isViewMode(true).
                enableDrag(false).
                asCustom(mPopupBottom).
                show();
        mPopupBottom.setExamPaperSubjectClickListener(new ExamPaperSubjectPopupView.ExamPaperSubjectClickListener() {
            @Override
            public void onExamPaperSubject(int data, String s) {
                // Only the visible title changes. The selected id in data is not stored, and the
                // list is not reloaded.
                mBinding.examPaperSearchSubjectTitle.setText(s);
            }
        });
    }

    private void setSearchData() {
        // The emptiness check trims the input, but the next line stores the untrimmed text. For
        // example, "  math " passes and is kept as "  math " in mSearchData.
        if (!StringUtil.isNullOrEmpty(mBinding.bookSearchEt.getText().toString().trim())) {
            mSearchData = mBinding.bookSearchEt.getText().toString();
            // A new keyword restarts paging at 1. The keyboard is hidden after the search has been
            // started.
            pageIndex = 1;
            getSearchData();
            hideKeyboard(mBinding.bookSearchEt);
        } else {
            toast("请输入关键字");
        }
    }

    @Override
    protected void initData() {
    }

    private void getSearchData() {
        Random random = new Random();
        int count = random.nextInt(15);
        for (int i = 0; i < count; i++) {
        }
        // The adapter is refreshed from whatever mList holds, and then the page state is chosen
        // from its size: 0 shows the empty view and anything larger shows the content with its
        // animation flag on.
        mExamPaperListAdapter.notifyDataSetChanged();
        if (mList.size() == 0) {
            mBinding.pageRefresh.showEmpty("");
        } else {
            mBinding.pageRefresh.showContent(true, "");
        }

    }
}
