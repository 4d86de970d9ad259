/*
 * Binds banner entries into pages inflated from course_banner_shape_item, whose ShapeableImageView
 * is looked up once by CourseBannerShapeViewHolder. onCreateHolder inflates without attaching to
 * the parent, and onBindView loads each entry's image URL from StringUtil.getHttpImage with
 * GlideApp.
 */
package com.belbedor.learn.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.belbedor.learn.R
import com.belbedor.learn.databean.StringUtil
import com.belbedor.learn.http.entity.BannerEntity
import com.belbedor.learn.http.glide.GlideApp
import com.youth.banner.adapter.BannerAdapter

/**
 *    desc   : 图片适配器
 */
class CourseBannerShapeAdapter(datas: List<BannerEntity>? = null, val onOpenClick: (() -> Unit)? = null) : BannerAdapter<BannerEntity, CourseBannerShapeViewHolder>(datas) {

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): CourseBannerShapeViewHolder {
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.course_banner_shape_item, parent, false)
        return CourseBannerShapeViewHolder(view)
    }

    override fun onBindView(holder: CourseBannerShapeViewHolder?, data: BannerEntity?, position: Int, size: Int) {
        // CenterCrop scales the bitmap to cover the view before display; a null holder throws at
        // holder!!.
        GlideApp.with(holder!!.mImage).load(StringUtil.getHttpImage(data?.image)).transform(
            CenterCrop()).into(holder.mImage)
    }
}
