/*
 * Service implementation found through @AutoService. openMyFocus hands the call straight to
 * SPIInstance.newsService.loadDraft().
 */
package cn.com.elrotor.loginutil;

import cn.com.elrotor.mobile.common.services.IFocusService;
import cn.com.elrotor.mobile.common.services.SPIInstance;

import com.google.auto.service.AutoService;

/**
 * 个人中心的“我的关注”：打开新闻模块的“我关注的专题”
 */
@AutoService(IFocusService.class)
public class FocusServiceImpl implements IFocusService {
    @Override
    public void openMyFocus() {
        SPIInstance.newsService.loadDraft();
    }
}
