/*
 * Binds home menu categories, each row showing the category image cropped to a circle and the
 * category name underneath.
 */
package com.belbedor.learn.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbedor.learn.R;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.http.api.HomeCateApi;
import com.belbedor.learn.http.glide.GlideApp;

import java.util.List;

public class RecommendMenuAdapter extends BaseQuickAdapter<HomeCateApi.Entity,BaseViewHolder> {

    private Context mContext;
    private List<HomeCateApi.Entity> mList;
    private int mItemPosition;

    public RecommendMenuAdapter(@NonNull Context context, @Nullable List<HomeCateApi.Entity> list) {
        super(R.layout.recommend_menu_item,list);
        this.mContext = context;
        this.mList = list;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, HomeCateApi.Entity mDataBean) {
                // The image is loaded from the URL that `StringUtil.getHttpImage` builds from the
                // category's image field. `circleCrop` is applied before it goes into the
                // `AppCompatImageView`.
                GlideApp.with(mContext).load(StringUtil.getHttpImage(mDataBean.getCat_image()))
                .circleCrop() .into((AppCompatImageView) holder.getView(R.id.recommend_menu_item_image));

        holder.setText(R.id.recommend_menu_item_title, mDataBean.getVideo_cat_name());
    }
}
