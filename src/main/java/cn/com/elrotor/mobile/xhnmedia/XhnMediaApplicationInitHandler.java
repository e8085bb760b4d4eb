/*
 * IApplicationInitHandler implementation, registered for ServiceLoader discovery through the
 * AutoService annotation. All three lifecycle hooks have empty bodies, so loading it changes no
 * application state at any stage.
 */
package cn.com.elrotor.mobile.xhnmedia;

import cn.com.elrotor.composebase.ComposeBaseApplication;
import cn.com.elrotor.composebase.IApplicationInitHandler;

import com.google.auto.service.AutoService;

@AutoService(IApplicationInitHandler.class)
public class XhnMediaApplicationInitHandler implements IApplicationInitHandler {
  @Override
  public void onPreInit(ComposeBaseApplication application) {
  }

  @Override
  public void onAppInit(ComposeBaseApplication application, boolean isPolicyConsented) {
  }

  @Override
  public void onPostInit(ComposeBaseApplication application) {
  }
}
