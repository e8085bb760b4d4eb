/*
 * Desaturates a view and everything it draws by rendering it through a hardware layer with a
 * colour-matrix filter.
 */
package cn.com.elrotor.composebase.utils

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.View

/**
 * 页面饱和度：0 为灰色，1 为原色
 */
object SaturationUtil {
    @JvmStatic
    fun setSaturation(view: View, saturation: Float) {
        // A value of 1 or more means original colour, so the layer is removed instead of being
        // filtered.
        if (saturation >= 1.0f) {
            view.setLayerType(View.LAYER_TYPE_NONE, null)
            return
        }
        val matrix = ColorMatrix()
        matrix.setSaturation(saturation)
        val paint = Paint()
        paint.colorFilter = ColorMatrixColorFilter(matrix)
        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
    }
}
