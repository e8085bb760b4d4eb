// Stand-in for DslTabLayout (angcyo, JitPack): a row of tab views (its children); a tap selects one,
// the selected tab's text takes tabSelectColor and the others tabDeselectColor, and listeners hear of the change.
package com.angcyo.tablayout

import android.content.Context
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

    /** Called with (fromIndex, selectIndexList, reselect, fromUser). */
    internal val selectListeners = mutableListOf<(Int, List<Int>, Boolean, Boolean) -> Unit>()
}

class DslTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    var tabLayoutConfig: DslTabLayoutConfig? = DslTabLayoutConfig(this)

    var currentItemIndex: Int = -1
        private set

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
        }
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
