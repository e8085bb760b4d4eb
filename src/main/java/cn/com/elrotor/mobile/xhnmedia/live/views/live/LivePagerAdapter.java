/*
 * Pages a list of live items in a ViewPager. Each page shows the item's cover image and, when
 * tapped, opens that item's player page URL through the router service. instantiateItem inflates a
 * page view, adds it to the container and returns it as the page key. destroyItem removes that
 * view, and setData refills the shared list in place.
 */
package cn.com.elrotor.mobile.xhnmedia.live.views.live;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import cn.com.elrotor.composebase.ComposeBaseApplication;
import cn.com.elrotor.mobile.common.services.SPIInstance;
import cn.com.elrotor.mobile.common.utils.CommonTools;
import cn.com.elrotor.mobile.xhnmedia.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class LivePagerAdapter extends PagerAdapter {
    public Context context;
    public LayoutInflater inflater;
    public List<LiveListViewModel> items;

    public final void onClickItem(int position, View view) {
        SPIInstance.routerService.openUrl(ComposeBaseApplication.instance, items.get(position).getPlayerPageUrl());
    }

    public LivePagerAdapter(Context context, List<LiveListViewModel> items) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @NotNull
    @Override
    public Object instantiateItem(@NotNull ViewGroup container, int position) {
        // The view is inflated without attaching it so that the explicit addView below is the
        // single attach.
        View view = inflater.inflate(R.layout.item_live_pager_view, container, false);
        //获取视图控件并进行赋值操作
        ImageView imgCover = view.findViewById(R.id.live_cover);
        CommonTools.loadImage(context, items.get(position).getCover(), imgCover, R.drawable.default_pic, R.drawable.default_pic);
        view.setOnClickListener(v -> onClickItem(position, v));
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view.equals(o);
    }

    /**
     * Mutates the list given to the constructor rather than replacing the reference. The pager
     * redraws only after notifyDataSetChanged is called.
     */
    public void setData(List<LiveListViewModel> list) {
        items.clear();
        items.addAll(list);
    }

    @Override
    public int getItemPosition(@NotNull Object object) {
        // Returning POSITION_NONE makes the pager treat every existing page as gone on a data
        // change, so all pages are rebuilt from the new list.
        return POSITION_NONE;
    }
}
