/*
 * Searches word books by keyword, filters them by category tab, pages through results, keeps a
 * search history and collects a book on long press. Every search path sets mSearchWord, mCatId and
 * pageIndex, then calls getSearchData, which reads those three fields when it builds the request.
 * Those paths are the search button, the IME search action, a history entry, a tab change,
 * pull-to-refresh and load-more. The history is a JSON string list under "wordBookHistory" in the
 * default MMKV store, mirrored into mHistoryList for the history adapter. initData loads the
 * history and the category tabs, and mList holds the results shared with WordStackBookAdapter.
 */
package com.belbedor.learn.ui.word.activity;

import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.belbedor.learn.R;
import com.belbedor.learn.action.StatusAction;
import com.belbedor.learn.app.BaseViewBindActivity;
import com.belbedor.learn.databinding.WordBookSearchActivityBinding;
import com.belbedor.learn.http.api.WordBookCollectApi;
import com.belbedor.learn.http.api.WordCatListApi;
import com.belbedor.learn.http.api.WordsSearchBookApi;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.http.model.HttpListData;
import com.belbedor.learn.ui.adapter.TabAdapter;
import com.belbedor.learn.ui.word.adapter.WordSearchHistoryAdapter;
import com.belbedor.learn.ui.word.adapter.WordStackBookAdapter;
import com.belbedor.learn.ui.word.bean.WordClassifyBean;
import com.belbedor.learn.utils.MMKVUtils;
import com.belbedor.learn.widget.StatusLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Search page for word books. Tapping a result stores its id under "wordBookId" and finishes with
 * RESULT_OK. WordClassifyActivity treats that result on request 2 as a pick.
 */
public class WordBookSearchActivity extends BaseViewBindActivity<WordBookSearchActivityBinding> implements StatusAction {


    /**
     * Backing list of the history adapter, newest first with no duplicates as kept by
     * saveSearchHistory; it is cleared and refilled in place, not replaced, because the adapter
     * holds this instance.
     */
    private List<String> mHistoryList = new ArrayList<>();

    private TabAdapter mTabAdapter;
    /**
     * Category beans in the same order as the tab labels, so tab position i maps to
     * mTabList.get(i), with the fixed id-0 entry at index 0.
     */
    private List<WordClassifyBean> mTabList = new ArrayList<>();
    /**
     * Results shown by mRecyclerAdapter; replaced when page 1 arrives and appended for later
     * pages.
     */
    private List<WordClassifyBean> mList = new ArrayList<>();
    private WordStackBookAdapter mRecyclerAdapter;
    private WordSearchHistoryAdapter mWordSearchHistoryAdapter;

    /**
     * Set by setHistoryFold once the history measured taller than the folded height; while true,
     * setHistoryFold skips measuring again.
     */
    private boolean mFoldable = false;
    /**
     * Toggled by openHistoryBtn; true gives the history view wrap-content height, false the folded
     * dp_80 height.
     */
    private boolean mExpand = false;

    /**
     * Category filter sent with each search; 0 is the id given to the first tab in getOneCatList.
     */
    private int mCatId = 0;
    private String mSearchWord = "";
    /**
     * 1-based page for the next search request: reset to 1 for a new query or tab, advanced by
     * load-more.
     */
    private int pageIndex = 1;

    @Override
    protected void initView() {
        mBinding.bookSearchBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mBinding.bookSearchBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                serSearchData();
            }
        });

        mBinding.clearHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFoldable = false;
                clearSearchHistory();
                // The stored key is already gone, so getHistoryList finds nothing and hides the
                // history section.
                getHistoryList();
            }
        });
        mBinding.openHistoryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mExpand = !mExpand;
                setHistoryExpand(mExpand);
            }
        });

        mBinding.bookSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action starts a search; returning false leaves other actions
                // to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    serSearchData();
                    return true;
                }
                return false;
            }
        });
        // Flexbox wraps the history words onto as many rows as they need, which is the height
        // setHistoryFold measures.
        FlexboxLayoutManager jumpLayoutManager = new FlexboxLayoutManager(this);
        mBinding.historyRecyclerView.setLayoutManager(jumpLayoutManager);
        mWordSearchHistoryAdapter = new WordSearchHistoryAdapter(getContext(), mHistoryList);
        mBinding.historyRecyclerView.setAdapter(mWordSearchHistoryAdapter);
        mWordSearchHistoryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseAdapter, @NonNull View view, int position) {
                // The word is read by position before saveSearchHistory reorders mHistoryList, so
                // the index still points at the tapped entry.
                mSearchWord = mHistoryList.get(position);
                mBinding.bookSearchEt.setText(mSearchWord);
                if (mSearchWord != null && !mSearchWord.isEmpty()) {
                    pageIndex = 1;
                    saveSearchHistory(mSearchWord);
                    getSearchData();
                    hideKeyboard(mBinding.bookSearchEt);
                    getHistoryList();
                }

            }
        });


        mTabAdapter = new TabAdapter(getContext(), 1, false, false
                , R.color.color_00D78E, R.color.color_333333
                , R.color.color_DBFFF0
                , R.color.transparent, R.color.transparent
                , R.color.transparent, R.color.transparent
                , 13, 13
                , 10, 10, 4, 4
                , 40.f);
        mTabAdapter.setTextSize(getResources().getDimension(R.dimen.sp_13)
                , getResources().getDimension(R.dimen.sp_13));
        mTabAdapter.setOnTabListener(new TabAdapter.OnTabListener() {
            @Override
            public boolean onTabSelected(RecyclerView recyclerView, int position) {
                // The position indexes mTabList, whose order matches the tab labels; the current
                // keyword is kept, so a tab change reruns it in the new category from page 1.
                mCatId = mTabList.get(position).getId();
                pageIndex = 1;
                getSearchData();
                return true;
            }
        });
        mBinding.wordSearchClassifyTabRv.setAdapter(mTabAdapter);


        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerAdapter = new WordStackBookAdapter(getContext(), mList);
        mBinding.recyclerView.setAdapter(mRecyclerAdapter);
        mRecyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseAdapter, @NonNull View view, int position) {
                // RESULT_OK is the value WordClassifyActivity checks before closing itself too.
                MMKVUtils.INSTANCE.put("wordBookId", mList.get(position).getId());
                setResult(RESULT_OK);
                finish();
            }
        });
        mRecyclerAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter<?, ?> baseAdapter, @NonNull View view, int position) {
                // Sends the book's id and cat_name to the collect endpoint; setBookCollect toasts
                // the server message on success.
                setBookCollect(mList.get(position).getId(), mList.get(position).getCat_name());
                return true;
            }
        });
        mBinding.refreshPage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Without a keyword there is nothing to reload, so both indicators are stopped at
                // once and the spinner does not stay up.
                if (mSearchWord != null && !mSearchWord.isEmpty()) {
                    pageIndex = 1;
                    getSearchData();
                } else {
                    mBinding.refreshPage.finishRefresh();
                    mBinding.refreshPage.finishLoadMore();
                }
            }
        });
        mBinding.refreshPage.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (mSearchWord != null && !mSearchWord.isEmpty()) {
                    // The page is advanced before the request; getSearchData's onFail steps it
                    // back, so the next load-more asks for the same page again.
                    pageIndex++;
                    getSearchData();
                } else {
                    mBinding.refreshPage.finishRefresh();
                    mBinding.refreshPage.finishLoadMore();
                }
            }
        });
    }

    /**
     * Takes the edit text as the new query. An empty field still overwrites mSearchWord, which
     * makes refresh and load-more stop at once until a non-empty search runs, and shows a toast
     * instead of searching.
     */
    private void serSearchData() {
        mSearchWord = mBinding.bookSearchEt.getText().toString();
        if (!mSearchWord.isEmpty()) {
            // Saving must come before getHistoryList, which clears mHistoryList and reloads it from
            // storage.
            saveSearchHistory(mSearchWord);
            pageIndex = 1;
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
        getOneCatList();
    }

    /**
     * Rebuilds mHistoryList from storage. When there is no history, the section is hidden and mFoldable
     * is reset so the next history is measured again.
     */
    private void getHistoryList() {
        // Cleared first so the list matches storage exactly; getSearchHistory returns an empty
        // list when the key is missing.
        mHistoryList.clear();
        List<String> list = getSearchHistory();

        if (list != null && list.size() > 0) {
            mHistoryList.addAll(list);
            mWordSearchHistoryAdapter.notifyDataSetChanged();
            mBinding.wordSearchHistoryView.setVisibility(View.VISIBLE);
            // Measures only after the adapter has the new items; if mFoldable is already true the
            // call returns at once.
            setHistoryFold();
        } else {
            mFoldable = false;
            mBinding.wordSearchHistoryView.setVisibility(View.GONE);
        }
    }

    /**
     * Switches the history view between wrap-content and the folded dp_80 height. The cast
     * requires the view's params to be LinearLayout.LayoutParams, so the view must sit in a
     * LinearLayout.
     */
    private void setHistoryExpand(boolean expand) {
        ViewGroup.LayoutParams lp = mBinding.wordSearchHistoryView.getLayoutParams();
        if (expand) {
            ((LinearLayout.LayoutParams) lp).height = LinearLayout.LayoutParams.WRAP_CONTENT;
        } else {
            ((LinearLayout.LayoutParams) lp).height = getContext().getResources().getDimensionPixelSize(R.dimen.dp_80);
        }
        mBinding.wordSearchHistoryView.setLayoutParams(lp);
    }

    // Shows the expand button once the history view's last child grows taller than the folded height
    private void setHistoryFold() {
        if (mFoldable) {
            return;
        }
        if (mBinding.wordSearchHistoryView.getChildCount() > 0) {
            View lastChild = mBinding.wordSearchHistoryView.getChildAt(mBinding.wordSearchHistoryView.getChildCount() - 1);
            // post defers the check until the child has been laid out, when getHeight reports its
            // real height instead of 0.
            lastChild.post(new Runnable() {
                @Override
                public void run() {
                    // Example: if the last child is 45px and dp_10 resolves to 10px, the sum 55
                    // exceeds a dp_50 of 50px, so the history becomes foldable and the expand
                    // button shows.
                    if (lastChild.getHeight() + getContext().getResources().getDimensionPixelSize(R.dimen.dp_10) > getContext().getResources().getDimensionPixelSize(R.dimen.dp_50)) {
                        mFoldable = true;
                        mBinding.openHistoryBtn.setVisibility(View.VISIBLE);
                    } else {
                        mFoldable = false;
                        mBinding.openHistoryBtn.setVisibility(View.GONE);
                    }
                    // A foldable history starts folded at dp_80; a short one is set to full
                    // wrap-content height.
                    setHistoryExpand(!mFoldable);
                }
            });
        }
    }

    private void getOneCatList() {
        // Labels and beans are both reset so their positions stay aligned; the fixed id-0 entry is
        // added before the request so it always comes first.
        mTabAdapter.clearData();
        mTabList.clear();
        WordClassifyBean model = new WordClassifyBean();
        model.setId(0);
        model.setCat_name("全部");
        mTabList.add(model);
        EasyHttp.post(this)
                .api(new WordCatListApi())
                .request(new HttpCallback<HttpData<List<WordClassifyBean>>>(this) {

                    @Override
                    public void onStart(@NonNull Call call) {
                        showDialog();
                    }

                    @Override
                    public void onSucceed(HttpData<List<WordClassifyBean>> bean) {
                        hideDialog();
                        mBinding.refreshPage.finishRefresh();
                        mBinding.refreshPage.finishLoadMore();

                        // With a missing or empty response only the fixed first entry remains to
                        // be shown.
                        if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                            mTabList.addAll(bean.getData());
                        }

                        // Labels are added in mTabList order, which keeps onTabSelected's
                        // position-to-id lookup correct.
                        for (int i = 0; i < mTabList.size(); i++) {
                            mTabAdapter.addItem(mTabList.get(i).getCat_name());
                        }
                    }

                    @Override
                    public void onFail(@NonNull Exception e) {
                        super.onFail(e);
                        hideDialog();
                        mBinding.refreshPage.finishRefresh();
                        mBinding.refreshPage.finishLoadMore();
                    }
                });
    }

    private void getSearchData() {
        // The request takes mSearchWord, pageIndex and mCatId as they are at call time, so callers
        // set them first.
        EasyHttp.post(this)
                .api(new WordsSearchBookApi()
                        .setData(mSearchWord, pageIndex, mCatId))
                .request(new HttpCallback<HttpListData<WordClassifyBean>>(this) {

                    @Override
                    public void onStart(@NonNull Call call) {

                    }

                    @Override
                    public void onSucceed(@NonNull HttpListData<WordClassifyBean> result) {
                        // Page 1 replaces the old results; any later page appends to them.
                        if (pageIndex == 1) {
                            mList.clear();
                        }
                        if (result != null && result.getData() != null) {
                            // Load-more stays enabled until the server's lastPage equals the page
                            // just loaded; for example lastPage 3 with pageIndex 3 turns it off.
                            mBinding.refreshPage.setEnableLoadMore(result.getData().getLastPage() != pageIndex);

                            if (result.getData().getItems() != null && result.getData().getItems().size() > 0) {
                                mList.addAll(result.getData().getItems());
                            }
                        }

                        // Switches the status layout between the empty view and the list, based on
                        // the accumulated list, not just this page.
                        if (mList != null && mList.size() > 0) {
                            showComplete();
                        } else {
                            showEmpty();
                        }
                        mRecyclerAdapter.notifyDataSetChanged();
                        mBinding.refreshPage.finishRefresh();
                        mBinding.refreshPage.finishLoadMore();
                    }

                    @Override
                    public void onFail(@NonNull Exception e) {
                        super.onFail(e);
                        hideDialog();
                        // Only a failed load-more steps the counter back, so a retry requests the
                        // same page; a failed page 1 stays at 1.
                        if (pageIndex > 1) pageIndex -= 1;
                        mBinding.refreshPage.finishRefresh();
                        mBinding.refreshPage.finishLoadMore();
                    }
                });
    }

    private void setBookCollect(int bookId, String cat_name) {
        // Runs the collect request with a progress dialog, toasting the server's message on
        // success; the dialog is hidden on both outcomes.
        EasyHttp.post(this)
                .api(new WordBookCollectApi()
                        .setData(bookId,cat_name))
                .request(new HttpCallback<HttpData<Void>>(this) {

                    @Override
                    public void onStart(@NonNull Call call) {
                        showDialog();
                    }

                    @Override
                    public void onSucceed(HttpData<Void> model) {
                        ToastUtils.show(model.getMessage());
                        hideDialog();
                    }

                    @Override
                    public void onFail(@NonNull Exception e) {
                        super.onFail(e);
                        hideDialog();
                    }
                });
    }

    private void clearSearchHistory() {
        // Removes only the stored key; mHistoryList keeps its entries until getHistoryList
        // rebuilds it.
        MMKV kv = MMKV.defaultMMKV();
        kv.removeValueForKey("wordBookHistory");
    }

    /**
     * Moves the word to the front, dropping an earlier copy, then writes the whole list back as
     * JSON. Example: history [b, a] and word a gives [a, b].
     */
    private void saveSearchHistory(String word) {
        MMKV kv = MMKV.defaultMMKV();
        if (mHistoryList.contains(word)) {
            mHistoryList.remove(word);

        }
        mHistoryList.add(0, word);

        kv.encode("wordBookHistory", new Gson().toJson(mHistoryList));
    }

    /**
     * Returns a new empty list when the key is missing or empty, otherwise Gson's parsed list;
     * getHistoryList also checks for null.
     */
    private List<String> getSearchHistory() {
        MMKV kv = MMKV.defaultMMKV();
        List<String> list = new ArrayList<>();
        String str = kv.decodeString("wordBookHistory");
        if (str != null && !str.isEmpty()) {
            Type listType = new TypeToken<List<String>>() {
            }.getType();
            list = new Gson().fromJson(str, listType);
        }
        return list;
    }

    @Override
    public StatusLayout getStatusLayout() {
        return mBinding.statusLayout;
    }

    @Override
    public void showLayout(int drawableId, int stringId, StatusLayout.OnRetryListener listener) {
        showLayout(ContextCompat.getDrawable(getContext(), drawableId),
                getContext().getString(stringId), listener);
    }

    @Override
    public void showLayout(Drawable drawable, CharSequence hint, StatusLayout.OnRetryListener listener) {
        getStatusLayout().show();
        getStatusLayout().setIcon(drawable);
        getStatusLayout().setHint(hint);
        getStatusLayout().setOnRetryListener(listener);
    }

    @Override
    public void showComplete() {
        if (!getStatusLayout().isShow()) {
            return;
        }
        getStatusLayout().hide();
    }

    @Override
    public void showEmpty() {
        // The empty state has no retry listener, so tapping it does nothing.
        showLayout(R.drawable.img_status_empty, R.string.status_layout_no_data, null);
    }

    @Override
    public void showError(StatusLayout.OnRetryListener listener) {

    }

    @Override
    public void showLoading(int resId) {

    }

}
