/*
 * Shows a dialog listing the activities stored as a JSON string in shared preferences, and shows
 * nothing when that string is null or empty or parses to no items. show parses the string with
 * Gson into Huodong and builds a ComposeView with one tappable title per item plus a close text.
 * It then sets that view as the dialog content and shows the dialog. defaultHuodongClick opens one
 * item's url with its title through the web service.
 */
package cn.com.elrotor.mobile.xhnnews.main.widget

import android.app.Dialog
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.mobile.common.basicdata.welcome.bean.Huodong
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.services.SPIInstance
import com.google.gson.Gson

/**
 * 活动弹窗：列出 app 配置里的活动，点一个打开它的页面。没有活动时不弹。
 */
object HuodongPopWindow {

    fun show(context: Context) {
        val json = SharedPreferencesTools.getHuodong()
        if (json.isNullOrEmpty()) return
        val huodongs = Gson().fromJson(json, Huodong::class.java)?.list.orEmpty()
        if (huodongs.isEmpty()) return
        val dialog = Dialog(context)
        // Compose looks up the lifecycle, view model store and saved state owners from the view
        // tree, and a plain Dialog window does not supply them. Each one is therefore copied from
        // the context when the context implements that interface.
        val view = ComposeView(context).apply {
            (context as? LifecycleOwner)?.let { setViewTreeLifecycleOwner(it) }
            (context as? ViewModelStoreOwner)?.let { setViewTreeViewModelStoreOwner(it) }
            (context as? SavedStateRegistryOwner)?.let { setViewTreeSavedStateRegistryOwner(it) }
            setContent {
                Column(modifier = Modifier.background(Color.White, RoundedCornerShape(12.dp)).padding(16.dp)) {
                    huodongs.forEach { huodong ->
                        Text(text = huodong.title ?: "", fontSize = 16.sp, color = Color(0xFF131516),
                            modifier = Modifier.clickable {
                                // The dismiss action for this dialog runs before the click action
                                // for the tapped item. The close text below runs only the dismiss
                                // action.
                                DialogDismissAction(dialog).invoke()
                                HuodongPopClickAction(HuodongPopMapper(), huodong).invoke()
                            }.padding(vertical = 10.dp))
                    }
                    Text(text = "关闭", fontSize = 14.sp, color = Color(0xFF999999),
                        modifier = Modifier.clickable { DialogDismissAction(dialog).invoke() }.padding(top = 8.dp))
                }
            }
        }
        dialog.setContentView(view)
        dialog.show()
    }

    /** 打开活动页面 */
    @JvmStatic
    fun defaultHuodongClick(huodong: Huodong.HuodongBean) {
        // Passes the application instance as the context rather than a caller's context.
        SPIInstance.webService.openUrl(ComposeBaseApplication.instance, huodong.url, huodong.title)
    }
}
