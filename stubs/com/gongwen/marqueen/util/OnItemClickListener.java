// Stand-in for MarqueeView (gongwen, com.gongwen:marqueelibrary): a tap on a marquee item.
package com.gongwen.marqueen.util;

public interface OnItemClickListener<V, E> {
    void onItemClickListener(V mView, E mData, int mPosition);
}
