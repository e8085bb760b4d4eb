/*
 * Holds one content tag's id and name, both starting as empty strings.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.submit.bean;

import cn.com.elrotor.mobile.common.utils.NotProguard;

@NotProguard
public class WitnessContentTag {
  public String tagId = "";
  public String tagName = "";
}
