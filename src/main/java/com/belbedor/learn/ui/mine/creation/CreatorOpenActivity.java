/*
 * Screen for buying a creator membership. It shows the stored user profile, fetches the current
 * membership status and the list of plans, renders the selected plan's HTML description in a
 * WebView, and turns the chosen plan into an order that it hands to the payment screen. initData
 * shows a loading dialog and starts three separate requests; only the plan-list callbacks hide
 * that dialog. mList is shared by the horizontal adapter and the buy button, and the adapter's
 * check index picks which plan is ordered. Customer-service data is fetched on the first tap and
 * cached in mAppData.
 */
package com.belbedor.learn.ui.mine.creation;

import android.view.View;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.belbedor.base.manager.UiManager;
import com.belbedor.learn.R;
import com.belbedor.learn.app.BaseViewBindActivity;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.ToastUtil;
import com.belbedor.learn.databinding.OpenCreatorActivityBinding;
import com.belbedor.learn.http.api.OpenCreateApi;
import com.belbedor.learn.http.api.OpenCreaterApi;
import com.belbedor.learn.http.api.TextDataApi;
import com.belbedor.learn.http.api.VipDataApi;
import com.belbedor.learn.http.glide.GlideApp;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.pay.OrderPayBean;
import com.belbedor.learn.ui.activity.BrowserActivity;
import com.belbedor.learn.ui.activity.PayMentActivity;
import com.belbedor.learn.ui.mine.creation.adapter.CreatorListAdapter;
import com.belbedor.learn.ui.popup.CustomerServicePopup;
import com.belbedor.learn.utils.MMKVUtils;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CreatorOpenActivity extends BaseViewBindActivity<OpenCreatorActivityBinding> {

    /**
     * The same instance is handed to the adapter, so clearing and refilling it and then calling
     * notifyDataSetChanged redraws the plan row.
     */
    private List<OpenCreaterApi.Entity> mList = new ArrayList<>();
    private CreatorListAdapter mCreatorListAdapter;
    /**
     * Stays null until getTextData succeeds; the customer-service button uses null to decide
     * whether to fetch first.
     */
    private TextDataApi.Entity mAppData;

    @Override
    protected void initView() {
        mBinding.rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mCreatorListAdapter = new CreatorListAdapter(getContext(), mList);
        mBinding.rv.setAdapter(mCreatorListAdapter);
        mCreatorListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Marks the tapped plan as checked so btnBuy orders this plan, then shows its
                // description.
                mCreatorListAdapter.setCheckItemIndex(position);
                String content = mList.get(position).getContent();
                if (!StringUtil.isNullOrEmpty(content)) {
                    // Fixed pixel widths in the HTML become full width so the content fits the
                    // view, e.g. "width: 640px" or "width:320.5px" both become "width: 100%".
                    Pattern pattern = Pattern.compile("width:\\s*\\d+\\.?\\d*px");
                    Matcher matcher = pattern.matcher(content);
                    //正则 查找 文章中 “ * px”为100%
                    content = matcher.replaceAll("width: 100%");
                }
                // A null or empty content is loaded unchanged, since the rewrite is skipped for
                // it.
                mBinding.vipDetailView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
            }
        });
        // Together, the wide viewport and overview mode make the page zoom out to the view's
        // width.
        WebSettings webSettings = mBinding.vipDetailView.getSettings();
        webSettings.setLoadWithOverviewMode(true); //让 WebView 能够正确缩放
        webSettings.setUseWideViewPort(true);
        setViewClickBtn();
    }

    private void setViewClickBtn() {
        mBinding.agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the key type with value user_text to BrowserActivity; the privacy button
                // below passes private_text instead.
                HashMap<String, Object> objectHashMap = new HashMap<>();
                objectHashMap.put("type", "user_text");
                UiManager.switcher(getContext(), objectHashMap, BrowserActivity.class);
            }
        });
        mBinding.privacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> objectHashMap = new HashMap<>();
                objectHashMap.put("type", "private_text");
                UiManager.switcher(getContext(), objectHashMap, BrowserActivity.class);
            }
        });
        mBinding.customerService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap shows a loading dialog and fetches the data, and the popup opens
                // once it arrives. If that request fails, mAppData stays null, so the next tap
                // tries again.
                if (mAppData == null) {
                    showDialog();
                    getTextData();
                } else {
                    setServiceDialog();
                }
            }
        });
        mBinding.btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rejects an empty list or a check index past the end, e.g. with 3 plans an index
                // of 3 is beyond the last index of 2.
                if (!StringUtil.isListNotEmpty(mList) || mCreatorListAdapter == null || mCreatorListAdapter.getCheckIndex() > (mList.size() - 1)) {
                    ToastUtil.show(getContext(), "未获取到需要购买的信息，请刷新后重试");
                    return;
                }
                sendPostCreate();
            }
        });
    }

    @Override
    protected void initData() {
        // This dialog is hidden only by getAuthorList's callbacks, on success or failure.
        showDialog();
        setUserDataView();
        getAuthorInfo();
        getAuthorList();
    }

    private void setUserDataView() {
        // With no stored user, the avatar, badge and nickname are left as laid out.
        if (MMKVUtils.INSTANCE.getUserInfo() == null) return;
        //设置头像为圆形
        GlideApp.with(this)
                .load(StringUtil.getHttpImage(MMKVUtils.INSTANCE.getUserInfo().getAvatar()))
                .circleCrop()
                .into(mBinding.avatar);

        // INVISIBLE rather than GONE keeps the badge's space in the layout when there is no image
        // URL.
        if (!StringUtil.isNullOrEmpty(MMKVUtils.INSTANCE.getUserInfo().getCreator_vip_img())) {
            GlideApp.with(this)
                    .load(StringUtil.getHttpImage(MMKVUtils.INSTANCE.getUserInfo().getCreator_vip_img()))
                    .transform(new CenterCrop(), new RoundedCorners((int) getContext().getResources().getDimension(R.dimen.dp_7))) // 圆角裁剪
                    .into(mBinding.vipBg);
            mBinding.vipBg.setVisibility(View.VISIBLE);
        } else {
            mBinding.vipBg.setVisibility(View.INVISIBLE);
        }

        mBinding.nickname.setText(MMKVUtils.INSTANCE.getUserInfo().getNickname());

    }

    /**
     * 创建订单
     */
    private void sendPostCreate() {
        OpenCreateApi createApi = new OpenCreateApi();
        // The index was checked by btnBuy before this call.
        createApi.setAuthor_set_id(mList.get(mCreatorListAdapter.getCheckIndex()).getId());
        EasyHttp.post(this)
                .api(createApi)
                .request(new OnHttpListener<HttpData<OrderPayBean>>() {
                    @Override
                    public void onSucceed(HttpData<OrderPayBean> result) {
                        hideDialog();
                        // Passes the order id, the order money as price1 and buy_type post_create
                        // to PayMentActivity; a null result only hides the dialog.
                        if (result != null && result.getData() != null) {
                            HashMap<String, Object> objectHashMap = new HashMap<>();
                            objectHashMap.put("order_id", result.getData().getOrder_id());
                            objectHashMap.put("price1", result.getData().getOrder_money());
                            objectHashMap.put("buy_type", "post_create");
                            UiManager.switcher(getContext(), objectHashMap, PayMentActivity.class);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        hideDialog();
                        ToastUtil.show(getContext(), e.getMessage());

                    }
                });
    }

    /**
     * 获取客服信息
     */
    private void getTextData() {
        EasyHttp.post(this)
                .api(new TextDataApi())
                .request(new OnHttpListener<HttpData<TextDataApi.Entity>>() {
                    @Override
                    public void onSucceed(HttpData<TextDataApi.Entity> result) {
                        hideDialog();
                        if (result != null && result.getData() != null) {
                            // Cached so later taps open the popup without a request.
                            mAppData = result.getData();
                            setServiceDialog();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        hideDialog();
                    }
                });
    }

    private void setServiceDialog() {
        if (mAppData == null) return;
        new XPopup.Builder(getContext())
                .isViewMode(true)
                .asCustom(new CustomerServicePopup(getContext(), mAppData.getKefu_image(), mAppData.getServer_url()))
                .show();
    }

    /**
     * 获取介绍信息
     */
    private void getAuthorInfo() {
        EasyHttp.post(this)
                .api(new VipDataApi())
                .request(new OnHttpListener<HttpData<VipDataApi.Entity>>() {
                    @Override
                    public void onSucceed(HttpData<VipDataApi.Entity> result) {
                        if (result != null && result.getData() != null) {
                            // Only the first entry of data_info is read. An empty list or is_vip
                            // of 0 shows the not-opened text; otherwise the expiry time is shown
                            // followed by the expiry suffix.
                            if (!StringUtil.isListNotEmpty(result.getData().getData_info())) {
                                mBinding.vipDesc.setText("创作者尚未开通");
                            } else {
                                if (result.getData().getData_info().get(0).is_vip() == 0) {
                                    mBinding.vipDesc.setText("创作者尚未开通");

                                } else {
                                    mBinding.vipDesc.setText(result.getData().getData_info().get(0).getExpires_time() + "到期");
                                }
                            }
                        }
                    }

                    // On failure vipDesc keeps its current text.
                    @Override
                    public void onFail(Exception e) {

                    }
                });
    }

    /**
     * 获取开通配置信息
     */
    private void getAuthorList() {
        EasyHttp.post(this)
                .api(new OpenCreaterApi())
                .request(new OnHttpListener<HttpData<List<OpenCreaterApi.Entity>>>() {
                    @Override
                    public void onSucceed(HttpData<List<OpenCreaterApi.Entity>> result) {
                        // Cleared before the null check, so old plans disappear even when the
                        // payload is null.
                        mList.clear();
                        if (result != null && result.getData() != null) {
                            if (StringUtil.isListNotEmpty(result.getData())) {
                                // The buy button is shown only when plans exist, and the first
                                // plan's description is shown at first, with the same width
                                // rewrite as a tap.
                                mBinding.btnBuy.setVisibility(View.VISIBLE);
                                mList.addAll(result.getData());
                                String content = result.getData().get(0).getContent();
                                if (!StringUtil.isNullOrEmpty(content)) {
                                    Pattern pattern = Pattern.compile("width:\\s*\\d+\\.?\\d*px");
                                    Matcher matcher = pattern.matcher(content);
                                    //正则 查找 文章中 “ * px”为100%
                                    content = matcher.replaceAll("width: 100%");
                                }
                                mBinding.vipDetailView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
                            }
                            // A non-null but empty list leaves btnBuy's visibility as it was.
                            mCreatorListAdapter.notifyDataSetChanged();
                            hideDialog();
                        } else {
                            // A null payload hides the buy button.
                            mBinding.btnBuy.setVisibility(View.GONE);
                            hideDialog();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // On failure mList and the adapter are left as they were.
                        hideDialog();
                        ToastUtil.show(getContext(), e.getMessage());
                    }
                });
    }
}
