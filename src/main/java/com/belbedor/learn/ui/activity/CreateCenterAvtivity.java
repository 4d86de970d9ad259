/*
 * Shows the creator center screen: a header with the stored user's avatar and nickname, an
 * optional one-image banner built from intent extras, the creator status from CreatorInfoApi, and
 * a paged list from CreateResApi filtered by six type tabs. getListData is the only path for list
 * requests. Tab taps, onRefresh and onLoadMore set currentPage and isLoadMore before calling it,
 * and its success callback reads isLoadMore to either append to or replace the adapter's items,
 * then updates totalPage. Creator status is fetched again on every onResume, and the customer
 * service link goes through getText to a popup.
 */
package com.belbedor.learn.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.view.ShapeButton;
import com.belbedor.base.manager.UiManager;
import com.belbedor.learn.R;
import com.belbedor.learn.app.AppActivity;
import com.belbedor.learn.databean.CreateCenterItemAdater;
import com.belbedor.learn.databean.CreateCenterListBean;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.http.api.CreateResApi;
import com.belbedor.learn.http.api.CreatorInfoApi;
import com.belbedor.learn.http.api.TextDataApi;
import com.belbedor.learn.http.entity.BannerEntity;
import com.belbedor.learn.http.glide.GlideApp;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.ui.adapter.BannerImgAdapter;
import com.belbedor.learn.ui.mine.creation.CreatorOpenActivity;
import com.belbedor.learn.ui.popup.CustomerServicePopup;
import com.belbedor.learn.utils.MMKVUtils;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.RoundLinesIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Acts as the click listener for the six type tabs and the ll_create row, and as the refresh and
 * load-more listener for mRefreshLayout.
 */
public class CreateCenterAvtivity extends AppActivity implements View.OnClickListener, OnRefreshLoadMoreListener {

    private SmartRefreshLayout mRefreshLayout;
    /**
     * Pages start at 1. onRefresh and a tab tap put it back to 1, and onLoadMore raises it only
     * while it is below totalPage, the last page of the latest list response.
     */
    private int currentPage = 1;
    /**
     * Starts at 1, so a load-more before any list response arrives ends with no more data. Each
     * successful list response overwrites it with getLastPage.
     */
    private int totalPage = 1;
    private RecyclerView recyclerView;
    private CreateCenterItemAdater createCenterItemAdater;
    private Banner banner;
    private Context context;
    private LinearLayout ll_create;
    /**
     * Set on every refresh, tab tap and load-more. When true, the next successful list response is
     * added after the adapter's current items; when false, it replaces them.
     */
    private boolean isLoadMore = false;
    /**
     * Type code of the last list request, reused by refresh and load-more.
     */
    private String currentType = "0";
    private ShapeButton open_btn;
    private TextView customer_service;
    private TextView tv_type_1, tv_type_2, tv_type_3, tv_type_4, tv_type_5, tv_type_6;
    private ImageView iv_avatar;
    private TextView tv_name;
    private TextView tv_create_content;
    private TextView tv_zjyq, tv_zjyj, tv_jjyq, tv_jjyj;

    public void showShareDialog() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.createcenter_activity;
    }

    /**
     * initView adds at most one entry, the creator_center_img extra, so the banner shows a single
     * image or nothing.
     */
    private ArrayList<String> bannerImgs = new ArrayList<>();

    @Override
    protected void initView() {
        getIntent().getStringExtra("vip_img");
        // The banner image and the URL opened when it is tapped. Both come from the starting
        // intent.
        String creator_center_img = getIntent().getStringExtra("creator_center_img");
        String creator_center_img_url = getIntent().getStringExtra("creator_center_img_url");
        context = this;
        customer_service = findViewById(R.id.customer_service);
        open_btn = findViewById(R.id.open_btn);
        tv_type_1 = findViewById(R.id.tv_type_1);
        tv_type_2 = findViewById(R.id.tv_type_2);
        tv_type_3 = findViewById(R.id.tv_type_3);
        tv_type_4 = findViewById(R.id.tv_type_4);
        tv_type_5 = findViewById(R.id.tv_type_5);
        tv_type_6 = findViewById(R.id.tv_type_6);
        iv_avatar = findViewById(R.id.iv_avatar);
        tv_name = findViewById(R.id.tv_name);
        tv_create_content = findViewById(R.id.tv_create_content);

        tv_type_1.setOnClickListener(this);
        tv_type_2.setOnClickListener(this);
        tv_type_3.setOnClickListener(this);
        tv_type_4.setOnClickListener(this);
        tv_type_5.setOnClickListener(this);
        tv_type_6.setOnClickListener(this);
        tv_zjyq = findViewById(R.id.tv_zjyq);
        tv_zjyj = findViewById(R.id.tv_zjyj);
        tv_jjyq = findViewById(R.id.tv_jjyq);
        tv_jjyj = findViewById(R.id.tv_jjyj);
        mRefreshLayout = findViewById(R.id.smart_refresh_layout);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each item gets 16 px above it and 1 px on each side. Only the last adapter position also
        // gets 16 px below, so the list ends with padding and the gap between items stays 16 px.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.top = 16;
                outRect.left = 1;
                outRect.right = 1;
                if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                    outRect.bottom = 16;
                }
            }
        });
        // Starts with no items; only getListData fills it, through setDatas.
        createCenterItemAdater = new CreateCenterItemAdater(context);
        recyclerView.setAdapter(createCenterItemAdater);
        banner = findViewById(R.id.top_banner);
        ll_create = findViewById(R.id.ll_create);
        ll_create.setOnClickListener(this);

        // Opens CreatorOpenActivity whether or not the creator status is already active.
        open_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiManager.switcher(getContext(), CreatorOpenActivity.class);
            }
        });


        customer_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "kefu_image" is the only key that getText does anything with.
                getText("kefu_image");
            }
        });
        // The avatar path is turned into a full URL by StringUtil.getHttpImage and drawn
        // circle-cropped.
        String avatar = MMKVUtils.INSTANCE.getUserInfo().getAvatar();
        GlideApp.with(context).load(StringUtil.getHttpImage(avatar)).circleCrop().into(iv_avatar);


        List<BannerEntity> bannerEntities = new ArrayList<>();
        // With an empty extra, bannerEntities stays empty and the banner is hidden below. With one
        // image, it holds a single entity: index 0 with the creator_center_img_url link.
        if (!StringUtil.isNullOrEmpty(creator_center_img)) {
            bannerImgs.add(StringUtil.getHttpImage(creator_center_img));

            for (int i = 0; i < bannerImgs.size(); i++) {
                bannerEntities.add(new BannerEntity(i,bannerImgs.get(i),"","",creator_center_img_url,0));
            }

            BannerImgAdapter mAdapter1 = new BannerImgAdapter(bannerEntities, 20);
            mAdapter1.setOnBannerListener(new OnBannerListener<BannerEntity>() {
                @Override
                public void OnBannerClick(BannerEntity b, int position) {
                    StringUtil.setJumpUrl(getContext(), b.getUrl());
                }
            });
            // indicator gravity 1: centered
            banner.setAdapter(mAdapter1).setIndicator(new RoundLinesIndicator(this)).setIndicatorGravity(IndicatorConfig.Direction.CENTER).setIntercept(false).isAutoLoop(true);

        }
        // INVISIBLE keeps the banner's space in the layout, unlike GONE.
        banner.setVisibility(StringUtil.isListNotEmpty(bannerEntities) ? View.VISIBLE : View.INVISIBLE);
        tv_name.setText(MMKVUtils.INSTANCE.getUserInfo().getNickname());
    }

    @Override
    protected void initData() {
        // The first list request uses type "0", the same code tab 1 sends, with page 1 and
        // isLoadMore false, so it replaces the list.
        getListData("0");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after initView, so the status text and
        // button label are refreshed each time the screen comes back to the front.
        getCreatorInfo();
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Tab tv_type_N requests page 1 of type code N-1 in replace mode and then highlights tab N.
        if (v.getId() != R.id.ll_create) {
            currentPage = 1;
            isLoadMore = false;
        }
        switch (v.getId()) {
            case R.id.ll_create:
                // Passes the stored user's own id as "user_id".
                intent = new Intent(getActivity(), UserCenterActivity.class);
                intent.putExtra("user_id", MMKVUtils.INSTANCE.getUserInfo().getId());
                startActivity(intent);
                break;

            case R.id.tv_type_1:
                getListData("0");
                changeType(1);
                break;
            case R.id.tv_type_2:
                getListData("1");
                changeType(2);
                break;
            case R.id.tv_type_3:
                getListData("2");
                changeType(3);
                break;
            case R.id.tv_type_4:
                getListData("3");
                changeType(4);
                break;
            case R.id.tv_type_5:
                getListData("4");
                changeType(5);
                break;
            case R.id.tv_type_6:
                getListData("5");
                changeType(6);
                break;

        }
    }


    /**
     * Stores the type in currentType so refresh and load-more can repeat it, then sends it with
     * currentPage. Callers must set currentPage and isLoadMore first, because the callback reads
     * isLoadMore only when the response arrives.
     */
    public void getListData(String phone_type) {
        currentType = phone_type;
        EasyHttp.post(this).api(new CreateResApi().setPhone(phone_type, currentPage)).request(new HttpCallback<HttpData<CreateCenterListBean>>(this) {

            @Override
            public void onStart(Call call) {
                showDialog();
            }

            @Override
            public void onSucceed(HttpData<CreateCenterListBean> data) {
                hideDialog();
                // Both indicators are finished because the callback cannot tell whether a refresh
                // or a load-more started the request.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();

                // The two header counters are rewritten by every list response, load-more pages
                // included.
                Integer orderNum = data.getData().getOrderNum();
                tv_zjyq.setText(orderNum + "");
                Double orderMoney = data.getData().getOrderMoney();
                tv_zjyj.setText(orderMoney + "");
                // This bounds later load-more calls. For example, a lastPage of 3 allows pages 2
                // and 3.
                totalPage = data.getData().getList().getLastPage();


                List<CreateCenterListBean.ListBean.DataBean> datas = data.getData().getList().getData();
                List<CreateCenterListBean.ListBean.DataBean> new_datas = new ArrayList<>();
                // In append mode the old items go first. For example, 10 shown plus 10 received on
                // page 2 gives 20. In replace mode only the received items are kept.
                if (isLoadMore) {
                    new_datas.addAll(createCenterItemAdater.getDatas());
                }
                // If the response has a null or empty data list, replace mode clears the adapter
                // and append mode leaves it as it was.
                if (datas != null && datas.size() > 0) {
                    new_datas.addAll(datas);
                }
                createCenterItemAdater.setDatas(new_datas);
            }

            @Override
            public void onFail(Exception e) {
                // The error message is shown as a toast, and both refresh indicators are stopped
                // so the layout does not stay in a loading state.
                super.onFail(e);
                toast(e != null ? e.getMessage() : "Unknown error");
                hideDialog();
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }

            @Override
            public void onEnd(Call call) {
            }
        });
    }

    private void getCreatorInfo() {
        EasyHttp.post(this).api(new CreatorInfoApi()).request(new HttpCallback<HttpData<CreatorInfoApi.Entity>>(this) {

            @Override
            public void onStart(Call call) {
                showDialog();
            }

            @Override
            public void onSucceed(HttpData<CreatorInfoApi.Entity> data) {
                hideDialog();

                // An expireTime of 0 means not opened. Any other value is treated as seconds and
                // multiplied by 1000L, which makes the product a long. For example, 1700000000
                // becomes 1700000000000 ms before it is formatted.
                if (data.getData().getExpireTime() == 0) {
                    open_btn.setText("立即开通");
                    tv_create_content.setText("创作者尚未开通");
                } else {
                    open_btn.setText("已开通");
                    // The formatted expiry time takes the place of the not-opened text.
                    String now = TimeUtils.millis2String(data.getData().getExpireTime() * 1000L, "yyyy-MM-dd HH:mm:ss");
                    tv_create_content.setText(now);


                }


            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                toast(e != null ? e.getMessage() : "Unknown error");
                hideDialog();
            }

            @Override
            public void onEnd(Call call) {
            }
        });
    }

    /**
     * Tab number type gets color_f79f3b text and the yaoqing_day background; the other five get
     * black text and no background. A value outside 1 to 6 leaves all tabs unhighlighted.
     */
    public void changeType(int type) {
        tv_type_1.setTextColor(type == 1 ? getResources().getColor(R.color.color_f79f3b) : getResources().getColor(R.color.black));
        tv_type_1.setBackground(type == 1 ? getResources().getDrawable(R.drawable.yaoqing_day) : null);
        tv_type_2.setTextColor(type == 2 ? getResources().getColor(R.color.color_f79f3b) : getResources().getColor(R.color.black));
        tv_type_2.setBackground(type == 2 ? getResources().getDrawable(R.drawable.yaoqing_day) : null);
        tv_type_3.setTextColor(type == 3 ? getResources().getColor(R.color.color_f79f3b) : getResources().getColor(R.color.black));
        tv_type_3.setBackground(type == 3 ? getResources().getDrawable(R.drawable.yaoqing_day) : null);
        tv_type_4.setTextColor(type == 4 ? getResources().getColor(R.color.color_f79f3b) : getResources().getColor(R.color.black));
        tv_type_4.setBackground(type == 4 ? getResources().getDrawable(R.drawable.yaoqing_day) : null);
        tv_type_5.setTextColor(type == 5 ? getResources().getColor(R.color.color_f79f3b) : getResources().getColor(R.color.black));
        tv_type_5.setBackground(type == 5 ? getResources().getDrawable(R.drawable.yaoqing_day) : null);
        tv_type_6.setTextColor(type == 6 ? getResources().getColor(R.color.color_f79f3b) : getResources().getColor(R.color.black));
        tv_type_6.setBackground(type == 6 ? getResources().getDrawable(R.drawable.yaoqing_day) : null);
    }

    // 获取文字
    public void getText(String key) {
        // Fetches the whole text map from TextDataApi and then uses key to pick an entry. For any
        // key other than "kefu_image", the request still shows and hides the dialog but changes
        // nothing else.
        EasyHttp.post(this).api(new TextDataApi()).request(new HttpCallback<HttpData<Map<String, Object>>>(this) {

            @Override
            public void onStart(Call call) {
                showDialog();
            }

            @Override
            public void onSucceed(HttpData<Map<String, Object>> data) {
                hideDialog();
                if ("kefu_image".equals(key)) {
                    // Passes the kefu_image value and the "server_url" value to
                    // CustomerServicePopup, casting both to String.
                    new XPopup.Builder(getContext()).isViewMode(true).asCustom(new CustomerServicePopup(getContext(), (String) data.getData().get(key), (String) data.getData().get("server_url"))).show();
                }

            }


            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                toast(e != null ? e.getMessage() : "Unknown error");
                hideDialog();
            }

            @Override
            public void onEnd(Call call) {
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // For example, with totalPage 3 and currentPage 2, this requests page 3; a further
        // load-more then shows no more data.
        if (currentPage < totalPage) {
            currentPage++;
            isLoadMore = true;
            // Load-more requests the type code of the highlighted tab.
            getListData(currentType);
        } else {
            mRefreshLayout.finishLoadMoreWithNoMoreData(); // 没有更多数据了
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh starts again from page 1 in replace mode and requests the current type code.
        currentPage = 1;
        isLoadMore = false;
        getListData(currentType);
    }
}
