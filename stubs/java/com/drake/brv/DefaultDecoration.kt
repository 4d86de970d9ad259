// Stand-in for com.drake.brv.DefaultDecoration (BRV): draws a drawable between the items of a linear list.
package com.drake.brv

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class DefaultDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
    private var drawable: Drawable? = null
    private var endVisible = false

    fun setDrawable(id: Int) {
        drawable = ContextCompat.getDrawable(context, id)
    }

    /** Also draws after the last item. */
    fun setEndVisible(visible: Boolean) {
        endVisible = visible
    }

    /**
     * A GridLayoutManager also passes this LinearLayoutManager check. Grid items therefore get a
     * divider only along the scroll direction and none between columns. BRV's DefaultDecoration
     * can also draw grid dividers.
     */
    private fun vertical(parent: RecyclerView) =
        (parent.layoutManager as? LinearLayoutManager)?.orientation != RecyclerView.HORIZONTAL

    private fun hasDivider(parent: RecyclerView, view: View): Boolean {
        val position = parent.getChildAdapterPosition(view)
        return position != RecyclerView.NO_POSITION && (endVisible || position < (parent.adapter?.itemCount ?: 0) - 1)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val d = drawable ?: return
        if (!hasDivider(parent, view)) return
        if (vertical(parent)) outRect.bottom = d.intrinsicHeight.coerceAtLeast(1) else outRect.right = d.intrinsicWidth.coerceAtLeast(1)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val d = drawable ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDivider(parent, child)) continue
            if (vertical(parent)) {
                d.setBounds(child.left, child.bottom, child.right, child.bottom + d.intrinsicHeight.coerceAtLeast(1))
            } else {
                d.setBounds(child.right, child.top, child.right + d.intrinsicWidth.coerceAtLeast(1), child.bottom)
            }
            d.draw(canvas)
        }
    }
}
