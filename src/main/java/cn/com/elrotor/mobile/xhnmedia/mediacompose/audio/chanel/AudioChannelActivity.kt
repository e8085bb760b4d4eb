/*
 * Shows one audio channel as a header card with the channel's image, title, description and item
 * count, followed by a paged list of the channel's audio items that can be played from the list.
 * initData reads the channel id from the launching intent and builds the view model with it, so it
 * has to run before any composable reads viewModel. ComposableContent stacks a gradient strip
 * behind a column holding ActionBar and Content. Content wraps the list in status tips and
 * pull-to-refresh, both driven by the view model. AudioChannelComposable renders channelDetail and
 * audioList, and hands its list state to LoadMoreListHandler so further pages come from
 * loadNextPage. Playback and the highlighted row both go through SPIInstance.audioPlayerService
 * and are skipped whenever that service is null.
 */
package cn.com.elrotor.mobile.xhnmedia.mediacompose.audio.chanel

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import cn.com.elrotor.composebase.composables.ImmerseComposableWeb3
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.composables.onClick
import cn.com.elrotor.composebase.composables.toColor
import cn.com.elrotor.composebase.dimen.scaledDp
import cn.com.elrotor.composebase.dimen.scaledSp
import cn.com.elrotor.composebase.mvvm.view.BaseComposeActivity
import cn.com.elrotor.composebase.newslist.basenewslist.composables.LoadMoreListHandler
import cn.com.elrotor.composebase.swiperefreshlayout.SwipeRefreshLayout
import cn.com.elrotor.composebase.tips.TipsComposable
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.utils.CommonTools
import cn.com.elrotor.mobile.common.utils.DateUtil
import cn.com.elrotor.mobile.common.utils.Tools
import cn.com.elrotor.mobile.common.views.VocAsyncImage
import cn.com.elrotor.mobile.xhnmedia.R
import cn.com.elrotor.mobile.xhnmedia.mediacompose.audio.chanel.model.AudioChannelComposeModelV2

/**
 * Screen for a single channel; all data and paging state live in the view model, and the activity
 * only keeps the channel id used to build it.
 */
class AudioChannelActivity : BaseComposeActivity(){
    /**
     * Stays unset until initData assigns it; any composable that reads it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: AudioChannelComposeModelV2
    /**
     * Empty until initData runs, and stays empty when the intent carries no channel id.
     */
    private var channelId = ""

    override fun initData() {
        // A missing "channelId" extra becomes an empty string rather than null, so the view model
        // always receives a non-null id.
        channelId = intent.getStringExtra("channelId")?:""
        // A custom factory is needed because the view model takes the channel id as a constructor
        // argument. ViewModelProvider returns an instance already held in this activity's store,
        // so the factory only runs when none exists yet.
        viewModel = ViewModelProvider(this,object : ViewModelProvider.Factory{
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // modelClass is ignored and the result is cast unchecked; that only works because
                // this provider is asked for AudioChannelComposeModelV2 alone.
                return AudioChannelComposeModelV2(channelId) as T
            }
        })[AudioChannelComposeModelV2::class.java]
    }

    @Composable
    override fun ComposableContent() {
        // status bar height as top padding of the immersive layout
        val padTop = with(LocalDensity.current) { Tools.getStatusBarHeight(this@AudioChannelActivity).toDp() }
        ImmerseComposableWeb3(false) {
            Box(modifier = Modifier.fillMaxSize()) {
                // Drawn first inside the Box, so the 210 scaled-dp gradient sits behind the action
                // bar and the top of the content.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(210.scaledDp())
                        .background(
                            Brush.linearGradient(listOf("#FFFFFF".toColor(), "#F6F6F6".toColor()))
                        )
                )
                // Top padding of padTop keeps the action bar clear of the status bar, while the
                // gradient above still extends underneath it.
                Column(modifier = Modifier.fillMaxSize().padding(top = padTop)) {
                    ActionBar()
                    Content()
                }
            }
        }
    }

    @Composable
    override fun ActionBar() {
        Box(
            modifier = Modifier
                .height(41.scaledDp())
                .padding(start = 13.scaledDp(), end = 13.scaledDp()),
            contentAlignment = Alignment.Center
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Tapping the back icon finishes the activity.
                Image(painterResource(id = cn.com.elrotor.composebase.R.mipmap.icon_back), contentDescription = "back_btn",
                    modifier = Modifier
                        .height(23.scaledDp())
                        .width(23.scaledDp())
                        .align(Alignment.CenterVertically)
                        .clickable {
                            finish()
                        },
                    contentScale = ContentScale.Fit
                )
                VocText(
                    modifier = Modifier,
                    text = "",
                    fontWeight = FontWeight.Bold,
                    fontSize = 15.scaledSp(),
                    color = Color.Black,
                    textAlign = TextAlign.Center
                )
            }
        }
    }

    @Composable
    override fun Content() {
        // The status decides whether TipsComposable shows the list or a tip; onRetry and
        // pull-to-refresh both go through the same refresh call.
        val status = viewModel.viewStatus
        TipsComposable(
            viewStatus = status,
            onRetry = { viewModel.refresh() },
            error = { viewModel.tipsText}
        ) {
            // isRefreshing is read on every composition, so the refresh header follows the view
            // model's state.
            SwipeRefreshLayout(
                isRefreshing = viewModel.isRefreshing() ,
                onRefresh = {
                    viewModel.refresh()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                header = {
                    CircularProgressIndicator()
                }
            ) {
                AudioChannelComposable()
            }
        }
    }

    @Composable
    fun AudioChannelComposable() {
        // The two header items depend on this value, so while it is null the list shows only audio
        // rows and the footer.
        val model = viewModel.channelDetail.value
        val listState = rememberLazyListState()
        LazyColumn(modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
            state = listState)
        {
            if (model != null) {
                item {
                    // Children of this 147 scaled-dp Box draw in order: the background image, then
                    // the decorative image, then the row with the cover and texts on top.
                    Box(modifier = Modifier.fillMaxWidth().height(147.scaledDp())) {
                        VocAsyncImage(data = R.mipmap.ic_audio_chanel_detail_bg, contentScale = ContentScale.Crop, modifier = Modifier.fillMaxSize())
                        VocAsyncImage(data = R.mipmap.ic_audio_detail_juxing, contentScale = ContentScale.Crop, modifier = Modifier
                            .padding(start = 29.scaledDp(), top = 35.scaledDp(), bottom = 29.scaledDp())
                            .width(87.scaledDp())
                            .height(83.scaledDp()))
                        Row(modifier = Modifier.fillMaxSize()
                                    .padding(start = 19.scaledDp(), top = 26.scaledDp(), end = 13.scaledDp())){
                            // The channel cover is clipped to a 92 by 92 scaled-dp circle.
                            VocAsyncImage(data = model.imageUrl, contentScale = ContentScale.Crop, modifier = Modifier.clip(CircleShape).width(92.scaledDp()).height(92.scaledDp()))
                            Box(modifier = Modifier.fillMaxHeight().weight(1f)){
                                // Title and description share one Box and are separated only by
                                // top padding, 13 versus 42 scaled dp. A longer title stays on one
                                // line with an ellipsis, so it cannot run into the description.
                                VocText(text = model.title,
                                        modifier = Modifier.padding(start = 11.scaledDp(),end = 13.scaledDp(),top = 13.scaledDp()),
                                        color = Color.Black, fontSize = 17.scaledSp(),fontWeight = FontWeight.Bold,maxLines = 1, overflow = TextOverflow.Ellipsis)
                                VocText(text = model.description,
                                        modifier = Modifier.padding(start = 11.scaledDp(),top = 42.scaledDp()),
                                        color = "#727272".toColor(), fontSize = 11.scaledSp(),lineHeight = 13.scaledSp(),maxLines = 2,overflow = TextOverflow.Ellipsis)
                            }
                        }
                    }
                }
                item {
                    // Count row: the left part takes the remaining width through weight(1f) and
                    // shows the total between two small labels, which pushes the play-all button
                    // to the right edge.
                    Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth().padding(start = 13.scaledDp(),end = 13.scaledDp(),top = 13.scaledDp(),bottom = 8.scaledDp())){
                        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.weight(1f)){
                            VocText(text = "共", color = "#8F8F8F".toColor(),fontSize = 9.scaledSp())
                            VocText(text = model.total, color = "#000000".toColor(),fontSize = 12.scaledSp())
                            VocText(text = "条", color = "#8F8F8F".toColor(),fontSize = 9.scaledSp())
                        }
                        // plays the whole channel list
                        VocAsyncImage(data = R.mipmap.ic_media_audio_one_click,
                                modifier = Modifier
                                        .width(67.scaledDp())
                                        .height(18.scaledDp())
                                        .onClick {
                                            // If no audio player service is available, the tap
                                            // does nothing.
                                            val audioPlayerService = SPIInstance.audioPlayerService
                                            if(audioPlayerService != null){
                                                audioPlayerService.playAudioList(viewModel.audioList)
                                            }
                                        }
                        )
                    }
                }
            }

            // The same list backs the rows below and both play actions, so a row's index matches
            // its position in the queue that is handed to the player.
            val audioList = this@AudioChannelActivity.viewModel.audioList
            items(audioList) { item ->
                Column(modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 13.scaledDp())
                    .onClick {
                        val audioPlayerService = SPIInstance.audioPlayerService
                        if(audioPlayerService != null){
                            // indexOf returns the first equal element. If the list holds
                            // duplicates, tapping a later copy starts playback at the first match.
                            audioPlayerService.playAudioListAt(this@AudioChannelActivity.viewModel.audioList,this@AudioChannelActivity.viewModel.audioList.indexOf(item))
                        }
                    }){
                    // The colour is chosen during composition: red when the service reports this
                    // item as playing, otherwise dark grey. It changes only when the row is
                    // recomposed.
                    val audioPlayerService = SPIInstance.audioPlayerService
                    var textColor = "#2E2E2E".toColor()
                    if(audioPlayerService != null){
                        if(audioPlayerService.isPlaying(item)){
                            textColor = "#E72218".toColor()
                        }
                    }
                    VocText(
                            text = item.title,
                            color = textColor,
                            fontSize = 14.scaledSp(),
                            lineHeight = 18.scaledSp(),
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis,
                            modifier = Modifier.padding(top = 9.scaledDp()))
                    Row(modifier = Modifier
                        .padding(top = 8.scaledDp(), bottom = 12.scaledDp())
                        .fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically){
                        // Items with a duration of zero or less hide the clock icon and the
                        // formatted time. The publish time then fills the row on its own.
                        if(item.duration > 0){
                            VocAsyncImage(data = R.mipmap.ic_audio_channel_list_time,
                                    modifier = Modifier
                                            .padding(end = 3.scaledDp())
                                            .size(9.scaledDp())
                            )
                            VocText(text = CommonTools.formatDuration(item.duration),color = "#8F8F8F".toColor(),fontSize = 9.scaledSp())
                        }
                        // weight(1f) gives the date all remaining width, and TextAlign.End keeps
                        // it against the right edge whether or not the duration is shown.
                        VocText(text = DateUtil.formatTime(item.publishTime),
                                textAlign = TextAlign.End,
                                color = "#8F8F8F".toColor(),
                                fontSize = 9.scaledSp(),
                                modifier = Modifier.weight(1f))
                    }
                    Divider(modifier = Modifier
                            .height(1.dp)
                            .fillMaxWidth(),color = "#F6F6F6".toColor())
                }
            }
            // The footer spinner is added only while the view model reports that more pages can be
            // loaded.
            if(this@AudioChannelActivity.viewModel.showLoadMoreFooter()){
                item {
                    CircularProgressIndicator()
                }
            }
        }

        // Called after the LazyColumn and sharing its listState, so it observes this list's scroll
        // position and calls loadNextPage from it.
        LoadMoreListHandler(
                listState = listState,
                onLoadMore = {
                    viewModel.loadNextPage()
                }
        )
    }

}
