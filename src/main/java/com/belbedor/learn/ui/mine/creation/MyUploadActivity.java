/*
 * Shows the user's uploads in a swipeable pager, with an optional second tab, and lets the user
 * enter a delete or share edit mode. initView builds the adapter with the upload list as page 0
 * and wires every button. The second (storage) tab is only added or removed in setTabTwoFragment,
 * and this class attaches the adapter to the pager only there. That method runs after each server
 * switch request made in onResume, whether it succeeds or fails. The isEditDel and isEditShare
 * flags are shared by all handlers; setDataEditView turns them into pager and tab locking, and
 * they are passed to whichever fragment is showing.
 */
package com.belbedor.learn.ui.mine.creation;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.belbedor.base.manager.UiManager;
import com.belbedor.learn.app.BaseViewBindActivity;
import com.belbedor.learn.databean.MessageEvent;
import com.belbedor.learn.databean.OnTabSelectListener;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.ToastUtil;
import com.belbedor.learn.databinding.MyUploadActivityBinding;
import com.belbedor.learn.http.AppSwitchApi;
import com.belbedor.learn.http.api.TextDataApi;
import com.belbedor.learn.http.api.UserBookVipApi;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.ui.mine.creation.fragment.MyStorageListFragment;
import com.belbedor.learn.ui.mine.creation.fragment.MyUploadListFragment;
import com.belbedor.learn.ui.word.bean.WordVipBean;
import com.belbedor.learn.widget.MyViewPager;
import com.belbedor.learn.widget.tablayout.adapter.TabStatePagerAdapter;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的上传
 */
public class MyUploadActivity extends BaseViewBindActivity<MyUploadActivityBinding> {

    /**
     * Holds the page fragments; getShowFragment is used to reach the fragment on screen so edit
     * flags can be passed to it.
     */
    private TabStatePagerAdapter<Fragment> mTabPagerAdapter;
    /**
     * The click handlers refuse to turn one mode on while the other is on, so at most one of these
     * is true at a time.
     */
    private boolean isEditDel = false, isEditShare = false; //是否处在删除/分享编辑状态
    /**
     * jumpType is the page to open on, mPagePosition tracks the selected page, and mShareSwitch is
     * 1 only when the server enables sharing.
     */
    private int jumpType, mPagePosition = 0, mShareSwitch = 0;
    /**
     * Second tab title from the server; null or empty means the storage tab must not be shown.
     */
    private String mTabTwoTitle;
    /**
     * Kept as a field so the same instance is re-added whenever the server title comes back.
     */
    private MyStorageListFragment mMyStorageListFragment;

    @Override
    protected void initView() {
        jumpType = getIntent().getIntExtra("jumpType", 0);
        // Both share buttons stay hidden until getSwitchData reports the switch value.
        mBinding.myUploadShareBtn.setVisibility(View.GONE);
        mBinding.myUploadShareCloseBtn.setVisibility(View.GONE);
        mPagePosition = jumpType;
        mTabPagerAdapter = new TabStatePagerAdapter<Fragment>(this);
        MyUploadListFragment mMyUploadListFragment = new MyUploadListFragment();
        // When the fragment leaves edit mode itself, both flags are cleared so paging and tab
        // clicks unlock again.
        mMyUploadListFragment.setOnEditCancelListener(new MyUploadListFragment.EditCancelListener() {
            @Override
            public void onEditCancel() {
                isEditDel = false;
                isEditShare = false;
                setDataEditView();
            }
        });
        mTabPagerAdapter.addFragment(mMyUploadListFragment, "我的上传");
        // Created here but only added to the adapter by setTabTwoFragment, once a non-empty title
        // is known.
        mMyStorageListFragment = new MyStorageListFragment();
        mMyStorageListFragment.setOnEditCancelListener(new MyStorageListFragment.EditCancelListener() {
            @Override
            public void onEditCancel() {
                isEditDel = false;
                isEditShare = false;
                setDataEditView();
            }
        });
        mBinding.myUploadPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mPagePosition = position;
                // Sharing exists only on page 0. For example, with switch 1 and not sharing, page
                // 0 shows the share button; page 1 hides both share buttons.
                mBinding.myUploadShareBtn.setVisibility(mShareSwitch == 1 && position == 0 && !isEditShare ? View.VISIBLE : View.GONE);
                mBinding.myUploadShareCloseBtn.setVisibility(mShareSwitch == 1 && position == 0 && isEditShare ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // This only reminds the user; swiping itself is governed by setItemTouchHandling in
        // setDataEditView.
        mBinding.myUploadPager.setOnListenTouchListener(new MyViewPager.ListenTouchListener() {
            @Override
            public void onTouch() {
                if (isEditDel || isEditShare) {
                    ToastUtil.show(getContext(), "请先退出删除/分享编辑状态");
                }
            }
        });
        mBinding.myUploadBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.myUploadDelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete mode cannot start while share mode is active.
                if (isEditShare) {
                    ToastUtil.show(getContext(), "请先取消分享");
                    return;
                }
                isEditDel = true;
                setDataEditView();
                mBinding.myUploadDelBtn.setVisibility(View.GONE);
                mBinding.myUploadDelCloseBtn.setVisibility(View.VISIBLE);
                // The class name is checked before the cast, so if the shown fragment does not
                // match mPagePosition, no fragment is updated. The upload list receives both
                // flags; the storage list receives only the delete flag.
                if (mPagePosition == 0 && mTabPagerAdapter.getShowFragment() != null && mTabPagerAdapter.getShowFragment().getClass().getName().equals(MyUploadListFragment.class.getName())) {
                    ((MyUploadListFragment) mTabPagerAdapter.getShowFragment()).setEditModel(isEditDel, isEditShare);
                } else if (mPagePosition == 1 && mTabPagerAdapter.getShowFragment() != null && mTabPagerAdapter.getShowFragment().getClass().getName().equals(MyStorageListFragment.class.getName())) {
                    ((MyStorageListFragment) mTabPagerAdapter.getShowFragment()).setEditModel(isEditDel);
                }
            }
        });
        mBinding.myUploadDelCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEditShare) {
                    ToastUtil.show(getContext(), "请先取消分享");
                    return;
                }
                // Leaving delete mode restores the delete button and unlocks paging unless share
                // mode is still on, which the guard above rules out.
                isEditDel = false;
                setDataEditView();
                mBinding.myUploadDelBtn.setVisibility(View.VISIBLE);
                mBinding.myUploadDelCloseBtn.setVisibility(View.GONE);
                if (mPagePosition == 0 && mTabPagerAdapter.getShowFragment() != null && mTabPagerAdapter.getShowFragment().getClass().getName().equals(MyUploadListFragment.class.getName())) {
                    ((MyUploadListFragment) mTabPagerAdapter.getShowFragment()).setEditModel(isEditDel, isEditShare);
                } else if (mPagePosition == 1 && mTabPagerAdapter.getShowFragment() != null && mTabPagerAdapter.getShowFragment().getClass().getName().equals(MyStorageListFragment.class.getName())) {
                    ((MyStorageListFragment) mTabPagerAdapter.getShowFragment()).setEditModel(isEditDel);
                }
            }
        });
        mBinding.myUploadShareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEditDel) {
                    ToastUtil.show(getContext(), "请先取消删除");
                    return;
                }
                // Toggles share mode, so the same button both enters and leaves it; the button
                // visibility below follows the new value.
                isEditShare = !isEditShare;
                setDataEditView();
                mBinding.myUploadShareBtn.setVisibility(isEditShare ? View.GONE : View.VISIBLE);
                mBinding.myUploadShareCloseBtn.setVisibility(isEditShare ? View.VISIBLE : View.GONE);
                if (mPagePosition == 0 && mTabPagerAdapter.getShowFragment() != null && mTabPagerAdapter.getShowFragment().getClass().getName().equals(MyUploadListFragment.class.getName())) {
                    ((MyUploadListFragment) mTabPagerAdapter.getShowFragment()).setEditModel(isEditDel, isEditShare);
                } else if (mPagePosition == 1 && mTabPagerAdapter.getShowFragment() != null && mTabPagerAdapter.getShowFragment().getClass().getName().equals(MyStorageListFragment.class.getName())) {
                    ((MyStorageListFragment) mTabPagerAdapter.getShowFragment()).setEditModel(isEditDel);
                }
            }
        });
        mBinding.myUploadShareCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the buttons first, then setCancelShare unlocks the pager and passes the
                // cleared flag to the upload list.
                isEditShare = false;
                mBinding.myUploadShareBtn.setVisibility(View.VISIBLE);
                mBinding.myUploadShareCloseBtn.setVisibility(View.GONE);
                setCancelShare();
            }
        });
        mBinding.myUploadCreateBookBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the book editor is gated on the server's membership check.
                getUserBookVipData();
            }
        });
        mBinding.homeTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The reminder is shown only when the reported position is -1 while an edit mode
                // is on.
                if (position == -1 && (isEditDel || isEditShare)) {
                    ToastUtil.show(getContext(), "请先退出删除/分享编辑状态");
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    //取消分享
    private void setCancelShare() {
        setDataEditView();
        // Only the upload list is updated, because share mode applies to page 0 alone.
        if (mPagePosition == 0 && mTabPagerAdapter.getShowFragment() != null && mTabPagerAdapter.getShowFragment().getClass().getName().equals(MyUploadListFragment.class.getName())) {
            ((MyUploadListFragment) mTabPagerAdapter.getShowFragment()).setEditModel(isEditDel, isEditShare);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so changes to the share switch or tab title made on the server
        // take effect when the user returns.
        getSwitchData();
    }

    private void getSwitchData() {
        EasyHttp.post(this).api(new AppSwitchApi()).request(new HttpCallback<HttpData<TextDataApi.Entity>>(this) {
            @Override
            public void onSucceed(HttpData<TextDataApi.Entity> result) {
                // Defaults to 0 (sharing off) when the response has no data; mTabTwoTitle then
                // keeps whatever value it had before.
                int author_is_share_book_switch_android = 0;
                if (result != null && result.getData() != null) {
                    mTabTwoTitle = result.getData().getAuthor_share_book_list_name();
                    author_is_share_book_switch_android = result.getData().getAuthor_is_share_book_switch_android();
                }
                setShareSwitchBtnView(author_is_share_book_switch_android);
                setTabTwoFragment();
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // The tab list is still rebuilt on failure so the adapter gets attached; on a
                // first failure the title is null and only the upload tab is shown.
                setTabTwoFragment();
            }
        });
    }

    private void setShareSwitchBtnView(int author_is_share_book_switch_android) {
        // Stored even when not on page 0, so onPageSelected can use it later.
        mShareSwitch = author_is_share_book_switch_android;
        // Buttons are adjusted only on page 0. If share mode is active and the server now returns
        // 0, share mode is ended: both buttons are hidden, the flag is cleared and the upload list
        // is told.
        if (mPagePosition == 0) {
            if (!isEditShare) {
                mBinding.myUploadShareBtn.setVisibility(mShareSwitch == 1 ? View.VISIBLE : View.GONE);
            } else {
                if (author_is_share_book_switch_android == 0) {
                    mBinding.myUploadShareBtn.setVisibility(View.GONE);
                    mBinding.myUploadShareCloseBtn.setVisibility(View.GONE);
                    isEditShare = false;
                    setCancelShare();
                } else if (author_is_share_book_switch_android == 1) {
                    mBinding.myUploadShareBtn.setVisibility(View.GONE);
                    mBinding.myUploadShareCloseBtn.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void setTabTwoFragment() {
        // The index is -1 when the storage fragment is not in the adapter.
        int mFragmentIndex = mTabPagerAdapter.getFragmentIndex(MyStorageListFragment.class);
        boolean isRemove = false;
        if (StringUtil.isNullOrEmpty(mTabTwoTitle)) {
            if (mFragmentIndex != -1) {
                isRemove = true;
                // Removes the storage tab because the server gave no title.
                mTabPagerAdapter.removeFragment(mTabPagerAdapter.getItem(mFragmentIndex));
            }
            // The adapter is reattached only if the page list changed or it was never attached;
            // reattaching moves the pager back to the jumpType page. The offscreen limit equals
            // the page count so every page stays alive.
            if (isRemove || mBinding.myUploadPager.getAdapter() != mTabPagerAdapter) {
                mBinding.myUploadPager.setAdapter(mTabPagerAdapter);
                mBinding.homeTabLayout.setViewPager(mBinding.myUploadPager);
                mBinding.myUploadPager.setOffscreenPageLimit(mTabPagerAdapter.getCount());
                mBinding.myUploadPager.setCurrentItem(jumpType);
            }
        } else {
            if (mFragmentIndex == -1) {
                // Here the flag marks that a page was added, which forces the pager and tab layout
                // to rebind.
                isRemove = true;
                mTabPagerAdapter.addFragment(mMyStorageListFragment, mTabTwoTitle);
            }
            // The title is pushed on every call, so a renamed tab reaches the fragment even when
            // no page was added.
            mMyStorageListFragment.setTitleName(mTabTwoTitle);
            if (isRemove || mBinding.myUploadPager.getAdapter() != mTabPagerAdapter) {
                mBinding.myUploadPager.setAdapter(mTabPagerAdapter);
                mBinding.homeTabLayout.setViewPager(mBinding.myUploadPager);
                mBinding.myUploadPager.setOffscreenPageLimit(mTabPagerAdapter.getCount());
                mBinding.myUploadPager.setCurrentItem(jumpType);
            }
        }
    }

    private void setDataEditView() {
        // While either mode is on, setItemTouchHandling(true) is set on the pager and tab clicks
        // are disabled; both are reversed when neither mode is on.
        if (isEditDel || isEditShare) {
            mBinding.myUploadPager.setItemTouchHandling(true);
            mBinding.homeTabLayout.setTabIsClick(false);
        } else {
            mBinding.myUploadPager.setItemTouchHandling(false);
            mBinding.homeTabLayout.setTabIsClick(true);
        }
    }

    /**
     * 判断是否开通任意书籍会员
     */
    private void getUserBookVipData() {
        EasyHttp.post(this).api(new UserBookVipApi()).request(new HttpCallback<HttpData<WordVipBean>>(this) {
            @Override
            public void onSucceed(HttpData<WordVipBean> result) {
                // The loading dialog is hidden before the result is checked, so a missing result
                // still dismisses it.
                hideDialog();
                // With no data, nothing happens and the user stays on this screen.
                if (result == null || result.getData() == null) return;
                if (result.getData().getIs_vip() == 1) {
                    //已开通
                    UiManager.switcher(getContext(), CreationBookEditActivity.class);
                } else {
                    //未开通
                    EventBus.getDefault().post(new MessageEvent(12));
                    ToastUtil.show(getContext(), "请先开通任意书籍会员");
                    finish();
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                hideDialog();
                // Shows the exception message, or an empty toast if no exception was passed.
                ToastUtil.show(getContext(), e != null ? e.getMessage() : "");
            }
        });
    }

    /**
     * Left empty: all setup is in initView, and data is loaded from onResume.
     */
    @Override
    protected void initData() {

    }
}
