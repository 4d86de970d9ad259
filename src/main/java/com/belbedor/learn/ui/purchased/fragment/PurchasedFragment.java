/*
 * Shows the user's purchased content as a tab strip over a pager, with one page per category the
 * server returns for the logged-in user, and an empty view with login or redemption actions
 * otherwise. Categories are requested on every resume. The first non-empty result builds all
 * pages, while later results only add or drop the web page; a full rebuild happens only after a
 * redemption or a refresh event clears the adapter. After each category response in mode 0, a
 * switch request decides whether a word page is appended or removed, sometimes through a further
 * VIP request. Every adapter change is followed by rebinding the tab strip and resizing the
 * pager's offscreen limit, and all these steps share mBinding, mTabPagerAdapter and mType.
 */
package com.belbedor.learn.ui.purchased.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.belbedor.base.manager.UiManager;
import com.belbedor.learn.R;
import com.belbedor.learn.app.AppActivity;
import com.belbedor.learn.app.BaseViewBindFragment;
import com.belbedor.learn.databean.MessageEvent;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.ToastUtil;
import com.belbedor.learn.databean.utils.LargeDataViewModel;
import com.belbedor.learn.databinding.PurchasedFragmentBinding;
import com.belbedor.learn.http.AppSwitchApi;
import com.belbedor.learn.http.api.ExchangeApi;
import com.belbedor.learn.http.api.TextDataApi;
import com.belbedor.learn.http.api.UserBookCateApi;
import com.belbedor.learn.http.api.WordsVipApi;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.ui.activity.LoginActivity;
import com.belbedor.learn.ui.adapter.PurchasedPager2Adapter;
import com.belbedor.learn.ui.fragment.NeoWebFragment;
import com.belbedor.learn.ui.popup.RedemptionCenterPopup;
import com.belbedor.learn.ui.word.bean.WordVipBean;
import com.belbedor.learn.ui.word.fragment.WordFragment;
import com.belbedor.learn.utils.MMKVUtils;
import com.belbedor.learn.widget.ListDrawerPopupView;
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

/*已购fragment*/
public class PurchasedFragment extends BaseViewBindFragment<AppActivity, PurchasedFragmentBinding> {
    /**
     * Category id whose page is selected after a full build; read from the arguments, and 0 when
     * none were given.
     */
    private int mItemId;
    /**
     * Mode from the arguments: only 0 lets web and word pages be created and lets the switch
     * request run after categories load, and 1 changes the drawer's list type.
     */
    private int mType;
    /**
     * Created once in initView; most later steps use it without a null check, so those paths rely
     * on initView having run first.
     */
    private PurchasedPager2Adapter mTabPagerAdapter;
    private PurchasedFragmentBinding mBinding;
    /**
     * Image value from the text-data response, handed to the redemption popup; it stays null until
     * that response arrives.
     */
    private String mExchangeImage;
    /**
     * Read from the MMKV store with id "first"; it only decides the tab padding.
     */
    private boolean mAppPortrait = false;
    /**
     * Position, within the category list, of the entry matching mItemId; reset to 0 on each full
     * build.
     */
    private int mPageNum = 0;

    /**
     * Stores the jump id under "id" and the type under "type", the same keys onAttach reads back.
     */
    public static PurchasedFragment newInstance(int jumpId, int type) {
        PurchasedFragment fragment = new PurchasedFragment();
        Bundle args = new Bundle();
        args.putInt("id", jumpId);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Without arguments both fields keep their default of 0, so no category is preferred and
        // mode 0 applies.
        if (getArguments() != null) {
            mItemId = getArguments().getInt("id");
            mType = getArguments().getInt("type");
        }
    }

    @Override
    protected void initView() {
        mBinding = getMBinding();
        // The adapter is attached before the tab strip is bound, because refreshPurchasedTabLayout
        // only binds once the pager has an adapter.
        mTabPagerAdapter = new PurchasedPager2Adapter(this);
        mBinding.purchasedVp.setAdapter(mTabPagerAdapter);
        refreshPurchasedTabLayout();
        refreshPurchasedPagerCache();
        mAppPortrait = MMKV.mmkvWithID("first").getBoolean("appPortrait", false);
        // Horizontal padding on both sides: the dp_50 resource when the flag is true, the dp_15
        // resource otherwise.
        int dp_50 = (int) (mAppPortrait ? getResources().getDimension(R.dimen.dp_50) : getResources().getDimension(R.dimen.dp_15));
        mBinding.purchasedTabLayout.setPadding(dp_50, 0, dp_50, 0);
        setViewBtn();
    }

    @Override
    protected void initData() {
        // Only the logged-out case is handled here; the category request for logged-in users runs
        // from onResume.
        if (!MMKVUtils.INSTANCE.isLogin()) {
            setEmptyData(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Categories are requested on every resume; when pages already exist, the response only
        // reconciles the web page.
        if (MMKVUtils.INSTANCE.isLogin()) {
            loadCate();
        } else {
            setEmptyData(false);
        }
    }

    @Override
    protected void onFragmentResume(boolean first) {
        super.onFragmentResume(first);
        // Rebinds the tab strip each time the page becomes visible; the guard inside
        // refreshPurchasedTabLayout covers a binding that is not yet set.
        refreshPurchasedTabLayout();
        if (!MMKVUtils.INSTANCE.isLogin()) {
            setEmptyData(false);
        }
    }

    private void setViewBtn() {
        mBinding.ivDrawerMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setListDrawerDialog();
            }
        });

        // The same empty view serves both states: logged-out users are sent to login, logged-in
        // users post message 12, which the existing comment marks as exchange.
        mBinding.purchasedEmptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MMKVUtils.INSTANCE.isLogin()) {
                    UiManager.switcher(getContext(), LoginActivity.class);
                } else {
                    //兑换
                    EventBus.getDefault().post(new MessageEvent(12));
                }

            }
        });
    }

    //列表筛选
    private void setListDrawerDialog() {
        // Drawer list type: mode 1 gives 3, any other mode gives 1.
        int type = mType == 1 ? 3 : 1;
        ListDrawerPopupView listDrawerPopupView = new ListDrawerPopupView(requireActivity(), type);
        new XPopup.Builder(requireContext())
                .isCoverSoftInput(false)
                .autoFocusEditText(false)
                .isDestroyOnDismiss(true)
                .isViewMode(true)
                .popupPosition(PopupPosition.Right)//右边
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .asCustom(listDrawerPopupView)
                .show();
        listDrawerPopupView.setOnConfirmClickListener(new ListDrawerPopupView.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(int pageNum, int position) {
                // The pager moves before the current page is looked up, so the sort goes to the
                // page chosen in the drawer, not the one shown when it opened.
                mBinding.purchasedVp.setCurrentItem(pageNum);
                //先判断是哪个页面
                Fragment currentPageFragment = getCurrentPageFragment();
                // Word and web pages take no sort, and a null page (empty adapter or out-of-range
                // index) also ends the handler, as does position -1 on the next line.
                if (currentPageFragment == null || currentPageFragment.getClass().getName().equals(WordFragment.class.getName()) || currentPageFragment.getClass().getName().equals(NeoWebFragment.class.getName())) {
                    return;
                }
                if (position == -1) return;
                // Pages are told apart by class name; a list page gets sortType on the list
                // fragment, and any other remaining page is treated as a grid page.
                if (currentPageFragment.getClass().getName().equals(PurchasedListFragment.class.getName())) {
                    //横向
                    PurchasedListFragment purchasedListFragment = (PurchasedListFragment) currentPageFragment;
                    purchasedListFragment.sortType(position);
                } else {
                    //竖向
                    PurchasedGridFragment purchasedGridFragment = (PurchasedGridFragment) currentPageFragment;
                    purchasedGridFragment.sortType(position);
                }
            }
        });
    }

    private void setRedemptionDialog() {
        // The callback gets the typed code and the popup itself; it hides the keyboard and
        // submits, leaving the popup open so setExchangeData can dismiss it only on success.
        RedemptionCenterPopup redemptionCenterPopup = new RedemptionCenterPopup(requireContext(), mExchangeImage, new Function2<String, BasePopupView, Unit>() {
            @Override
            public Unit invoke(String s, BasePopupView basePopupView) {
                hideKeyboard(basePopupView);
                setExchangeData(s, basePopupView);
                return null;
            }
        });
        new XPopup.Builder(getContext())
                .isViewMode(true)
                .asCustom(redemptionCenterPopup)
                .show();

    }

    /**
     * true shows the pager and tab strip and hides the empty view; false does the reverse.
     */
    private void setEmptyData(boolean isPurchasedList) {
        mBinding.purchasedVpHost.setVisibility(isPurchasedList ? View.VISIBLE : View.GONE);
        mBinding.purchasedTabLayoutView.setVisibility(isPurchasedList ? View.VISIBLE : View.GONE);
        mBinding.purchasedEmptyView.setVisibility(isPurchasedList ? View.GONE : View.VISIBLE);
    }

    //兑换
    private void setExchangeData(String inviteCode, BasePopupView basePopupView) {
        // When logged out, no request is sent and the user goes to login while the popup stays
        // open.
        if (!MMKVUtils.INSTANCE.isLogin()) {
            UiManager.switcher(getContext(), LoginActivity.class);
            return;
        }
        ExchangeApi exchangeApi = new ExchangeApi();
        exchangeApi.setCode(inviteCode);
        //post请求
        PostRequest postRequest = EasyHttp.post(this);
        postRequest.api(exchangeApi)
                .request(new HttpCallback<HttpData<Void>>(this) {
                    @Override
                    public void onStart(Call call) {
                    }

                    @Override
                    public void onEnd(Call call) {
                    }

                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        // On success the whole tab set is rebuilt, because a redeemed code can add
                        // categories, then the server message is toasted and the popup closed.
                        hideDialog();
                        setRefreshData();
                        ToastUtil.show(requireContext(), data.getMessage());
                        basePopupView.dismiss();
                    }

                    @Override
                    public void onFail(@Nullable Exception e) {
                        super.onFail(e);
                        // Toasts only when an exception is given and the fragment is still added,
                        // since requireContext throws once the fragment is detached.
                        if (e != null && isAdded()) {
                            ToastUtil.show(requireContext(), e.getMessage());
                        }
                    }
                });
    }

    private void setRefreshData() {
        // Clearing the adapter brings its count to 0, so the next loadCate result goes through
        // setFragmentData and rebuilds every page instead of only syncing the web page.
        if (mTabPagerAdapter != null) {
            mTabPagerAdapter.removeAllFragment();
        }
        refreshPurchasedTabLayout();
        refreshPurchasedPagerCache();
        loadCate();
    }

    /**
     * Public way to reload categories; does nothing when logged out, and with pages present it
     * only syncs the web page.
     */
    public void setRefreshTabData() {
        if (MMKVUtils.INSTANCE.isLogin()) {
            loadCate();
        }
    }

    private void loadCate() {
        //post请求
        PostRequest postRequest = EasyHttp.post(this);
        postRequest.api(new UserBookCateApi())
                .request(new HttpCallback<HttpData<List<UserBookCateApi.Entity>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<UserBookCateApi.Entity>> data) {
                        hideDialog();
                        // A null or empty list switches to the empty view but leaves any existing
                        // pages in the adapter.
                        if (data == null || data.getData() == null || data.getData().isEmpty()) {
                            setEmptyData(false);
                            requestSwitchAfterCateLoaded();
                            return;
                        }
                        syncCateData(data.getData());
                        requestSwitchAfterCateLoaded();
                    }

                    @Override
                    public void onFail(@Nullable Exception e) {
                        super.onFail(e);
                        hideDialog();
                        requestSwitchAfterCateLoaded();
                    }
                });
    }

    /**
     * Runs the switch request only in mode 0; it is called after every category outcome (filled,
     * empty or failed), so the word page is settled after the page list is in place.
     */
    private void requestSwitchAfterCateLoaded() {
        if (mType == 0) {
            getSwitchData();
        }
    }

    private void syncCateData(List<UserBookCateApi.Entity> cateList) {
        // An empty adapter means a first build or a cleared one; otherwise only the web page is
        // reconciled, and other category changes are not applied.
        if (mTabPagerAdapter.getCount() == 0) {
            // 首次进入直接按数组全量建页
            setFragmentData(cateList);
            return;
        }
        syncNeoWebFragment(cateList);
    }

    //已购-网页
    private void syncNeoWebFragment(List<UserBookCateApi.Entity> cateList) {
        // Works out whether the list holds the web category and at which pager position its page
        // would appear; the title comes from the first such entry.
        boolean hasWebTab = false;
        String webTitle = "";
        int webTabShowIndex = -1;
        int displayTabCount = 0;
        // Example with ids 10, 666666, 44, 20 in mode 0: 10 raises the count to 1, the web entry
        // records index 1 without counting, and 44 and 20 raise the count to 3, so the web page
        // belongs at index 1.
        for (int i = 0; i < cateList.size(); i++) {
            UserBookCateApi.Entity entity = cateList.get(i);
            if (entity.getId() == 666666) {
                if (!hasWebTab) {
                    webTitle = entity.getVideo_cat_name();
                }
                hasWebTab = true;
                // With several web entries, the position of the last one wins while the title
                // stays from the first.
                webTabShowIndex = displayTabCount;
            }
            // type=0时，id==44会映射为“单词”页，按可见页计数
            if ((cateList.get(i).getId() == 44 && mType == 0) || cateList.get(i).getId() != 666666) {
                displayTabCount++;
            }
        }
        int existedWebIndex = mTabPagerAdapter.getFragmentIndex(NeoWebFragment.class);
        // A web page in the pager whose entry has left the list is removed, and the current item
        // is clamped to the last page; on item 3 with 3 pages left, the pager moves to item 2.
        if (!hasWebTab && existedWebIndex != -1) {
            int currentItem = mBinding.purchasedVp.getCurrentItem();
            mTabPagerAdapter.removeFragment(mTabPagerAdapter.getItem(existedWebIndex));
            refreshPurchasedTabLayout();
            refreshPurchasedPagerCache();
            if (mTabPagerAdapter.getCount() > 0) {
                mBinding.purchasedVp.setCurrentItem(Math.min(currentItem, mTabPagerAdapter.getCount() - 1), false);
            }
            return;
        }
        // A web entry in mode 0 with no web page yet inserts one at the computed position, clamped
        // to 0 through the page count, so an index past the end appends.
        if (hasWebTab && mType == 0 && existedWebIndex == -1) {
            webTabShowIndex = Math.max(0, Math.min(webTabShowIndex, mTabPagerAdapter.getCount()));
            int currentItem = mBinding.purchasedVp.getCurrentItem();
            mTabPagerAdapter.addFragment(new NeoWebFragment(), webTitle, webTabShowIndex);
            refreshPurchasedTabLayout();
            refreshPurchasedPagerCache();
            // The same position number is kept, clamped to the last page, so an insertion before
            // it shifts which page is shown.
            mBinding.purchasedVp.setCurrentItem(Math.min(currentItem, mTabPagerAdapter.getCount() - 1), false);
        }
    }

    private void setFragmentData(List<UserBookCateApi.Entity> usrBooksCates) {
        // Stops when the fragment is not attached, since the steps below create a ViewModel from
        // this fragment and drive the pager.
        if (!isAdded() || isDetached()) {
            return;
        }
        mTabPagerAdapter.removeAllFragment();
        mPageNum = 0;
        for (int i = 0; i < usrBooksCates.size(); i++) {
            // If several entries match mItemId the last one wins; no match leaves 0.
            if (usrBooksCates.get(i).getId() == mItemId) {
                mPageNum = i;
            }
            //固定id 666666=网页
            if (usrBooksCates.get(i).getId() == 666666) {
                // Web and word entries create pages only in mode 0; in other modes they are
                // skipped entirely.
                if (mType == 0) {
                    mTabPagerAdapter.addFragment(new NeoWebFragment(), usrBooksCates.get(i).getVideo_cat_name());
                }
            } else if (usrBooksCates.get(i).getId() == 44) {
                //单词
                if (mType == 0) {
                    mTabPagerAdapter.addFragment(WordFragment.newInstance(), usrBooksCates.get(i).getVideo_cat_name());
                }
            } else {
                //赋值
                LargeDataViewModel largeDataViewModel = new ViewModelProvider(this).get(LargeDataViewModel.class);
                largeDataViewModel.setData("exchange" + usrBooksCates.get(i).getId(), usrBooksCates.get(i));
                //is_show_switch=1 且无标签时用列表，否则用网格
                if (usrBooksCates.get(i).is_show_switch() == 1 && StringUtil.isListNotEmpty(usrBooksCates.get(i).getTag_list())) {
                    mTabPagerAdapter.addFragment(PurchasedListFragment.newInstance(usrBooksCates.get(i).getId(), mType), usrBooksCates.get(i).getVideo_cat_name());
                } else {
                    mTabPagerAdapter.addFragment(PurchasedGridFragment.newInstance(usrBooksCates.get(i).getId(), mType), usrBooksCates.get(i).getVideo_cat_name());
                }
            }
        }
        refreshPurchasedTabLayout();
        refreshPurchasedPagerCache();
        // Clamps the target into range: mPageNum 5 with 3 pages gives 2, and an empty adapter
        // gives 0.
        int targetIndex = Math.min(Math.max(0, mPageNum), Math.max(0, mTabPagerAdapter.getCount() - 1));
        mBinding.purchasedVp.setCurrentItem(targetIndex, false);
        // The pager is shown even when no page was added, for example when every entry was skipped
        // outside mode 0.
        setEmptyData(true);
    }

    private void getTextData() {
        //post请求
        PostRequest postRequest = EasyHttp.post(this);
        postRequest.api(new TextDataApi())
                .request(new HttpCallback<HttpData<TextDataApi.Entity>>(this) {
                    @Override
                    public void onStart(Call call) {
                        showDialog();
                    }

                    @Override
                    public void onEnd(Call call) {

                    }

                    @Override
                    public void onSucceed(HttpData<TextDataApi.Entity> data) {
                        // The image is saved before the popup is built because the popup receives
                        // mExchangeImage when it is constructed; the buy switch is stored under
                        // "showVipWord".
                        if (data != null && data.getData() != null) {
                            mExchangeImage = data.getData().getExchange_image();
                            setRedemptionDialog();
                            MMKVUtils.INSTANCE.put("showVipWord", data.getData().getNew_words_buy_switch());
                        }
                    }

                    @Override
                    public void onFail(@Nullable Exception e) {
                        super.onFail(e);
                        hideDialog();
                    }
                });

    }

    private void getSwitchData() {
        //post请求
        PostRequest postRequest = EasyHttp.post(this);
        postRequest.api(new AppSwitchApi())
                .request(new HttpCallback<HttpData<TextDataApi.Entity>>(this) {
                    @Override
                    public void onSucceed(HttpData<TextDataApi.Entity> data) {
                        hideDialog();
                        if (data != null && data.getData() != null) {
                            // The buy switch is stored in every mode, but the word page decision
                            // below runs only in mode 0.
                            MMKVUtils.INSTANCE.put("showVipWord", data.getData().getNew_words_buy_switch());
                            // Words switch not 1 removes the word page; switch 1 with buy switch 1
                            // asks for VIP status only when logged in (logged out changes
                            // nothing); switch 1 with any other buy switch adds the page directly.
                            if (mType == 0) {
                                //单词
                                if ((data.getData().getNew_words_switch() == 1)) {
                                    //vip开关
                                    if ((data.getData().getNew_words_buy_switch() == 1)) {
                                        //请求vip
                                        if (MMKVUtils.INSTANCE.isLogin()) {
                                            getWordsVip();
                                        }

                                    } else {
                                        setAddWord();
                                    }
                                } else {
                                    setRemoveWord();
                                }

                            }
                        }
                    }

                    @Override
                    public void onFail(@Nullable Exception e) {
                        super.onFail(e);
                        hideDialog();
                    }

                    @Override
                    public void onEnd(Call call) {
                    }
                });
    }

    private void getWordsVip() {
        PostRequest postRequest = EasyHttp.post(this);
        postRequest.api(new WordsVipApi())
                .request(new HttpCallback<HttpData<WordVipBean>>(this) {
                    @Override
                    public void onStart(Call call) {

                    }

                    @Override
                    public void onSucceed(HttpData<WordVipBean> data) {
                        hideDialog();
                        // Stores the VIP flag under "wordVipStatus"; is_vip 1 adds the word page,
                        // any other value removes it.
                        if (data.getData() != null && mType == 0) {
                            //VIP
                            MMKVUtils.INSTANCE.put("wordVipStatus", data.getData().getIs_vip());
                            if (data.getData().getIs_vip() == 1) {
                                //添加单词tab
                                setAddWord();
                            } else {
                                //移除单词tab
                                setRemoveWord();
                            }
                        }
                    }

                    @Override
                    public void onFail(@Nullable Exception e) {
                        super.onFail(e);
                        hideDialog();
                    }
                });
    }

    private void setAddWord() {
        // Adds only when absent, so repeated switch responses never duplicate it; the page is
        // appended at the end with the title 单词, unlike a full build, which places it at its list
        // position.
        if (mTabPagerAdapter.getFragmentIndex(WordFragment.class) == -1) {
            mTabPagerAdapter.addFragment(WordFragment.newInstance(), "单词");
            refreshPurchasedTabLayout();
            refreshPurchasedPagerCache();
        }
    }

    private void setRemoveWord() {
        // -1 means there is no word page, and then nothing is removed or refreshed.
        int index = mTabPagerAdapter.getFragmentIndex(WordFragment.class);
        if (index != -1) {
            mTabPagerAdapter.removeFragment(mTabPagerAdapter.getItem(index));
            refreshPurchasedTabLayout();
            refreshPurchasedPagerCache();
        }
    }

    private void refreshPurchasedTabLayout() {
        // Binds only once the pager has an adapter; rebinding keeps the tabs matching the adapter
        // after pages are added or removed.
        if (mBinding != null && mBinding.purchasedVp.getAdapter() != null) {
            mBinding.purchasedTabLayout.setViewPager(mBinding.purchasedVp);
        }
    }

    private void refreshPurchasedPagerCache() {
        if (mBinding == null) {
            return;
        }
        int pageCount = mTabPagerAdapter == null ? 0 : mTabPagerAdapter.getCount();
        // The limit equals the page count with a floor of 1, so with 4 pages all 4 stay created
        // while paging, and an empty adapter gives 1.
        mBinding.purchasedVp.setOffscreenPageLimit(Math.max(1, pageCount));
    }

    private Fragment getCurrentPageFragment() {
        // Returns null when there is no adapter, no page, or the pager index is out of range, so
        // callers must handle null.
        if (mTabPagerAdapter == null || mTabPagerAdapter.getCount() == 0) {
            return null;
        }
        int currentItem = mBinding.purchasedVp.getCurrentItem();
        if (currentItem < 0 || currentItem >= mTabPagerAdapter.getCount()) {
            return null;
        }
        return mTabPagerAdapter.getItem(currentItem);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers on every start unless already registered; since unregistering happens only in
        // onDestroy, the check prevents a second registration after a stop and restart.
        if (!EventBus.getDefault().isRegistered(this)) {
            //加入订阅者
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering waits until onDestroy, so events still arrive while the fragment is
        // stopped.
        if (EventBus.getDefault().isRegistered(this)) {
            //移除订阅者
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 订阅方法
     */
    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        // Only message 8 is handled, clearing and rebuilding all pages; other messages are
        // ignored.
        switch (event.getMessage()) {
            case 8:
                //刷新对象
                setRefreshData();
                break;
        }
    }


}
