/*
 * Binds banner entries to full-size, center-cropped image views for a banner carousel, loading
 * each entry's image through GlideApp. onCreateHolder makes a bare ImageView per page, and
 * onBindView sizes it to fill its parent and loads the URL that StringUtil.getHttpImage builds
 * from the entry's image field. When radius is above zero the image gets a RoundedCorners
 * transform of that many pixels; at zero or below it loads untransformed.
 */
package com.belbedor.learn.ui.adapter

import android.content.res.Resources
import android.view.ViewGroup
import android.widget.ImageView

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.belbedor.learn.databean.StringUtil
import com.belbedor.learn.http.entity.BannerEntity
import com.belbedor.learn.http.glide.GlideApp
import com.youth.banner.adapter.BannerAdapter

/**
 *    desc   : 图片适配器
 */
class BannerImgAdapter(datas: List<BannerEntity>? = null, var radius:Int = 0) : BannerAdapter<BannerEntity, BannerImageHolder>(datas) {

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerImageHolder {
        val imageView = ImageView(parent?.context)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return BannerImageHolder(imageView)
    }

    override fun onBindView(holder: BannerImageHolder?, data: BannerEntity?, position: Int, size: Int) {
        val displayMetrics = Resources.getSystem().displayMetrics
        val width = displayMetrics.widthPixels
        // The ImageView built in onCreateHolder is created without layout params, so each bind
        // gives it MATCH_PARENT in both directions.
        holder?.view?.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        )

        if (radius > 0) {
            // holder!! throws if the banner passes a null holder.
            GlideApp.with(holder!!.view).load(StringUtil.getHttpImage(data?.image))
                .transform(RoundedCorners(radius)).into(holder.view)
        } else {
            GlideApp.with(holder!!.view).load(StringUtil.getHttpImage(data?.image)).into(holder.view)
        }
    }
}
