/*
 * Shows one purchased category as a banner image over a tab strip and a ViewPager2 of child list
 * pages, and shows whether the user holds a VIP for it. The category entity is read in onAttach
 * from a LargeDataViewModel owned by the parent PurchasedFragment, under the key "exchange" plus
 * the level-one id. If nothing is stored there, mCourseData stays null and no banner, pages, VIP
 * request or buy action follow. initView sizes the layout and wires the pager, initData builds the
 * pages, and onResume asks for VIP status; mPageNum keeps the selected page across page rebuilds
 * and sortType calls.
 */
package com.belbedor.learn.ui.purchased.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.request.PostRequest;
import com.belbedor.base.manager.UiManager;
import com.belbedor.learn.R;
import com.belbedor.learn.app.AppActivity;
import com.belbedor.learn.app.BaseViewBindFragment;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.utils.LargeDataViewModel;
import com.belbedor.learn.databinding.PurchasedGridFragmentBinding;
import com.belbedor.learn.http.api.UserBookCateApi;
import com.belbedor.learn.http.api.VipDataApi;
import com.belbedor.learn.http.glide.GlideApp;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.ui.activity.BuyActivity;
import com.belbedor.learn.ui.fragment.IndepthBookListFragment;
import com.belbedor.learn.ui.purchased.adapter.PurchasedGridPager2Adapter;
import com.belbedor.learn.utils.MMKVUtils;
import com.belbedor.learn.utils.ScreenUtil;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;

/**
 * 我的购买--宫格  二级界面
 */
public class PurchasedGridFragment extends BaseViewBindFragment<AppActivity, PurchasedGridFragmentBinding> {

    /**
     * Set from getMBinding in initView; the refresh helpers check it for null because they can run
     * before that.
     */
    private PurchasedGridFragmentBinding mBinding;
    private PurchasedGridPager2Adapter mTabPagerAdapter;
    private UserBookCateApi.Entity mCourseData;
    /**
     * Changed only by getVipData; while true, tapping the buy button does nothing.
     */
    private boolean isOpenVip = false;
    /**
     * Passed on to every child page; style-3 children get a page only when it is 0.
     */
    private int mJumpType;
    private int mLevelOneId;
    /**
     * Written by the page callback and by sortType, then clamped into range in setFragmentView.
     */
    private int mPageNum = 0;
    private LargeDataViewModel mViewModel;
    /**
     * Registered in initView and unregistered in onDestroyView, pairing each view's pager with
     * exactly one registration.
     */
    private final ViewPager2.OnPageChangeCallback mPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            mPageNum = position;
        }
    };

    /**
     * The two ints are read back in onAttach under the same "id" and "type" keys; level_one_id
     * also forms the view model key.
     */
    public static PurchasedGridFragment newInstance(int level_one_id, int type) {
        PurchasedGridFragment fragment = new PurchasedGridFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", level_one_id);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (getArguments() != null) {
            mJumpType = getArguments().getInt("type");
            mLevelOneId = getArguments().getInt("id");
            if (getParentFragment() instanceof PurchasedFragment) {
                // Using the parent as owner returns the parent's own LargeDataViewModel instance,
                // so the entity is shared rather than passed through the bundle.
                mViewModel = new ViewModelProvider((PurchasedFragment) getParentFragment()).get(LargeDataViewModel.class);
                // The cast throws ClassCastException if something other than a
                // UserBookCateApi.Entity was stored under this key.
                mCourseData = (UserBookCateApi.Entity) mViewModel.getData("exchange" + mLevelOneId);
            }
        }
    }

    @Override
    protected void initView() {
        mBinding = getMBinding();
        // Read from the MMKV store "first"; a missing value counts as false and takes the else
        // branch.
        boolean isAppPortrait = MMKV.mmkvWithID("first").getBoolean("appPortrait", false);
        int padding;
        LinearLayout.LayoutParams layoutParams;
        if (isAppPortrait) {
            padding = (int) getResources().getDimension(R.dimen.dp_50);
            // Banner height is a fraction of the screen width minus both side paddings: with a
            // 1080px screen and dp_50 at 150px, (1080 - 300) * 0.07 = 54.6, cast to 54px.
            layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) ((ScreenUtil.getScreenWidth(requireContext()) - padding * 2) * 0.07));
        } else {
            padding = (int) getResources().getDimension(R.dimen.dp_14);
            // Narrower padding and a larger factor: with 2000px width and 42px padding, (2000 -
            // 84) * 0.15 = 287.4, giving 287px.
            layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) ((ScreenUtil.getScreenWidth(requireContext()) - padding * 2) * 0.15));
        }
        layoutParams.setMargins(padding, 0, padding, 0);
        mBinding.courseBannerLay.setLayoutParams(layoutParams);
        mBinding.tabLayout.setPadding(padding, 0, padding, 0);

        mTabPagerAdapter = new PurchasedGridPager2Adapter(this);
        mBinding.coursePager.setAdapter(mTabPagerAdapter);
        mBinding.coursePager.registerOnPageChangeCallback(mPageChangeCallback);
        // The adapter is still empty here; setFragmentView calls both helpers again once the pages
        // exist.
        refreshGridTabLayout();
        refreshGridPagerCache();
        mBinding.openBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens BuyActivity with the category id as cat_id, but only while no VIP is known
                // and the entity is present.
                if (!isOpenVip && mCourseData != null) {
                    HashMap<String, Object> paramsMap = new HashMap<>();
                    paramsMap.put("cat_id", mCourseData.getId());
                    UiManager.switcher(getContext(), paramsMap, BuyActivity.class);
                }
            }
        });
    }

    @Override
    protected void initData() {
        setDataList();
    }

    @Override
    protected void onFragmentResume(boolean first) {
        super.onFragmentResume(first);
        // Rebinding on each resume keeps the tab strip matched to the pager's current pages.
        refreshGridTabLayout();
    }

    @Override
    public void onResume() {
        super.onResume();
        // VIP status is fetched again on every resume, so the buttons reflect any change made
        // while this screen was hidden.
        if (MMKVUtils.INSTANCE.isLogin() && mCourseData != null) {
            getVipData();
        }
    }

    private void setDataList() {
        // Without an entity, both the banner and the pager stay empty.
        if (mCourseData == null) return;
        GlideApp.with(requireContext()).load(StringUtil.getHttpImage(mCourseData.getBanner_images())).into(mBinding.courseBannerImage);
        setFragmentView();
    }

    private void setFragmentView() {
        // Pages are cleared first so that repeated calls do not stack duplicate tabs.
        mTabPagerAdapter.removeAllFragment();
        if (StringUtil.isListNotEmpty(mCourseData.getChildren())) {
            for (int i = 0; i < mCourseData.getChildren().size(); i++) {
                // Style-3 children become IndepthBookListFragment pages only when mJumpType is 0,
                // so the tab count can be smaller than the number of children.
                if (mCourseData.getChildren().get(i).getStyle() == 3) {
                    if (mJumpType == 0) {
                        mTabPagerAdapter.addFragment(IndepthBookListFragment.newInstance(mCourseData.getChildren().get(i).getId()), mCourseData.getChildren().get(i).getVideo_cat_name());
                    }
                } else {
                    // For other styles, is_show_switch equal to 2 picks the chapter list and any
                    // other value picks the book list; both receive the category id, child id and
                    // jump type.
                    if (mCourseData.is_show_switch() == 2) {
                        mTabPagerAdapter.addFragment(PurchasedChapterListFragment.newInstance(mCourseData.getId(), mCourseData.getChildren().get(i).getId(), mJumpType), mCourseData.getChildren().get(i).getVideo_cat_name());
                    } else {
                        mTabPagerAdapter.addFragment(PurchasedBookListFragment.newInstance(mCourseData.getId(), mCourseData.getChildren().get(i).getId(), mJumpType), mCourseData.getChildren().get(i).getVideo_cat_name());
                    }
                }
            }
        }
        refreshGridTabLayout();
        refreshGridPagerCache();
        if (mTabPagerAdapter.getCount() > 0) {
            // Clamps the stored index into range: with 3 pages, an mPageNum of 5 becomes 2 and a
            // negative value becomes 0.
            int targetPosition = Math.min(Math.max(0, mPageNum), mTabPagerAdapter.getCount() - 1);
            mBinding.coursePager.setCurrentItem(targetPosition, false);
            if (targetPosition != mPageNum) mPageNum = targetPosition;
        }
    }

    private void getVipData() {
        // Sends type 1 with the category id (0 if there is no entity); only the first data_info
        // entry is read, and on failure the buttons are left as they are.
        EasyHttp.post(this).api(new VipDataApi().setData(1, mCourseData != null ? mCourseData.getId() : 0)).request(new OnHttpListener<HttpData<VipDataApi.Entity>>() {

            @Override
            public void onSucceed(HttpData<VipDataApi.Entity> entity) {
                if (entity != null && entity.getData() != null) {
                    if (StringUtil.isListNotEmpty(entity.getData().getData_info())) {
                        // An is_vip of 1 shows the expiry text prefixed with "有效:", 2 shows
                        // permanent validity, and any other value shows the buy button again.
                        if (entity.getData().getData_info().get(0).is_vip() == 1) {
                            isOpenVip = true;
                            mBinding.openVipEndTime.setText(!StringUtil.isNullOrEmpty(entity.getData().getData_info().get(0).getExpires_time()) ? "有效:" + entity.getData().getData_info().get(0).getExpires_time() : "");
                            mBinding.openBtn.setVisibility(View.GONE);
                            mBinding.openHaveVipBtn.setVisibility(View.VISIBLE);

                        } else if (entity.getData().getData_info().get(0).is_vip() == 2) {
                            isOpenVip = true;
                            mBinding.openVipEndTime.setText("永久有效");
                            mBinding.openBtn.setVisibility(View.GONE);
                            mBinding.openHaveVipBtn.setVisibility(View.VISIBLE);
                        } else {
                            isOpenVip = false;
                            mBinding.openBtn.setVisibility(View.VISIBLE);
                            mBinding.openHaveVipBtn.setVisibility(View.GONE);
                        }
                    } else {
                        // An empty data_info hides both buttons and leaves isOpenVip unchanged.
                        mBinding.openBtn.setVisibility(View.GONE);
                        mBinding.openHaveVipBtn.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFail(Exception e) {

            }
        });
    }


    /**
     * The index is always stored, but it is applied now only if the pager already has more pages
     * than it; otherwise the next setFragmentView applies it, clamped.
     */
    public void sortType(int type) {
        mPageNum = type;
        if (mTabPagerAdapter != null && mTabPagerAdapter.getCount() > type) {
            mBinding.coursePager.setCurrentItem(type, false);
        }
    }


    private void refreshGridTabLayout() {
        if (mBinding == null || mBinding.coursePager.getAdapter() == null) {
            return;
        }
        mBinding.tabLayout.setViewPager(mBinding.coursePager);
    }

    private void refreshGridPagerCache() {
        if (mBinding == null) {
            return;
        }
        int pageCount = mTabPagerAdapter == null ? 0 : mTabPagerAdapter.getCount();
        // Keeps every page alive; with no pages it uses 1, because ViewPager2 rejects 0.
        mBinding.coursePager.setOffscreenPageLimit(Math.max(1, pageCount));
    }

    @Override
    public void onDestroyView() {
        if (mBinding != null) {
            mBinding.coursePager.unregisterOnPageChangeCallback(mPageChangeCallback);
        }
        super.onDestroyView();
        // The shared entity is dropped only when this fragment is removed or its activity is
        // finishing, so a view that is merely recreated can still use it.
        if (mViewModel != null && (isRemoving() || requireActivity().isFinishing())) {
            mViewModel.clearData("exchange" + mLevelOneId);
        }
    }
}
