/*
 * Shows a transcript passage above a note box and posts the typed note to the server. newInstance
 * stores the book, chapter and vtt ids and the passage in the argument bundle, and initView reads
 * them back. initView also sets horizontal padding from the "appPortrait" flag in the "first" MMKV
 * store, adds a 300-character limit with a live counter, and makes the add button call Mp3ADDNote.
 * Mp3ADDNote sends the ids, the passage and the note through EasyHttp and toasts the outcome.
 */
package com.belbedor.learn.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.belbedor.learn.R;
import com.belbedor.learn.app.AppActivity;
import com.belbedor.learn.app.TitleBarFragment;
import com.belbedor.learn.http.api.Mp3AddNoteApi;
import com.belbedor.learn.http.model.HttpData;
import com.tencent.mmkv.MMKV;

public final class VideoJieXiBijiFragment extends TitleBarFragment<AppActivity> implements View.OnClickListener {

    private int mBookId;
    private int mChapterId;
    private int mVttId;
    /**
     * Shown in tv_content and also sent with each note; setContent changes only the view, so later
     * notes still carry this original value.
     */
    private String mVttBody;

    /**
     * Arguments are kept in the fragment's argument bundle, so each instance keeps its own
     * values, also after the fragment is restored.
     */
    public static VideoJieXiBijiFragment newInstance(int bookId, int chapterId, int vttId, String vttBody) {
        VideoJieXiBijiFragment fragment = new VideoJieXiBijiFragment();
        Bundle args = new Bundle();
        args.putInt("bookId", bookId);
        args.putInt("chapterId", chapterId);
        args.putInt("vttId", vttId);
        args.putString("vttBody", vttBody);
        fragment.setArguments(args);
        return fragment;
    }

    private TextView stv_note_add;
    private EditText set_biji;
    private TextView tv_edit_num;
    /**
     * Serves both as the LengthFilter cap and as the number after the slash in the counter, so
     * changing it changes both.
     */
    int maxLength = 300;
    private TextView tv_content;

    @Override
    protected int getLayoutId() {
        return R.layout.videojiexibiji_fragment;
    }

    @Override
    protected void initView() {
        // With no arguments the ids stay 0 and mVttBody stays null.
        Bundle args = getArguments();
        if (args != null) {
            mBookId = args.getInt("bookId");
            mChapterId = args.getInt("chapterId");
            mVttId = args.getInt("vttId");
            mVttBody = args.getString("vttBody");
        }
        MMKV mmkv = MMKV.mmkvWithID("first");
        // getDimension returns pixels as a float and the cast truncates; a true flag gives dp_50
        // on each side, otherwise dp_15.
        int padding_h = (int) (mmkv.getBoolean("appPortrait", false) ? getResources().getDimension(R.dimen.dp_50) : getResources().getDimension(R.dimen.dp_15));
        LinearLayout ll = findViewById(R.id.video_note_view);
        ll.setPadding(padding_h, 0, padding_h, 0);
        tv_content = findViewById(R.id.tv_content);
        tv_edit_num = findViewById(R.id.tv_edit_num);
        stv_note_add = findViewById(R.id.stv_note_add);
        set_biji = findViewById(R.id.set_biji);
        tv_content.setText(mVttBody);
        setupLengthCounter(set_biji, tv_edit_num, maxLength);
        stv_note_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = set_biji.getText().toString();
                // Only fully empty text is blocked; text of only spaces passes this check and is
                // sent.
                if (content.isEmpty()) {
                    return;
                }
                Mp3ADDNote(content);
            }
        });
    }

    @Override
    protected void initData() {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    private void setupLengthCounter(EditText mediText, TextView textCount, int maxLength) {
        // setFilters replaces any filters the layout set, so typed or pasted text past maxLength
        // is cut off.
        mediText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        mediText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // 不需要实现
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 更新计数器
                int currentLength = s.length();
                // The counter changes only on text edits; for example, typing 12 characters shows
                // "12/300".
                textCount.setText(currentLength + "/" + maxLength);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 不需要实现
            }
        });
    }

    public void setContent(String content) {
        // Works only after initView has run, since tv_content is null before then.
        tv_content.setText(content);
    }


    public void Mp3ADDNote(String content) {
        Mp3AddNoteApi mp3AddNoteApi = new Mp3AddNoteApi();
        // Sends the ids and mVttBody passed to newInstance together with the typed note.
        mp3AddNoteApi.setdata(mBookId, mChapterId, mVttId, mVttBody, content);
        EasyHttp.post(this)
                .api(mp3AddNoteApi)
                .request(new HttpCallback<HttpData<Void>>(this) {

                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        toast("成功");
                    }

                    @Override
                    public void onFail(Exception e) {
                        // The default failure handling runs first, and then the exception message
                        // is shown as a toast.
                        super.onFail(e);
                        toast(e.getMessage());
                    }
                });
    }
}
