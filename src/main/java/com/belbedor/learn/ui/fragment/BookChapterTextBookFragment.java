/*
 * Fragment hosted by VideoDetailsActivity that carries a chapter id, image and name through its
 * arguments Bundle. newInstance writes the three values and onAttach reads them back into fields.
 * initView stores the base-class binding, and initData does nothing.
 */
package com.belbedor.learn.ui.fragment;

import android.content.Context;
import android.os.Bundle;

import com.belbedor.learn.app.BaseViewBindFragment;
import com.belbedor.learn.databinding.BookChapterTextBookFragmentBinding;
import com.belbedor.learn.ui.activity.VideoDetailsActivity;

public class BookChapterTextBookFragment extends BaseViewBindFragment<VideoDetailsActivity, BookChapterTextBookFragmentBinding> {

    private int mChapterId;
    private String mChapterImage;
    private String mChapterName;

    private BookChapterTextBookFragmentBinding mBinding;

    /**
     * Use this factory so the values survive fragment recreation, because the system restores
     * arguments but not fields. The keys "book_chapter_i", "image" and "name" must match those
     * read in onAttach.
     */
    public static BookChapterTextBookFragment newInstance(int id, String image, String title) {
        BookChapterTextBookFragment fragment = new BookChapterTextBookFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("book_chapter_i", id);
        bundle.putString("image", image);
        bundle.putString("name", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Without arguments the fields keep their defaults: id 0 and null image and name.
        if (getArguments() != null) {
            mChapterId = getArguments().getInt("book_chapter_i");
            mChapterImage = getArguments().getString("image");
            mChapterName = getArguments().getString("name");
        }
    }

    @Override
    protected void initView() {
        mBinding = getMBinding();
    }

    @Override
    protected void initData() {

    }

}
