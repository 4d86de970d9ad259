/*
 * Builds the word-library screen from the top-level categories that WordCatListApi returns. Each
 * category becomes a tab label plus a pager page, a WordStackListFragment for that category's id.
 * Tab taps move the pager and page changes highlight and scroll the tabs, so both stay on the same
 * index. Tabs, pages and the category list are cleared before each request and filled only by a
 * non-empty success.
 */
package com.belbedor.learn.ui.word.fragment;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.belbedor.base.FragmentPagerAdapter;
import com.belbedor.learn.R;
import com.belbedor.learn.app.AppActivity;
import com.belbedor.learn.app.BaseViewBindFragment;
import com.belbedor.learn.databinding.WordStackFragmentBinding;
import com.belbedor.learn.http.api.WordCatListApi;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.ui.adapter.TabAdapter;
import com.belbedor.learn.ui.word.bean.WordClassifyBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * desc   : 词库
 */
public class WordStackFragment extends BaseViewBindFragment<AppActivity, WordStackFragmentBinding> {
    private WordStackFragmentBinding mBinding;

    private TabAdapter mTabAdapter;
    private FragmentPagerAdapter mPagerAdapter;

    private List<WordClassifyBean> mTabList = new ArrayList<>();

    public WordStackFragment() {
    }


    @Override
    protected void initView() {
        mBinding = getMBinding();

        mTabAdapter = new TabAdapter(requireContext(),
                1,
                false,
                false,
                R.color.color_00D78E,
                R.color.color_333333,
                R.color.color_DBFFF0,
                R.color.transparent,
                R.color.transparent,
                R.color.transparent,
                R.color.transparent,
                13f,
                13f,
                10, 10, 4, 4,
                40f);
        mTabAdapter.setTextSize(requireContext().getResources().getDimension(R.dimen.sp_13),
                requireContext().getResources().getDimension(R.dimen.sp_13));
        mBinding.wordClassifyTabRv.setAdapter(mTabAdapter);

        mPagerAdapter = new FragmentPagerAdapter<>(this);
        mPagerAdapter.setLazyMode(true);

        // A tap only moves the pager; onPageSelected then moves the tab highlight, so taps and
        // swipes share one path.
        mTabAdapter.setOnTabListener(new TabAdapter.OnTabListener() {
            @Override
            public boolean onTabSelected(RecyclerView recyclerView, int position) {
                mBinding.wordClassifyPager.setCurrentItem(position);
                return true;
            }
        });

        mBinding.wordClassifyPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Scrolling the tab list brings a tab into view when a swipe selects one that is
                // off screen.
                mTabAdapter.setSelectedPosition(position);
                mBinding.wordClassifyTabRv.scrollToPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initData() {
        getOneCatList();

    }

    private void getOneCatList() {
        // Everything is emptied before the request, so a failed or empty response leaves no tabs
        // and no pages.
        mTabAdapter.clearData();
        mPagerAdapter.removeAllFragment();
        mTabList.clear();
        EasyHttp.post(this)
                .api(new WordCatListApi())
                .request(new HttpCallback<HttpData<List<WordClassifyBean>>>(this) {
                    @Override
                    public void onStart(Call call) {
                        // The loading dialog shown here is hidden on success, with or without
                        // data, and on failure.
                        showDialog();
                    }

                    @Override
                    public void onSucceed(HttpData<List<WordClassifyBean>> data) {
                        if (data != null && data.getData() != null && data.getData().size() > 0) {
                            mTabList.addAll(data.getData());
                            setTabViewData();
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

    private void setTabViewData() {
        // Tabs and pages are added in the same loop and order, so tab index i and page i name the
        // same category.
        for (int i = 0; i < mTabList.size(); i++) {
            mTabAdapter.addItem(mTabList.get(i).getCat_name());
            mPagerAdapter.addFragment(WordStackListFragment.newInstance(mTabList.get(i).getId()), mTabList.get(i).getCat_name());
        }
        mTabAdapter.notifyDataSetChanged();
        // The pager adapter is attached only after all pages have been added.
        mBinding.wordClassifyPager.setAdapter(mPagerAdapter);
    }
}
