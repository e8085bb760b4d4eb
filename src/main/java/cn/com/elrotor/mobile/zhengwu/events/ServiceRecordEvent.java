/*
 * Carries one ServiceItem over RxBus; ZhengwuBanshiListItemView posts it when a row is clicked.
 */
package cn.com.elrotor.mobile.zhengwu.events;

import model.services.ServiceItem;

/**
 * 用了一项服务：服务页把它放到"最近使用"的最前面。
 */
public class ServiceRecordEvent {
    public ServiceItem serviceItem;

    public ServiceRecordEvent(ServiceItem serviceItem) {
        this.serviceItem = serviceItem;
    }
}
