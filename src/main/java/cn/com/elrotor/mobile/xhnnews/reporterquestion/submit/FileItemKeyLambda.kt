package cn.com.elrotor.mobile.xhnnews.reporterquestion.submit

import kotlin.jvm.internal.Lambda

/** Default per-item lambda of the file grid: every item yields null. */
class FileItemKeyLambda : Lambda<Nothing?>(1), (String) -> Nothing? {
    override operator fun invoke(it: String): Nothing? = null

    companion object {
        /**
         * One shared instance is enough, since the lambda holds no state.
         */
        val instance = FileItemKeyLambda()
    }
}
