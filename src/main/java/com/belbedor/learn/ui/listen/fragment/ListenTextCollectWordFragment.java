/*
 * Shows the user's collected words as a paged list and keeps it in step with other screens.
 * getDataList requests page pageIndex with the current sort index. A page-1 response replaces
 * mList, and later pages are appended. Tapping a row opens ListenTextModeDialog, and the chosen
 * mode decides which screen gets the loaded list through the application-scoped
 * WordsDataViewModel. Uncollecting a word posts a server request, removes the item by id and
 * broadcasts a WordEvent with status 5. Between onStart and onDestroy the fragment also listens
 * for WordEvents, so removals and reload requests from other screens reach this list.
 */
package com.belbedor.learn.ui.listen.fragment;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.belbedor.base.manager.UiManager;
import com.belbedor.learn.R;
import com.belbedor.learn.app.AppApplication;
import com.belbedor.learn.app.BaseViewBindFragment;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.ToastUtil;
import com.belbedor.learn.databean.utils.WordsDataViewModel;
import com.belbedor.learn.databinding.ListenTextCollectListFragmentBinding;
import com.belbedor.learn.http.api.WordCollectApi;
import com.belbedor.learn.http.api.WordEvent;
import com.belbedor.learn.http.api.WordsCollectApi;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.http.model.HttpListData;
import com.belbedor.learn.other.SpaceItemDecoration;
import com.belbedor.learn.ui.activity.TabsActivity;
import com.belbedor.learn.ui.listen.ListenTextWordCollectActivity;
import com.belbedor.learn.ui.listen.adapter.ListenTextWordCollectAdapter;
import com.belbedor.learn.ui.listen.dialog.ListenTextModeDialog;
import com.belbedor.learn.ui.word.activity.WordsDetailsActivity;
import com.belbedor.learn.ui.word.bean.WordsBean;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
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

public class ListenTextCollectWordFragment extends BaseViewBindFragment<TabsActivity, ListenTextCollectListFragmentBinding> {

    private ListenTextCollectListFragmentBinding mBinding;
    private ListenTextWordCollectAdapter mListenTextWordCollectAdapter;
    /**
     * Loaded pages in request order, and the list handed to the adapter; it is cleared only when a
     * page-1 response succeeds.
     */
    private List<WordsBean> mList = new ArrayList<>();
    /**
     * 1-based page for the next request; load-more raises it before the request and onFail lowers
     * it again.
     */
    private int pageIndex = 1;
    /**
     * Total item count reported by the server, compared with mList.size() to tell the detail
     * screen whether more pages exist.
     */
    private int mTotalDataSize;
    /**
     * Index of the chosen sort option (0 to 2), sent with every list request and passed to the
     * practice screen.
     */
    private int mListSort = 0;
    private int mListCover = 0;

    @Override
    protected void initView() {
        mBinding = getMBinding();
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        mBinding.recyclerView.addItemDecoration(new SpaceItemDecoration((int) getResources().getDimension(R.dimen.dp_9)));
        mListenTextWordCollectAdapter = new ListenTextWordCollectAdapter(requireContext(), mList);
        mBinding.recyclerView.setAdapter(mListenTextWordCollectAdapter);
        mListenTextWordCollectAdapter.setOnItemCollectClickListener(new ListenTextWordCollectAdapter.OnItemCollectClickListener() {
            @Override
            public void onItemViewClick(int position) {
                // An index of -1 is treated as the first row.
                if (position == -1) {
                    position = 0;
                }
                setShowJumpPractice(position);
            }

            @Override
            public void onItemCollectClick(int position) {
                showDialog();
                setDelCollectItem(position);
            }
        });
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is cleared only when the page-1 response arrives, so the old rows stay
                // visible until then.
                pageIndex = 1;
                getDataList();
            }
        });
        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // On failure onFail undoes this, so a retry asks for the same page: with page 2
                // loaded, a load-more asks for 3, fails, and pageIndex goes back to 2.
                pageIndex++;
                getDataList();
            }
        });

        mBinding.listenCollectListSortBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setSortDialog(view);
            }
        });
        mBinding.listenCollectListCoverBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCoverDialog(view);
            }
        });
    }

    @Override
    protected void initData() {
        // The first load shows the blocking dialog, and setListDataView hides it on success or
        // failure.
        showDialog();
        getDataList();
    }

    private void setShowJumpPractice(int position) {
        ListenTextModeDialog listenTextModeDialog = new ListenTextModeDialog(requireContext(), 1, 0, 0, -1);
        listenTextModeDialog.setListenModeCloseClickListener(new ListenTextModeDialog.ListenModeCloseClickListener() {
            @Override
            public void onPracticePage(int jumpPage, int learnCount, int model) {
                // Mode 3 opens the word detail screen with a "more" flag; every other mode opens
                // the collect practice screen with the mode, sort and total.
                if (model == 3) {
                    ViewModelProvider viewModelProvider = new ViewModelProvider(AppApplication.getInstance());
                    WordsDataViewModel wordsDataViewModel = viewModelProvider.get(WordsDataViewModel.class);
                    // The full list goes through the application-scoped ViewModel rather than the
                    // map, so the target screen reads exactly the rows loaded here.
                    wordsDataViewModel.setWordsData(mList);

                    HashMap<String, Object> map = new HashMap<>();
                    map.put("jumpType", 1);
                    map.put("itemPosition", position == -1 ? 0 : position);
                    map.put("page", pageIndex);
                    // For example, 20 loaded of 45 total gives true; once all 45 are loaded it
                    // gives false.
                    map.put("more", mList.size() < mTotalDataSize);
                    UiManager.switcher(requireContext(), map, WordsDetailsActivity.class);
                } else {
                    ViewModelProvider viewModelProvider = new ViewModelProvider(AppApplication.getInstance());
                    WordsDataViewModel wordsDataViewModel = viewModelProvider.get(WordsDataViewModel.class);
                    wordsDataViewModel.setWordsData(mList);

                    HashMap<String, Object> map = new HashMap<>();
                    map.put("itemPosition", position == -1 ? 0 : position);
                    map.put("page", pageIndex);
                    map.put("model", model);
                    map.put("sort", mListSort);
                    map.put("total", mTotalDataSize);
                    UiManager.switcher(requireContext(), map, ListenTextWordCollectActivity.class);
                }
            }
        });
        // isDestroyOnDismiss means each tap builds and shows a fresh dialog with its own listener.
        new XPopup.Builder(requireContext()).isCoverSoftInput(false)
                .autoFocusEditText(false).isDestroyOnDismiss(true)
                .isViewMode(true).dismissOnBackPressed(true)
                .dismissOnTouchOutside(true).asCustom(listenTextModeDialog).show();
    }

    /**
     * 设置遮罩
     */
    private void setCoverDialog(View mLl) {
        new XPopup.Builder(getContext()).hasStatusBarShadow(false).isViewMode(true).isCoverSoftInput(true)
                .hasShadowBg(false).atView(mLl).asAttachList(new String[]{"无遮盖", "遮盖单词", "遮盖翻译"}
                        , null, new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                // position indexes the three options: 0 picks the uncovered icon,
                                // 1 and 2 the covered one. A full refresh is needed because the
                                // cover index affects every row.
                                mListCover = position;
                                mBinding.wordsListCoverImg.setImageResource(mListCover == 0 ? R.drawable.word_not_cover_icon : R.drawable.word_cover_icon);
                                mBinding.wordsListCoverTv.setText(text);
                                mListenTextWordCollectAdapter.setCoverAdapter(mListCover);
                                mListenTextWordCollectAdapter.notifyDataSetChanged();
                            }
                        }, 0, 0).show();
    }

    /**
     * 设置排序弹窗
     */
    private void setSortDialog(View view) {
        new XPopup.Builder(getContext()).hasStatusBarShadow(false).isViewMode(true).isCoverSoftInput(true)
                .hasShadowBg(false).atView(view).asAttachList(new String[]{"默认排序", "字母正序", "字母倒序"}
                        , null,
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                // The sort index is read by WordsCollectApi on the next request,
                                // so changing it without reloading would leave rows in the old
                                // order.
                                mListSort = position;
                                mBinding.listenCollectListSortBtn.setText(text);
                                // A new sort reloads from the first page so the list holds only the
                                // new order.
                                pageIndex = 1;
                                getDataList();
                            }
                        }, 0, 0).show();
    }

    /**
     * One request serves refresh, load-more, re-sort and event reloads; which of these it is
     * follows only from pageIndex at call time.
     */
    private void getDataList() {
        EasyHttp.post(this)
                .api(new WordsCollectApi().setData(pageIndex, mListSort))
                .request(new HttpCallback<HttpListData<WordsBean>>(this) {
                    @Override
                    public void onSucceed(HttpListData<WordsBean> data) {
                        if (data != null) {
                            if (data.getData() != null) {
                                mTotalDataSize = data.getData().getTotalNumber();
                                // Load-more is turned off once the page just requested is the last
                                // one: with lastPage 3, requesting page 3 disables it and page 2
                                // keeps it on.
                                mBinding.refreshLayout.setEnableLoadMore(data.getData().getLastPage() != pageIndex);
                            }
                        }

                        // Clearing after the response, not before the request, makes a page-1
                        // result replace the list and any later page append to it.
                        if (pageIndex == 1) {
                            mList.clear();
                        }

                        if (data != null && data.getData() != null) {
                            // A null or empty item list leaves mList as it was, but
                            // setListDataView still runs to stop the spinners and hide the dialog.
                            if (StringUtil.isListNotEmpty(data.getData().getItems())) {
                                mList.addAll(data.getData().getItems());
                            }
                        }

                        setListDataView();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        hideDialog();
                        // Rolls back the load-more increment; page 1 is never lowered.
                        if (pageIndex > 1) pageIndex--;

                        setListDataView();
                    }
                });
    }

    /**
     * 取消收藏
     */
    private void setDelCollectItem(int position) {
        // Ignores positions outside the current list.
        if (position < 0 || position >= mList.size()) {
            return;
        }

        WordsBean wordsData = mList.get(position);
        // id and words are captured now because the list may change before the response; the item
        // is later removed by id, not by position.
        int id = wordsData.getNew_words_id();
        String words = wordsData.getWords();

        EasyHttp.post(this).api(new WordCollectApi().setId(id).setWords(words))
                .request(new HttpCallback<HttpData<WordsBean>>(this) {
                    @Override
                    public void onStart(Call call) {
                        showDialog();
                    }

                    @Override
                    public void onSucceed(HttpData<WordsBean> data) {
                        removeCollectItemById(id);
                        // By the time this fragment receives its own status-5 event the item is
                        // already gone, so removeCollectItemById finds no match and nothing is
                        // refreshed twice.
                        EventBus.getDefault().post(new WordEvent(id, 5));
                        setListDataView();
                        ToastUtil.show(requireContext(), "取消成功");
                        hideDialog();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        hideDialog();
                    }
                });
    }

    /**
     * Removes only the first entry with a matching id and tells the adapter its index; returns
     * false for an empty list or when no entry matches.
     */
    private boolean removeCollectItemById(int id) {
        if (!StringUtil.isListNotEmpty(mList)) {
            return false;
        }

        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getNew_words_id() == id) {
                mList.remove(i);
                mListenTextWordCollectAdapter.notifyItemRemoved(i);
                return true;
            }
        }

        return false;
    }

    /**
     * Called after every load, failure and removal: it toggles the list against the empty view,
     * refreshes the adapter, ends both spinners and hides the dialog.
     */
    private void setListDataView() {
        if (StringUtil.isListNotEmpty(mList)) {
            mBinding.recyclerView.setVisibility(View.VISIBLE);
            mBinding.listDataEmpty.setVisibility(View.GONE);
        } else {
            mBinding.recyclerView.setVisibility(View.GONE);
            mBinding.listDataEmpty.setVisibility(View.VISIBLE);
        }
        mListenTextWordCollectAdapter.notifyDataSetChanged();
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishLoadMore();
        hideDialog();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the fragment becomes visible, and EventBus throws if an already
        // registered subscriber registers again, hence the check.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy rather than onStop keeps events arriving while another screen
        // is on top, such as the practice screens opened from here.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWordEvent(WordEvent messageEvent) {
        // A null adapter means initView has not run yet, so there is no list to update.
        if (messageEvent == null || mListenTextWordCollectAdapter == null) {
            return;
        }

        // Status 4 reloads from the first page. Status 5 removes the matching id and refreshes the
        // view only if something was actually removed.
        if (messageEvent.getStatus() == 4) {
            pageIndex = 1;
            getDataList();
        } else if (messageEvent.getStatus() == 5) {
            if (removeCollectItemById(messageEvent.getId())) {
                setListDataView();
            }
        }
    }

}
