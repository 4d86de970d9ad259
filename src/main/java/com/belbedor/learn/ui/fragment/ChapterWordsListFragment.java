/*
 * A paged list of words for one chapter and category. Pull-to-refresh reloads from page 1, and
 * load-more advances the page. Page 1 replaces the list and later pages append to it. Load-more
 * stays enabled while the server's last page is beyond the current one. A tap posts the whole list
 * and the tapped position as a sticky event, then opens the word details screen with the current
 * page, more-flag, chapter and category. A failed load-more moves the page back so the next
 * attempt asks for the same page.
 */
package com.belbedor.learn.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.belbedor.base.manager.UiManager;
import com.belbedor.learn.R;
import com.belbedor.learn.app.AppActivity;
import com.belbedor.learn.app.BaseViewBindFragment;
import com.belbedor.learn.databean.EventWordStickyBean;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databinding.WordListFragmentBinding;
import com.belbedor.learn.http.api.ChapterWordsApi;
import com.belbedor.learn.http.api.ReadWordsApi;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.http.model.HttpListData;
import com.belbedor.learn.ui.activity.ChapterWordsDetailsActivity;
import com.belbedor.learn.ui.word.activity.WordsDetailsActivity;
import com.belbedor.learn.ui.word.adapter.WordsSearchListAdapter;
import com.belbedor.learn.ui.word.bean.WordsBean;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class ChapterWordsListFragment extends BaseViewBindFragment<AppActivity,WordListFragmentBinding> {
    private WordListFragmentBinding mBinding;
    private WordsSearchListAdapter mRecyclerAdapter;
    /**
     * The same list is shown by the adapter and handed by reference in the sticky click event.
     */
    private List<WordsBean> mList = new ArrayList<>();

    private int mChapterId;
    private int mCatId;
    /**
     * Pages start at 1. The index is raised before a load-more request and lowered again if that
     * request fails.
     */
    private int pageIndex = 1;//加载页码
    /**
     * This is true when the last page reported by the server is greater than pageIndex, and it is
     * passed to the details screen as "more".
     */
    private boolean isLoadMore = false; //是否有更多数据

    /**章节的id*/
    public static ChapterWordsListFragment newInstance(int chapterId,int catId) {
        ChapterWordsListFragment fragment = new ChapterWordsListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("chapterId", chapterId);
        bundle.putInt("id", catId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Missing arguments leave both ids at 0.
        if (getArguments() == null) {
            return;
        }
        mChapterId = getArguments().getInt("chapterId");
        mCatId = getArguments().getInt("id");
    }

    @Override
    protected void initView() {
        mBinding = (getMBinding());

        //设置布局的layoutParams
        RelativeLayout.LayoutParams relative =(RelativeLayout.LayoutParams) mBinding.recyclerView.getLayoutParams();
        relative.setMargins(0,0,0,0);
        mBinding.recyclerView.setLayoutParams(relative);

        //设置适配器
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerAdapter = new WordsSearchListAdapter(requireContext(), mList);
        mRecyclerAdapter.setStudyType(1);//传递单词类型-章节单词
        mRecyclerAdapter.setHasStableIds(true);
        mBinding.recyclerView.setAdapter(mRecyclerAdapter);

        //条目之间的线条
        DividerItemDecoration itemDecoration = new DividerItemDecoration(requireContext(), LinearLayout.VERTICAL);
        itemDecoration.setDrawable(getContext().getDrawable(R.drawable.list_divider));
        mBinding.recyclerView.addItemDecoration(itemDecoration);

        //条目的点击监听事件
        mRecyclerAdapter.setOnItemViewClickListener(new WordsSearchListAdapter.OnItemViewClickListener() {
            @Override
            public void onItemViewClick(View view, int position) {
                // The item is disabled for 300 ms so a quick double tap cannot open two details
                // screens.
                view.setClickable(false);
                /**发送黏性事件，传递数据*/
                EventBus.getDefault().postSticky(new EventWordStickyBean(position,mList));
                HashMap<String,Object> map = new HashMap<>();
                map.put("jumpType",2);
                map.put("page",pageIndex);
                map.put("more",isLoadMore);
                map.put("chapterId",mChapterId);
                map.put("catId",mCatId);
                UiManager.switcher(requireContext(),map,WordsDetailsActivity.class);
                //设置间隔点击300毫秒后可以再此点击
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.setClickable(true);
                    }
                },300);
            }
        });

        //刷新监听事件
        mBinding.refreshPage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes onSucceed clear the list before adding the fresh page.
                pageIndex = 1;
                getDataList();
            }
        });

        //加载更多事件监听
        mBinding.refreshPage.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, going from page 2 to 3 requests page 3, and a failure returns the
                // index to 2.
                pageIndex++;
                getDataList();
            }
        });

    }

    @Override
    protected void initData() {
        pageIndex = 1;
        getDataList();
    }

    /**
     * 获取章节单词内容
     */
    private void getDataList() {
        EasyHttp.post(this)
                .api(new ChapterWordsApi().setData(pageIndex,mChapterId,mCatId))
                .request(new HttpCallback<HttpListData<WordsBean>>(this) {
                    @Override
                    public void onStart(Call call) {
                    }

                    @Override
                    public void onSucceed(HttpListData<WordsBean> result) {
                        // Only page 1 clears, so later pages append to what is already shown.
                        if (pageIndex == 1) {//如果当前是第一页先清空之前保存的列表内容
                            mList.clear();
                        }
                        //赋值
                        if (result != null && result.getData() != null) {
                            //设置单词总数
                            String content = result.getData().getTotalNumber() + "个单词";
                            mBinding.wordTotalCountTv.setText(content);
                            //设置加载更多
                            isLoadMore = !(result.getData().getLastPage() <= pageIndex);
                            mBinding.refreshPage.setEnableLoadMore(!(result.getData().getLastPage() <= pageIndex));
                            // A page with null or no items adds nothing, but the total and
                            // load-more state above are still updated.
                            if (result.getData().getItems() != null && result.getData().getItems().size() > 0) {
                                mList.addAll(result.getData().getItems());
                            }
                        }
                        //是否展示对应的数据
                        if (StringUtil.isListNotEmpty(mList)) {
                            mBinding.recyclerView.setVisibility(View.VISIBLE);
                            mBinding.listDataEmpty.setVisibility(View.GONE);
                            mBinding.wordTotalCountTv.setVisibility(View.VISIBLE);
                        } else {
                            mBinding.listDataEmpty.setVisibility(View.VISIBLE);
                            mBinding.recyclerView.setVisibility(View.GONE);
                            mBinding.wordTotalCountTv.setVisibility(View.GONE);
                        }
                        mRecyclerAdapter.notifyDataSetChanged();
                        // Both finish calls run whichever gesture started the load, so neither
                        // indicator is left spinning.
                        mBinding.refreshPage.finishRefresh();
                        mBinding.refreshPage.finishLoadMore();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        hideDialog();
                        // Page 1 is never lowered. A failed load-more steps back so the next
                        // attempt retries the same page.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        mBinding.refreshPage.finishRefresh();
                        mBinding.refreshPage.finishLoadMore();
                    }
                });
    }

    /**
     * 获取当单词的详情内容
     */
    private void getWordDetails(int position) {
        // A word with empty text sends no request and opens nothing.
        if (StringUtil.isNullOrEmpty(mList.get(position).getWords())) {
            //自定义单词，不再调取接口
            return;
        }

        EasyHttp.post(this)
                .api(new ReadWordsApi().setData(mList.get(position).getWords()))
                .request(new HttpCallback<HttpData<WordsBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<WordsBean> result) {
                        // When the server knows the word, its id is copied into the list item.
                        // That single item is then posted at position 0 and the word details
                        // screen opens. Otherwise the chapter details screen opens with the item.
                        if (result != null && result.getData() != null && !StringUtil.isNullOrEmpty(result.getData().getWords())) {
                            //赋值Id
                            mList.get(position).setNew_words_id(result.getData().getId());
                            /**发送黏性事件，传递数据*/
                            List<WordsBean> list = new ArrayList<>();
                            list.add(mList.get(position));
                            EventBus.getDefault().postSticky(new EventWordStickyBean(0, list));
                            //进入单词详情的页面
                            UiManager.switcher(getContext(), WordsDetailsActivity.class);
                        } else {
                            //跳转到当前的单词详情
                            setJumpDetails(position);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // A failed lookup falls back to the chapter details screen as well.
                        setJumpDetails(position);
                    }
                });
    }

    //跳转到当前的单词详情
    private void setJumpDetails(int position){
        HashMap<String, Object> map = new HashMap<>();
        // The item itself is passed under "wordData" rather than through a sticky event.
        map.put("wordData", mList.get(position));//传递数据
        UiManager.switcher(requireContext(), map, ChapterWordsDetailsActivity.class);
    }
}
