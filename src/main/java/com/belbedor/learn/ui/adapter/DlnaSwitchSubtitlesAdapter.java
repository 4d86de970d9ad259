/*
 * Lists subtitle options built from VideoAnimationBean items. Each row is labelled by the item's
 * getIs_not_vtt code, and the row whose code equals the type passed to the constructor is coloured
 * red.
 */
package com.belbedor.learn.ui.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbedor.learn.R;
import com.belbedor.learn.databean.VideoAnimationBean;

import java.util.List;

public class DlnaSwitchSubtitlesAdapter extends BaseQuickAdapter<VideoAnimationBean, BaseViewHolder> {

    private Context mContext;
    private List<VideoAnimationBean> mList;
    private int mType;

    public DlnaSwitchSubtitlesAdapter(Context context, List<VideoAnimationBean> list, int type) {
        super(R.layout.dlna_switch_subtitles_item, list);
        mContext = context;
        mList = list;
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, VideoAnimationBean item) {
        // Codes map to labels as follows: 3 is Chinese and English subtitles, 2 is Chinese, and 0
        // is English. Any other value, including 1, is shown as no subtitles.
        switch (item.getIs_not_vtt()) {
            case 3:
                baseViewHolder.setText(R.id.subtitles_switch_title, "中英文字幕");
                break;
            case 2:
                baseViewHolder.setText(R.id.subtitles_switch_title, "中文字幕");
                break;
            case 0:
                baseViewHolder.setText(R.id.subtitles_switch_title, "英文字幕");
                break;
            default:
                baseViewHolder.setText(R.id.subtitles_switch_title, "无字幕");
                break;
        }
        // Example: with mType 2, the item whose code is 2 turns red and the others stay dark grey.
        // An item in the default branch is still highlighted if its code equals mType.
        baseViewHolder.setTextColor(R.id.subtitles_switch_title, Color.parseColor(mType == item.getIs_not_vtt() ? "#E02020" : "#333333"));
    }
}
