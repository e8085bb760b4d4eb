/*
 * Keeps the local Welcome_ad table in step with the server's splash-ad list and picks which ads to
 * show next. Each return to the foreground calls getWelcomeData, which fetches the list,
 * prefetches images, matches pictures to stored rows by position, and records the sync time.
 * getUnshownAds uses that time to wipe rows from an earlier day, then cycles through ads by their
 * hasShow flag. The object also holds a wide-screen flag, checks whether a channel is the
 * recommended one, and stores a robot preference.
 */
package cn.com.elrotor.mobile.common.basicdata.welcome

import android.text.TextUtils
import android.text.format.DateUtils

import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.composables.glideCache
import cn.com.elrotor.composebase.foreground.ForegroundListener
import cn.com.elrotor.composebase.foreground.ForegroundManager
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import cn.com.elrotor.composebase.utils.GsonUtils
import cn.com.elrotor.mobile.common.basicdata.welcome.api.WelcomeApi
import cn.com.elrotor.mobile.common.basicdata.welcome.bean.WelcomeBean
import cn.com.elrotor.mobile.common.basicdata.welcome.bean.WelcomeImage
import cn.com.elrotor.mobile.common.basicdata.welcome.bean.WelcomeVideo
import cn.com.elrotor.mobile.common.basicdata.welcome.bean.cloud.CloudWelcomeBean
import cn.com.elrotor.mobile.common.db.NewsDBHelper
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list_base
import cn.com.elrotor.mobile.common.db.tables.Welcome_ad
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.utils.Tools

import com.j256.ormlite.dao.RuntimeExceptionDao

object WelcomeInstance :ForegroundListener{

    /**
     * 获取开屏广告数据并同步到本地数据库
     */
    fun getWelcomeData() {
        WelcomeApi.requestWelcome(object : MvvmNetworkObserver<VocBaseResponse> {
            override fun onSuccess(value: VocBaseResponse, fromCache: Boolean) {
                // Either status field equal to 1 counts as success; any other response leaves the
                // table untouched.
                if (value.stateCode == 1 || value.oldStateCode == 1) {
                    val mAdDAO : RuntimeExceptionDao<Welcome_ad, *> = NewsDBHelper.getInstance(ComposeBaseApplication.instance).getRuntimeDao(Welcome_ad::class.java) as RuntimeExceptionDao<Welcome_ad, *>

                    val local_ad: List<Welcome_ad>? = mAdDAO.queryForAll()
                    val data: WelcomeBean?
                    val welcome_pics: List<WelcomeImage>?
                    if (value is CloudWelcomeBean) {
                        data = value.data
                        welcome_pics = value.data.pics
                    } else {
                        data = null
                        welcome_pics = null
                    }
                    data?.let {
                        SharedPreferencesTools.setWelcomeShowTime(it.welcome_show_time)
                    }
                    var index = 0
                    if (welcome_pics != null && welcome_pics.size > 0) {
                        var i = 0
                        val s = welcome_pics.size
                        while (i < s) {
                            val picsEntity = welcome_pics[i]
                            val ad = Welcome_ad()
                            ad.ImageUrl = picsEntity.imageUrl
                            if (!TextUtils.isEmpty(ad.ImageUrl)) {
                                glideCache(picsEntity.imageUrl)
                            }
                            ad.url = picsEntity.url
                            // A non-numeric type is skipped, leaving the default value of
                            // Welcome_ad's type.
                            if (Tools.isNumeric(picsEntity.type)) {
                                ad.type = picsEntity.type.toInt()
                            }
                            val videoEntity: WelcomeVideo? = picsEntity.video
                            if (videoEntity != null) {
                                ad.videoJson = GsonUtils.toJson(videoEntity)
                                ad.videoCover = videoEntity.coverUrl
                                ad.videoUrl = videoEntity.videoUrl
                                ad.muted = videoEntity.muted
                                glideCache(videoEntity.coverUrl)
                            }
                            // direct, banner, width and height are optional and copied only when
                            // present.
                            var tmp = picsEntity.direct
                            if (tmp != null) {
                                ad.direct = tmp.toInt()
                            }
                            tmp = picsEntity.banner
                            if (tmp != null) {
                                ad.banner = tmp.toInt()
                            }
                            tmp = picsEntity.width
                            if (tmp != null) {
                                ad.width = tmp.toInt()
                            }
                            tmp = picsEntity.height
                            if (tmp != null) {
                                ad.height = tmp.toInt()
                            }
                            if (!TextUtils.isEmpty(picsEntity.tag)) {
                                ad.tag = picsEntity.tag
                            }
                            ad.adID = picsEntity.iD
                            // Rows match by position: the i-th picture is compared with the i-th
                            // stored row. When they differ, the row is overwritten under its
                            // existing ID; when they are the same, the row is left alone and keeps
                            // its hasShow flag. Extra pictures become new rows, e.g. 2 stored rows
                            // and 3 pictures give two compares and one create.
                            if (local_ad != null && local_ad.size > index) {
                                val tmpAd = local_ad[index]
                                val equals = tmpAd.isSameAd(ad)
                                if (!equals) {
                                    // Copying the stored ID makes update target the existing row
                                    // instead of one that does not exist.
                                    ad.ID = tmpAd.ID
                                    mAdDAO.update(ad)
                                }
                            } else {
                                mAdDAO.create(ad)
                            }

                            index++
                            i++
                        }
                    }
                    // Removes stored rows beyond the last picture, e.g. 4 stored rows and 2
                    // pictures delete rows 2 and 3.
                    if (local_ad != null && local_ad.size > index) {
                        var i = index
                        val s = local_ad.size
                        while (i < s) {
                            mAdDAO.delete(local_ad[i])
                            i++
                        }
                    }
                    // This timestamp drives the daily wipe in getUnshownAds.
                    SharedPreferencesTools.setWelcomeAdTime(System.currentTimeMillis())
                }
            }

            // Network errors are ignored, so the previously stored ads stay in use.
            override fun onError(e: ResponseThrowable) {}
        })
    }


    /**
     * 从后台切换到前台时，刷新开屏广告数据
     */
    override fun onForeground(){
        getWelcomeData()

    }


    /**
     * Returns ads not yet shown. Once every ad has been shown, all flags are reset so the cycle
     * starts over. An empty table yields an empty list.
     */
    fun getUnshownAds(): List<Welcome_ad> {
        val mAdDAO : RuntimeExceptionDao<Welcome_ad, *> = NewsDBHelper.getInstance(ComposeBaseApplication.instance).getRuntimeDao(Welcome_ad::class.java) as RuntimeExceptionDao<Welcome_ad, *>

        // 1.每天切换删除
        val showAdTime = SharedPreferencesTools.getWelcomeAdTime()
        // A value of 0 means no sync has been recorded, so nothing is wiped; otherwise rows from a
        // sync on an earlier day are all deleted.
        if (showAdTime > 0 && !DateUtils.isToday(showAdTime)) {
            if (mAdDAO.queryForAll()?.size ?: 0 > 0) {
                mAdDAO.delete(mAdDAO.queryForAll())
            }
        }

        //2.直接获取hasShow=0的
        var unshown: List<Welcome_ad> = mAdDAO.queryForEq("hasShow", false)
        // When every row is already marked shown, the else branch clears all flags and queries
        // again.
        if (unshown.size > 0) {
            return unshown
        } else {
            //3.都为1，就刷0，然后再查询一次
            val list: List<Welcome_ad>? = mAdDAO.queryForAll()
            if (list != null && list.size > 0) {
                for (i in 0 until list.size) {
                    val ad = list[i]
                    ad.hasShow = false
                    mAdDAO.update(ad)
                }
            }
            unshown = mAdDAO.queryForEq("hasShow", false)
            return unshown
        }
    }

    const val TAG = "WelcomeInstance"
    /**
     * Computed once when the object initialises: height divided by width in floating point, e.g.
     * 2400/1080 ≈ 2.22 gives true and 1920/1080 ≈ 1.78 gives false.
     */
    private var wideScreen = Tools.getScreenHeight(ComposeBaseApplication.instance)
            .toDouble() / Tools.getScreenWidth(ComposeBaseApplication.instance) >= 2
    const val ROBOT_PREF_KEY = "robot_pref_key_v2"

    init {
        // Registration here is what makes onForeground, and so getWelcomeData, run on later
        // foreground switches.
        ForegroundManager.addListener(this)
        SharedPreferencesTools.getCommonDataString(
            ROBOT_PREF_KEY, ""
        )
    }

    fun getWideScreen(): Boolean {
        return wideScreen
    }

    fun setWideScreen(wideScreen: Boolean) {
        this.wideScreen = wideScreen
    }

    /**
     * True only for a non-empty ID whose stored subscription has class type "tuijian" (case
     * ignored); unknown or empty IDs give false.
     */
    fun isRecommendedChannel(channelId:String?):Boolean{
        if(!TextUtils.isEmpty(channelId)){
            val dingyue: Dingyue_list_base? = NewsDBHelper.getDingyue(channelId!!)
            if (dingyue != null) {
                return ("tuijian").equals(dingyue.getClassType(),true)
            }
        }
        return false
    }


    fun saveRobotPref(key: String?, preference: Boolean) {
        // Only a true preference is stored; false leaves any saved key unchanged.
        if (preference) {
            SharedPreferencesTools.setCommonDataString(
                ROBOT_PREF_KEY,
                key
            )
        }
    }

    override fun onBackground() {

    }


    override fun isOneShot(): Boolean {
        return false
    }

}
