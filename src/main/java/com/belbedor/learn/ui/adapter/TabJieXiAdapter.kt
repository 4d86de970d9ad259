/*
 * Turns a list of strings into a row of tabs inside a RecyclerView and tracks which tab is
 * selected. Every row uses one holder kind, picked by tabMode. The design holder shows only the
 * text and its selected state, while the sliding holder styles each row from the constructor's
 * colors, sizes and padding flags. Clicks go through onItemClick, where an optional OnTabListener
 * can refuse the change. A registered data observer rebuilds the grid in fixed mode and moves the
 * selection when items are removed.
 */
package com.belbedor.learn.ui.adapter

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.shape.view.ShapeTextView
import com.hjq.shape.view.ShapeView
import com.belbedor.base.BaseAdapter
import com.belbedor.learn.R
import com.belbedor.learn.app.AppAdapter

/**
 * Color arguments are resource ids resolved through getColor. selectSize and normalSize are sp
 * values. paddingEnd is in dp and goes through dpToPx.
 */
class TabJieXiAdapter @JvmOverloads constructor(
    context: Context,
    private val tabMode: Int = TAB_MODE_DESIGN,
    private val fixed: Boolean = true,
    private val showIndicator: Boolean = true,
    private val showTabIndicator: Boolean = false,
    private val noPaddingTop: Boolean = true,
    private val selectColor: Int = R.color.black,
    private val normalColor: Int = R.color.color_666666,
    private val bgColor: Int = R.color.transparent,
    private val indicatorColor: Int = R.color.transparent,
    private val selectSize: Float = 17f,
    private val normalSize: Float = 14f,
    private val paddingEnd: Int = 12
) : AppAdapter<String>(context), BaseAdapter.OnItemClickListener {
    companion object{
        const val TAB_MODE_DESIGN: Int = 1
        const val TAB_MODE_SLIDING: Int = 2
    }

    private var listener: OnTabListener? = null
    /**
     * Starts at 0 and is never checked against getCount(), so it can point past the end of an
     * empty list.
     */
    private var selectedIndex = 0

    init {
        setOnItemClickListener(this)
        // Registered on itself, so every notify call this adapter makes, including those in
        // onItemClick, also reaches TabAdapterDataObserver.
        registerAdapterDataObserver(TabAdapterDataObserver())
    }

    /**
     * Every position returns the same type, so all rows share one holder class. A tabMode other
     * than the two constants makes onCreateViewHolder throw.
     */
    override fun getItemViewType(position: Int): Int {
        return tabMode
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        return when (viewType) {
            TAB_MODE_DESIGN -> DesignViewHolder()
            TAB_MODE_SLIDING -> SlidingViewHolder()
            else -> throw IllegalArgumentException("are you ok?")
        }
    }

    /**
     * TabLayout 切换行为
     */
    fun setOnTabListener(listener: OnTabListener?) {
        this.listener = listener
    }

    /**
     * Only the old and new rows are marked changed, and no listener is called. Both rows rebind on
     * a later layout pass and read selectedIndex, which by then holds the new value. For example,
     * moving from 0 to 2 redraws only rows 0 and 2.
     */
    fun setSelectedPosition(position: Int) {
        if (selectedIndex == position) {
            return
        }
        val previousIndex = selectedIndex
        notifyItemChanged(previousIndex)
        selectedIndex = position
        // 更新选择的条目
        notifyItemChanged(selectedIndex)
    }

    fun getSelectedPosition(): Int {
        return selectedIndex
    }

    // 平铺模式下创建一个能平分宽度的GridLayoutManager给RecyclerView
    override fun generateDefaultLayoutManager(context: Context): RecyclerView.LayoutManager {
        return if (fixed) {
            // A vertical grid with one span per item puts every tab on a single row at equal
            // width, so 4 tabs get a quarter each. An empty list still uses 1 span, because
            // GridLayoutManager rejects a span count below 1.
            GridLayoutManager(context, if (getCount() < 1) 1 else getCount(), GridLayoutManager.VERTICAL, false)
        } else {
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // 禁用刷新动画
        recyclerView.itemAnimator = null
    }

    /**
     * [BaseAdapter.OnItemClickListener]
     * @param recyclerView RecyclerView对象
     * @param itemView     被点击的条目对象
     * @param position     被点击的条目位置
     */
    override fun onItemClick(recyclerView: RecyclerView, itemView: View, position: Int) {
        // Tapping the tab that is already selected does nothing. With no listener, the selection
        // always moves. With a listener, it moves only when onTabSelected returns true.
        // notifyDataSetChanged rebinds every row and also fires the observer's onChanged, which
        // rebuilds the layout manager in fixed mode.
        if (selectedIndex == position) {
            return
        }
        if (listener == null) {
            selectedIndex = position
            notifyDataSetChanged()
            return
        }

        // 分发选项条目被点击事件
        if (listener!!.onTabSelected(recyclerView, position)) {
            selectedIndex = position
            notifyDataSetChanged()
            return
        }
    }

    /**
     * [AppAdapter.AppViewHolder]
     */
    inner class DesignViewHolder constructor() : AppViewHolder(R.layout.tab_item_design) {
        private val titleView by lazy {
            findViewById<ShapeTextView>(R.id.tv_tab_design_title)
        }
        private val lineView by lazy {
            findViewById<View?>(R.id.v_tab_design_line)
        }

        init {
            // In fixed mode the item fills its grid cell instead of wrapping its text.
            if (fixed) {
                val layoutParams = getItemView().layoutParams
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                getItemView().layoutParams = layoutParams
            }
        }

        override fun onBindView(position: Int) {
            titleView?.text = getItem(position)
            titleView?.isSelected = getSelectedPosition() == position
            // The line is hidden on every bind, whatever the selection.
            lineView?.visibility = View.INVISIBLE
        }
    }

    /**
     * [AppAdapter.AppViewHolder]
     */
    inner class SlidingViewHolder constructor() : AppViewHolder(R.layout.tab_item_sliding_jiexi),
        ValueAnimator.AnimatorUpdateListener {
        private val titleView by lazy {
            findViewById<ShapeTextView>(R.id.tv_tab_sliding_title)
        }
        private val lineView by lazy {
            findViewById<ShapeView?>(R.id.v_tab_sliding_line)
        }
        private val rootview by lazy {
            findViewById<ConstraintLayout>(R.id.rl_tab_sliding)
        }

        //默认字体大小
        private val mDefaultTextSize by lazy { resources.getDimension(R.dimen.sp_14).toInt() }
        //选中字体大小
        private val mSelectedTextSize by lazy { resources.getDimension(R.dimen.sp_15).toInt() }

        init {
            // This pixel size lasts only until the first bind, which sets the size in sp.
            titleView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, mDefaultTextSize.toFloat())
            if (fixed) {
                val layoutParams = getItemView().layoutParams
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                getItemView().layoutParams = layoutParams
            }
        }

        /**
         * Holders are recycled, so each styling step sets a value for both the selected and the
         * unselected case and leaves nothing from a previous position.
         */
        override fun onBindView(position: Int) {
            // 设置选项的名称
            titleView?.text = getItem(position)
            // 设置选中状态
            titleView?.isSelected = getSelectedPosition() == position
            // 设置字体颜色
            titleView?.setTextColor(getColor(if (getSelectedPosition() == position) selectColor else normalColor))
            // 设置选中的字体大小
            titleView?.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                (if (getSelectedPosition() == position) selectSize else normalSize)
            )
            titleView?.setTypeface(null, if (getSelectedPosition() == position) Typeface.BOLD else Typeface.NORMAL)
            // The indicator line is always gone, but its fill color is still set from
            // indicatorColor.
            lineView?.visibility = View.GONE
            (lineView?.shapeDrawableBuilder)?.setSolidColor(getColor(indicatorColor))?.intoBackground()

            if (noPaddingTop) {
                titleView?.setPadding(dpToPx(6), 0, dpToPx(6), dpToPx(4))
                lineView?.setPadding(dpToPx(6), 0, dpToPx(6), dpToPx(4))
            }
            // When the two sizes differ, the selected row's top padding is 3 dp less than the
            // others: 0 against 3 with noPaddingTop, otherwise 12 against 15.
            if (selectSize != normalSize) {
                if (getSelectedPosition() == position) {
                    rootview?.setPadding(dpToPx(12), if (noPaddingTop) dpToPx(0) else dpToPx(12), dpToPx(paddingEnd), 0)
                } else {
                    rootview?.setPadding(dpToPx(12), if (noPaddingTop) dpToPx(3) else dpToPx(15), dpToPx(paddingEnd), 0)
                }
            }

            // This runs last, so its padding replaces the root, title and line padding set above.
            // The selected title gets a rounded bgColor fill, and every other title is reset to
            // transparent.
            if (showTabIndicator) {
                rootview?.setPadding(dpToPx(0), dpToPx(13), dpToPx(12), dpToPx(0))
                titleView?.setPadding(dpToPx(6), dpToPx(4), dpToPx(6), dpToPx(4))
                lineView?.setPadding(dpToPx(6), dpToPx(4), dpToPx(6), dpToPx(4))

                if (getSelectedPosition() == position) {
                    titleView?.shapeDrawableBuilder
                        ?.setSolidColor(getColor(bgColor))
                        ?.setRadius(50f)
                        ?.intoBackground()
                } else {
                    titleView?.shapeDrawableBuilder
                        ?.setSolidColor(getColor(R.color.transparent))
                        ?.intoBackground()
                }
            }
        }

        /**
         * Animates the pixel text size from startSize to endSize over 100 ms. Each frame arrives
         * in onAnimationUpdate.
         */
        private fun startAnimator(startSize: Int, endSize: Int) {
            val animator = ValueAnimator.ofInt(startSize, endSize)
            // 设置字体大小渐变动画
            animator.addUpdateListener(this)
            // 设置动画执行时长
            animator.duration = 100
            // 启动动画
            animator.start()
        }

        /**
         * The animated value is an Int because the animator was built with ofInt.
         */
        override fun onAnimationUpdate(animation: ValueAnimator) {
            // 设置选项字体大小
            titleView?.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                (animation.animatedValue as Int).toFloat()
            )
        }
    }

    /**
     * Truncates instead of rounding. At density 2.75, 6 dp gives 16.5, which becomes 16.
     */
    fun dpToPx(dp: Int): Int {
        if (dp == 0) return 0
        val scale = context.resources.displayMetrics.density
        return (dp * scale).toInt()
    }

    /**
     * TabLayout 选择事件回调
     */
    interface OnTabListener {
        /**
         * 是否拦截 TabLayout 的点击事件
         */
        fun onTabSelected(recyclerView: RecyclerView, position: Int): Boolean
    }

    private inner class TabAdapterDataObserver : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            refreshLayoutManager()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            // 目录项发生改变的时候进行修正
            refreshLayoutManager()
        }

        /**
         * getCount() here already excludes the removed items. Selection 5 with 2 items removed
         * from position 1 becomes 3. Selection 2 in that same removed range, with 3 items left,
         * becomes min(1, 2) = 1.
         */
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            // 目录项发生改变的时候进行修正
            refreshLayoutManager()
            // A selection before the removed range stays; one after it moves back by itemCount.
            // A removed selection moves to the item now at positionStart, or the last one.
            val selected = getSelectedPosition()
            if (selected < positionStart) {
                return
            }
            // 如果被移除的 position 小于当前选中位置，则修改选中位置
            if (selected >= positionStart + itemCount) {
                setSelectedPosition(selected - itemCount)
                return
            }
            setSelectedPosition(minOf(positionStart, getCount() - 1).coerceAtLeast(0))
        }

        /**
         * Changed items leave both the selection and the layout manager alone.
         */
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            // notifyItemRangeChanged方法调用时不做处理
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            // notifyItemRangeChanged方法调用时不做处理
        }

        /**
         * Moves do not shift selectedIndex, so the selection stays on the position rather than
         * following the moved item.
         */
        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            // notifyItemMoved方法调用时不做处理
        }

        // 判断是否需要刷新 TabLayout 的显示
        private fun refreshLayoutManager() {
            // 如果当前不是平铺模式，不需要进行修改
            if (!fixed) {
                return
            }
            // 重新更新 LayoutManager
            val recyclerView = getRecyclerView()
            // A new manager is built each time, so its span count matches the current getCount().
            // Before the adapter is attached, getRecyclerView() can be null and nothing happens.
            recyclerView?.layoutManager = generateDefaultLayoutManager(getContext())
        }
    }
}
