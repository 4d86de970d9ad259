/*
 * Reports a fixed ten rows whatever its data holds, each inflated from copy_item, and onBindView
 * leaves every row exactly as inflated.
 */
package com.belbedor.learn.ui.adapter

import android.content.Context
import android.view.ViewGroup

import com.belbedor.learn.R
import com.belbedor.learn.app.AppAdapter

class CopyAdapter(context: Context) : AppAdapter<String>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder()
    }

    override fun getItemCount(): Int {
        return 10;
    }

    inner class ViewHolder : AppViewHolder(R.layout.copy_item) {

        override fun onBindView(position: Int) {

        }
    }
}
