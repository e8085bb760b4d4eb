/*
 * Draws a row of flat coloured bars as a banner page indicator. The constructors inflate a
 * placeholder layout. setCount replaces it with one bar per page and highlights the first bar.
 * setCurrentPage then restyles the bars so only the selected one is larger and highlighted. All
 * sizes and margins are raw pixel values.
 */
package cn.com.elrotor.mobile.xhnnews.xiangying.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import cn.com.elrotor.mobile.xhnnews.R

/**
 * Banner 自定义指示器
 */
class XiangYingIndicatorView : LinearLayout {


    /**
     * Holds only the placeholder; setCount removes it along with every other child.
     */
    private var indicatorRoot: View? = null

    constructor(context: Context?) : super(context) {
        inflateIndicator(context)
    }

    constructor(context: Context?, attrs: AttributeSet?):super(context,attrs){
        inflateIndicator(context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflateIndicator(context)
    }

    private fun inflateIndicator(context: Context?) {
        indicatorRoot = (context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.xiangying_indicator, this, false)
        addView(indicatorRoot)
    }

    fun setCount(size: Int) {
        // Clears the placeholder and any old bars, so a second call with a new size starts fresh.
        removeAllViews()
        var iv:View? = null
        for (i in 0 until size) {
            // For example, setCount(3) gives bar 0 at 50×6 px in the highlight colour and bars 1
            // and 2 at 45×4 px in grey, all with 5 px side margins.
            if (i == 0) {
                iv = ImageView(context)
                iv.setBackgroundColor(Color.parseColor("#FF6570"))
                val lp = LinearLayout.LayoutParams(
                    50,
                        6
                )
                lp.setMargins(5, 0, 5, 0)
                iv.layoutParams = lp
            } else {
                iv = ImageView(context)
                iv.setBackgroundColor(Color.parseColor("#CECECE"))
                val lp = LinearLayout.LayoutParams(
                    45,
                    4
                )
                lp.setMargins(5, 0, 5, 0)
                iv.layoutParams = lp
            }

            addView(iv)
        }
    }

    /**
     * Must follow setCount, since each child is cast to ImageView. childCount comes from the
     * caller, and any index with no child is skipped.
     */
    fun setCurrentPage(currentPage: Int, childCount: Int ) {
        var iv:ImageView? = null
        for (i in 0 until childCount) {
            if (getChildAt(i) != null) {
                iv = getChildAt(i) as ImageView
                // For example, setCurrentPage(1, 3) makes bar 1 55×6 px and highlighted, and bars
                // 0 and 2 42×4 px and grey, now with 8 px margins, so the sizes differ from those
                // setCount set.
                if (i == currentPage) {
                    iv.setBackgroundColor(Color.parseColor("#FF6570"))
                    val lp = LinearLayout.LayoutParams(
                        55,
                            6)
                    lp.setMargins(8, 0, 8, 0)
                    iv.layoutParams = lp
                } else {
                    iv.setBackgroundColor(Color.parseColor("#CECECE"))
                    val lp = LinearLayout.LayoutParams(
                        42,
                            4)
                    lp.setMargins(8, 0, 8, 0)
                    iv.layoutParams = lp
                }

            }
        }


    }


}
