/*
 * Draws a favorite toggle for a short video and sends the add or remove request when it is tapped.
 * The composable holds favState, seeded from the view model's shoucangStatus, and uses it to pick
 * the filled or outline icon. Two network observers set both favState and shoucangStatus on a
 * successful response and post a favorites event on the RxBus. A tap reports a "video_fav" event,
 * then requestFavoriteChange checks login and chooses between the INewsService path of the special
 * build and the local ShoucangUtil path. In each path it picks remove when shoucangStatus is true
 * and add otherwise.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay.business

import android.text.TextUtils
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.autoservice.VocServiceLoader
import cn.com.elrotor.composebase.composables.vocClickable
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.dimen.scaledDp
import cn.com.elrotor.composebase.dimen.scaledSp
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.utils.GsonUtils
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.db.ShoucangUtil
import cn.com.elrotor.mobile.common.db.tables.News_list
import cn.com.elrotor.mobile.common.db.tables.Shoucang
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.services.MonitorParams
import cn.com.elrotor.mobile.common.services.MonitorService
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.services.loginutil.ILoginService
import cn.com.elrotor.mobile.common.services.xhnnews.INewsService
import cn.com.elrotor.mobile.common.webview.FavoritesEventPoster
import coil.compose.AsyncImage
import com.evnedor.wxhn.newslist.R
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel

@Composable
fun ShortVideoHomeShoucangComposable(
    modifier: Modifier, viewModel: VideoViewModel
) {
    // remember has no key, so this reads shoucangStatus only once; after that, favState changes
    // only through the two success callbacks below.
    var favState by remember { mutableStateOf(viewModel.shoucangStatus.value) }
    val addFavoriteCallBack: MvvmNetworkObserver<VocBaseResponse> =
        object : MvvmNetworkObserver<VocBaseResponse> {
            override fun onFailure(throwable: ResponseThrowable?) {
                // A failure only shows the error text, when there is any; favState and
                // shoucangStatus stay as they were.
                if (throwable != null && !TextUtils.isEmpty(throwable.message)) {
                    MyToast.show(throwable.message)
                }
            }

            override fun onSuccess(response: VocBaseResponse?, isFromCache: Boolean) {
                // Only stateCode 1 counts as success; any other code, or a null response, leaves
                // the state unchanged and shows nothing.
                if (response != null && response.stateCode == 1) {
                    // Both the LiveData and the local state are set, so the next tap takes the
                    // remove branch and this composable's icon redraws.
                    viewModel.shoucangStatus.value = true
                    favState = true
                    FavoritesEventPoster.postFavoritesEvent(RxBus.getDefault())
                    //toast放最后
                    if (!TextUtils.isEmpty(response.message)) {
                        MyToast.show(response.message)
                    }
                }
            }
        }

    val delFavoriteCallBack: MvvmNetworkObserver<VocBaseResponse> =
        object : MvvmNetworkObserver<VocBaseResponse> {
            override fun onFailure(throwable: ResponseThrowable?) {
                if (throwable != null && !TextUtils.isEmpty(throwable.message)) {
                    MyToast.show(throwable.message)
                }
            }

            override fun onSuccess(response: VocBaseResponse?, isFromCache: Boolean) {
                // Mirror of the add callback: a stateCode of 1 marks the item as not favorited.
                if (response != null && response.stateCode == 1) {
                    viewModel.shoucangStatus.value = false
                    favState = false
                    FavoritesEventPoster.postFavoritesEvent(RxBus.getDefault())
                    //toast放最后
                    if (!TextUtils.isEmpty(response.message)) {
                        MyToast.show(response.message)
                    }
                }
            }
        }

    // Keyed on the callback objects, which are created anew on each composition, so the click
    // lambda always uses the current observers.
    val onClick = remember(viewModel, addFavoriteCallBack, delFavoriteCallBack) {
        { -> toggleFavorite(viewModel, addFavoriteCallBack, delFavoriteCallBack) }
    }
    Column(
        Modifier.vocClickable(onClick),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Called inside the column's content, so it runs each time this part recomposes.
        viewModel.checkShoucang()
        //用state作为状态控制
        AsyncImage(
            model = if (favState == true) R.mipmap.ic_videohome_shoucanged else R.mipmap.ic_videohome_shoucang,
            contentDescription = null,
            modifier = modifier
                .padding(bottom = scaledDp(3))
                .size(scaledDp(25))
        )
        VocText(
            text = "收藏",
            color = Color.White,
            fontSize = scaledSp(11),
            textAlign = TextAlign.Center
        )
    }
}

private fun toggleFavorite(
    viewModel: VideoViewModel,
    addFavoriteCallBack: MvvmNetworkObserver<VocBaseResponse>,
    delFavoriteCallBack: MvvmNetworkObserver<VocBaseResponse>,
) {
    // The event is reported before the login check, so a tap by a logged-out user is still
    // counted.
    reportEvent("video_fav", viewModel)
    requestFavoriteChange(viewModel, addFavoriteCallBack, delFavoriteCallBack)
}

fun requestFavoriteChange(
    viewModel: VideoViewModel,
    addFavoriteCallBack: MvvmNetworkObserver<VocBaseResponse>,
    delFavoriteCallBack: MvvmNetworkObserver<VocBaseResponse>,
) {
    // A logged-out user gets a toast and the register screen, started from the application
    // instance, and no request is sent.
    if (!SharedPreferencesTools.isLogin()) {
        MyToast.show("您还未登录,请先登录")
        VocServiceLoader.load(ILoginService::class.java)
            .startRegister(ComposeBaseApplication.instance)
        return
    }

    // The == true checks send a null shoucangStatus to the add branch. If the service loader
    // returns null, the safe calls skip the request and neither callback runs.
    if (ComposeBaseApplication.isSpecialBuild) {
        val service = VocServiceLoader.load(INewsService::class.java)
        if (viewModel.shoucangStatus.value == true) {
            service?.requestNewsDetail(
                viewModel.news_id,
                viewModel.url,
                viewModel.title.toString(),
                delFavoriteCallBack
            )
        } else {
            service?.requestArticleList(
                viewModel.news_id,
                viewModel.url,
                viewModel.title.toString(),
                addFavoriteCallBack
            )
        }
    } else {
        // If fromJson returns null, nothing is sent, shown or reported.
        val data = GsonUtils.fromJson(viewModel.newsListString, News_list::class.java)
        if (data != null) {
            if (viewModel.shoucangStatus.value == true) {
                ShoucangUtil.deleteFavorite(
                    data.newsID, data.ClassID, data.zt.toString(), delFavoriteCallBack
                )
            } else {
                // Copies the list item's fields into a new favorite record. itemType is derived
                // from the atlas, big-picture and picture flags, and video is copied only when it
                // is non-empty.
                val shoucangContent = Shoucang(0)
                shoucangContent.newsID = data.newsID
                shoucangContent.ClassID = data.ClassID
                shoucangContent.zt = data.zt
                shoucangContent.ClassCn = data.ClassCn
                shoucangContent.flag = data.flag
                shoucangContent.IsAtlas = data.IsAtlas
                shoucangContent.IsPic = data.IsPic
                shoucangContent.pic = data.pic
                shoucangContent.PublishTime = data.PublishTime
                shoucangContent.title = data.title
                shoucangContent.Url = data.Url
                shoucangContent.IsBigPic = data.IsBigPic
                shoucangContent.BigPic = data.BigPic
                shoucangContent.from = data.from
                shoucangContent.itemType = News_list.getFavItemType(
                    data.IsAtlas, data.IsBigPic, data.IsPic
                )
                if (!TextUtils.isEmpty(data.video)) {
                    shoucangContent.video = data.video
                }
                ShoucangUtil.addFavorite(shoucangContent, addFavoriteCallBack)
            }
            // Runs after the add or delete call has already been made, in both branches. A
            // non-empty newsID sends a "video_list_fav" event with the class and news ids; an
            // empty one shows a toast instead.
            if (!TextUtils.isEmpty(data.newsID)) {
                val service: MonitorService = SPIInstance.monitorService
                val params: MonitorParams = MonitorParams.create()
                params.put("class_id", data.ClassID)
                params.put("news_id", data.newsID)
                service.onEvent("video_list_fav", params)
            } else {
                MyToast.show("无内容收藏")
            }
        }
    }
}
