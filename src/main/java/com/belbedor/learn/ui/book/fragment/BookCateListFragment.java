/*
 * Shows a book's chapters in a tabbed pager: an "全部" tab followed by one tab per category.
 * onAttach reads the book id, plan, sort, jump and study types and the image from the arguments.
 * It also copies the category list kept in the activity's LargeDataViewModel under "bookCate" plus
 * the book id. initView then builds one BookChapterListFragment per tab from those fields, so the
 * arguments must be set through newInstance before the fragment attaches. setSortType forwards
 * sort changes to the visible tab, and onDestroyView drops the shared list entry.
 */
package com.belbedor.learn.ui.book.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.belbedor.base.BaseFragment;
import com.belbedor.learn.app.BaseViewBindFragment;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.utils.LargeDataViewModel;
import com.belbedor.learn.databinding.BookCateListFragmentBinding;
import com.belbedor.learn.http.api.CourseDetailApi;
import com.belbedor.learn.ui.book.BookDetailsActivity;
import com.belbedor.learn.widget.tablayout.adapter.TabStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BookCateListFragment extends BaseViewBindFragment<BookDetailsActivity, BookCateListFragmentBinding> {
    private BookCateListFragmentBinding mBinding;
    private List<CourseDetailApi.CateEntity> mList = new ArrayList<>();
    private long mBookId;
    private int mSortType = 0;
    private String mBookImage;
    private int jumpType;
    private int studyType;
    private TabStatePagerAdapter<BaseFragment<?>> mTabPagerAdapter;
    private int mPlanType;

    /**
     * The bundle keys written here must match the ones onAttach reads back.
     */
    public static BookCateListFragment newInstance(long bookId, int planType, int sortType, int jumpType, int studyType, String bookImage) {
        BookCateListFragment fragment = new BookCateListFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("id", bookId);
        bundle.putInt("planType", planType);
        bundle.putInt("sort", sortType);
        bundle.putInt("type", jumpType);
        bundle.putInt("study", studyType);
        bundle.putString("bookImage", bookImage);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        mBinding = getMBinding();
        mTabPagerAdapter = new TabStatePagerAdapter<BaseFragment<?>>(this);
        // The first tab is always present and passes category id 0. The category tabs follow in
        // list order and pass each entry's own id and name.
        mTabPagerAdapter.addFragment(BookChapterListFragment.newInstance(mBookId, 0, mSortType, jumpType, studyType, mPlanType, mBookImage), "全部");
        if (StringUtil.isListNotEmpty(mList)) {
            for (int i = 0; i < mList.size(); i++) {
                mTabPagerAdapter.addFragment(BookChapterListFragment.newInstance(mBookId, mList.get(i).getId(), mSortType, jumpType, studyType, mPlanType,mBookImage), mList.get(i).getCat_name());
            }
            // With no categories there is only the single tab, so the tab bar is hidden.
            mBinding.tabLayout.setVisibility(View.VISIBLE);
        } else {
            mBinding.tabLayout.setVisibility(View.GONE);
        }

        //设置适配器
        mBinding.vpPager.setAdapter(mTabPagerAdapter);
        //绑定viewpager
        mBinding.tabLayout.setViewPager(mBinding.vpPager);
        //缓存全部fragment
        mBinding.vpPager.setOffscreenPageLimit(mTabPagerAdapter.getCount());

    }


    @Override
    protected void initData() {

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getArguments() != null) {
            // The list is cleared before the copy so that attaching again does not duplicate
            // categories.
            mList.clear();
            mBookId = getArguments().getLong("id");
            mPlanType = getArguments().getInt("planType", 0);
            mSortType = getArguments().getInt("sort");
            jumpType = getArguments().getInt("type");
            studyType = getArguments().getInt("study");
            mBookImage = getArguments().getString("bookImage");
            // The stored object is cast to a category list without a check. The key combines a
            // prefix with the id, so book 42 reads "bookCate42".
            List<CourseDetailApi.CateEntity> list = (List<CourseDetailApi.CateEntity>) new ViewModelProvider(requireActivity()).get(LargeDataViewModel.class).getData("bookCate" + mBookId);
            if (StringUtil.isListNotEmpty(list)) {
                mList.addAll(list);

            }
        }
    }

    /**
     * Returns early when the value is unchanged. Before initView runs the adapter is null, so only
     * the field is updated, and the tabs created later take it from mSortType. Afterwards, only
     * the currently shown tab's fragment receives the new value here.
     */
    public void setSortType(int sortType) {
        if (mSortType == sortType) return;
        mSortType = sortType;
        if (mTabPagerAdapter == null) return;

        if (mTabPagerAdapter.getShowFragment() != null) {
            ((BookChapterListFragment) mTabPagerAdapter.getShowFragment()).setSortType(mSortType);
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the shared entry under the same key read in onAttach. mList keeps the elements
        // it copied, so a rebuilt view can still create the category tabs.
        new ViewModelProvider(requireActivity()).get(LargeDataViewModel.class).clearData("bookCate" + mBookId);
    }
}
