/*
 * Shows one top-level course category as a banner, a tab pager of its subcategories and a
 * membership purchase button. The category entity comes through an activity-scoped
 * LargeDataViewModel under the key "course" plus the id argument; onAttach reads it once and then
 * clears that entry. initData fills the banner from the entity and requests the subcategory list,
 * which rebuilds the pager with one child fragment per subcategory. onResume refreshes membership
 * state for logged-in users, and that state decides whether the purchase button opens BuyActivity.
 * sortType records a tab index, which is applied right away when that tab exists and again
 * whenever the tabs are rebuilt.
 */
package com.belbedor.learn.ui.course;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.request.PostRequest;
import com.belbedor.base.BaseFragment;
import com.belbedor.base.manager.UiManager;
import com.belbedor.learn.R;
import com.belbedor.learn.app.AppActivity;
import com.belbedor.learn.app.BaseViewBindFragment;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.ToastUtil;
import com.belbedor.learn.databean.utils.LargeDataViewModel;
import com.belbedor.learn.databinding.PurchasedGridFragmentBinding;
import com.belbedor.learn.http.api.HomeCateApi;
import com.belbedor.learn.http.api.TwoCateApi;
import com.belbedor.learn.http.api.VipDataApi;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.ui.activity.BuyActivity;
import com.belbedor.learn.ui.adapter.BannerImageAdapter;
import com.belbedor.learn.ui.fragment.IndepthBookListFragment;
import com.belbedor.learn.utils.MMKVUtils;
import com.belbedor.learn.utils.ScreenUtil;
import com.belbedor.learn.widget.tablayout.adapter.TabPagerAdapter;
import com.tencent.mmkv.MMKV;
import com.youth.banner.indicator.RoundLinesIndicator;

import java.util.HashMap;
import java.util.List;

public class CourseGridFragment extends BaseViewBindFragment<AppActivity, PurchasedGridFragmentBinding> {
    /**
     * Read from the "id" argument; it forms the ViewModel key and is sent as video_cat_id when
     * requesting subcategories.
     */
    private int mLevelOneId;
    private PurchasedGridFragmentBinding mBinding;
    private HomeCateApi.Entity mCourseData;
    private TabPagerAdapter<BaseFragment<?>> mTabPagerAdapter;
    /**
     * Only getVipData changes this; while it is true, taps on openBtn do nothing.
     */
    private boolean isOpenVip = false;
    /**
     * Tab index to select after the pager is rebuilt; sortType updates it, and it starts at the
     * first tab.
     */
    private int mPageNum = 0;

    public static CourseGridFragment newInstance(int id) {
        CourseGridFragment fragment = new CourseGridFragment();
        Bundle bundle = new Bundle();
        // The "id" key must match the one read in onAttach.
        bundle.putInt("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getArguments() != null) {
            mLevelOneId = getArguments().getInt("id");
            // The store is scoped to the activity, so the entity must be stored under this key
            // before the fragment attaches; otherwise mCourseData stays null and the banner,
            // purchase and membership steps skip their work.
            LargeDataViewModel mViewModel = new ViewModelProvider(requireActivity()).get(LargeDataViewModel.class);
            mCourseData = (HomeCateApi.Entity) mViewModel.getData("course" + mLevelOneId);
            // The entry is cleared right after reading, so the fragment uses only its own
            // mCourseData reference from here on.
            mViewModel.clearData("course" + mLevelOneId);
        }
    }

    @Override
    protected void initView() {
        mBinding = getMBinding();
        MMKV mmkv = MMKV.mmkvWithID("first");
        boolean appPortrait = mmkv.getBoolean("appPortrait", false);
        // The MMKV store "first" holds an orientation flag that selects a wide or narrow side
        // margin for the banner and tab strip.
        int marginSize = (int) getResources().getDimension(appPortrait ? R.dimen.dp_50 : R.dimen.dp_14);
        double width = ScreenUtil.getScreenWidth(requireContext()) - (marginSize * 2);
        // The banner height is a fraction of the space left after both margins. For example, a
        // 1080 px screen with a 28 px margin gives 1024 × 0.15 = 153.6, cast to 153 px; with a 100
        // px margin the portrait branch gives 880 × 0.07 = 61.6, cast to 61 px.
        double height = width * (appPortrait ? 0.07 : 0.15);
        LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) height);
        mLayoutParams.setMargins(marginSize, 0, marginSize, 0);
        mBinding.courseBannerLay.setLayoutParams(mLayoutParams);
        mBinding.tabLayout.setPadding(marginSize, 0, marginSize, 0);
        mTabPagerAdapter = new TabPagerAdapter<>(this);
        mBinding.coursePager.setAdapter(mTabPagerAdapter);
        mBinding.openBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The purchase screen opens only when no membership is known and the category
                // entity is present.
                if (!isOpenVip) {
                    if (mCourseData != null) {
                        HashMap<String, Object> buyMap = new HashMap<>();
                        buyMap.put("cat_id", mCourseData.getId());
                        UiManager.switcher(getContext(), buyMap, BuyActivity.class);
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The banner is built from local data before the subcategory request, so it shows without
        // waiting for the network.
        setDataList();
        getCourseClassify();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the buttons reflect a purchase made in BuyActivity when the
        // user returns.
        if (MMKVUtils.INSTANCE.isLogin()) {
            if (mCourseData != null) {
                getVipData();
            }
        }
    }

    private void setDataList() {
        // Without an entity, both banner views keep their layout defaults.
        if (mCourseData == null) {
            return;
        }
        // An empty or missing image list shows a fixed error image in place of the carousel.
        if (StringUtil.isListNotEmpty(mCourseData.getBanner_images())) {
            BannerImageAdapter mAdapter = new BannerImageAdapter(requireContext(), mCourseData.getBanner_images());
            mBinding.topBanner.setAdapter(mAdapter);
            mBinding.topBanner.addBannerLifecycleObserver(this)
                    .setIntercept(false)
                    .isAutoLoop(true)
                    .setIndicator(new RoundLinesIndicator(requireContext())).start();
            mBinding.topBanner.setVisibility(View.VISIBLE);
            mBinding.courseBannerImage.setVisibility(View.GONE);
        } else {
            mBinding.topBanner.setVisibility(View.GONE);
            mBinding.courseBannerImage.setVisibility(View.VISIBLE);
            mBinding.courseBannerImage.setImageResource(R.drawable.image_error_ic);
        }
    }

    /**
     * 分类列表
     */
    private void getCourseClassify() {
        TwoCateApi mApi = new TwoCateApi();
        // Tag 0 together with the top-level id requests that category's subcategories.
        mApi.setTag_id(0);
        mApi.setVideo_cat_id(mLevelOneId);
        EasyHttp.post(this)
                .api(mApi)
                .request(new OnHttpListener<HttpData<List<HomeCateApi.Entity>>>() {
                    @Override
                    public void onSucceed(HttpData<List<HomeCateApi.Entity>> result) {
                        if (result != null) {
                            if (result.getData() != null) {
                                setFragmentView(result.getData());
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // If the exception is null, the toast shows a fixed fallback message
                        // instead of its text.
                        hideDialog();
                        ToastUtil.show(requireContext(), e != null ? e.getMessage() : "请求出错，请稍后重试");
                    }
                });
    }

    private void setFragmentView(List<HomeCateApi.Entity> mList) {
        // Existing tabs are cleared first, so repeated successful responses do not stack duplicate
        // tabs.
        mTabPagerAdapter.removeAllFragment();
        if (StringUtil.isListNotEmpty(mList)) {
            for (int i = 0; i < mList.size(); i++) {
                // Style 3 opens IndepthBookListFragment with only the subcategory id. Other styles
                // get both ids, and is_show_switch == 2 on the parent chooses the chapter list
                // over the book list.
                if (mList.get(i).getStyle() == 3) {
                    mTabPagerAdapter.addFragment(IndepthBookListFragment.newInstance(mList.get(i).getId()), mList.get(i).getVideo_cat_name());
                } else {
                    if (mCourseData != null && mCourseData.is_show_switch() == 2) {
                        //有课时 到课时页面
                        mTabPagerAdapter.addFragment(CourseChapterListFragment.newInstance(mLevelOneId, mList.get(i).getId()), mList.get(i).getVideo_cat_name());
                    } else {
                        //无课时 到视频列表
                        mTabPagerAdapter.addFragment(CourseBookListFragment.newInstance(mLevelOneId, mList.get(i).getId()), mList.get(i).getVideo_cat_name());
                    }
                }
            }
        }
        mTabPagerAdapter.notifyDataSetChanged();
        // The tab strip is rebound after the adapter changes so its titles match the new
        // fragments; the stored index is then reapplied.
        mBinding.tabLayout.setViewPager(mBinding.coursePager);
        mBinding.coursePager.setCurrentItem(mPageNum);
    }

    /**
     * 获取开通会员的数据
     */
    private void getVipData() {
        EasyHttp.post(this)
                .api(new VipDataApi().setData(1, mCourseData != null ? mCourseData.getId() : 0))
                .request(new OnHttpListener<HttpData<VipDataApi.Entity>>() {
                    @Override
                    public void onSucceed(HttpData<VipDataApi.Entity> result) {
                        if (result != null) {
                            if (result.getData() != null) {
                                if (StringUtil.isListNotEmpty(result.getData().getData_info())) {
                                    // Only the first data_info entry is read: 1 means a timed
                                    // membership with an optional expiry text, 2 means a permanent
                                    // one, and any other value means no membership.
                                    if (result.getData().getData_info().get(0).is_vip() == 1) {
                                        isOpenVip = true;
                                        mBinding.openVipEndTime.setText(StringUtil.isNullOrEmpty(result.getData().getData_info().get(0).getExpires_time()) ? "" : "有效:" + result.getData().getData_info().get(0).getExpires_time());
                                        mBinding.openBtn.setVisibility(View.GONE);
                                        mBinding.openHaveVipBtn.setVisibility(View.VISIBLE);
                                    } else if (result.getData().getData_info().get(0).is_vip() == 2) {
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
                                    // An empty data_info list hides both buttons, and isOpenVip
                                    // keeps its previous value.
                                    mBinding.openBtn.setVisibility(View.GONE);
                                    mBinding.openHaveVipBtn.setVisibility(View.GONE);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                    }
                });
    }

    /**
     * Can be called before the view exists; the index is stored in mPageNum either way.
     */
    public void sortType(int type) {
        mPageNum = type;
        if (mTabPagerAdapter != null)
            if (mTabPagerAdapter.getCount() > type) {
                mBinding.coursePager.setCurrentItem(type);
            }
    }
}
