/*
 * Tracks whether the current item on a video page is favorited, and handles favoriting and sharing
 * it in two modes. In collection mode, INewsService calls check, add or remove the favorite, and
 * their observers update the flag. Otherwise the current VideoViewModel's JSON is parsed into a
 * News_list, and ShoucangUtil adds, deletes or checks the record; add and delete results come back
 * through Messenger-wrapped main-looper handlers. The flag changes only through setFavoriteOn and
 * setFavoriteOff, which update favoriteState and call onShoucangUiChanged together. Toggles read
 * favoriteState to choose between add and delete, so it should be refreshed first with
 * requestComments or refreshFavoriteState.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.utils.GsonUtils
import cn.com.elrotor.mobile.common.beans.XhnFavBaseBean
import cn.com.elrotor.mobile.common.db.ShoucangUtil
import cn.com.elrotor.mobile.common.db.tables.News_list
import cn.com.elrotor.mobile.common.db.tables.Shoucang
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.services.MonitorParams
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.services.loginutil.ILoginService
import cn.com.elrotor.mobile.common.services.xhnnews.INewsService
import cn.com.elrotor.mobile.common.webview.FavoritesEventPoster
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel
import java.lang.ref.WeakReference

/**
 * Page values come in as lambdas rather than fixed values, so each call reads the page's current
 * mode, collection data and video at the moment it runs.
 */
class BenCompilationVideoPageBusinessState(
    private val newsService: INewsService,
    private val loginService: ILoginService,
    private val isCollectionModeProvider: () -> Boolean,
    private val collectionUrlProvider: () -> String,
    private val collectionTitleProvider: () -> String,
    private val collectionShareDescProvider: () -> String,
    private val collectionShareImgProvider: () -> String,
    private val newsIdProvider: () -> String,
    private val currentVideoProvider: () -> VideoViewModel?,
    private val onShowToast: (String) -> Unit,
    private val onShoucangUiChanged: (Boolean) -> Unit,
) {
    /**
     * Starts false. The video share dialog reads it through its accessor, and both toggle paths
     * read it to choose add or delete.
     */
    val favoriteState = MutableLiveData(false)

    /**
     * 查询收藏状态回调
     */
    private val checkShoucangCallBack = object : MvvmNetworkObserver<VocBaseResponse> {
        override fun onSuccess(value: VocBaseResponse, isNetChanged: Boolean) {
            // Only stateCode 1 with data.status 1 counts as favorited; another code, another
            // status or null data all switch the flag off. The cast assumes the success response
            // is an XhnFavBaseBean.
            if (value.stateCode == 1) {
                if ((value as XhnFavBaseBean).data?.status == 1) {
                    setFavoriteOn()
                } else {
                    setFavoriteOff()
                }
            } else {
                setFavoriteOff()
            }
        }

        // A failed check also resets the flag to off, so the button does not keep showing an old
        // favorited state.
        override fun onFailure(throwable: ResponseThrowable?) {
            if (throwable != null && !TextUtils.isEmpty(throwable.message)) {
                onShowToast(throwable.message.orEmpty())
            }
            setFavoriteOff()
        }
    }

    /**
     * 新增收藏接口回调
     */
    private val newsAddShoucangCallBack = object : MvvmNetworkObserver<VocBaseResponse> {
        override fun onSuccess(value: VocBaseResponse, isNetChanged: Boolean) {
            // Only stateCode 1 changes anything; other codes leave the flag as it was and show no
            // toast.
            if (value.stateCode == 1) {
                setFavoriteOn()
                // Posts the favorites event on the default RxBus so anything subscribed to it
                // learns the favorites changed.
                notifyFavoritesChanged()
                if (!TextUtils.isEmpty(value.message)) {
                    onShowToast(value.message.orEmpty())
                }
            }
        }

        // Unlike the check callback, a failed add leaves the flag unchanged and only shows the
        // error text when there is some.
        override fun onFailure(throwable: ResponseThrowable?) {
            if (throwable != null && !TextUtils.isEmpty(throwable.message)) {
                onShowToast(throwable.message.orEmpty())
            }
        }
    }

    /**
     * 删除收藏接口回调
     */
    private val newsDelShoucangCallBack = object : MvvmNetworkObserver<VocBaseResponse> {
        override fun onSuccess(value: VocBaseResponse, isNetChanged: Boolean) {
            if (value.stateCode == 1) {
                setFavoriteOff()
                notifyFavoritesChanged()
                if (!TextUtils.isEmpty(value.message)) {
                    onShowToast(value.message.orEmpty())
                }
            }
        }

        // A failed removal keeps the flag as it was; only a non-empty error message is shown.
        override fun onFailure(throwable: ResponseThrowable?) {
            if (throwable != null && !TextUtils.isEmpty(throwable.message)) {
                onShowToast(throwable.message.orEmpty())
            }
        }
    }

    fun requestComments() {
        val collectionUrl = collectionUrlProvider()
        val collectionTitle = collectionTitleProvider()
        // Skips the network only when both values are empty; if just one is empty, the request is
        // still sent.
        if (collectionUrl.isEmpty() && collectionTitle.isEmpty()) {
            setFavoriteOff()
            return
        }
        // Sends the same fixed "0" first argument as the calls in toggleNewsFavorite;
        // checkShoucangCallBack turns the reply into the flag.
        newsService.requestNewsComments("0", collectionUrl, collectionTitle, checkShoucangCallBack)
    }

    /**
     * 添加或取消收藏
     */
    fun toggleNewsFavorite(activity: Activity, url: String, title: String) {
        // 先登录
        if (!SharedPreferencesTools.isLogin()) {
            // Without a login nothing is sent; the user gets a toast and is sent to the login
            // service's register screen.
            onShowToast("您还未登录,请先登录")
            loginService.startRegister(activity)
            return
        }
        // A null flag counts as not favorited, so it takes the add path through
        // requestArticleList.
        if (favoriteState.value == true) {
            newsService.requestNewsDetail("0", url, title, newsDelShoucangCallBack)
        } else {
            newsService.requestArticleList("0", url, title, newsAddShoucangCallBack)
        }
    }

    /**
     * 处理收藏按钮的逻辑
     */
    fun toggleFavorite(activity: Activity) {
        // The mode is read on each press, so switching modes between presses picks the matching
        // path.
        if (isCollectionModeProvider()) {
            toggleNewsFavorite(activity, collectionUrlProvider(), collectionTitleProvider())
        } else {
            toggleVideoFavorite(activity, currentVideoProvider())
        }
    }

    fun toggleVideoFavorite(activity: Activity, videoViewModel: VideoViewModel?) {
        // With no current video the press does nothing, not even a toast.
        videoViewModel ?: return
        val news_List = GsonUtils.fromJson(videoViewModel.newsListString, News_list::class.java)
        // A null parse result means there is nothing to store, so the user gets a toast and
        // nothing is sent.
        if (news_List == null) {
            onShowToast("无内容收藏")
            return
        }
        // The record to delete is identified by newsID, ClassID and zt as text. The Messenger lets
        // ShoucangUtil report the outcome to DelShoucangHandler.
        if (favoriteState.value == true) {
            // 去收藏
            ShoucangUtil.deleteShoucang(
                activity,
                SharedPreferencesTools.getUserInfo("oauth_token"),
                news_List.newsID,
                news_List.ClassID,
                news_List.zt.toString(),
                Messenger(DelShoucangHandler(this))
            )
        } else {
            // 收藏
            val shoucang = Shoucang()
            // Copies the parsed item's fields one by one into a new Shoucang record for storage.
            shoucang.newsID = news_List.newsID
            shoucang.ClassID = news_List.ClassID
            shoucang.zt = news_List.zt
            shoucang.ClassCn = news_List.ClassCn
            shoucang.flag = news_List.flag
            shoucang.IsAtlas = news_List.IsAtlas
            shoucang.IsPic = news_List.IsPic
            shoucang.pic = news_List.pic
            shoucang.PublishTime = news_List.PublishTime
            shoucang.title = news_List.title
            shoucang.Url = news_List.Url
            shoucang.IsBigPic = news_List.IsBigPic
            shoucang.BigPic = news_List.BigPic
            shoucang.from = news_List.from
            // The stored item type comes from the atlas, big-picture and picture flags together.
            shoucang.itemType =
                News_list.getFavItemType(news_List.IsAtlas, news_List.IsBigPic, news_List.IsPic)

            //视频增加video字段 然后收藏时从这个字段取值
            if (!TextUtils.isEmpty(news_List.video)) {
                // The video field is copied only when it is non-empty, so an empty value never
                // overwrites the new record's own.
                shoucang.video = news_List.video
            }
            shoucang.livePackage = news_List.livePackage
            ShoucangUtil.addShoucang(
                activity,
                SharedPreferencesTools.getUserInfo("oauth_token"),
                shoucang,
                Messenger(AddShoucangHandler(this))
            )
        }

        // The monitor event fires for both add and delete, before ShoucangUtil replies, and only
        // when the item has a newsID.
        if (!TextUtils.isEmpty(news_List.newsID)) {
            SPIInstance.monitorService.onEvent("video_list_fav", MonitorParams.create().apply {
                put("class_id", news_List.ClassID)
                put("news_id", news_List.newsID)
            })
        }
    }

    /**
     * Public entry to clear the flag and the button, for example when the page moves to another
     * item.
     */
    fun resetFavoriteState() {
        setFavoriteOff()
    }

    private fun setFavoriteOff() {
        favoriteState.value = false
        onShoucangUiChanged(false)
    }

    private fun setFavoriteOn() {
        favoriteState.value = true
        onShoucangUiChanged(true)
    }

    /**
     * 分享
     */
    fun share(activity: Activity) {
        val isCollectionMode = isCollectionModeProvider()
        val title = collectionTitleProvider()
        val url = collectionUrlProvider()
        val desc = collectionShareDescProvider()
        val img = collectionShareImgProvider()
        val newsId = newsIdProvider()

        // Collection mode with an empty title falls through to the video share below.
        if (isCollectionMode && title.isNotEmpty()) {
            // Collection shares pass no favorite task and a null accessor, so the dialog gets no
            // favorite action or state from this page.
            SPIInstance.shareService.share(
                activity,
                url,
                title,
                desc,
                img,
                showFavorite = true,
                showMore = true,
                newsId = newsId,
                activityTask = null,
                accessor = { null }
            )
            return
        }

        // With no current video, nothing is shared.
        val videoViewModel = currentVideoProvider() ?: return
        // The video share sends an empty description and hooks the dialog's favorite action to
        // toggleFavorite, with favoriteState as its state.
        SPIInstance.shareService.share(
            activity,
            videoViewModel.topic_url,
            videoViewModel.topic_title,
            "",
            videoViewModel.topic_pic,
            showFavorite = true,
            showMore = true,
            newsId = videoViewModel.news_id,
            classId = videoViewModel.ClassID,
            activityTask = { toggleFavorite(activity) },
            accessor = { favoriteState }
        )
    }

    private fun notifyFavoritesChanged() {
        FavoritesEventPoster.postFavoritesEvent(RxBus.getDefault())
    }

    fun refreshFavoriteState(activity: Activity) {
        // Collection mode gets its state from requestComments, so the local database check is
        // skipped here.
        if (isCollectionModeProvider()) {
            return
        }
        val videoViewModel = currentVideoProvider() ?: return
        // A checkShoucang result of 1 means the item is stored; any other value turns the flag
        // off.
        if (ShoucangUtil.checkShoucang(activity, videoViewModel.news_id, videoViewModel.ClassID, "0", "") == 1) {
            setFavoriteOn()
        } else {
            setFavoriteOff()
        }
    }

    /**
     * The weak reference stops a pending message from keeping the page state alive. The main
     * looper keeps LiveData and UI callbacks on the main thread.
     */
    class AddShoucangHandler(pageState: BenCompilationVideoPageBusinessState) : Handler(Looper.getMainLooper()) {
        private val pageStateRef = WeakReference(pageState)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val pageState = pageStateRef.get() ?: return
            // arg1 1 means the add worked; -1 and -99 only show the message; any other value is
            // ignored. msg.obj is expected to be a String.
            when (msg.arg1) {
                1 -> {
                    pageState.setFavoriteOn()
                    pageState.onShowToast(msg.obj as String)
                }

                -1, -99 -> {
                    pageState.onShowToast(msg.obj as String)
                }
            }
        }
    }

    class DelShoucangHandler(pageState: BenCompilationVideoPageBusinessState) : Handler(Looper.getMainLooper()) {
        private val pageStateRef = WeakReference(pageState)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val pageState = pageStateRef.get() ?: return
            // Same codes as the add handler: 1 switches the flag off and shows the message, -1 and
            // -99 only show it, anything else is ignored.
            when (msg.arg1) {
                1 -> {
                    pageState.setFavoriteOff()
                    pageState.onShowToast(msg.obj as String)
                }

                -1, -99 -> {
                    pageState.onShowToast(msg.obj as String)
                }
            }
        }
    }
}
