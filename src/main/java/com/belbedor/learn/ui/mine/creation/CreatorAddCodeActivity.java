/*
 * Shows a list of activation-code price tiers fetched from the server, lets the user pick one tier
 * and change its quantity, and turns that choice into an order that is handed to the payment
 * screen. initView wires up the list and the buttons. initData starts two requests: one fetches
 * the creator's remaining quotas for the adapter, and the other fetches the tiers and preselects
 * the tier whose style equals the launch type. mList and mCheckIndex are shared by the click
 * handlers and the order request, and the shown total is recomputed as unit price times quantity.
 * Customer-service data is loaded on the first tap and then cached.
 */
package com.belbedor.learn.ui.mine.creation;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.belbedor.base.manager.UiManager;
import com.belbedor.learn.R;
import com.belbedor.learn.app.BaseViewBindActivity;
import com.belbedor.learn.databean.CreatorAddCodeBean;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.ToastUtil;
import com.belbedor.learn.databinding.CreatorAddCodeActivityBinding;
import com.belbedor.learn.http.api.CreatorAddCodeApi;
import com.belbedor.learn.http.api.CreatorAddCodePayApi;
import com.belbedor.learn.http.api.CreatorInfoApi;
import com.belbedor.learn.http.api.TextDataApi;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.pay.OrderPayBean;
import com.belbedor.learn.ui.activity.PayMentActivity;
import com.belbedor.learn.ui.mine.creation.adapter.CreatorAddCodeAdapter;
import com.belbedor.learn.ui.popup.CustomerServicePopup;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CreatorAddCodeActivity extends BaseViewBindActivity<CreatorAddCodeActivityBinding> {

    /**
     * Backing list passed to the adapter once; getDataList clears and refills this same object in
     * place, so the adapter keeps seeing the current rows.
     */
    private List<CreatorAddCodeBean> mList = new ArrayList<>();
    private CreatorAddCodeAdapter mCreatorAddCodeAdapter;

    /**
     * Customer-service config that stays null until getTextData succeeds; the service button
     * checks it to decide whether to fetch first.
     */
    private TextDataApi.Entity mAppData;
    /**
     * Launch type from the "type" intent extra, 0 if absent; used as the adapter's initial code
     * type and to preselect the tier with a matching style.
     */
    private int mType;
    /**
     * Index into mList of the selected tier, or -1 for none; it is set by a row tap or by the
     * preselection in getDataList, and read by the pay button and setPayDataOrder.
     */
    private int mCheckIndex = -1;

    @Override
    protected void initView() {
        mType = getIntent().getIntExtra("type", 0);
        setViewClickBtn();
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Without an item animator, notifyItemChanged after a quantity tap redraws the row with no
        // change animation.
        mBinding.recyclerView.setItemAnimator(null);
        mCreatorAddCodeAdapter = new CreatorAddCodeAdapter(getContext(), mList);
        mCreatorAddCodeAdapter.setCreatorCodeType(mType);
        mBinding.recyclerView.setAdapter(mCreatorAddCodeAdapter);

        // Registers the minus and plus buttons so their taps reach the child-click listener below
        // rather than the row click listener.
        mCreatorAddCodeAdapter.addChildClickViewIds(R.id.creator_add_code_item_pay_del_num, R.id.creator_add_code_item_pay_add_num);

        mCreatorAddCodeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A row tap makes that row the selection, passes its style to the adapter as the
                // code type, and shows its total; for example, unit price "9.90" with quantity 3
                // shows 29.70.
                mCheckIndex = position;
                mCreatorAddCodeAdapter.setCreatorCodeType(mList.get(position).getStyle());
                mBinding.creatorAddCodePayMoney.setText(String.format("%.2f", (Double.parseDouble(mList.get(position).getUnit_price())) * mList.get(position).getPayNumber()));
            }
        });

        mCreatorAddCodeAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.creator_add_code_item_pay_del_num: { //减
                        // Quantity floors at 0, so pressing minus at 0 leaves it at 0 and the
                        // total shows 0.00.
                        mList.get(position).setPayNumber(Math.max(mList.get(position).getPayNumber() - 1, 0));
                        mCreatorAddCodeAdapter.notifyItemChanged(position);
                        mBinding.creatorAddCodePayMoney.setText(String.format("%.2f", (Double.parseDouble(mList.get(position).getUnit_price())) * mList.get(position).getPayNumber()));
                        break;
                    }
                    case R.id.creator_add_code_item_pay_add_num: { //加
                        // No upper limit is applied; for unit price "5.00", pressing plus at
                        // quantity 3 gives 4 and a total of 20.00.
                        mList.get(position).setPayNumber(mList.get(position).getPayNumber() + 1);
                        mCreatorAddCodeAdapter.notifyItemChanged(position);
                        mBinding.creatorAddCodePayMoney.setText(String.format("%.2f", (Double.parseDouble(mList.get(position).getUnit_price())) * mList.get(position).getPayNumber()));
                        break;
                    }
                }
            }
        });

    }

    private void setViewClickBtn() {
        mBinding.customerService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no config is cached, the tap shows the loading dialog and fetches the
                // config; getTextData then opens the popup itself once data arrives.
                if (mAppData == null) {
                    showDialog();
                    getTextData();
                    return;
                }
                setServiceDialog();
            }
        });

        mBinding.creatorAddCodePayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { //直接生成订单
                // Rejects taps with no selection and indexes beyond the current list, because
                // setPayDataOrder reads mList at mCheckIndex directly.
                if (mCheckIndex == -1 || mCheckIndex > mList.size() - 1) {
                    ToastUtil.show(getContext(), "请先选择要充值的商品");
                    return;
                }
                setPayDataOrder();
            }
        });
    }


    @Override
    protected void initData() {
        // Both requests are started back to back and finish independently; each success handler
        // hides the dialog and refreshes the adapter on its own.
        getCreatorInfo();
        getDataList();
    }

    /**
     * 获取创作者信息
     */
    private void getCreatorInfo() {
        EasyHttp.post(this).api(new CreatorInfoApi())
                .request(new HttpCallback<HttpData<CreatorInfoApi.Entity>>(this) {
                    @Override
                    public void onSucceed(HttpData<CreatorInfoApi.Entity> result) {
                        hideDialog();
                        if (result == null || result.getData() == null) {
                            return;
                        }
                        // Hands remaining storage, transcoding time and activation-code count to
                        // the adapter, then redraws every row.
                        if (mCreatorAddCodeAdapter != null && result.getData() != null) {
                            mCreatorAddCodeAdapter.setCreatorData(result.getData().getSurplusStorage(), result.getData().getSurplusTranscodingTime(), result.getData().getSurplusActivationCodeNum());
                        }
                        mCreatorAddCodeAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Shows the exception message, or a fixed fallback text when no exception
                        // object is given.
                        ToastUtil.show(getContext(), e != null ? e.getMessage() : "Unknown error");

                        hideDialog();
                    }
                });

    }


    /**
     * 获取激活码价格列表
     */
    private void getDataList() {
        EasyHttp.post(this).api(new CreatorAddCodeApi())
                .request(new OnHttpListener<HttpData<List<CreatorAddCodeBean>>>() {
                    @Override
                    public void onSucceed(HttpData<List<CreatorAddCodeBean>> result) {
                        hideDialog();
                        // The list is cleared before the null check, so a response without data
                        // leaves an empty list on screen.
                        mList.clear();
                        if (result == null || result.getData() == null) {
                            mCreatorAddCodeAdapter.notifyDataSetChanged();
                            return;
                        }
                        if (StringUtil.isListNotEmpty(result.getData())) {
                            mList.addAll(result.getData());
                            // Selects the first tier whose style equals mType; for example, with
                            // styles [1, 2, 2] and mType 2, the index becomes 1. The amount shown
                            // is the unit price alone. If no tier matches, mCheckIndex keeps its
                            // earlier value.
                            for (int i = 0; i < result.getData().size(); i++) {
                                if (mType == result.getData().get(i).getStyle()) {
                                    mCheckIndex = i;
                                    mBinding.creatorAddCodePayMoney.setText(String.format("%.2f", (Double.parseDouble(mList.get(mCheckIndex).getUnit_price()))));
                                    break;
                                }
                            }
                        }
                        mCreatorAddCodeAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(Exception e) {
                        hideDialog();
                    }
                });
    }

    /**
     * 直接根据数量生成订单
     */
    private void setPayDataOrder() {
        // Sends the selected tier's id and its current quantity; the response supplies the order
        // id and amount used for payment.
        EasyHttp.post(this).api(new CreatorAddCodePayApi().setData(mList.get(mCheckIndex).getId(), mList.get(mCheckIndex).getPayNumber()))
                .request(new OnHttpListener<HttpData<OrderPayBean>>() {
                    @Override
                    public void onSucceed(HttpData<OrderPayBean> result) {
                        hideDialog();
                        if (result != null && result.getData() != null) {
                            HashMap<String, Object> dataMap = new HashMap();
                            dataMap.put("order_id", result.getData().getOrder_id());
                            // Uses the server's order amount, and falls back to the total shown on
                            // screen when that amount is null or empty.
                            dataMap.put("price1", !StringUtil.isNullOrEmpty(result.getData().getOrder_money()) ? result.getData().getOrder_money() :
                                    mBinding.creatorAddCodePayMoney.getText().toString());
                            // Fixed buy type sent to the payment screen together with order_id and
                            // price1.
                            dataMap.put("buy_type", "post_code");
                            UiManager.switcher(getContext(), dataMap, PayMentActivity.class);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        hideDialog();
                    }
                });
    }

    /**
     * 获取配置文件
     */
    private void getTextData() {
        EasyHttp.post(this).api(new TextDataApi())
                .request(new OnHttpListener<HttpData<TextDataApi.Entity>>() {
                    @Override
                    public void onSucceed(HttpData<TextDataApi.Entity> result) {
                        hideDialog();
                        if (result == null || result.getData() == null) {
                            return;
                        }
                        // Cached so that later taps open the popup without another request.
                        mAppData = result.getData();
                        setServiceDialog();
                    }

                    @Override
                    public void onFail(Exception e) {
                        hideDialog();
                    }
                });
    }


    private void setServiceDialog() {
        // Returns without showing anything when no config has been loaded yet.
        if (mAppData == null) return;
        // Builds the customer-service popup from the config's image and server URL and shows it.
        new XPopup.Builder(getContext()).isViewMode(true)
                .asCustom(new CustomerServicePopup(getContext(),
                        mAppData.getKefu_image(), mAppData.getServer_url()))
                .show();
    }
}
