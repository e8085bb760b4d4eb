/*
 * Compound submit button with two images that swaps which one is visible, using scale animations.
 * show() and hide() flip a state flag and only act when it changes, so repeated calls do nothing.
 * Both images share one click handler, which releases the player when click throttling allows.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.views.submitview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.utils.CommonTools
import cn.com.elrotor.mobile.xhnmedia.R

/**
 * 提交按钮控件，在两个按钮之间切换显示。
 */
class SubmitView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context,attrs,defStyleAttr) {

    /**
     * These lazy lookups must first be read after addView in init, because findViewById only finds
     * the inflated children from then on.
     */
    private val witnessSubmitShow by lazy {
        findViewById<ImageView>(R.id.witness_submit_show)
    }
    private val witnessSubmitHide by lazy {
        findViewById<ImageView>(R.id.witness_submit_hide)
    }
    /**
     * 两个按钮的点击都走同一个处理
     */
    init {
        val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with attachToRoot false and then added, so the layout becomes a single child of
        // this frame.
        addView(inflater.inflate(R.layout.item_witness_submit_view, this, false))
        witnessSubmitShow.setOnClickListener { onSubmitClick() }
        witnessSubmitHide.setOnClickListener { onSubmitClick()  }
        initAnimation()
    }
    // 记录控件状态
    private var state = 1
    // 显示动画
    private lateinit var showAnimation: Animation
    // 隐藏动画
    private lateinit var hideAnimation: Animation
    /**
     * 初始化动画
     */
    fun initAnimation(){
        // Loaded once and shared by both images; show() and hide() only swap which image gets
        // which animation.
        showAnimation = AnimationUtils.loadAnimation(context, R.anim.witness_scale_animation_show)
        hideAnimation = AnimationUtils.loadAnimation(context,R.anim.witness_scale_animation_hide)
    }
    /**
     * 显示
     */
    fun show(){
        if (state == 0){
            state = 1
            // The image that appears always gets the show animation, and the one leaving gets the
            // hide animation.
            witnessSubmitShow.startAnimation(showAnimation)
            witnessSubmitShow.visibility = View.VISIBLE
            witnessSubmitHide.startAnimation(hideAnimation)
            witnessSubmitHide.visibility = View.GONE
        }
    }
    /**
     * 隐藏
     */
    fun hide(){
        if (state == 1){
            state = 0
            witnessSubmitHide.startAnimation(showAnimation)
            witnessSubmitHide.visibility = View.VISIBLE
            witnessSubmitShow.startAnimation(hideAnimation)
            witnessSubmitShow.visibility = View.GONE
        }
    }

    /*
     提交按钮被点击
     */
    fun onSubmitClick(){
        // Taps that isClickAllowed rejects do nothing, whichever image was tapped.
        if (CommonTools.isClickAllowed()) {
            SPIInstance.witnessService.releasePlayer()
        }
    }

}
