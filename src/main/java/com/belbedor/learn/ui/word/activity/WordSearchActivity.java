/*
 * Searches words by keyword with paged results and keeps a search history in MMKV under
 * "wordHistory" as a Gson JSON array. A search starts from the keyboard's search action, from
 * bookSearchBackBtn or from tapping a history entry. Each of these sets mSearchWord, resets
 * pageIndex to 1, moves the word to the front of the history, calls getSearchData, hides the
 * keyboard and reloads the history panel. Refresh and load-more reuse mSearchWord with the same
 * paging rules. The history panel uses a Flexbox layout. After layout it is measured once to
 * decide, through mFoldable and mExpand, whether it gets a toggle button and a collapsed height.
 */
package com.belbedor.learn.ui.word.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.belbedor.base.manager.UiManager;
import com.belbedor.learn.R;
import com.belbedor.learn.action.StatusAction;
import com.belbedor.learn.app.BaseViewBindActivity;
import com.belbedor.learn.databean.EventWordStickyBean;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databinding.WordSearchActivityBinding;
import com.belbedor.learn.http.api.WordsSearchApi;
import com.belbedor.learn.http.model.HttpListData;
import com.belbedor.learn.ui.word.adapter.WordSearchHistoryAdapter;
import com.belbedor.learn.ui.word.adapter.WordsSearchListAdapter;
import com.belbedor.learn.ui.word.bean.WordsBean;
import com.belbedor.learn.widget.StatusLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class WordSearchActivity extends BaseViewBindActivity<WordSearchActivityBinding> implements StatusAction {
    /**
     * Shared by reference with mRecyclerAdapter, so it is only changed in place, followed by
     * notifyDataSetChanged.
     */
    private List<WordsBean> mList = new ArrayList<>();
    /**
     * Shared with the history adapter. saveSearchHistory edits it directly before serializing it,
     * so it holds the stored entries, most recent first.
     */
    private List<String> mHistoryList = new ArrayList<>();

    private WordsSearchListAdapter mRecyclerAdapter;              // 适配器
    private WordSearchHistoryAdapter mWordSearchHistoryAdapter;   // 历史记录适配器
    private int pageIndex = 1;                                    // 当前页

    /**
     * The keyword actually sent. Refresh and load-more check only that the text field is
     * non-blank, then send this stored word rather than the field's current text.
     */
    private String mSearchWord = "";    // 搜索的单词
    /**
     * Once true, setHistoryFold skips re-measuring. It is reset to false when the history is
     * cleared or found empty, so the next non-empty history is measured again.
     */
    private boolean mFoldable = false;  // 历史记录是否可展开折叠
    /**
     * Flipped by openHistoryBtn; true gives the panel its full wrapped height.
     */
    private boolean mExpand = false;    // 历史记录展开状态

    @Override
    protected void initView() {

        // Stays hidden until getHistoryList finds stored entries.
        mBinding.wordSearchHistoryView.setVisibility(View.GONE);

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerAdapter = new WordsSearchListAdapter(this, mList);
        mRecyclerAdapter.setHasStableIds(true);
        mBinding.recyclerView.setAdapter(mRecyclerAdapter);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this,
                LinearLayoutManager.VERTICAL);
        itemDecoration.setDrawable(getContext().getDrawable(R.drawable.list_divider));//添加分割线
        mBinding.recyclerView.addItemDecoration(itemDecoration);

        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        mBinding.historyRecyclerView.setLayoutManager(flexboxLayoutManager);
        mWordSearchHistoryAdapter = new WordSearchHistoryAdapter(getContext(), mHistoryList);
        mBinding.historyRecyclerView.setAdapter(mWordSearchHistoryAdapter);
        mWordSearchHistoryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mSearchWord = mHistoryList.get(position);
                mBinding.bookSearchEt.setText(mSearchWord);
                if (null != mSearchWord && !mSearchWord.isEmpty()) {
                    pageIndex = 1;
                    // Saving a word that is already in the history moves it to the front.
                    saveSearchHistory(mSearchWord);
                    getSearchData();
                    hideKeyboard(mBinding.bookSearchEt);
                    // Reloads from MMKV after saving, so the panel shows the new order and is
                    // measured again if needed.
                    getHistoryList();
                }
            }
        });
        mRecyclerAdapter.setOnItemViewClickListener(new WordsSearchListAdapter.OnItemViewClickListener() {
            @Override
            public void onItemViewClick(View view, int position) {
                // Builds a one-element list so the details screen gets only the tapped word.
                List<WordsBean> list = new ArrayList<>();
                list.add(mList.get(position));
                EventBus.getDefault().postSticky(new EventWordStickyBean(0, list));
                UiManager.switcher(getContext(), WordsDetailsActivity.class);
            }
        });

        /**
         * 设置可获取焦点，弹出键盘
         */
        mBinding.bookSearchEt.requestFocus();
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT is only a request; the system may decline to show the keyboard.
        imm.showSoftInput(mBinding.bookSearchEt, InputMethodManager.SHOW_IMPLICIT);
        mBinding.bookSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed; returning false leaves other actions to
                // the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    setSearchData();
                    return true;
                }
                return false;
            }
        });

        mBinding.bookSearchBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WordSearchActivity.this.finish();
            }
        });
        // This button runs the same search as the keyboard's search action.
        mBinding.bookSearchBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setSearchData();
            }
        });

        mBinding.openHistoryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mExpand = !mExpand;
                setHistoryExpand(mExpand);
            }
        });
        mBinding.clearHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With the stored key removed, the getHistoryList call below finds nothing and
                // hides the panel.
                mFoldable = false;
                clearSearchHistory();
                getHistoryList();
            }
        });

        mBinding.pageRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A blank field refuses the refresh. Both indicators are finished here because no
                // request will finish them.
                if (StringUtil.isNullOrEmpty(mBinding.bookSearchEt.getText().toString().trim())) {
                    toast("请输入关键字");
                    mBinding.pageRefresh.finishRefresh();
                    mBinding.pageRefresh.finishLoadMore();
                    return;
                }
                // Sends mSearchWord, which can differ from the field if the user edited the text
                // without submitting it.
                pageIndex = 1;
                getSearchData();
            }
        });
        mBinding.pageRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (StringUtil.isNullOrEmpty(mBinding.bookSearchEt.getText().toString().trim())) {
                    toast("请输入关键字");
                    mBinding.pageRefresh.finishRefresh();
                    mBinding.pageRefresh.finishLoadMore();
                    return;
                }
                // Incremented before the request and decremented in onFail if the request fails.
                pageIndex++;
                getSearchData();
            }
        });
    }

    private void setSearchData() {
        // Blankness is checked on the trimmed text, but the untrimmed text is stored and sent. For
        // example, " cat " passes and is saved as a separate history entry from "cat".
        if (!StringUtil.isNullOrEmpty(mBinding.bookSearchEt.getText().toString().trim())) {
            mSearchWord = mBinding.bookSearchEt.getText().toString();
            pageIndex = 1;
            saveSearchHistory(mSearchWord);
            getSearchData();
            hideKeyboard(mBinding.bookSearchEt);
            getHistoryList();
        } else {
            toast("请输入关键字");
        }
    }

    @Override
    protected void initData() {
        getHistoryList();
    }

    /**
     * 获取搜索历史
     */
    private void getHistoryList() {
        // Cleared and refilled in place, so the adapter keeps the same list object.
        mHistoryList.clear();
        List<String> list = getSearchHistory();
        if (null != list && list.size() > 0) {
            mHistoryList.addAll(list);
            mWordSearchHistoryAdapter.notifyDataSetChanged();
            mBinding.wordSearchHistoryView.setVisibility(View.VISIBLE);
            // Runs only when entries exist, because it measures a child of the visible panel.
            setHistoryFold();
        } else {
            // Reset so the next non-empty history is measured afresh.
            mFoldable = false;
            mBinding.wordSearchHistoryView.setVisibility(View.GONE);
        }
    }

    private void getSearchData() {
        EasyHttp.post(WordSearchActivity.this)
                .api(new WordsSearchApi()
                        .setWords(mSearchWord)
                        .setPage(pageIndex))
                .request(new HttpCallback<HttpListData<WordsBean>>(WordSearchActivity.this) {
                    @Override
                    public void onSucceed(HttpListData<WordsBean> result) {
                        if (pageIndex == 1) {
                            mList.clear();
                        }
                        if (result != null && result.getData() != null) {
                            // Load-more turns off once the requested page equals lastPage; a null
                            // result or null data keeps the previous setting.
                            mBinding.pageRefresh.setEnableLoadMore(result.getData().getLastPage() != pageIndex);
                            if (StringUtil.isListNotEmpty(result.getData().getItems())) {
                                mList.addAll(result.getData().getItems());
                            }
                        }
                        // Judged on the accumulated results, so an empty later page keeps earlier
                        // rows on screen.
                        if (StringUtil.isListNotEmpty(mList)) {
                            showComplete();
                        } else {
                            showEmpty();
                        }
                        mRecyclerAdapter.notifyDataSetChanged();

                        mBinding.pageRefresh.finishRefresh();
                        mBinding.pageRefresh.finishLoadMore();
                    }

                    @Override
                    public void onStart(Call call) {

                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        hideDialog();
                        // Undoes the load-more increment, e.g. a failed page 3 returns pageIndex
                        // to 2; a failed first page stays at 1.
                        if (pageIndex > 1) {
                            pageIndex -= 1;
                        }
                        mBinding.pageRefresh.finishRefresh();
                        mBinding.pageRefresh.finishLoadMore();
                    }
                });
    }

    /**
     * 设置搜索历史可展开折叠
     */
    private void setHistoryFold() {
        // Once the panel is found foldable, later reloads keep the current fold state and are not
        // re-measured.
        if (mFoldable) {
            return;
        }
        if (mBinding.wordSearchHistoryView.getChildCount() > 0) {
            View lastChild = mBinding.wordSearchHistoryView.getChildAt(mBinding.wordSearchHistoryView.getChildCount() - 1);
            // Posting defers the measurement until the pending layout has run, so getHeight
            // reflects the newly bound entries rather than an earlier or zero size.
            lastChild.post(new Runnable() {
                @Override
                public void run() {
                    // The panel is foldable when the last child's height plus the dp_10 dimension
                    // exceeds the dp_50 dimension.
                    if (lastChild.getHeight() + getContext().getResources().getDimensionPixelSize(R.dimen.dp_10) > getContext().getResources().getDimensionPixelSize(R.dimen.dp_50)) {
                        mFoldable = true;
                        mBinding.openHistoryBtn.setVisibility(View.VISIBLE);
                    } else {
                        mFoldable = false;
                        mBinding.openHistoryBtn.setVisibility(View.GONE);
                    }
                    // A foldable panel starts collapsed and a non-foldable one at full height.
                    // mExpand is not changed here, so the next openHistoryBtn tap flips whatever
                    // value it already had.
                    setHistoryExpand(!mFoldable);
                }
            });
        }
    }

    /**
     * 设置搜索历史扩展
     */
    private void setHistoryExpand(boolean expand) {
        // The cast requires the panel's parent to be a LinearLayout; any other parent throws
        // ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBinding.wordSearchHistoryView.getLayoutParams();
        if (expand) {
            // This WRAP_CONTENT is the constant inherited from ViewGroup.LayoutParams, so it works
            // for these LinearLayout params.
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        } else {
            layoutParams.height = getContext().getResources().getDimensionPixelSize(R.dimen.dp_80);
        }
        // Setting the params again is what makes the new height trigger a relayout.
        mBinding.wordSearchHistoryView.setLayoutParams(layoutParams);
    }

    /**
     * 清除搜索历史
     */
    private void clearSearchHistory() {
        MMKV mmkv = MMKV.defaultMMKV();
        // Removes only the stored value; mHistoryList is emptied by the getHistoryList call that
        // follows.
        mmkv.removeValueForKey("wordHistory");
    }

    /**
     * 存储搜索单词
     */
    private void saveSearchHistory(String word) {
        MMKV mmkv = MMKV.defaultMMKV();
        // Removing before inserting keeps each word once, e.g. saving "cat" into [dog, cat] gives
        // [cat, dog]. The list has no size limit.
        if (mHistoryList.contains(word)) {
            mHistoryList.remove(word);
        }
        mHistoryList.add(0, word);
        // The whole list is encoded again on every save, replacing the previous value.
        String historyStr = new Gson().toJson(mHistoryList);
        mmkv.encode("wordHistory", historyStr);
    }

    /**
     * 获取搜索历史
     */
    private List<String> getSearchHistory() {
        MMKV mmkv = MMKV.defaultMMKV();

        List<String> list = new ArrayList<>();

        // MMKV returns null when the key is absent, for example after clearSearchHistory.
        String str = mmkv.decodeString("wordHistory");
        if (null == str || str.isEmpty()) {
            return list;
        }
        Type type = new TypeToken<List<String>>() {
        }.getType();
        // Gson throws JsonSyntaxException if the stored text is not valid JSON. The caller also
        // checks for a null result.
        list = new Gson().fromJson(str, type);

        return list;
    }

    @Override
    public void showLoading(int type) {

    }

    @Override
    public void showComplete() {
        // Already hidden means nothing to do.
        if (!getStatusLayout().isShow()) {
            return;
        }
        getStatusLayout().hide();
    }

    @Override
    public void showEmpty() {
        // The null listener leaves the empty state without a retry action.
        showLayout(R.drawable.img_status_empty, R.string.status_layout_no_data, null);
    }

    @Override
    public void showError(StatusLayout.OnRetryListener listener) {

    }

    @Override
    public StatusLayout getStatusLayout() {
        return mBinding.statusLayout;
    }

    /**
     * 显示自定义状态
     */
    @Override
    public void showLayout(@DrawableRes int id, @StringRes int hintId, StatusLayout.OnRetryListener listener) {
        // Resolves the resource ids, then delegates to the Drawable and CharSequence overload.
        showLayout(ContextCompat.getDrawable(getContext(), id), getContext().getString(hintId), listener);
    }

    @Override
    public void showLayout(Drawable drawable, CharSequence hint, StatusLayout.OnRetryListener listener) {
        getStatusLayout().show();
        getStatusLayout().setIcon(drawable);
        getStatusLayout().setHint(hint);
        getStatusLayout().setOnRetryListener(listener);
    }
}
