/*
 * Shows one purchased category: a banner image, an inner tab pager with one page per subcategory,
 * and a buy or VIP bar. The category entity is taken in onAttach from the activity-scoped
 * LargeDataViewModel, under the "exchange" plus id key that PurchasedFragment writes, and is
 * removed from the model right after reading. initData builds the banner and tabs from that
 * entity. Each onResume of a signed-in user re-fetches VIP status, which toggles the buttons and
 * sets isOpenVip, and isOpenVip gates the buy action.
 */
package com.belbedor.learn.ui.purchased;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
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
import com.belbedor.learn.databean.utils.LargeDataViewModel;
import com.belbedor.learn.databinding.PurchasedGridFragmentBinding;
import com.belbedor.learn.http.api.UserBookCateApi;
import com.belbedor.learn.http.api.VipDataApi;
import com.belbedor.learn.http.glide.GlideApp;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.ui.activity.BuyActivity;
import com.belbedor.learn.ui.fragment.IndepthBookListFragment;
import com.belbedor.learn.utils.MMKVUtils;
import com.belbedor.learn.utils.ScreenUtil;
import com.belbedor.learn.widget.tablayout.adapter.TabPagerAdapter;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;

public class PurchasedGridFragment extends BaseViewBindFragment<AppActivity, PurchasedGridFragmentBinding> {
    private PurchasedGridFragmentBinding mBinding;
    private TabPagerAdapter<BaseFragment<?>> mTabPagerAdapter;
    /**
     * Parent category id; it forms the view-model key and comes from the arguments.
     */
    private int mLevelOneId;
    /**
     * It is null when the view-model entry is missing, for example on a second attach after the
     * entry was cleared. In that case no banner, tabs or VIP request are produced.
     */
    private UserBookCateApi.Entity mCourseData;
    /**
     * Set only by getVipData: true for is_vip 1 or 2, false otherwise. While true, openBtn does
     * nothing.
     */
    private boolean isOpenVip = false;
    /**
     * Inner tab to select, set by sortType and applied at the end of setFragmentView.
     */
    private int mPageNum = 0;

    public static PurchasedGridFragment newInstance( int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("id",id);
        PurchasedGridFragment fragment = new PurchasedGridFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if(getArguments() != null) {
            mLevelOneId = getArguments().getInt("id");
            //获取上级页面传过来的数据
            ViewModelProvider viewModelProvider = new ViewModelProvider(requireActivity());
            LargeDataViewModel viewModel = viewModelProvider.get(LargeDataViewModel.class);
            mCourseData = (UserBookCateApi.Entity) viewModel.getData("exchange" + mLevelOneId);
            //手动清多一级界面缓存
            viewModel.clearData("exchange" + mLevelOneId);
        }

    }

    @Override
    protected void initView() {
        mBinding = getMBinding();
        boolean mAppPortrait = MMKV.mmkvWithID("first").getBoolean("appPortrait",false);
        //计算padding后的整个控件的大小
        int height = (int) (mAppPortrait
                ? getResources().getDimension(R.dimen.dp_50)
                : getResources().getDimension(R.dimen.dp_14));
        // The banner spans the screen minus both side margins. For example, a screen width of 1080
        // px with 40 px padding gives a width of 1000, so the banner height is
        // (int)(1000*0.15)=150 when not portrait and 70 when portrait.
        double width = ScreenUtil.getScreenWidth(requireContext()) - (height*2);
        LinearLayout.LayoutParams documentParam = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                mAppPortrait ? (int) (width*0.07) : (int)(width*0.15));
        documentParam.setMargins(height,0,height,0);
        mBinding.courseBannerLay.setLayoutParams(documentParam);
        mBinding.tabLayout.setPadding(height,0,height,0);
        mTabPagerAdapter = new TabPagerAdapter<>(this);
        mBinding.coursePager.setAdapter(mTabPagerAdapter);

        mBinding.openBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens BuyActivity with cat_id only when the user has no VIP for this category
                // and the entity exists.
                if(!isOpenVip && mCourseData != null) {
                    HashMap<String,Object> map = new HashMap<>();
                    map.put("cat_id",mCourseData.getId());
                    UiManager.switcher(getContext(),map, BuyActivity.class);
                }
            }
        });

    }

    @Override
    protected void initData() {
        setDataList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the bar reflects a purchase made elsewhere.
        if(MMKVUtils.INSTANCE.isLogin() && mCourseData != null) {
            getVipData();
        }
    }

    private void setDataList() {
        if(mCourseData == null) return;
        GlideApp.with(requireContext()).load(StringUtil.getHttpImage(mCourseData.getBanner_images())).into(mBinding.courseBannerImage);
        setFragmentView();
    }

    //设置fragment
    private void setFragmentView() {
        mTabPagerAdapter.removeAllFragment();
        // A child with style 3 gets an in-depth book list. Otherwise the parent's is_show_switch
        // picks the page for every child: 2 gives a chapter list, any other value gives a book
        // list.
        if(StringUtil.isListNotEmpty(mCourseData.getChildren())) {
            for (int j = 0; j  < mCourseData.getChildren().size(); j++) {
                if(mCourseData.getChildren().get(j).getStyle() == 3) {
                    mTabPagerAdapter.addFragment(IndepthBookListFragment.newInstance(
                                    mCourseData.getChildren().get(j).getId()),
                            mCourseData.getChildren().get(j).getVideo_cat_name());
                } else {
                    //is_show_switch 为2时显示章节列表，否则显示书籍列表
                    if (mCourseData.is_show_switch() == 2) {
                        mTabPagerAdapter.addFragment(PurchasedChapterListFragment.newInstance(
                                        mCourseData.getId(), mCourseData.getChildren().get(j).getId()),
                                mCourseData.getChildren().get(j).getVideo_cat_name());

                    } else
                        mTabPagerAdapter.addFragment(PurchasedBookListFragment.newInstance(mCourseData.getId(),
                                        mCourseData.getChildren().get(j).getId()),
                                mCourseData.getChildren().get(j).getVideo_cat_name());
                }
            }
        }
        // When there are no children, this still runs and leaves the pager empty.
        mTabPagerAdapter.notifyDataSetChanged();
        mBinding.tabLayout.setViewPager(mBinding.coursePager);
        mBinding.coursePager.setCurrentItem(mPageNum);
    }

    //获取vip详情信息
    private void getVipData() {
        PostRequest httpRequest = EasyHttp.post(this).api(new VipDataApi()
                .setData(1,mCourseData != null ? mCourseData.getId() : 0));
        httpRequest.request(new OnHttpListener<HttpData<VipDataApi.Entity>>() {
            @Override
            public void onSucceed(HttpData<VipDataApi.Entity> result) {
                if(result != null && result.getData() != null) {
                    // An empty data_info hides both buttons and leaves isOpenVip at its previous
                    // value.
                    if(!StringUtil.isListNotEmpty(result.getData().getData_info())) {
                        mBinding.openBtn.setVisibility(View.GONE);
                        mBinding.openHaveVipBtn.setVisibility(View.GONE);
                        return;
                    }
                    // Only the first data_info entry is examined.
                    if(result.getData().getData_info().get(0).is_vip() == 1) {
                        //有期限会员
                        isOpenVip = true;
                        // With an expiry time the text is "有效:" followed by the time; without one
                        // it is empty.
                        mBinding.openVipEndTime.setText(!StringUtil.isNullOrEmpty(result.getData().getData_info().get(0).getExpires_time())
                                ? "有效:"+result.getData().getData_info().get(0).getExpires_time() : "");
                        mBinding.openBtn.setVisibility(View.GONE);
                        mBinding.openHaveVipBtn.setVisibility(View.VISIBLE);

                    } else if(result.getData().getData_info().get(0).is_vip() == 2) {
                        //永久会员
                        isOpenVip = true;
                        mBinding.openVipEndTime.setText("永久有效");
                        mBinding.openBtn.setVisibility(View.GONE);
                        mBinding.openHaveVipBtn.setVisibility(View.VISIBLE);
                    }  else {
                        //未开通
                        isOpenVip = false;
                        mBinding.openBtn.setVisibility(View.VISIBLE);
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
     * The index is stored even when it is out of range, so a later setFragmentView applies it. The
     * pager moves right away only if the index is below the tab count; for example, with 3 tabs, 3
     * is stored but not applied.
     */
    public void sortType(int pageNum) {
        mPageNum = pageNum;
        if(mTabPagerAdapter != null && mTabPagerAdapter.getCount() > pageNum) mBinding.coursePager.setCurrentItem(pageNum);
    }

}
