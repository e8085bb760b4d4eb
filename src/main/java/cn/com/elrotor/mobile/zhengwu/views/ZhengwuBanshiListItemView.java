/*
 * Inflates item_zhengwu_banshi into itself and shows a row's title. setData must run before the
 * first click, because the click handler reads viewModel. It opens the url through the SPI service
 * and then posts a ServiceRecordEvent built from the same id, title, pic and url. The IView
 * lifecycle and style hooks do nothing here.
 */
package cn.com.elrotor.mobile.zhengwu.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.mobile.base.customview.IActionListener;
import cn.com.elrotor.mobile.base.customview.IView;
import cn.com.elrotor.mobile.common.services.SPIInstance;
import cn.com.elrotor.mobile.zhengwu.R;
import cn.com.elrotor.mobile.zhengwu.events.ServiceRecordEvent;

import model.services.ServiceItem;

/**
 * 办事列表的一行：点它打开这项服务，并记为最近使用。
 */
public class ZhengwuBanshiListItemView extends LinearLayout implements IView<ZhengWuBanShiListItemViewMode> {
    public boolean isShouCang;
    public TextView titleView;
    public ZhengWuBanShiListItemViewMode viewModel;

    public ZhengwuBanshiListItemView(Context context, boolean isShouCang, int extra) {
        super(context);
        this.isShouCang = isShouCang;
        // attachToRoot true makes this LinearLayout the parent of the inflated content, so
        // findViewById on the next line can reach the title.
        LayoutInflater.from(context).inflate(R.layout.item_zhengwu_banshi, this, true);
        titleView = findViewById(R.id.item_banshi_title);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The url is opened first and the event posted second; if setData was never
                // called, viewModel is null and this line throws.
                SPIInstance.umengService.openUrl(v.getContext(), viewModel.url, viewModel.title);
                RxBus.getDefault().post(new ServiceRecordEvent(new ServiceItem(viewModel.id, viewModel.title, viewModel.pic, viewModel.url)));
            }
        });
    }

    @Override
    public void setData(ZhengWuBanShiListItemViewMode data) {
        // The model is kept so the click handler uses the latest row, which matters when a
        // recycled view receives new data.
        viewModel = data;
        titleView.setText(data.title);
    }

    @Override
    public void setStyle(int theme) {
    }

    @Override
    public void setActionListener(IActionListener listener) {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }
}
