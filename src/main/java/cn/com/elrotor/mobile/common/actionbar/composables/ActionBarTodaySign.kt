package cn.com.elrotor.mobile.common.actionbar.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.mobile.common.basicdata.usergrow.todaysign.TodaySign
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.services.SPIInstance

/** 签到：显示今天是否已签到；未登录时点击去登录，已登录时点击刷新签到状态 */
@Composable
fun ActionBarTodaySign() {
    val signed = TodaySign.getSignState().value
    Text(
        text = if (signed) "已签到" else "签到",
        fontSize = 14.sp,
        color = actionBarIconColor(true),
        modifier = Modifier
            .padding(8.dp)
            .clickable {
                if (SharedPreferencesTools.isLogin()) TodaySign.refresh()
                else SPIInstance.loginService.startLogin(ComposeBaseApplication.instance)
            }
    )
}
