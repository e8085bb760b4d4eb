/*
 * Shows a title bar, a row of newspaper titles and a web page for the chosen paper, all driven by
 * three Compose state fields on the fragment. onViewCreated requests the channel's newspapers and
 * passes this fragment as the observer. onSuccess replaces the list and selects its first entry.
 * Tapping a title sets selected, which recolours the row, changes the title and swaps the page.
 * The back icon is drawn only when the isShowBack argument is true, and it posts
 * NewsPaperBackEvent on the default RxBus.
 */
package cn.com.elrotor.mobile.xhnnews.newspaper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.mobile.common.rxbusevent.NewsPaperBackEvent
import cn.com.elrotor.mobile.common.webview.VocWebView
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi
import cn.com.elrotor.mobile.xhnnews.R
import cn.com.elrotor.mobile.xhnnews.api.xhnrmt.NewsPaperBean
import cn.com.elrotor.mobile.xhnnews.api.xhnrmt.XhnRmtApiInterface

/**
 * 报纸详情：各报的名称（点选切换）和所选报纸的版面网页。参数 isShowBack 为 true 时标题栏有返回键，
 * 点击时发出 NewsPaperBackEvent（由宿主处理）。
 */
class NewspaperFragment : Fragment(), MvvmNetworkObserver<NewsPaperBean> {
    /**
     * Replaced as a whole on each success. Using clear and addAll keeps the same state list, so
     * the title row recomposes.
     */
    private val papers = mutableStateListOf<NewsPaperBean.NewsPaper>()
    /**
     * Null until a successful load returns at least one paper. The row highlights by identity, so
     * selected must be an object from papers; onSuccess keeps that true by picking it from the new
     * list.
     */
    private var selected by mutableStateOf<NewsPaperBean.NewsPaper?>(null)
    /**
     * Drawn over the page area. A failure sets it but leaves papers and selected as they were, so
     * an earlier page stays underneath the message.
     */
    private var errorText by mutableStateOf<String?>(null)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // With no arguments or no isShowBack key, the flag is false and no back icon is drawn.
            setContent { NewspaperPage(arguments?.getBoolean("isShowBack") == true) }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs for every new view, so a recreated view requests the list again. The result state
        // lives in fragment fields rather than in the view.
        XhnRmtApi.getService(XhnRmtApiInterface::class.java).getNewsPaper(ComposeBaseApplication.instance!!.channelId)
            .subscribe(BaseObserver(null, this))
    }

    override fun onSuccess(bean: NewsPaperBean?, isFromCache: Boolean) {
        // A null bean, null data or null list all become an empty list. For example, no papers
        // gives selected null and the text 暂无报纸.
        val list = bean?.data?.list.orEmpty()
        papers.clear()
        papers.addAll(list)
        selected = list.firstOrNull()
        errorText = if (list.isEmpty()) "暂无报纸" else null
    }

    override fun onFailure(e: ResponseThrowable) {
        // Falls back to 加载失败 when the exception carries no message.
        errorText = e.message ?: "加载失败"
    }

    @Composable
    private fun NewspaperPage(showBack: Boolean) {
        Column(Modifier.fillMaxSize()) {
            Box(Modifier.fillMaxWidth().height(44.dp)) {
                if (showBack) {
                    Image(
                        painterResource(R.mipmap.icon_back), "返回",
                        Modifier.align(Alignment.CenterStart).size(44.dp).clickable { RxBus.getDefault().post(NewsPaperBackEvent()) }.padding(12.dp)
                    )
                }
                // 数字报 is shown until a paper is selected.
                Text(selected?.title ?: "数字报", Modifier.align(Alignment.Center), fontSize = 17.sp, color = Color(0xFF222222))
            }
            Row(Modifier.fillMaxWidth()) {
                papers.forEach { paper ->
                    Text(
                        paper.title ?: "", Modifier.clickable { selected = paper }.padding(12.dp, 8.dp), fontSize = 15.sp,
                        color = if (paper === selected) Color(0xFFE23A33) else Color(0xFF666666),
                        fontWeight = if (paper === selected) FontWeight.Bold else FontWeight.Normal
                    )
                }
            }
            // weight(1f) gives the page all the height left under the 44dp bar and the title row.
            Box(Modifier.fillMaxWidth().weight(1f)) {
                // key(url) creates a new VocWebView when the url changes, instead of passing a new
                // url to the existing one. A paper with a null url shows no page.
                selected?.url?.let { url -> key(url) { VocWebView(url = url, showLoading = false) } }
                errorText?.let { Text(it, Modifier.align(Alignment.Center), color = Color(0xFF999999)) }
            }
        }
    }
}
