// Stand-in for MarqueeView (gongwen, com.gongwen:marqueelibrary): makes one item view per data item for a MarqueeView.
package com.gongwen.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class MarqueeFactory<T extends View, E> {
    protected Context mContext;
    protected List<T> mViews;
    protected List<E> datas;
    private MarqueeView<T, E> marqueeView;

    public MarqueeFactory(Context context) {
        this.mContext = context;
    }

    public abstract T generateMarqueeItemView(E data);

    public void setData(List<E> datas) {
        if (datas == null) {
            return;
        }
        this.datas = datas;
        mViews = new ArrayList<>();
        for (E data : datas) {
            mViews.add(generateMarqueeItemView(data));
        }
        if (marqueeView != null) {
            marqueeView.refreshViews();
        }
    }

    public List<T> getMarqueeViews() {
        return mViews != null ? mViews : new ArrayList<>();
    }

    public List<E> getData() {
        return datas;
    }

    /**
     * Attaching again silently replaces the view here, whereas the library's factory throws
     * IllegalStateException once it is already attached.
     */
    void attachedToMarqueeView(MarqueeView<T, E> marqueeView) {
        this.marqueeView = marqueeView;
    }
}
