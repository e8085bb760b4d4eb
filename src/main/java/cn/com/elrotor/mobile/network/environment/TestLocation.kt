package cn.com.elrotor.mobile.network.environment

/**
 * 测试定位点；省份未逐条给出时默认为湖南
 */
data class TestLocation(
    val city: String,
    val region: String,
    val detailAddress: String,
    val latitude: String,
    val longitude: String,
    val area_id: String,
    val provinceId: String = "430000",
    val provinceName: String = "湖南",
)
