/*
 * Runs a streamed question-and-answer view over a piece of content passed in through newInstance.
 * The content becomes the first list row. The send button submits the typed text, and the tip
 * button submits the tip label joined with the typed text or, when nothing is typed, with the
 * content. getTextData fetches the API key and model and caches them in MMKV, getDeepSeekTip fills
 * the tip label, and getDeepSeekResult hands a single-message request to ArkChatService on a
 * worker thread, whose listener grows one answer row chunk by chunk through the shared fields
 * mAIContent and mDataSize.
 */
package com.belbedor.learn.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.toast.ToastUtils;
import com.belbedor.learn.R;
import com.belbedor.learn.app.AppActivity;
import com.belbedor.learn.app.TitleBarFragment;
import com.belbedor.learn.databean.ChatMessageBean;
import com.belbedor.learn.databean.ChatRequestBean;
import com.belbedor.learn.databean.ResolveResultAdapter;
import com.belbedor.learn.http.api.ArkChatService;
import com.belbedor.learn.http.api.DeepSeekTipApi;
import com.belbedor.learn.http.api.TextDataApi;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.utils.MMKVUtils;
import com.belbedor.learn.widget.BottomSmoothScroller;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public final class VideoJieXiFragment extends TitleBarFragment<AppActivity> implements View.OnClickListener {
    private ShapeTextView mSeekSendBtn;
    private RecyclerView mRecyclerView;
    private ResolveResultAdapter adapter;
    private ShapeEditText etQuery;
    private ArkChatService mArkChatService;
    /**
     * Fallback model name; initData overwrites it with the value cached in MMKV, and a successful
     * getTextData overwrites it again with the fetched one.
     */
    private String mDouBaoApiModel = "doubao-1-5-pro-32k-250115";
    /**
     * Text of the answer being streamed, grown by each success chunk and cleared in onStart.
     */
    private String mAIContent = "";
    private List<String> mList = new ArrayList<>();
    /**
     * List index of the answer row for the current request, taken as mList.size() in onStart.
     */
    private int mDataSize;
    private ShapeTextView tv_seek_tip;
    /**
     * Per instance; newInstance stores it in the arguments bundle and initData reads it back.
     */
    private String mContent;
    /**
     * Key passed to sendChatRequest; while it is empty, getDeepSeekResult refetches it instead of
     * sending.
     */
    private String mDouBaoApiKey;

    /**
     * Stores the content under the "content" argument so initData can read it back, including
     * after the fragment is recreated.
     */
    public static VideoJieXiFragment newInstance(String content) {
        VideoJieXiFragment fragment = new VideoJieXiFragment();
        Bundle args = new Bundle();
        args.putString("content", content);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.videojiexi_fragment;
    }

    @Override
    protected void initView() {
        // Side padding depends on the "appPortrait" flag in the "first" MMKV store: dp_50 on both
        // sides when true, dp_15 when false or unset.
        boolean iSportrait = MMKV.mmkvWithID("first").getBoolean("appPortrait", false);
        int dimensionPixelSize = 0;
        if (iSportrait) {
            dimensionPixelSize = (int) getResources().getDimension(R.dimen.dp_50);
        } else {
            dimensionPixelSize = (int) getResources().getDimension(R.dimen.dp_15);
        }
        LinearLayout seek_top_view = findViewById(R.id.seek_top_view);
        LinearLayout seek_bottom_view = findViewById(R.id.seek_bottom_view);
        seek_top_view.setPadding(dimensionPixelSize, 0, dimensionPixelSize, 0);
        seek_bottom_view.setPadding(dimensionPixelSize, 0, dimensionPixelSize, 0);

        mRecyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mSeekSendBtn = findViewById(R.id.seek_send_btn);
        mSeekSendBtn.setOnClickListener(this);
        tv_seek_tip = findViewById(R.id.tv_seek_tip);
        tv_seek_tip.setOnClickListener(this);
        etQuery = findViewById(R.id.et_query);

        // The adapter is given mList itself, so rows added or replaced later show only after the
        // matching notify call.
        adapter = new ResolveResultAdapter(getContext(), mList);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Cached values let a request go out before getTextData returns; its success replaces
        // them.
        mDouBaoApiModel = MMKVUtils.INSTANCE.getString("doubao_model");
        mDouBaoApiKey = MMKVUtils.INSTANCE.getString("doubao_key");
        getTextData();
        if (getArguments() != null) {
            mContent = getArguments().getString("content");
        }
        // The passed content is row 0, so the first answer lands at index 1.
        mList.add(mContent);
        adapter.notifyDataSetChanged();
        // The service must exist before any click reaches getDeepSeekResult, which uses it both to
        // send and to register the listener.
        mArkChatService = new ArkChatService();
        getDeepSeekTip();
    }


    /**
     * Fetches the key and model, writes both to MMKV for later launches and updates the fields
     * used by the next send. onStart and onEnd are overridden without calling super, so the base
     * callback's start and end handling is skipped for this request.
     */
    private void getTextData() {
        EasyHttp.post(this)
                .api(new TextDataApi())
                .request(new HttpCallback<HttpData<TextDataApi.Entity>>(this) {
                    @Override
                    public void onSucceed(HttpData<TextDataApi.Entity> data) {
                        hideDialog();
                        MMKVUtils.INSTANCE.put("doubao_key", data.getData().getDoubao_key());
                        MMKVUtils.INSTANCE.put("doubao_model", data.getData().getDoubao_model());
                        mDouBaoApiModel = data.getData().getDoubao_model();
                        mDouBaoApiKey = data.getData().getDoubao_key();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }

                    @Override
                    public void onStart(Call call) {
                    }

                    @Override
                    public void onEnd(Call call) {
                    }
                });
    }


    private void getDeepSeekTip() {
        EasyHttp.post(this)
                .api(new DeepSeekTipApi())
                .request(new HttpCallback<HttpData<List<DeepSeekTipApi.Entity>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<DeepSeekTipApi.Entity>> data) {
                        hideDialog();
                        // Only the first entry's tips text is used; a null or empty list leaves
                        // the label as it was.
                        if (data.getData() != null && data.getData().size() > 0) {
                            tv_seek_tip.setText(data.getData().get(0).getTips());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        hideDialog();
                    }
                });
    }

    private void getDeepSeekResult(String content) {
        // With no key yet it starts a refetch, shows a toast and returns, so the user has to press
        // again once the key has arrived.
        if(TextUtils.isEmpty(mDouBaoApiKey)){
            getTextData();
            ToastUtils.show("未获取到解析API内容，请稍后重试");
            return;
        }
        // Clearing the input is safe here because the caller already read the text into the
        // parameter.
        hideKeyboard();
        etQuery.setText("");
        // The request carries a single user message, so earlier rows are not sent as context, and
        // it asks for a streamed reply from the current model.
        ChatRequestBean mChatRequestBean = new ChatRequestBean();
        List<ChatMessageBean> mListMessage = new ArrayList<>();
        ChatMessageBean message = new ChatMessageBean();
        message.setRole("user");
        message.setContent(content);
        mListMessage.add(message);
        mChatRequestBean.setMessages(mListMessage);
        mChatRequestBean.setStream(true);
        mChatRequestBean.setModel(mDouBaoApiModel);
        // sendChatRequest runs on a new thread to keep network work off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 发送 POST 请求
                mArkChatService.sendChatRequest(mDouBaoApiKey, mChatRequestBean);
            }
        }).start();
        // 设置回调接口
        mArkChatService.setOnOKHttpListener(new ArkChatService.OKHttpListener() {
            @Override
            public void error(String error) {
                ToastUtils.show(error);
            }

            @Override
            public void success(String data) {
                // Escaped line breaks in a chunk become real ones: the two characters backslash
                // and n turn into a newline.
                String strJson = data.replace("\\n", "\n");
                if (!TextUtils.isEmpty(strJson)) {
                    mAIContent = mAIContent + strJson;
                    // The first chunk of a reply appends a row and later chunks replace it.
                    // Example: with one row, onStart sets mDataSize to 1; the first chunk finds
                    // size 1, adds at index 1 and notifies an insert; the next finds size 2 and
                    // overwrites index 1 with the longer text.
                    if (mDataSize == mList.size()) {
                        mList.add(mAIContent);
                        adapter.notifyItemInserted(mDataSize);
                    } else {
                        mList.set(mDataSize, mAIContent);
                        adapter.notifyItemChanged(mDataSize);
                    }
                }
            }

            @Override
            public void onStart() {
                // Resetting here keeps a new reply from being added to the previous one's text,
                // and disabling both buttons keeps a second request from starting while one
                // streams; onEnd enables them again.
                mAIContent = "";
                mDataSize = mList.size();
                mSeekSendBtn.setEnabled(false);
                tv_seek_tip.setEnabled(false);
            }

            @Override
            public void onEnd() {
                mSeekSendBtn.setEnabled(true);
                tv_seek_tip.setEnabled(true);
            }
        });


    }

    /**
     * Smooth-scrolls to the last row; the cast relies on the LinearLayoutManager set in initView.
     */
    private void setScrollToBottom() {
        int position = adapter.getItemCount() - 1;
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        BottomSmoothScroller bottomSmoothScroller = new BottomSmoothScroller(mRecyclerView.getContext());
        bottomSmoothScroller.setTargetPosition(position);
        layoutManager.startSmoothScroll(bottomSmoothScroller);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Empty input shows a toast and sends nothing.
            case R.id.seek_send_btn:
                if (etQuery.getText().toString().isEmpty()) {
                    ToastUtils.show("请输入要解析的内容");
                    return;
                }
                getDeepSeekResult(etQuery.getText().toString());
                break;
            case R.id.tv_seek_tip:
                // The tip label is joined with a space to the typed text, or to the passed content
                // when the box is empty. Example: label "Explain", empty box and content "x" give
                // "Explain x".
                if (!etQuery.getText().toString().isEmpty()) {
                    getDeepSeekResult(tv_seek_tip.getText().toString()+" "+etQuery.getText().toString());
                } else {
                    getDeepSeekResult(tv_seek_tip.getText().toString()+" "+mContent);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void hideKeyboard() {
        // Takes the window token from the focused view; with nothing focused it falls back to a
        // new View so there is still a view to ask for a token.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        View focusedView = getActivity().getCurrentFocus();
        if (focusedView == null) {
            focusedView = new View(getActivity());
        }
        imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
    }
}
