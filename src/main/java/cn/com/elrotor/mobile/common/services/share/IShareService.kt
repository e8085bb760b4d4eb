package cn.com.elrotor.mobile.common.services.share

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import androidx.lifecycle.LiveData
import cn.com.elrotor.mobile.common.db.tables.News_detail
import com.umeng.socialize.UMShareListener

/**
 * 分享服务：分享面板（微信、朋友圈、QQ、微博，及可选的收藏、海报、复制链接）与分享海报
 */
interface IShareService {
    /**
     * @param listener 分享结果回调；为 null 时用默认的（提示结果并发出 ShareResultEvent）
     * @param showFavorite 面板上显示收藏；点击执行 activityTask，收藏状态由 accessor 给出
     * @param showReport 显示举报
     * @param showPoster 显示生成海报（发出 SharePosterEvent）
     * @param showCopyLink 显示复制链接
     * @param showMore 显示系统分享（更多）
     */
    fun share(
        context: Context,
        url: String?,
        title: String?,
        desc: String? = null,
        img: String? = null,
        listener: UMShareListener? = null,
        showFavorite: Boolean? = false,
        showReport: Boolean? = false,
        showPoster: Boolean? = false,
        showCopyLink: Boolean? = true,
        showMore: Boolean? = false,
        type: Int = 0,
        newsId: String? = null,
        classId: String? = null,
        activityTask: (() -> Unit)? = null,
        accessor: (() -> LiveData<Boolean>?)? = null,
    )

    /** 为一篇文章生成并分享海报 */
    fun sharePoster(activity: Activity, news: News_detail)

    /** 分享一张已填好的海报（poster 视图配上 picture 图片），链接与标题随海报给出 */
    fun sharePoster(context: Context, poster: View, picture: Bitmap, url: String?, title: String?) {
    }
}
