/*
 * Shows the signed-in user's purchased course categories as tabs in a ViewPager, or an empty view
 * when the user is signed out or has no categories. Tabs are built from the UserBookCateApi
 * response. Each non-word category entity is handed to its child page through the activity-scoped
 * LargeDataViewModel under the key "exchange" plus the category id. After the tabs are built,
 * getTextData fetches switches that decide whether a word tab is appended or removed, sometimes
 * after a WordsVipApi check, and it also caches the images for the redemption popup. A successful
 * code redemption, or an EventBus message of value 8, rebuilds every tab through setRefreshData.
 */
package com.belbedor.learn.ui.purchased;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.belbedor.base.BaseFragment;
import com.belbedor.base.manager.UiManager;
import com.belbedor.learn.R;
import com.belbedor.learn.app.AppActivity;
import com.belbedor.learn.app.BaseViewBindFragment;
import com.belbedor.learn.databean.MessageEvent;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.ToastUtil;
import com.belbedor.learn.databean.utils.LargeDataViewModel;
import com.belbedor.learn.databinding.PurchasedFragmentBinding;
import com.belbedor.learn.http.api.ExchangeApi;
import com.belbedor.learn.http.api.TextDataApi;
import com.belbedor.learn.http.api.UserBookCateApi;
import com.belbedor.learn.http.api.WordsVipApi;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.ui.activity.LoginActivity;
import com.belbedor.learn.ui.popup.RedemptionCenterPopup;
import com.belbedor.learn.ui.word.bean.WordVipBean;
import com.belbedor.learn.ui.word.fragment.WordFragment;
import com.belbedor.learn.utils.MMKVUtils;
import com.belbedor.learn.widget.ListDrawerPopupView;
import com.belbedor.learn.widget.tablayout.adapter.TabPagerAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.tencent.mmkv.MMKV;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PurchasedFragment extends BaseViewBindFragment<AppActivity, PurchasedFragmentBinding> {

    /**
     * Cached in initView, and all later view access goes through it, so no method that touches
     * views may run before initView.
     */
    private PurchasedFragmentBinding mBinding;
    //tab适配器
    private TabPagerAdapter<BaseFragment<?>> mTabPagerAdapter;
    /**
     * Read from the MMKV store "first"; when true, the tab strip gets dp_50 side padding instead
     * of dp_15.
     */
    private boolean mAppPortrait = false;
    /**
     * Redemption images from the last successful TextDataApi call; null until then. The empty-view
     * click opens the popup directly when this list has items, and otherwise fetches it first.
     */
    private List<String> mExchangeImage;
    /**
     * Tab to select after building. It starts at 0 and is only overwritten when a category id
     * matches mItemId, so otherwise it keeps its previous value. setAddWord reuses it to reselect
     * after resetting the adapter.
     */
    private int mPageNum = 0;
    /**
     * Category id to preselect, read from the arguments in onAttach; it stays 0 if no arguments
     * were set.
     */
    private int mItemId;

    /**
     * The id goes into the arguments Bundle rather than a field so that onAttach can read it back
     * when the fragment is recreated.
     */
    public static PurchasedFragment newInstance( int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("id",id);
        PurchasedFragment fragment = new PurchasedFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if(getArguments() != null) {
            mItemId = getArguments().getInt("id");
        }
    }

    @Override
    protected void initView() {
        mBinding = getMBinding();
        mTabPagerAdapter = new TabPagerAdapter<>(PurchasedFragment.this);
        mAppPortrait = MMKV.mmkvWithID("first").getBoolean("appPortrait",false);
        int height = (int) (mAppPortrait ? getResources().getDimension(R.dimen.dp_50) : getResources().getDimension(R.dimen.dp_15));
        mBinding.purchasedTabLayout.setPadding(height,0,height,0);
        setViewBtn();
    }

    @Override
    protected void initData() {
        if(MMKVUtils.INSTANCE.isLogin()) {
            loadCate();
        } else {
            setEmptyData(false);
        }
    }

    @Override
    protected void onFragmentResume(boolean first) {
        super.onFragmentResume(first);
        // The first resume is skipped because initData leads to setFragmentData, which already
        // calls getTextData(0). Later resumes re-fetch the switches so the word tab is
        // re-evaluated each time the fragment comes back.
        if(!first) {
            //获取单词权限
            getTextData(0);
        }
    }

    private void setViewBtn() {
        mBinding.ivDrawerMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setListDrawerDialog();
            }
        });

        mBinding.purchasedEmptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Signed out opens login. Signed in with cached images opens the redemption popup.
                // Otherwise getTextData(1) fetches the images and then opens the popup.
                if(!MMKVUtils.INSTANCE.isLogin()) {
                    UiManager.switcher(getContext(), LoginActivity.class);
                } else {
                    if(StringUtil.isListNotEmpty(mExchangeImage)) {
                        setRedemptionDialog();
                    } else getTextData(1);
                }

            }
        });
    }

    //更多弹框
    private void setListDrawerDialog() {
        ListDrawerPopupView listDrawerPopupView = new ListDrawerPopupView(requireActivity(), 1);
        new XPopup.Builder(requireContext())
                .isCoverSoftInput(false)
                .autoFocusEditText(false)
                .isDestroyOnDismiss(true)
                .isViewMode(true)
                .popupPosition(PopupPosition.Right)
                .dismissOnBackPressed(Boolean.valueOf(true))
                .dismissOnTouchOutside(Boolean.valueOf(true))
                .asCustom(listDrawerPopupView)
                .show();
        listDrawerPopupView.setOnConfirmClickListener(new ListDrawerPopupView.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(int pageNum,int sortType) {
                mBinding.purchasedVp.setCurrentItem(pageNum);
                // A sortType of -1 only changes the page, and WordFragment pages take no sort. The
                // other pages are told apart by class name and cast to the list or grid type.
                // PurchasedGridFragment.sortType treats the value as an index into its inner
                // pager.
                if(!mTabPagerAdapter.getShowFragment().getClass().getName().equals(WordFragment.class.getName())) {
                    if(sortType != -1) {
                        if(mTabPagerAdapter.getShowFragment().getClass().getName().equals(PurchasedListFragment.class.getName())) {
                            ((PurchasedListFragment) mTabPagerAdapter.getShowFragment()).sortType(sortType);
                        } else ((PurchasedGridFragment) mTabPagerAdapter.getShowFragment()).sortType(sortType);
                    }
                }
            }
        });

    }

    //兑换中心
    private void setRedemptionDialog() {
        new XPopup.Builder(getContext())
                .isViewMode(true)  //开启View实现
                .asCustom(new RedemptionCenterPopup(requireContext(),mExchangeImage, new Function2<String, BasePopupView, Unit>() {
                    @Override
                    public Unit invoke(String s, BasePopupView popup) {
                        // The keyboard is hidden before the request, and the popup stays open
                        // until the redemption succeeds.
                        hideKeyboard(popup);
                        setExchangeData(s,popup);
                        return null;
                    }
                }))
                .show();
    }

    //设置无数据隐藏tablayout
    private void setEmptyData(boolean bool) {
        // true shows the pager and tab strip and hides the empty view; false does the opposite.
        mBinding.purchasedVp.setVisibility(bool ? View.VISIBLE : View.GONE);
        mBinding.purchasedTabLayoutView.setVisibility(bool ? View.VISIBLE : View.GONE);
        mBinding.purchasedEmptyView.setVisibility(bool ? View.GONE : View.VISIBLE);
    }

    //兑换
    private void setExchangeData(String code, BasePopupView popup) {
        // Redemption needs a session, so a signed-out user is sent to login and nothing is posted.
        if(!MMKVUtils.INSTANCE.isLogin()) {
            UiManager.switcher(getContext(), LoginActivity.class);
            return;
        }
        ExchangeApi exchangeApi = new ExchangeApi();
        exchangeApi.setCode(code);
        PostRequest httpRequest = EasyHttp.post(this).api(exchangeApi);
        // On success the tabs are rebuilt, the server message is shown and the popup closes. On
        // failure only the exception message is shown, so the popup stays open for another code.
        // onStart and onEnd are overridden with empty bodies, which replaces HttpCallback's own
        // start and end handling.
        httpRequest.request(new HttpCallback<HttpData<Void>>(this) {

            @Override
            public void onSucceed(HttpData<Void> result) {
                hideDialog();
                //开通之后刷新列表数据
                setRefreshData();
                ToastUtil.show(requireContext(),result.getMessage());
                popup.dismiss();
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                ToastUtil.show(requireContext(),e.getMessage());
            }

            @Override
            public void onStart(Call call) {
            }

            @Override
            public void onEnd(Call call) {
            }
        });
    }

    private void setRefreshData() {
        // The old adapter's fragments are dropped before a fresh adapter replaces it; loadCate
        // then fills the new one.
        mTabPagerAdapter.removeAllFragment();
        mTabPagerAdapter = new TabPagerAdapter<>(PurchasedFragment.this);
        loadCate();
    }

    private void loadCate() {
        mTabPagerAdapter.removeAllFragment();
        PostRequest httpRequest = EasyHttp.post(this).api(new UserBookCateApi());
        httpRequest.request(new HttpCallback<HttpData<List<UserBookCateApi.Entity>>>(this) {

            @Override
            public void onSucceed(HttpData<List<UserBookCateApi.Entity>> result) {
                hideDialog();
                // A null or empty category list shows the empty view and leaves the pager without
                // tabs.
                if (result.getData() != null && !result.getData().isEmpty()) {
                    setFragmentData(result.getData());
                } else setEmptyData(false);
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                hideDialog();
            }
        });
    }

    private void setFragmentData(List<UserBookCateApi.Entity> data) {
        // One tab per category, in response order. For example, ids [12, 44, 30] with mItemId 30
        // give a list or grid tab for 12, a WordFragment for 44 and a list or grid tab for 30,
        // with mPageNum 2. If ids repeat, the last match wins.
        for(int i = 0 ; i < data.size() ; i++) {
            if(data.get(i).getId() == mItemId) {
                mPageNum = i;
            }
            //兑换中心的数据应根据一级分类id和根据 这一级的分类 判断是否加载该页面
            if(data.get(i).getId() == 44) {
                mTabPagerAdapter.addFragment(WordFragment.newInstance(), data.get(i).getVideo_cat_name());
            } else {
                //兑换中心数据传递
                ViewModelProvider viewModelProvider = new ViewModelProvider(requireActivity());
                LargeDataViewModel viewModel = viewModelProvider.get(LargeDataViewModel.class);
                // The entity must be stored before the child attaches, because the child's
                // onAttach reads this key and then clears it.
                viewModel.setData("exchange" + data.get(i).getId(), data.get(i));
                // A list page is used only when is_show_switch is 1 and the tag list has items;
                // every other category gets a grid page.
                if (data.get(i).is_show_switch() == 1 && StringUtil.isListNotEmpty(data.get(i).getTag_list()))
                    mTabPagerAdapter.addFragment(PurchasedListFragment.newInstance(data.get(i).getId()), data.get(i).getVideo_cat_name());
                else {
                    mTabPagerAdapter.addFragment(PurchasedGridFragment.newInstance(data.get(i).getId()), data.get(i).getVideo_cat_name());
                }
            }

        }
        // Clearing the adapter first makes the pager rebind even if this adapter instance was
        // already attached.
        mBinding.purchasedVp.setAdapter(null);
        mBinding.purchasedVp.setAdapter(mTabPagerAdapter);
        mBinding.purchasedTabLayout.setViewPager(mBinding.purchasedVp);
        mBinding.purchasedVp.setCurrentItem(mPageNum);

        //获取单词权限
        getTextData(0);
        setEmptyData(true);
    }

    //获取单词权限
    private void getTextData(int mode) {
        // mode 1 only refreshes mExchangeImage and opens the redemption popup. Any other mode also
        // stores the word switches and adds or removes the word tab.
        PostRequest httpRequest = EasyHttp.post(this).api(new TextDataApi());
        httpRequest.request(new HttpCallback<HttpData<TextDataApi.Entity>>(this) {

            @Override
            public void onStart(Call call) {
                showDialog();
            }

            @Override
            public void onSucceed(HttpData<TextDataApi.Entity> result) {
                if(result == null) return;
                // This runs in both modes, so the redemption images stay current even on the
                // refresh path.
                mExchangeImage = result.getData().getExchange_image();
                if(mode == 1) {
                    setRedemptionDialog();
                    return;
                }
                // Both switches are cached before branching, whichever branch runs.
                MMKVUtils.INSTANCE.put("showVipWord",result.getData().getNew_words_buy_switch());
                MMKVUtils.INSTANCE.put("showWord",result.getData().getNew_words_switch());
                // If new_words_switch is not 1, the word tab is removed. If it is 1 and the buy
                // switch is not 1, the tab is added. If both are 1, the VIP check decides, but
                // only for a signed-in user; when signed out nothing changes.
                if (result.getData().getNew_words_switch() == 1) {
                    if (result.getData().getNew_words_buy_switch() == 1) {
                        if(MMKVUtils.INSTANCE.isLogin()) {
                            getWordsVip();
                        }
                    } else setAddWord();
                } else setRemoveWord();
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
            }

            @Override
            public void onEnd(Call call) {
                // Hides the dialog shown in onStart after both success and failure.
                hideDialog();
            }
        });
    }

    //是否是单词vip
    private void getWordsVip() {
        PostRequest httpRequest = EasyHttp.post(this).api(new WordsVipApi());
        httpRequest.request(new HttpCallback<HttpData<WordVipBean>>(this) {

            @Override
            public void onSucceed(HttpData<WordVipBean> result) {
                // With null data, neither the cached wordVipStatus nor the tab changes.
                if(result.getData() != null) {
                    MMKVUtils.INSTANCE.put("wordVipStatus",result.getData().getIs_vip());
                    if(result.getData().getIs_vip() == 1) {
                        setAddWord();
                    } else setRemoveWord();
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                hideDialog();
            }

            @Override
            public void onStart(Call call) {
            }
        });
    }

    private void setAddWord() {
        //添加单词课程并且添加到列表最后
        if (mTabPagerAdapter.getFragmentIndex(WordFragment.class) == -1) {
            mTabPagerAdapter.addFragment(WordFragment.newInstance(), "单词");
            // The adapter is set again and the tab strip relinked so that the new last tab
            // appears; mPageNum is then reselected.
            mBinding.purchasedVp.setAdapter(mTabPagerAdapter);
            mBinding.purchasedTabLayout.setViewPager(mBinding.purchasedVp);
            mBinding.purchasedVp.setCurrentItem(mPageNum);
        }
    }

    private void setRemoveWord() {
        int index = mTabPagerAdapter.getFragmentIndex(WordFragment.class);
        if (index != -1) {
            // The fragment is removed by instance, then the adapter is notified and the strip
            // relinked so its tabs match the pager.
            mTabPagerAdapter.removeFragment((BaseFragment<?>) mTabPagerAdapter.getItem(index));
            mTabPagerAdapter.notifyDataSetChanged();
            mBinding.purchasedTabLayout.setViewPager(mBinding.purchasedVp);
        }
    }

    //region Event

    @Override
    public void onStart() {
        super.onStart();
        // The guard avoids a double registration when onStart runs again. Unregistering happens
        // only in onDestroy, so events still arrive while the fragment is stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        int mStatus = event.getMessage();
        // Only message value 8 triggers a full rebuild; every other value is ignored.
        if(mStatus == 8) {
            setRefreshData();
        }
    }

    //endregion

}
