/*
 * Supplies a ViewPager2 with one WordDetailsCardFragment per WordsBean held in an internal list.
 * Bean ids double as item ids, and containsItem searches the list for them, which lets
 * FragmentStateAdapter keep or discard saved fragments as the list changes. setItems replaces the
 * whole list. appendItems and prependItems insert a range, and they return early on input that
 * StringUtil.isListNotEmpty rejects.
 */
package com.belbedor.learn.ui.word.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.ui.word.bean.WordsBean;
import com.belbedor.learn.ui.word.fragment.WordDetailsCardFragment;

import java.util.ArrayList;
import java.util.List;

public class WordDetailsCardPager2Adapter extends FragmentStateAdapter {

    private final List<WordsBean> mItems = new ArrayList<>();


    public WordDetailsCardPager2Adapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public Fragment createFragment(int position) {
        WordsBean bean = mItems.get(position);
        // A zero new_words_id is overwritten with the bean's own id. This changes the bean held in
        // the list, which is the same object the caller passed in.
        if (bean.getNew_words_id() == 0) {
            bean.setNew_words_id(bean.getId());
        }

        return WordDetailsCardFragment.newInstance(bean.getId(), bean.getWords(), bean.getWordSymbolEn(), bean.getAll_wordBookTranslate(), bean.getImage());
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public long getItemId(int position) {
        // FragmentStateAdapter keys its fragments by this value, so ids must be unique within the
        // list.
        return mItems.get(position).getId();
    }

    @Override
    public boolean containsItem(long itemId) {
        for (int i = 0; i < mItems.size(); i++) {
            if (mItems.get(i).getId() == itemId) {
                return true;
            }
        }
        return false;
    }

    public void setItems(List<WordsBean> mBeanList) {
        mItems.clear();
        mItems.addAll(mBeanList);
        notifyDataSetChanged();
    }

    public void appendItems(List<WordsBean> mBeanList) {
        if (!StringUtil.isListNotEmpty(mBeanList)) {
            return;
        }
        // The count is read before adding, so it marks the first new position: with 5 items and 3
        // appended, the inserted range is positions 5 to 7.
        int preItemCount = getItemCount();
        mItems.addAll(mBeanList);
        notifyItemRangeInserted(preItemCount, mBeanList.size());
    }

    public void prependItems(List<WordsBean> mBeanList) {
        if (!StringUtil.isListNotEmpty(mBeanList)) {
            return;
        }
        // Existing items shift up by the inserted count, and their unchanged ids let the pager
        // keep their fragments.
        mItems.addAll(0,mBeanList);

        notifyItemRangeInserted(0, mBeanList.size());
    }

}
