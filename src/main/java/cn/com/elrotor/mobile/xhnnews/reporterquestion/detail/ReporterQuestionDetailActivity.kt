/*
 * Shows the detail page of a reporter question as one Compose LazyColumn, built from the view
 * model's `questionDetail` value. The view model is created on first use, from the launching
 * intent's "id" and "topic_comment_id" extras. `Content` renders nothing until that value is
 * non-null, then passes it to `buildContentList`. That method adds the list items in a fixed
 * order: author header, title, images, video, related-news card, reporter answer, follow-up
 * questions and a trailing spacer. Taps on images and on the news card call `openImagePreview` and
 * `openNewsLink`, which hand the work to the news service and to `SchemeUtil`.
 */
package cn.com.elrotor.mobile.xhnnews.reporterquestion.detail

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.util.UnstableApi
import cn.com.elrotor.composebase.composables.VocAnnotatedText
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.composables.click
import cn.com.elrotor.composebase.composables.coloredShadow
import cn.com.elrotor.composebase.composables.toColor
import cn.com.elrotor.composebase.dimen.dp
import cn.com.elrotor.composebase.dimen.dpSize
import cn.com.elrotor.composebase.mvvm.view.BaseComposeActivity
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.views.VocAsyncImage
import cn.com.elrotor.mobile.common.views.emojicomment.CommentDialogV2
import cn.com.elrotor.mobile.common.webview.SchemeUtil
import cn.com.elrotor.mobile.xhnnews.R
import cn.com.elrotor.mobile.xhnnews.reporterquestion.bean.QuestionDetailBean
import cn.com.elrotor.mobile.xhnnews.reporterquestion.composable.ReporterQuestionVideoPreview
import cn.com.elrotor.mobile.xhnnews.reporterquestion.viewmodel.QuestionDetailViewModel
import kotlinx.coroutines.CoroutineScope

class ReporterQuestionDetailActivity : BaseComposeActivity() {

    /**
     * Being lazy, the provider and factory run only on first access, which happens during
     * `Content`. By then the activity's `application` and `intent` are available.
     * `ViewModelProvider` keeps the instance in this activity's store, so the factory runs only
     * when no instance is stored yet.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            // The factory ignores `modelClass` and always builds `QuestionDetailPageViewModel`,
            // then casts it unchecked to `T`. This matches only because `get` below asks for that
            // same class.
            override fun <T : ViewModel> create(
                modelClass: Class<T>,

                ): T {
                // A missing "id" or "topic_comment_id" extra becomes an empty string, so the
                // constructor never receives null for either argument.
                return QuestionDetailPageViewModel(application, intent.getStringExtra("id") ?: "",intent.getStringExtra("topic_comment_id")?:"") as T
            }

        }).get(QuestionDetailPageViewModel::class.java)
    }

    @Composable
    override fun Content() {
        // While `questionDetail` holds null, the page shows nothing at all. Once it holds a value,
        // that value becomes `model`, and the whole list is built from it.
        viewModel.questionDetail.value?.let { model ->
            LazyColumn(
                modifier = Modifier.padding(horizontal = 13.dp),
                content = {
                    buildContentList(model, this@ReporterQuestionDetailActivity, this)
                },
            )
        }
    }

    /**
     * The `UnstableApi` opt-in is required because the preview composable it calls is marked with
     * the same media3 annotation. The fixed 166dp height matches the height of each question
     * image, so video and images line up.
     */
    @UnstableApi
    @Composable
    fun QuestionVideoComposable(url: String) {
        Box(
            modifier = Modifier
                .padding(bottom = 13.dp)
                .fillMaxWidth()
                .height(166.dp)
        ) {
            ReporterQuestionVideoPreview(url = url, modifier = Modifier.fillMaxSize())
        }
    }

    /**
     * Renders the reporter's answer card with a warm vertical gradient. `newAnswer` picks the
     * footer: a comment button when true, otherwise a 13dp spacer. The column's inner padding sets
     * no bottom value, so one of these two supplies the bottom space.
     */
    @Composable
    fun ReporterAnswerComposable(
        comment: QuestionDetailBean.CommentData,
        newAnswer: Boolean
    ) {
        Column(
            modifier = Modifier
                .padding(bottom = 13.dp)
                .fillMaxWidth()
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            "#FFFFFAF4".toColor(),
                            "#FFFDF0E0".toColor()
                        )
                    )
                )
                .padding(start = 13.dp, top = 13.dp, end = 13.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The avatar falls back to the default head image if loading fails, and it
                // requests a placeholder while loading.
                VocAsyncImage(
                    data = comment.replyAvatar,
                    modifier = Modifier
                        .padding(end = 3.dp)
                        .size(26.dp)
                        .clip(CircleShape),
                    contentScale = ContentScale.Crop,
                    errorDrawableRes = R.mipmap.ic_reporter_user_head,
                    usePlaceholder = true,
                )
                // When the answer has no `replyName`, the fixed reporter label is shown instead.
                VocText(
                    modifier = Modifier.padding(end = 3.dp),
                    text = comment.replyName ?: "新湖南记者",
                    fontSize = 14.dpSize,
                    lineHeight = 16.dpSize,
                    color = "#FFB07846".toColor(),
                )

                // The literal is the receiver of `equals`, so a null `userType` compares as not
                // equal and still shows the badge. The badge is hidden only when `userType` is
                // exactly "1".
                if (!"1".equals(comment.userType)) {
                    VocText(
                        modifier = Modifier
                            .height(14.dp)
                            .width(27.dp)
                            .background(
                                brush = Brush.linearGradient(
                                    colors = listOf(
                                        "#FFD6A470".toColor(),
                                        "#FFDEB07E".toColor()
                                    )
                                ),
                                shape = RoundedCornerShape(2.dp)
                            )
                            .wrapContentSize(align = Alignment.Center),
                        text = "记者",
                        color = "#FFFFFFFF".toColor(),
                        fontSize = 9.dpSize,
                        lineHeight = 13.dpSize,
                    )
                }
                // The weighted spacer takes all spare width, which pushes the time to the row's
                // right edge.
                Spacer(modifier = Modifier.weight(1.0f))
                VocText(
                    text = comment.time ?: "",
                    color = "#FFA39C9B".toColor(),
                    fontSize = 9.dpSize,
                    fontFamily = null,
                    lineHeight = 13.dpSize,
                )
            }
            VocText(
                modifier = Modifier
                    .padding(top = 9.dp)
                    .fillMaxWidth(),
                text = comment.content ?: "",
                color = "#FF2F0A08".toColor(),
                fontSize = 14.dpSize,
                lineHeight = 20.dpSize,
            )
            // When `newAnswer` is true, the comment button is drawn right-aligned below the answer
            // text.
            if (newAnswer) {
                // `LocalContext` and `rememberCoroutineScope` can only be read in composition, so
                // both are captured here for the click lambda, which is not composable.
                val context = LocalContext.current
                val scope = rememberCoroutineScope()
                VocAsyncImage(
                    modifier = Modifier
                        .padding(top = 5.dp, bottom = 9.dp)
                        .width(57.dp)
                        .height(22.dp)
                        .align(Alignment.End)
                        .click {
                            // The dialog's send callback passes the captured scope and this answer
                            // to `showCommentDialogAction`.
                            CommentDialogV2.show(
                                context = context,
                                isReply = false,
                                onClickSend = {
                                    showCommentDialogAction(scope, comment)
                                }
                            )
                        },
                    data = R.mipmap.ic_reporter_comment,
                )
            } else {
                Spacer(
                    modifier = Modifier.height(13.dp)
                )
            }
        }
    }

    /**
     * Renders one reply beneath a follow-up question. The `Box` stacks its children at the same
     * top-left origin, so the badge sits over the start of the reply text's first line.
     */
    @Composable
    fun ReporterReplyComposable(comment: QuestionDetailBean.CommentData) {
        Box(
            modifier = Modifier
                .padding(top = 5.dp)
                .fillMaxWidth()
                .background(
                    color = "#FFFDF8F2".toColor(),
                    shape = RoundedCornerShape(2.dp)
                )
                .padding(horizontal = 13.dp, vertical = 6.dp),
        ) {
            // Uses the same rule as the answer card: the badge appears unless `userType` is
            // exactly "1", null included.
            if (!"1".equals(comment.userType)) {
                VocText(
                    modifier = Modifier
                        .padding(top = 2.dp)
                        .width(27.dp)
                        .height(14.dp)
                        .background(
                            brush = Brush.linearGradient(
                                colors = listOf(
                                    "#FFD6A470".toColor(),
                                    "#FFDEB07E".toColor()
                                )
                            ),
                            shape = RoundedCornerShape(2.dp)
                        )
                        .wrapContentSize(align = Alignment.Center),
                    text = "记者",
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    fontSize = 9.dpSize,
                    lineHeight = 14.dpSize,
                )
            }
            // The text is the reporter name from the view model, a full-width colon, the content
            // and a trailing space.
            VocText(
                modifier = Modifier
                    .fillMaxWidth(),
                text = viewModel.getReporterName() + "：${comment.content} ",

                color = "#FF2F0A08".toColor(),
                fontSize = 14.dpSize,
                lineHeight = 20.dpSize,
                style = TextStyle(
                    textIndent = TextIndent(
                        firstLine = if (!"1".equals(comment.userType)) {
                            // Because the badge overlaps the text, the first line is indented 32dp
                            // to clear the 27dp badge plus a small gap. For example, `userType`
                            // "2" draws the badge and gets a 32dp indent, while `userType` "1"
                            // draws no badge and gets no indent.
                            32.dpSize
                        } else {
                            0.dpSize
                        }
                    )
                ),
            )
        }
    }

    /**
     * 用户回答
     */
    @Composable
    fun UserAnswerComposable(
        comment: QuestionDetailBean.CommentData
    ) {
        // The start padding is applied after `fillMaxWidth`, so the avatar and text are inset 13dp
        // inside the full-width row.
        Row(
            modifier = Modifier
                .padding(bottom = 13.dp)
                .fillMaxWidth()
                .padding(start = 13.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Unlike the reporter avatar, this one sets no placeholder and only swaps in the
            // default head image on error.
            VocAsyncImage(
                data = comment.avatar,
                modifier = Modifier
                    .padding(end = 6.dp)
                    .size(26.dp)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop,
                errorDrawableRes = R.mipmap.ic_reporter_user_head,
            )
            // The column holds the nickname and time row, the question text, an optional nested
            // reply and a divider, all to the right of the avatar.
            Column {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically

                ) {
                    VocText(
                        modifier = Modifier.padding(end = 3.dp),
                        text = comment.nickname ?: "",
                        color = "#FF707071".toColor(),
                        fontSize = 11.dpSize,
                        lineHeight = 14.dpSize,
                    )
                    Spacer(modifier = Modifier.weight(1.0f))
                    VocText(
                        text = comment.time ?: "",
                        color = "#FFA39C9B".toColor(),
                        fontSize = 9.dpSize,
                        fontFamily = null,
                        lineHeight = 13.dpSize,
                    )
                }
                // The text reads as a follow-up prefix, then "@" plus the reporter name, then a
                // colon and the comment content.
                VocAnnotatedText(
                    modifier = Modifier
                        .padding(top = 9.dp)
                        .fillMaxWidth(),
                    text = buildAnnotatedString {
                        append("追问")
                        // Only the "@" plus reporter-name span gets the brown colour; the prefix
                        // and the content use the base colour passed below.
                        withStyle(
                            style = SpanStyle(
                                color = "#FFAD7A4D".toColor()
                            )
                        ) {
                            append("@${viewModel.getReporterName()}")
                        }
                        append("：${comment.content}")
                    },
                    color = "#FF2F0A08".toColor(),
                    fontSize = 14.dpSize,
                    lineHeight = 20.dpSize,
                )
                //回复
                comment.reply?.let { reply ->
                    ReporterReplyComposable(
                        comment = reply
                    )
                }
                // The 0.5dp bar separates this entry from the next. Its top padding leaves 13dp
                // between the content above and the line.
                Spacer(
                    modifier = Modifier
                        .padding(top = 13.dp)
                        .fillMaxWidth()
                        .height(Dp(0.5f))
                        .background(color = "#FFEDEDED".toColor())
                )

            }
        }
    }

    /**
     * Adds the page items to the LazyColumn's scope and is called from within `Content`'s
     * list-building lambda. Here `model` is the value `Content` read from `questionDetail`. Later
     * sections read `viewModel.questionDetail.value` directly, which refers to the same value
     * during that call. Each `scope.item` is a separate lazy item, and the order of the calls sets
     * the on-screen order.
     */
    private fun buildContentList(
        model: QuestionDetailViewModel,
        activity: ReporterQuestionDetailActivity,
        scope: LazyListScope
    ) {
        // `let` on `avatar` runs unconditionally; it only names the URL, so the header row is
        // always added.
        scope.item {
            //用户信息头部
            model.avatar.let { url ->
                Row(
                    modifier = Modifier
                        .padding(top = 4.dp, bottom = 9.dp)
                        .fillMaxWidth()
                ) {
                    VocAsyncImage(
                        data = url,
                        modifier = Modifier
                            .padding(end = 5.dp)
                            .size(30.dp)
                            .clip(CircleShape),
                        contentScale = ContentScale.Crop,
                    )
                    Column(
                        verticalArrangement = Arrangement.Center
                    ) {
                        VocText(
                            text = model.nickname,
                            color = "#FF2D2B2B".toColor(),
                            fontSize = 12.dpSize,
                            lineHeight = 15.dpSize,
                        )
                        VocText(
                            text = model.publishTime,
                            color = "#FF9EA4A9".toColor(),
                            fontSize = 10.dpSize,
                            fontFamily = null,
                            lineHeight = 14.dpSize,
                        )
                    }
                }
            }
        }
        scope.item {
            //问题标题
            VocText(
                modifier = Modifier.padding(bottom = 13.dp),
                text = model.title,
                color = "#FF131516".toColor(),
                fontSize = 15.dpSize,
                lineHeight = 24.dpSize,
            )
        }
        // All images go into one lazy item, drawn one after another at full width and 166dp tall.
        // They are all composed together rather than one by one as the list scrolls.
        if (model.images.isNotEmpty()) {
            scope.item {
                //问题图片
                repeat(model.images.size) { index ->
                    VocAsyncImage(
                        data = model.images[index],
                        modifier = Modifier
                            .padding(bottom = 13.dp)
                            .fillMaxWidth()
                            .height(166.dp)
                            .click {
                                // `index` is the image's position in `model.images`. The preview
                                // opens at that same position within the full list.
                                openImagePreview(index)
                            }
                    )
                }
            }
        }
        // The video item is added only for a non-empty video string; an empty string means there
        // is no video.
        if (model.video.isNotEmpty()) {
            scope.item {
                //问题视频
                activity.QuestionVideoComposable(model.video)
            }
        }
        // The news card exists only when `news` is non-null. The `?.` reads inside it still
        // default the title to an empty string, and they pass the image through as it is.
        if (model.news != null) {
            scope.item {
                //相关稿件
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 17.dp)
                        .height(93.dp)
                        .coloredShadow(
                            color = Color(0x14000000),
                            blurRadius = 6.dp,
                            spread = 1.dp
                        )
                        .click {
                            openNewsLink(model)
                        }
                ) {
                    // Inside the 93dp box, `fillMaxSize` gives the white column the same 93dp
                    // height. Its content is centred vertically between the 6dp top and 13dp
                    // bottom padding.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .height(93.dp)
                            .background(color = Color.White)
                            .padding(top = 6.dp, bottom = 13.dp),
                        verticalArrangement = Arrangement.Center
                    ) {
                        // This row is padded only at the end, so the "related article" badge
                        // starts flush with the card's left edge. The arrow sits 13dp in from the
                        // right.
                        Row(
                            modifier = Modifier
                                .padding(end = 13.dp)
                                .fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            VocText(
                                modifier = Modifier
                                    .width(43.dp)
                                    .height(15.dp)
                                    .background(
                                        color = "#FFFD4D23".toColor(),
                                        shape = RoundedCornerShape(2.dp)
                                    )
                                    .wrapContentSize(align = Alignment.Center),
                                text = "相关稿件",
                                color = "#ffffff".toColor(),
                                fontSize = 9.dpSize,
                            )
                            Spacer(modifier = Modifier.weight(1.0f))
                            VocAsyncImage(
                                modifier = Modifier.size(9.dp),
                                data = R.mipmap.ic_news_reporter_arrow,

                            )
                        }
                        Spacer(
                            modifier = Modifier.height(8.dp)
                        )
                        Row(
                            modifier = Modifier
                                .padding(horizontal = 13.dp)
                        ) {
                            // With weight 1, the title takes the width left after the 13dp gap and
                            // the 77dp thumbnail. It is cut to three lines with an ellipsis.
                            VocText(
                                modifier = Modifier
                                    .padding(bottom = 13.dp)
                                    .weight(1.0f),
                                text = model.news?.title ?: "",
                                color = "#FF131516".toColor(),
                                fontSize = 14.dpSize,
                                maxLines = 3,
                                lineHeight = 20.dpSize,
                                overflow = TextOverflow.Ellipsis
                            )
                            Spacer(
                                modifier = Modifier.width(13.dp)
                            )
                            VocAsyncImage(
                                modifier = Modifier
                                    .width(77.dp)
                                    .height(51.dp)
                                    .clip(RoundedCornerShape(3.dp)),
                                data = model.news?.image,
                                contentScale = ContentScale.Crop
                            )
                        }
                    }
                }
            }
        }
        //记者回答
        viewModel.questionDetail.value?.reporterAnswer?.let { data ->
            scope.item {
                // Builds the reporter answer item when the detail has a `reporterAnswer`.
                // `newAnswer` is true only when the detail's `uid` equals the "uid" stored in the
                // user info read by `SharedPreferencesTools`, so the comment button appears only
                // in that case.
                activity.ReporterAnswerComposable(
                    comment = data,
                    newAnswer = viewModel.questionDetail.value?.uid == SharedPreferencesTools.getUserInfo("uid")
                )
            }
        }
        //追问
        repeat(model.comments.size) { index ->
            scope.item {
                // Each follow-up comment gets its own lazy item, in list order, so long threads
                // compose only the entries that are visible.
                activity.UserAnswerComposable(
                    comment = model.comments[index]
                )
            }
        }

        // A final item holding a spacer with no fixed size.
        scope.item {
            Spacer(
                modifier = Modifier.wrapContentWidth(align = Alignment.CenterHorizontally)
            )
        }
    }

    /**
     * Passes the news `url` to `SchemeUtil.handleScheme` as it is, null included when there is no
     * news.
     */
    private fun openNewsLink(model: QuestionDetailViewModel) {
        SchemeUtil.handleScheme(model.news?.url)
    }

    /**
     * Starts the image preview through the news service. The intent carries the tapped position as
     * "point", every image as "imgs", the question title and "from" set to 1. For example, with
     * images [a, b, c] and a tap on the second, "point" is 1 and "imgs" is [a, b, c]. Nothing
     * happens when the image list is null or empty.
     */
    fun openImagePreview(index: Int) {
        if (viewModel.questionDetail.value?.images.isNullOrEmpty().not()) {
            // The `!!` reads depend on the check above having found a non-null, non-empty list.
            // The list is copied into an `Array<String>` so it can go into the intent as a
            // string-array extra.
            val array = Array<String>(viewModel.questionDetail.value!!.images.size) {
                viewModel.questionDetail.value!!.images[it]
            }
            val intent = Intent()
            intent.putExtra("point", index)
            intent.putExtra("imgs", array)
            intent.putExtra("title", viewModel.questionDetail.value?.title)
            intent.putExtra("from", 1)
            SPIInstance.newsService.handleIntent(intent)
        }
    }

    private fun showCommentDialogAction(
        scope: CoroutineScope,
        comment: QuestionDetailBean.CommentData
    ) {
    }
}
