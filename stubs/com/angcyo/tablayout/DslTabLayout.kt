// Stand-in for DslTabLayout (angcyo, JitPack): a row of tab views (its children); a tap selects one,
// the selected tab's text takes tabSelectColor and the others tabDeselectColor, and listeners hear of the change.
package com.angcyo.tablayout

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

class DslTabLayoutConfig(private val tabLayout: DslTabLayout) {
    var tabSelectColor: Int = 0xFFFFFFFF.toInt()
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
    LinearLayout(context, attrs) {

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

    init {
        orientation = HORIZONTAL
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
