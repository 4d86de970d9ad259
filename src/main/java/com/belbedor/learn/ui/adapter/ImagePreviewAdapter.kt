/*
 * Shows each string item in a PhotoView from image_preview_item, loading it with GlideApp bound to
 * the adapter's context.
 */
package com.belbedor.learn.ui.adapter

import android.content.Context
import android.view.ViewGroup

import com.github.chrisbanes.photoview.PhotoView
import com.belbedor.learn.R
import com.belbedor.learn.app.AppAdapter
import com.belbedor.learn.http.glide.GlideApp

/**
 *    desc   : 图片预览适配器
 */
class ImagePreviewAdapter(context: Context) : AppAdapter<String>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder()
    }

    inner class ViewHolder : AppViewHolder(R.layout.image_preview_item) {

        /**
         * getItemView() is cast, so the layout's root must be a PhotoView or the first bind throws
         * ClassCastException.
         */
        private val photoView: PhotoView by lazy { getItemView() as PhotoView }

        override fun onBindView(position: Int) {
            GlideApp.with(context).load(getItem(position)).into(photoView)
        }
    }
}
