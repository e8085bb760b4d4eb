/*
 * Shows a bubble popup for a news-list item with not-interested, not-recommended and report
 * buttons, and handles each choice. showAt and showAnchored build the popup through createDialog,
 * which inflates the layout and wires the buttons. They then place it at a screen point or next to
 * a view and show it. The first two buttons go through dismissAndPost, which removes the item from
 * the list, closes the popup and sends the matching type code to the server. The report button
 * only closes the popup and opens a web page.
 */
package com.evnedor.wxhn.newslist.home.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import cn.com.elrotor.composebase.newslist.basenewslist.events.receive.RemoveRecyclerviewItemEvent
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.utils.GsonUtils
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi
import com.evnedor.wxhn.newslist.R
import com.evnedor.wxhn.newslist.databinding.NotInterestBinding
import com.evnedor.wxhn.newslist.home.api.xhnrmt.NewsListModuleXhnRmtApiInterface
import com.evnedor.wxhn.newslist.home.views.video.compose_video.NewsListInlineSharedPlayerRuntime
import com.xujiaji.happybubble.Auto
import com.xujiaji.happybubble.BubbleDialog
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import kotlin.jvm.JvmStatic

object NotInterestUtil {
    const val reportUrl = "https://h5.newsapp.example/app-report"
    const val oauthTokenKey = "oauth_token"
    // 不感兴趣
    const val typeNotInterest = "1"
    const val actionNotInterest = "not_interest"
    // 不推荐
    const val typeNotRecommend = "2"
    const val actionNotRecommend = "not_recommend"

    /**
     * Sends type "1"; the anchor is the clicked button view and is not read.
     */
    fun submitNotInterest(dialog: BubbleDialog, item: BaseViewModel, anchor: View) {
        dismissAndPost(dialog, item, type = typeNotInterest, action = actionNotInterest)
    }

    fun submitNotRecommend(dialog: BubbleDialog, item: BaseViewModel, anchor: View) {
        dismissAndPost(dialog, item, type = typeNotRecommend, action = actionNotRecommend)
    }

    /**
     * Unlike the other two buttons, this neither removes the item nor calls the server;
     * ComposeBaseApplication.instance!! throws if the application instance is not set.
     */
    fun sendReport(dialog: BubbleDialog, anchor: View) {
        dialog.dismiss()
        SPIInstance.umengService.openWebPage(
            ComposeBaseApplication.instance!!,
            reportUrl
        )
    }

    /**
     * 在指定坐标弹出不感兴趣气泡弹窗
     *
     * @param context Context
     * @param x Int
     * @param y Int
     * @param item BaseViewModel
     */
    @JvmStatic
    fun showAt(context: Context, x: Int, y: Int, item: BaseViewModel) {
        val builder = createDialog(context, item)
        // The position is set before show, so the bubble opens at the given x, y point.
        builder.setClickedPosition<BubbleDialog>(x, y)
        builder.show()
    }

    /**
     * 在指定控件锚点弹出不感兴趣气泡弹窗
     *
     * @param anchor View
     * @param item BaseViewModel
     */
    @JvmStatic
    fun showAnchored(anchor: View, item: BaseViewModel) {
        val context = anchor.context
        val builder = createDialog(context, item)
        // The anchor view takes the place of coordinates here; the rest matches showAt.
        builder.setClickedView<BubbleDialog>(anchor)
        builder.show()
    }

    /**
     * Returns the popup without showing it, so callers must set a position and call show. Each
     * listener captures this builder and item, so one popup acts on one item only.
     */
    fun createDialog(context: Context, item: BaseViewModel): BubbleDialog {
        // A null parent and attach false leave the root unattached, so addContentView can host it.
        val binding = DataBindingUtil.inflate<NotInterestBinding>(
            LayoutInflater.from(context),
            R.layout.not_interest,
            null,
            false
        )
        val builder = BubbleDialog(context)
        builder.addContentView<BubbleDialog>(binding.root) //设置气泡布局
        builder.setThroughEvent<BubbleDialog>(false, true) //设置是否点击外部取消弹窗
        // Lets the bubble open above or below the target, whichever fits.
        builder.autoPosition<BubbleDialog>(Auto.UP_AND_DOWN)

        binding.notInterest.setOnClickListener {
            submitNotInterest(builder, item, it)
        }
        binding.notRecommend.setOnClickListener {
            submitNotRecommend(builder, item, it)
        }
        binding.report.setOnClickListener {
            sendReport(builder, it)
        }

        return builder
    }

    /**
     * The removal event goes out first, so the item leaves the list before the request starts, and
     * it is not restored if the request fails.
     */
    fun dismissAndPost(dialog: BubbleDialog, item: BaseViewModel, type: String, action: String) {
        RxBus.getDefault()
            .post(RemoveRecyclerviewItemEvent(item));

        // Calls releaseSharedPlayer on the shared inline player runtime before the popup closes.
        NewsListInlineSharedPlayerRuntime.releaseSharedPlayer()

        dialog.dismiss()
        postNotInterest(item, type, action)
    }

    /**
     * Sends the channel id, the item's router id, the type code and the token saved under
     * "oauth_token". The safe call means nothing subscribes if the API returns null. No result
     * reaches the caller.
     */
    fun postNotInterest(item: BaseViewModel, type: String, action: String) {
        XhnRmtApi.getApiForRxJava(NewsListModuleXhnRmtApiInterface::class.java)
            .reportNotInterest(
                ComposeBaseApplication.instance!!.channelId,
                item.router.id,
                type,
                SharedPreferencesTools.getString(oauthTokenKey),
            )?.subscribe(object : Observer<VocBaseResponse> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: VocBaseResponse) {
                    GsonUtils.toJson(t)
                }

                override fun onError(e: Throwable) {
                    if (type == typeNotRecommend) {
                        GsonUtils.toJson(e.message)
                    } else {

                        e.message

                    }
                }

                override fun onComplete() {
                }

            })
    }
}
