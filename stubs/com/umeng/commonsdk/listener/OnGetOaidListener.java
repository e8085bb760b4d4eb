// Stand-in for the Umeng common SDK (com.umeng.umsdk:common): the device's OAID callback.
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
