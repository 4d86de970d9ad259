/*
 * Side drawer listing the pages of a chapter. It starts from a list and page index supplied by the
 * caller and fetches further pages on demand. onCreate shows the chapter name, binds the list to
 * VideoTextBookPageListAdapter and enables load-more only when the constructor flag allows it.
 * Each load-more raises mPageIndex and posts ImageVttListApi for that page. New items go to
 * OnPageListClickListener.onAddNewData and are appended to mList, and a tapped row reports its
 * position and closes the drawer.
 */
package com.belbedor.learn.ui.popup;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.belbedor.learn.R;
import com.belbedor.learn.app.AppActivity;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.TextBookBean;
import com.belbedor.learn.databinding.VideoTextBookPageListPopupBinding;
import com.belbedor.learn.http.api.ImageVttListApi;
import com.belbedor.learn.http.model.HttpListData;
import com.belbedor.learn.ui.adapter.VideoTextBookPageListAdapter;
import com.lxj.xpopup.core.DrawerPopupView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class VideoTextBookPageListPopup extends DrawerPopupView {

    public interface OnPageListClickListener {
        /**
         * 点击列表内容
         *
         * @param position 位置
         */
        void onItemClick(int position);

        /**
         * 加载到新的数据
         *
         * @param vttBeanList 数据列表
         * @param pageIndex   页数
         */
        void onAddNewData(List<TextBookBean> vttBeanList, int pageIndex);
    }

    private VideoTextBookPageListPopupBinding mBinding;

    private Context mContext;

    /**
     * 课程题目
     */
    private String mChapterName;
    /**
     * 课程id
     */
    private int mItemId;

    /**
     * Whether more pages can be fetched. The constructor value decides whether load-more is
     * enabled, and each successful response recomputes it from the last page number.
     */
    private boolean mLoadMore = false;
    /**
     * Index of the last page already loaded. It is raised before each request and lowered again if
     * the request fails.
     */
    private int mPageIndex;

    /**
     * 内容
     */
    private List<TextBookBean> mList = new ArrayList<>();
    private VideoTextBookPageListAdapter mRecyclerAdapter;

    /**
     * 点击事件监听
     */
    private OnPageListClickListener mOnPageListClickListener;


    public VideoTextBookPageListPopup(Context context, String chapterName,
                                      int itemId, List<TextBookBean> list, boolean loadMore,
                                      int pageIndex) {
        super(context);
        mContext = context;
        mChapterName = chapterName;
        mItemId = itemId;
        // The drawer keeps the caller's list object rather than a new one, so pages appended later
        // also appear in the list the caller holds.
        mList = list;
        mLoadMore = loadMore;
        mPageIndex = pageIndex;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = VideoTextBookPageListPopupBinding.bind(getPopupImplView());

        mBinding.textBookPageListTitle.setText(mChapterName);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerAdapter = new VideoTextBookPageListAdapter(mContext, mList);
        mBinding.recyclerView.setAdapter(mRecyclerAdapter);
        mRecyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (mOnPageListClickListener != null) {
                    mOnPageListClickListener.onItemClick(position);
                }
                dismiss();
            }
        });

        //设置刷新
        mBinding.refreshPage.setEnableRefresh(false);
        // Pull-to-refresh is off, so only load-more can start a request, and only when the
        // constructor flag allowed it.
        mBinding.refreshPage.setEnableLoadMore(mLoadMore);
        mBinding.refreshPage.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The index is raised before the request, so getDataList asks for the next page.
                // With pageIndex 2 from the caller, the first load-more requests page 3.
                mPageIndex++;
                getDataList();
            }
        });
    }

    /**
     * 加载更多
     */
    private void getDataList() {
        EasyHttp.post(this)
                .api(new ImageVttListApi()
                        .setData(mItemId, mPageIndex))
                .request(new HttpCallback<HttpListData<TextBookBean>>((AppActivity) mContext) {
                    @Override
                    public void onStart(Call call) {

                    }

                    @Override
                    public void onSucceed(HttpListData<TextBookBean> result) {
                        if (result != null && result.getData() != null) {
                            // For example, a lastPage of 5 after loading page 3 leaves more to
                            // load, while loading page 5 sets this to false.
                            mLoadMore = result.getData().getLastPage() != mPageIndex;
                            if (StringUtil.isListNotEmpty(result.getData().getItems())) {
                                if (mOnPageListClickListener != null) {
                                    // The listener receives the new items and their page number
                                    // before they are appended here.
                                    mOnPageListClickListener.onAddNewData(result.getData().getItems(), mPageIndex);
                                }
                                mList.addAll(result.getData().getItems());
                            }
                        }
                        // The list is refreshed and the footer finished even when the response has
                        // no data or no items, so the loading indicator does not stay on after an
                        // empty page.
                        mRecyclerAdapter.notifyDataSetChanged();
                        mBinding.refreshPage.finishLoadMore();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Rolling the index back means the next load-more requests the same page
                        // again instead of skipping it.
                        mPageIndex--;
                        mBinding.refreshPage.finishLoadMore();
                    }
                });
    }

    public void setOnPageListClickListener(OnPageListClickListener onPageListClickListener) {
        mOnPageListClickListener = onPageListClickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.video_text_book_page_list_popup;
    }
}
