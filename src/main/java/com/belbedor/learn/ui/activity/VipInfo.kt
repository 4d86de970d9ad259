/*
 * Holds one selectable item's id, name, image, price and flags; only isCheck can change after
 * creation.
 */
package com.belbedor.learn.ui.activity

import androidx.databinding.BaseObservable

data class VipInfo(
    val id: Long,
    val name: String,
    val image: String,
    val price: String,
    val isBook: Boolean = false,
    val isAll: Boolean = false,
    var isCheck: Boolean = false
) : BaseObservable()
