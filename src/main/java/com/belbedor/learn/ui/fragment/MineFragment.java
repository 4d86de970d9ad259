/*
 * Builds and drives the "mine" profile tab inside TabsActivity: it shows the user's profile and
 * VIP state, a horizontal list of purchasable items, a grid of common functions and a creator
 * banner, and routes each tap to another screen or popup. initView wires the views and sizes them
 * from a stored orientation flag. initData fills the fixed function grid and requests the app text
 * data. onResume refreshes the profile and creator counters, but only when the user is logged in.
 * The network callbacks fill mUserData and mAppData, and the click handlers read both. When
 * mAppData is still null, isHaveAppData records which popup should open once getTextData succeeds.
 */
package com.belbedor.learn.ui.fragment;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.belbedor.base.BaseDialog;
import com.belbedor.base.manager.UiManager;
import com.belbedor.learn.R;
import com.belbedor.learn.app.BaseViewBindFragment;
import com.belbedor.learn.databean.CommonlyUsedEntity;
import com.belbedor.learn.databean.MessageEvent;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.ToastUtil;
import com.belbedor.learn.databinding.MeFragmentBinding;
import com.belbedor.learn.http.api.BuyCatListApi;
import com.belbedor.learn.http.api.CreatorInfoApi;
import com.belbedor.learn.http.api.ExchangeApi;
import com.belbedor.learn.http.api.LoginApi;
import com.belbedor.learn.http.api.MyAuthorInfoApi;
import com.belbedor.learn.http.api.QuitApi;
import com.belbedor.learn.http.api.TextDataApi;
import com.belbedor.learn.http.api.UserInfoApi;
import com.belbedor.learn.http.entity.BannerEntity;
import com.belbedor.learn.http.glide.GlideApp;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.manager.ActivityManager;
import com.belbedor.learn.manager.CacheDataManager;
import com.belbedor.learn.ui.activity.AboutActivity;
import com.belbedor.learn.ui.activity.BrowserActivity;
import com.belbedor.learn.ui.activity.ExchangeListActivity;
import com.belbedor.learn.ui.activity.FollowAndFansActivity;
import com.belbedor.learn.ui.activity.InviteAvtivity;
import com.belbedor.learn.ui.activity.LoginActivity;
import com.belbedor.learn.ui.activity.MessageCenterActivity;
import com.belbedor.learn.ui.activity.MyGenduActivity;
import com.belbedor.learn.ui.activity.TabsActivity;
import com.belbedor.learn.ui.activity.UserCenterActivity;
import com.belbedor.learn.ui.activity.VipCenterActivity;
import com.belbedor.learn.ui.activity.WithdrawActivity;
import com.belbedor.learn.ui.adapter.BannerImageRadiusAdapter;
import com.belbedor.learn.ui.dialog.MessageDialog;
import com.belbedor.learn.ui.mine.adapter.MineCourseVipAdapter;
import com.belbedor.learn.ui.mine.adapter.MineFunctionAdapter;
import com.belbedor.learn.ui.mine.creation.CreationBookEditActivity;
import com.belbedor.learn.ui.mine.creation.CreatorCenterActivity;
import com.belbedor.learn.ui.mine.creation.CreatorOpenActivity;
import com.belbedor.learn.ui.mine.creation.MyUploadListActivity;
import com.belbedor.learn.ui.mine.data.SettingActivity;
import com.belbedor.learn.ui.mine.data.UserEditPageActivity;
import com.belbedor.learn.ui.mine.data.address.AddressListActivity;
import com.belbedor.learn.ui.mine.devices.EquipmentManagementActivity;
import com.belbedor.learn.ui.mine.feedback.FeedBackListActivity;
import com.belbedor.learn.ui.popup.CustomerServicePopup;
import com.belbedor.learn.ui.popup.RedemptionCenterPopup;
import com.belbedor.learn.ui.popup.SharePopup;
import com.belbedor.learn.ui.popup.YaoQingPopup;
import com.belbedor.learn.utils.FileUtils;
import com.belbedor.learn.utils.MMKVUtils;
import com.belbedor.learn.utils.ScreenUtil;
import com.belbedor.learn.utils.StringUtils;
import com.belbedor.learn.utils.notification.NotificationEvent;
import com.belbedor.learn.widget.FloatWindowWidget;
import com.belbedor.umeng.Platform;
import com.belbedor.umeng.UmengShare;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.tencent.mmkv.MMKV;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.RoundLinesIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * The generic arguments tie this fragment to TabsActivity as host and to MeFragmentBinding as its
 * view binding; getMBinding supplies the binding instance.
 */
public class MineFragment extends BaseViewBindFragment<TabsActivity, MeFragmentBinding> {

    /**
     * When true, the toggle requests SCREEN_ORIENTATION_LANDSCAPE, the grid uses 8 columns and the
     * side padding is dp_50. When false, the code uses portrait, 4 columns and dp_15. The flag is
     * persisted as "appPortrait" in the "first" MMKV instance.
     */
    private boolean isPortrait = false;//是否横屏  false 竖屏，true 横屏
    /**
     * Cached in initView and read by every helper below, so no helper may run before initView has
     * assigned it.
     */
    private MeFragmentBinding mBinding;
    private MineCourseVipAdapter mMineCourseVipAdapter;
    private MineFunctionAdapter mMineFunctionAdapter;
    /**
     * Stays null until getUserData succeeds. Handlers that need it either show a toast and return,
     * or fall back to 0L or an empty string.
     */
    private LoginApi.Bean mUserData;//用户信息
    /**
     * Handed to mMineCourseVipAdapter in initView. getBuyCatList appends to this list and then
     * calls notifyDataSetChanged so the adapter redraws.
     */
    private List<BuyCatListApi.Entity> mVipList = new ArrayList<>();//会员特权猫
    /**
     * Backs the function grid. An item click reads the entry at the clicked position, so this list
     * and the adapter's rows must keep the same order.
     */
    private List<CommonlyUsedEntity> mFunctionList = new ArrayList<>();//常用功能
    /**
     * Stays null until getTextData succeeds. It carries the popup images, the service URL and the
     * VIP switches that setVipView reads.
     */
    private TextDataApi.Entity mAppData;//客服信息
    /**
     * Set by the service and exchange handlers just before they call getTextData. The success
     * callback then checks it: 1 opens the exchange popup, 2 opens the service popup, and any
     * other value falls through to setVipView.
     */
    private int isHaveAppData = 0;//是否需要弹窗   0 否   ，1 是兑换中心      2 是客服


    @Override
    protected void initView() {
        // Assigned first because setViewClickBtn, setBannerView and setPortraitImage all
        // dereference mBinding.
        mBinding = getMBinding();

        // Read before the layouts are built, because the grid span, the padding and the banner
        // height all depend on it.
        isPortrait = MMKV.mmkvWithID("first").getBoolean("appPortrait", false);

        String appVersion = "V " + StringUtils.getAppVersionName(requireContext());
        mBinding.meAppVersionName.setText(appVersion);
        setViewClickBtn();
        mBinding.mineTopVipRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        mMineCourseVipAdapter = new MineCourseVipAdapter(requireContext(), mVipList);
        mBinding.mineTopVipRecyclerView.setAdapter(mMineCourseVipAdapter);

        // Uses the same span rule as the orientation toggle, so a restored flag and a toggled flag
        // produce the same column count.
        mBinding.commonlyUsedRv.setLayoutManager(new GridLayoutManager(requireContext(), isPortrait ? 8 : 4));
        mMineFunctionAdapter = new MineFunctionAdapter(requireContext(), mFunctionList);
        mBinding.commonlyUsedRv.setAdapter(mMineFunctionAdapter);

        // The handler dispatches on the entry's id, not on its position. setUserInfo may insert
        // the invite entry at index 0, which shifts every position by one while the ids stay
        // fixed.
        mMineFunctionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                setFunctionClick(mFunctionList.get(position).getId());
            }
        });

        // The banner height and the scroll padding are set here from the stored flag, before any
        // user data has arrived.
        setBannerView();
        setPortraitImage();

        // This replaces whatever layout params vipFrameView had with full width, a dp_100 height
        // and a dp_15 top margin. getDimension returns pixels, which the code truncates to int.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) getResources().getDimension(R.dimen.dp_100));
        params.setMargins(0, (int) getResources().getDimension(R.dimen.dp_15), 0, 0);
        mBinding.vipFrameView.setLayoutParams(params);
    }

    @Override
    protected void initData() {
        // The function list must be filled before getTextData is sent. With isHaveAppData at 0, a
        // successful response then ends in setVipView.
        setFunctionData();
        getTextData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so returning from a profile edit screen reloads the user data
        // and the creator counters. A logged-out user keeps whatever the views last showed.
        if (MMKVUtils.INSTANCE.isLogin()) {
            getUserData();
            getMyAuthorInfo();//获取创作者信息
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A configuration change can change the screen width, so the banner height is recomputed.
        // Banner entries are rebuilt only when user data exists.
        setBannerView();
        if (mUserData != null) {
            setBannerViewData();
        }
    }

    private void setViewClickBtn() {
        // Returns without wiring anything when the binding is absent, so in that case none of the
        // buttons react.
        if (mBinding == null) return;
        mBinding.myCreateBookBtn.setOnClickListener(new View.OnClickListener() {//创作  书籍编辑
            @Override
            public void onClick(View view) {//编辑书籍
                // Does not navigate directly. The creator status request decides whether the user
                // goes to the open page or to the book editor.
                getUserCreateData();
            }
        });
        mBinding.myUploadListBtn.setOnClickListener(new View.OnClickListener() {//待发布列表
            @Override
            public void onClick(View view) {//待发布列表
                UiManager.switcher(requireContext(), MyUploadListActivity.class);
            }
        });
        mBinding.meAvatar.setOnClickListener(new View.OnClickListener() {//用户头像
            @Override
            public void onClick(View view) {
                HashMap<String, Object> params = new HashMap<>();
                // Falls back to user id 0L when the profile has not loaded yet.
                params.put("user_id", mUserData != null ? mUserData.getUser_id() : 0L);
                UiManager.switcher(requireContext(), params, UserCenterActivity.class);
            }
        });
        mBinding.btnSet.setOnClickListener(new View.OnClickListener() {//设置
            @Override
            public void onClick(View view) {
                UiManager.switcher(requireContext(), SettingActivity.class);
            }
        });
        mBinding.meBackground.setOnClickListener(new View.OnClickListener() {//背景图片
            @Override
            public void onClick(View view) {
                UiManager.switcher(requireContext(), UserEditPageActivity.class);
            }
        });
        mBinding.meSystemMsg.setOnClickListener(new View.OnClickListener() {//系统消息
            @Override
            public void onClick(View view) {
                UiManager.switcher(requireContext(), MessageCenterActivity.class);
            }
        });
        mBinding.openBtn.setOnClickListener(new View.OnClickListener() {//去开通
            @Override
            public void onClick(View view) {
                UiManager.switcher(requireContext(), VipCenterActivity.class);
            }
        });
        // Does nothing until mAppData has loaded. Otherwise it opens the hidden VIP URL from the
        // text data.
        mBinding.vipBackgroundHidden.setOnClickListener(new View.OnClickListener() {//去开通
            @Override
            public void onClick(View view) {
                if (mAppData == null) {
                    return;
                }
                StringUtil.setJumpUrl(requireContext(), mAppData.getHidden_vip_url());
            }
        });
        mBinding.meKefu.setOnClickListener(new View.OnClickListener() {//客服
            @Override
            public void onClick(View view) {
                // When the text data is missing, the handler records pending action 2 and fetches
                // it. The success callback then opens the service popup, so one tap is still
                // enough.
                if (mAppData == null) {
                    isHaveAppData = 2;
                    getTextData();//请求网络
                    return;
                }
                setServiceDialog();
            }
        });
        mBinding.mineExchangeBtn.setOnClickListener(new View.OnClickListener() {//兑换中心
            @Override
            public void onClick(View view) {
                // Same deferral as the service button, with pending action 1, so the exchange
                // popup opens once the text data arrives.
                if (mAppData == null) {
                    isHaveAppData = 1;
                    getTextData();//请求网络
                    return;
                }
                setExchangeDialog();//显示兑换中心弹窗
            }
        });
        mBinding.minePurchasedBtn.setOnClickListener(new View.OnClickListener() {//已购/兑换
            @Override
            public void onClick(View view) {
                UiManager.switcher(requireContext(), ExchangeListActivity.class);
            }
        });
        mBinding.mineDubBtn.setOnClickListener(new View.OnClickListener() {//配音
            @Override
            public void onClick(View view) {
                HashMap<String, Object> params = new HashMap<>();
                // Type 3 is passed to MyGenduActivity as an int under the key "type".
                params.put("type", 3);//配音
                UiManager.switcher(requireContext(), params, MyGenduActivity.class);
            }
        });
        mBinding.mineInviteBtn.setOnClickListener(new View.OnClickListener() {//邀请中心
            @Override
            public void onClick(View view) {
                // The share needs the invite URL from the user data, so the handler stops with a
                // toast until the profile has loaded.
                if (mUserData == null) {
                    ToastUtil.show(requireContext(), "数据异常，请刷新后重试！");
                    return;
                }
                setShowInviteDialog();
            }
        });
        mBinding.mineCreatorMoreBtn.setOnClickListener(new View.OnClickListener() {//创作者中心
            @Override
            public void onClick(View view) {
                HashMap<String, Object> params = new HashMap<>();
                // Both image URLs fall back to empty strings while mUserData is null, so the
                // activity still receives both keys.
                params.put("vip_img", mUserData != null ? mUserData.getCreator_vip_img() : "");
                params.put("creator_center_img", mUserData != null ? mUserData.getCreator_center_img() : "");
                UiManager.switcher(requireContext(), params, CreatorCenterActivity.class);
            }
        });
        mBinding.mineFollowBtn.setOnClickListener(new View.OnClickListener() {//我的关注
            @Override
            public void onClick(View view) {
                UiManager.switcher(requireContext(), FollowAndFansActivity.class);
            }
        });
        mBinding.mineFansBtn.setOnClickListener(new View.OnClickListener() {//我的粉丝
            @Override
            public void onClick(View view) {
                HashMap<String, Object> params = new HashMap<>();
                // The follow button opens the same activity with no params, and this button adds
                // type 1.
                params.put("type", 1);//我的粉丝

                UiManager.switcher(requireContext(), params, FollowAndFansActivity.class);//跳转粉丝列表
            }
        });
        mBinding.appPortraitBtn.setOnClickListener(new View.OnClickListener() {//横竖屏切换
            @Override
            public void onClick(View view) {
                // The steps run in this order: flip the flag, persist it, refresh the padding and
                // icon, request the new orientation, then update the grid span. Persisting before
                // the orientation request means any later initView reads the new value.
                isPortrait = !isPortrait;
                MMKV.mmkvWithID("first").encode("appPortrait", isPortrait);
                setPortraitImage();
                // A true flag maps to landscape and a false flag to portrait. This matches the
                // comparisons in setBannerView and setPortraitImage.
                requireActivity().setRequestedOrientation(isPortrait ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                //更新功能列表布局
                if (mBinding.commonlyUsedRv.getLayoutManager() != null) {
                    ((GridLayoutManager) mBinding.commonlyUsedRv.getLayoutManager()).
                            setSpanCount(isPortrait ? 8 : 4);
                }
            }
        });

        // A View keeps a single click listener, so this registration replaces the one set on
        // vipBackgroundHidden above. It does the same thing: it returns while mAppData is null,
        // then opens the hidden VIP URL.
        mBinding.vipBackgroundHidden.setOnClickListener(new View.OnClickListener() {//隐藏的 去开通
            @Override
            public void onClick(View view) {
                if (mAppData == null) return;
                StringUtil.setJumpUrl(requireContext(), mAppData.getHidden_vip_url());
            }
        });
    }

    //常用功能点击事件
    private void setFunctionClick(int id) {
        // The ids come from setFunctionData (2–13 and 15) and from setUserInfo (1). Id 3 is in the
        // list but has no case, so tapping it falls to default and shows a toast.
        switch (id) {
            case 1://邀请中心
                UiManager.switcher(requireContext(), InviteAvtivity.class);
                break;
            case 2://邀请码
                // The invite code lives in the user data, so the case stops with a toast until
                // getUserData has succeeded.
                if (mUserData == null) {
                    ToastUtil.show(requireContext(), "数据异常，请刷新后重试！");
                    return;
                }
                setShowInviteCodeDialog();//显示邀请码
                break;
            case 4://联系客服
                // Same deferral as the service button: pending action 2 and a fetch, with the
                // popup opened from getTextData's success callback.
                if (mAppData == null) {
                    isHaveAppData = 2;
                    getTextData();//请求网络
                    return;
                }
                setServiceDialog();
                break;
            case 5://版本编号
                UiManager.switcher(requireContext(), AboutActivity.class);
                break;
            case 6://清除缓存
                showClearCacheDialog();
                break;
            case 7://意见反馈
                UiManager.switcher(requireContext(), FeedBackListActivity.class);
                break;
            case 8://收货地址
                UiManager.switcher(requireContext(), AddressListActivity.class);
                break;
            case 9:
                // params is declared in this case, but its scope is the whole switch block. Later
                // cases reuse the name, and each assigns a fresh map before putting a key.
                HashMap<String, Object> params = new HashMap<>();
                params.put("type", "disclaimer_text");//免责声明
                UiManager.switcher(requireContext(), params, BrowserActivity.class);
                break;
            case 10:
                params = new HashMap<>();
                params.put("type", "register_text");//注册协议
                UiManager.switcher(requireContext(), params, BrowserActivity.class);
                break;
            case 11:
                params = new HashMap<>();
                params.put("type", "private_text");//隐私政策
                UiManager.switcher(requireContext(), params, BrowserActivity.class);
                break;
            case 12://退出登录
                setLoginOut();
                break;
            case 13://提现
                UiManager.switcher(requireContext(), WithdrawActivity.class);
                break;
            case 15://设备管理
                if (mUserData == null) {
                    ToastUtil.show(requireContext(), "数据异常，请刷新后重试！");
                    return;
                }
                // The device screen receives the user id under the key "userId", unlike the
                // "user_id" key used for the user center.
                params = new HashMap<>();
                params.put("userId", mUserData.getUser_id());
                UiManager.switcher(requireContext(), params, EquipmentManagementActivity.class);
                break;
            default:
                ToastUtil.show(requireContext(), "敬请期待");
                break;
        }
    }

    /**
     * The dialog is not cancelable, so back and outside taps do not close it. Only confirm runs
     * setClearCacheData, and cancel does nothing.
     */
    private void showClearCacheDialog() {
        new MessageDialog.Builder(requireContext())
                // 标题可以不用填写
                .setTitle("")
                // 内容必须要填写
                .setMessage("确定要清除缓存信息吗?")
                // 确定按钮文本
                .setConfirm("确认清除")
                .setCancel(R.string.common_cancel)
                .setCancelable(false)
                .setListener(new MessageDialog.OnListener() {

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        setClearCacheData();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }
                })
                .show();
    }

    /**
     * Clears the app cache first, then Glide's caches. Glide requires clearMemory on the main
     * thread and clearDiskCache off it. On the main thread, memory is cleared inline and the disk
     * cache on a new thread. On any other thread, only the disk clear runs inline.
     */
    private void setClearCacheData() {
        try {
            CacheDataManager.INSTANCE.clearAllCache(requireContext());
            if (Looper.myLooper() == Looper.getMainLooper()) { // Looper.getMainLooper() 主线程的Looper对象
                GlideApp.get(requireContext()).clearMemory();//清理内存缓存  可以在UI主线程中进行
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        GlideApp.get(requireContext()).clearDiskCache();//清理磁盘缓存 需要在子线程中执行
                    }
                }).start();
            } else {
                GlideApp.get(requireContext()).clearDiskCache();//清理磁盘缓存 需要在子线程中执行
            }
            // The toast appears without waiting for the background disk clear to finish. An
            // exception thrown inside the try is printed and skips this toast.
            ToastUtil.show(requireContext(), "缓存已清除");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setShowInviteCodeDialog() {//显示邀请码
        // Callers check mUserData for null before reaching this method, because getInvite_code is
        // read directly.
        new XPopup.Builder(getContext()).isViewMode(true)
                .asCustom(new YaoQingPopup(requireContext(), mUserData.getInvite_code())).show();

    }

    private void setPortraitImage() {
        // In isPortrait mode the side padding is dp_50, otherwise dp_15. The top padding is always
        // dp_15 and the bottom 0, so the scroll content is inset symmetrically left and right.
        int paddingSize =
                (int) (isPortrait ? getResources().getDimension(R.dimen.dp_50) : getResources().getDimension(R.dimen.dp_15));
        mBinding.meScrollView.setPadding(paddingSize, (int) getResources().getDimension(R.dimen.dp_15),
                paddingSize, 0);
        // The toggle icon shows the selected drawable while isPortrait is true and the normal
        // drawable otherwise.
        mBinding.appPortraitBtn.setImageResource(isPortrait ? R.drawable.app_portrait_sel_icon
                : R.drawable.app_portrait_nol_icon);
    }

    private void setBannerView() {//设置横竖屏布局
        int paddingSize =
                (int) (isPortrait ? getResources().getDimension(R.dimen.dp_50) : getResources().getDimension(R.dimen.dp_15));
        // The usable width is the screen width minus the padding on both sides. For example, a
        // 1080 px screen with 45 px padding gives 990 px.
        int width = ScreenUtil.getScreenWidth(requireContext()) - (paddingSize * 2);
        // The height is 29% of that width in the default mode and 14% when isPortrait is true.
        // Continuing the example, 990 × 0.29 = 287.1, truncated to 287 px. A 2400 px screen with
        // 150 px padding gives 2100 × 0.14 = 294 px.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) ((isPortrait ? (width * 0.14) : (width * 0.29))));
        mBinding.mineBanner.setLayoutParams(params);
    }

    private void setBannerViewData() {
        // The banner is built only when StringUtil.isListNotEmpty returns true for the image
        // list. The loop below then reads that list's size, so that result has to mean the list is
        // present. Missing user data also hides the banner.
        if (mUserData == null || !StringUtil.isListNotEmpty(mUserData.getCreator_center_images())) {
            mBinding.mineBannerView.setVisibility(View.GONE);
            return;
        }

        // One BannerEntity is built per image. Each entity uses the same creator_center_images_url
        // as its link, so every slide opens the same target.
        List<BannerEntity> bannerEntities = new ArrayList<>();
        for (int i = 0; i < mUserData.getCreator_center_images().size(); i++) {
            bannerEntities.add(new BannerEntity(0,
                    mUserData.getCreator_center_images().get(i),
                    "",
                    "",
                    mUserData.getCreator_center_images_url(),
                    0));
        }

        // The adapter is created with a corner radius of 20 and the freshly built entity list.
        BannerImageRadiusAdapter bannerImageRadiusAdapter = new BannerImageRadiusAdapter(requireContext(), bannerEntities, 20);
        mBinding.mineBanner.setAdapter(bannerImageRadiusAdapter);
        // This runs on every setUserInfo and every configuration change with user data, replacing
        // the adapter each time. The fragment is registered as the banner's lifecycle owner,
        // auto-loop is on, and touch interception is off.
        mBinding.mineBanner.addBannerLifecycleObserver(this)
                .setIntercept(false)
                .isAutoLoop(true)
                .setIndicator(new RoundLinesIndicator(requireContext()))
                .setIndicatorGravity(IndicatorConfig.Direction.CENTER)
                .start();

        bannerImageRadiusAdapter.setOnBannerListener(new OnBannerListener<BannerEntity>() {
            @Override
            public void OnBannerClick(BannerEntity data, int position) {
                // A null slide is ignored. Otherwise the slide's URL goes to
                // StringUtil.setJumpUrl, the same helper the hidden VIP button uses.
                if (data == null) {
                    return;
                }
                StringUtil.setJumpUrl(requireContext(), data.getUrl());
            }
        });

        // The container becomes visible only after the adapter and indicator are in place.
        mBinding.mineBannerView.setVisibility(View.VISIBLE);

    }

    /**
     * 获取创作者信息
     */
    private void getUserCreateData() {
        // Asks the server for creator status before any navigation happens, and the response
        // decides the target screen.
        EasyHttp.post(this).api(new CreatorInfoApi())
                .request(new HttpCallback<HttpData<CreatorInfoApi.Entity>>(this) {

                    @Override
                    public void onSucceed(HttpData<CreatorInfoApi.Entity> data) {
                        hideDialog();
                        // A null body or null data is dropped silently: no navigation and no
                        // toast.
                        if (data == null || data.getData() == null) return;
                        // Status 1 sends the user to CreatorOpenActivity with a toast, and every
                        // other status opens CreationBookEditActivity.
                        if (data.getData().getStatus() == 1) {//不是创作者，跳转创作者开通页面
                            ToastUtil.show(requireContext(), "您还未开通创作者");
                            UiManager.switcher(requireContext(), CreatorOpenActivity.class);
                        } else {//发布书籍
                            UiManager.switcher(requireContext(), CreationBookEditActivity.class);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        if (e != null) {
                            // A failure message that matches this exact text also opens the
                            // creator open page. The message is toasted in every case where e is
                            // not null.
                            if ("您不是创作者".equals(e.getMessage())) {
                                UiManager.switcher(requireContext(), CreatorOpenActivity.class);
                            }
                            ToastUtil.show(requireContext(), e.getMessage());
                        }
                        hideDialog();
                    }
                });
    }

    //获取用户相关信息
    private void getUserData() {
        ((PostRequest) EasyHttp.post(this).api(new UserInfoApi()))
                .request(new HttpCallback<HttpData<LoginApi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<LoginApi.Bean> data) {
                        hideDialog();
                        if (data == null || data.getData() == null) return;
                        // The response replaces mUserData before rendering, so the click handlers
                        // see the new profile right away.
                        mUserData = data.getData();
                        setUserInfo();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        if (e != null) {
                            ToastUtil.show(requireContext(), e.getMessage());
                        }
                        hideDialog();
                    }
                });
    }

    private void setUserInfo() {
        if (mUserData == null) return;
        // The whole user object is stored under "user_data". The token is stored only when it is
        // not empty, so an empty token in a response keeps the previously stored one.
        MMKVUtils.INSTANCE.put("user_data", mUserData);
        if (!StringUtil.isNullOrEmpty(mUserData.getToken())) {
            MMKVUtils.INSTANCE.put("token", mUserData.getToken());
        }

        // contains and remove compare through CommonlyUsedEntity's equals. A fresh instance
        // therefore matches an existing entry only if equals compares fields rather than identity.
        CommonlyUsedEntity invite = new CommonlyUsedEntity(1, "邀请中心",
                R.drawable.yaoqing_icon);
        // Invite switch 1 inserts the invite entry at position 0, at most once. Any other value
        // removes it. For example, with the switch on, id 2 moves from position 0 to position 1.
        if (mUserData.getInvite_switch() == 1) {
            if (!mFunctionList.contains(invite)) {
                mFunctionList.add(0, invite);
            }
        } else {
            if (mFunctionList.contains(invite)) {
                mFunctionList.remove(invite);
            }
        }
        mMineFunctionAdapter.notifyDataSetChanged();

        // The avatar is loaded circle-cropped. The background image is loaded without a transform.
        GlideApp.with(requireContext())
                .load(StringUtil.getHttpImage(mUserData.getAvatar()))
                .circleCrop()
                .into(mBinding.meAvatar);
        GlideApp.with(requireContext())
                .load(StringUtil.getHttpImage(mUserData.getBackground_image()))
                .into(mBinding.meBackground);
        // An empty nickname shows the fallback label. An empty mobile leaves the phone line blank
        // instead of showing the bare prefix.
        mBinding.meNickname.setText(!StringUtil.isNullOrEmpty(mUserData.getNickname()) ?
                mUserData.getNickname() : "每日听读用户");
        mBinding.mePhone.setText(!StringUtil.isNullOrEmpty(mUserData.getMobile()) ?
                "手机：" + mUserData.getMobile() : "");
        // The ID label shows getId, while the user center navigation passes getUser_id.
        mBinding.meId.setText("ID号：" + mUserData.getId());


        // The counts arrive as strings. An empty or null value shows "0", so none of the counters
        // is ever left blank.
        mBinding.likeCountTv.setText(!StringUtil.isNullOrEmpty(mUserData.getLikes()) ?
                mUserData.getLikes() : "0");//点赞
        mBinding.commentCountTv.setText(!StringUtil.isNullOrEmpty(mUserData.getFollowers()) ?
                mUserData.getFollowers() : "0");//关注
        mBinding.fansCountTv.setText(!StringUtil.isNullOrEmpty(mUserData.getFans()) ?
                mUserData.getFans() : "0");//粉丝

        // The bio line is hidden entirely when the bio is empty, rather than shown with no text.
        if (!StringUtil.isNullOrEmpty(mUserData.getBio())) {
            mBinding.meDescTv.setText(mUserData.getBio());
            mBinding.meDescTv.setVisibility(View.VISIBLE);
        } else {
            mBinding.meDescTv.setVisibility(View.GONE);
        }

        //会员信息显示
        String endTime = "VIP尚未开通";
        // vip_state 1 shows the expiry time, and 2 shows the permanent label. Any other value
        // keeps the defaults set above: not opened, an empty VIP name, and the open button text.
        if (mUserData.getVip_state() == 1) {
            endTime = mUserData.getExpires_time() + "到期";
        } else if (mUserData.getVip_state() == 2) {
            endTime = "永久VIP";
        }
        String vipName = "";
        if (mUserData.getVip_state() == 1) {
            vipName = "普通会员";
        } else if (mUserData.getVip_state() == 2) {
            vipName = "永久会员";
        }
        String openText = "去开通";
        if (mUserData.getVip_state() == 1 || mUserData.getVip_state() == 2) {
            openText = "已开通";
        }

        mBinding.vipName.setText(vipName);
        mBinding.endTime.setText(endTime);
        mBinding.openBtn.setText(openText);

        GlideApp.with(requireContext())
                .load(StringUtil.getHttpImage(mUserData.getVip_bgimg()))
                .into(mBinding.vipBackground);

        // The banner is rebuilt last, from the creator images in the user data just stored.
        setBannerViewData();
    }

    /**
     * 获取我的信息
     */
    private void getMyAuthorInfo() {
        MyAuthorInfoApi authorInfo = new MyAuthorInfoApi();
        // Style 2 is the only parameter set on the author info request.
        authorInfo.setStyle(2);
        ((PostRequest) EasyHttp.post(this).api(authorInfo))
                .request(new HttpCallback<HttpData<MyAuthorInfoApi.Entity>>(this) {
                    @Override
                    public void onSucceed(HttpData<MyAuthorInfoApi.Entity> data) {
                        hideDialog();
                        if (data != null && data.getData() != null) {
                            // The book count, order count and order amount are appended to "" to
                            // turn them into text. Null data leaves the previous values in place.
                            mBinding.wdkcTv.setText(data.getData().getMy_book_num() + "");
                            mBinding.jrddTv.setText(data.getData().getOrder_num() + "");
                            mBinding.jrsyTv.setText(data.getData().getOrder_money() + "");
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // isAdded is checked before requireContext, because requireContext throws
                        // once the fragment is detached.
                        if (e != null && isAdded()) {
                            ToastUtil.show(requireContext(), e.getMessage());
                        }
                        hideDialog();
                    }
                });
    }

    private void setFunctionData() {
        // Adds ids 2–13 and then 15, in display order. Id 1 is not added here, because setUserInfo
        // inserts or removes it based on the invite switch.
        mFunctionList.add(new CommonlyUsedEntity(2, requireContext().getString(R.string.yqm), R.drawable.yaoqingma_icon));
        mFunctionList.add(new CommonlyUsedEntity(3, requireContext().getString(R.string.hpyl), R.drawable.haoping_icon));
        mFunctionList.add(new CommonlyUsedEntity(4, requireContext().getString(R.string.xlkf), R.drawable.lianxi_icon));
        mFunctionList.add(new CommonlyUsedEntity(5, requireContext().getString(R.string.bbbh), R.drawable.banben_icon));
        mFunctionList.add(new CommonlyUsedEntity(6, requireContext().getString(R.string.qchc), R.drawable.huancun_icon));
        mFunctionList.add(new CommonlyUsedEntity(7, requireContext().getString(R.string.yjfk), R.drawable.yijian_icon));
        mFunctionList.add(new CommonlyUsedEntity(8, requireContext().getString(R.string.shdz), R.drawable.shouhuo_icon));
        mFunctionList.add(new CommonlyUsedEntity(9, requireContext().getString(R.string.mzsm), R.drawable.mianze_icon));
        mFunctionList.add(new CommonlyUsedEntity(10, requireContext().getString(R.string.zcxy), R.drawable.zhuce_icon));
        mFunctionList.add(new CommonlyUsedEntity(11, requireContext().getString(R.string.yszc), R.drawable.yinsi_icon));
        mFunctionList.add(new CommonlyUsedEntity(12, requireContext().getString(R.string.tcdl), R.drawable.tuichu_icon));
        mFunctionList.add(new CommonlyUsedEntity(13, requireContext().getString(R.string.tixian), R.drawable.tixian_icon));
        mFunctionList.add(new CommonlyUsedEntity(15, requireContext().getString(R.string.phone_devices), R.drawable.phone_devices_icon));

        mMineFunctionAdapter.notifyDataSetChanged();
    }

    /**
     * 退出登录
     */
    private void setLoginOut() {
        QuitApi quitApi = new QuitApi();
        // The stored device model is sent with the logout request, or an empty string when none
        // was stored.
        quitApi.setDeviceModel(MMKV.mmkvWithID("first").getString("deviceModel", ""));
        EasyHttp.post(this).api(quitApi)
                .request(new HttpCallback<HttpData<Void>>(this) {

                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        hideDialog();
                        // On success, the floating window is closed and all MMKVUtils storage is
                        // cleared. The app's SD-card folder is then emptied, and events 7 and 5
                        // are posted.
                        FloatWindowWidget.getInstance().setCloseFloatWindow();//隐藏悬浮窗按钮
                        MMKVUtils.INSTANCE.clearAll();
                        //删除所有文件
                        FileUtils.deleteFolderFile(FileUtils.getSdCardDir(getContext()));
                        EventBus.getDefault().post(new NotificationEvent(7));//停止播放
                        EventBus.getDefault().post(new MessageEvent(5));

                        // This runs after clearAll, so the false login flag survives the wipe
                        // instead of being erased by it.
                        MMKVUtils.INSTANCE.put("is_login", false);
                        // Restarts TabsActivity with the extra userOut = 1, then asks
                        // ActivityManager to finish activities, passing TabsActivity.class.
                        Intent intent = new Intent(getContext(), TabsActivity.class);
                        intent.putExtra("userOut", 1);
                        startActivity(intent);
                        ActivityManager.Companion.getInstance().finishAllActivities(TabsActivity.class);
                        if (data != null) {
                            ToastUtil.show(requireContext(), data.getMessage());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        if (e != null) {
                            ToastUtil.show(requireContext(), e.getMessage());
                        }
                        hideDialog();
                    }
                });

    }

    /**
     * 获取客服信息
     */
    private void getTextData() {
        ((PostRequest) EasyHttp.post(this).api(new TextDataApi()))
                .request(new HttpCallback<HttpData<TextDataApi.Entity>>(this) {
                    @Override
                    public void onSucceed(HttpData<TextDataApi.Entity> data) {
                        hideDialog();
                        // A missing body hides the VIP item block and leaves mAppData unchanged.
                        if (data == null || data.getData() == null) {
                            mBinding.mineTopVipView.setVisibility(View.GONE);
                            return;
                        }
                        mAppData = data.getData();
                        // A pending popup action returns before setVipView, so a fetch triggered
                        // by a tap does not set up the VIP block in that call.
                        if (isHaveAppData == 1) {//兑换中心
                            setExchangeDialog();
                            return;
                        }
                        if (isHaveAppData == 2) {//客服
                            setServiceDialog();
                            return;
                        }
                        setVipView();
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Failure only delegates to super. mAppData stays null, so the next
                        // service or exchange tap sends the request again.
                        super.onFail(e);
                    }
                });
    }

    private void setVipView() {
        // With no text data, both the VIP item block and the hidden VIP image are hidden.
        if (mAppData == null) {
            mBinding.mineTopVipView.setVisibility(View.GONE);
            mBinding.vipBackgroundHidden.setVisibility(View.GONE);
            return;
        }
//        隐藏的 去开通
        if ("1".equals(mAppData.getHidden_vip_switch())) {//会员特权开关
            GlideApp.with(requireContext())
                    .load(StringUtil.getHttpImage(mAppData.getHidden_vip_image()))
                    .into(mBinding.vipBackgroundHidden);
            mBinding.vipBackgroundHidden.setVisibility(View.VISIBLE);
        } else {
            mBinding.vipBackgroundHidden.setVisibility(View.GONE);
        }

        // The block is shown first and hidden again in the else branch when the purchase switch
        // does not equal the expected literal.
        mBinding.mineTopVipView.setVisibility(View.VISIBLE);
        if ("开".equals(mAppData.getBuy_cat_switch())) {//购买书籍开关
            // An empty background URL skips the load and keeps whatever mineTopVipImage already
            // shows. A failed load falls back to mine_top_vip_bg_icon.
            if (!StringUtil.isNullOrEmpty(mAppData.getBuy_cat_background_image())) {//购买书籍背景
                GlideApp.with(requireContext())
                        .load(StringUtil.getHttpImage(mAppData.getBuy_cat_background_image()))
                        .circleCrop()
                        .error(R.drawable.mine_top_vip_bg_icon)
                        .into(mBinding.mineTopVipImage);
            }
            getBuyCatList();//购买书籍列表
        } else {
            mBinding.mineTopVipView.setVisibility(View.GONE);
        }
    }

    /**
     * 兑换中心
     */
    private void setExchangeDialog() {
        // Passes the exchange images, or an empty list when mAppData is null, plus a callback that
        // hides the keyboard and submits the entered code with the popup.
        new XPopup.Builder(getContext()).isViewMode(true).asCustom(new RedemptionCenterPopup(requireContext(),
                mAppData != null ? mAppData.getExchange_image() : new ArrayList<>(),
                new Function2<String, BasePopupView, Unit>() {
                    @Override
                    public Unit invoke(String code, BasePopupView popupView) {
                        hideKeyboard(popupView);//隐藏键盘
                        setExchangeData(code, popupView);
                        return null;
                    }
                })).show();
    }

    /**
     * 获取 购买列表
     */
    private void getBuyCatList() {
        ((PostRequest) EasyHttp.post(this).api(new BuyCatListApi()))
                .request(new HttpCallback<HttpData<List<BuyCatListApi.Entity>>>(this) {
                    @Override
                    public void onStart(Call call) {
                        // This request shows the loading dialog in onStart, and both outcomes hide
                        // it again.
                        showDialog();
                    }

                    @Override
                    public void onSucceed(HttpData<List<BuyCatListApi.Entity>> data) {
                        hideDialog();
                        // This follows the same convention as the creator banner. The list is
                        // taken only when isListNotEmpty returns true for it, and the view
                        // stays visible only while that call returns true for mVipList.
                        if (data == null || !StringUtil.isListNotEmpty(data.getData())) {
                            mBinding.mineTopVipView.setVisibility(View.GONE);
                            return;
                        }
                        // New items are appended to mVipList, which is not cleared first, so each
                        // successful call adds to the entries already shown.
                        mVipList.addAll(data.getData());
                        mMineCourseVipAdapter.notifyDataSetChanged();
                        mBinding.mineTopVipView.setVisibility(StringUtil.isListNotEmpty(mVipList) ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        hideDialog();
                        // A failure toasts the exception message and leaves the current visibility
                        // of the block unchanged.
                        ToastUtil.show(requireContext(), e.getMessage());
                    }
                });
    }

    /**
     * 兑换数据
     */
    private void setExchangeData(String code, BasePopupView popupView) {
        // A logged-out user is sent to LoginActivity and no request is made. The exchange popup
        // stays open.
        if (!MMKVUtils.INSTANCE.isLogin()) {
            UiManager.switcher(getContext(), LoginActivity.class);
            return;
        }
        ExchangeApi exchangeApi = new ExchangeApi();
        exchangeApi.setCode(code);
        EasyHttp.post(this).api(exchangeApi)
                .request(new HttpCallback<HttpData<Void>>(this) {
                    @Override
                    public void onStart(Call call) {
                        showDialog();
                    }

                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        hideDialog();
                        // Event 8 is posted, the purchased list opens, and the server message is
                        // toasted. Only then is the popup dismissed.
                        EventBus.getDefault().post(new MessageEvent(8));//更新已兑换列表
                        UiManager.switcher(requireContext(), ExchangeListActivity.class);
                        ToastUtil.show(requireContext(), data.getMessage());
                        popupView.dismiss();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        hideDialog();
                        // On failure the popup stays open, so the user can correct the code and
                        // submit again.
                        ToastUtil.show(requireContext(), e.getMessage());
                    }
                });
    }

    /**
     * 客服信息
     */
    private void setServiceDialog() {
        // Reads mAppData directly. The callers reach this method only after checking that mAppData
        // is not null, or from getTextData after it has been assigned.
        new XPopup.Builder(requireContext()).isViewMode(true).asCustom(new CustomerServicePopup(requireContext(),
                mAppData.getKefu_image(), mAppData.getServer_url())).show();
    }

    /**
     * 邀请中心
     */
    private void setShowInviteDialog() {
        // The share uses the invite URL from the user data. Its caller returns with a toast when
        // mUserData is null.
        String url = mUserData.getInvite_url();

        UMWeb umWeb = new UMWeb(url);
        umWeb.setTitle("每日听读");
        umWeb.setThumb(new UMImage(requireContext(), R.drawable.tingdu_logo));
        umWeb.setDescription(getString(R.string.app_name));
        // SharePopup receives the activity, the built UMWeb and 0. The listener only shows toasts,
        // and onStart does nothing.
        final SharePopup sharePopup = new SharePopup(requireActivity(), umWeb, 0);
        sharePopup.setListener(new UmengShare.OnShareListener() {
            @Override
            public void onStart(Platform platform) {
            }

            @Override
            public void onSucceed(Platform platform) {
                ToastUtil.show(requireContext(), "分享成功");
            }

            @Override
            public void onError(Platform platform, Throwable throwable) {
                ToastUtil.show(requireContext(), throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform) {
                ToastUtil.show(requireContext(), "分享取消");
            }
        });
        // The share popup keeps its shadow, does not move up with the keyboard, ignores the back
        // key and is not destroyed on dismiss.
        new XPopup.Builder(requireContext())
                .hasShadowBg(true)
                .moveUpToKeyboard(false)
                .isViewMode(true)
                .dismissOnBackPressed(false)
                .isDestroyOnDismiss(false)
                .asCustom(sharePopup).show();
    }
}
