/*
 * Shows the user's collected listening sentences as a paged, pull-to-refresh list with sort and
 * cover options. Each network load writes into one shared list, and every result path ends in
 * setListDataView, which refreshes the adapter, switches the empty view, stops the refresh
 * spinners and hides the loading dialog. Tapping an item opens a mode dialog; the chosen mode
 * either opens video playback at the sentence's start time or hands the whole list to the sentence
 * practice activity. Unfavourite taps and SearchFavoriteEvent posts either remove one entry
 * locally or reload from page one.
 */
package com.belbedor.learn.ui.listen.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.belbedor.base.manager.UiManager;
import com.belbedor.learn.R;
import com.belbedor.learn.app.AppApplication;
import com.belbedor.learn.app.BaseViewBindFragment;
import com.belbedor.learn.databean.SearchFavoriteEvent;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.TimePercentage;
import com.belbedor.learn.databean.ToastUtil;
import com.belbedor.learn.databean.utils.ListenCollectSentenceDataViewModel;
import com.belbedor.learn.databinding.ListenTextCollectListFragmentBinding;
import com.belbedor.learn.http.api.ListenCollectSentenceListApi;
import com.belbedor.learn.http.api.ShuoCangItemCancleApi;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.http.model.HttpListData;
import com.belbedor.learn.other.SpaceItemDecoration;
import com.belbedor.learn.ui.activity.TabsActivity;
import com.belbedor.learn.ui.activity.VideoDetailsActivity;
import com.belbedor.learn.ui.listen.ListenTextChapterCollectActivity;
import com.belbedor.learn.ui.listen.adapter.ListenTextChapterCollectAdapter;
import com.belbedor.learn.ui.listen.bean.ListenChapterCollectBean;
import com.belbedor.learn.ui.listen.dialog.ListenTextModeDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ListenTextCollectChapterFragment extends BaseViewBindFragment<TabsActivity, ListenTextCollectListFragmentBinding> {
    /**
     * The adapter is built from this list, so the code only changes it in place (clear, addAll,
     * remove) and then notifies the adapter. It is never reassigned.
     */
    private List<ListenChapterCollectBean> mList = new ArrayList<>();
    private ListenTextChapterCollectAdapter mListenTextChapterCollectAdapter;
    /**
     * One-based page to request. It is reset to 1 by refresh, sort change and reload events,
     * raised by load-more, and stepped back when a request fails.
     */
    private int pageIndex = 1;
    /**
     * Index chosen in the sort menu, from 0 to 2. It is sent with every list request and forwarded
     * to the practice activity.
     */
    private int mListSort = 0;
    /**
     * Index chosen in the cover menu: 0 is no cover, 1 covers the sentence, 2 covers the
     * translation.
     */
    private int mListCover = 0;
    private ListenTextCollectListFragmentBinding mBinding;
    /**
     * Total item count from the last successful response, forwarded as "total" to the practice
     * activity.
     */
    private int mTotalDataSize;


    @Override
    protected void initView() {
        mBinding = getMBinding();
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration((int)getResources().getDimension(R.dimen.dp_9));
        mBinding.recyclerView.addItemDecoration(itemDecoration);
        mListenTextChapterCollectAdapter = new ListenTextChapterCollectAdapter(requireContext(),mList);
        mBinding.recyclerView.setAdapter(mListenTextChapterCollectAdapter);
        mListenTextChapterCollectAdapter.setOnItemCollectClickListener(new ListenTextChapterCollectAdapter.OnItemCollectClickListener() {
            @Override
            public void onItemViewClick(int position) {
                // An adapter position of -1 is treated as the first item.
                setShowJumpPractice(position == -1 ? 0 : position);
            }

            @Override
            public void onItemCollectClick(int position) {
                // The loading dialog shown here is hidden by setListDataView once the delete
                // succeeds.
                showDialog();
                setDelCollectItem(position);
            }
        });
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page 1 makes getDataList clear the list before adding, so a refresh replaces the
                // contents instead of appending to them.
                pageIndex = 1;
                getDataList();
            }
        });

        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request. onFail lowers it again if this page
                // cannot be loaded.
                pageIndex++;
                getDataList();
            }
        });
        mBinding.listenCollectListSortBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSortDialog(v);
            }
        });
        mBinding.listenCollectListCoverBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                setCoverDialog(v);
            }
        });
    }

    @Override
    protected void initData() {
        // The first load shows a blocking dialog; refresh and load-more rely on the refresh
        // layout's own indicators instead.
        showDialog();
        getDataList();



    }

    /**
     * 点击条目操作
     */
    private void setShowJumpPractice( int position){
        // The dialog receives the tapped item's book id, saved player progress and chapter id.
        ListenTextModeDialog listenCollectModeDialog = new ListenTextModeDialog(requireContext(),
                0, mList.get(position).getBook_id(),mList.get(position).getPlayer_progress(),mList.get(position).getBook_chapter_id());
        listenCollectModeDialog.setListenModeCloseClickListener(new ListenTextModeDialog.ListenModeCloseClickListener() {
            @Override
            public void onPracticePage(int bottomBarComponentIndex, int itemPosition, int model) {
                // Only a result for bottom-bar index 1 navigates; any other index does nothing.
                if(bottomBarComponentIndex==1){
                    if(model==4){
                        // The sentence's start_second is parsed by TimePercentage and truncated to
                        // whole units, so playback starts at the sentence.
                        int playProgress = (int) TimePercentage.parseFloatTime(mList.get(position).getStart_second());
                        HashMap<String,Object> hashMap = new HashMap<>();
                        hashMap.put("chapterId",mList.get(position).getBook_chapter_id());
                        hashMap.put("bookId",mList.get(position).getBook_id());
                        hashMap.put("playProgress",playProgress);
                        hashMap.put("pageIndex",1);
                        UiManager.switcher(requireContext(),hashMap, VideoDetailsActivity.class);
                    }else {
                        // The ViewModel comes from the application-scoped store, so the practice
                        // activity can read this same loaded list. The page, sort and total values
                        // let it continue paging where this list stopped.
                        ListenCollectSentenceDataViewModel listenCollectSentenceDataViewModel = new ViewModelProvider(AppApplication.getInstance()).get(ListenCollectSentenceDataViewModel.class);
                        listenCollectSentenceDataViewModel.setCollectSentenceData(mList);
                        HashMap<String,Object> hashMap = new HashMap<>();
                        hashMap.put("itemPosition", position);
                        hashMap.put("page", pageIndex);
                        hashMap.put("model", model);
                        hashMap.put("sort", mListSort);
                        hashMap.put("total", mTotalDataSize);
                        UiManager.switcher(requireContext(),hashMap,ListenTextChapterCollectActivity.class);
                    }
                }
            }
        });
        // The view is destroyed on dismiss, so a new dialog is built on every tap.
        new XPopup.Builder(requireContext())
                .isCoverSoftInput(false)
                .autoFocusEditText(false)
                .isDestroyOnDismiss(true)
                .isViewMode(true)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .asCustom(listenCollectModeDialog)
                .show();

    }
    /**
     * 列表封面
     * 1、无遮盖 2、遮盖句子 3、遮盖翻译
     */
    private void setCoverDialog(View v) {
        new XPopup.Builder(getContext()).hasStatusBarShadow(false)
                .isViewMode(true)
                .isCoverSoftInput(true)
                .hasShadowBg(false)
                .atView(v)
                .asAttachList(new String[]{"无遮盖", "遮盖句子", "遮盖翻译"},
                        null,
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                // The cover mode only changes how rows are drawn, so the adapter
                                // is redrawn in full and nothing is refetched. The icon is the
                                // "not covered" one only for index 0.
                                mListCover = position;
                                mBinding.wordsListCoverImg.setImageResource(position == 0 ? R.drawable.word_not_cover_icon : R.drawable.word_cover_icon);
                                mBinding.wordsListCoverTv.setText(text);
                                mListenTextChapterCollectAdapter.setCoverAdapter(mListCover);
                                mListenTextChapterCollectAdapter.notifyDataSetChanged();
                            }
                        }, 0, 0)
                .show();
    }

    /**
     * 设置排序
     */
    private void setSortDialog(View v) {
        new XPopup.Builder(getContext()).hasStatusBarShadow(false).isViewMode(true)
                .isCoverSoftInput(true)
                .hasShadowBg(false)
                .atView(v)
                .asAttachList(new String[]{"默认排序", "字母正序", "字母倒序"},
                        null,
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                // A new sort order makes already loaded pages invalid, so paging
                                // restarts at 1 and the list is replaced.
                                mListSort = position;
                                pageIndex = 1;
                                mBinding.listenCollectListSortBtn.setText(text);
                                getDataList();
                            }
                        }, 0, 0)
                .show();
    }


    private void getDataList() {
        PostRequest post = EasyHttp.post(this);
        ListenCollectSentenceListApi api = new ListenCollectSentenceListApi();
        // The current page and sort index go into the request; both must be set before getDataList
        // is called.
        api.setData(pageIndex, mListSort);
        post.api(api)
                .request(new HttpCallback<HttpListData<ListenChapterCollectBean>>(this) {
                    @Override
                    public void onSucceed(HttpListData<ListenChapterCollectBean> result) {
                        hideDialog();
                        if (result != null && result.getData() != null) {
                            mTotalDataSize = result.getData().getTotalNumber();
                            // Load-more stays on until the page just fetched equals the server's
                            // last page. For example, with lastPage 3, fetching page 3 turns it
                            // off, while fetching page 2 leaves it on.
                            mBinding.refreshLayout.setEnableLoadMore(result.getData().getLastPage() != pageIndex);
                        }
                        // This clear runs even when the response has no data, so an empty first
                        // page empties the list.
                        if (pageIndex == 1) {
                            mList.clear();
                        }
                        if (result != null && result.getData() != null && StringUtil.isListNotEmpty(result.getData().getItems())) {
                            mList.addAll(result.getData().getItems());
                        }
                        // The view is refreshed on every success, empty or not, so spinners and
                        // the dialog are always stopped.
                        setListDataView();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        hideDialog();
                        setListDataView();
                        // Undoes the increment from load-more. For example, if page 3 fails,
                        // pageIndex goes back to 2, so the next load-more asks for page 3 again.
                        // Page 1 is never lowered.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                    }
                });
    }

    /**
     * 删除当前位置数据
     *
     * @param position 要删除的位置
     */
    private void setDelCollectItem(int position) {
        // -1 means the adapter had no valid position, so no request is sent.
        if (position == -1) {
            return;
        }
        ShuoCangItemCancleApi shuoCangItemCancleApi = new ShuoCangItemCancleApi();
        // The server identifies the collected sentence by its vtt id together with its chapter id.
        shuoCangItemCancleApi.setChapterParams(mList.get(position).getVtt_id(),
                mList.get(position).getBook_chapter_id());
        EasyHttp.post(this).api(shuoCangItemCancleApi)
                .request(new HttpCallback<HttpData<Void>>(this) {
                    @Override
                    public void onSucceed(HttpData<Void> result) {
                        // The entry is removed only after the server confirms the delete, so a
                        // failed request leaves the list unchanged.
                        mList.remove(position);
                        mListenTextChapterCollectAdapter.notifyItemRemoved(position);
                        setListDataView();
                        ToastUtil.show(requireContext(), "取消成功");
                    }
                });

    }


    private void setListDataView() {
        // Switches between the list and the empty-state view by whether any items are loaded.
        if (StringUtil.isListNotEmpty(mList)) {
            mBinding.recyclerView.setVisibility(View.VISIBLE);
            mBinding.listDataEmpty.setVisibility(View.GONE);
        } else {
            mBinding.recyclerView.setVisibility(View.GONE);
            mBinding.listDataEmpty.setVisibility(View.VISIBLE);
        }
        // A full refresh is done even after notifyItemRemoved calls elsewhere, so this is the step
        // that keeps the adapter matching the list.
        mListenTextChapterCollectAdapter.notifyDataSetChanged();
        // Both finish calls are made whichever action started the load, so no spinner is left
        // running.
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishLoadMore();
        hideDialog();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the fragment becomes visible, so the check prevents a second
        // registration.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration lasts from the first onStart until destroy, so events still arrive while
        // the fragment is stopped.
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread because the handler changes the list and the views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ListenCollectEvent(SearchFavoriteEvent searchFavoriteEvent){
        if(searchFavoriteEvent==null || mListenTextChapterCollectAdapter==null){
            return;
        }
        // A positive id removes just the matching entry by its id, if present. Any other id
        // reloads from page 1.
        if(searchFavoriteEvent.getId()>0){
            if(StringUtil.isListNotEmpty(mList)){
                for (int i = 0; i < mList.size(); i++) {
                    // Only the first matching entry is removed; the loop stops there, so index
                    // shifts after removal cannot skip items.
                    if(mList.get(i).getId()==searchFavoriteEvent.getId()){
                        mList.remove(i);
                        mListenTextChapterCollectAdapter.notifyItemRemoved(i);
                        setListDataView();
                        break;
                    }
                }
            }
        }else {
            pageIndex=1;
            getDataList();
        }
    }
}
