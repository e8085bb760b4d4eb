// Stand-in for the Baidu Search SDK (com.baidu.lbsyun:BaiduMapSDK_Search): the base of search results. The searches answer from the
// stand-ins' own place list (StandInPlaces) and set the outcome; a result made otherwise says NETWORK_ERROR.
package com.baidu.mapapi.search.core;

public class SearchResult {
    public enum ERRORNO { NO_ERROR, RESULT_NOT_FOUND, AMBIGUOUS_KEYWORD, AMBIGUOUS_ROURE_ADDR, NOT_SUPPORT_BUS, NOT_SUPPORT_BUS_2CITY, ST_EN_TOO_NEAR, KEY_ERROR, PERMISSION_UNFINISHED, NETWORK_TIME_OUT, NETWORK_ERROR, SEARCH_SERVER_INTERNAL_ERROR }

    public ERRORNO error = ERRORNO.NETWORK_ERROR;
}
