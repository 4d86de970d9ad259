/*
 * Supplies banner carousel pages from BannerEntity items. onCreateHolder inflates a page from
 * banner_image_item and wraps it in a holder that caches its ImageView. onBindView takes each
 * entity's image field, passes it through StringUtil.getHttpImage and has Glide load the result
 * into that view. The context given to the constructor is the one Glide ties the requests to.
 */
package com.belbedor.learn.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.belbedor.learn.R;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.http.entity.BannerEntity;
import com.belbedor.learn.http.glide.GlideApp;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerImageRadiusAdapter extends BannerAdapter<BannerEntity, BannerImageRadiusAdapter.BannerViewHolder> {

    private List<BannerEntity> mList;
    private Context mContext;
    private int mRadius;

    public BannerImageRadiusAdapter(Context context, List<BannerEntity> datas, int radius) {
        super(datas);
        mContext = context;
        mList = datas;
        mRadius = radius;
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.banner_image_item, parent, false);
        return new BannerViewHolder(view);
    }

    /**
     * Only getImage() of the entity is read here. The position and size passed by the banner
     * library are ignored, so each page is bound the same way wherever it sits.
     */
    @Override
    public void onBindView(BannerViewHolder holder, BannerEntity data, int position, int size) {
        //图片加载自己实现
        GlideApp.with(mContext)
                .load(StringUtil.getHttpImage(data.getImage()))
                .into(holder.mImage);
    }

    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView mImage;

        public BannerViewHolder(View view) {
            // The view is found once per created page and reused on every later bind of that
            // holder.
            super(view);
            mImage = view.findViewById(R.id.banner_item_img);
        }
    }
}
