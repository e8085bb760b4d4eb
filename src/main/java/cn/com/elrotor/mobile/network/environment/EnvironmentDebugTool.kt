/*
 * Holds the app's debug-environment switches and the tap gesture that opens the environment page.
 * Settings live in two preference stores: the default shared preferences hold the environment type
 * and the demo switch, and the private "network" file holds the server URL override, the
 * test-update flag, the skin index and the unlock flag. Each setter reads the current value,
 * writes with a synchronous commit only when it differs, and returns whether it wrote. Every read
 * or write needs ComposeBaseApplication.instance to be set first, because both store getters
 * assert it is non-null.
 */
package cn.com.elrotor.mobile.network.environment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.preference.PreferenceManager
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.network.base.KotlinCoroutineBaseNetworkApi
import cn.com.elrotor.mobile.base.widget.MyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.PopupInfo

object EnvironmentDebugTool {
    const val NETWORK_PREFS_NAME = "network"
    const val ENVIRONMENT_DEBUG_UNLOCKED_KEY = "environment_debug_unlocked"
    const val NETWORK_ENVIRONMENT_TYPE_KEY = "network_environment_type"
    const val CHANGE_DINGYUE_DEMO_KEY = "change_dingyue_demo"
    const val TBS_DEBUG_KEY = "tbs_debug"
    const val VOCJS_DEBUG_KEY = "vocjs_debug"
    const val SCHEME_DEBUG_KEY = "scheme_debug"
    const val CHANGE_LOCATION_KEY = "change_location"
    const val GRAY_SKIN_KEY = "gray_skin"
    const val RED_SKIN_KEY = "red_skin"
    const val CLEAR_SKIN_KEY = "clear_skin"
    const val DEFAULT_SKIN_KEY = "default_skin"
    const val SKIN_PREF_KEY_NAME = "skin_pref_key"

    /**
     * Stored environment and demo values are compared only against "2"; "1", a missing key or any
     * other string counts as the default.
     */
    const val DEFAULT_ENVIRONMENT_TYPE = "1"
    const val ENVIRONMENT_TYPE_ALT_VALUE = "2"

    /**
     * EntryTapHandler shows a tap-count toast from the eleventh tap on and acts on the fifteenth.
     */
    const val TOAST_TAP_THRESHOLD = 10
    const val TAP_THRESHOLD = 15

    const val TBS_DEBUG_URL = "http://debugtbs.qq.com"
    const val VOCJS_DEBUG_URL = "https://web.example/static/debugjs/index.html"
    const val SCHEME_DEBUG_URL = "https://web.example/scheme/index.html"

    const val TEST_APP_UPDATE_KEY = "test_app_update_key"
    const val SERVER_URL_KEY = "server_url"
    const val UNLOCK_PASSWORD = "<debug_password>"

    @JvmStatic
    fun isDebuggable(context: Context): Boolean {
        // Reads the debuggable flag from the application info; any exception gives false, so
        // isDebugEnabled then rests on the persisted unlock flag alone.
        return try {
            val info = context.applicationInfo
            (info.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        } catch (e: Exception) {
            false
        }
    }

    @JvmStatic
    fun isDingyueDemoEnabled(): Boolean = getDingyueDemo() == ENVIRONMENT_TYPE_ALT_VALUE

    @JvmStatic
    fun getDingyueDemo(): String {
        // getString is nullable in its signature, so the elvis restores "1" and callers never see
        // null.
        return getDefaultPreferences().getString(CHANGE_DINGYUE_DEMO_KEY, DEFAULT_ENVIRONMENT_TYPE)
            ?: DEFAULT_ENVIRONMENT_TYPE
    }

    @JvmStatic
    fun isDebugEnabled(context: Context): Boolean = isDebuggable(context) || isDebugUnlocked()

    @JvmStatic
    fun isDefaultEnvironment(): Boolean = getEnvironmentType() != ENVIRONMENT_TYPE_ALT_VALUE

    @JvmStatic
    fun getEnvironmentType(): String {
        return getDefaultPreferences().getString(NETWORK_ENVIRONMENT_TYPE_KEY, DEFAULT_ENVIRONMENT_TYPE)
            ?: DEFAULT_ENVIRONMENT_TYPE
    }

    @JvmStatic
    fun getSkinIndex(): Int {
        return getNetworkPreferences().getInt(SKIN_PREF_KEY_NAME, 0)
    }

    /**
     * The server address the API hosts use. A stored server URL (in the "network" file) takes the
     * place of the built-in addresses; without one the environment type picks defaultUrl or devUrl.
     */
    @JvmStatic
    fun getServerUrl(defaultUrl: String, devUrl: String): String {
        // A null read becomes an empty string, so a missing key and a stored empty string both
        // fall through to the built-in addresses; calling setServerUrl("") therefore removes the
        // override.
        val stored = getNetworkPreferences().getString(SERVER_URL_KEY, "") ?: ""
        if (stored.isNotEmpty()) {
            return stored
        }
        // Example: no stored URL and type "2" returns devUrl, while type "1" or "3" returns
        // defaultUrl.
        return if (isDefaultEnvironment()) defaultUrl else devUrl
    }

    @JvmStatic
    fun setServerUrl(url: String): Boolean {
        // The same empty-string fallback means setServerUrl("") on a fresh install reports no
        // change and writes nothing.
        val changed = (getNetworkPreferences().getString(SERVER_URL_KEY, "") ?: "") != url
        if (changed) {
            getNetworkPreferences()
                .edit()
                .putString(SERVER_URL_KEY, url)
                .commit()
        }
        return changed
    }

    @JvmStatic
    fun isTestAppUpdate(): Boolean {
        return getNetworkPreferences().getBoolean(TEST_APP_UPDATE_KEY, false)
    }

    @JvmStatic
    fun setTestAppUpdate(enabled: Boolean): Boolean {
        val changed = isTestAppUpdate() != enabled
        if (changed) {
            getNetworkPreferences()
                .edit()
                .putBoolean(TEST_APP_UPDATE_KEY, enabled)
                .commit()
        }
        return changed
    }

    @JvmStatic
    fun startEnvironmentActivity(context: Context) {
        val intent = Intent(context, EnvironmentActivity::class.java).apply {
            // Android rejects starting an activity from a non-Activity context, such as the
            // application, unless NEW_TASK is set.
            if (context !is android.app.Activity) {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
        context.startActivity(intent)
    }

    @JvmStatic
    fun openSchemeDebug(activity: android.app.Activity) {
        // If networkRequiredInfo is null, the safe call skips the page with no message; the TBS
        // and VocJS openers behave the same way.
        KotlinCoroutineBaseNetworkApi.networkRequiredInfo
            ?.openWebPage(activity, SCHEME_DEBUG_URL, "Scheme DEBUG")
    }

    @JvmStatic
    fun openTbsDebug(activity: android.app.Activity) {
        KotlinCoroutineBaseNetworkApi.networkRequiredInfo
            ?.openWebPage(activity, TBS_DEBUG_URL, "TBS DEBUG")
    }

    @JvmStatic
    fun openTestLocation(activity: android.app.Activity) {
        activity.startActivity(Intent(activity, TestLocationActivity::class.java))
    }

    @JvmStatic
    fun openVocJsDebug(activity: android.app.Activity) {
        KotlinCoroutineBaseNetworkApi.networkRequiredInfo
            ?.openWebPage(activity, VOCJS_DEBUG_URL, "VocJS DEBUG")
    }

    @JvmStatic
    fun setDingyueDemo(value: String): Boolean {
        val changed = getDingyueDemo() != value
        if (changed) {
            getDefaultPreferences()
                .edit()
                .putString(CHANGE_DINGYUE_DEMO_KEY, value)
                .commit()
        }
        return changed
    }

    @JvmStatic
    fun setEnvironmentType(value: String): Boolean {
        val changed = getEnvironmentType() != value
        if (changed) {
            getDefaultPreferences()
                .edit()
                .putString(NETWORK_ENVIRONMENT_TYPE_KEY, value)
                .commit()
        }
        return changed
    }

    @JvmStatic
    fun setSkinIndex(value: Int): Boolean {
        val changed = getSkinIndex() != value
        if (changed) {
            getNetworkPreferences()
                .edit()
                .putInt(SKIN_PREF_KEY_NAME, value)
                .commit()
        }
        return changed
    }

    internal fun getDefaultPreferences(): SharedPreferences {
        // The non-null assertion throws if the application instance has not been assigned yet.
        val context: Context = ComposeBaseApplication.instance!!
        return PreferenceManager.getDefaultSharedPreferences(context)
    }

    internal fun getNetworkPreferences(): SharedPreferences {
        return ComposeBaseApplication.instance!!.getSharedPreferences(
            NETWORK_PREFS_NAME,
            Context.MODE_PRIVATE,
        )
    }

    @JvmStatic
    fun isDebugUnlocked(): Boolean {
        return getNetworkPreferences().getBoolean(ENVIRONMENT_DEBUG_UNLOCKED_KEY, false)
    }

    /**
     * Only verifyPassword calls this, and nothing in this object writes the flag back to false, so
     * isDebugEnabled stays true from then on.
     */
    private fun markDebugUnlocked() {
        getNetworkPreferences()
            .edit()
            .putBoolean(ENVIRONMENT_DEBUG_UNLOCKED_KEY, true)
            .commit()
    }

    // Opens the environment page after repeated taps, asking for a password while still locked.
    class EntryTapHandler(private val activity: Activity) {
        /**
         * The count belongs to this handler instance only, so a new handler or a restarted process
         * starts again from zero.
         */
        private var tapCount: Int = 0

        fun onTap() {
            tapCount++
            if (tapCount > TOAST_TAP_THRESHOLD) {
                MyToast.show(activity, "点击次数:$tapCount")
            }
            if (tapCount < TAP_THRESHOLD) {
                return
            }

            // The count resets before branching, so a wrong or cancelled password needs another
            // fifteen taps.
            tapCount = 0
            // A debuggable build or an earlier successful unlock skips the password dialog.
            if (isDebugEnabled(activity)) {
                startEnvironmentActivity(activity)
                return
            }

            showPasswordDialog()
        }

        private fun showPasswordDialog() {
            val builder = XPopup.Builder(activity)
            // Popup options set directly on the builder's PopupInfo
            val popupInfo: PopupInfo = builder.popupInfo
            // The popup is released on dismiss and ignores back presses and outside touches, so
            // only its own buttons close it; the keyboard opens on its own and the popup moves up
            // above it.
            popupInfo.isDestroyOnDismiss = true
            popupInfo.isDismissOnBackPressed = false
            popupInfo.isDismissOnTouchOutside = false
            popupInfo.autoOpenSoftInput = true
            builder.moveUpToKeyboard(true)
            builder
                .asInputConfirm(
                    "请输入密码",
                    null,
                    null,
                    "密码",
                    { input: String? -> verifyPassword(input) },
                    null,
                    0,
                )
                .show()
        }

        private fun verifyPassword(input: String?) {
            // A null input or any mismatch does nothing: no message is shown and the lock stays.
            if (UNLOCK_PASSWORD == input) {
                // The flag is persisted before navigating, so the environment page and later taps
                // already see the unlocked state.
                markDebugUnlocked()
                startEnvironmentActivity(activity)
            }
        }
    }
}
