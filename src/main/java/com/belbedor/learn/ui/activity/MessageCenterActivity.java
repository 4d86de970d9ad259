/*
 * Lists notices page by page and opens MessageDetailActivity with the tapped notice's id. The
 * first page is fetched from initView, since initData is empty. getdata replaces messageList with
 * the response and hands it to the adapter, while onLoadMore appends further pages to messageList.
 * onRefresh resets page and the list before fetching page 1 again.
 */
package com.belbedor.learn.ui.activity;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.belbedor.learn.R;
import com.belbedor.learn.app.AppActivity;
import com.belbedor.learn.databean.MessageCenterAdater;
import com.belbedor.learn.databean.MessageCenterBean;
import com.belbedor.learn.http.api.MessageCenterApi;
import com.belbedor.learn.http.model.HttpData;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MessageCenterActivity extends AppActivity implements OnRefreshLoadMoreListener {

    private TitleBar title_bar;
    RecyclerView rv_message_center;
    /**
     * Holds the rows shown. getdata replaces it with each first-page response, and onLoadMore
     * appends to it.
     */
    List<MessageCenterBean.DataBean> messageList = new ArrayList<>();
    private SmartRefreshLayout rl_status_refresh;
    /**
     * Page number of the latest request, starting at 1.
     */
    private int page = 1;
    private MessageCenterAdater messageCenterAdater;

    @Override
    protected int getLayoutId() {
        return R.layout.messagecenter_activity;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        rv_message_center = findViewById(R.id.rv_message_center);
        rl_status_refresh = findViewById(R.id.rl_status_refresh);
        title_bar = findViewById(R.id.title_bar);
        title_bar.setLeftIcon(getResources().getDrawable(R.drawable.fanhui));
        LinearLayoutManager linearLayoutManager1=new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_message_center.setLayoutManager(linearLayoutManager1);
        rl_status_refresh.setOnRefreshLoadMoreListener(this);
        messageCenterAdater = new MessageCenterAdater(getContext(),messageList);
        rv_message_center.setAdapter(messageCenterAdater);
        messageCenterAdater.setOnItemClickListener(new MessageCenterAdater.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
               // Reads messageList, so position must index the list last given to the adapter.
               Integer id = messageList.get(position).getId();
                Intent intent = new Intent(MessageCenterActivity.this,MessageDetailActivity.class);
                intent.putExtra("notice_id",id);
                startActivity(intent);

            }
        });
        // Page 1 is requested as soon as the views are set up.
        getdata();
    }

    private void getdata() {

        EasyHttp.post(this).api(new MessageCenterApi().setData(page)).request(new HttpCallback<HttpData<MessageCenterBean>>(this) {
            @Override
            public void onSucceed(HttpData<MessageCenterBean> data) {
                MessageCenterBean data1 = data.getData();
                messageList = data1.getData();
                messageCenterAdater.setDatas(messageList);
                // Both finish calls run because getdata serves both the initial load and
                // pull-to-refresh.
                rl_status_refresh.finishRefresh();
                rl_status_refresh.finishLoadMore();
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // A failure only ends the refresh spinner, and messageList keeps whatever it held.
                rl_status_refresh.finishRefresh();
            }
        });

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more runs only when more than 15 rows are held. With 15 rows the footer shows no
        // more data; with 16 or more the next page is fetched.
        if(messageList.size()==0 || messageList.size()<=15){
            rl_status_refresh.finishLoadMoreWithNoMoreData();
        }else {

        // page is raised before the request so the API receives the next page number.
        page++;
        EasyHttp.post(this).api(new MessageCenterApi().setData(page)).request(new HttpCallback<HttpData<MessageCenterBean>>(this) {
            @Override
            public void onSucceed(HttpData<MessageCenterBean> data) {
                MessageCenterBean data1 = data.getData();
                List<MessageCenterBean.DataBean> data3 = data1.getData();
                // Each received row is appended after the existing ones, and the whole list is
                // given to the adapter again.
                for (int i=0;i<data3.size() ; i++) {
                    messageList.add(data3.get(i));
                }
                messageCenterAdater.setDatas(messageList);
                rl_status_refresh.finishRefresh();
                rl_status_refresh.finishLoadMore();
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // Steps page back after a failed fetch, so the next pull asks for the same page.
                page--;
                rl_status_refresh.finishLoadMore();
            }
        });
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets to page 1 and clears the list, notifying the adapter so old rows disappear before
        // the new first page arrives.
        page = 1;
        messageList.clear();
        messageCenterAdater.notifyDataSetChanged();
        getdata();
    }
}
