/*
 * Shows a list of strings as rounded, colored pill labels that flow left to right and wrap onto
 * new lines. Assigning tips, tipsBackgroundColor or tipsTextColor removes every child and rebuilds
 * one ShapeTextView per string, using the colors current at that moment. onMeasure and onLayout
 * walk the children in the same order with the same wrap test, so the measured height matches the
 * rows that are laid out.
 */
package com.belbedor.learn.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import com.hjq.shape.view.ShapeTextView
import com.belbedor.learn.R
import kotlin.math.max

class TipsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {
    var tips: List<String> = emptyList()
        set(value) {
            field = value
            updateTips()
        }

    /**
     * The initializer writes the field directly without calling the setter, so construction does
     * not build any labels; only later assignments rebuild them.
     */
    var tipsBackgroundColor = resources.getColor(R.color.color_fff1db)
        set(value) {
            field = value
            updateTips()
        }

    var tipsTextColor = resources.getColor(R.color.color_b17218)
        set(value) {
            field = value
            updateTips()
        }

    private fun updateTips() {
        // Each label captures the colors when it is created, so a color change must rebuild every
        // view to take effect.
        removeAllViews()  // 移除所有旧的标签

        // 生成并添加新的标签
        tips.forEach { tip ->
            val tagView = createTextView(tip).apply {
                textSize = 10f
            }
            addView(tagView)
        }

        requestLayout()  // 请求重新布局
    }

    // 创建标签视图
    private fun createTextView(tip: String): TextView {
        return ShapeTextView(context).apply {
            text = tip
            setPadding(
                dpToPx(8),
                dpToPx(4),
                dpToPx(8),
                dpToPx(4)
            )
            // Radius 30 is passed as raw pixels, not through dpToPx, so the pill shape's roundness
            // varies with screen density.
            shapeDrawableBuilder.setSolidColor(tipsBackgroundColor)
                .setRadius(30F).intoBackground()

            textColorBuilder.setTextColor(tipsTextColor).intoTextColor()
            layoutParams = MarginLayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
            ).apply {
                marginStart = dpToPx(4)
                marginEnd = dpToPx(4)
                topMargin = dpToPx(4)
                bottomMargin = dpToPx(4)
            }
        }
    }

    // 将dp单位转换为像素
    private fun dpToPx(dp: Int): Int {
        // Truncates toward zero; at density 2.625, 4dp gives 10.5 and becomes 10px.
        return (dp * context.resources.displayMetrics.density).toInt()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val availableWidth = MeasureSpec.getSize(widthMeasureSpec)
        var usedWidth = paddingStart
        var usedHeight = paddingTop
        var maxLineHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val lp = child.layoutParams as? MarginLayoutParams ?: MarginLayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
            // Passes 0 as the used width, so each child is measured against the full width spec
            // rather than the space left on its line.
            measureChildWithMargins(
                child,
                widthMeasureSpec,
                0,
                heightMeasureSpec,
                0
            )

            // The first child drops its start margin and the last child drops its end margin.
            // Children that begin a wrapped line keep their start margin.
            val childStartMargin = if (i == 0) 0 else lp.marginStart
            val childEndMargin = if (i == childCount - 1) 0 else lp.marginEnd
            val childTopMargin = lp.topMargin
            val childBottomMargin = lp.bottomMargin

            val childWidth = child.measuredWidth + childStartMargin + childEndMargin
            val childHeight = child.measuredHeight + childTopMargin + childBottomMargin
            // 换行处理
            if (usedWidth + childWidth > availableWidth) {
                usedWidth = paddingStart
                usedHeight += maxLineHeight
                maxLineHeight = 0
            }
            usedWidth += childWidth
            maxLineHeight = max(maxLineHeight, childHeight)
        }

        // The width is always the spec size. The height is the sum of finished row heights plus
        // the last row and the bottom padding.
        setMeasuredDimension(
            availableWidth,
            usedHeight + maxLineHeight + paddingBottom
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val maxWidth = r - l
        var currentLeft = paddingStart
        var currentTop = paddingTop
        var lineHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val layoutParams = child.layoutParams as? MarginLayoutParams ?: MarginLayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
            )
            val startMargin = if (i == 0) 0 else layoutParams.marginStart
            val endMargin = if (i == childCount - 1) 0 else layoutParams.marginEnd
            val topMargin = layoutParams.topMargin
            val bottomMargin = layoutParams.bottomMargin
            val choiceWidth = child.measuredWidth
            val choiceHeight = child.measuredHeight
            // Repeats onMeasure's wrap test with the same margins so that the rows laid out here
            // match the height measured there.
            if (currentLeft + choiceWidth + startMargin + endMargin > maxWidth) {
                currentLeft = paddingStart
                currentTop += lineHeight
                lineHeight = 0
            }
            // The start margin offsets the label itself, while the end margin only pushes the next
            // label further along.
            val choiceLeft = currentLeft + startMargin
            val choiceTop = currentTop + topMargin
            child.layout(
                choiceLeft, choiceTop, choiceLeft + choiceWidth, choiceTop + child.measuredHeight
            )

            currentLeft += choiceWidth + startMargin + endMargin
            // 更新行高
            lineHeight = max(lineHeight, choiceHeight + topMargin + bottomMargin)
        }
    }
}
