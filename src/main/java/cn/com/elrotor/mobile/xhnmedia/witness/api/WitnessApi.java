/*
 * Static helpers that build form parameters for short-video requests and send them through
 * Retrofit services declared in WitnessApiInterface. Every method starts from the map returned by
 * ApixhncloudApi.getCommonParams(), adds its own fields and subscribes the caller's RxJava
 * Observer to the resulting Observable, so results and errors reach the caller only through that
 * observer. Most methods choose between the v5 endpoint on the XhnRmtApi client and the legacy
 * endpoint on the ApixhncloudApi client from ComposeBaseApplication.isSpecialBuild; the channel,
 * navigation and tag lookups instead come as fixed pairs, one method per client.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.api;

import android.annotation.SuppressLint;

import cn.com.elrotor.composebase.ComposeBaseApplication;
import cn.com.elrotor.composebase.network.beans.VocBaseResponse;
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi;
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi;
import cn.com.elrotor.mobile.xhnmedia.witness.beans.ChannelListBean;
import cn.com.elrotor.mobile.xhnmedia.witness.beans.WitnessContentTagListBean;
import cn.com.elrotor.mobile.xhnmedia.witness.beans.WitnessVideoListBean;

import io.reactivex.Observer;

import java.util.Map;

@SuppressLint({"CheckResult"})
public class WitnessApi {
    // classid and order are fixed to "0" here, unlike getVideoListByCategory; idx becomes the page
    // field, so idx 2 sends classid=0, page=2, order=0 on top of the common parameters.
    public static void getVideoList(int idx, String lastId, Observer<WitnessVideoListBean> observer) {
        Map<String, String> params = ApixhncloudApi.getCommonParams();
        params.put("classid", "0");
        params.put("page", String.valueOf(idx));
        params.put("order", "0");
        // True sends to v5/shortvideo/getList through the XhnRmtApi client, false to
        // shortvideo/getList through ApixhncloudApi; every method that checks this flag splits the
        // same way.
        if (ComposeBaseApplication.isSpecialBuild) {
            XhnRmtApi.getApiForRxJava(WitnessApiInterface.class).getVideoListV5(params).subscribe(observer);
        } else {
            ApixhncloudApi.createService(WitnessApiInterface.class).getVideoListLegacy(params).subscribe(observer);
        }
    }

    // classId goes through String.valueOf, so a null classId is sent as the text "null"; idx
    // becomes page as in getVideoList.
    public static void getVideoListByCategory(String classId, String order, int idx, String lastId, Observer<WitnessVideoListBean> observer) {
        Map<String, String> params = ApixhncloudApi.getCommonParams();
        params.put("classid", String.valueOf(classId));
        params.put("page", String.valueOf(idx));
        params.put("order", order);
        if (ComposeBaseApplication.isSpecialBuild) {
            XhnRmtApi.getApiForRxJava(WitnessApiInterface.class).getVideoListV5(params).subscribe(observer);
        } else {
            ApixhncloudApi.createService(WitnessApiInterface.class).getVideoListLegacy(params).subscribe(observer);
        }
    }

    // Uses the same list endpoints as getVideoList, with a word field in place of classid.
    public static void searchVideosByWord(String order, String word, int idx, Observer<WitnessVideoListBean> observer) {
        Map<String, String> params = ApixhncloudApi.getCommonParams();
        params.put("page", String.valueOf(idx));
        params.put("word", word);
        params.put("order", order);
        if (ComposeBaseApplication.isSpecialBuild) {
            XhnRmtApi.getApiForRxJava(WitnessApiInterface.class).getVideoListV5(params).subscribe(observer);
        } else {
            ApixhncloudApi.createService(WitnessApiInterface.class).getVideoListLegacy(params).subscribe(observer);
        }
    }

    // Posts to the searchUser endpoints but is typed to deliver WitnessVideoListBean, the same
    // bean as the video lists; only page and word are added.
    public static void searchUsers(String word, int idx, Observer<WitnessVideoListBean> observer) {
        Map<String, String> params = ApixhncloudApi.getCommonParams();
        params.put("page", String.valueOf(idx));
        params.put("word", word);
        if (ComposeBaseApplication.isSpecialBuild) {
            XhnRmtApi.getApiForRxJava(WitnessApiInterface.class).searchUsersV5(params).subscribe(observer);
        } else {
            ApixhncloudApi.createService(WitnessApiInterface.class).searchUsersLegacy(params).subscribe(observer);
        }
    }

    // Narrows the list endpoints by uid; neither classid nor order is sent, only uid and page.
    public static void getUserVideoList(String uid, int idx, String lastId, Observer<WitnessVideoListBean> observer) {
        Map<String, String> params = ApixhncloudApi.getCommonParams();
        params.put("uid", uid);
        params.put("page", String.valueOf(idx));
        if (ComposeBaseApplication.isSpecialBuild) {
            XhnRmtApi.getApiForRxJava(WitnessApiInterface.class).getVideoListV5(params).subscribe(observer);
        } else {
            ApixhncloudApi.createService(WitnessApiInterface.class).getVideoListLegacy(params).subscribe(observer);
        }
    }

    // Both ints are sent as decimal text, so idx 3 and status 1 send page=3 and status=1 to the
    // myList endpoints.
    public static void getMyVideoList(int idx, int status, Observer<WitnessVideoListBean> observer) {
        Map<String, String> params = ApixhncloudApi.getCommonParams();
        params.put("page", String.valueOf(idx));
        params.put("status", String.valueOf(status));
        if (ComposeBaseApplication.isSpecialBuild) {
            XhnRmtApi.getApiForRxJava(WitnessApiInterface.class).getMyVideoListV5(params).subscribe(observer);
        } else {
            ApixhncloudApi.createService(WitnessApiInterface.class).getMyVideoListLegacy(params).subscribe(observer);
        }
    }

    // Ignores isSpecialBuild and always uses the legacy client with shortvideo/getCategory;
    // getChannelListRemote is the v5 counterpart, so the caller picks between them.
    public static void getChannelList(Observer<ChannelListBean> observer) {
        Map<String, String> params = ApixhncloudApi.getCommonParams();
        ApixhncloudApi.createService(WitnessApiInterface.class).getCategoryLegacy(params).subscribe(observer);
    }

    // Always targets /v5/shortvideo/getCategory on XhnRmtApi, with only the common parameters.
    public static void getChannelListRemote(Observer<ChannelListBean> observer) {
        Map<String, String> params = ApixhncloudApi.getCommonParams();
        XhnRmtApi.getApiForRxJava(WitnessApiInterface.class).getCategoryV5(params).subscribe(observer);
    }

    // Legacy-only navigation fetch; getShortVideoNavRemote sends the same common parameters to the
    // v5 path.
    public static void getShortVideoNav(Observer<ChannelListBean> observer) {
        Map<String, String> params = ApixhncloudApi.getCommonParams();
        ApixhncloudApi.createService(WitnessApiInterface.class).getShortVideoNavLegacy(params).subscribe(observer);
    }

    public static void getShortVideoNavRemote(Observer<ChannelListBean> observer) {
        Map<String, String> params = ApixhncloudApi.getCommonParams();
        XhnRmtApi.getApiForRxJava(WitnessApiInterface.class).getShortVideoNavV5(params).subscribe(observer);
    }

    // Legacy-only content-tag fetch, paired with getContentTagsRemote for the v5 path; neither
    // reads isSpecialBuild.
    public static void getContentTags(Observer<WitnessContentTagListBean> observer) {
        Map<String, String> params = ApixhncloudApi.getCommonParams();
        ApixhncloudApi.createService(WitnessApiInterface.class).getContentTagsLegacy(params).subscribe(observer);
    }

    public static void getContentTagsRemote(Observer<WitnessContentTagListBean> observer) {
        Map<String, String> params = ApixhncloudApi.getCommonParams();
        XhnRmtApi.getApiForRxJava(WitnessApiInterface.class).getContentTagsV5(params).subscribe(observer);
    }

    // videoInfo is merged after the common parameters, so on a shared key the caller's value
    // overwrites the common one; both branches build the map the same way and differ only in
    // client and endpoint.
    public static void addShortVideo(Map<String, String> videoInfo, Observer<VocBaseResponse> observer) {
        if (ComposeBaseApplication.isSpecialBuild) {
            Map<String, String> params = ApixhncloudApi.getCommonParams();
            params.putAll(videoInfo);
            XhnRmtApi.getApiForRxJava(WitnessApiInterface.class).addShortVideoV5(params).subscribe(observer);
            return;
        }
        Map<String, String> params2 = ApixhncloudApi.getCommonParams();
        params2.putAll(videoInfo);
        ApixhncloudApi.createService(WitnessApiInterface.class).addShortVideoLegacy(params2).subscribe(observer);
    }

    // Adds only the id field; the flag picks delShortVideo on v5 or legacy just as for the list
    // calls.
    public static void deleteShortVideo(String id, Observer<VocBaseResponse> observer) {
        Map<String, String> params = ApixhncloudApi.getCommonParams();
        params.put("id", id);
        if (ComposeBaseApplication.isSpecialBuild) {
            XhnRmtApi.getApiForRxJava(WitnessApiInterface.class).deleteShortVideoV5(params).subscribe(observer);
        } else {
            ApixhncloudApi.createService(WitnessApiInterface.class).deleteShortVideoLegacy(params).subscribe(observer);
        }
    }
}
