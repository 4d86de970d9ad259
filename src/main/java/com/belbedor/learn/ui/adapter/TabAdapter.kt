/*
 * Shows a list of strings as selectable tabs in a RecyclerView and keeps one selected index that
 * drives how each item is styled. Every item uses the view type given by tabMode, which picks
 * either the design holder or the sliding holder. In fixed mode a grid with one column per tab
 * lays the items out, and the data observer rebuilds that grid whenever the item count changes.
 * Otherwise a horizontal list is used. Clicks change the selection through onItemClick, and an
 * optional listener can veto the change; removed items shift the selection so it stays on a valid
 * index.
 */
package com.belbedor.learn.ui.adapter

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.hjq.shape.view.ShapeTextView
import com.hjq.shape.view.ShapeView
import com.belbedor.base.BaseAdapter
import com.belbedor.learn.R
import com.belbedor.learn.app.AppAdapter

/**
 * Colour parameters are resource ids that are resolved with getColor at bind time. The text sizes
 * are applied with COMPLEX_UNIT_PX, so 19f means 19 pixels. The padding values are in dp and are
 * converted with dpToPx.
 */
class TabAdapter @JvmOverloads constructor(
    context: Context,
    private val tabMode: Int = TAB_MODE_DESIGN,
    private val fixed: Boolean = true,
    private var showIndicator: Boolean = true,
    private val selectColor: Int = R.color.black,
    private var normalColor: Int = R.color.color_666666,
    private val selectBgColor: Int = R.color.transparent,
    private val normalBgColor: Int = R.color.transparent,
    private val normalStrokeColor: Int = R.color.transparent,
    private val selectStrokeColor: Int = R.color.transparent,
    private val indicatorColor: Int = R.color.color_00b7b6,
    private var selectSize: Float = 19f,
    private var normalSize: Float = 14f,
    private val paddingStart: Int = 5,
    private val paddingEnd: Int = 5,
    private val paddingTop: Int = 4,
    private val paddingBottom: Int = 4,
    private val radius: Float = 50f,
) : AppAdapter<String>(context), BaseAdapter.OnItemClickListener {

    private var listener: OnTabListener? = null

    /**
     * The observer is registered here so that every data change, including the first, resizes the
     * grid's span count.
     */
    init {
        setOnItemClickListener(this)
        registerAdapterDataObserver(TabAdapterDataObserver())
    }

    /**
     * Every position returns the same type, so one adapter never mixes holder kinds; a tabMode
     * other than the two constants throws in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int) = tabMode

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppAdapter<String>.AppViewHolder {
        return when (viewType) {
            TAB_MODE_DESIGN -> DesignViewHolder()
            TAB_MODE_SLIDING -> SlidingViewHolder()
            else -> throw IllegalArgumentException("are you ok?")
        }
    }

    override fun generateDefaultLayoutManager(context: Context): RecyclerView.LayoutManager {
        // The span count equals the tab count, clamped to at least 1 because GridLayoutManager
        // rejects zero spans; for example, 4 tabs give one row of 4 columns.
        return if (fixed) GridLayoutManager(context, if (count < 1) 1 else count, GridLayoutManager.VERTICAL, false) else LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Without an item animator, selection rebinds redraw at once instead of running change
        // animations.
        recyclerView.setItemAnimator(null)
    }

    private var selectedPosition: Int = 0

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    /**
     * Only the old and new positions are rebound; the position is not range-checked and no
     * listener is consulted.
     */
    fun setSelectedPosition(position: Int) {
        val lastValue = selectedPosition
        if (lastValue == position) {
            return
        }
        notifyItemChanged(lastValue)
        selectedPosition = position
        notifyItemChanged(position)
    }

    /**
     * 设置 Tab 未选中时的文本颜色
     */
    fun setNormalColor(color: Int) {
        normalColor = color
        // A full rebind is needed because every unselected item reads normalColor.
        notifyDataSetChanged()
    }

    fun setOnTabListener(listener: OnTabListener?) {
        this.listener = listener
    }

    /**
     * Clicking the current tab does nothing. With a listener, the selection moves only when it
     * returns true; without one, the selection always moves. Both paths rebind all items.
     */
    override fun onItemClick(recyclerView: RecyclerView?, itemView: View?, position: Int) {
        if (selectedPosition == position) {
            return
        }
        listener?.let {
            if (it.onTabSelected(recyclerView, position)) {
                selectedPosition = position
                notifyDataSetChanged()
            }
        } ?: run {
            selectedPosition = position
            notifyDataSetChanged()
        }
    }

    interface OnTabListener {
        fun onTabSelected(recyclerView: RecyclerView?, position: Int): Boolean
    }

    /**
     * Uses the adapter context's density and truncates the result; for example, 5 at density 2.75
     * gives 13.75, which becomes 13 pixels.
     */
    fun Int.dpToPx(): Int {
        if (this == 0) return 0
        // dp 转成 px
        val scale = context.resources.displayMetrics.density
        return (this * scale).toInt()
    }

    inner class DesignViewHolder : AppAdapter<String>.AppViewHolder(R.layout.tab_item_design) {

        private val titleView: ShapeTextView? by lazy { findViewById(R.id.tv_tab_design_title) }
        private val rootView: RelativeLayout? by lazy { findViewById(R.id.rl_tab_design) }

        init {
            // This starting size is replaced by onBindView on every bind.
            titleView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalSize)
            // In fixed mode the item fills its grid cell, so the tabs share the row width equally.
            if (fixed) {
                itemView.let {
                    val itemLayoutParams = it.layoutParams
                    itemLayoutParams.width = LayoutParams.MATCH_PARENT
                    it.layoutParams = itemLayoutParams
                }
            }
        }

        override fun onBindView(position: Int) {
            titleView?.text = getItem(position)
            titleView?.isSelected = selectedPosition == position
            if (selectedPosition == position) {
                titleView?.setTextColor(getColor(selectColor))
                titleView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectSize)
                titleView?.setTypeface(null, Typeface.BOLD)
                // Both branches use the same padding, so an item's padding does not change with
                // selection.
                rootView?.setPadding(paddingStart.dpToPx(), paddingTop.dpToPx(), paddingEnd.dpToPx(), paddingBottom.dpToPx())
                // The background is rebuilt on every bind with a 1-pixel stroke and the configured
                // corner radius.
                titleView?.shapeDrawableBuilder
                    ?.setSolidColor(getColor(selectBgColor))
                    ?.setStrokeColor(getColor(selectStrokeColor))
                    ?.setStrokeSize(1)
                    ?.setRadius(radius)
                    ?.intoBackground()
            } else {
                titleView?.setTextColor(getColor(normalColor))
                titleView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalSize)
                titleView?.setTypeface(null, Typeface.NORMAL)
                rootView?.setPadding(paddingStart.dpToPx(), paddingTop.dpToPx(), paddingEnd.dpToPx(), paddingBottom.dpToPx())
                titleView?.shapeDrawableBuilder
                    ?.setSolidColor(getColor(normalBgColor))
                    ?.setStrokeColor(getColor(normalStrokeColor))
                    ?.setStrokeSize(1)
                    ?.setRadius(radius)
                    ?.intoBackground()
            }
        }
    }

    inner class SlidingViewHolder : AppAdapter<String>.AppViewHolder(R.layout.tab_item_sliding), ValueAnimator.AnimatorUpdateListener {

        private val mDefaultTextSize: Int by lazy { resources.getDimension(R.dimen.sp_14).toInt() }

        private val mSelectedTextSize: Int by lazy { resources.getDimension(R.dimen.sp_15).toInt() }

        private val titleView: ShapeTextView? by lazy { findViewById(R.id.tv_tab_sliding_title) }
        private val lineView: ShapeView? by lazy { findViewById(R.id.v_tab_sliding_line) }
        private val rootview: LinearLayout? by lazy { findViewById(R.id.rl_tab_sliding) }

        init {
            // The size from the dimension is only a starting value; onBindView overrides it with
            // selectSize or normalSize.
            titleView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, mDefaultTextSize.toFloat())
            if (fixed) {
                itemView.let {
                    val itemLayoutParams = it.layoutParams
                    itemLayoutParams.width = LayoutParams.MATCH_PARENT
                    it.layoutParams = itemLayoutParams
                }
            }
        }

        override fun onBindView(position: Int) {
            titleView?.text = getItem(position)
            titleView?.isSelected = selectedPosition == position
            // 判断是否全部相同大小
            val allSameTextSize = selectSize == normalSize
            // New layout parameters replace the root's existing ones on every bind.
            val layoutParams = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            // The 12dp top margin is added only when the selected and normal sizes differ, and is
            // 0 when they match.
            layoutParams.setMargins(0, if (allSameTextSize) 0 else 12.dpToPx(), 0, 0)
            rootview?.layoutParams = layoutParams
            rootview?.setPadding(12.dpToPx(), 0, 12.dpToPx(), 0)
            if (selectedPosition == position) {
                titleView?.setTextColor(getColor(selectColor))
                titleView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectSize)
                titleView?.setTypeface(null, Typeface.BOLD)
            } else {
                titleView?.setTextColor(getColor(normalColor))
                titleView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalSize)
                titleView?.setTypeface(null, Typeface.NORMAL)
            }
            // The indicator colour is the same for every item; only the visibility below differs
            // per item.
            lineView?.shapeDrawableBuilder
                ?.setSolidColor(getColor(indicatorColor))
                ?.intoBackground()
            // A transparent indicator keeps the line hidden on all items. Otherwise the line shows
            // only under the selected item, and only while showIndicator is true.
            if (indicatorColor == R.color.transparent) {
                lineView?.visibility = View.INVISIBLE
            } else {
                lineView?.visibility = if (selectedPosition == position && showIndicator) View.VISIBLE else View.INVISIBLE
            }
        }

        /**
         * Animates the text size between the two pixel values over 100 ms, and onAnimationUpdate
         * applies each frame.
         */
        private fun startAnimator(startSize: Int, endSize: Int) {
            val valueAnimator = ValueAnimator.ofInt(startSize, endSize)
            valueAnimator.addUpdateListener(this)
            valueAnimator.duration = 100
            valueAnimator.start()
        }

        override fun onAnimationUpdate(animation: ValueAnimator) {
            titleView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, (animation.animatedValue as Int).toFloat())
        }
    }

    /**
     * RecyclerView 数据观察者监听
     */
    private inner class TabAdapterDataObserver : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            refreshLayoutManager()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            refreshLayoutManager()
        }

        /**
         * Selections after the removed range move back by itemCount: with 5 selected and items
         * 1..2 removed, removeNum is 3, so the selection becomes 3. A selection inside the range
         * moves to positionStart, capped at the new last index: with 2 selected and 4 items left,
         * it becomes 1.
         */
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            refreshLayoutManager()
            val selectedPosition = getSelectedPosition()
            val removeNum = positionStart + itemCount
            if (selectedPosition >= removeNum) {
                setSelectedPosition(selectedPosition - itemCount)
            } else if (selectedPosition >= positionStart) {
                setSelectedPosition(minOf(positionStart, maxOf(count - 1, 0)))
            }
        }

        /**
         * Content changes and moves leave the item count as it was, so the grid is not rebuilt and
         * the selection is not adjusted.
         */
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {}
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {}
        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {}

        private fun refreshLayoutManager() {
            // The horizontal list does not depend on the item count, so it needs no rebuild.
            if (!fixed) {
                return
            }
            val recyclerView = recyclerView
            // A new layout manager replaces the old one, so the span count follows the current
            // item count.
            recyclerView?.layoutManager = generateDefaultLayoutManager(context)
        }
    }

    /**
     * Nothing is notified here; the new sizes appear only when items are next bound.
     */
    fun setTextSize(selectTextSize: Float, normalTextSize: Float) {
        selectSize = selectTextSize
        normalSize = normalTextSize
    }

    /**
     * These values serve both as tabMode and as the view type returned for every item.
     */
    companion object {
        const val TAB_MODE_DESIGN = 1
        const val TAB_MODE_SLIDING = 2
    }
}
