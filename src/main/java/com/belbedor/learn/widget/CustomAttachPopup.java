/*
 * Builds an XPopup attached popup from custom_attach_popup whose five items all report taps to one
 * OnItemClickListener that the host sets. The favourite item also swaps its top drawable. onCreate
 * picks the filled icon when the constructor's isCollect string is "1" and the plain icon
 * otherwise, and a tap swaps the icon the other way. The analysis item is hidden when the
 * "is_hidden_analysis" int in the "first" MMKV store is 1.
 */
package com.belbedor.learn.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.belbedor.learn.R;
import com.lxj.xpopup.core.AttachPopupView;
import com.tencent.mmkv.MMKV;

public class CustomAttachPopup extends AttachPopupView implements View.OnClickListener {
    private Context mContext;
    /**
     * Holds the favourite state exactly as the caller gave it. Only "0" and "1" are tested, and
     * nothing in this class changes it after construction.
     */
    private String isCollect;

    public CustomAttachPopup(Context context, String collect) {
        super(context);
        this.isCollect = collect;
        mContext = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_attach_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvshoucang = findViewById(R.id.tv_pop_shoucang);
        findViewById(R.id.tv_pop_shoucang).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The host listener runs before the icon is swapped, so it receives the tapped
                // view while the old drawable is still showing.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view);
                }
                // This flips the constructor state: "0" shows the filled icon, and any other
                // value, including null, shows the plain one.
                if (TextUtils.equals(isCollect,"0")) {
                    tvshoucang.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.shoucang_pop_on), null, null);
                } else {
                    tvshoucang.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.shoucang_pop), null, null);
                }
            }
        });
        findViewById(R.id.tv_pop_jiexi).setOnClickListener(this);
        // A stored value of 1 hides the item. Any other value, or a missing key (which reads as
        // 0), keeps it visible.
        findViewById(R.id.tv_pop_jiexi).setVisibility(MMKV.mmkvWithID("first").getInt("is_hidden_analysis", 0) == 1 ? View.GONE : View.VISIBLE);
        findViewById(R.id.tv_pop_biji).setOnClickListener(this);
        findViewById(R.id.tv_pop_bijilist).setOnClickListener(this);
        findViewById(R.id.tv_pop_copy).setOnClickListener(this);
        if (TextUtils.equals(isCollect,"1")) {
            tvshoucang.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.shoucang_pop_on), null, null);
        } else {
            tvshoucang.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.shoucang_pop), null, null);
        }
    }

    /**
     * One shared handler serves the analysis, note, note list and copy items, so the host tells
     * them apart by the view's id.
     */
    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v);
        }
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view);
    }


}
