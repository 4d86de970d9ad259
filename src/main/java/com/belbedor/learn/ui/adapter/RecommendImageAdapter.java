/*
 * Binds banner items to image rows, loading each banner's image URL through
 * `StringUtil.getHttpImage` into the row's `ImageView` with Glide.
 */
package com.belbedor.learn.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbedor.learn.R;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.http.entity.BannerEntity;
import com.belbedor.learn.http.glide.GlideApp;

import java.util.List;

public class RecommendImageAdapter extends BaseQuickAdapter<BannerEntity,BaseViewHolder> {

    private Context mContext;
    private List<BannerEntity> mList;
    private int mRVPadding;
    private boolean mAppPortrait;

    public RecommendImageAdapter(@NonNull Context context, @Nullable List<BannerEntity> list) {
        super(R.layout.recommend_image_item,list);
        this.mContext = context;
        this.mList = list;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, BannerEntity mDataBean) {
        ImageView icon = holder.getView(R.id.recommend_img_item_icon);
        // Glide binds the request to `mContext`, so the load follows the lifecycle of that
        // context.
        GlideApp.with(mContext).load(StringUtil.getHttpImage(mDataBean.getImage())).into(icon);
    }
}
