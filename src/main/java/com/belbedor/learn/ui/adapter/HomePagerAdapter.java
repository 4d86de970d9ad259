/*
 * Feeds a ViewPager a fixed list of fragments with matching tab titles, and resumes only the
 * currently shown page. clear removes every fragment the pager has added to a container in one
 * immediate transaction, using the same tag scheme FragmentPagerAdapter uses when it adds pages.
 */
package com.belbedor.learn.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class HomePagerAdapter extends FragmentPagerAdapter {

    private Context mContext;
    private FragmentManager mFragmentManager;
    private FragmentTransaction mCurTransaction;

    /**
     * Indexed together with the titles, so the title list must be at least as long.
     */
    private List<Fragment> mFragmentList;
    private List<String> mClassify;

    public HomePagerAdapter(Context context, FragmentManager fm, List<Fragment> fragmentList, List<String> classify) {
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

        mFragmentManager = fm;

        mContext = context;
        mFragmentList = fragmentList;
        mClassify = classify;
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mClassify.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Delegates unchanged to FragmentPagerAdapter.
        return super.instantiateItem(container, position);
    }

    /**
     * 移除该容器中已添加的所有Fragment
     */
    public void clear(ViewGroup container) {
        // 开启事务
        if (mCurTransaction == null) {
            // Reuses a pending transaction if one exists; otherwise it starts one.
            mCurTransaction =  mFragmentManager.beginTransaction();
        }

        // 删除position位置的Fragment
        for (int index = 0; index < mFragmentList.size(); index++) {
            // The default getItemId returns the index, so the tag matches the page's tag.
            final long itemId = getItemId(index);
            // Do we already have this fragment?
            String name = makeFragmentName(container.getId(), itemId);
            // Pages never instantiated have no fragment under their tag and are skipped.
            Fragment fragment = mFragmentManager.findFragmentByTag(name);
            if (fragment != null) {
                mCurTransaction.remove(fragment);
            }
        }
        // 提交事务，并立即执行
        mCurTransaction.commitNowAllowingStateLoss();
        // Cleared after the immediate commit, so the next clear starts a fresh transaction.
        mCurTransaction = null;

    }

    /**
     * Builds the "android:switcher:<viewId>:<id>" tag under which FragmentPagerAdapter registers
     * each page.
     */
    private static String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

}
