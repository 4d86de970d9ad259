/*
 * Shows the user's invitation results for one of six tier tabs, and lets them share an invite link
 * or open a customer-service popup. Each tab click, pull-to-refresh and load-more goes through
 * getListData. It posts the tier string and current page, then fills four counters, rebuilds the
 * banner and either replaces or extends the list. currentPage, totalPage, isLoadMore and
 * memberGrade are shared between these callbacks and must be set before getListData runs, because
 * the request reads currentPage and the success handler reads isLoadMore. The share and
 * customer-service buttons each open an XPopup dialog.
 */
package com.belbedor.learn.ui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.view.ShapeButton;
import com.belbedor.learn.R;
import com.belbedor.learn.app.AppActivity;
import com.belbedor.learn.databean.ImageAdapter;
import com.belbedor.learn.databean.InviteDetailBean;
import com.belbedor.learn.databean.InviteItemAdater;
import com.belbedor.learn.http.api.InviteResApi;
import com.belbedor.learn.http.api.TextDataApi;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.ui.popup.CustomerServicePopup;
import com.belbedor.learn.ui.popup.SharePopup;
import com.belbedor.learn.utils.MMKVUtils;
import com.belbedor.umeng.Platform;
import com.belbedor.umeng.UmengShare;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class InviteAvtivity extends AppActivity implements View.OnClickListener , OnRefreshLoadMoreListener {
    private TextView customer_service,tv_type_1,tv_type_2,tv_type_3,tv_type_4,tv_type_5,tv_type_6;
    private TextView tv_zjyq,tv_zjyj,tv_jjyq,tv_jjyj;
    private InviteItemAdater itemAdapter;
    private RecyclerView recyclerView;
    private Banner course_banner;
    private ShapeButton open_btn;
    private SmartRefreshLayout mRefreshLayout;
    /**
     * currentPage is the page sent with the next request and totalPage is the last page the server
     * reported. Both start at 1, so load-more finds no more data until a response raises
     * totalPage.
     */
    private int currentPage = 1, totalPage = 1;
    /**
     * onLoadMore sets this to true, and tab clicks and refresh set it to false. It decides whether
     * onSucceed appends to or replaces the list, and whether onFail steps currentPage back.
     */
    private boolean isLoadMore = false;
    /** Tier string of the selected tab, sent again by refresh and load-more. */
    private String memberGrade = "0";

    @Override
    protected int getLayoutId() {
        return R.layout.invite_activity;
    }

    @Override
    protected void initView() {
        customer_service=findViewById(R.id.customer_service);
        open_btn=findViewById(R.id.open_btn);
        tv_type_1=findViewById(R.id.tv_type_1);
        tv_type_2=findViewById(R.id.tv_type_2);
        tv_type_3=findViewById(R.id.tv_type_3);
        tv_type_4=findViewById(R.id.tv_type_4);
        tv_type_5=findViewById(R.id.tv_type_5);
        tv_type_6=findViewById(R.id.tv_type_6);
        mRefreshLayout=findViewById(R.id.smart_refresh_layout);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);

        tv_type_1.setOnClickListener(this);
        tv_type_2.setOnClickListener(this);
        tv_type_3.setOnClickListener(this);
        tv_type_4.setOnClickListener(this);
        tv_type_5.setOnClickListener(this);
        tv_type_6.setOnClickListener(this);

        tv_zjyq=findViewById(R.id.tv_zjyq);
        tv_zjyj=findViewById(R.id.tv_zjyj);
        tv_jjyq=findViewById(R.id.tv_jjyq);
        tv_jjyj=findViewById(R.id.tv_jjyj);

        recyclerView=findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Spacing around list rows, in pixels: 16 above every row, 1 on each side, and 16 below
        // the last row only.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            // 获取Item的偏移量，即四周间距
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // 这里的left、right就是每个Item相隔的左右间距
                outRect.top = 16;
                outRect.left = 1;
                outRect.right = 1;

                // Example: with 5 items, only the view at adapter position 4 gets the extra bottom
                // offset.
                if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount()-1) {
                    outRect.bottom = 16; // 定义最后一个的底部偏移量
                }
            }
        });
        itemAdapter = new InviteItemAdater(this);
        recyclerView.setAdapter(itemAdapter);

        course_banner=findViewById(R.id.course_banner);
        open_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShareDialog();
            }
        });

        // The banner starts with an empty list. bannerData installs a new adapter with images
        // after each successful list response.
        course_banner.setDatas(new ArrayList<>());

        customer_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The key chooses which entry of the text-data response feeds the popup, and
                // getText handles only this key.
                getText("kefu_image");
            }
        });
    }

    @Override
    protected void initData() {
        // The first load uses tier "0", which matches the first tab, while currentPage is still 1.
        getListData("0");
    }

    /**
     * Paging is reset before the request because getListData sends currentPage, so switching tabs
     * always fetches page 1 and replaces the list.
     */
    public void onClick(View view) {
        currentPage = 1;
        isLoadMore = false;
        // Tabs 1 to 6 map to tier strings "0" to "5". The request is sent before the tab highlight
        // changes, and other view ids only reset paging.
        switch (view.getId()) {
            case R.id.tv_type_1: {
                getListData("0");
                changeType(1);
                break;
            }
            case R.id.tv_type_2: {
                getListData("1");
                changeType(2);
                break;
            }
            case R.id.tv_type_3: {
                getListData("2");
                changeType(3);
                break;
            }
            case R.id.tv_type_4: {
                getListData("3");
                changeType(4);
                break;
            }
            case R.id.tv_type_5: {
                getListData("4");
                changeType(5);
                break;
            }
            case R.id.tv_type_6: {
                getListData("5");
                changeType(6);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Stores the tier so refresh and load-more can repeat it, then posts the tier together with
     * currentPage. A loading dialog shows from onStart until onSucceed or onFail hides it.
     */
    public  void  getListData(String member_grade){
        memberGrade = member_grade;
        EasyHttp.post(this).api(new InviteResApi()
                .setPhone(member_grade,currentPage)).request(new HttpCallback<HttpData<InviteDetailBean>>(this) {
            @Override
            public void onStart(Call call) {
                showDialog();
            }

            // onEnd is empty, so hideDialog is called in onSucceed and onFail instead.
            @Override
            public void onEnd(Call call) {

            }

            @Override
            public void onSucceed(HttpData<InviteDetailBean> data) {
                hideDialog();
                // Both finish calls run on every response, so whichever gesture started the
                // request stops its spinner.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                Integer inviteUserNum = data.getData().getInviteUserNum();
                // Counts are turned into text by string concatenation, so a null Integer shows as
                // the text "null".
                tv_zjyq.setText(inviteUserNum+"");
                Integer twoInviteUserNum = data.getData().getTwoInviteUserNum();
                tv_jjyq.setText(twoInviteUserNum+"");
                Integer upMoneySum = data.getData().getUpMoneySum();
                tv_zjyj.setText(upMoneySum+"");
                Integer upUpMoneySum = data.getData().getUpUpMoneySum();
                tv_jjyj.setText(upUpMoneySum+"");
                List<InviteDetailBean.BannerInfo> bannerList = data.getData().getBannerList();
                bannerData(bannerList);
                // The server's last page bounds onLoadMore. For example, lastPage 3 lets pages 2
                // and 3 be fetched.
                totalPage = data.getData().getList().getLastPage();
                List<InviteDetailBean.Detail> datas = data.getData().getList().getData();
                // A new list is built each time. On load-more it holds the adapter's current rows
                // followed by the new page, so 10 shown plus 10 received gives 20; otherwise it
                // holds only the new page. A null or empty page leaves the rows unchanged on
                // load-more and empties them otherwise.
                List<InviteDetailBean.Detail> listData = new ArrayList<>();
                if (isLoadMore)
                    listData.addAll(itemAdapter.getDatas());
                if (datas != null && datas.size() > 0)
                    listData.addAll(datas);
                itemAdapter.setDatas(listData);
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                toast(e != null ? e.getMessage() : "Unknown error");
                hideDialog();
                // A failed load-more steps currentPage back, so the next pull asks for the same
                // page again.
                if (isLoadMore)
                    currentPage--;
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }
    /**
     * Gives tab number type (1 to 6) the accent color and background drawable, and sets the other
     * five to black with no background. Any other number clears all six.
     */
    public  void  changeType(int type){
        tv_type_1.setTextColor(type == 1 ? getResources().getColor(
                R.color.color_f79f3b) : getResources()
                .getColor(R.color.black));
        tv_type_1.setBackground(type == 1 ? getResources().getDrawable(R.drawable.yaoqing_day) : null);
        tv_type_2.setTextColor(type == 2 ? getResources().getColor(
                R.color.color_f79f3b) : getResources()
                .getColor(R.color.black));
        tv_type_2.setBackground(type == 2 ? getResources().getDrawable(R.drawable.yaoqing_day) : null);
        tv_type_3.setTextColor(type == 3 ? getResources().getColor(
                R.color.color_f79f3b) : getResources()
                .getColor(R.color.black));
        tv_type_3.setBackground(type == 3 ? getResources().getDrawable(R.drawable.yaoqing_day) : null);
        tv_type_4.setTextColor(type == 4 ? getResources().getColor(
                R.color.color_f79f3b) : getResources()
                .getColor(R.color.black));
        tv_type_4.setBackground(type == 4 ? getResources().getDrawable(R.drawable.yaoqing_day) : null);
        tv_type_5.setTextColor(type == 5 ? getResources().getColor(
                R.color.color_f79f3b) : getResources()
                .getColor(R.color.black));
        tv_type_5.setBackground(type == 5 ? getResources().getDrawable(R.drawable.yaoqing_day) : null);
        tv_type_6.setTextColor(type == 6 ? getResources().getColor(
                R.color.color_f79f3b) : getResources()
                .getColor(R.color.black));
        tv_type_6.setBackground(type == 6 ? getResources().getDrawable(R.drawable.yaoqing_day) : null);
    }

    /**
     * Posts a request with no parameters. On success, when key is "kefu_image", it opens the
     * customer-service popup with that entry and the "server_url" entry cast to strings; any other
     * key only hides the dialog.
     */
    public  void  getText(String key){
        EasyHttp.post(this).api(new TextDataApi()
                ).request(new HttpCallback<HttpData<Map<String, Object>>>(this) {
            @Override
            public void onStart(Call call) {
                showDialog();
            }

            @Override
            public void onEnd(Call call) {

            }

            @Override
            public void onSucceed(HttpData<Map<String, Object>> data) {
                hideDialog();

                if ("kefu_image".equals(key)){
                    new XPopup.Builder(getContext())
                            .isViewMode(true)
                            .asCustom(new CustomerServicePopup(getContext(),(String) data.getData().get(key),(String) data.getData().get("server_url")))
                            .show();
                }

            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                toast(e != null ? e.getMessage() : "Unknown error");
                hideDialog();

            }
        });

    }

    /**
     * Builds a web share for the invite URL stored in the user's info, with a fixed title, the
     * logo as thumbnail and the app name as description, and shows it in a SharePopup.
     */
    public void showShareDialog(){

        String invite_url = MMKVUtils.INSTANCE.getUserInfo().getInvite_url();
        UMWeb web = new UMWeb(invite_url);
        web.setTitle("每日听读");//标题
        web.setThumb(new UMImage(this,R.drawable.tingdu_logo));  //缩略图
        web.setDescription(getString(R.string.app_name));//描述

            SharePopup picPopup = new SharePopup(getActivity(), web,0);
            // Only errors are reported, as a toast of the throwable's message; start, success and
            // cancel do nothing.
            picPopup.setListener(new UmengShare.OnShareListener() {

                @Override
                public void onStart(Platform share) {

                }

                @Override
                public void onSucceed(Platform share) {

                }

                @Override
                public void onCancel(Platform share) {

                }

                @Override
                public void onError(Platform share, Throwable throwable) {
                    toast(throwable.getMessage());
                }
            });
            // The popup keeps a shadow background, does not move up for the keyboard, ignores the
            // back key, and is kept rather than destroyed when dismissed.
            new XPopup.Builder(getContext())
                    .hasShadowBg(true) // 是否显示半透明灰色背景
                    .moveUpToKeyboard(false)
                    .isViewMode(true)
                    .dismissOnBackPressed(false)
                    .isDestroyOnDismiss(false)
                    .asCustom(picPopup)
                    .show();


    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Collects each banner entry's image string in order and installs a new ImageAdapter. Every
     * successful list response, load-more included, therefore rebuilds and restarts the banner,
     * and the user cannot swipe it.
     */
    public  void  bannerData(List<InviteDetailBean.BannerInfo> bannerInfo){
        List<String> images = new ArrayList<>();
        for (InviteDetailBean.BannerInfo userDetailBean : bannerInfo) {
            images.add(userDetailBean.getImage());
        }
        course_banner.setAdapter(new ImageAdapter(getContext(), images))
                .setOrientation(Banner.HORIZONTAL)
                .setIndicator(new CircleIndicator(this))
                .setUserInputEnabled(false)
                .start();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

        // Example: after page 2 of 3, currentPage becomes 3 and the same tier is requested. Once
        // currentPage equals totalPage, no request is sent and the footer shows that there is no
        // more data.
        if (currentPage < totalPage) {
            currentPage++;
            isLoadMore = true;
            getListData(memberGrade);
        } else
            mRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh reloads page 1 of the stored tier and replaces the list.
        currentPage = 1;
        isLoadMore = false;
        getListData(memberGrade);
    }

}
