/*
 * Supplies the slides for a Banner carousel, one per BannerEntity, and loads each slide's image
 * with Glide using a center crop and rounded corners. The end-time string passed to the
 * constructor applies to every slide. A non-empty end time shows the opened panel with that time;
 * otherwise the open button is shown, and tapping it runs the supplied callback.
 */
package com.belbedor.learn.databean;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;
import com.belbedor.learn.R;
import com.belbedor.learn.http.entity.BannerEntity;
import com.belbedor.learn.http.glide.GlideApp;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 轮播图适配器
 * </pre>
 */
public class CourseBannerInAdapter extends BannerAdapter<BannerEntity, CourseBannerInAdapter.CourseBannerViewHolder> {
    private List<BannerEntity> datas;
    private String endtime;
    private Runnable onOpenClick;

    /**
     * A null endtime is stored as empty, which selects the open-button state in onBindView. A null
     * onOpenClick is allowed, and taps on the button then do nothing.
     */
    public CourseBannerInAdapter(List<BannerEntity> data, String endtime, Runnable onOpenClick) {
        super(data);
        this.datas = data == null ? new ArrayList<>() : data;
        this.endtime = endtime == null ? "" : endtime;
        this.onOpenClick = onOpenClick;
    }

    @Override
    public CourseBannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.course_banner_item, parent, false);
        return new CourseBannerViewHolder(view);
    }

    @Override
    public void onBindView(CourseBannerViewHolder holder, BannerEntity data, int position, int size) {
        // Every slide takes the same branch, because endtime is fixed for the whole adapter and is
        // not read from each BannerEntity.
        if (endtime!=null&&!endtime.isEmpty()) {
            holder.haveOpen.setVisibility(View.VISIBLE);
            holder.openBtn.setVisibility(View.GONE);
            holder.endTime.setText(endtime);
        } else {
            holder.haveOpen.setVisibility(View.GONE);
            holder.openBtn.setVisibility(View.VISIBLE);
        }


        // The image path goes through StringUtil.getHttpImage before loading. RoundedCorners(7)
        // rounds the already-cropped bitmap with a seven-pixel radius.
        GlideApp.with(holder.mImage.getContext()).load(StringUtil.getHttpImage(data.getImage())).transform(new CenterCrop(), new RoundedCorners(7)).into(holder.mImage);
        // The listener is set again on every bind, so a recycled holder always runs this adapter's
        // callback.
        holder.openBtn.setOnClickListener(v -> {
            if (onOpenClick != null) {
                onOpenClick.run();
            }
        });

    }

    /**
     * Holds the image, the button, the opened panel and the end-time text that onBindView switches
     * between, each looked up once per inflated item.
     */
    public static class CourseBannerViewHolder extends RecyclerView.ViewHolder {
        ImageView mImage;
        ShapeButton openBtn;
        ShapeLinearLayout haveOpen;
        TextView endTime;


        public CourseBannerViewHolder(View view) {
            super(view);
            mImage = view.findViewById(R.id.banner_img);
            openBtn = view.findViewById(R.id.open_btn);
            haveOpen = view.findViewById(R.id.have_open);
            endTime = view.findViewById(R.id.endtime);
        }
    }
}
