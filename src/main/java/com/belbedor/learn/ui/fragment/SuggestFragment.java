/*
 * Builds the recommendation page: a banner list, a row of course category tabs and an optional
 * leading word tab. initData loads banners into two adapters that share mList, and loads
 * categories into mTabPagerAdapter as list or grid fragments. On each resume, and each time the
 * fragment is shown again, a text-config request adds or removes the word tab. For logged-in users
 * in the buy case, a word-VIP request decides it. setAppBarScroll then chooses between the tabbed
 * coordinator view and the plain image list, and a side drawer jumps to a tab and applies a sort.
 */
package com.belbedor.learn.ui.fragment;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.belbedor.base.BaseFragment;
import com.belbedor.learn.app.BaseViewBindFragment;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.utils.LargeDataViewModel;
import com.belbedor.learn.databinding.FragmentSuggestBinding;
import com.belbedor.learn.http.api.BannerListApi;
import com.belbedor.learn.http.api.HomeCateApi;
import com.belbedor.learn.http.api.SuggestCateApi;
import com.belbedor.learn.http.api.TextDataApi;
import com.belbedor.learn.http.api.WordsVipApi;
import com.belbedor.learn.http.entity.BannerEntity;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.ui.activity.TabsActivity;
import com.belbedor.learn.ui.adapter.RecommendImageAdapter;
import com.belbedor.learn.ui.course.CourseGridFragment;
import com.belbedor.learn.ui.course.CourseListFragment;
import com.belbedor.learn.ui.word.bean.WordVipBean;
import com.belbedor.learn.ui.word.fragment.WordFragment;
import com.belbedor.learn.utils.MMKVUtils;
import com.belbedor.learn.widget.ListDrawerPopupView;
import com.belbedor.learn.widget.tablayout.adapter.TabPagerAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SuggestFragment extends BaseViewBindFragment<TabsActivity, FragmentSuggestBinding> {

    private FragmentSuggestBinding mBinding;

    private TabPagerAdapter<BaseFragment<?>> mTabPagerAdapter;
    private RecommendImageAdapter mImageAdapter;
    private RecommendImageAdapter mRecommendImageAdapter;
    /**
     * Both image adapters show this one list, so clearing or filling it changes both; they are
     * told to refresh after a successful load.
     */
    private List<BannerEntity> mList = new ArrayList<>();
    /**
     * Holds the loaded categories, and a non-empty list makes the drawer menu button visible.
     */
    private List<HomeCateApi.Entity> mCateList = new ArrayList<>();

    public static SuggestFragment newInstance() {
        return new SuggestFragment();
    }

    @Override
    protected void initView() {
        mBinding = getMBinding();
        ImmersionBar.setTitleBar(requireActivity(), mBinding.suggestCoordinatorView);
        // Both views get title-bar padding because setAppBarScroll shows only one of them at a
        // time.
        ImmersionBar.setTitleBar(requireActivity(), mBinding.imageRv);
        mTabPagerAdapter = new TabPagerAdapter<>(this);

        mImageAdapter = new RecommendImageAdapter(requireContext(), mList);
        mBinding.imageRv.setLayoutManager(new LinearLayoutManager(requireContext()));
        mBinding.imageRv.setAdapter(mImageAdapter);

        mRecommendImageAdapter = new RecommendImageAdapter(requireContext(), mList);
        mBinding.bannerRv.setLayoutManager(new LinearLayoutManager(requireContext()));
        mBinding.bannerRv.setAdapter(mRecommendImageAdapter);

        // Only the banner list reacts to clicks; the image list has no click handler.
        mRecommendImageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // The index i maps straight into mList, which both adapters display in the same
                // order.
                setJumpUrl(mList.get(i));
            }
        });

        mBinding.ivDrawerMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setListDrawerDialog();
            }
        });

    }

    @Override
    protected void initData() {
        getBannerList();
        getHomeCate();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume so the word tab follows the server switches.
        getTextData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Also refreshes when a hidden fragment is shown again, since onResume does not run
            // for show and hide.
            getTextData();
        }
    }

    @Override
    protected boolean isStatusBarDarkFont() {
        // Dark status bar icons are used exactly when the base class reports its status bar
        // handling as disabled.
        return !super.isStatusBarEnabled();
    }

    private void getHomeCate() {
        //清除所有Fragment
        mTabPagerAdapter.removeAllFragment();
        // Tabs are cleared before the request so a repeated call rebuilds the category tabs
        // instead of appending them again.
        EasyHttp.post(this)
                .api(new SuggestCateApi())
                .request(new HttpCallback<HttpData<List<HomeCateApi.Entity>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<HomeCateApi.Entity>> result) {
                        if (result != null && StringUtil.isListNotEmpty(result.getData())) {
                            mCateList.addAll(result.getData());
                            // Each category is stored in the activity-scoped LargeDataViewModel
                            // under course plus its id, e.g. id 12 gives the key course12.
                            LargeDataViewModel largeDataViewModel = new ViewModelProvider(requireActivity()).get(LargeDataViewModel.class);
                            for (int i = 0; i < result.getData().size(); i++) {
                                largeDataViewModel.setData("course" + result.getData().get(i).getId(), result.getData().get(i));
                                // A category becomes a CourseListFragment only when is_show_switch
                                // is 1 and it has tags; otherwise it becomes a CourseGridFragment.
                                if (result.getData().get(i).is_show_switch() == 1 && StringUtil.isListNotEmpty(result.getData().get(i).getTag_list())) {
                                    //显示视频列表Fragment
                                    mTabPagerAdapter.addFragment(CourseListFragment.newInstance(result.getData().get(i).getId()), result.getData().get(i).getVideo_cat_name());
                                } else {
                                    //显示二级导航Fragment
                                    mTabPagerAdapter.addFragment(CourseGridFragment.newInstance(result.getData().get(i).getId()), result.getData().get(i).getVideo_cat_name());
                                }
                            }
                            mBinding.suggestVp.setAdapter(mTabPagerAdapter);
                            mBinding.recommendTabLayout.setViewPager(mBinding.suggestVp);
                            // The offscreen limit equals the tab count, so every category page
                            // stays alive while switching.
                            mBinding.suggestVp.setOffscreenPageLimit(mTabPagerAdapter.getCount());
                            mBinding.suggestVp.setCurrentItem(0);
                            mBinding.suggestVp.setVisibility(mTabPagerAdapter.getCount() > 0 ? View.VISIBLE : View.GONE);
                            setAppBarScroll();
                        } else {
                            // An empty or null response hides the pager, and setAppBarScroll falls
                            // back to the image list.
                            mBinding.suggestVp.setVisibility(View.GONE);
                            setAppBarScroll();
                        }
                    }
                });
    }

    private void setAppBarScroll() {
        // With at least one tab, the coordinator view with tabs is shown and the image list is
        // hidden; with none, the image list takes its place.
        if (mTabPagerAdapter.getCount() > 0) {
            mBinding.suggestVp.setVisibility(View.VISIBLE);
            mBinding.suggestCoordinatorView.setVisibility(View.VISIBLE);
            mBinding.imageRv.setVisibility(View.GONE);
        } else {
            mBinding.suggestCoordinatorView.setVisibility(View.GONE);
            mBinding.imageRv.setVisibility(View.VISIBLE);
        }
        // The drawer button depends on categories rather than tabs, so a word tab alone does not
        // show it.
        mBinding.ivDrawerMenu.setVisibility(StringUtil.isListNotEmpty(mCateList) ? View.VISIBLE : View.GONE);
    }

    private void getBannerList() {
        // Cleared before the request so a reload replaces the banners instead of adding to them.
        mList.clear();
        EasyHttp.post(this)
                .api(new BannerListApi())
                .request(new HttpCallback<HttpData<List<BannerEntity>>>(this) {
                    @Override
                    public void onStart(Call call) {

                    }

                    @Override
                    public void onSucceed(HttpData<List<BannerEntity>> result) {
                        if (result != null && StringUtil.isListNotEmpty(result.getData())) {
                            mList.addAll(result.getData());
                            mImageAdapter.notifyDataSetChanged();
                            mRecommendImageAdapter.notifyDataSetChanged();
                            mBinding.bannerRv.setVisibility(View.VISIBLE);
                        } else {
                            mBinding.bannerRv.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }

                    @Override
                    public void onEnd(Call call) {

                    }
                });
    }

    private void setJumpUrl(BannerEntity entity) {
        // Only links starting with http are followed; any other url is ignored.
        if (entity != null && !StringUtil.isNullOrEmpty(entity.getUrl())) {
            //判断是否已http开头
            if (entity.getUrl().startsWith("http")) {
                StringUtil.setJumpUrl(requireContext(), entity.getUrl());
            }
        }
    }

    private void setListDrawerDialog() {
        ListDrawerPopupView listDrawerPopupView = new ListDrawerPopupView(requireActivity(), 2);
        new XPopup.Builder(requireContext())
                .isCoverSoftInput(false)
                .autoFocusEditText(false)
                .isDestroyOnDismiss(true)
                .isViewMode(true)
                .popupPosition(PopupPosition.Right)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .asCustom(listDrawerPopupView)
                .show();
        // The listener is attached after show; it only handles confirm clicks, which come later.
        listDrawerPopupView.setOnConfirmClickListener(new ListDrawerPopupView.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(int position, int selectId) {
                //滑动到指定位置
                int showPosition = position + 1;
                // Drawer positions are offset by one, e.g. drawer position 0 opens page 1, leaving
                // page 0 where setAddWord puts the word tab. Targets past the last page are
                // ignored.
                if (showPosition < mTabPagerAdapter.getCount()) {
                    mBinding.suggestVp.setCurrentItem(showPosition);
                    // Sorting is skipped for the word page and when selectId is -1. Otherwise the
                    // current page is treated as a CourseListFragment if its class matches, and as
                    // a CourseGridFragment if not.
                    if (!mTabPagerAdapter.getShowFragment().getClass().getName().equals(WordFragment.class.getName())
                            && selectId != -1) {
                        if (mTabPagerAdapter.getShowFragment().getClass().getName().equals(CourseListFragment.class.getName())) {
                            ((CourseListFragment) mTabPagerAdapter.getShowFragment()).sortType(selectId);
                        } else {
                            ((CourseGridFragment) mTabPagerAdapter.getShowFragment()).sortType(selectId);
                        }
                    }
                }
            }
        });
    }

    private void getTextData() {
        EasyHttp.post(this)
                .api(new TextDataApi())
                .request(new HttpCallback<HttpData<TextDataApi.Entity>>(this) {
                    @Override
                    public void onStart(Call call) {
                        // The loading dialog opens with this request and closes in onEnd.
                        showDialog();
                    }

                    @Override
                    public void onSucceed(HttpData<TextDataApi.Entity> result) {
                        if (result != null && result.getData() != null) {
                            // With the switch off, the word tab is removed. With it on and buying
                            // off, the tab is added for everyone.
                            if (result.getData().getCooperate_new_words_switch() == 1) {
                                //判断这里的购买是否开启
                                if (result.getData().getCooperate_new_words_buy_switch() == 1) {
                                    if (MMKVUtils.INSTANCE.isLogin()) {
                                        getWordsVip();
                                    }
                                } else {
                                    setAddWord();
                                }
                            } else {
                                setRemoveWord();
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }

                    @Override
                    public void onEnd(Call call) {
                        hideDialog();
                    }
                });
    }

    private void getWordsVip() {
        EasyHttp.post(this)
                .api(new WordsVipApi())
                .request(new HttpCallback<HttpData<WordVipBean>>(this) {
                    @Override
                    public void onStart(Call call) {

                    }

                    @Override
                    public void onSucceed(HttpData<WordVipBean> result) {
                        if (result.getData() != null) {
                            // The VIP status is saved under wordVipStatus before the tab is added
                            // or removed.
                            MMKVUtils.INSTANCE.put("wordVipStatus", Integer.valueOf(result.getData().getIs_vip()));
                            if (result.getData().getIs_vip() == 1) {
                                setAddWord();
                            } else {
                                setRemoveWord();
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Closes the loading dialog on failure as well.
                        hideDialog();
                    }
                });
    }

    private void setAddWord() {
        // getFragmentIndex gives -1 when no WordFragment is present, so the word tab is added only
        // once, at index 0.
        if (mTabPagerAdapter.getFragmentIndex(WordFragment.class) == -1) {
            //添加单词Fragment
            mTabPagerAdapter.addFragment(WordFragment.newInstance(), "单词", 0);
            // The pager and tab strip are rebound so they pick up the new order and count.
            mTabPagerAdapter.notifyDataSetChanged();
            mBinding.suggestVp.setAdapter(mTabPagerAdapter);
            mBinding.suggestVp.setOffscreenPageLimit(mTabPagerAdapter.getCount());
            mBinding.recommendTabLayout.setViewPager(mBinding.suggestVp);
        }
        setAppBarScroll();
    }

    private void setRemoveWord() {
        // When a word tab exists, it is removed by index and the pager and tab strip are rebound.
        int index = mTabPagerAdapter.getFragmentIndex(WordFragment.class);
        if (index != -1) {
            //移除单词Fragment
            mTabPagerAdapter.removeFragment((BaseFragment) mTabPagerAdapter.getItem(index));
            mTabPagerAdapter.notifyDataSetChanged();
            mBinding.suggestVp.setAdapter(mTabPagerAdapter);
            mBinding.recommendTabLayout.setViewPager(mBinding.suggestVp);
        }
        // setAppBarScroll runs in both branches, so visibility matches the tab count even when
        // nothing changed.
        setAppBarScroll();
    }
}
