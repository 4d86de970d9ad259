/*
 * Shows one notice by posting the id passed in the intent to the detail API. It then fills in the
 * title and creation time and renders the HTML body in a WebView.
 */
package com.belbedor.learn.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.belbedor.learn.R;
import com.belbedor.learn.app.AppActivity;
import com.belbedor.learn.databean.MessageDetailBean;
import com.belbedor.learn.http.api.MessageDetailApi;
import com.belbedor.learn.http.model.HttpData;

public class MessageDetailActivity extends AppActivity {

    private TextView tv_message_detail_title;
    private TextView tv_message_detail_time;
    private int notice_id =0;
    private WebView wv_text_mssage;

    @Override
    protected void initView() {
       // A missing extra gives id 0, which initData sends unchanged; initData relies on this field
       // being read here.
       notice_id = getIntent().getIntExtra("notice_id",0);
        tv_message_detail_title = findViewById(R.id.tv_message_detail_title);
        tv_message_detail_time = findViewById(R.id.tv_message_detail_time);
        wv_text_mssage = findViewById(R.id.wv_text_mssage);
    }

    @Override
    protected void initData() {
        // There is no onFail override, so failures are left to HttpCallback's default handling.
        EasyHttp.post(this).api(new MessageDetailApi().setData(notice_id)).request(new HttpCallback<HttpData<MessageDetailBean>>(this) {
            @Override
            public void onSucceed(HttpData<MessageDetailBean> data) {
             MessageDetailBean  data1 = data.getData();
             tv_message_detail_title.setText(data1.getTitle());
             tv_message_detail_time.setText(data1.getCreateTime());
                wv_text_mssage.loadDataWithBaseURL("", data1.getContent(),"text/html","utf-8","");
                wv_text_mssage.setWebViewClient(new WebViewClient()); //关键，否则会产生跳转
                // After the client is set, the same HTML is loaded again with null base and
                // history URLs.
                String html = data1.getContent();
                wv_text_mssage.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
            }
        });
        
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_messagedetail;
    }
}
