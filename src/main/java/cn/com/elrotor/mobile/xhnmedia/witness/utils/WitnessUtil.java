/*
 * Turns a witness list response into view models for list adapters. Both builders walk data.list
 * once and copy fields from each Witness onto a fresh model. They return an empty list, never
 * null, when the response, its data or its list is null. Each item has a single try block. A bad
 * date or upvote count ends the copying for that item, but the item is still added with whatever
 * was set before the failure.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.utils;

import android.text.TextUtils;

import cn.com.elrotor.mobile.common.beans.Witness;
import cn.com.elrotor.mobile.common.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.utils.DateUtil;
import cn.com.elrotor.mobile.xhnmedia.witness.beans.WitnessVideoListBean;
import cn.com.elrotor.mobile.xhnmedia.witness.search.searchresultfragment.WitnessSearchResultViewModel;
import cn.com.elrotor.mobile.xhnmedia.witness.views.videoview.WitnessVideoViewModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public final class WitnessUtil {


    /**
     * 将视频列表数据转换为视频条目模型
     */
    public static ArrayList<BaseViewModel> buildVideoModels(WitnessVideoListBean videoListBean) {
        ArrayList<BaseViewModel> baseViewModels = new ArrayList<>();
        if (videoListBean != null && videoListBean.data != null && videoListBean.data.list != null) {
            // Output order matches the response list, with one model per Witness.
            for (Witness witness : videoListBean.data.list) {
                WitnessVideoViewModel witnessViewModel = new WitnessVideoViewModel();
                witnessViewModel.id = witness.id;
                try {
                    // The pattern reads strings such as "2021-03-04 09:05:07". Single-letter
                    // minute and second fields also accept values without zero padding. Parsing
                    // uses the device's default time zone.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:m:s");
                    if (witness.addtime != null) {
                        // getTime() is in milliseconds, so dividing by 1000 gives the epoch
                        // seconds that DateUtil.formatTime takes. An unparseable addtime jumps to
                        // the catch here, so that item keeps only its id.
                        witnessViewModel.addTime = DateUtil.formatTime(sdf.parse(witness.addtime).getTime() / 1000);
                    }
                    witnessViewModel.avatar = witness.avator;
                    witnessViewModel.className = witness.classname;
                    witnessViewModel.picture = witness.picture;
                    witnessViewModel.title = witness.title;
                    witnessViewModel.content = witness.content;
                    witnessViewModel.contentTag = witness.content_tag;
                    witnessViewModel.location = witness.location;
                    witnessViewModel.userName = witness.username;
                    witnessViewModel.classId = witness.classid;

                    // Only "1" gives true; any other non-empty value gives false. A null or empty
                    // flag keeps the model's default.
                    if (!TextUtils.isEmpty(witness.is_jing)) {
                        witnessViewModel.isJing = "1".equals(witness.is_jing) ? true : false;
                    }
                    if (!TextUtils.isEmpty(witness.is_top)) {
                        witnessViewModel.isTop = "1".equals(witness.is_top) ? true : false;
                    }
                    if (!TextUtils.isEmpty(witness.is_vip)) {
                        witnessViewModel.isVip = "1".equals(witness.is_vip) ? true : false;
                    }
                    if (!TextUtils.isEmpty(witness.upvote)) {
                        // The server count fills both the observable count and upvoteNum.
                        // upvoteNum is the base that refreshUpvoted adds one to for an item
                        // already upvoted on this device.
                        witnessViewModel.upvoteCount.set(Integer.parseInt(witness.upvote));
                        witnessViewModel.upvoteNum = witnessViewModel.upvoteCount.get();
                    }
                    // Set last, so a bad upvote value, such as "abc", leaves dataId unset on that
                    // item.
                    witnessViewModel.dataId = videoListBean.data.dataId;
                } catch (ParseException | NumberFormatException e) {
                    e.printStackTrace();
                }
                baseViewModels.add(witnessViewModel);
            }
        }
        return baseViewModels;
    }

    /**
     * 将视频列表数据转换为搜索结果条目模型，type 为 "1" 时填充作品详情
     */
    public static ArrayList<BaseViewModel> buildSearchResults(String type, WitnessVideoListBean videoListBean) {
        ArrayList<BaseViewModel> baseViewModels = new ArrayList<>();
        if (videoListBean != null && videoListBean.data != null && videoListBean.data.list != null) {
            for (Witness witness : videoListBean.data.list) {
                // Every item gets the same constructor argument, whatever the type.
                WitnessSearchResultViewModel witnessSearchResultViewModel = new WitnessSearchResultViewModel(0);
                witnessSearchResultViewModel.id = witness.id;
                try {
                    // The comparison ignores case. Only type "1" fills date, picture, class, text,
                    // tag, location and upvote fields; other types get only the user fields below.
                    if ("1".equalsIgnoreCase(type)) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:m:s");
                        if (witness.addtime != null) {
                            witnessSearchResultViewModel.addTime = DateUtil.formatTime(sdf.parse(witness.addtime).getTime() / 1000);
                        }
                        witnessSearchResultViewModel.picture = witness.picture;
                        witnessSearchResultViewModel.className = witness.classname;
                        witnessSearchResultViewModel.title = witness.title;
                        witnessSearchResultViewModel.content = witness.content;
                        witnessSearchResultViewModel.contentTag = witness.content_tag;
                        witnessSearchResultViewModel.location = witness.location;
                        if (!TextUtils.isEmpty(witness.upvote)) {
                            witnessSearchResultViewModel.upvoteCount.set(Integer.parseInt(witness.upvote));
                            witnessSearchResultViewModel.upvoteNum = witnessSearchResultViewModel.upvoteCount.get();
                        }
                    }
                    // These user fields follow the type-"1" block in the same try, so a parse
                    // failure there also leaves userId, avatar, userName and type unset.
                    witnessSearchResultViewModel.userId = witness.userid;
                    witnessSearchResultViewModel.avatar = witness.avator;
                    witnessSearchResultViewModel.userName = witness.username;
                    witnessSearchResultViewModel.type = type;
                } catch (ParseException | NumberFormatException e) {
                    e.printStackTrace();
                }
                baseViewModels.add(witnessSearchResultViewModel);
            }
        }
        return baseViewModels;
    }
}
