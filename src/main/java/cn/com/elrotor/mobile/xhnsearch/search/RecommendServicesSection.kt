/*
 * Renders a recommended-services block in Compose and refreshes its data from a network call.
 * showRecommendServices shows RecommendServiceContent at once when activity.serviceList already
 * has entries, and otherwise keeps it hidden. A one-shot effect requests recommendations for the
 * channel id, the default district and the JSON of list. On a successful, non-empty response it
 * caches the body in shared preferences, replaces activity.serviceList and sets a local flag so
 * the block appears.
 */
package cn.com.elrotor.mobile.xhnsearch.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.dimen.dimenDp
import cn.com.elrotor.composebase.dimen.dimenSp
import cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse.NetworkResponse
import cn.com.elrotor.composebase.theme.VocTheme
import cn.com.elrotor.composebase.utils.GsonUtils
import cn.com.elrotor.mobile.common.livedata.ChangeCityColumnLiveData
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi
import cn.com.elrotor.mobile.xhnsearch.api.XhnRmtSearchApiInterface

/**
 * list is serialized to JSON as the request input, and activity owns serviceList and the
 * preference key the response is cached under.
 */
class RecommendServicesSection(
    private val list: ArrayList<String>,
    private val activity: SearchActivityV2
) {

    @Composable
    fun showRecommendServices() {
        // 已有推荐服务数据时直接显示, 否则等接口返回数据后再显示
        var willSave by remember {
            // Seeded once from whether the activity already has services; only a later non-empty
            // response sets it, always to true, so the block never hides again once shown.
            mutableStateOf(activity.serviceList.isNotEmpty())
        }
        if (willSave) {
            VocTheme(darkTheme = false) {
                RecommendServiceContent(activity = activity)
            }
        }

        // 每次重新获取新数据后，进行保存
        LaunchedEffect(key1 = true) {
            // key1 = true never changes, so the request runs once when this enters composition
            // rather than on every recomposition, and is cancelled if it leaves.
            val response = XhnRmtApi.instance.getService(XhnRmtSearchApiInterface::class.java).getRecommendServices(
                ComposeBaseApplication.instance!!.channelId,
                ChangeCityColumnLiveData.getDefaultDistrict(),
                GsonUtils.toJson(list)
            )

            // Any non-success response leaves the list and flag unchanged, so a previously shown
            // list stays on screen.
            if (response is NetworkResponse.Success) {
                val serviceList = response.body.data
                // A null or empty data list is ignored instead of clearing what is already shown.
                if (!serviceList.isNullOrEmpty()) {
                    // The whole response body is stored as JSON, not only its data list.
                    SharedPreferencesTools.putString(activity.serviceListPrefKey, GsonUtils.toJson(response.body))
                    // Clearing before addAll makes the list hold only the latest response, with no
                    // entries carried over from an earlier one.
                    activity.serviceList.clear()
                    activity.serviceList.addAll(response.body.data!!)
                    // Changing the remembered flag triggers recomposition, which shows the content
                    // if it was hidden.
                    willSave = true
                }
            }
        }
    }
}

/**
 * 构建推荐服务
 */
@Composable
private fun RecommendServiceContent(activity: SearchActivityV2) {
    // The column stacks the title, the wrapping service chips, a 5dp gap and a 1dp divider line.
    Column {
        // 推荐服务标题
        VocText(
            text = "推荐服务",
            modifier = Modifier.padding(
                start = dimenDp(13),
                end = dimenDp(13),
                top = dimenDp(17),
                bottom = dimenDp(12),
            ),
            color = Color.Black,
            fontSize = dimenSp(15),
            fontWeight = FontWeight.Bold
        )

        // 本地服务推荐
        FlowRow(modifier = Modifier.padding(horizontal = dimenDp(13))) {
            // Chips wrap onto new lines within the 13dp horizontal padding when a row runs out of
            // width.
            RecommendServiceChips(activity)
        }

        // 推荐服务底部间距
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimenDp(5))
        )

        // A full-width 1dp line with a translucent light grey background separates this block from
        // the content below.
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .height(dimenDp(1))
            .background(Color(0x59EEEEEE))
        )
    }
}
