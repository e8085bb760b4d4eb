package cn.com.elrotor.mobile.common.basicdata.usergrow.cloudpayment;

import cn.com.elrotor.composebase.network.beans.VocBaseResponse;

/**
 * 云支付：code 为 1 时 data.url 是要打开的支付页；其他 code 时 message 是服务端的提示
 */
public class CloudPaymentItem extends VocBaseResponse {
    public int code;
    public Data data;

    public static class Data {
        public String url;
    }
}
