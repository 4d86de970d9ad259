// Stand-in for com.drake.brv.utils (BRV): getModels()/setModels() as functions, for the callers that
// use them in that form.
package com.drake.brv.utils

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.getModels(): List<Any?>? = bindingAdapter.models

@Suppress("UNCHECKED_CAST")
@JvmName("getModelsAs")
fun <M> RecyclerView.getModels(): List<M>? = bindingAdapter.models as List<M>?

fun RecyclerView.setModels(models: List<Any?>?) {
    bindingAdapter.models = models
}
