/*
 * A bottom popup that lists words so the user can pick one, and loads further pages from the
 * server on demand. The caller supplies the list, the selected position, the current page, a list
 * type (1 collected, 2 chapter), the ids for the chapter request and whether more pages exist.
 * onCreate shows the list, scrolls to the selected item and wires an item click to record its
 * position and close the popup. Load-more raises mPageIndex and fetches the next page for the
 * type, appending the results to both mList and mLoadList. On dismiss the listener receives the
 * final position, the word id at that position, the page, the more-pages flag and the items loaded
 * inside the popup, so the caller can keep its own paging in step.
 */
package com.belbedor.learn.ui.word.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.belbedor.learn.R;
import com.belbedor.learn.app.AppActivity;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databinding.WordsListPopupViewBinding;
import com.belbedor.learn.http.api.ChapterWordsApi;
import com.belbedor.learn.http.api.WordsCollectApi;
import com.belbedor.learn.http.model.HttpListData;
import com.belbedor.learn.ui.word.adapter.WordsListPopupAdapter;
import com.belbedor.learn.ui.word.bean.WordsBean;
import com.belbedor.learn.utils.ScreenUtil;
import com.lxj.xpopup.core.BottomPopupView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class WordsListPopupView extends BottomPopupView {
    private WordsListPopupViewBinding mBinding;
    private Context mContext;
    /**
     * The list passed in, not a copy, so words appended here are also visible through the caller's
     * reference.
     */
    private List<WordsBean> mList;
    private WordsListPopupAdapter mWordsListPopupAdapter;
    private onWordItemClickListener mOnWordItemClickListener;
    /**
     * Must be a valid index into mList when the popup is dismissed, because onDismiss reads
     * mList.get at this position.
     */
    private int mItemPosition = -1;
    /**
     * Last page requested; load-more raises it before each request and a failed request lowers it
     * again.
     */
    private int mPageIndex = 1;
    private int mType;//获取单词列表类型：1收藏，2章节
    private int mChapterId;
    private int mCatId;
    /**
     * Starts from the caller's value and is then recomputed from each response as lastPage >
     * mPageIndex.
     */
    private boolean mIsMore = false;
    /**
     * Holds only the words fetched inside this popup, across all pages, and is handed to the
     * listener on dismiss.
     */
    private List<WordsBean> mLoadList = new ArrayList<>();
    public WordsListPopupView(@NonNull Context context,
                              List<WordsBean> list,
                              int itemPosition,
                              int pageIndex,
                              int type,
                              int chapterId,
                              int catId,
                              boolean isMore) {
        super(context);
        mContext = context;
        mList = list;
        mItemPosition = itemPosition;
        mPageIndex = pageIndex;
        mType = type;
        mChapterId = chapterId;
        mCatId = catId;
        mIsMore = isMore;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.words_list_popup_view;
    }

    @Override
    protected int getMaxHeight() {
        // Caps the popup at 80% of the screen height, e.g. a 2000 px screen gives 1600 px.
        return (int) (ScreenUtil.getScreenHeight(mContext) * 0.8);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = WordsListPopupViewBinding.bind(getPopupImplView());
        // Pull-to-refresh is off, so mPageIndex only moves forward through load-more, which is
        // enabled only if the caller reported more pages.
        mBinding.refreshPage.setEnableRefresh(false);
        mBinding.refreshPage.setEnableLoadMore(mIsMore);
        mWordsListPopupAdapter = new WordsListPopupAdapter(mContext,mList,mItemPosition);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        mBinding.recyclerView.setLayoutManager(mLinearLayoutManager);
        mBinding.recyclerView.setAdapter(mWordsListPopupAdapter);
        // Posting defers the scroll until the RecyclerView has been laid out;
        // scrollToPositionWithOffset with offset 0 then places the selected word at the top.
        mBinding.recyclerView.post(new Runnable() {
            @Override
            public void run() {
                mBinding.recyclerView.smoothScrollToPosition(mItemPosition);
                mLinearLayoutManager.scrollToPositionWithOffset(mItemPosition,0);
            }
        });

        mWordsListPopupAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Recording the position before dismiss is what lets onDismiss report the chosen
                // word.
                mItemPosition = position;
                dismiss();
            }
        });

        mBinding.refreshPage.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request so the request asks for the next page, e.g. page 2
                // becomes 3.
                mPageIndex++;
                if (mType == 1){
                    getCollectList();
                }else if(mType == 2){
                    getChapterWordsList();
                }
            }
        });

    }

    @Override
    protected void onDismiss() {
        // Runs on every dismiss, not only after an item click; closing the popup any other way
        // reports the position it was opened with.
        super.onDismiss();
        if (mOnWordItemClickListener != null){
            mOnWordItemClickListener.onWordItem(mItemPosition,
                    mList.get(mItemPosition).getNew_words_id(),
                    mPageIndex,
                    mIsMore,
                    mLoadList);
        }
    }

    private void getChapterWordsList(){
        EasyHttp.post(this)
                .api(new ChapterWordsApi().setData(mPageIndex,mChapterId,mCatId))
                .request(new HttpCallback<HttpListData<WordsBean>>((AppActivity)mContext) {
                    @Override
                    public void onStart(Call call) {
                    }

                    @Override
                    public void onSucceed(HttpListData<WordsBean> data) {
                        // Only a page-1 response clears the list; load-more responses append.
                        if (mPageIndex == 1){//如果为刷新列表，需要清空
                            mList.clear();
                        }
                        if (data != null && data.getData() != null) {
                            // E.g. lastPage 5 with mPageIndex 5 gives false, which turns load-more
                            // off.
                            mIsMore = data.getData().getLastPage() > mPageIndex;
                            mBinding.refreshPage.setEnableLoadMore(mIsMore);
                            //请求成功
                            if (StringUtil.isListNotEmpty(data.getData().getItems())){
                                // The same items go to mLoadList for the caller and to mList for
                                // display.
                                mLoadList.addAll(data.getData().getItems());
                                mList.addAll(data.getData().getItems());
                            }
                        }
                        mWordsListPopupAdapter.notifyDataSetChanged();
                        // Ends the loading footer; it is also called on failure so the footer
                        // never stays in the loading state.
                        mBinding.refreshPage.finishLoadMore();
                    }
                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Rolling the page back lets the next load-more retry the same page; the
                        // floor keeps it at 1 or above.
                        if (mPageIndex > 1) mPageIndex--;
                        mBinding.refreshPage.finishLoadMore();
                    }
                });
    }

    /**
     * Same flow as getChapterWordsList, but the request carries only the page number.
     */
    private void getCollectList(){
        EasyHttp.post(this)
                .api(new WordsCollectApi().setData(mPageIndex))
                .request(new HttpCallback<HttpListData<WordsBean>>((AppActivity)mContext) {
                    @Override
                    public void onStart(Call call) {
                    }

                    @Override
                    public void onSucceed(HttpListData<WordsBean> data) {
                        if (mPageIndex == 1){//如果为刷新列表，需要清空
                            mList.clear();
                        }
                        if (data != null && data.getData() != null) {
                            mIsMore = data.getData().getLastPage() > mPageIndex;
                            mBinding.refreshPage.setEnableLoadMore(mIsMore);
                            //请求成功
                            if (StringUtil.isListNotEmpty(data.getData().getItems())){
                                mLoadList.addAll(data.getData().getItems());
                                mList.addAll(data.getData().getItems());
                            }
                        }
                        mWordsListPopupAdapter.notifyDataSetChanged();
                        mBinding.refreshPage.finishLoadMore();
                    }
                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        if (mPageIndex > 1) mPageIndex--;
                        mBinding.refreshPage.finishLoadMore();
                    }
                });
    }

    public void setWordItemClickListener(onWordItemClickListener listener){
        this.mOnWordItemClickListener = listener;
    }

    /**
     * Called from onDismiss with the selected index, the new_words_id at that index, the current
     * page, the more-pages flag and the words loaded in this popup.
     */
    public interface onWordItemClickListener{
        void onWordItem(int itemPosition, int wordsId,int page,boolean isMore,List<WordsBean> list);
    }
}
