/*
 * Reply of both uploadAvatar calls; it has no fields beyond VocBaseResponse.
 */
package cn.com.elrotor.loginutil.bean;

import cn.com.elrotor.composebase.network.beans.VocBaseResponse;

public class UpdateAvatarBean extends VocBaseResponse {
}
