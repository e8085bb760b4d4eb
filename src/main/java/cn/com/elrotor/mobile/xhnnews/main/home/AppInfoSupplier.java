/*
 * Kotlin no-argument function that returns AppInfoManager's current app info on every call;
 * neither constructor keeps any state.
 */
package cn.com.elrotor.mobile.xhnnews.main.home;

import cn.com.elrotor.mobile.common.basicdata.appinfo.AppInfoManager;

import kotlin.jvm.functions.Function0;

public final class AppInfoSupplier implements Function0 {
 public AppInfoSupplier() {
}

 @Override
 public final Object invoke() {
  return AppInfoManager.INSTANCE.getAppInfo();
 }

 public AppInfoSupplier(int i) {
 }
}
