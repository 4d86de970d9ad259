/*
 * Bottom popup that shows a fixed title, an optional message and a list built from the string
 * array, and hands the chosen item to a listener. onCreate wires the views and builds the adapter
 * with the starting position. onShow, which relies on that adapter already existing, reloads the
 * same array into it each time the popup appears. A click reports the full list and the clicked
 * index, then closes the popup.
 */
package com.belbedor.learn.databean;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belbedor.learn.R;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.Arrays;
import java.util.List;

public class DingshiPop extends BottomPopupView {
    public Context context;
    private int position;
    private String content;
    /**
     * Must be non-null, because onCreate and onShow pass it straight to Arrays.asList, which
     * throws on a null array.
     */
    private String []popdatalist_s;
    private PopListSettingPopAdapter adapter;

    public DingshiPop(Context context, int position, String content, String [] popdatalist_s) {
        super(context);
        this.position=position;
        this.context = context;
        this.content = content;
        this.popdatalist_s=popdatalist_s;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.zimuziti_pop;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView rcvPopList = findViewById(R.id.rcv_pop_list);
        TextView tvContent = findViewById(R.id.tv_content);
        ImageView ivBack = findViewById(R.id.iv_back);
        TextView tvTitle =  findViewById(R.id.tv_title);
        tvTitle.setText("定时关闭");
        ivBack.setOnClickListener(v -> dismiss());
        // With null or empty content the view keeps whatever visibility the layout gives it.
        if (content != null && !content.isEmpty()) {
            tvContent.setVisibility(VISIBLE);
            tvContent.setText(content);
        }
        rcvPopList.setLayoutManager(new LinearLayoutManager(getContext()));
        List<String>  datalist= Arrays.asList(popdatalist_s);

        adapter = new PopListSettingPopAdapter(context, datalist, position);
        rcvPopList.setAdapter(adapter);
        // The lambda's position is the clicked index and hides the field. The listener is read at
        // click time, so it may be set after the popup is shown.
        adapter.setOnItemClickListener((data, position) -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(datalist, position);
            }
            dismiss(); // 点击后关闭当前对话框
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
        List<String>  datalist=Arrays.asList(popdatalist_s);
        adapter.updateList(datalist);
    }

    @Override
    protected boolean onBackPressed() {
        Toast.makeText(getContext(), "", Toast.LENGTH_SHORT).show();
        return true;
    }

    public interface OnItemClickListener {
        void onItemClick(List<String> datalist, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    private OnItemClickListener mOnItemClickListener;

    /**
     * Left empty, so dismissing runs no extra cleanup here.
     */
    @Override
    protected void onDismiss() {
    }
}
