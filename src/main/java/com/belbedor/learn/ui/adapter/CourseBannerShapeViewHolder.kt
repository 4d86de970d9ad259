/*
 * Holds the banner_img ShapeableImageView, found once when the holder is built; the !! throws if
 * the layout lacks that id.
 */
package com.belbedor.learn.ui.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.imageview.ShapeableImageView
import com.belbedor.learn.R

class CourseBannerShapeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val mImage: ShapeableImageView = view.findViewById<ShapeableImageView>(R.id.banner_img)!!
}
