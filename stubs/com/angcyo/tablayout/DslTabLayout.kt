// Stand-in for DslTabLayout (angcyo, JitPack): a row of tab views (its children); a tap selects one,
// the selected tab's text takes tabSelectColor and the others tabDeselectColor, and listeners hear of the change.
// As in the library, a ViewGroup laying its tabs out in a row, whose children get DslTabLayout.LayoutParams (FrameLayout's).
package com.angcyo.tablayout

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

class DslTabLayoutConfig(private val tabLayout: DslTabLayout) {
    /** The stand-in reads no layout attributes (tab_select_color): its default is the dark text of the app's light tab bars. */
    var tabSelectColor: Int = 0xFF222222.toInt()
        set(value) {
            field = value
            tabLayout.updateTabColors()
        }
    var tabDeselectColor: Int = 0xFF999999.toInt()
        set(value) {
            field = value
            tabLayout.updateTabColors()
        }

    /** Whether a tab view may show itself selected: (itemView, index, select, fromUser) -> intercept. */
    var onSelectItemView: (itemView: View, index: Int, select: Boolean, fromUser: Boolean) -> Boolean = { _, _, _, _ -> false }

    /** The selected views changed: (fromView, selectViewList, reselect, fromUser). */
    var onSelectViewChange: (fromView: View?, selectViewList: List<View>, reselect: Boolean, fromUser: Boolean) -> Unit = { _, _, _, _ -> }

    /** Called with (fromIndex, selectIndexList, reselect, fromUser). */
    internal val selectListeners = mutableListOf<(Int, List<Int>, Boolean, Boolean) -> Unit>()

    /** The selection listener set by configTabLayoutConfig: (fromIndex, selectIndexList, reselect, fromUser). */
    var onSelectIndexChange: (Int, List<Int>, Boolean, Boolean) -> Unit = { _, _, _, _ -> }
}

/** The line under the selected tab: indicatorWidth -1 spans the tab, else its width in px; indicatorDrawable, else the select colour. */
class DslTabIndicator {
    var indicatorWidth: Int = -1
    var indicatorHeight: Int = 0
    var indicatorDrawable: Drawable? = null
}

class DslTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    class LayoutParams : FrameLayout.LayoutParams {
        constructor(c: Context, attrs: AttributeSet?) : super(c, attrs)
        constructor(width: Int, height: Int) : super(width, height)
        constructor(source: ViewGroup.LayoutParams) : super(source)
    }

    override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
    override fun generateLayoutParams(attrs: AttributeSet?): ViewGroup.LayoutParams = LayoutParams(context, attrs)
    override fun generateLayoutParams(p: ViewGroup.LayoutParams): ViewGroup.LayoutParams = LayoutParams(p)
    override fun checkLayoutParams(p: ViewGroup.LayoutParams?) = p is LayoutParams

    /** The tabs side by side, each as wide as it wants, as high as the layout. */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = paddingLeft + paddingRight
        var height = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            val lp = child.layoutParams as LayoutParams
            measureChildWithMargins(child, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, heightMeasureSpec, 0)
            width += child.measuredWidth + lp.leftMargin + lp.rightMargin
            height = maxOf(height, child.measuredHeight + lp.topMargin + lp.bottomMargin)
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var x = paddingLeft
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            val lp = child.layoutParams as LayoutParams
            x += lp.leftMargin
            val top = paddingTop + lp.topMargin + (b - t - paddingTop - paddingBottom - lp.topMargin - lp.bottomMargin - child.measuredHeight) / 2
            child.layout(x, top, x + child.measuredWidth, top + child.measuredHeight)
            x += child.measuredWidth + lp.rightMargin
        }
    }

    var tabLayoutConfig: DslTabLayoutConfig? = DslTabLayoutConfig(this)

    var currentItemIndex: Int = -1
        private set

    /** Selector mode: a touch slid across the tabs selects the tab under it (the stand-in keeps only the flag). */
    var tabEnableSelectorMode: Boolean = false

    val tabIndicator = DslTabIndicator()

    init {
        setWillNotDraw(false)
    }

    fun configTabLayoutConfig(config: DslTabLayoutConfig.() -> Unit) {
        tabLayoutConfig?.config()
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        child.setOnClickListener { setCurrentItem(indexOfChild(child), notify = true, fromUser = true) }
        if (currentItemIndex < 0) {
            setCurrentItem(0, notify = false, fromUser = false)
        } else {
            updateTabColors()
        }
    }

    override fun onViewRemoved(child: View) {
        super.onViewRemoved(child)
        if (childCount == 0) currentItemIndex = -1
    }

    @JvmOverloads
    fun setCurrentItem(index: Int, notify: Boolean = true, fromUser: Boolean = false) {
        if (index < 0 || index >= childCount) return
        val from = currentItemIndex
        currentItemIndex = index
        updateTabColors()
        if (notify) {
            tabLayoutConfig?.selectListeners?.forEach { it(from, listOf(index), from == index, fromUser) }
            tabLayoutConfig?.onSelectViewChange?.invoke(getChildAt(from), listOf(getChildAt(index)), from == index, fromUser)
            tabLayoutConfig?.onSelectIndexChange?.invoke(from, listOf(index), from == index, fromUser)
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        val tab = getChildAt(currentItemIndex) ?: return
        if (tabIndicator.indicatorHeight <= 0 && tabIndicator.indicatorDrawable == null) return
        val width = if (tabIndicator.indicatorWidth < 0) tab.width else tabIndicator.indicatorWidth
        val left = tab.left + (tab.width - width) / 2
        val height = if (tabIndicator.indicatorHeight > 0) tabIndicator.indicatorHeight else tabIndicator.indicatorDrawable!!.intrinsicHeight
        val drawable = tabIndicator.indicatorDrawable ?: ColorDrawable(tabLayoutConfig?.tabSelectColor ?: 0)
        drawable.setBounds(left, this.height - height, left + width, this.height)
        drawable.draw(canvas)
    }

    internal fun updateTabColors() {
        val config = tabLayoutConfig ?: return
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.isSelected = i == currentItemIndex
            if (child is TextView) {
                child.setTextColor(if (i == currentItemIndex) config.tabSelectColor else config.tabDeselectColor)
            }
        }
    }

    /** Adds a listener for tab changes: (fromIndex, selectIndexList, reselect, fromUser). */
    fun observeIndexChange(listener: (Int, List<Int>, Boolean, Boolean) -> Unit) {
        tabLayoutConfig?.selectListeners?.add(listener)
    }
}
