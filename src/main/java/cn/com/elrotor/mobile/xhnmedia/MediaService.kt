/*
 * Implements the media module's service interface. Most methods build an Intent against the
 * application context and start one of the module's activities, passing extras that the target
 * reads by key. mediaHome and getVideoFragment supply the media home screen, either as a Compose
 * screen or as a hosted MediaFragment; ComposeBaseApplication.isSpecialBuild picks which. The
 * query and state methods read or set flags in the static playback registries and in
 * ShortVideoDetailActivity, and hold no state here. ComposeBaseApplication.instance must be set
 * before any launch, because each launch dereferences it with !!.
 */
package cn.com.elrotor.mobile.xhnmedia

import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.composables.VocAndroidView
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.interoperability.FragmentView
import cn.com.elrotor.mobile.common.beans.Witness
import cn.com.elrotor.mobile.common.services.IMediaService
import cn.com.elrotor.mobile.xhnmedia.benshipin.BenCompilationVideoActivity
import cn.com.elrotor.mobile.xhnmedia.benshipin.BenShortVideoPlaybackStateRegistry
import cn.com.elrotor.mobile.xhnmedia.benshipin.BenVideoDetailActivity
import cn.com.elrotor.mobile.xhnmedia.benshipin.baoliao.BenBaoLiaoListActivity
import cn.com.elrotor.mobile.xhnmedia.live.ui.home.LiveHomeActivity
import cn.com.elrotor.mobile.xhnmedia.main.MediaFragment
import cn.com.elrotor.mobile.xhnmedia.mediacompose.home.MediaHome
import cn.com.elrotor.mobile.xhnmedia.video.ShortVideoDetailActivity
import cn.com.elrotor.mobile.xhnmedia.videoplay.ShortVideoHomePlaybackStateRegistry
import cn.com.elrotor.mobile.xhnmedia.witness.detail.WitnessDetailActivity
import cn.com.elrotor.mobile.xhnmedia.witness.personalhomepage.WitnessPersonalHomePageActivity
import cn.com.elrotor.mobile.xhnmedia.witness.submit.WitnessSubmitActivity
import com.google.auto.service.AutoService

/**
 * AutoService generates the META-INF/services entry so that ServiceLoader lookups of IMediaService
 * find this class, which needs its public no-argument constructor for that.
 */
@AutoService(IMediaService::class)
class MediaService : IMediaService {
    override fun startBenCompilationVideoActivity(benVideoParams: String?) {
        // FLAG_ACTIVITY_NEW_TASK is required because the launch goes through the application
        // context, not an Activity; without it, startActivity throws. The params string is
        // forwarded unchanged, null included.
        Intent(ComposeBaseApplication.instance, BenCompilationVideoActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .apply { putExtra("benVideoParams", benVideoParams) }
            .let { ComposeBaseApplication.instance!!.startActivity(it) }
    }

    @Composable
    override fun mediaHome(
        isSelected: MutableState<Boolean>,
        splashActivityLifecycle: State<Lifecycle.Event>
    ) {
        // The special build renders the Compose home directly with the selection state, and other
        // builds wrap a fragment.
        if (ComposeBaseApplication.isSpecialBuild) {
            MediaHome(isSelected)
        } else {
            // The factory builds a fresh MediaFragment each time the view is created, hosts it
            // through FragmentView and stretches it to the full width and height.
            VocAndroidView(
                factory = { ctx ->
                    FragmentView(ctx, MediaFragment())
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
            )
        }
    }

    override fun setVideoMode(mode: Int) {
        // Mode 0 does nothing. Any other value, negatives included, raises the comment-dialog flag
        // for 2000 ms.
        if (mode == 0) return
        ShortVideoHomePlaybackStateRegistry.setCommentDialogVisible(true)
        // The reset is posted to the main looper so it runs on the UI thread. Nothing cancels an
        // earlier post, so every non-zero call schedules its own reset.
        Handler(Looper.getMainLooper()).postDelayed({
            ShortVideoHomePlaybackStateRegistry.setCommentDialogVisible(false)
        }, 2000)
    }

    override fun getVideoFragment(): Fragment {
        // Returns a new instance on every call, so callers get no shared fragment.
        return MediaFragment()
    }

    override fun stopPlayback() {
        // Passes only the title and isFromPersonalCenter = true, so jumpTab and uid take the
        // interface's default values.
        startWitnessPersonalHomePageActivity("个人作品集", true)
    }

    override fun startWitnessPersonalHomePageActivity(
        title: String?,
        isFromPersonalCenter: Boolean?,
        jumpTab: Int?,
        uid: String?
    ) {
        Intent(ComposeBaseApplication.instance, WitnessPersonalHomePageActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .apply {
                putExtra("isFromPersonalCenter", isFromPersonalCenter)
                putExtra("title", title)
                // jumpTab and uid are added only when non-null, so the activity finds them absent
                // rather than stored as null.
                if (jumpTab != null) putExtra("jumpTab", jumpTab)
                if (uid != null) putExtra("uid", uid)
            }
            .let { ComposeBaseApplication.instance!!.startActivity(it) }
    }

    override fun isPlaying(): Boolean {
        return ShortVideoHomePlaybackStateRegistry.isPlaying()
    }

    override fun isFullScreen(): Boolean {
        return ShortVideoDetailActivity.isFullScreen()
    }

    override fun isSupportedMode(mode: Int): Boolean {
        // Compares the decimal text of mode with "3", so 3 gives true while 0, 30 or -3 give
        // false.
        return mode.toString() == mediaTypeVideo
    }

    override fun exitFullScreen() {
        Intent(ComposeBaseApplication.instance, BenBaoLiaoListActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .let { ComposeBaseApplication.instance!!.startActivity(it) }
    }

    override fun startWitnessDetailActivity(
        witnessId: String?,
        index: Int?,
        videoList: ArrayList<Witness>?,
        isFromNewsList: Boolean?
    ) {
        Intent(ComposeBaseApplication.instance, WitnessDetailActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .apply {
                putExtra("witnessId", witnessId)
                // The index is sent as a String (5 becomes "5"), so the detail activity must read
                // it as a string extra. The nullable extras are skipped when null, while witnessId
                // is always put.
                index?.let { putExtra("index", it.toString()) }
                videoList?.let { putExtra("videoList", it) }
                isFromNewsList?.let { putExtra("isFromNewsList", it) }
            }
            .let { ComposeBaseApplication.instance!!.startActivity(it) }
    }

    override fun setMuted(muted: Boolean) {
        // Writes muted straight into the registry's comment-dialog flag, with no timed reset as in
        // setVideoMode.
        ShortVideoHomePlaybackStateRegistry.setCommentDialogVisible(muted)
    }

    override fun startBenVideoDetailActivity(benVideoParams: String?) {
        // Both branches send the same "benVideoParams" extra; only the target activity depends on
        // the build flag.
        if (ComposeBaseApplication.isSpecialBuild) {
            Intent(ComposeBaseApplication.instance, ShortVideoDetailActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .apply { putExtra("benVideoParams", benVideoParams) }
                .let { ComposeBaseApplication.instance!!.startActivity(it) }
        } else {
            Intent(ComposeBaseApplication.instance, BenVideoDetailActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .apply { putExtra("benVideoParams", benVideoParams) }
                .let { ComposeBaseApplication.instance!!.startActivity(it) }
        }
    }

    override fun isLandscape(): Boolean {
        // Returns true whenever the Ben registry reports any active playback.
        return BenShortVideoPlaybackStateRegistry.isAnyPlaybackActive()
    }

    override fun releasePlayer() {
        Intent(ComposeBaseApplication.instance, WitnessSubmitActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .let { ComposeBaseApplication.instance!!.startActivity(it) }
    }

    override fun openVideoUrl(moduleId: String?) {
        Intent(ComposeBaseApplication.instance, LiveHomeActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .apply {
                // The module id is stored under "module_id", even when null.
                putExtra("module_id", moduleId)
            }
            .let { ComposeBaseApplication.instance!!.startActivity(it) }
    }

    companion object {
        const val noneValue = 0
        const val mediaTypeVideo = "3"
        const val playbackResetDelayMillis = 2000L
    }
}
