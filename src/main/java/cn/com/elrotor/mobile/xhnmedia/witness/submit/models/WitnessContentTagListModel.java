/*
 * Fetches the witness content tag list and hands the result to the observer given at construction.
 * requestContentTags picks one of two WitnessApi calls by the build flag, and both report to the
 * shared contentTagObserver. A successful response with non-null data is first cached as JSON in
 * shared preferences and then forwarded. A failure, or a response with no data, reaches the caller
 * as onFailure.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.submit.models;

import cn.com.elrotor.composebase.ComposeBaseApplication;
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver;
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable;
import cn.com.elrotor.composebase.utils.GsonUtils;
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;
import cn.com.elrotor.mobile.xhnmedia.witness.api.WitnessApi;
import cn.com.elrotor.mobile.xhnmedia.witness.beans.WitnessContentTagListBean;

public class WitnessContentTagListModel {

  /**
   * Preference key under which the JSON of the last successful tag response is kept.
   */
  public static final String CONTENT_TAGS_PREF_KEY = "witness_content_tags_pref";

  public MvvmNetworkObserver observer;

  public WitnessContentTagListModel(MvvmNetworkObserver observer) {
    this.observer = observer;
  }

  public BaseObserver contentTagObserver = new BaseObserver<>(null, new MvvmNetworkObserver<WitnessContentTagListBean>() {
    @Override
    public void onFailure(ResponseThrowable e) {
      if (observer != null) {
        observer.onFailure(e);
      }
    }

    @Override
    public void onSuccess(WitnessContentTagListBean result, boolean cache) {
      // Nothing is cached while the caller's observer is null, because this condition also
      // requires it.
      if (observer != null && result != null && result.data != null) {
        SharedPreferencesTools.putString(CONTENT_TAGS_PREF_KEY, GsonUtils.toJson(result));
        // Always forwarded with cache set to false, since this result came from the network call.
        observer.onSuccess(result, false);
      } else if (observer != null) {
        // A null result or null data becomes a failure with a fixed message and code 0, so the
        // caller never gets an empty success.
        observer.onFailure(new ResponseThrowable("\u7f03\u6220\u7cb6\u95bf\u6b12\ue1e4", new Exception(), 0));
      }
    }
  });

  public void requestContentTags() {
    // In a special build the tags come from the remote endpoint; otherwise the regular call is
    // used.
    if (ComposeBaseApplication.isSpecialBuild) {
      WitnessApi.getContentTagsRemote(contentTagObserver);
    } else {
      WitnessApi.getContentTags(contentTagObserver);
    }
  }

}
