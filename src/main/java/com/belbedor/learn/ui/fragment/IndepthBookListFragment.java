/*
 * Shows a paged list of in-depth books for one category, where each book can expand to its
 * chapters and a chapter tap opens the details screen. The category id comes in through the
 * fragment arguments and is sent with the page number on every list request. Results are merged
 * into mList, which is the same list the adapter reads, so the fragment changes it and then
 * notifies the adapter. Pull-to-refresh restarts at page 1 and load-more asks for the next page.
 * From onStart until onDestroy the fragment also listens for progress events and updates the
 * matching chapter's study progress in place.
 */
package com.belbedor.learn.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.belbedor.base.manager.UiManager;
import com.belbedor.learn.R;
import com.belbedor.learn.app.AppActivity;
import com.belbedor.learn.app.BaseViewBindFragment;
import com.belbedor.learn.databean.IndepthBookBean;
import com.belbedor.learn.databean.IndepthBookChildBean;
import com.belbedor.learn.databean.IndepthProgressEvent;
import com.belbedor.learn.databean.IndepthStickyBean;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databinding.CourseListFragmentBinding;
import com.belbedor.learn.http.api.IndepthBookListApi;
import com.belbedor.learn.http.model.HttpListData;
import com.belbedor.learn.ui.activity.IndepthBookDetailsActivity;
import com.belbedor.learn.ui.adapter.IndepthBookAdapter;
import com.belbedor.learn.widget.FloatWindowWidget;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 深度课程列表
 */
public class IndepthBookListFragment extends BaseViewBindFragment<AppActivity, CourseListFragmentBinding> {

    private CourseListFragmentBinding mBinding;

    private IndepthBookAdapter mIndepthBookAdapter;

    /**
     * Set in onAttach from the "id" argument; it stays 0 when no arguments were given.
     */
    private int mCatId;
    /**
     * One-based page number; it is reset to 1 for a fresh load and raised before a load-more
     * request.
     */
    private int mPageIndex = 1;
    /**
     * The adapter is built around this same instance, so it must be changed in place and never
     * replaced.
     */
    private List<IndepthBookBean> mList = new ArrayList<>();

    public static IndepthBookListFragment newInstance(int catId) {
        IndepthBookListFragment fragment = new IndepthBookListFragment();
        Bundle bundle = new Bundle();
        // Stored under "id", the key onAttach reads back.
        bundle.putInt("id", catId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (getArguments() != null) {
            mCatId = getArguments().getInt("id");
        }
    }

    @Override
    protected void initView() {
        mBinding = getMBinding();

        mBinding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mIndepthBookAdapter = new IndepthBookAdapter(getContext(), mList);
        mBinding.rv.setAdapter(mIndepthBookAdapter);
        // Only views registered here reach the child click listener below.
        mIndepthBookAdapter.addChildClickViewIds(R.id.indepth_book_item_more_btn);
        mIndepthBookAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Flips the expanded state of the tapped book and redraws only that row.
                mList.get(position).setOpen(!mList.get(position).isOpen());
                mIndepthBookAdapter.notifyItemChanged(position);
            }
        });
        mIndepthBookAdapter.setItemClickListener(new IndepthBookAdapter.OnListItemClickListener() {
            @Override
            public void onItemData(int position, int itemPosition) {
                // Stops the floating player before the details screen starts.
                FloatWindowWidget.getInstance().setStopPlayer();
                // Posted as sticky so the details screen still gets the chapter list and the
                // chosen index if it subscribes after this post.
                EventBus.getDefault().postSticky(new IndepthStickyBean(itemPosition, mList.get(position).getChapter_list()));

                HashMap<String, Object> data = new HashMap<>();
                data.put("bookId", mList.get(position).getId());
                // itemPosition indexes the chapter list of the book at position, so both indexes
                // must match the adapter's current data.
                data.put("title", mList.get(position).getChapter_list().get(itemPosition).getChapter_name());
                data.put("url", mList.get(position).getChapter_list().get(itemPosition).getM3u8_url());
                data.put("chapterId", mList.get(position).getChapter_list().get(itemPosition).getId());
                data.put("videoStyle", mList.get(position).getChapter_list().get(itemPosition).getYun_style());
                data.put("playIndex", itemPosition);
                UiManager.switcher(requireContext(), data, IndepthBookDetailsActivity.class);
            }
        });
        mBinding.page.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh starts again from the first page, which makes the success callback
                // clear the list.
                mPageIndex = 1;
                getDataList();
            }
        });
        mBinding.page.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request; onFail lowers it again if the request
                // fails.
                mPageIndex++;
                getDataList();
            }
        });


    }

    @Override
    protected void initData() {
        // The dialog is hidden only in onSucceed.
        showDialog();
        mPageIndex = 1;
        getDataList();
    }

    private void getDataList() {
        EasyHttp.post(this)
                .api(new IndepthBookListApi().setData(mCatId, mPageIndex))
                .request(new HttpCallback<HttpListData<IndepthBookBean>>(this) {
                    @Override
                    public void onSucceed(HttpListData<IndepthBookBean> result) {
                        // Page 1 replaces the list and later pages append: after pages 1 and 2 of
                        // 10 items each, mList holds 20 items.
                        if (mPageIndex == 1) {
                            mList.clear();
                        }

                        if (result != null && result.getData() != null) {
                            // Load-more stays on until the current page equals lastPage; with
                            // lastPage 3, loading page 3 turns it off.
                            mBinding.page.setEnableLoadMore(result.getData().getLastPage() != mPageIndex);

                            if (StringUtil.isListNotEmpty(result.getData().getItems())) {
                                mList.addAll(result.getData().getItems());
                            }
                        }
                        // Empty or content state depends on the whole list, not only on the page
                        // just received.
                        if (StringUtil.isListNotEmpty(mList)) {
                            mBinding.page.showContent(true, "indepthList");
                        } else {
                            mBinding.page.showEmpty("indepthList");
                        }

                        mIndepthBookAdapter.notifyDataSetChanged();
                        hideDialog();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Undoing the increment makes the next load-more ask for the same page
                        // again; page 1 is never lowered.
                        if (mPageIndex > 1) {
                            mPageIndex--;
                        }

                        // Both indicators are finished because the callback cannot tell whether a
                        // refresh or a load-more started it.
                        mBinding.page.finishRefresh();
                        mBinding.page.finishLoadMore();
                    }

                    // 不显示默认的加载框
                    @Override
                    public void onStart(Call call) {}
                });
    }


    @Override
    public void onStart() {
        super.onStart();
        // The check keeps repeated onStart calls from registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering only in onDestroy means progress events still arrive while the fragment is
        // stopped.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProgressEvent(IndepthProgressEvent event) {
        int bookId = event.getBookId();
        // Book id 0 is ignored, and a null adapter means initView has not run yet.
        if (bookId == 0 || mIndepthBookAdapter == null) {
            return;
        }
        for (int i = 0; i < mList.size(); i++) {
            // Only the first book with a matching id is updated, and only its row is redrawn.
            if (bookId == mList.get(i).getId()) {
                // Out-of-range chapter positions leave the list untouched.
                if (event.getPosition() >= 0 && event.getPosition() < mList.get(i).getChapter_list().size()) {
                    mList.get(i).getChapter_list().get(event.getPosition()).setStudy_progress(event.getProgress());
                    mIndepthBookAdapter.notifyItemChanged(i);
                }
                break;
            }
        }
    }

}
