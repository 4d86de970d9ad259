/*
 * Renders each leaderboard entry as a row showing rank, nickname, bio, avatar and like count. The
 * rank comes from the row's position rather than from the entry, so the list must already be in
 * ranked order. The two like icons are loaded and sized once in the constructor, then swapped per
 * row by whether the entry is liked.
 */
package com.belbedor.learn.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.belbedor.learn.R;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.http.api.SchoolmateFollowReadApi;
import com.belbedor.learn.http.glide.GlideApp;

import java.util.List;

/**
 * 同学跟读榜适配器
 */
public class SchoolmateFollowReadAdapter extends BaseQuickAdapter<SchoolmateFollowReadApi.Entity, BaseViewHolder> {

    private Context mContext;
    private List<SchoolmateFollowReadApi.Entity> mList;


    /**
     * Bounds are set in the constructor because setCompoundDrawables draws with a drawable's
     * existing bounds, and a drawable with unset bounds would show nothing.
     */
    private Drawable unlikeDrawable;

    private Drawable likeDrawable;


    public SchoolmateFollowReadAdapter(Context context, List<SchoolmateFollowReadApi.Entity> list) {
        super(R.layout.item_schoolmate_follow_read, list);
        mContext = context;
        mList = list;

        unlikeDrawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.wei_dianzan_ic, null);
        likeDrawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.yi_dianzan_ic, null);

        if (unlikeDrawable != null) {
            unlikeDrawable.setBounds(0, 0, unlikeDrawable.getMinimumWidth(), unlikeDrawable.getMinimumHeight());
        }
        if (likeDrawable != null) {
            likeDrawable.setBounds(0, 0, likeDrawable.getMinimumWidth(), likeDrawable.getMinimumHeight());
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, SchoolmateFollowReadApi.Entity entity) {
        ShapeableImageView shapeableImageView = holder.getView(R.id.iv_avatar);
        AppCompatTextView likeView = holder.getView(R.id.tv_like_num);

        // The rank is one-based: position 0 shows 1, and position 9 shows 10.
        holder.setText(R.id.tv_number, String.valueOf(holder.getLayoutPosition() + 1));
        // A null user gives an empty title, while a user with a null or empty nickname gets a
        // fixed fallback name.
        holder.setText(R.id.tv_title, entity.getUser() != null ? (StringUtil.isNullOrEmpty(entity.getUser().getNickname()) ? "每日听读用户" : entity.getUser().getNickname()) : "");
        holder.setText(R.id.tv_content, entity.getUser() != null ? entity.getUser().getBio() : "");
        String avatarUrl = StringUtil.getHttpImage(entity.getUser() != null ? entity.getUser().getAvatar() : "");
        GlideApp.with(mContext).load(avatarUrl).into(shapeableImageView);
        likeView.setText(String.valueOf(entity.getStar_num()));
        // Only 0 counts as not liked. Any other value, not just 1, shows the red text and the
        // liked icon.
        if (entity.getIs_star() == 0) {
            likeView.setTextColor(Color.parseColor("#666666"));
            likeView.setCompoundDrawables(null, unlikeDrawable, null, null);
        } else {
            likeView.setTextColor(Color.parseColor("#FF0245"));
            likeView.setCompoundDrawables(null, likeDrawable, null, null);
        }
    }
}
