/*
 * Lays out string image items in a three-column grid, loading each as a bitmap into
 * image_select_item's image view. Its checkbox is ticked when that string is in mSelectImages. The
 * adapter only reads that list, so rows must be rebound for a changed selection to show in their
 * checkboxes.
 */
package com.belbedor.learn.ui.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belbedor.learn.R
import com.belbedor.learn.app.AppAdapter
import com.belbedor.learn.http.glide.GlideApp

/**
 *    desc   : 图片选择适配器
 */
class ImageSelectAdapter(context: Context, private val mSelectImages: List<String>) : AppAdapter<String>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder()
    }

    override fun generateDefaultLayoutManager(context: Context): RecyclerView.LayoutManager {
        // Three columns per row.
        return GridLayoutManager(context, 3)
    }

    inner class ViewHolder : AppViewHolder(R.layout.image_select_item) {

        private val imageView: ImageView? by lazy { findViewById<ImageView>(R.id.iv_image_select_image) }
        private val checkBox: CheckBox? by lazy { findViewById<CheckBox>(R.id.cb_image_select_check) }

        override fun onBindView(position: Int) {
            val image = getItem(position)
            imageView?.let {
                GlideApp.with(context).asBitmap().load(image).into(it)
            }

            checkBox?.let {
                // contains compares strings by equality, so a row is checked only when its exact
                // string is in mSelectImages. Every bind sets the state, clearing any tick left on
                // a recycled row.
                it.isChecked = mSelectImages.contains(image)
            }
        }
    }
}
