/*
 * A GridView that supports long-press dragging together with a DragAdapter, which it reads through
 * getAdapter and casts, so its adapter must be a DragAdapter. A long press in edit mode stores the
 * position in both dragPosition and the adapter's holdPosition. Each move over a different,
 * non-fixed cell asks the adapter to exchange and then follows the channel to its new index.
 * Lifting or cancelling the touch ends the drag.
 */
package cn.com.elrotor.mobile.xhnnews.dingyue;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

/**
 * “我的频道”格子：放在滚动视图里按内容撑开；编辑时长按一个频道可拖动换位（必选频道不动）
 */
public class DragGrid extends GridView {
    /** 编辑模式 */
    public boolean isModify = false;
    /** 拖动中的频道当前的位置（-1：没有拖动） */
    public int dragPosition = -1;

    public DragGrid(Context context) {
        super(context);
        init();
    }

    public DragGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Returning false leaves the long press unhandled, so no drag starts for a fixed
                // channel or outside edit mode.
                if (!isModify || getDragAdapter().isFixedItem(position)) {
                    return false;
                }
                dragPosition = position;
                getDragAdapter().holdPosition = position;
                getDragAdapter().notifyDataSetChanged();
                // 拖动时不让外面的滚动视图滚动
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            }
        });
    }

    public void setModify(boolean modify) {
        isModify = modify;
    }

    private DragAdapter<?> getDragAdapter() {
        return (DragAdapter<?>) getAdapter();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragPosition != -1) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    int position = pointToPosition((int) ev.getX(), (int) ev.getY());
                    if (position != INVALID_POSITION && position != dragPosition && !getDragAdapter().isFixedItem(position)) {
                        getDragAdapter().exchange(dragPosition, position);
                        // dragPosition now tracks the channel's new index, so the next move
                        // exchanges from where the channel now is.
                        dragPosition = position;
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    dragPosition = -1;
                    getDragAdapter().setShowDropItem();
                    return true;
                default:
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An AT_MOST height of Integer.MAX_VALUE >> 2 makes the grid measure every row, so inside
        // a scroll view it is as tall as its content. The shift keeps the size within the bits
        // that MeasureSpec holds.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
