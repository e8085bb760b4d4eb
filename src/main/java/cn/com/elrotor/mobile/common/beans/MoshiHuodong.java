package cn.com.elrotor.mobile.common.beans;

/**
 * The campaign ("huodong") block of the app config. It is stored as JSON for the campaign pop-up
 * and float view; no code in the tree reads its fields, so none are declared.
 */
public class MoshiHuodong {
}
