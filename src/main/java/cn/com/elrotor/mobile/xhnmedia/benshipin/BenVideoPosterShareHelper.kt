/*
 * Builds a share poster for a video and hands it to the share service. The poster view is created
 * on an RxJava io thread and handed back on the main thread. There Glide loads the video picture
 * as a bitmap, and only when it arrives is the poster filled with title, time, source text and QR
 * code and passed to sharePoster. onStart runs before any work. onFinished runs after sharing,
 * after a failed image load, when no view is produced, and when view creation throws.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.utils.DateUtil
import cn.com.elrotor.mobile.common.webview.utils.LongPicUtil
import cn.com.elrotor.mobile.xhnmedia.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * CheckResult is suppressed because the Disposable returned by subscribe is not kept.
 */
@SuppressLint("CheckResult")
fun shareBenVideoPoster(
    activity: Activity,
    videoViewModel: VideoViewModel,
    shareSourceText: String,
    onStart: (() -> Unit)? = null,
    onFinished: (() -> Unit)? = null,
) {
    // Runs on the caller's thread before any background work is queued.
    onStart?.invoke()
    // The view is built on Schedulers.io(). The result is observed on the main thread so that the
    // view filling, Glide and the toasts below run there.
    Observable
        .fromCallable { createPosterView(activity) }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            { posterView -> onPosterBitmapReady(activity, onFinished, videoViewModel, shareSourceText, posterView) },
            { throwable -> handleShareError(activity, onFinished, throwable) },
        )
}

private fun createPosterView(activity: Activity): View =
    LongPicUtil.createPosterView(activity)

private fun onPosterBitmapReady(
    activity: Activity,
    onFinished: (() -> Unit)?,
    viewModel: VideoViewModel,
    shareSourceText: String,
    posterView: View?,
) {
    // posterView may be null, so the nullable-receiver extension handles that case itself.
    posterView.loadPosterAndShare(activity, onFinished, viewModel, shareSourceText)
}

private fun View?.loadPosterAndShare(
    activity: Activity,
    onFinished: (() -> Unit)?,
    viewModel: VideoViewModel,
    shareSourceText: String,
) {
    // With no poster view, the user gets a failure toast and onFinished is called, and no image
    // load starts.
    if (this == null) {
        MyToast.show(activity, "海报生成失败")
        onFinished?.invoke()
        return
    }

    // The Glide request uses the poster view's own context, because the receiver here is the View.
    Glide.with(context).asBitmap().load(viewModel.pic).into(object : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            // The poster is filled only once the bitmap is ready, so the view and the bitmap reach
            // sharePoster together.
            fillPosterData(this@loadPosterAndShare, viewModel, shareSourceText)
            SPIInstance.shareService.sharePoster(activity, this@loadPosterAndShare, resource, viewModel.url, viewModel.title.toString())
            onFinished?.invoke()
        }

        // Left empty because this target keeps no reference to the bitmap that would need
        // releasing.
        override fun onLoadCleared(placeholder: Drawable?) {
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            MyToast.show(activity, "海报生成失败")
            onFinished?.invoke()
        }
    })
}

/**
 * Each lookup is cast without a null check, so the poster layout must contain all four ids with
 * these widget types or the cast throws.
 */
private fun fillPosterData(view: View, viewModel: VideoViewModel, shareSourceText: String) {
    (view.findViewById<View>(R.id.tv_title) as TextView).text = viewModel.title
    (view.findViewById<View>(R.id.tv_time) as TextView).text = DateUtil.formatDateTime(viewModel.PublishTime)
    (view.findViewById<View>(R.id.tv_qrcode) as TextView).text = shareSourceText
    (view.findViewById<View>(R.id.im_qrcode) as ImageView).setImageBitmap(
        SPIInstance.qrCodeService.createQrCodeBitmap(viewModel.url)
    )
}

/**
 * This handles any throwable from createPosterView and matches the null-view path: a failure
 * toast, then onFinished.
 */
private fun handleShareError(activity: Activity, onFinished: (() -> Unit)?, throwable: Throwable) {
    MyToast.show(activity, "海报生成失败")
    onFinished?.invoke()
}
