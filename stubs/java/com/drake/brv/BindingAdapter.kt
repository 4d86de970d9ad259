// Stand-in for com.drake.brv.BindingAdapter (BRV): a RecyclerView adapter over a list of models, a layout
// per model type (addType), onBind/onClick/onChecked hooks and holders that bind the item's ViewBinding.
package com.drake.brv

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

@Suppress("UNCHECKED_CAST")
open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {
    @PublishedApi internal val typePool = LinkedHashMap<Class<*>, Any.(Int) -> Int>()
    private var onBind: (BindingViewHolder.() -> Unit)? = null
    private var onChecked: ((position: Int, checked: Boolean, allChecked: Boolean) -> Unit)? = null
    private val clickListeners = LinkedHashMap<Int, BindingViewHolder.(viewId: Int) -> Unit>()
    private val checkedPositions = ArrayList<Int>()

    /** Checking one model unchecks the one checked before. */
    @set:JvmName("putSingleMode")
    var singleMode = false

    fun setSingleMode(single: Boolean) {
        singleMode = single
    }

    /** The models shown; an ArrayList is kept as it is, another list is copied. */
    var models: List<Any?>? = null
        set(value) {
            field = if (value == null || value is ArrayList<*>) value else ArrayList(value)
            checkedPositions.clear()
            notifyDataSetChanged()
        }

    val mutable: ArrayList<Any?>
        get() {
            if (models == null) models = ArrayList()
            return models as ArrayList<Any?>
        }

    inline fun <reified M> addType(layout: Int) {
        typePool[M::class.java] = { layout }
    }

    inline fun <reified M> addType(noinline block: M.(Int) -> Int) {
        typePool[M::class.java] = block as Any.(Int) -> Int
    }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBind = block
    }

    fun onClick(vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        for (viewId in id) clickListeners[viewId] = block
    }

    fun Int.onClick(block: BindingViewHolder.(viewId: Int) -> Unit) {
        clickListeners[this] = block
    }

    fun onChecked(block: (position: Int, checked: Boolean, allChecked: Boolean) -> Unit) {
        onChecked = block
    }

    fun <M> getModel(position: Int): M = models!![position] as M

    fun addModels(models: List<Any?>?, animation: Boolean = true, index: Int = -1) {
        if (models.isNullOrEmpty()) return
        val data = mutable
        val start = if (index in 0..data.size) index else data.size
        data.addAll(start, ArrayList(models))
        if (animation) notifyItemRangeInserted(start, models.size) else notifyDataSetChanged()
    }

    fun setChecked(position: Int, checked: Boolean) {
        if (checkedPositions.contains(position) == checked) return
        if (checked && singleMode) ArrayList(checkedPositions).forEach { setChecked(it, false) }
        if (checked) checkedPositions.add(position) else checkedPositions.remove(position)
        onChecked?.invoke(position, checked, checkedPositions.size == itemCount)
    }

    fun <M> getCheckedModels(): List<M> = checkedPositions.map { getModel<M>(it) }

    override fun getItemCount(): Int = models?.size ?: 0

    override fun getItemViewType(position: Int): Int {
        val model = models!![position] ?: throw NullPointerException("model at $position is null")
        val block = typePool[model.javaClass] ?: typePool.entries.firstOrNull { it.key.isInstance(model) }?.value
            ?: throw NoSuchElementException("no addType for model ${model.javaClass.name}")
        return model.block(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val holder = BindingViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
        for ((id, block) in clickListeners) {
            // Each click goes straight to the block; BRV's onClick also drops clicks repeated
            // within its throttle interval.
            holder.itemView.findViewById<View>(id)?.setOnClickListener { holder.block(id) }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.data = models!![position]
        onBind?.invoke(holder)
    }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context
        internal var data: Any? = null

        /** The binding bound to this item, cached by getBinding. */
        @get:JvmName("viewBindingOrNull") @set:JvmName("putViewBinding")
        var viewBinding: ViewBinding? = null

        val modelPosition: Int get() = layoutPosition

        fun <M> getModel(): M = data as M

        fun setViewBinding(binding: ViewBinding?) {
            viewBinding = binding
        }

        /** The item's ViewBinding of type B, made once with B.bind(itemView). */
        inline fun <reified B : ViewBinding> getBinding(): B {
            (viewBinding as? B)?.let { return it }
            val binding = B::class.java.getMethod("bind", View::class.java).invoke(null, itemView) as B
            viewBinding = binding
            return binding
        }

        inline fun <reified B : ViewBinding> getViewBinding(): B = getBinding()

        inline fun <reified B : ViewBinding> binding(): B = getBinding()
    }
}
