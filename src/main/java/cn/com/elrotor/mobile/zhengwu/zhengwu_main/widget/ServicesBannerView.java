/*
 * Builds a ViewPager banner whose pages are inflated from adList on demand; each page shows an
 * ad's image and an optional title and opens the ad's link on tap. The adapter reads the adList
 * field on every call, so calling setAdList and then refresh swaps the content, while refresh
 * alone redraws the current list.
 */
package cn.com.elrotor.mobile.zhengwu.zhengwu_main.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.mobile.common.db.tables.News_ad;
import cn.com.elrotor.mobile.common.services.SPIInstance;
import cn.com.elrotor.mobile.common.utils.CommonTools;
import cn.com.elrotor.mobile.zhengwu.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务页顶部的轮播图：每页一张图和标题，点图打开它的链接。
 */
public class ServicesBannerView {
    public Context context;
    public List<News_ad> adList;
    public boolean showTitle;
    public View rootView;
    public ViewPager viewPager;
    public PagerAdapter adapter;

    public ServicesBannerView(Context context, ArrayList<News_ad> adList, boolean showTitle) {
        this.context = context;
        this.adList = adList;
        this.showTitle = showTitle;
        // The throwaway FrameLayout parent lets the root's layout parameters be resolved, while
        // attachToRoot false keeps the view unattached.
        rootView = LayoutInflater.from(context).inflate(R.layout.zhengwu_services_banner, new FrameLayout(context), false);
        viewPager = rootView.findViewById(R.id.services_banner_pager);
        adapter = new PagerAdapter() {
            @Override
            public int getCount() {
                // An empty list gives zero pages and a blank pager; a null list would throw here.
                return ServicesBannerView.this.adList.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself as the key, so an identity
                // comparison is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                final News_ad ad = ServicesBannerView.this.adList.get(position);
                View page = LayoutInflater.from(container.getContext()).inflate(R.layout.zhengwu_services_banner_item, container, false);
                CommonTools.loadImage(container.getContext(), ad.ImgUrl, (ImageView) page.findViewById(R.id.services_banner_img), R.drawable.default_pic, -1);
                TextView title = page.findViewById(R.id.services_banner_title);
                title.setText(ad.ADName);
                title.setVisibility(showTitle ? View.VISIBLE : View.GONE);
                page.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ad is final and captured per page, so each page opens its own LinkUrl,
                        // titled with its ADName.
                        SPIInstance.umengService.openUrl(v.getContext(), ad.LinkUrl, ad.ADName);
                    }
                });
                // The pager expects instantiateItem to add the page to the container itself;
                // destroyItem removes it again.
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // POSITION_NONE makes every page be destroyed and rebuilt on notifyDataSetChanged,
                // so a changed ad at the same position still shows up.
                return POSITION_NONE;
            }
        };
        viewPager.setAdapter(adapter);
    }

    public void setAdList(List<News_ad> adList) {
        // Only the field is swapped here and nothing redraws until refresh; ViewPager throws if
        // the count changes without that notify.
        this.adList = adList;
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
    }
}
