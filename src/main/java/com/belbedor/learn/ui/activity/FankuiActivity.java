/*
 * Lets the user send free-text feedback. The confirm button checks that the input has content,
 * posts it with FeedbackApi, and closes the screen on success; on failure it shows a toast and
 * stays open.
 */
package com.belbedor.learn.ui.activity;

import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.belbedor.learn.R;
import com.belbedor.learn.app.AppActivity;
import com.belbedor.learn.http.api.FeedbackApi;
import com.belbedor.learn.http.model.HttpData;

public class FankuiActivity extends AppActivity {
    private TextView tv_confirm;
    private EditText et_content;

    @Override
    protected int getLayoutId() {
        return R.layout.yijianfankui_activity;
    }

    @Override
    protected void initView() {
        et_content = findViewById(R.id.set_yjfk);
        tv_confirm = findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(v->{
            submit();
        });
    }

    private void submit() {
        String text = et_content.getText().toString();
        // Input that is empty or only whitespace stops here, before any request is made.
        if (StringUtils.isTrimEmpty(text)){
            toast("请输入反馈内容");
            return;
        }
        FeedbackApi api = new FeedbackApi();
        api.setParams(text);
        EasyHttp.post(this).api(api).request(new HttpCallback<HttpData<Void>>(this){
            @Override
            public void onSucceed(HttpData<Void> data) {
                toast("反馈成功");
                // The screen closes only on success, so after a failure the typed text is still
                // there to send again.
                finish();
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                toast("反馈失败");
            }
        });
    }

    @Override
    protected void initData() {

    }
}
