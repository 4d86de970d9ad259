/*
 * Lists subtitle lines in essay_subtitles_item rows and shows each bean's text. While binding, it
 * fills a missing or 00:00:000 end time with the video end time, so setVideoEndTime has to run
 * before rows bind for that value to be set. setCheckIndex records the selection and the play
 * time, then refreshes the previous and new rows.
 */
package com.belbedor.learn.ui.essay.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbedor.learn.R;
import com.belbedor.learn.databean.StringUtil;

import java.util.List;

/**
 * description：一级目录
 */
public class EssaySubtitlesAdapter extends BaseQuickAdapter<EssaySubtitlesBean, BaseViewHolder> {

    private Context mContext;
    private List<EssaySubtitlesBean> mList;
    /**
     * A value of -1 means no row is selected yet, and getCheckPosition returns it unchanged.
     */
    private int mCheckIndex = -1;
    private int mPlayTime = -1;
    private String videoEndTime;

    public EssaySubtitlesAdapter(Context context, List<EssaySubtitlesBean> list) {
        super(R.layout.essay_subtitles_item, list);
        mContext = context;
        mList = list;
    }

    @Override
    protected void convert(BaseViewHolder holder, EssaySubtitlesBean item) {
        // The bean is changed in place, so the patched end time stays in the list after the row
        // scrolls away.
        if(  StringUtil.isNullOrEmpty(item.getEndTime()) || "00:00:000".equals(item.getEndTime())){
            item.setEndTime(videoEndTime);
        }

        holder.setText(R.id.essay_subtitles_item_title, item.getText());

    }

    //设置选中
    public void setCheckIndex(int checkIndex,int playTime) {
        mPlayTime = playTime;
        int beforeIndex = mCheckIndex;
        mCheckIndex = checkIndex;
        notifyItemChanged(beforeIndex);
        notifyItemChanged(mCheckIndex);
    }

    public void setVideoEndTime(String videoEndTime) {
        this.videoEndTime = videoEndTime;
    }

    public int getCheckPosition() {
        return mCheckIndex;
    }
}
