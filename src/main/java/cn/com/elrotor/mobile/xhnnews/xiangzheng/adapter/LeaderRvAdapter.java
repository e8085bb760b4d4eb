/*
 * Binds leader entries to RecyclerView rows: each row shows a name, a description, a portrait and
 * up to two tappable news headlines, which are inflated into the ll_news container. Headlines are
 * rebuilt on every bind, after the container is cleared. Each headline opens its news router
 * through IntentUtil. Text sizes are recomputed on each bind from FontSizeUtil.fontScale, and the
 * constructor's observer rebinds all rows when that value changes.
 */
package cn.com.elrotor.mobile.xhnnews.xiangzheng.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import cn.com.elrotor.composebase.ComposeBaseApplication;
import cn.com.elrotor.mobile.common.db.tables.News_list;
import cn.com.elrotor.mobile.common.db.tables.XZ_leader;
import cn.com.elrotor.mobile.common.services.IntentUtil;
import cn.com.elrotor.mobile.common.utils.CommonTools;
import cn.com.elrotor.mobile.common.utils.FontSizeUtil;
import cn.com.elrotor.mobile.common.views.marqueeview.Utils;
import cn.com.elrotor.mobile.xhnnews.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class LeaderRvAdapter extends BaseQuickAdapter<XZ_leader, BaseViewHolder> {

    /**
     * The observer is tied to lifecycleOwner, so it stops once that owner is destroyed. Until
     * then, each font scale change calls notifyDataSetChanged, which reruns convert with the new
     * text sizes.
     */
    public LeaderRvAdapter(int layoutResId, List<XZ_leader> data, LifecycleOwner lifecycleOwner) {
        super(layoutResId, data);
        FontSizeUtil.fontScale.observe(lifecycleOwner, new Observer<Float>() {
            @Override
            public void onChanged(Float variable) {
                notifyDataSetChanged();
            }
        });
    }


    @Override
    public void convert(BaseViewHolder holder, XZ_leader item) {
        if (item == null) {
            return;
        }
        holder.setText(R.id.tv_name, item.getKeyWords());
        holder.setText(R.id.tv_desc, item.getAbsContent());
        // Taps on leader_ll go to the adapter's item child click listener, not to a handler here.
        holder.addOnClickListener(R.id.leader_ll);


        CommonTools.loadImage(mContext, item.getPicUrl(), holder.getView(R.id.iv_leader),
                R.mipmap.icon_defult_xz_leader_head, R.mipmap.icon_defult_xz_leader_head);


        if (item.newsList != null && item.newsList.size() > 0) {
            // Passing the list's own size means a list of three or more is cut to its first two
            // entries, while one or two entries are kept as they are.
            List<News_list> newsLists = limitNewsList(item.newsList, item.newsList.size());
            LinearLayout newsView = holder.getConvertView().findViewById(R.id.ll_news);
            // Rows are recycled, so headlines from the item bound before must be removed, or the
            // new ones would be appended after them.
            if (newsView.getChildCount() > 0) {
                newsView.removeAllViews();
            }
            for (int i = 0; i < newsLists.size(); i++) {
                News_list news = newsLists.get(i);
                View itemView = View.inflate(mContext, R.layout.item_xz_leader_news, null);
                ((TextView) itemView.findViewById(R.id.tv_title)).setText(news.title);


                TextView tv_title = itemView.findViewById(R.id.tv_title);
                // The pixel dimension plus the current fontScale value goes through Utils.px2sp.
                // The labels below repeat this with x15, x13 and x11.
                tv_title.setTextSize(Utils.px2sp(ComposeBaseApplication.instance, ComposeBaseApplication.instance.getResources().getDimension(R.dimen.x15) + FontSizeUtil.fontScale.getValue().floatValue()));

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtil.navigate(mContext, news.getRouter());
                        CommonTools.onViewClicked(v);
                    }
                });
                // Only the last headline hides its divider: with two headlines the line stays
                // under the first one.
                if (i == newsLists.size() - 1) {
                    itemView.findViewById(R.id.leader_bottom_line).setVisibility(View.GONE);
                }
                newsView.addView(itemView);
            }
        } else {
            // With no news the container is still cleared, so a recycled row never shows another
            // leader's headlines.
            LinearLayout newsView = holder.getConvertView().findViewById(R.id.ll_news);
            if (newsView.getChildCount() > 0) {
                newsView.removeAllViews();
            }
        }


        TextView tv_name = holder.getView(R.id.tv_name);
        tv_name.setTextSize(Utils.px2sp(ComposeBaseApplication.instance, ComposeBaseApplication.instance.getResources().getDimension(R.dimen.x15) + FontSizeUtil.fontScale.getValue().floatValue()));

        TextView tv_desc = holder.getView(R.id.tv_desc);
        tv_desc.setTextSize(Utils.px2sp(ComposeBaseApplication.instance, ComposeBaseApplication.instance.getResources().getDimension(R.dimen.x13) + FontSizeUtil.fontScale.getValue().floatValue()));


        TextView get_more = holder.getView(R.id.get_more);
        get_more.setTextSize(Utils.px2sp(ComposeBaseApplication.instance, ComposeBaseApplication.instance.getResources().getDimension(R.dimen.x11) + FontSizeUtil.fontScale.getValue().floatValue()));

    }

    /**
     * Builds a new list by comparing size rather than newsLists.size(). For example, size 5 yields
     * items 0 and 1, while size 2 copies every item.
     */
    public final List<News_list> limitNewsList(List<News_list> newsLists, int size) {
        List<News_list> limitNewsLists = new ArrayList<>();
        if (size > 2) {
            limitNewsLists.add(newsLists.get(0));
            limitNewsLists.add(newsLists.get(1));
        } else {
            for (int i = 0; i < newsLists.size(); i++) {
                limitNewsLists.add(newsLists.get(i));
            }
        }
        return limitNewsLists;
    }
}
