/*
 * A centered popup offering collect, analysis, note, note list and copy options for the given
 * VideoYuanwenApi.EnVttUrlJson entry. Each option dismisses the popup and passes the tapped view
 * to OnItemClickListener, so the caller tells options apart by view id. The collect icon is drawn
 * from data's is_collect flag, and the analysis option is hidden when the MMKV store "first" has
 * is_hidden_analysis set to 1.
 */
package com.belbedor.learn.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belbedor.learn.R;
import com.belbedor.learn.http.api.VideoYuanwenApi;
import com.lxj.xpopup.core.CenterPopupView;
import com.tencent.mmkv.MMKV;

public class ResolveStatementPopupView extends CenterPopupView implements View.OnClickListener {

    private OnItemClickListener mOnItemClickListener;
    private VideoYuanwenApi.EnVttUrlJson data;
    public ResolveStatementPopupView(Context context, VideoYuanwenApi.EnVttUrlJson data) {
        super(context);
        this.data=data;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.resolve_statement_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        TextView tvshoucang = findViewById(R.id.tv_pop_shoucang);
        findViewById(R.id.tv_pop_shoucang).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view);
                }
                // After the tap the icon switches to the opposite of data's is_collect value; data
                // itself is not changed here, so the flag keeps its old value.
                if (data.getIs_collect()==0) {//未收藏
                    tvshoucang.setCompoundDrawablesWithIntrinsicBounds(null, ResolveStatementPopupView.this.getResources().getDrawable(R.drawable.shoucang_pop_on), null, null);
                }else{
                    tvshoucang.setCompoundDrawablesWithIntrinsicBounds(null, ResolveStatementPopupView.this.getResources().getDrawable(R.drawable.shoucang_pop), null, null);

                }
            }
        });
        findViewById(R.id.tv_pop_jiexi).setOnClickListener(this);
        findViewById(R.id.tv_pop_jiexi).setVisibility(MMKV.mmkvWithID("first").getInt("is_hidden_analysis", 0) == 1 ? View.GONE : View.VISIBLE);
        findViewById(R.id.tv_pop_biji).setOnClickListener(this);
        findViewById(R.id.tv_pop_bijilist).setOnClickListener(this);
        findViewById(R.id.tv_pop_copy).setOnClickListener(this);
        // Only 1 counts as collected; any other value shows the plain icon. data is read without a
        // null check, so it must be non-null.
        if (data.getIs_collect()==1) {//已收藏
            tvshoucang.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.shoucang_pop_on), null, null);
        }else{
            tvshoucang.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.shoucang_pop), null, null);

        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;

    }

    @Override
    public void onClick(View view) {
        // Dismisses first, then notifies; the listener is optional.
        dismiss();
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view);
    }
}
