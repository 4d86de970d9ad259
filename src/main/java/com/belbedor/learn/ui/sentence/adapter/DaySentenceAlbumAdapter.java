/*
 * Binds each follow-read recording in an album to a row showing avatar, nickname, length in
 * seconds, like count and like state. setLikeItem lets the caller flip one item's like locally: it
 * stores the item id and redraws, and the next convert for that id changes the count and the flag,
 * then clears the stored id.
 */
package com.belbedor.learn.ui.sentence.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbedor.learn.R;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.http.glide.GlideApp;
import com.belbedor.learn.ui.sentence.bean.DaySentenceAlbumBean;

import java.util.List;

public class DaySentenceAlbumAdapter extends BaseQuickAdapter<DaySentenceAlbumBean, BaseViewHolder> {
    private Context mContext;
    private List<DaySentenceAlbumBean> mList;
    /**
     * An id of -1 means no like toggle is pending.
     */
    private int mLikeId = -1;

    public DaySentenceAlbumAdapter(Context context, List<DaySentenceAlbumBean> list) {
        super(R.layout.day_sentence_album_item, list);
        this.mContext = context;
        this.mList = list;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DaySentenceAlbumBean data) {
        // Toggle the like state of the item marked by setLikeItem
        if (mLikeId == data.getId()) {
            // The count is changed before the flag because it reads the old flag: is_star 1 with 5
            // likes becomes 4 likes and is_star 0, and is_star 0 with 5 likes becomes 6 likes and
            // is_star 1.
            data.setStar_num(data.getIs_star() == 1 ? data.getStar_num() - 1 : data.getStar_num() + 1);
            data.setIs_star(data.getIs_star() == 1 ? 0 : 1);
            // Clearing the id means later redraws do not flip the item again, and only the first
            // matching item bound is changed.
            mLikeId = -1;
        }

        ImageView icon = helper.getView(R.id.day_sentence_album_item_icon);
        GlideApp.with(mContext)
                .load(StringUtil.getHttpImage(data.getUser_avatar()))
                .circleCrop()
                .into(icon);
        // An empty nickname falls back to a fixed display name.
        helper.setText(R.id.day_sentence_album_item_name, !StringUtil.isNullOrEmpty(data.getNickname()) ? data.getNickname() : "每日听读用户");
        helper.setText(R.id.day_sentence_album_item_time, (data.getSecond() + "s"));
        helper.setText(R.id.day_sentence_album_item_like_num, (data.getStar_num() + ""));
        // The text colour and the icon both follow is_star, so they change together after a
        // toggle.
        helper.setTextColor(R.id.day_sentence_album_item_like_num, Color.parseColor(data.getIs_star() == 1 ? "#FF0245" : "#505052"));
        helper.setImageResource(R.id.day_sentence_album_item_like_icon, (data.getIs_star() == 1 ? R.drawable.day_sentence_audio_like_sel_icon : R.drawable.day_sentence_audio_like_nol_icon));
    }

    /**
     * Marks one item id to be flipped during the next redraw.
     */
    public void setLikeItem(int likeId) {
        this.mLikeId = likeId;
        notifyDataSetChanged();
    }
}
