/*
 * Implements INewsService and is registered through AutoService, so other modules can obtain it
 * through the service loader without referencing this module's classes. Most methods build an
 * Intent for one screen of this module, fill its extras from their arguments, add
 * FLAG_ACTIVITY_NEW_TASK and start it from the application instance in ComposeBaseApplication
 * rather than from an Activity. Some first check login state, app config, isSpecialBuild or the
 * isBenShiPin resource to choose what happens. A few start nothing and forward their arguments,
 * observer or Compose state to NewsDetailApi or ZhuanTiAddOrCancelFocusUtils. The class holds no
 * fields, so calls need no particular order, and every flag is read at the moment of the call.
 */
package cn.com.elrotor.mobile.xhnnews

import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.os.Bundle
import android.text.TextUtils
import androidx.annotation.OptIn
import androidx.compose.runtime.MutableState
import androidx.fragment.app.Fragment
import androidx.media3.common.util.UnstableApi
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver
import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance
import cn.com.elrotor.mobile.common.commonview.comment.list.CommentFragment
import cn.com.elrotor.mobile.common.customview.NewsType
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.services.xhnnews.INewsService
import cn.com.elrotor.mobile.xhnnews.Hot24News.Hot24NewsListActivity
import cn.com.elrotor.mobile.xhnnews.Hot24News.benshipin.BenHot24NewsListActivity
import cn.com.elrotor.mobile.xhnnews.aibroadcast.AiBroadcastActivity
import cn.com.elrotor.mobile.xhnnews.aichat.AiChatActivity
import cn.com.elrotor.mobile.xhnnews.column.ColumnActivity
import cn.com.elrotor.mobile.xhnnews.column.subcolumn.SubColumnTabActivity
import cn.com.elrotor.mobile.xhnnews.detail.api.NewsDetailApi
import cn.com.elrotor.mobile.xhnnews.detail.compose.NewsDetailComposeActivity
import cn.com.elrotor.mobile.xhnnews.dingyue.DingyueActivity
import cn.com.elrotor.mobile.xhnnews.editor.EditorListActivity
import cn.com.elrotor.mobile.xhnnews.gallery.GalleryActivity
import cn.com.elrotor.mobile.xhnnews.jinrilaping.JinRiLaPingListActivity
import cn.com.elrotor.mobile.xhnnews.main.widget.HuodongPopWindow
import cn.com.elrotor.mobile.xhnnews.newspaper.NewsPaperActivitV2
import cn.com.elrotor.mobile.xhnnews.newspaper.NewsPaperActivity
import cn.com.elrotor.mobile.xhnnews.push.PushListActivity
import cn.com.elrotor.mobile.xhnnews.reporterquestion.detail.ReporterQuestionDetailActivity
import cn.com.elrotor.mobile.xhnnews.reporterquestion.question.mine.MineQuestionActivity
import cn.com.elrotor.mobile.xhnnews.reporterquestion.reporter.focus.FocusReporterFragment
import cn.com.elrotor.mobile.xhnnews.reporterquestion.reporter.home.ReporterHomePageActivityCompose
import cn.com.elrotor.mobile.xhnnews.reporterquestion.reporter.select.SelectReporterActivity
import cn.com.elrotor.mobile.xhnnews.reporterquestion.submit.ReporterQuestionSubmitActivity
import cn.com.elrotor.mobile.xhnnews.smartcard.zhuanti.activity.SmartCardAllFocusActivity
import cn.com.elrotor.mobile.xhnnews.smartcard.zhuanti.activity.ZhuanTiFocusListActivity
import cn.com.elrotor.mobile.xhnnews.smartcard.zhuanti.fragment.ZhuanTiMyFocusListFragment
import cn.com.elrotor.mobile.xhnnews.smartcard.zhuanti.viewmodel.models.ZhuanTiAddOrCancelFocusUtils
import cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.LeaderFragmentActivity
import cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.TvRadioLiveActivity
import cn.com.elrotor.mobile.xhnnews.xiangying.ui.XiangYingShowActivity
import cn.com.elrotor.mobile.xhnnews.xiangying.ui.XiangYingSubmitActivity
import cn.com.elrotor.mobile.xhnnews.xiangying.ui.XiangyingColumnActivity
import cn.com.elrotor.mobile.xhnnews.xiangzheng.LeaderDetailActivity
import cn.com.elrotor.mobile.xhnnews.xinhunanhao.focus.XinHuNanHaoFocusParentComposable
import cn.com.elrotor.mobile.xhnnews.zhuanti.ZhuantiActivity
import cn.com.elrotor.mobile.xhnnews.zhuanti.ZhuantiActivityCompsable
import com.google.auto.service.AutoService
import io.reactivex.Observer
import org.jetbrains.anko.internals.AnkoInternals

/**
 * Stateless and constructed by the service loader, so anything it needs is reached through static
 * holders such as ComposeBaseApplication, SharedPreferencesTools and SPIInstance rather than
 * through a constructor.
 */
@AutoService(INewsService::class)
class NewsService : INewsService {

    /**
     * Each call returns a new CommentFragment with no arguments, so callers must not expect to get
     * back the same instance.
     */
    override fun getHomeFragment(): Fragment = CommentFragment()

    /**
     * The Anko helper turns each pair into an extra, so the target reads the id under the key
     * "reporter_id". The `!!` throws NullPointerException if the application instance has not been
     * set yet.
     */
    override fun openLiveRoom(reporter_id: String) {
        ComposeBaseApplication.instance!!.apply {
            startActivity(
                AnkoInternals.createIntent(
                    this,
                    ReporterHomePageActivityCompose::class.java,
                    arrayOf("reporter_id" to reporter_id)
                ).addFlags(FLAG_ACTIVITY_NEW_TASK)
            )
        }

    }

    /**
     * The `"1" == ...` form is null-safe: if appConfigData or agent is null, the comparison is
     * false and the toast branch runs instead of crashing.
     */
    override fun dispose() {
        // The AI chat entry is only available when the agent status is "1"
        if ("1" == AppConfigInstance.appConfigData?.agent?.status) {
            // Chat opens only for a logged-in user; otherwise the user is sent to login, and
            // nothing here reopens chat once login finishes.
            if (SharedPreferencesTools.isLogin()) {
                ComposeBaseApplication.instance!!.apply {
                    startActivity(
                        AnkoInternals.createIntent(
                            this,
                            AiChatActivity::class.java,
                            emptyArray()
                        ).addFlags(FLAG_ACTIVITY_NEW_TASK)
                    )
                }
            } else {
                // The login service receives the application instance, which may be null here,
                // unlike the `!!` used above.
                SPIInstance.loginService.startLogin(ComposeBaseApplication.instance)
            }
        } else {
            // Shown whenever the config status is anything other than exactly "1", including "0",
            // "" and a missing config.
            MyToast.show("该功能暂不可用")
        }

    }
    /**
     * Opens SmartCardAllFocusActivity with no extras; the empty array means the Anko helper adds
     * nothing.
     */
    override fun onLogout() {
        ComposeBaseApplication.instance!!.apply {
            startActivity(
                AnkoInternals.createIntent(
                    this,
                    SmartCardAllFocusActivity::class.java,
                    emptyArray()
                ).addFlags(FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    /**
     * Returns a new XinHuNanHaoFocusParentComposable on each call, with no arguments set.
     */
    override fun getMineFragment(): Fragment {
        return XinHuNanHaoFocusParentComposable()
    }

    /**
     * The caller's bundle becomes all of the extras, with no filtering or defaults. This differs
     * from startColumnListActivity, which opens the same activity but adds only non-empty values.
     */
    override fun restoreState(bundle: Bundle) {
        // The intent is built before the null check on the instance below, so a null instance is
        // only reported there.
        val intent = Intent(ComposeBaseApplication.instance, ColumnActivity::class.java)
        intent.putExtras(bundle).addFlags(FLAG_ACTIVITY_NEW_TASK)
        ComposeBaseApplication.instance!!.apply {
            startActivity(intent)
        }
    }

    /**
     * Hands the caller's MutableState to addFocus, so the state the UI reads is the one the helper
     * receives.
     */
    override fun bindLiveState(id: String, isFocused: MutableState<Boolean>) {
        ZhuanTiAddOrCancelFocusUtils.addFocus(id, isFocused)
    }

    /**
     * The counterpart of bindLiveState: the same id and state go to cancelFocus instead of
     * addFocus.
     */
    override fun observeVideoState(id: String, isFocused: MutableState<Boolean>) {
        ZhuanTiAddOrCancelFocusUtils.cancelFocus(id, isFocused)
    }

    /**
     * Passes "type" as the Int 2, not a String, so the receiver must read it with an Int getter.
     */
    override fun onResume() {
        ComposeBaseApplication.instance!!.apply {
            startActivity(
                AnkoInternals.createIntent(
                    this,
                    SelectReporterActivity::class.java,
                    arrayOf("type" to 2)
                ).addFlags(FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    /**
     * The keys are capitalised ("ParentName", "ParentID") to match those used by
     * startColumnListActivity. With `?.apply`, a null application instance silently skips the
     * launch instead of throwing.
     */
    override fun openLink(parentName: String, parentId: String) {
        ComposeBaseApplication.instance?.apply {
            startActivity(Intent(this, XiangyingColumnActivity::class.java).apply {
                putExtra("ParentName", parentName)
                putExtra("ParentID", parentId)
                addFlags(FLAG_ACTIVITY_NEW_TASK)
            })
        }
    }

    /**
     * Opens PushListActivity with the title as its only extra.
     */
    override fun openTopic(title: String) {
        ComposeBaseApplication.instance?.apply {
            startActivity(Intent(ComposeBaseApplication.instance, PushListActivity::class.java).apply {
                putExtra("title", title)
                addFlags(FLAG_ACTIVITY_NEW_TASK)
            })
        }
    }

    /**
     * Opens DingyueActivity with a class id under "scrollToClassId"; refreshUnread opens the same
     * activity without it.
     */
    override fun openTag(scrollToClassId: String) {
        ComposeBaseApplication.instance?.apply {
            startActivity(Intent(ComposeBaseApplication.instance, DingyueActivity::class.java).apply {
                putExtra("scrollToClassId", scrollToClassId)
                addFlags(FLAG_ACTIVITY_NEW_TASK)
            })
        }
    }

    /**
     * Returns a new ZhuanTiMyFocusListFragment on each call.
     */
    override fun getFocusFragment(): Fragment {
        return ZhuanTiMyFocusListFragment()
    }

    /**
     * This is the one launcher that uses the caller's context and adds no FLAG_ACTIVITY_NEW_TASK,
     * so the context must be an Activity. The `!!` throws on a null context, and a null title is
     * put as a null extra.
     */
    override fun openWebPage(context: Context?, title: String?) {
        val intent = Intent(context, EditorListActivity::class.java)
        intent.putExtra("title", title)
        context!!.startActivity(intent)

    }

    /**
     * The extras follow two rules: classId is added whenever it is non-null, even when it is "",
     * while columnId and title are skipped when they are null or "". For example, ("", null, "7")
     * puts classId "" and columnId "7" but no title.
     */
    override fun saveFavorite(classId: String?, title: String?, columnId: String?) {
        ComposeBaseApplication.instance!!.apply {
            startActivity(Intent(ComposeBaseApplication.instance, XiangYingShowActivity::class.java).apply {
                if (classId != null) {
                    putExtra("classId", classId)
                }
                if (!TextUtils.isEmpty(columnId)) {
                    putExtra("columnId", columnId)
                }
                if (!TextUtils.isEmpty(title)) {
                    putExtra("title", title)
                }
                addFlags(FLAG_ACTIVITY_NEW_TASK)
            })
        }
    }

    /**
     * Opens XiangYingSubmitActivity with no extras, and does nothing if the application instance
     * is null.
     */
    override fun initNewsModule() {
        ComposeBaseApplication.instance?.apply {
            startActivity(
                Intent(
                    ComposeBaseApplication.instance,
                    XiangYingSubmitActivity::class.java
                ).addFlags(FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    /**
     * Opens ZhuanTiFocusListActivity with no extras. Unlike initNewsModule, it throws if the
     * instance is null.
     */
    override fun loadDraft() {
        ComposeBaseApplication.instance!!.apply {
            startActivity(
                AnkoInternals.createIntent(
                    this,
                    ZhuanTiFocusListActivity::class.java,
                    emptyArray()
                ).addFlags(FLAG_ACTIVITY_NEW_TASK)
            )
        }

    }

    /**
     * A null type is still put under "type", so the receiver sees the key present with a null
     * value.
     */
    override fun openSubscribe(type: String?, ) {
        val intent = Intent(ComposeBaseApplication.instance, TvRadioLiveActivity::class.java)
        intent.putExtra("type", type).addFlags(FLAG_ACTIVITY_NEW_TASK)
        ComposeBaseApplication.instance?.apply {
            startActivity(intent)
        }
    }


    /**
     * Uses the lower-case key "classid", unlike "classId" in saveFavorite. requestSpecialList
     * opens the same activity and adds two layout extras.
     */
    override fun openReplyList(classId: String?, title: String?) {
        val intent = Intent(ComposeBaseApplication.instance, SubColumnTabActivity::class.java)
        intent.putExtra("classid", classId)
        intent.putExtra("title", title)
        intent.addFlags(FLAG_ACTIVITY_NEW_TASK)
        ComposeBaseApplication.instance?.apply {
            startActivity(intent)
        }
    }

    /**
     * An empty Bundle is set so that the fragment's arguments are non-null, letting code that
     * calls requireArguments() in FocusReporterFragment run without throwing.
     */
    override fun getNewsListFragment(): Fragment {
        var fragment = FocusReporterFragment()
        var bundle = Bundle()
        fragment.arguments = bundle

        return fragment
    }

    /**
     * The id travels under the key "id" as a String, via the Anko pair conversion.
     */
    override fun openColumn(id: String) {
        ComposeBaseApplication.instance!!.apply {
            startActivity(AnkoInternals.createIntent(
                this,
                ReporterQuestionDetailActivity::class.java,
                arrayOf("id" to id))
                .addFlags(FLAG_ACTIVITY_NEW_TASK))
        }

    }

    /**
     * Every parameter is optional: each one is checked on its own and only added when it holds a
     * usable value, so the receiver must treat any absent key as unset.
     */
    override fun startColumnListActivity(
        isSecondColumn: Boolean?,
        parentName: String?,
        parentId: String?,
        topPic: String?,
        type: String?,
        lbo: String?,
        childName: String?,
        from: Int?
    ) {
        val intent = Intent(ComposeBaseApplication.instance, ColumnActivity::class.java)
            .addFlags(FLAG_ACTIVITY_NEW_TASK)
        // In the isBenShiPin flavour, REORDER_TO_FRONT brings an existing ColumnActivity in the
        // task to the front instead of stacking a second one, and the extras below are delivered
        // to that instance.
        if (ComposeBaseApplication.instance!!.resources.getBoolean(R.bool.isBenShiPin)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        }
        // Null means "not given", so false is still passed on; only a missing value is left out.
        if (isSecondColumn != null) {
            intent.putExtra("isSecondColumn", isSecondColumn)
        }
        // TextUtils.isEmpty treats null and "" alike, so neither adds a key.
        if (!TextUtils.isEmpty(parentName)) {
            intent.putExtra("ParentName", parentName)
        }
        if (!TextUtils.isEmpty(parentId)) {
            intent.putExtra("ParentID", parentId)
        }
        if (!TextUtils.isEmpty(topPic)) {
            intent.putExtra("topPic", topPic)
        }
        if (!TextUtils.isEmpty(type)) {
            intent.putExtra("type", type)
        }
        if (!TextUtils.isEmpty(lbo)) {
            intent.putExtra("lbo", lbo)
        }
        if (!TextUtils.isEmpty(childName)) {
            intent.putExtra("childName", childName)
        }
        // Negative values are dropped as well as null, so from = -1 adds nothing, while 0 is
        // passed on.
        if (from != null && from >= 0) {
            intent.putExtra("from", from)
        }
        ComposeBaseApplication.instance!!.apply {
            startActivity(intent)
        }
    }

    /**
     * A null id is still put under "id", so the detail screen must handle a null value itself.
     */
    override fun openNewsPage(id: String?) {
        val intent = Intent(ComposeBaseApplication.instance, LeaderDetailActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        intent.putExtra("id", id)
        ComposeBaseApplication.instance!!.apply {
            startActivity(intent)
        }
    }

    /**
     * The String type is sent as an Int. For example, "2" is sent as 2, while "abc" or "" makes
     * toInt() throw NumberFormatException and the catch block opens the same screen with 0.
     */
    override fun openSearch(type: String) {
        try {
            ComposeBaseApplication.instance!!.apply {
                startActivity(AnkoInternals.createIntent(
                    this,
                    MineQuestionActivity::class.java,
                    arrayOf("type" to type.toInt()))
                    .addFlags(FLAG_ACTIVITY_NEW_TASK))
            }
        } catch (e: Exception) {
            // This block is the fallback for a non-numeric type. It catches any Exception,
            // including one thrown while starting the first activity.
            ComposeBaseApplication.instance!!.apply {
                startActivity(AnkoInternals.createIntent(
                    this,
                    MineQuestionActivity::class.java,
                    arrayOf("type" to 0))
                    .addFlags(FLAG_ACTIVITY_NEW_TASK))
            }
        }
    }

    /**
     * Requires login: a logged-in user reaches the submit screen with both ids, and anyone else is
     * sent to login without the ids being kept.
     */
    override fun startReporterSubmitPage(newsId: String, reporterId: String) {
        if (SharedPreferencesTools.isLogin()) {
            ComposeBaseApplication.instance!!.apply {
                startActivity(AnkoInternals.createIntent(
                    this,
                    ReporterQuestionSubmitActivity::class.java,
                    arrayOf(
                        "newsId" to newsId,
                        "reporterId" to reporterId
                    ))
                    .addFlags(FLAG_ACTIVITY_NEW_TASK))
            }
        } else {
            SPIInstance.loginService.startLogin(ComposeBaseApplication.instance)
        }
    }

    /**
     * The isSpecialBuild flag alone chooses between the V2 and the original newspaper activity;
     * neither launch gets extras.
     */
    override fun refreshNewsList() {
        if (ComposeBaseApplication.isSpecialBuild) {
            ComposeBaseApplication.instance?.apply {
                startActivity(Intent(this, NewsPaperActivitV2::class.java)
                    .addFlags(FLAG_ACTIVITY_NEW_TASK))
            }
        } else {
            ComposeBaseApplication.instance?.apply {
                startActivity(Intent(this, NewsPaperActivity::class.java)
                    .addFlags(FLAG_ACTIVITY_NEW_TASK))
            }
        }
    }

    /**
     * The opt-in is required because the chosen target may use unstable Media3 APIs.
     */
    @OptIn(UnstableApi::class)
    override fun openZhuanti(id: String?, title: String?, pic: String?, publishTime: Long?, classCn: String?, from: String?, isBigPic: Int?, bigPic: String?) {
        // The choice is made in order: a special build always gets ZhuantiActivity; otherwise the
        // isBenShiPin resource picks the composable screen when true and ZhuantiActivity when
        // false.
        val intent = if (!ComposeBaseApplication.isSpecialBuild) {
            if (ComposeBaseApplication.instance!!.resources.getBoolean(R.bool.isBenShiPin)) {
                Intent(ComposeBaseApplication.instance, ZhuantiActivityCompsable::class.java)
            } else {
                Intent(ComposeBaseApplication.instance, ZhuantiActivity::class.java)
            }
        } else {
            Intent(ComposeBaseApplication.instance, ZhuantiActivity::class.java)
        }

        // Unlike startColumnListActivity, every value is put even when it is null, so the keys are
        // always present. Note the capitalised "IsBigPic" and "BigPic" keys.
        intent.apply {
            putExtra("id", id)
            putExtra("title", title)
            putExtra("pic", pic)
            putExtra("publishTime", publishTime)
            putExtra("classCn", classCn)
            putExtra("from", from)
            putExtra("IsBigPic", isBigPic)
            putExtra("BigPic", bigPic)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        ComposeBaseApplication.instance?.apply {
            startActivity(intent)
        }
    }

    /**
     * Passes the keyword to Hot24NewsListActivity under "keyword".
     */
    override fun openVideoList(keyword: String) {
        val intent = Intent(ComposeBaseApplication.instance, Hot24NewsListActivity::class.java)
        intent.putExtra("keyword", keyword).addFlags(FLAG_ACTIVITY_NEW_TASK)
        ComposeBaseApplication.instance?.apply {
            startActivity(intent)
        }
    }

    /**
     * Fills the remaining detail parameters with neutral values: channelId, bigPic,
     * detailTrackKey, keyword and mediaId become "", zt, isAtlas and isBigPic become 0, newsType
     * is null, and both comment flags are false.
     */
    override fun openNewsByUrl(title: String?, classId: String?, newsId: String?, from: String?) {
        startNewsDetailActivity(newsId, classId, "", title, 0, 0, null, 0, "", from, false, false, "", "", "")
    }

    /**
     * Opens JinRiLaPingListActivity with no extras.
     */
    override fun clearNotifications() {
        ComposeBaseApplication.instance?.apply {
            startActivity(
                Intent(
                    ComposeBaseApplication.instance,
                    JinRiLaPingListActivity::class.java
                ).addFlags(FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    /**
     * Opens BenHot24NewsListActivity with no extras.
     */
    override fun clearCache() {
        val intent = Intent(ComposeBaseApplication.instance, BenHot24NewsListActivity::class.java)
        intent.addFlags(FLAG_ACTIVITY_NEW_TASK)
        ComposeBaseApplication.instance?.apply {
            startActivity(intent)
        }
    }

    /**
     * Opens DingyueActivity with no extras, so no scroll target is set, unlike openTag.
     */
    override fun refreshUnread() {
        val intent = Intent(ComposeBaseApplication.instance, DingyueActivity::class.java)
        intent.addFlags(FLAG_ACTIVITY_NEW_TASK)
        ComposeBaseApplication.instance?.apply {
            startActivity(intent)
        }
    }

    /**
     * Copies a fixed set of known keys from the incoming intent to a GalleryActivity intent. Any
     * other extras are dropped.
     */
    override fun handleIntent(intentData: Intent) {
        val intent = Intent(ComposeBaseApplication.instance, GalleryActivity::class.java)
            .addFlags(FLAG_ACTIVITY_NEW_TASK)

        // Each key is copied only if it is present, so a missing key stays missing instead of
        // becoming null or 0 on the new intent.
        if (intentData.hasExtra("imgs")) {
            intent.putExtra("imgs", intentData.getStringArrayExtra("imgs"))
        }
        if (intentData.hasExtra("txts")) {
            intent.putExtra("txts", intentData.getStringArrayExtra("txts"))
        }
        if (intentData.hasExtra("from")) {
            // For Int keys, the 0 default only applies if the stored value cannot be read as an
            // Int, because hasExtra already confirmed the key exists.
            intent.putExtra("from", intentData.getIntExtra("from", 0))
        }
        if (intentData.hasExtra("title")) {
            intent.putExtra("title", intentData.getStringExtra("title"))
        }
        if (intentData.hasExtra("ID")) {
            intent.putExtra("ID", intentData.getStringExtra("ID"))
        }
        if (intentData.hasExtra("tid")) {
            intent.putExtra("tid", intentData.getStringExtra("tid"))
        }
        if (intentData.hasExtra("classid")) {
            intent.putExtra("classid", intentData.getStringExtra("classid"))
        }
        if (intentData.hasExtra("other1")) {
            intent.putExtra("other1", intentData.getStringExtra("other1"))
        }
        if (intentData.hasExtra("url")) {
            intent.putExtra("url", intentData.getStringExtra("url"))
        }
        if (intentData.hasExtra("pic")) {
            intent.putExtra("pic", intentData.getStringExtra("pic"))
        }
        if (intentData.hasExtra("zt")) {
            intent.putExtra("zt", intentData.getIntExtra("zt", 0))
        }
        if (intentData.hasExtra("hits")) {
            intent.putExtra("hits", intentData.getIntExtra("hits", 0))
        }
        if (intentData.hasExtra("point")) {
            intent.putExtra("point", intentData.getIntExtra("point", 0))
        }
        if (intentData.hasExtra("IsBigPic")) {
            intent.putExtra("IsBigPic", intentData.getIntExtra("IsBigPic", 0))
        }
        if (intentData.hasExtra("BigPic")) {
            intent.putExtra("BigPic", intentData.getStringExtra("BigPic"))
        }
        if (intentData.hasExtra("serverFrom")) {
            intent.putExtra("serverFrom", intentData.getStringExtra("serverFrom"))
        }
        ComposeBaseApplication.instance!!.apply {
            startActivity(intent)
        }
    }


    override fun requestCommentCount(title: String?, type: String?) {
        ComposeBaseApplication.instance!!.apply {
            startActivity(Intent(ComposeBaseApplication.instance, LeaderFragmentActivity::class.java).apply {
                putExtra("title", title)
                putExtra("type", type)
                addFlags(FLAG_ACTIVITY_NEW_TASK)
            })
        }
    }


    /**
     * Starts no screen: it forwards the ids and token to NewsDetailApi.setShoucang, and the
     * response arrives through the caller's observer.
     */
    override fun requestArticleList(
        newsId: String?,
        userId: String?,
        token: String?,
        callbackInterface: MvvmNetworkObserver<VocBaseResponse>
    ) {
        NewsDetailApi.setShoucang(newsId, userId, token, callbackInterface)
    }

    /**
     * Forwards the same four arguments to NewsDetailApi.checkShoucang, so the result reaches
     * callbackInterface.
     */
    override fun requestNewsComments(
        newsId: String?,
        userId: String?,
        token: String?,
        callbackInterface: MvvmNetworkObserver<VocBaseResponse>
    ) {
        NewsDetailApi.checkShoucang(newsId, userId, token, callbackInterface)
    }

    /**
     * Forwards the same four arguments to NewsDetailApi.unSetShoucang, again reporting through
     * callbackInterface.
     */
    override fun requestNewsDetail(
        newsId: String?,
        userId: String?,
        token: String?,
        callbackInterface: MvvmNetworkObserver<VocBaseResponse>
    ) {
        NewsDetailApi.unSetShoucang(newsId, userId, token, callbackInterface)
    }

    /**
     * Opens the same SubColumnTabActivity as openReplyList with the same "classid" and "title"
     * keys, plus a Boolean "distributeEvenly" and a String "indicatorWidth".
     */
    override fun requestSpecialList(
        classId: String?,
        title: String?,
        distributeEvenly: Boolean,
        indicatorWidth: String?
    ) {
        val intent = Intent(ComposeBaseApplication.instance, SubColumnTabActivity::class.java)
        intent.putExtra("classid", classId)
        intent.putExtra("title", title)
        intent.putExtra("distributeEvenly", distributeEvenly)
        intent.putExtra("indicatorWidth", indicatorWidth)
        intent.addFlags(FLAG_ACTIVITY_NEW_TASK)
        ComposeBaseApplication.instance?.apply {
            startActivity(intent)
        }
    }

    /**
     * Both ids must be non-null: the `!!` operators throw NullPointerException before voteItem is
     * called.
     */
    override fun requestReply(
        newsId: String?,
        commentId: String?,
        observer: Observer<VocBaseResponse>
    ) {
        NewsDetailApi.voteItem(newsId!!, commentId!!, observer)
    }

    /**
     * Unlike requestReply, the id goes to addZan still nullable.
     */
    override fun subscribeReply(newsId: String?, observer: Observer<VocBaseResponse>) {
        NewsDetailApi.addZan(newsId, observer)
    }

    /**
     * The Anko pairs keep their types: pageIndex and play as Int extras, and isShowDatePicker as a
     * Boolean extra.
     */
    override fun startAIBroadcastActivity(pageIndex: Int, play: Int, isShowDatePicker: Boolean) {
        ComposeBaseApplication.instance!!.apply {
            startActivity(AnkoInternals.createIntent(
                this,
                AiBroadcastActivity::class.java,
                arrayOf("pageIndex" to pageIndex, "play" to play,"isShowDatePicker" to isShowDatePicker)
            ).addFlags(FLAG_ACTIVITY_NEW_TASK))
        }

    }

    /**
     * Starts no activity; it shows HuodongPopWindow with the caller's context, and the `!!` throws
     * if that context is null.
     */
    override fun openLoginPage(context: Context?) {
        HuodongPopWindow.show(context!!)
    }

    /**
     * Acts only in special builds; in any other build it returns without calling changeFocus, so
     * callbackInterface is never invoked and isFocused keeps its value.
     */
    override fun observeLoginState(
        id: String,
        isFocused: MutableState<Boolean>,
        callbackInterface: MvvmNetworkObserver<VocBaseResponse>
    ) {
        if (ComposeBaseApplication.isSpecialBuild) {
            ZhuanTiAddOrCancelFocusUtils.changeFocus(id, isFocused, callbackInterface)
        }
    }

    /**
     * The main route into the detail screen, which openNewsByUrl also uses. Nullable inputs are
     * normalised before they reach LaunchParams.
     */
    override fun startNewsDetailActivity(
            newsId: String?,
            classId: String?,
            channelId: String?,
            title: String?,
            zt: Int?,
            isAtlas: Int?,
            newsType: NewsType?,
            isBigPic: Int?,
            bigPic: String,
            from: String?,
            openCommentDialog: Boolean,
            scrollToComment: Boolean,
            detailTrackKey: String,
            keyword: String,
            mediaId: String
            ) {
        // The elvis operators turn null into "" for newsId, classId and title, and into 0 for zt,
        // isAtlas and isBigPic. For example, newsId = null and zt = null become "" and 0.
        // channelId, newsType and from are passed through still nullable.
        val intent = NewsDetailComposeActivity.createIntent(
            context = ComposeBaseApplication.instance!!,
            NewsDetailComposeActivity.LaunchParams(
                newsId = newsId ?: "",
                classId = classId ?: "",
                channelId = channelId,
                title = title ?: "",
                zt = zt ?: 0,
                isAtlas = isAtlas ?: 0,
                newsType = newsType,
                isBigPic = isBigPic ?: 0,
                bigPic = bigPic,
                from = from,
                openCommentDialog = openCommentDialog,
                scrollToComment = scrollToComment,
                keyword = keyword,
                detailTrackKey = detailTrackKey,
                mediaId = mediaId
            )
        ).addFlags(FLAG_ACTIVITY_NEW_TASK)
        // The intent already carries FLAG_ACTIVITY_NEW_TASK, which is needed to start it from the
        // application context. The `!!` throws if the instance is null.
        ComposeBaseApplication.instance!!.apply {
            startActivity(intent)
        }
    }
}
