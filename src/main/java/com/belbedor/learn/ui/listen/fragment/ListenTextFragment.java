/*
 * Hosts three tab pages in a ViewPager, with add and delete buttons above them. The delete button
 * toggles isEdit. setDataEditView then locks or unlocks the pager and tab strip, and
 * setFragmentEdit passes the flag to the current page's fragment. The first two pages end edit
 * mode themselves through ListenCancelListener, which resets only this fragment's views. While
 * editing, pager touches and tab attempts show a toast and set a pager flag that is cleared three
 * seconds later. The add button either opens PurchasedListActivity or checks word membership
 * through WordsVipApi before opening WordClassifyActivity.
 */
package com.belbedor.learn.ui.listen.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.belbedor.base.manager.UiManager;
import com.belbedor.learn.R;
import com.belbedor.learn.app.BaseViewBindFragment;
import com.belbedor.learn.databean.MessageEvent;
import com.belbedor.learn.databean.OnTabSelectListener;
import com.belbedor.learn.databean.ToastUtil;
import com.belbedor.learn.databinding.ListenTextFragmentBinding;
import com.belbedor.learn.http.api.WordsVipApi;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.ui.activity.TabsActivity;
import com.belbedor.learn.ui.purchased.PurchasedListActivity;
import com.belbedor.learn.ui.word.activity.WordClassifyActivity;
import com.belbedor.learn.ui.word.bean.WordVipBean;
import com.belbedor.learn.widget.MyViewPager;
import com.belbedor.learn.widget.tablayout.adapter.TabStatePagerAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class ListenTextFragment extends BaseViewBindFragment<TabsActivity, ListenTextFragmentBinding> {

    private ListenTextFragmentBinding mBinding;
    private TabStatePagerAdapter<Fragment> mTabPagerAdapter;
    /**
     * Edit state shared by the delete button, the child cancel callbacks and the touch and tab
     * guards.
     */
    private boolean isEdit = false;
    /**
     * Index of the selected page, set by onPageSelected; setFragmentEdit uses it to pick the
     * fragment that receives the edit flag.
     */
    private int mPagePosition = 0;

    @Override
    protected void initView() {
        mBinding = getMBinding();
        ImmersionBar.setTitleBar(requireActivity(), mBinding.listenTextTopView);

        mTabPagerAdapter = new TabStatePagerAdapter<>(this);
        ListenTextBookFragment listenTextBookFragment = new ListenTextBookFragment();
        listenTextBookFragment.setOnListenCancelListener(new ListenTextBookFragment.ListenCancelListener() {
            @Override
            public void onCancelDel() {
                // The child has already left edit mode, so only the views here are reset and
                // setFragmentEdit is not called.
                isEdit = false;
                setDataEditView();
            }
        });
        ListenTextWordFragment listenTextWordFragment = new ListenTextWordFragment();
        listenTextWordFragment.setOnListenCancelListener(new ListenTextWordFragment.ListenCancelListener() {
            @Override
            public void onCancelDel() {
                isEdit = false;
                setDataEditView();
            }
        });
        ListenTextCollectFragment listenTextCollectFragment = new ListenTextCollectFragment();
        // The order of addFragment fixes indices 0, 1 and 2. onPageSelected and the casts in
        // setFragmentEdit rely on it, and reordering would make those casts fail.
        mTabPagerAdapter.addFragment(listenTextBookFragment, "句子");
        mTabPagerAdapter.addFragment(listenTextWordFragment, "单词");
        mTabPagerAdapter.addFragment(listenTextCollectFragment, "收藏");
        mBinding.listenTextPager.setAdapter(mTabPagerAdapter);
        mBinding.listenTextTab.setViewPager(mBinding.listenTextPager);
        // A limit equal to the page count keeps every page alive while the user switches between
        // them.
        mBinding.listenTextPager.setOffscreenPageLimit(mTabPagerAdapter.getCount());
        mBinding.listenTextPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mPagePosition = position;
                // The delete button is hidden on page 2 because setFragmentEdit has no case for
                // that page.
                mBinding.listenDelBtn.setVisibility(position == 2 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mBinding.listenTextPager.setOnListenTouchListener(new MyViewPager.ListenTouchListener() {
            @Override
            public void onTouch() {
                // isAdded guards requireContext, which throws once the fragment is detached. The
                // pager's toast flag is set now and cleared 3000 ms later.
                if (isEdit && isAdded()) {
                    mBinding.listenTextPager.setShowToast(true);
                    ToastUtil.show(requireContext(), "请先退出编辑删除模式");
                    mBinding.listenTextPager.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.listenTextPager.setShowToast(false);
                        }
                    }, 3 * 1000);
                }
            }
        });
        mBinding.listenTextTab.setOnTabSelectListener(new OnTabSelectListener() {

            @Override
            public void onTabSelect(int position) {
                // Reacts only to a selection reported as -1 while editing, with the same toast and
                // delayed flag reset as the pager touch guard.
                if (position == -1 && isEdit && isAdded()) {
                    mBinding.listenTextPager.setShowToast(true);
                    ToastUtil.show(requireContext(), "请先退出编辑删除模式");
                    mBinding.listenTextPager.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.listenTextPager.setShowToast(false);
                        }
                    }, 3 * 1000);
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        mBinding.listenTextAddBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] strings = {"添加句子计划", "添加单词计划"};
                new XPopup.Builder(getContext()).asBottomList("", strings
                        , new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                // Option 1 checks word membership before navigating; option 0
                                // opens the purchased list with type 1.
                                if (position == 1) {
                                    showDialog();
                                    getWordsVip();
                                } else {
                                    HashMap<String, Object> map = new HashMap<>();
                                    map.put("type", 1);
                                    UiManager.switcher(requireContext(), map, PurchasedListActivity.class);
                                }
                            }
                        }).show();
            }
        });

        mBinding.listenDelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles first, then updates this fragment's views, then tells the current page.
                isEdit = !isEdit;
                setDataEditView();
                setFragmentEdit();
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Edit mode swaps the delete icon, turns on the pager's item touch handling and blocks tab
     * clicks; leaving it reverses all three.
     */
    private void setDataEditView() {
        if (isEdit) {
            mBinding.listenDelBtn.setImageResource(R.drawable.listen_del_sel_icon);
            mBinding.listenTextPager.setItemTouchHandling(true);
            mBinding.listenTextTab.setTabIsClick(false);
        } else {
            mBinding.listenDelBtn.setImageResource(R.drawable.listen_del_nol_icon);
            mBinding.listenTextPager.setItemTouchHandling(false);
            mBinding.listenTextTab.setTabIsClick(true);
        }
    }

    /**
     * Only pages 0 and 1 receive the flag, and each is cast to its known fragment class.
     */
    private void setFragmentEdit() {
        if (mPagePosition == 0) {
            // 句子
            ((ListenTextBookFragment) mTabPagerAdapter.getItem(mPagePosition)).setEditData(isEdit);
        } else if (mPagePosition == 1) {
            // 单词
            ((ListenTextWordFragment) mTabPagerAdapter.getItem(mPagePosition)).setEditData(isEdit);
        }
    }

    /**
     * 获取单词vip状态
     */
    private void getWordsVip() {
        // A words_switch of 1 opens WordClassifyActivity with jumpType 1. Any other value posts
        // MessageEvent(12) and shows a toast. A null response or null data only hides the dialog.
        EasyHttp.post(this)
                .api(new WordsVipApi())
                .request(new HttpCallback<HttpData<WordVipBean>>(this) {

                    @Override
                    public void onSucceed(HttpData<WordVipBean> wordVipBeanHttpData) {
                        if (wordVipBeanHttpData != null) {
                            if (wordVipBeanHttpData.getData() != null) {
                                if (wordVipBeanHttpData.getData().getWords_switch() == 1) {
                                    // 开通
                                    HashMap<String, Object> map = new HashMap<>();
                                    map.put("jumpType", 1);
                                    UiManager.switcher(getContext(), map, WordClassifyActivity.class);
                                } else {
                                    // 未开通
                                    EventBus.getDefault().post(new MessageEvent(12));
                                    ToastUtil.show(requireContext(), "请先开通单词会员");
                                }
                            }
                        }
                        hideDialog();
                    }

                    @Override
                    public void onStart(Call call) {
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        hideDialog();
                    }
                });
    }

}
