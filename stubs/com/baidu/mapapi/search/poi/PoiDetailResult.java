// Stand-in for the Baidu Search SDK (com.baidu.lbsyun:BaiduMapSDK_Search): a place detail result.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
