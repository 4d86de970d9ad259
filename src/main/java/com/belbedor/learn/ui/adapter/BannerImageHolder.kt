package com.belbedor.learn.ui.adapter

import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

/**
 *    desc   : 图片 ViewHolder
 */
class BannerImageHolder(var view: ImageView) : RecyclerView.ViewHolder(view)
