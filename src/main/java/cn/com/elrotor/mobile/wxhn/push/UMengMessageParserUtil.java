/*
 * Turns a custom push parameter JSON into navigation. parsePushJson reads each field in its own
 * try block, so a missing or malformed field keeps its default instead of stopping the parse. It
 * then records an "open_push_news" monitor event with the title, type and id. Finally it hands the
 * fields to routePushMessage, which chooses a news, gallery, web view or URL target from the
 * numeric type through SPIInstance services. Both methods return true whatever happens.
 */
package cn.com.elrotor.mobile.wxhn.push;

import android.content.Intent;
import android.text.TextUtils;

import cn.com.elrotor.composebase.ComposeBaseApplication;
import cn.com.elrotor.mobile.common.services.MonitorParams;
import cn.com.elrotor.mobile.common.services.SPIInstance;
import cn.com.elrotor.mobile.common.webview.SchemeUtil;
import cn.com.elrotor.mobile.wxhn.statistical.MonitorManagerImpl;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 该工具描述：解析友盟推送的json并跳转到对应页面
 */
public final class UMengMessageParserUtil {

    /**
     * 解析自定义参数 参数格式定义如下：
     * <pre>
     * {
    "type":"1",
    "id":"16500008655",
    "classid":"5172",
    "from":"",
    "url":"http://localhost:8888/5c8111e11.json",
    "param":{}
    }
     * </pre>
     *
     * @param result 自定义参数json
     * @return 总是返回 true
     */
    public static boolean parsePushJson(String result, String noticeTitle) {

        // A null or empty title becomes "", so the monitor event and every route receive a
        // non-null title.
        if (TextUtils.isEmpty(noticeTitle)) {
            noticeTitle = "";
        }

        JSONObject object = null;


        // If result is not valid JSON, object stays null; each getString below then throws
        // NullPointerException, which is caught, so every field keeps its default and type stays
        // -1, matching no route.
        try {
            object = new JSONObject(result);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        int type = -1;
        try {
            // type arrives as a string: "2" gives 2, while a missing or non-numeric value leaves
            // -1.
            type = Integer.parseInt(object.getString("type"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        String id = "";
        try {
            id = object.getString("id");
        } catch (Exception e) {
            e.printStackTrace();
        }

        String classid = "";
        try {
            classid = object.getString("classid");
        } catch (Exception e) {
            e.printStackTrace();
        }

        int serverfrom = 0;
        try {
            // An empty "from", as in the sample above, fails parseInt, so serverfrom stays 0.
            serverfrom = Integer.parseInt(object.getString("from"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        String url = "";
        try {
            url = object.getString("url");
        } catch (Exception e) {
            e.printStackTrace();
        }

        String param = "";
        try {
            // getString coerces a nested object to its JSON text, e.g. {} becomes "{}", which
            // route type 13 parses again.
            param = object.getString("param");
        } catch (Exception e) {
            e.printStackTrace();
        }

        MonitorManagerImpl monitorManagerImpl = MonitorManagerImpl.INSTANCE;
        MonitorParams monitorParams = MonitorParams.create();
        monitorParams.put("title", noticeTitle);
        monitorParams.put("push_type", type);
        monitorParams.put("push_news_id", id);

        // The event is sent before routing, so it is recorded even for types that open nothing.
        monitorManagerImpl.onEvent("open_push_news", monitorParams);

        return UMengMessageParserUtil.routePushMessage(id, classid, type, serverfrom, url, noticeTitle, param);
    }

    /**
     * 解析出来的推送内容，定向到不同的页面
     */
    public static boolean routePushMessage(String id, String classid, int type, int serverfrom, String url, String noticeTitle, String param) {
        // Types other than 0, 1, 2, 6, 13 and 14 fall through with no action and still return
        // true.
        switch (type) {
            case 1:
                //专题
                if (!TextUtils.isEmpty(id))
                    SPIInstance.newsService.openZhuanti(id, noticeTitle, url, 0L, "", String.valueOf(serverfrom), 0, "");
                break;
            case 2:
                //图集
                if (!TextUtils.isEmpty(id)) {
                    // The gallery target is described entirely by intent extras that
                    // newsService.handleIntent reads.
                    Intent it = new Intent();
                    it.putExtra("title", noticeTitle);
                    it.putExtra("classid", classid);
                    it.putExtra("ID", id);
                    it.putExtra("serverFrom", String.valueOf(serverfrom));
                    it.putExtra("url", url);
                    SPIInstance.newsService.handleIntent(it);
                }
                break;
            case 0:
            case 14:
                //权威发布
                if (!TextUtils.isEmpty(id)) {
                    int newsType;
                    // newsType mirrors the push type, so type 14 opens detail type 14 and type 0
                    // opens type 0.
                    if (type == 14) {
                        newsType = 14;
                    } else {
                        newsType = 0;
                    }
                    SPIInstance.newsService.startNewsDetailActivity(id, classid, "", noticeTitle, 0, newsType, null, 0, "", String.valueOf(serverfrom), false, false, "", "", "");
                }
                break;
            case 6:
                //外链
                if (!"".equals(url)) {
                    SPIInstance.webService.openWebView(ComposeBaseApplication.instance, url, noticeTitle);
                }
                break;
            case 13:
                // 带参外链，按外链跳转处理
                if (!TextUtils.isEmpty(param)) {
                    try {
                        JSONObject paramObject = new JSONObject(param);
                        String jump_url = paramObject.getString("jump_url");
                        // jump_url is first offered to SchemeUtil.handleScheme, and is opened as a
                        // plain URL only if it is non-empty and the scheme handler did not take
                        // it.
                        if (!"".equals(jump_url) && !SchemeUtil.handleScheme(jump_url)) {
                            SPIInstance.webService.openUrl(ComposeBaseApplication.instance, jump_url);
                        }
                    } catch (JSONException e) {
                        // A param that is not JSON, or has no jump_url, is logged and nothing is
                        // opened.
                        e.printStackTrace();
                    }
                }
                break;
        }

        return true;
    }
}
