/*
 * Text view that shows the city from ChangeCityColumnLiveData. It subscribes with observeForever
 * while attached to a window and unsubscribes on detach, because a plain view has no lifecycle
 * owner to observe with.
 */
package cn.com.elrotor.mobile.common.actionbar.views

import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import cn.com.elrotor.mobile.common.livedata.ChangeCityColumnLiveData

/**
 * 标题栏里显示当前所选城市（同城栏目切换城市时随之更新）
 */
class ActionBarCitySelect(context: Context) : AppCompatTextView(context) {
    /**
     * Kept in a field so the same instance is removed in onDetachedFromWindow.
     */
    private val cityObserver = Observer<ChangeCityColumnLiveData.CityAndDistrict> { text = it.city }

    init {
        gravity = Gravity.CENTER_VERTICAL
        textSize = 15f
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        ChangeCityColumnLiveData.getInstance().observeForever(cityObserver)
    }

    override fun onDetachedFromWindow() {
        ChangeCityColumnLiveData.getInstance().removeObserver(cityObserver)
        super.onDetachedFromWindow()
    }
}
