/*
 * Binds banner entries into pages inflated from course_banner_item, choosing between two modes by
 * the constructor's endtime. With a non-empty endtime each page shows the have_open block holding
 * that text, and no image is loaded. With an empty one the block is hidden and the entry's image
 * is loaded through GlideApp. The open button is hidden in both modes, and in the second mode its
 * click calls onOpenClick.
 */
package com.belbedor.learn.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.hjq.shape.layout.ShapeLinearLayout
import com.hjq.shape.view.ShapeButton
import com.belbedor.learn.R
import com.belbedor.learn.databean.StringUtil
import com.belbedor.learn.http.entity.BannerEntity
import com.belbedor.learn.http.glide.GlideApp
import com.youth.banner.adapter.BannerAdapter

/**
 *    desc   : 图片适配器
 */
class CourseBannerAdapter(datas: List<BannerEntity>? = null,val endtime:String="", val onOpenClick: (() -> Unit)? = null) : BannerAdapter<BannerEntity, CourseBannerAdapter.CourseBannerViewHolder>(datas) {

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): CourseBannerViewHolder {
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.course_banner_item, parent, false)
        return CourseBannerViewHolder(view)
    }

    override fun onBindView(holder: CourseBannerViewHolder?, data: BannerEntity?, position: Int, size: Int) {
        // endtime defaults to an empty string, so an adapter built without it takes the image
        // branch.
        if(endtime.length > 0){
            holder?.haveOpen?.visibility = View.VISIBLE
            holder?.openBtn?.visibility = View.GONE
            holder?.endTime?.text = endtime
        }else{
            holder?.haveOpen?.visibility = View.GONE
            holder?.openBtn?.visibility = View.GONE
            // holder!! throws on a null holder, and past it the smart cast lets holder be used
            // directly.
            GlideApp.with(holder!!.mImage).load(StringUtil.getHttpImage(data?.image)).into(holder.mImage)
            holder.openBtn?.setOnClickListener {
                onOpenClick?.invoke()
            }
        }
    }

    class CourseBannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Each !! makes the holder fail on construction if course_banner_item lacks that id.
         */
        val mImage: ImageView = view.findViewById<ImageView>(R.id.banner_img)!!
        val openBtn: ShapeButton = view.findViewById<ShapeButton>(R.id.open_btn)!!
        val haveOpen: ShapeLinearLayout = view.findViewById<ShapeLinearLayout>(R.id.have_open)!!
        val endTime: TextView = view.findViewById<TextView>(R.id.endtime)!!
    }
}
