/*
 * Binds each subtitle-page entry to a row showing its page number, and marks the row whose layout
 * position equals the checked position with a teal title and the selected icon, while every other
 * row gets the muted colour and the normal icon.
 */
package com.belbedor.learn.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbedor.learn.R;
import com.belbedor.learn.http.api.VideoYuanwenApi;

import java.util.List;

public class VideoSubsectionAdapter extends BaseQuickAdapter<VideoYuanwenApi.ZhVttUrlJson, BaseViewHolder> {
    private List<VideoYuanwenApi.ZhVttUrlJson> mList;
    private Context mContext;
    private int mCheckItem =-1;
    /**
     * Only records the position; rows are not redrawn until the caller notifies the adapter. The
     * initial -1 matches no row, so nothing is highlighted at first.
     */
    public void setCheckItem(int pos){
        mCheckItem = pos;
    }
    public VideoSubsectionAdapter(Context context,List<VideoYuanwenApi.ZhVttUrlJson> list) {
        super(R.layout.video_subsection_item,list);
        mContext = context;
        mList = list;
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoYuanwenApi.ZhVttUrlJson item) {
        TextView textView =holder.getView(R.id.video_subsection_title);
        textView.setText(item.getPageNum());
        if(holder.getLayoutPosition()==mCheckItem) {
            textView.setTextColor(Color.parseColor("#00BAB8"));
        }else {
            textView.setTextColor(Color.parseColor("#A6CBCB"));
        }
        if(holder.getLayoutPosition()==mCheckItem) {
            holder.setImageResource(R.id.video_subsection_image,R.drawable.video_page_sel_icon);
        }else {
            holder.setImageResource(R.id.video_subsection_image,R.drawable.video_page_nol_icon);
        }
    }
}
