/*
 * Shows the creator center: the user's avatar and name, an optional banner, creator quota counts
 * with expiry status, order totals and a paged order list. initView wires the buttons and the list
 * adapter, and hooks refresh and load-more to getListData. initData fills the header and loads
 * page 1, and onResume fetches creator info on each resume. mList is shared with the adapter and
 * mPageIndex with the request callbacks, so both must stay in step. Customer service data is
 * fetched on the first tap and cached for the popup.
 */
package com.belbedor.learn.ui.mine.creation;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.TimeUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.request.PostRequest;
import com.belbedor.base.manager.UiManager;
import com.belbedor.learn.R;
import com.belbedor.learn.app.BaseViewBindActivity;
import com.belbedor.learn.databean.CreateCenterListBean;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.ToastUtil;
import com.belbedor.learn.databinding.CreatorCenterActivityBinding;
import com.belbedor.learn.http.api.CreateResApi;
import com.belbedor.learn.http.api.CreatorInfoApi;
import com.belbedor.learn.http.api.TextDataApi;
import com.belbedor.learn.http.glide.GlideApp;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.ui.mine.creation.adapter.CreatorOrderAdapter;
import com.belbedor.learn.ui.popup.CustomerServicePopup;
import com.belbedor.learn.utils.MMKVUtils;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 创作者中心页面
 */
public class CreatorCenterActivity extends BaseViewBindActivity<CreatorCenterActivityBinding> {
    private TextDataApi.Entity mAppData;
    private CreatorInfoApi.Entity mCreatorData;
    /**
     * This same list object is handed to the adapter in initView and is only changed in place
     * (clear/addAll) before notifyDataSetChanged, so assigning a new list here would leave the
     * adapter showing stale rows.
     */
    private List<CreateCenterListBean.ListBean.DataBean> mList = new ArrayList<>();
    private CreatorOrderAdapter mCreatorOrderAdapter;
    /**
     * 1-based page number read by getListData. It is set to 1 for a full reload, incremented
     * before a load-more request, and rolled back in onFail.
     */
    private int mPageIndex = 1;
    /**
     * Both come from intent extras and may be null. mBannerImg decides in setUserDataView whether
     * the banner is shown, and an empty mLinkUrl makes banner taps do nothing.
     */
    private String mBannerImg, mLinkUrl;

    @Override
    protected void initView() {
        mBannerImg = getIntent().getStringExtra("creator_center_img");
        mLinkUrl = getIntent().getStringExtra("creator_center_img_url");
        setViewClickBtn();
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter keeps a reference to mList, so every later update goes through that list
        // plus notifyDataSetChanged in setDataListView.
        mCreatorOrderAdapter = new CreatorOrderAdapter(getContext(), mList);
        mBinding.recyclerView.setAdapter(mCreatorOrderAdapter);
        // 添加下拉刷新和上拉加载监听器
        mBinding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset before the request so onSucceed sees page 1 and clears the old rows
                // instead of appending.
                mPageIndex = 1;
                getListData(); // 下拉刷新时重新加载数据
            }
        });

        mBinding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request because getListData reads the field. If the
                // request fails, onFail decrements it back so the next pull retries the same page.
                mPageIndex++;
                getListData(); // 加载更多时加载下一页数据
            }
        });
    }

    private void setViewClickBtn() {
        mBinding.topBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击顶部横幅跳转
                if (StringUtil.isNullOrEmpty(mLinkUrl)) return;
                StringUtil.setJumpUrl(getContext(), mLinkUrl);
            }
        });

        mBinding.openBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 开通
                UiManager.switcher(getContext(), CreatorOpenActivity.class);
            }
        });

        mBinding.customerService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 联系客服
                if (mAppData == null) {
                    // The loading dialog opened here is hidden in both getTextData callbacks, and
                    // the popup opens from onSucceed. If the response has no data, mAppData stays
                    // null and the next tap fetches again.
                    showDialog();
                    getTextData();
                } else {
                    setServiceDialog();
                }
            }
        });

        mBinding.creatorAddStorageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 添加存储空间
                HashMap<String, Object> map = new HashMap<>();
                // The type value tells CreatorAddCodeActivity which quota to add: 1 for this
                // storage button, 2 for transcoding and 3 for CDK below.
                map.put("type", 1);
                UiManager.switcher(getContext(), map, CreatorAddCodeActivity.class);
            }
        });

        mBinding.creatorAddTranscodingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 添加转码时间
                HashMap<String, Object> map = new HashMap<>();
                map.put("type", 2);
                UiManager.switcher(getContext(), map, CreatorAddCodeActivity.class);
            }
        });

        mBinding.creatorAddCdkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 添加CDK
                HashMap<String, Object> map = new HashMap<>();
                map.put("type", 3);
                UiManager.switcher(getContext(), map, CreatorAddCodeActivity.class);
            }
        });

    }

    @Override
    protected void initData() {
        // Page 1 makes the first getListData call replace, not append to, whatever mList holds.
        mPageIndex = 1;
        setUserDataView();
        getListData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not once, so the counts and expiry status are reloaded after
        // returning from screens opened here.
        getCreatorInfo();
    }

    private void setUserDataView() {
        // 设置用户相关信息视图
        if (MMKVUtils.INSTANCE.getUserInfo() != null) {
            // The stored avatar path goes through StringUtil.getHttpImage before loading and is
            // cropped to a circle.
            GlideApp.with(getContext())
                    .load(StringUtil.getHttpImage(MMKVUtils.INSTANCE.getUserInfo().getAvatar()))
                    .circleCrop()
                    .into(mBinding.ivAvatar);
            mBinding.tvName.setText(MMKVUtils.INSTANCE.getUserInfo().getNickname());
        } else {
            // With no stored user, a fixed name and the error drawable fill the header instead.
            mBinding.tvName.setText("每日听读用户");
            GlideApp.with(getContext())
                    .load(R.drawable.image_error_ic)
                    .circleCrop()
                    .into(mBinding.ivAvatar);

        }

        // An empty or null banner hides the view with INVISIBLE, which keeps its layout space,
        // unlike GONE.
        if (!StringUtil.isNullOrEmpty(mBannerImg)) {
            GlideApp.with(getContext())
                    .load(StringUtil.getHttpImage(mBannerImg))
                    .into(mBinding.topBanner);
            mBinding.topBanner.setVisibility(View.VISIBLE);
        } else {
            // 为空时隐藏顶部横幅
            mBinding.topBanner.setVisibility(View.INVISIBLE);
        }

    }

    private void getTextData() {
        EasyHttp.post(this)
                .api(new TextDataApi())
                .request(new OnHttpListener<HttpData<TextDataApi.Entity>>() {
                    @Override
                    public void onSucceed(HttpData<TextDataApi.Entity> data) {
                        // Hidden on success and on failure alike, so the dialog from the
                        // customer-service tap never stays open.
                        hideDialog();
                        if (data == null || data.getData() == null) {
                            return;
                        }
                        mAppData = data.getData();
                        setServiceDialog();
                    }

                    @Override
                    public void onFail(Exception e) {
                        hideDialog();
                    }
                });
    }

    private void setServiceDialog() {
        // Guards direct calls from the click handler. Without data there is nothing to pass to
        // CustomerServicePopup.
        if (mAppData == null) return;
        new XPopup.Builder(getContext())
                .isViewMode(true)
                .asCustom(new CustomerServicePopup(getContext(), mAppData.getKefu_image(),mAppData.getServer_url()))
                .show();
    }

    private void getCreatorInfo() {
        EasyHttp.post(this)
                .api(new CreatorInfoApi())
                .request(new HttpCallback<HttpData<CreatorInfoApi.Entity>>(this) {
                    @Override
                    public void onSucceed(HttpData<CreatorInfoApi.Entity> data) {
                        hideDialog();
                        if (data == null || data.getData() == null) {
                            return;
                        }
                        mCreatorData = data.getData();
                        setCreatorDataView();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Falls back to a fixed text when no exception object is passed, so the
                        // toast never shows null.
                        ToastUtil.show(getContext(), e != null ? e.getMessage(): "Unknown error");
                        hideDialog();
                    }
                });
    }

    private void setCreatorDataView() {
        if (mCreatorData == null) {
            return;
        }
        // Null or empty surplus strings show as "0". The activation code count is passed through
        // String.valueOf instead.
        mBinding.creatorAddStorageCount.setText(
                StringUtil.isNullOrEmpty(mCreatorData.getSurplusStorage()) ? "0" : mCreatorData.getSurplusStorage());

        mBinding.creatorAddTranscodingCount.setText(
                StringUtil.isNullOrEmpty(mCreatorData.getSurplusTranscodingTime()) ? "0" : mCreatorData.getSurplusTranscodingTime());
        mBinding.creatorAddCdkCount.setText(String.valueOf(mCreatorData.getSurplusActivationCodeNum()));

        // An expiry of 0 is treated as not opened. Any other value is taken as seconds, e.g.
        // 1700000000 becomes 1700000000000 ms before formatting, and the L suffix keeps that
        // product in long arithmetic.
        if (mCreatorData.getExpireTime() == 0) {
            mBinding.openBtn.setText("立即开通");
            mBinding.tvCreateContent.setText("创作者尚未开通");
        } else {
            mBinding.openBtn.setText("已开通");
            String dateStr = TimeUtils.millis2String(mCreatorData.getExpireTime() * 1000L, "yyyy-MM-dd HH:mm:ss");
            mBinding.tvCreateContent.setText("到期时间：" + dateStr);

        }
    }

    public void getListData() {
        EasyHttp.post(this)
                .api(new CreateResApi().setPhone("0", mPageIndex))
                .request(new HttpCallback<HttpData<CreateCenterListBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<CreateCenterListBean> data) {
                        // 请求结果回调
                        hideDialog();
                        // Clearing inside the callback rather than before the request keeps the
                        // old rows visible during a pull-to-refresh. Pages after 1 are appended.
                        if (mPageIndex == 1) {
                            // 刷新时清空原历史数据源
                            mList.clear();
                        }

                        // Even with no data, the list view is updated so the refresh and load-more
                        // animations finish and the empty view appears if mList was just cleared.
                        if (data == null || data.getData() == null) {
                            setDataListView();
                            return;
                        }

                        mBinding.creatorOrderCount.setText(String.valueOf(data.getData().getOrderNum()));
                        mBinding.creatorRevenueCount.setText(String.valueOf(data.getData().getOrderMoney()));

                        if (data.getData().getList() != null) {
                            // 判断是否加载完成
                            mBinding.smartRefreshLayout.setEnableLoadMore(
                                    data.getData().getList().getLastPage().intValue() != mPageIndex);
                            // Rows are only appended when the page's data list is non-empty, so an
                            // empty page leaves mList as it was.
                            if (StringUtil.isListNotEmpty(data.getData().getList().getData())) {
                                mList.addAll(data.getData().getList().getData());
                            }
                        }

                        setDataListView();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Undoes the load-more increment. Page 1 is never decremented, so the
                        // index stays at least 1.
                        if (mPageIndex > 1) {
                            mPageIndex--;
                        }
                        ToastUtil.show(getContext(), e != null ? e.getMessage(): "Unknown error");
                        hideDialog();
                        // Called on failure too, so the pull animations end and the empty/list
                        // visibility matches the current mList.
                        setDataListView();
                    }
                });
    }

    private void setDataListView() {

        // mList decides the visibility: the RecyclerView shows when it has rows, and the empty
        // view shows otherwise.
        if (StringUtil.isListNotEmpty(mList)) {
            mBinding.recyclerView.setVisibility(View.VISIBLE);
            mBinding.dataEmptyView.setVisibility(View.GONE);
        } else {
            mBinding.recyclerView.setVisibility(View.GONE);
            mBinding.dataEmptyView.setVisibility(View.VISIBLE);
        }

        // A full notify covers both the clear-and-reload and the append cases.
        mCreatorOrderAdapter.notifyDataSetChanged();
        // 完成下拉刷新和上拉加载的动画
        mBinding.smartRefreshLayout.finishRefresh();
        // Both finish calls run whichever action started the request. Finishing the one that is
        // not running is harmless, so no branch on the trigger is needed.
        mBinding.smartRefreshLayout.finishLoadMore();
    }
}
