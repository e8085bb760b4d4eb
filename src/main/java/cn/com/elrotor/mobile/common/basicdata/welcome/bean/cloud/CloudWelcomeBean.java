package cn.com.elrotor.mobile.common.basicdata.welcome.bean.cloud;

import cn.com.elrotor.composebase.network.beans.VocBaseResponse;
import cn.com.elrotor.mobile.common.basicdata.welcome.bean.WelcomeBean;

/**
 * The welcome ad response of the XhnCloud server.
 */
public class CloudWelcomeBean extends VocBaseResponse {
    public WelcomeBean data;
}
