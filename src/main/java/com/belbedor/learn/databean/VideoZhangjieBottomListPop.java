/*
 * Shows a bottom sheet listing the chapters of one book. The list is either passed in or, when
 * that list is null or empty, fetched page by page through EasyHttp. Pull-to-refresh goes back to
 * page 1 and replaces the list. Load-more asks for the next page while currentPage is below
 * totalPage, and each successful response overwrites totalPage with the server's last page.
 * Tapping a chapter or the title dismisses the sheet first and then notifies the matching
 * listener. Dismissal reports currentPage, and the list and page counters are shared between the
 * refresh callbacks and the response handler.
 */
package com.belbedor.learn.databean;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnHttpListener;
import com.belbedor.learn.R;
import com.belbedor.learn.http.api.CatalogApi;
import com.belbedor.learn.http.model.HttpListData;
import com.lxj.xpopup.core.BottomPopupView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class VideoZhangjieBottomListPop extends BottomPopupView{

    /**
     * Holds the caller's list object when one is passed in, so a refresh clears, and a load-more
     * appends to, that same list.
     */
    private List<CatalogApi.Entity> mList;
    private OnItemClickListener mOnItemClickListener;
    private String title;
    private long bookId;
    private int isbuy;
    private int mChapterId;
    public Context context;
    public TextView tv_zhangjie_name;
    public ImageView iv_right;
    public TextView tv_shunxu;
    public TextView tv_cancel;
    private RecyclerView mRecyclerView;
    private ChapterVideoAdater adapter;
    /**
     * Index of the entry whose id matches mChapterId; it stays 0 when nothing matches, so the list
     * starts at the top.
     */
    private int mItemIndex = 0;
    private OnTitleClickListener mOnTitleClickListener;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * Created on the first fetch and reused for every later request.
     */
    private ApplicationLifecycle appLifecycle;
    /**
     * True only while the request in flight is a load-more; it decides whether results replace or
     * extend the list, and whether a failure rolls the page back.
     */
    private boolean isLoadMore = false;
    private int totalPage;
    private int currentPage;
    private OnViewDismissListener mOnViewDismissListener;

    public VideoZhangjieBottomListPop(@NonNull Context context,
                                      int chapter_id,
                                      String bookTitle,
                                      long bookId,
                                      int isbuy,
                                      List<CatalogApi.Entity> list,
                                      int currentPage
    ) {
        super(context);
        this.context = context;
        this.mChapterId = chapter_id;
        this.title = bookTitle;
        this.bookId = bookId;
        this.isbuy = isbuy;
        this.mList = list;
        this.currentPage = currentPage;
        // Allows one load-more before the server reports its real last page: with currentPage 3,
        // totalPage becomes 4, so onLoadMore requests page 4.
        totalPage = currentPage + 1;

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.zhangjielist_pop;
    }

    @Override
    protected boolean onBackPressed() {
        // Returning true reports the back press as handled by this popup.
        return true;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        tv_zhangjie_name = findViewById(R.id.tv_zhangjie_name);
        tv_zhangjie_name.setText(title);
        iv_right = findViewById(R.id.iv_right);
        tv_shunxu = findViewById(R.id.tv_shunxu);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(view -> {
            dismiss();
        });

        smartRefreshLayout = findViewById(R.id.smart_refresh_layout);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts from the first page, whatever page was reached before.
                currentPage = 1;
                isLoadMore = false;
                getBookChapterList();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With currentPage 2 and totalPage 2, no request is made and only the load-more
                // footer is closed.
                if (currentPage < totalPage) {
                    currentPage = currentPage + 1;
                    isLoadMore = true;
                    getBookChapterList();
                } else {
                    refreshLayout.finishLoadMore();
                }

            }
        });
        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The purchase flag and current chapter id go to the adapter at creation; later changes to
        // these fields do not reach it.
        adapter = new ChapterVideoAdater(isbuy, mChapterId);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ChapterVideoAdater.OnItemClickListener() {
            @Override
            public void onItemClick(CatalogApi.Entity entity) {
                // The sheet is dismissed before the listener runs, so the dismiss listener fires
                // before the item listener does.
                dismiss();

                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(entity);
            }
        });

        tv_zhangjie_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

                if (mOnTitleClickListener != null)
                    mOnTitleClickListener.onClick();
            }
        });

        // A caller-supplied list is shown as is, with no network call; only a null or empty list
        // triggers a fetch of currentPage.
        if (mList != null && mList.size() > 0) {
            setCurrentIdToItem();
            adapter.setDatas(mList);
            if (mItemIndex < mList.size()) {
                mRecyclerView.scrollToPosition(mItemIndex);

            }

        } else {
            getBookChapterList();
        }
    }

    /**
     * Linear scan that stops at the first entry whose id equals mChapterId; if none matches,
     * mItemIndex keeps its earlier value.
     */
    private void setCurrentIdToItem() {
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getId() == mChapterId) {
                mItemIndex = i;
                break;
            }
        }
    }


    @Override
    protected void onShow() {
        super.onShow();


    }

    private void getBookChapterList() {

        if (appLifecycle == null)
            appLifecycle = new ApplicationLifecycle();

        CatalogApi catalogApi = new CatalogApi();
        catalogApi.setBook_id(bookId);
        catalogApi.setBook_cat_id(0);
        catalogApi.setPage(currentPage);

        EasyHttp.post(appLifecycle)
                .api(catalogApi)
                .request(new OnHttpListener<HttpListData<CatalogApi.Entity>>() {
                    @Override
                    public void onSucceed(HttpListData<CatalogApi.Entity> result) {
                        // Both finish calls run whichever action started the request, closing the
                        // active header or footer.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        // From here on, the server's last page replaces the provisional limit set
                        // in the constructor.
                        totalPage = result.getData().getLastPage();
                        List<CatalogApi.Entity> entities = result.getData().getItems();
                        if (mList == null)
                            mList = new ArrayList<>();
                        // An empty or null page leaves the list untouched, even on a refresh, so
                        // old entries stay visible.
                        if (entities != null && entities.size() > 0) {
                            // a refresh starts the list over instead of appending page 1 again
                            if (!isLoadMore)
                                mList.clear();
                            mList.addAll(entities);

                        }

                        // Only a first-page result re-locates the current chapter; the index is
                        // recomputed here but the list is not scrolled.
                        if (currentPage == 1)
                            setCurrentIdToItem();

                        adapter.setDatas(mList);
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Rolls back the page a failed load-more advanced to: if page 3 fails,
                        // currentPage returns to 2 and the next load-more asks for 3 again.
                        if (isLoadMore)
                            currentPage = currentPage - 1;
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }
                });

    }

    @Override
    protected void onDismiss() {
        if (mOnViewDismissListener != null) {
            // Reports the last page loaded, which may be past the starting page after
            // load-more.
            mOnViewDismissListener.onDismissData(currentPage);
        }
    }

    public void setOnTitleClickListener(OnTitleClickListener onTitleClickListener) {
        this.mOnTitleClickListener = onTitleClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Receives the tapped chapter after the sheet has been dismissed.
     */
    public interface OnItemClickListener {
        void onItemClick(CatalogApi.Entity entity);

    }

    public interface OnTitleClickListener {
        void onClick();

    }

    public void setOnViewDismissListener(OnViewDismissListener onViewDismissListener) {
        this.mOnViewDismissListener = onViewDismissListener;
    }

    /**
     * Receives the page count reached when the sheet closes, so the caller can pass it back in as
     * currentPage next time.
     */
    public interface OnViewDismissListener {
        void onDismissData(int currentPage);
    }



}
