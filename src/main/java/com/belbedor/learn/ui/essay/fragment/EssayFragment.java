/*
 * Builds the essay home screen: a horizontal tab strip kept in step with a ViewPager of
 * `EssayListFragment` pages, one per category returned by `UserBookCateApi`. Tab selection moves
 * the pager, and page selection highlights and scrolls the tab. Categories load once in `initData`
 * for logged-in users, and after that only through pull-to-refresh when a load has failed. A VIP
 * banner is fetched on every `onResume` while logged in and hidden otherwise. Its size depends on
 * the stored `appPortrait` flag.
 */
package com.belbedor.learn.ui.essay.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.belbedor.base.FragmentPagerAdapter;
import com.belbedor.learn.R;
import com.belbedor.learn.app.BaseViewBindFragment;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databinding.EssayFragmentBinding;
import com.belbedor.learn.http.api.UserBookCateApi;
import com.belbedor.learn.http.api.WordsVipApi;
import com.belbedor.learn.http.glide.GlideApp;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.ui.activity.TabsActivity;
import com.belbedor.learn.ui.adapter.TabAdapter;
import com.belbedor.learn.ui.word.bean.WordVipBean;
import com.belbedor.learn.utils.MMKVUtils;
import com.belbedor.learn.utils.ScreenUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mmkv.MMKV;

import java.util.List;

import okhttp3.Call;

public class EssayFragment extends BaseViewBindFragment<TabsActivity, EssayFragmentBinding>
        implements TabAdapter.OnTabListener, ViewPager.OnPageChangeListener {

    private TabAdapter mTabAdapter;
    private FragmentPagerAdapter<Fragment> mPagerAdapter;
    private EssayFragmentBinding mBinding;
    /**
     * Never read or changed here.
     */
    private boolean isOpenVip = false;

    @Override
    protected void initView() {
        mBinding = getMBinding();
        // Builds the tab adapter from fixed text colors, background colors and 12-unit text sizes.
        // The next line then replaces the sizes with the `sp_12` dimension.
        mTabAdapter = new TabAdapter(getAttachActivity(), 1, false, false, R.color.color_00b7b6, R.color.color_333333,
                R.color.color_e5f9f9, R.color.transparent, R.color.transparent, R.color.transparent, R.color.transparent,
                12.0f, 12.0f);
        mTabAdapter.setTextSize(getResources().getDimension(R.dimen.sp_12), getResources().getDimension(R.dimen.sp_12));
        mPagerAdapter = new FragmentPagerAdapter<>(this);
        // Lazy mode is turned on before any pages are added.
        mPagerAdapter.setLazyMode(true);
        boolean isPortrait = MMKV.mmkvWithID("first").getBoolean("appPortrait", false);
        // The stored `appPortrait` flag picks both the side margin and the banner ratio.
        int sideMargin = (int) getResources().getDimension(isPortrait ? R.dimen.dp_50 : R.dimen.dp_15);
        // The banner height is taken from the screen width minus both margins. For example, a
        // 1080px screen with 45px margins gives a 990px width and a height of (int)(990 × 0.15) =
        // 148 when the flag is false, or (int)(990 × 0.07) = 69 when it is true.
        double width = ScreenUtil.getScreenWidth(getContext()) - sideMargin * 2.0;
        LinearLayout.LayoutParams bannerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (width * (isPortrait ? 0.07 : 0.15)));
        bannerParams.setMargins(sideMargin, (int) getResources().getDimension(R.dimen.dp_5), sideMargin, 0);
        mBinding.essayVipBanner.setLayoutParams(bannerParams);
        // The tab strip is padded with the same side margin as the banner, so the two line up.
        mBinding.rvEssayTab.setPadding(sideMargin, 0, sideMargin, 0);
        mBinding.rvEssayTab.setAdapter(mTabAdapter);
        mBinding.essayRefresh.setRefreshEnableWhenEmpty(false);
        mBinding.essayRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadCate();
            }
        });
        mBinding.vpEssayPager.addOnPageChangeListener(this);
        mTabAdapter.setOnTabListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the banner reflects a login, logout or VIP change made on
        // another screen.
        if (MMKVUtils.INSTANCE.isLogin()) {
            getEssayVip();
        } else {
            mBinding.essayVipBanner.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        if (MMKVUtils.INSTANCE.isLogin()) {
            loadCate();
        } else {
            // Logged-out users get the empty state and no category request.
            mBinding.essayRefresh.showEmpty("essay");
        }
    }

    private void loadCate() {
        // Tabs and pages are emptied before the request, so a refresh rebuilds both lists instead
        // of appending duplicates.
        mTabAdapter.clearData();
        mPagerAdapter.removeAllFragment();
        EasyHttp.post(this)
                .api(new UserBookCateApi())
                .request(new HttpCallback<HttpData<List<UserBookCateApi.Entity>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<UserBookCateApi.Entity>> data) {
                        hideDialog();
                        if (data.getData() == null || data.getData().isEmpty()) {
                            mBinding.essayRefresh.showEmpty("essay");
                            return;
                        }
                        // Tabs and pages are added in the same iteration, which keeps tab index
                        // equal to page index. The selection syncing below relies on this. Entries
                        // whose id is 44 get neither.
                        for (int i = 0; i < data.getData().size(); i++) {
                            if (data.getData().get(i).getId() != 44) {
                                mTabAdapter.addItem(data.getData().get(i).getVideo_cat_name());
                                // Each page gets the category id plus the whole entity as Gson
                                // JSON.
                                mPagerAdapter.addFragment(EssayListFragment.newInstance(data.getData().get(i).getId(), new Gson().toJson(data.getData().get(i))), data.getData().get(i).getVideo_cat_name());
                            }
                        }
                        mTabAdapter.notifyDataSetChanged();
                        // The adapter is set only after all pages are added, then the pager jumps
                        // to the first page.
                        mBinding.vpEssayPager.setAdapter(mPagerAdapter);
                        mBinding.vpEssayPager.setCurrentItem(0);
                        // Refresh is disabled after a successful load. It is re-enabled only in
                        // `onFail`, so pulling to retry is possible only after a failure.
                        mBinding.essayRefresh.setEnableRefresh(false);
                        mBinding.essayRefresh.showContent(true, "essay");
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        hideDialog();
                        mBinding.essayRefresh.setEnableRefresh(true);
                        mBinding.essayRefresh.showEmpty("essay");
                    }
                });
    }

    private void getEssayVip() {
        EasyHttp.post(this)
                .api(new WordsVipApi())
                .request(new HttpCallback<HttpData<WordVipBean>>(this) {
                    // Replaces `HttpCallback`'s start handling with an empty body for this banner
                    // request.
                    @Override
                    public void onStart(Call call) {
                    }

                    @Override
                    public void onSucceed(HttpData<WordVipBean> data) {
                        // A missing payload hides the banner, the same as being logged out.
                        if (data != null && data.getData() != null) {
                            setVipBanner(data.getData());
                            mBinding.essayVipBanner.setVisibility(View.VISIBLE);
                        } else {
                            mBinding.essayVipBanner.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        hideDialog();
                    }
                });
    }

    private void setVipBanner(WordVipBean bean) {
        GlideApp.with(mBinding.essayVipBannerImg)
                .load(StringUtil.getHttpImage(bean.getBanner_images()))
                .transform(new RoundedCorners(10))
                .into(mBinding.essayVipBannerImg);
        // `is_vip == 1` shows the "opened" badge. Any other value shows the open button instead,
        // so exactly one of the two is visible.
        mBinding.essayVipHaveOpen.setVisibility(bean.getIs_vip() == 1 ? View.VISIBLE : View.GONE);
        // The expiry text is set whatever the VIP state is.
        mBinding.essayVipEndTime.setText("有效：" + bean.getExpires_time());
        mBinding.essayVipOpenBtn.setVisibility(bean.getIs_vip() != 1 ? View.VISIBLE : View.GONE);
        mBinding.essayVipBannerImg.setVisibility(View.VISIBLE);
    }

    /**
     * {@link TabAdapter.OnTabListener}
     */
    @Override
    public boolean onTabSelected(RecyclerView recyclerView, int position) {
        // Tab position maps directly to page position because both lists are filled in the same
        // loop.
        mBinding.vpEssayPager.setCurrentItem(position);
        return true;
    }

    /**
     * {@link ViewPager.OnPageChangeListener}
     */
    @Override
    public void onPageSelected(int position) {
        // Highlights and scrolls the tab strip when the user swipes pages, so the strip matches
        // the pager in both directions.
        mTabAdapter.setSelectedPosition(position);
        mBinding.rvEssayTab.smoothScrollToPosition(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches both sync listeners, so neither side calls back into this fragment after it is
        // destroyed.
        mBinding.vpEssayPager.removeOnPageChangeListener(this);
        mTabAdapter.setOnTabListener(null);
    }
}
