/*
 * Builds the home screen's tab pager and keeps its set of tabs in line with server data. initData
 * adds the Recommend and Purchased tabs, then getHomeCate appends one course tab per category.
 * getTextData runs on each resume and each time the fragment is shown again. It stores feature
 * switches in MMKV and, going through getWordsVip when a purchase is required, decides whether a
 * WordFragment tab sits at index 2. setAddWord and setRemoveWord rebind the pager and tab strip
 * after a change and go back to the page held in mPagePosition. EventBus login and logout events
 * reload the categories or jump to the first tab.
 */
package com.belbedor.learn.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.belbedor.base.FragmentPagerAdapter;
import com.belbedor.learn.R;
import com.belbedor.learn.app.BaseViewBindFragment;
import com.belbedor.learn.databean.MessageEvent;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.ToastUtil;
import com.belbedor.learn.databean.utils.LargeDataViewModel;
import com.belbedor.learn.databinding.FragmentHomeBinding;
import com.belbedor.learn.http.api.HomeCateApi;
import com.belbedor.learn.http.api.TextDataApi;
import com.belbedor.learn.http.api.WordsVipApi;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.ui.activity.TabsActivity;
import com.belbedor.learn.ui.course.CourseGridFragment;
import com.belbedor.learn.ui.course.CourseListFragment;
import com.belbedor.learn.ui.purchased.PurchasedFragment;
import com.belbedor.learn.ui.word.bean.WordVipBean;
import com.belbedor.learn.ui.word.fragment.WordFragment;
import com.belbedor.learn.utils.MMKVUtils;
import com.tencent.mmkv.MMKV;

import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeNewFragment extends BaseViewBindFragment<TabsActivity, FragmentHomeBinding> {

    private FragmentHomeBinding mBinding;

    /**
     * Tab order is Recommend, Purchased, then the optional word tab at index 2, then the course
     * categories.
     */
    private FragmentPagerAdapter<Fragment> mTabPagerAdapter;

    /**
     * Read from the MMKV store "first" in initView before setTopViewParams, which sizes the
     * margins from it.
     */
    private boolean mAppPortrait = false; //APP竖向开关

    /**
     * Starts as the login state and is set by the login and logout events. setAddWord and
     * setRemoveWord also flip it each time they rebind, and setRemoveWord reads it to decide
     * whether to rebind.
     */
    private boolean isUserLogin = MMKVUtils.INSTANCE.isLogin();  //登录状态

    /**
     * Kept up to date by onPageSelected and reapplied with setCurrentItem after each rebind, so a
     * rebuilt pager returns to the page shown.
     */
    private int mPagePosition = 0; //当前页面标签

    public static HomeNewFragment newInstance() {
        return new HomeNewFragment();
    }

    @Override
    protected void initView() {
        mBinding = getMBinding();
        mTabPagerAdapter = new FragmentPagerAdapter<>(this);
        mAppPortrait = MMKV.mmkvWithID("first").getBoolean("appPortrait", false);
        setTopViewParams();
        mBinding.ivDrawerMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        //tab标签滑动事件
        mBinding.vpHomePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mPagePosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initData() {
        // Clearing first lets initData run again without duplicate tabs. The two fixed tabs take
        // indexes 0 and 1, which places the word tab right after them.
        mTabPagerAdapter.removeAllFragment();
        mTabPagerAdapter.addFragment(new RecommendFragment(), "推荐");
        mTabPagerAdapter.addFragment(PurchasedFragment.newInstance(0), "已购");
        getHomeCate();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Switches are fetched again on every resume, so a change on the server adds or removes
        // the word tab the next time the screen appears.
        getTextData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is only shown or hidden, onResume does not run, so this path refreshes
        // the switches instead.
        if (!hidden) {
            getTextData();
        }
    }

    /**
     * 设置状态栏布局参数
     */
    private void setTopViewParams() {
        // When the portrait flag is on, the tab bar gets dp_40 on both sides; otherwise it gets no
        // side margin.
        int leftMargin = (int) (mAppPortrait ? getResources().getDimension(R.dimen.dp_40) : 0);
        int statusHeight = ImmersionBar.getStatusBarHeight(this);
        // A reported status bar height of 0 falls back to dp_20 in portrait mode or dp_30
        // otherwise, used as the top margin.
        if (statusHeight == 0) {
            statusHeight = (int) (mAppPortrait ? getResources().getDimension(R.dimen.dp_20) : getResources().getDimension(R.dimen.dp_30));
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        layoutParams.setMargins(leftMargin, statusHeight, leftMargin, (int) getResources().getDimension(R.dimen.dp_10));
        mBinding.homeTabLayoutView.setLayoutParams(layoutParams);
    }

    /**
     * 课程分类数据
     */
    private void getHomeCate() {
        EasyHttp.post(this)
                .api(new HomeCateApi())
                .request(new HttpCallback<HttpData<List<HomeCateApi.Entity>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<HomeCateApi.Entity>> data) {
                        // A null or empty category list hides the drawer button and leaves the
                        // current tabs untouched.
                        if (data == null || !StringUtil.isListNotEmpty(data.getData())) {
                            mBinding.ivDrawerMenu.setVisibility(View.GONE);
                            return;
                        }
                        // Activity-scoped, so each entity stored under "course" + id outlives this
                        // fragment's view and is shared with other fragments of the same activity.
                        LargeDataViewModel viewModel = new ViewModelProvider(requireActivity()).get(LargeDataViewModel.class);
                        // A reload (after login) replaces the category tabs. Removing the page
                        // shown moves the pager, so the page the user is on is kept aside.
                        int page = mPagePosition;
                        // Walks backwards so a removal cannot shift an index not yet visited. Only
                        // course tabs go; Recommend, Purchased and any word tab stay.
                        for (int i = mTabPagerAdapter.getCount() - 1; i >= 0; i--) {
                            Fragment tab = mTabPagerAdapter.getItem(i);
                            if (tab instanceof CourseListFragment || tab instanceof CourseGridFragment) mTabPagerAdapter.removeFragment(tab);
                        }
                        mPagePosition = page;
                        for (int i = 0; i < data.getData().size(); i++) {
                            viewModel.setData("course" + data.getData().get(i).getId(), data.getData().get(i));
                            // A category becomes a list tab only when is_show_switch is 1 and its
                            // tag_list is non-empty. Example: switch 1 with no tags, or switch 0
                            // with tags, both give a grid tab.
                            if (data.getData().get(i).is_show_switch() == 1 && StringUtil.isListNotEmpty(data.getData().get(i).getTag_list())) {
                                mTabPagerAdapter.addFragment(CourseListFragment.newInstance(data.getData().get(i).getId()), data.getData().get(i).getVideo_cat_name());
                            } else {
                                mTabPagerAdapter.addFragment(CourseGridFragment.newInstance(data.getData().get(i).getId()), data.getData().get(i).getVideo_cat_name());
                            }
                        }
                        // The pager and the tab strip are rebound, as setAddWord does, so the
                        // category tabs show whichever reply comes first; the page shown stays.
                        mTabPagerAdapter.notifyDataSetChanged();
                        mBinding.vpHomePager.setAdapter(mTabPagerAdapter);
                        mBinding.homeTabLayout.setViewPager(mBinding.vpHomePager);
                        mBinding.vpHomePager.setCurrentItem(mPagePosition);
                        hideDialog();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // requireContext throws once the fragment is detached, so the toast is
                        // shown only while it is attached. A null exception falls back to the
                        // fixed message.
                        if (isAdded()) {
                            ToastUtil.show(requireContext(), e != null ? e.getMessage() : "数据请求异常，请重新获取");
                        }
                    }
                });
    }

    /**
     * 全局参数
     */
    private void getTextData() {
        EasyHttp.post(this)
                .api(new TextDataApi())
                .request(new HttpCallback<HttpData<TextDataApi.Entity>>(this) {
                    @Override
                    public void onStart(Call call) {
                        // The dialog stays up from the start of the request to its end, whether it
                        // succeeds or fails.
                        showDialog();
                    }

                    @Override
                    public void onEnd(Call call) {
                        hideDialog();
                    }
                    @Override
                    public void onSucceed(HttpData<TextDataApi.Entity> data) {
                        if (data == null || data.getData() == null) {
                            return;
                        }
                        //MMKV存储值
                        MMKVUtils.INSTANCE.put("showVipWord", data.getData().getNew_words_buy_switch());
                        MMKVUtils.INSTANCE.put("showWord", data.getData().getNew_words_switch());
                        MMKVUtils.INSTANCE.put("dlnaSwitch", data.getData().getTou_ping_switch());
                        MMKVUtils.INSTANCE.put("dlnaAppId", data.getData().getTouping_android_appid());
                        MMKVUtils.INSTANCE.put("dlnaSecret", data.getData().getTouping_android_secret());
                        //单词
                        if (data.getData().getNew_words_switch() == 1) {
                            //开启Vip
                            if (data.getData().getNew_words_buy_switch() == 1) {
                                if (MMKVUtils.INSTANCE.isLogin()) {
                                    getWordsVip();
                                } else {
                                    setRemoveWord();
                                }
                            } else {
                                setAddWord();
                            }
                        } else {
                            setRemoveWord();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    private void getWordsVip() {
        EasyHttp.post(this)
                .api(new WordsVipApi())
                .request(new HttpCallback<HttpData<WordVipBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<WordVipBean> data) {
                        // is_vip 1 adds the word tab and any other value removes it. A null body
                        // stores nothing and changes no tab.
                        if (data.getData() != null) {
                            //MMKV存储值
                            MMKVUtils.INSTANCE.put("wordVipStatus", data.getData().getIs_vip());
                            if (data.getData().getIs_vip() == 1) {
                                setAddWord();
                            } else {
                                setRemoveWord();
                            }
                        }
                    }

                    @Override
                    public void onStart(Call call) {

                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        hideDialog();
                    }
                });
    }

    private void setAddWord() {
        // Adds only when no WordFragment exists, so repeated calls just close the dialog. Index 2
        // places it after Recommend and Purchased.
        if (mTabPagerAdapter.getFragmentIndex(WordFragment.class) == -1) {
            mTabPagerAdapter.addFragment(WordFragment.newInstance(), "单词", 2);
            mTabPagerAdapter.notifyDataSetChanged();
            // Re-setting the adapter and rebinding the tab strip makes the strip show the new tab
            // count.
            mBinding.vpHomePager.setAdapter(mTabPagerAdapter);
            mBinding.homeTabLayout.setViewPager(mBinding.vpHomePager);
            isUserLogin = !isUserLogin;

            // An out-of-range saved page falls back to the first tab. Example: mPagePosition 6
            // with 6 tabs selects 0.
            if (mPagePosition < mTabPagerAdapter.getCount()) {
                mBinding.vpHomePager.setCurrentItem(mPagePosition);
            } else {
                mBinding.vpHomePager.setCurrentItem(0);
            }
        }
        hideDialog();
    }

    private void setRemoveWord() {
        int index = mTabPagerAdapter.getFragmentIndex(WordFragment.class);
        // When a word tab exists, it is removed and the pager rebound without calling
        // setCurrentItem.
        if (index != -1) {
            mTabPagerAdapter.removeFragment(mTabPagerAdapter.getItem(index));
            mTabPagerAdapter.notifyDataSetChanged();
            isUserLogin = !isUserLogin;
            mBinding.vpHomePager.setAdapter(mTabPagerAdapter);
            mBinding.homeTabLayout.setViewPager(mBinding.vpHomePager);
        } else {
            // With no word tab, the pager is bound only on the first call (no adapter yet) or
            // while the flag is true. Example: a first call with the flag false binds and sets it
            // true; the next call sees true, binds again and sets it false.
            if (mBinding.vpHomePager.getAdapter() == null || isUserLogin) {
                isUserLogin = !isUserLogin;
                mBinding.vpHomePager.setAdapter(mTabPagerAdapter);
                mBinding.homeTabLayout.setViewPager(mBinding.vpHomePager);
                if (mPagePosition < mTabPagerAdapter.getCount()) {
                    mBinding.vpHomePager.setCurrentItem(mPagePosition);
                } else {
                    mBinding.vpHomePager.setCurrentItem(0);
                }
            }
        }
        hideDialog();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check avoids a second register call, which EventBus rejects for an already
        // registered subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering only in onDestroy means events still arrive while the fragment is stopped
        // or hidden.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        // Message 4 reloads the categories, replacing the course tabs. Message 5 returns to the
        // first tab; mBinding may still be null if the event arrives before initView. The word tab
        // changes only through the next getTextData.
        switch (event.getMessage()) {
            // 登录后
            case 4:
                isUserLogin = true;
                getHomeCate();
                break;
            // 退出后
            case 5:
                isUserLogin = false;
                if (mBinding != null) {
                    mBinding.vpHomePager.setCurrentItem(0);
                }
                break;
        }
    }
}
