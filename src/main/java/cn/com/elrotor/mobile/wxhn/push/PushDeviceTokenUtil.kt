/*
 * Sends device push-registration data to a server whenever the app moves to the foreground or
 * background, a login or push-state event arrives on RxBus, or connectivity comes back. The object
 * keeps wifi name, operator name, network type and a root flag as shared fields: the root flag is
 * fixed in init, and onBackground refreshes the others. Each submission serializes a PushDataBean,
 * SM2-encrypts it with a key from Jni, hex-encodes the result and posts it from a GlobalScope
 * coroutine. A successful response sets a stored flag, and once that flag is set the connectivity
 * receiver is no longer registered on later launches.
 */
package cn.com.elrotor.mobile.wxhn.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager
import android.util.Log
import androidx.core.content.ContextCompat
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.foreground.ForegroundListener
import cn.com.elrotor.composebase.foreground.ForegroundManager
import cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse.NetworkResponse
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.rxbus.Subscribe
import cn.com.elrotor.composebase.utils.GsonUtils
import cn.com.elrotor.composebase.utils.RootUtil
import cn.com.elrotor.jni.Jni
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.rxbusevent.LoginEvent
import cn.com.elrotor.mobile.common.rxbusevent.UPushStateEvent
import cn.com.elrotor.mobile.network.xhn.PushCoroutineApi
import cn.com.elrotor.mobile.wxhn.push.api.NetworkUtil
import cn.com.elrotor.mobile.wxhn.push.api.PushApiInterface
import cn.com.elrotor.mobile.wxhn.push.api.PushDataBean
import cn.hutool.crypto.asymmetric.KeyType
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.bouncycastle.crypto.engines.SM2Engine
import org.bouncycastle.util.encoders.Hex

object PushDeviceTokenUtil : ForegroundListener {
    const val logTag = "PushDeviceTokenUtil"
    const val SUBMIT_SUCCESS_KEY = "device_token_submit_success"
    //初始化
    var wifiName = NetworkUtil.getWifiName()
    /**
     * Any exception here leaves an empty string, including a missing application instance that
     * trips the !!. A system service that is not a TelephonyManager also gives an empty string.
     */
    var operatorName = try {
        val systemService =
            ComposeBaseApplication.instance!!.getSystemService(Context.TELEPHONY_SERVICE)
        val telephonyManager = systemService as? TelephonyManager
        telephonyManager?.networkOperatorName ?: ""
    } catch (e: Exception) {
        ""
    }

    var networkType = NetworkUtil.getNetworkType()

    /**
     * Set once in init and passed to every PushDataBean, so a change in root state is not picked
     * up until the process restarts.
     */
    var rootState: Int

    /**
     * Runs once, on first access of the object; until then no foreground, RxBus or connectivity
     * callbacks are registered.
     */
    init {
        ForegroundManager.registerListener(this)
        RxBus.getDefault().register(this)
        // The stored flag is read only here, so a success later in the same process leaves the
        // receiver registered, and it keeps submitting on each connectivity change.
        if (!SharedPreferencesTools.getBoolean(
                SUBMIT_SUCCESS_KEY,
                false
            )
        ) {
            val intentFilter = IntentFilter()
            intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
            ComposeBaseApplication.instance?.let {
                ContextCompat.registerReceiver(
                    it,
                    NetworkReceiver(),
                    intentFilter,
                    ContextCompat.RECEIVER_NOT_EXPORTED
                )
            }
        }
        //0:非Root状态，1:Root状态
        rootState = if (RootUtil.isRooted()) 1 else 0  //Root状态
    }

    /*网络状态变化事件*/
    class NetworkReceiver : BroadcastReceiver() {
        /**
         * Connectivity broadcasts arrive both when a network is lost and when one is regained.
         * Submitting only when an active, available network exists skips the cases where the
         * request could not go out.
         */
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "android.net.conn.CONNECTIVITY_CHANGE" -> {
                    val manager = context.getSystemService(
                        Context.CONNECTIVITY_SERVICE
                    ) as ConnectivityManager
                    val networkInfo: NetworkInfo = manager.activeNetworkInfo ?: return
                    if (!networkInfo.isAvailable) {
                        return
                    } else {
                        submitDeviceToken("4")//网络可用
                    }
                }
            }
        }

    }

    //前台
    override fun onForeground() {
        submitDeviceToken("1")
    }

    /**
     * Always false, so no foreground or background callback is skipped.
     */
    override fun shouldSkip(): Boolean {
        return false
    }

    override fun onBackground() {
        wifiName = NetworkUtil.getWifiName()
        operatorName = try {
            val systemService =
                ComposeBaseApplication.instance!!.getSystemService(Context.TELEPHONY_SERVICE)
            val telephonyManager = systemService as? TelephonyManager
            telephonyManager?.networkOperatorName ?: ""
        } catch (e: Exception) {
            ""
        }
        networkType = NetworkUtil.getNetworkType()
        submitDeviceToken("0")//后台
    }

    @Subscribe
    fun onLoginEvent(empty: LoginEvent?) {
        submitDeviceToken("2")
    }

    @Subscribe
    fun onPushStateEvent(event: UPushStateEvent?) {
        submitDeviceToken("3")
    }

    /**
     * Builds a new list and leaves dataList untouched, dropping every entry whose request_time
     * equals timeSlot. For example, times [a, b, a] with timeSlot a give [b], and an empty list
     * gives an empty list.
     */
    fun excludeTimeSlot(
        timeSlot: String,
        dataList: ArrayList<PushDataBean>
    ): ArrayList<PushDataBean> {
        return ArrayList(dataList.filter { it.request_time != timeSlot })
    }

    /**
     * Serialization and encryption run on the calling thread inside the try; only the network call
     * moves into a coroutine.
     */
    fun submitDeviceToken(callType: String) {
        try {
            val pushDataBean = PushDataBean(rootState)
            pushDataBean.call_type = callType

            val requestData = GsonUtils.toJson(pushDataBean)

            val jni = Jni()
            //加密
            val pKeyFromJNI = jni.pKeyFromJNI()
            // Only a public key is supplied, with null as the private key, so this instance can
            // encrypt but not decrypt.
            val sM2 = cn.hutool.crypto.SmUtil.sm2(null, pKeyFromJNI)
            // The server must decrypt using the same C1C3C2 ciphertext layout, or decryption
            // fails.
            sM2.setMode(SM2Engine.Mode.C1C3C2)
            val encryptHex = sM2.encrypt(
                requestData,
                KeyType.PublicKey
            )

            // launch returns at once, so exceptions thrown inside this block are not caught by the
            // surrounding try, and the coroutine is not tied to any lifecycle.
            GlobalScope.launch {
                val mediaType = "text/plain".toMediaTypeOrNull()
                val requestBody = String(Hex.encode(encryptHex), Charsets.UTF_8).toRequestBody(mediaType)
                val pushApiInterface =
                    PushCoroutineApi.getService(
                        PushApiInterface::class.java
                    )
                val result = pushApiInterface.updateDeviceToken("v4", requestBody)
                // The error branches only log and nothing retries, so the data is sent again only
                // on the next trigger.
                when (result) {
                    is NetworkResponse.ApiError ->
                        Log.e(
                            logTag,
                            "Response:" + GsonUtils.toJson(result.body)
                        )
                    is NetworkResponse.NetworkError ->
                        Log.e(
                            logTag,
                            "Response:" + GsonUtils.toJson(result.error)
                        )
                    is NetworkResponse.Success -> {
                        val successData = result.body

                        val responseData: String = GsonUtils.toJson(successData)

                        SharedPreferencesTools.setBoolean(
                            SUBMIT_SUCCESS_KEY,
                            true
                        )
                    }
                    is NetworkResponse.UnknownError ->
                        Log.e(
                            logTag,
                            "Response:" + GsonUtils.toJson(result.error)
                        )
                }

            }

        } catch (e: Throwable) {
            // cause may be null, in which case mc is the text "null".
            val cause = e.cause
            val m = e.message
            val mc = cause.toString()
            Log.e(logTag, "submitDeviceToken($callType): $m, cause: $mc", e)
        }
    }
}
