/*
 * Feeds a banner carousel with image pages built from a list of strings. The banner library asks
 * onCreateHolder for a page view, and that page's holder caches its ImageView. It then calls
 * onBindView with each string, and Glide loads the resulting image into the cached view.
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
import com.belbedor.learn.http.glide.GlideApp;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerImageAdapter extends BannerAdapter<String, BannerImageAdapter.BannerViewHolder> {


    private List<String> mList;
    private Context mContext;

    /**
     * The list is handed to the banner base class, which supplies each string to onBindView. The
     * context kept here is the one Glide ties its image requests to.
     */
    public BannerImageAdapter(Context context, List<String> datas) {
        super(datas);
        mContext = context;
        mList = datas;
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_image_string_item,
                parent, false);
        return new BannerViewHolder(view);
    }

    /**
     * The result of StringUtil.getHttpImage, not the raw string, is what Glide loads. Position and
     * size are not read, so every page is bound the same way.
     */
    @Override
    public void onBindView(BannerViewHolder holder, String data, int position, int size) {
        //图片加载自己实现
        GlideApp.with(mContext).load(StringUtil.getHttpImage(data)).into(holder.mImage);
    }

    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView mImage;

        /**
         * Looks up the image view once per inflated page, so each rebind reuses it instead of
         * searching the layout again.
         */
        public BannerViewHolder(View view) {
            super(view);
            mImage = view.findViewById(R.id.banner_item_img);
        }
    }
}
