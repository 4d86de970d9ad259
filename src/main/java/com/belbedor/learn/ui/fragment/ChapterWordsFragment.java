/*
 * A fragment that shows a chapter's words as tabs in a pager. A tab with category 0 is added
 * straight away. One more tab per word category is appended after the category request returns,
 * and the tab strip is bound to the pager once that request ends. An EventBus chapter-switch event
 * replaces the chapter id and rebuilds every tab the same way.
 */
package com.belbedor.learn.ui.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.belbedor.base.BaseFragment;
import com.belbedor.learn.app.BaseViewBindFragment;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.SwitchChaptersEvent;
import com.belbedor.learn.databinding.FragmentChapterWordsBinding;
import com.belbedor.learn.http.api.WordCatListApi;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.ui.activity.VideoDetailsActivity;
import com.belbedor.learn.ui.word.bean.WordClassifyBean;
import com.belbedor.learn.widget.tablayout.adapter.TabStatePagerAdapter;

import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChapterWordsFragment extends BaseViewBindFragment<VideoDetailsActivity, FragmentChapterWordsBinding> {
    private FragmentChapterWordsBinding mBinding;
    private TabStatePagerAdapter<BaseFragment<?>> mTabPagerAdapter;
    private int mChapterId;

    /**
     * The chapter id is stored under "id" and read back in onAttach.
     */
    public static ChapterWordsFragment newInstance(int chapter) {
        ChapterWordsFragment fragment = new ChapterWordsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", chapter);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Without arguments mChapterId stays 0, and every child list is created for chapter 0.
        if (getArguments() == null) {
            return;
        }
        mChapterId = getArguments().getInt("id");
    }

    @Override
    protected void initView() {
        mBinding = getMBinding();

        mTabPagerAdapter = new TabStatePagerAdapter<>(this);
        mBinding.chapterWordsPager.setOffscreenPageLimit(mTabPagerAdapter.getCount());
        mBinding.chapterWordsPager.setAdapter(mTabPagerAdapter);

        // The category-0 tab is always first, and the fetched categories are appended after it.
        mTabPagerAdapter.addFragment(ChapterWordsListFragment.newInstance(mChapterId,0),"全部");
    }

    @Override
    protected void initData() {
        getOneCatList();
    }

    /**
     * 获取一级分类
     */
    private void getOneCatList() {
        EasyHttp.post(this)
                .api(new WordCatListApi())
                .request(new HttpCallback<HttpData<List<WordClassifyBean>>>(this) {
                    @Override
                    public void onStart(Call call) {
                        showDialog();
                    }

                    @Override
                    public void onEnd(Call call) {
                        // onEnd runs after both success and failure, so the pager is refreshed and
                        // the tab strip rebound once per request either way. After a failure only
                        // the first tab remains.
                        super.onEnd(call);
                        mTabPagerAdapter.notifyDataSetChanged();
                        mBinding.chapterWordsTabLayout.setViewPager(mBinding.chapterWordsPager);
                    }

                    @Override
                    public void onSucceed(HttpData<List<WordClassifyBean>> result) {
                        if (null != result && StringUtil.isListNotEmpty(result.getData())) {
                            // Each category becomes a tab in server order, with its id as the
                            // child's category and its cat_name as the title.
                            for (int i = 0; i < result.getData().size(); i++) {
                                mTabPagerAdapter.addFragment(
                                        ChapterWordsListFragment.newInstance(mChapterId,result.getData().get(i).getId()),
                                        result.getData().get(i).getCat_name());
                            }
                        }
                        hideDialog();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        hideDialog();
                    }
                });
    }

    @Override
    public void onStart() {
        super.onStart();
        //注册EventBus
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //注销EventBus
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * EventBus监听事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(SwitchChaptersEvent event){
        if (event == null){
            return;
        }

        //赋值章节id
        mChapterId = event.getChapterId();

        //重新定义适配器，并重新加载标签对应的列表
        setRefreshData();

    }

    /**刷新启动要先清楚之前的fragment对象，然后再重新获取*/
    private void setRefreshData(){
        // Before initView has run the adapter is null, and the event is ignored. Otherwise every
        // tab is dropped, the first tab is re-added with the new chapter id, and the categories
        // are fetched again. onEnd then rebinds the tabs.
        if (mTabPagerAdapter != null){
            mTabPagerAdapter.removeAllFragment();
            mTabPagerAdapter.addFragment(ChapterWordsListFragment.newInstance(mChapterId,0),"全部");
            getOneCatList();
        }
    }

}
