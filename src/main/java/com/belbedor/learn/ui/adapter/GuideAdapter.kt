/*
 * Shows a list of drawable resource ids, one page per id from guide_item, setting each id as the
 * page's image.
 */
package com.belbedor.learn.ui.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView

import com.belbedor.learn.R
import com.belbedor.learn.app.AppAdapter

class GuideAdapter(context: Context) : AppAdapter<Int>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder()
    }

    inner class ViewHolder : AppViewHolder(R.layout.guide_item) {

        /**
         * The item view itself is cast, so guide_item's root must be an ImageView; lazy defers the
         * cast to the first bind.
         */
        private val imageView: ImageView by lazy { getItemView() as ImageView }

        override fun onBindView(position: Int) {
            imageView.setImageResource(getItem(position))
        }
    }
}
