/*
 * Shows a book's detail images as a vertical list that does not refresh or page. initData reads a
 * comma-separated string from the activity-scoped LargeDataViewModel under "bookImage" plus the
 * book id, splits it into mList, which the adapter also holds, and then removes that entry.
 */
package com.belbedor.learn.ui.book.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.belbedor.learn.app.BaseViewBindFragment;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.utils.LargeDataViewModel;
import com.belbedor.learn.databinding.PurchasedBookListFragmentBinding;
import com.belbedor.learn.ui.book.BookDetailsActivity;
import com.belbedor.learn.ui.book.adapter.BookImageListAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BookImageListFragment extends BaseViewBindFragment<BookDetailsActivity, PurchasedBookListFragmentBinding> {

    private PurchasedBookListFragmentBinding mBinding;
    private BookImageListAdapter mBookImageListAdapter;
    private long mBookId;
    /**
     * The adapter holds this same list, so initData fills it in place and then notifies the
     * adapter.
     */
    private List<String> mList = new ArrayList<>();


    public static BookImageListFragment newInstance(long id) {
        BookImageListFragment fragment = new BookImageListFragment();
        Bundle args = new Bundle();
        args.putLong("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (getArguments() != null) {
            mBookId = getArguments().getLong("id");
        }
    }

    @Override
    protected void initView() {
        mBinding = getMBinding();
        if (mBinding == null) {
            mBinding = getMBinding();
        }
        // Both gestures are off because the images come from a single in-memory value, not from
        // paged requests.
        mBinding.refreshLayout.setEnableLoadMore(false);
        mBinding.refreshLayout.setEnableRefresh(false);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        mBookImageListAdapter = new BookImageListAdapter(requireContext(), mList);
        mBinding.recyclerView.setAdapter(mBookImageListAdapter);
    }

    @Override
    protected void initData() {
        mList.clear();
        // The view model is scoped to the hosting activity, so the image string must be stored
        // there before this runs.
        LargeDataViewModel viewModel = new ViewModelProvider(requireActivity()).get(LargeDataViewModel.class);
        String detailsImage = (String) viewModel.getData("bookImage" + mBookId);
        if (!StringUtil.isNullOrEmpty(detailsImage)) {
            // For example, "a.jpg,b.jpg" gives two entries; an empty piece between two commas is
            // kept, while trailing empty pieces are dropped by split.
            List<String> list = Arrays.asList(detailsImage.split(","));
            if (StringUtil.isListNotEmpty(list)) {
                mList.addAll(list);
            }
        }
        mBookImageListAdapter.notifyDataSetChanged();
        // The entry is removed after use, so running initData again for the same book finds
        // nothing and shows an empty list.
        viewModel.clearData("bookImage" + mBookId);
    }
}
