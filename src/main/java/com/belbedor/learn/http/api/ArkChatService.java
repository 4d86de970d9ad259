/*
 * Streams a chat completion and relays it to an OKHttpListener on the thread that created the
 * service. sendChatRequest serialises the bean with Gson and posts it with a Bearer token. It
 * signals start, then reads the response line by line on OkHttp's callback thread. Each result
 * becomes a Message whose what code (0 error, 1 content, 2 start, 3 end) MyHandler maps to one
 * listener method. The listener lives in one field and must be set before the first request, since
 * handleMessage calls it with no null check.
 */
package com.belbedor.learn.http.api;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.belbedor.learn.databean.ChatRequestBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ArkChatService {
    /**
     * Built once per instance by appending the completions path to the chat base URL from
     * AppConfig.
     */
    private String baseUrl=com.belbedor.learn.other.AppConfig.getChatUrl()+"api/v3/chat/completions";
    private OkHttpClient mClient;

    private MyHandler mHandler;
    public ArkChatService(){
        init();
    }

    private void init() {
        // Handler() with no Looper binds to the constructing thread's Looper, so the service must
        // be created on a thread that has one, and every listener call runs there.
        mHandler = new MyHandler();
        // All three timeouts are 500 seconds, so a stalled stream is only abandoned after that
        // long without progress.
        mClient = new OkHttpClient().newBuilder()
                //设置读取超时
                .readTimeout(500, TimeUnit.SECONDS)
                //设置写入超时
                .writeTimeout(500, TimeUnit.SECONDS)
                //设置连接超时
                .connectTimeout(500, TimeUnit.SECONDS)

                .build();
    }
    // 异步发送聊天请求，结果通过 Handler 回调到监听器
    public void sendChatRequest(String token, ChatRequestBean requestBean) {
      RequestBody requestBody = RequestBody.create(
              MediaType.get("application/json; charset=utf-8"),
              new Gson().toJson(requestBean)
      );
        // 创建请求
        Request request = new Request.Builder()
                .url(baseUrl)
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", "Bearer " + token)
                .post(requestBody)  // POST请求方式
                .build();

        // The start message is queued before the call is enqueued, so onStart reaches the listener
        // ahead of any content or error message from this request.
        Message msg = mHandler.obtainMessage();
        msg.what = 2;
        mHandler.sendMessage(msg);
        mClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // 处理异常
                Message message = mHandler.obtainMessage();
              // A network failure produces one what 0 message and no end message, so onEnd is not
              // called for this request.
              message.obj="请求失败："+e.getMessage();
              message.what=0;
              mHandler.sendMessage(message);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // 获取响应体
                ResponseBody responseBody = response.body();
                // A null body sends nothing, so after onStart the listener gets no further
                // callback.
                if (responseBody != null) {
                    try (InputStream inputStream = responseBody.byteStream()) {
                        // Each line of the stream is decoded and matched on its own.
                        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, Charset.forName("UTF-8")));
                        String jsonBean;
                        while ((jsonBean = reader.readLine()) != null) {
                            // Blank lines between stream events are skipped and send no message.
                            if (jsonBean.isEmpty()) continue;
                            // 用正则提取content内容，发送到界面展示
                            boolean isError = jsonBean.startsWith("{\"error\":");
                            String content="";//内容
                            if (!isError){
                                 // 创建正则表达式匹配需要的内容
                                    String regex = "\"content\":\"(.*?)\",\"role\"";
                                    Pattern pattern = Pattern.compile(regex);
                                     Matcher matcher = pattern.matcher(jsonBean);
                                    // 拼接所有匹配结果
                                     while (matcher.find()) {
                                         // Wrapping the capture in quotes and parsing it as a JSON
                                         // string turns escapes back into characters, so
                                         // backslash-n becomes a real newline before it is
                                         // appended.
                                         content+=new Gson().fromJson("\"" + matcher.group(1) + "\"", String.class);
                                   }

                                // A what 1 message goes out for every non-error line even when
                                // nothing matched, so the listener can receive empty strings.
                                Message message = mHandler.obtainMessage();
                                  message.obj=content;
                                  message.what=1;
                                  mHandler.sendMessage(message);
                                  // The end message follows that line's content message, so onEnd
                                  // comes after the last chunk; it fires only when some line
                                  // contains [DONE].
                                  if (jsonBean.contains("[DONE]")){
                                      Message msg = mHandler.obtainMessage();
                                      msg.what = 3;
                                      mHandler.sendMessage(msg);
                                  }
                            }else{
                                // 创建正则表达式匹配需要的内容
                                String regex = "\"message\":\"(.*?)\",\"param\"";
                                Pattern pattern = Pattern.compile(regex);
                                Matcher matcher = pattern.matcher(jsonBean);
                                // 取第一个匹配结果
                                if (matcher.find()) {
                                    // Only the first message value is taken, and it is used raw,
                                    // without the JSON unescaping applied to content.
                                    content =matcher.group(1);
                                }
                                 Message message = mHandler.obtainMessage();
                                  message.obj=content;
                                  message.what=0;//错误返回第一手的回复，不展示大模型的回复
                                  mHandler.sendMessage(message);
                                  // Returning stops reading the stream, so nothing after an error
                                  // line is delivered and no end message is sent;
                                  // try-with-resources still closes the input stream.
                                  return;
                            }

                        }
                    } catch (IOException e) {
                        // A read error mid-stream adds one what 0 message after any chunks already
                        // delivered, again with no end message.
                        e.printStackTrace();
                        Message message = mHandler.obtainMessage();
                        message.obj="请求失败："+e.getMessage();
                        message.what=0;
                        mHandler.sendMessage(message);
                    }
                }
            }
        });
    }
    public void setOnOKHttpListener(OKHttpListener listener){
        this.onOKHttpListener = listener;
    }
    private OKHttpListener onOKHttpListener;
    public interface OKHttpListener{
       void error(String error);
       void success(String content);
        void onStart();
        void  onEnd();
    }

    /**
     * Runs on the constructing thread's Looper; messages with a what value outside 0 to 3 are
     * ignored.
     */
    class MyHandler extends Handler {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what==0){
              String obj=(String) msg.obj;
                onOKHttpListener.error(obj);
            }else if (msg.what==1){
                String obj=(String) msg.obj;
                onOKHttpListener.success(obj);
            }else if (msg.what==2){
                onOKHttpListener.onStart();
            }else if (msg.what==3){
                onOKHttpListener.onEnd();
            }
        }
    }

}
