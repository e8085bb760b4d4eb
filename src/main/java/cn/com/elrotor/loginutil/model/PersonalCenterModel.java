/*
 * Loads the personal center section configuration and gives the listener the section list. load
 * sends the channel id as appid and picks one of two API clients by
 * ComposeBaseApplication.isSpecialBuild. It subscribes a BaseObserver built with this model. The
 * reply then comes back to onSuccess or onFailure, which forward it through the base class's
 * notifyResultToListener or loadFail.
 */
package cn.com.elrotor.loginutil.model;

import java.util.HashMap;
import java.util.List;

import cn.com.elrotor.composebase.ComposeBaseApplication;
import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener;
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable;
import cn.com.elrotor.loginutil.api.PersonalCenterApiInterface;
import cn.com.elrotor.loginutil.bean.SectionBean;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi;
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * 个人中心的分区配置（功能区、服务区），交给 listener 的是分区配置列表
 */
public class PersonalCenterModel extends MvvmBaseModel<SectionBean.Response, List<SectionBean>> {

    public PersonalCenterModel(IBaseModelListener<List<SectionBean>> listener) {
        super(false, null, null, listener, false, null, null);
    }

    public void load() {
        HashMap<String, String> map = new HashMap<>();
        map.put("appid", ComposeBaseApplication.instance.getChannelId());
        if (ComposeBaseApplication.isSpecialBuild) {
            // Only one request goes out, because this branch returns before the default client is
            // used.
            XhnRmtApi.getApiForRxJava(PersonalCenterApiInterface.class).getPersonalSections(map).subscribe(new BaseObserver<>(this, this));
            return;
        }
        ApixhncloudApi.createService(PersonalCenterApiInterface.class).getPersonalSections(map).subscribe(new BaseObserver<>(this, this));
    }

    @Override
    public Object load(Continuation<? super Unit> continuation) {
        // Returns Unit at once without suspending, so the calling coroutine resumes before the
        // reply; the list reaches the listener later.
        load();
        return Unit.INSTANCE;
    }

    @Override
    public void onSuccess(SectionBean.Response response, boolean isFromCache) {
        // The listener gets response.data, the list, while the whole response is passed alongside
        // it.
        notifyResultToListener(response, response.data, isFromCache);
    }

    @Override
    public void onFailure(ResponseThrowable e) {
        // Only the exception's message is passed on.
        loadFail(e.getMessage());
    }
}
