/*
 * Binds leader entries from the rmt source to the same row layout as the other leader adapter. It
 * shows a name, a description, a portrait and at most two headlines, which are inflated into
 * ll_news after it is cleared. Each headline's router is derived by XhnRmtNewsListConverterUtil
 * and opened through IntentUtil. Text sizes follow FontSizeUtil.fontScale, and the constructor's
 * lifecycle-bound observer rebinds all rows whenever that value changes.
 */
package cn.com.elrotor.mobile.xhnnews.xiangzheng.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import cn.com.elrotor.composebase.ComposeBaseApplication;
import cn.com.elrotor.mobile.common.api.zimeitihao.XhnRmtNewsItem;
import cn.com.elrotor.mobile.common.services.IntentUtil;
import cn.com.elrotor.mobile.common.utils.CommonTools;
import cn.com.elrotor.mobile.common.utils.FontSizeUtil;
import cn.com.elrotor.mobile.common.views.marqueeview.Utils;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.xiangzheng.api.XhnRmtLeader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnedor.wxhn.newslist.home.utils.XhnRmtNewsListConverterUtil;

import java.util.List;

public class XhnRmtLeaderRvAdapter extends BaseQuickAdapter<XhnRmtLeader, BaseViewHolder> {

    /**
     * Each font scale change triggers notifyDataSetChanged, so convert recomputes every label
     * size. The observer stops once lifecycleOwner is destroyed.
     */
    public XhnRmtLeaderRvAdapter(int layoutResId, List<XhnRmtLeader> data, LifecycleOwner lifecycleOwner) {
        super(layoutResId, data);
        FontSizeUtil.fontScale.observe(lifecycleOwner, new Observer<Float>() {
            @Override
            public void onChanged(Float variable) {
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public void convert(BaseViewHolder holder, XhnRmtLeader item) {
        if (item == null) {
            return;
        }
        holder.setText(R.id.tv_name, item.name);
        holder.setText(R.id.tv_desc, item.desc);
        holder.addOnClickListener(R.id.leader_ll);

        CommonTools.loadImage(mContext, item.picUrl, holder.getView(R.id.iv_leader),
                R.mipmap.icon_defult_xz_leader_head, R.mipmap.icon_defult_xz_leader_head);

        if (item.newsList != null && item.newsList.size() > 0) {
            // The container is emptied first because recycled rows still hold the previous item's
            // headlines.
            LinearLayout newsView = holder.getConvertView().findViewById(R.id.ll_news);
            if (newsView.getChildCount() > 0) {
                newsView.removeAllViews();
            }
            // The limit of two is applied in the loop itself. For example, five news items render
            // items 0 and 1, and one item renders only item 0.
            for (int i = 0; i < 2 && i < item.newsList.size(); i++) {
                XhnRmtNewsItem news = item.newsList.get(i);
                View itemView = View.inflate(mContext, R.layout.item_xz_leader_news, null);
                ((TextView) itemView.findViewById(R.id.tv_title)).setText(news.title);


                TextView tv_title = itemView.findViewById(R.id.tv_title);
                tv_title.setTextSize(Utils.px2sp(ComposeBaseApplication.instance, ComposeBaseApplication.instance.getResources().getDimension(R.dimen.x15) + FontSizeUtil.fontScale.getValue().floatValue()));

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The router is built from the news item by the converter, not read from a
                        // field, and is resolved when the tap happens.
                        IntentUtil.navigate(mContext, XhnRmtNewsListConverterUtil.INSTANCE.getRouter(news));
                        CommonTools.onViewClicked(v);
                    }
                });
                // The divider is hidden under whichever headline is shown last. Index 1 is the
                // last when the list was cut to two, and size minus one is the last when there is
                // a single item.
                if (i == 1 || i == item.newsList.size() - 1) {
                    itemView.findViewById(R.id.leader_bottom_line).setVisibility(View.GONE);
                }
                newsView.addView(itemView);
            }
        } else {
            // Clearing here stops an empty leader from keeping headlines left by an earlier bind.
            LinearLayout newsView = holder.getConvertView().findViewById(R.id.ll_news);
            if (newsView.getChildCount() > 0) {
                newsView.removeAllViews();
            }
        }


        TextView tv_name = holder.getView(R.id.tv_name);
        // The base dimension in pixels plus the fontScale value is passed to Utils.px2sp. The
        // tv_desc and get_more labels use the same rule with x13 and x11.
        tv_name.setTextSize(Utils.px2sp(ComposeBaseApplication.instance, ComposeBaseApplication.instance.getResources().getDimension(R.dimen.x15) + FontSizeUtil.fontScale.getValue().floatValue()));

        TextView tv_desc = holder.getView(R.id.tv_desc);
        tv_desc.setTextSize(Utils.px2sp(ComposeBaseApplication.instance, ComposeBaseApplication.instance.getResources().getDimension(R.dimen.x13) + FontSizeUtil.fontScale.getValue().floatValue()));


        TextView get_more = holder.getView(R.id.get_more);
        get_more.setTextSize(Utils.px2sp(ComposeBaseApplication.instance, ComposeBaseApplication.instance.getResources().getDimension(R.dimen.x11) + FontSizeUtil.fontScale.getValue().floatValue()));
    }
}
