/*
 * Shows a scrolling list of fixed test locations and makes the tapped one the app's current
 * location. A tap marks ComposeBaseApplication as using a test location, pushes the entry's fields
 * into the shared networkRequiredInfo, announces the change with a LocationSuccessEvent on RxBus,
 * confirms with a toast and closes the page. EnvironmentDebugTool.openTestLocation opens this
 * page. Each row shows only the entry's city name.
 */
package cn.com.elrotor.mobile.network.environment

import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.dimen.scaledDp
import cn.com.elrotor.composebase.mvvm.view.BaseComposeActivity
import cn.com.elrotor.composebase.network.base.KotlinCoroutineBaseNetworkApi
import cn.com.elrotor.composebase.rxbus.RxBus

class TestLocationActivity : BaseComposeActivity() {

    override fun getPageTitle(): String {
        return "地理位置测试点"
    }

    /**
     * Eighteen fixed entries, shown in list order. Each keeps its latitude and longitude as
     * decimal strings and carries an area code, and all three are passed unchanged to
     * updateLocation. The click handler also reads provinceId and provinceName, which TestLocation
     * supplies itself because they are not among the arguments given here. The area codes are not
     * in numeric order, so do not assume a sorted list.
     */
    private val locations = listOf(
        TestLocation(
            city = "长沙",
            region = "岳麓区",
            detailAddress = "湖南省长沙市岳麓区岳麓大道233号",
            latitude = "28.229833004082504",
            longitude = "112.94813399999997",
            area_id = "430100"
        ),
        TestLocation(
            city = "株洲",
            region = "天元区",
            detailAddress = "湖南省株洲市天元区泰山路60号",
            latitude = "27.828543989636817",
            longitude = "113.14374999999997",
            area_id = "430200"
        ),
        TestLocation(
            city = "湘潭",
            region = "岳塘区",
            detailAddress = "湖南省湘潭市岳塘区晓塘中路辅路",
            latitude = "27.83066298970205",
            longitude = "112.94329199999999",
            area_id = "430300"
        ),
        TestLocation(
            city = "衡阳",
            region = "蒸湘区",
            detailAddress = "湖南省衡阳市蒸湘区解放大道28",
            latitude = "26.899332977076025",
            longitude = "112.57126999999998",
            area_id = "430400"
        ),
        TestLocation(
            city = "邵阳",
            region = "大祥区",
            detailAddress = "湖南省邵阳市大祥区G207(西湖路)",
            latitude = "27.231435977784",
            longitude = "111.46231799999997",
            area_id = "430500"
        ),
        TestLocation(
            city = "岳阳",
            region = "岳阳楼区",
            detailAddress = "湖南省岳阳市岳阳楼区花板桥路69号",
            latitude = "29.3719850239107",
            longitude = "113.13090299999999",
            area_id = "430600"
        ),
        TestLocation(
            city = "常德",
            region = "武陵区",
            detailAddress = "湖南省常德市武陵区沅安路",
            latitude = "29.031681029351123",
            longitude = "111.69879799999997",
            area_id = "430700"
        ),
        TestLocation(
            city = "益阳",
            region = "赫山区",
            detailAddress = "湖南省益阳市赫山区海棠路468",
            latitude = "28.566944017420436",
            longitude = "112.35246399999998",
            area_id = "430900"
        ),
        TestLocation(
            city = "娄底",
            region = "娄星区",
            detailAddress = "湖南省娄底市娄星区",
            latitude = "27.699330985943206",
            longitude = "111.98597799999997",
            area_id = "431300"
        ),
        TestLocation(
            city = "郴州",
            region = "北湖区",
            detailAddress = "湖南省郴州市北湖区青山巷",
            latitude = "25.77095899627124",
            longitude = "113.00946199999998",
            area_id = "431000"
        ),
        TestLocation(
            city = "永州",
            region = "冷水滩区",
            detailAddress = "湖南省永州市冷水滩区舜皇路",
            latitude = "26.43291598207643",
            longitude = "111.60235599999999",
            area_id = "431100"
        ),
        TestLocation(
            city = "怀化",
            region = "鹤城区",
            detailAddress = "湖南省怀化市鹤城区湖天北大道",
            latitude = "27.561885982670674",
            longitude = "109.99382399999999",
            area_id = "431200"
        ),
        TestLocation(
            city = "湘西",
            region = "吉首市",
            detailAddress = "湖南省湘西土家族苗族自治州吉首市青云路",
            latitude = "28.306900007166412",
            longitude = "109.73741499999997",
            area_id = "433100"
        ),
        TestLocation(
            city = "张家界",
            region = "永定区",
            detailAddress = "湖南省张家界市永定区南庄路30",
            latitude = "29.12585202954028",
            longitude = "110.48256999999997",
            area_id = "430800"
        ),
        TestLocation(
            city = "北京",
            region = "西城区",
            detailAddress = "北京市西城区大木仓胡同43号",
            latitude = "39.917702",
            longitude = "116.373798",
            area_id = "110105"
        ),
        TestLocation(
            city = "上海",
            region = "长宁区",
            detailAddress = "上海市长宁区定西路1560",
            latitude = "31.224448",
            longitude = "121.428207",
            area_id = "310105"
        ),
        TestLocation(
            city = "广州",
            region = "荔湾区",
            detailAddress = "广东省广州市荔湾区周门路11号之2",
            latitude = "23.13584",
            longitude = "113.247509",
            area_id = "440103"
        ),
        TestLocation(
            city = "南宁",
            region = "永宁",
            detailAddress = "广西省永宁区",
            latitude = "22.7270637145",
            longitude = "108.440998113",
            area_id = "450100"
        ),
    )

    /**
     * Builds one clickable text row per entry inside one column that fills the screen and scrolls
     * vertically. The rows are not lazy, so every row is composed at once. That is fine for a list
     * this short, but a much longer list would compose every row up front.
     */
    @Composable
    override fun Content() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // index and city always point to the same entry, so the click handler's lookup through
            // index returns the same TestLocation as city.
            locations.forEachIndexed { index, city ->
                VocText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            val location = locations[index]
                            // The flag is set before the update and the event, so it is already
                            // true when subscribers react.
                            ComposeBaseApplication.useTestLocation = true
                            // The non-null assertion throws if networkRequiredInfo has not been
                            // set. The city is passed twice, filling two consecutive arguments
                            // with the same value.
                            KotlinCoroutineBaseNetworkApi.networkRequiredInfo!!.updateLocation(
                                location.provinceId,
                                location.latitude,
                                location.longitude,
                                location.provinceName,
                                location.city,
                                location.city,
                                location.region,
                                location.detailAddress,
                                location.area_id,
                            )
                            // The event is posted only after updateLocation has run, so any
                            // subscriber that reads the shared location gets the newly chosen
                            // entry.
                            RxBus.getDefault().post(LocationSuccessEvent())
                            Toast.makeText(
                                this@TestLocationActivity,
                                "当前位置切换到${location.city}",
                                Toast.LENGTH_SHORT
                            ).show()
                            // The page closes after a single choice and returns to whatever opened
                            // it.
                            finish()
                        }
                        .padding(horizontal = 13.scaledDp, vertical = 10.scaledDp),
                    text = city.city
                )
            }
        }
    }
}
