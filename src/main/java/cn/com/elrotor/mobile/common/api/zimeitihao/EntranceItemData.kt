/*
 * Two plain holders with nullable fields, one for the ask-a-reporter entry and one for each
 * reporter it lists.
 */
package cn.com.elrotor.mobile.common.api.zimeitihao

/**
 * 问记者入口：标题、「更多」的地址与可提问的记者
 */
class EntranceItemData {
    var title: String? = null
    var jump_url: String? = null
    var list: List<ReporterAskComponentItemData>? = null
}

/**
 * 问记者入口里的一位记者：点开向 TA 提问
 */
class ReporterAskComponentItemData {
    var id: String? = null
    var name: String? = null
    var icon: String? = null
    var intro: String? = null
}
