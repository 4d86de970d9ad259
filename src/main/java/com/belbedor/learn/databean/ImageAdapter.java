/*
 * Banner adapter in which each page is a full-size, centre-cropped ImageView. Each page's string
 * is passed through StringUtil.getHttpImage and then loaded with GlideApp. The data list goes to
 * the banner's base adapter in the constructor, and holders are built in code rather than
 * inflated.
 */
package com.belbedor.learn.databean;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belbedor.learn.http.glide.GlideApp;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageAdapter extends BannerAdapter<String, ImageAdapter.BannerViewHolder> {
    private Context context;

    public ImageAdapter(Context context,List<String> datas) {
        //设置数据，也可以调用banner提供的方法,或者自己在adapter中实现
        super(datas);
        this.context=context;
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // No layout is inflated; this ImageView is both the page view and the holder's image.
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, String data, int position, int size) {
        // Glide is scoped to the context given in the constructor, not to the holder's view.
        GlideApp.with(context).load(StringUtil.getHttpImage(data)).into(holder.imageView);
    }

    /**
     * Keeps the typed ImageView so that binding needs no cast of itemView.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
