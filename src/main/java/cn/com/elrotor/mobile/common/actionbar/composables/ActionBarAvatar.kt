/*
 * Composable avatar slot for the action bar and its click handler. The display takes one of three
 * forms. When the login service reports a login and the stored photo is non-empty, Coil loads the
 * network photo; otherwise the local avatarRes is drawn, either tinted as an Icon or untinted as
 * an Image. onAvatarClick reads the login state from SharedPreferencesTools, not from the source
 * used for display, and routes to the account center or to login.
 */
package cn.com.elrotor.mobile.common.actionbar.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.mobile.common.R
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.services.SPIInstance
import coil.compose.AsyncImage

/**
 * 用户头像：已登录显示头像（photo），点击进帐号中心；未登录显示默认头像 avatarRes，点击去登录。
 * visibleState 为 false 时不显示
 */
@Composable
fun ActionBarAvatar(
    useTheme: Boolean = true,
    visibleState: MutableState<Boolean>? = null,
    iconWhite: MutableState<Boolean>? = null,
    avatarRes: Int = R.mipmap.pc_default_head
) {
    // A null visibleState means the avatar is always shown; a false value skips the whole slot.
    if (visibleState != null && !visibleState.value) return
    val context = LocalContext.current
    val login = SPIInstance.loginService.isUserLogin().value
    // All three branches share this modifier, so the photo and the fallback get the same size,
    // circular clip and click target.
    val modifier = Modifier
        .padding(8.dp)
        .size(26.dp)
        .clip(CircleShape)
        .clickable { onAvatarClick() }
    val photo = SharedPreferencesTools.getUserInfo("photo")
    if (login && photo.isNotEmpty()) {
        AsyncImage(model = photo, contentDescription = "头像", contentScale = ContentScale.Crop, modifier = modifier)
    } else if (iconWhite != null || !useTheme) {
        // Tinted when iconWhite is given or the theme is off; for example, useTheme false with
        // iconWhite null gives the dark color, while useTheme true with iconWhite null falls to
        // the untinted Image.
        Icon(painterResource(avatarRes), "头像", modifier, tint = actionBarIconColor(useTheme, iconWhite))
    } else {
        Image(painterResource(avatarRes), "头像", modifier)
    }
}

/** 已登录进帐号中心，未登录去登录 */
fun onAvatarClick() {
    // Uses the application instance rather than a composition context, so it can run outside
    // composition; the !! throws if the instance is unset.
    val context = ComposeBaseApplication.instance!!
    if (SharedPreferencesTools.isLogin()) {
        SPIInstance.loginService.startAccountCenter(context)
    } else {
        SPIInstance.loginService.startLogin(context)
    }
}
