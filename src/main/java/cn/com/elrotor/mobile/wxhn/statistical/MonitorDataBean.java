/*
 * Event record whose fields are filled when it is built. Field initializers take the app version,
 * app id and device id from application-wide sources, and the constructor copies user identity
 * from the USERINFO preferences and location from SharedPreferencesTools. Only event_id and params
 * start blank, so the caller sets them before serializing under the SerializedName keys.
 */
package cn.com.elrotor.mobile.wxhn.statistical;

import android.content.SharedPreferences;

import cn.com.elrotor.composebase.ComposeBaseApplication;
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.common.utils.NotProguard;
import cn.com.elrotor.mobile.common.utils.Tools;
import cn.com.elrotor.mobile.wxhn.xhn_umeng.R;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

@NotProguard
public class MonitorDataBean {
  @SerializedName("app_version")
  @Expose
  public String app_version = ComposeBaseApplication.cachedString;

  /**
   * Field initializers run before the constructor body, so ComposeBaseApplication.instance must
   * already be set whenever a bean is created.
   */
  @SerializedName("app_id")
  @Expose
  public String app_id = ComposeBaseApplication.instance.getString(R.string.appid);
  @SerializedName("device_id")
  @Expose
  public String device_id = Tools.getDeviceId();
  @SerializedName("os")
  @Expose
  public String os = "android";
  @SerializedName("event_id")
  @Expose
  public String event_id = "";
  @SerializedName("params")
  @Expose
  public Map<String, String> params = new HashMap<>();
  @SerializedName("user_id")
  @Expose
  public String user_id;
  @SerializedName("user_name")
  @Expose
  public String user_name;
  @SerializedName("mobile")
  @Expose
  public String mobile;
  @SerializedName("country")
  @Expose
  public String country;
  @SerializedName("province")
  @Expose
  public String province;
  @SerializedName("city")
  @Expose
  public String city;
  @SerializedName("area")
  @Expose
  public String area;

  public MonitorDataBean() {
    // Mode 0 is Context.MODE_PRIVATE.
    SharedPreferences sharedPreferences =
        ComposeBaseApplication.instance.getSharedPreferences("USERINFO", 0);
    // Absent keys fall back to empty strings.
    this.user_id = sharedPreferences.getString("uid", "");
    this.user_name = sharedPreferences.getString("nickname", "");
    this.mobile = sharedPreferences.getString("mobile", "");
    // Only indexes 0, 2, 4 and 5 are read, so the returned array must hold at least six entries or
    // construction throws ArrayIndexOutOfBoundsException.
    String[] strArr = SharedPreferencesTools.getLocationArray();
    this.country = strArr[5];
    this.province = strArr[2];
    this.city = strArr[0];
    this.area = strArr[4];
  }
}
