/*
 * Wraps one of two inflated layouts in a LinearLayout, choosing the layout by a global
 * special-build flag when the view is constructed. Every constructor calls initBinding, which
 * fills exactly one of binding or xhnBinding and adds that root as a child, so the other field
 * stays null. setupTabLayout configures the tab strip that exists only in the special-build
 * layout.
 */
package cn.com.elrotor.mobile.common.actionbar.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.mobile.common.R
import cn.com.elrotor.mobile.common.databinding.ActionBarSmartlayoutBinding
import cn.com.elrotor.mobile.common.databinding.ActionBarSmartlayoutXhnBinding

open class ActionBarSmartLayout : LinearLayout, View.OnClickListener {
    var binding: ActionBarSmartlayoutBinding? = null
    var xhnBinding:ActionBarSmartlayoutXhnBinding? = null
    constructor(context: Context) : super(context) {
        initBinding()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initBinding()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initBinding()
    }

    fun initBinding() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The flag is read once per instance, so a view keeps whichever layout it was built with.
        if(ComposeBaseApplication.isSpecialBuild) {
            xhnBinding =
                DataBindingUtil.inflate(
                    inflater,
                    R.layout.action_bar_smartlayout_xhn,
                    this,
                    false
                )
        }
        else{
            binding =
                DataBindingUtil.inflate(inflater, R.layout.action_bar_smartlayout, this, false)
        }
        // Registering the view as its own click listener makes the whole layout clickable, and
        // onClick takes no action.
        setOnClickListener(this)
        if(ComposeBaseApplication.isSpecialBuild) {
            addView(xhnBinding!!.root)
        }else {
            addView(binding!!.root)
        }
    }

    override fun onClick(v: View?) {
    }

    /**
     * Call this only on special builds: it dereferences xhnBinding with !!, which throws if the
     * other layout was inflated.
     */
    fun setupTabLayout(){
        val tabLayout = xhnBinding!!.dtlTab
        tabLayout.tabEnableSelectorMode = true
        tabLayout.addOnLayoutChangeListener { v, l, t, r, b, oldLeft, oldTop, oldRight, oldBottom ->
            val tabIndex = v.tag as? Int
        }
        // The tab indicator uses a bitmap from mipmap resources.
        tabLayout.tabIndicator.indicatorDrawable = resources.getDrawable(R.mipmap.icon_tab_indicator)
        tabLayout.configTabLayoutConfig {
            onSelectItemView = { tabView, view, isSelector, isSelectorNew ->
                false
            }
            onSelectViewChange = { tabView, view, isSelector, isSelectorNew ->
            }
            onSelectIndexChange = { tabView, view, isSelector, isSelectorNew ->
            }
        }
    }

}
