/*
 * Holds the settings for one timeline node so the drawing can be passed around as a Compose draw
 * callback. invoke casts its argument to a DrawScope and forwards it, together with the stored
 * size, types, time, highlight flag and line width, to TimelineView.drawNode, then returns that
 * call's result.
 */
package app.timeline.drawing;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import cn.com.elrotor.composebase.utils.timeline.TimelineView;

import kotlin.jvm.functions.Function1;

public final class TimelineNodeDrawer implements Function1 {
    public final float size;
    public final TimelineView.NodeType nodeType;
    public final TimelineView.CircleType circleType;
    public final long timeMillis;
    public final boolean highlighted;
    public final float lineWidth;

    public TimelineNodeDrawer(float size, TimelineView.NodeType nodeType, TimelineView.CircleType circleType, long timeMillis, boolean highlighted, float lineWidth) {
        this.size = size;
        this.nodeType = nodeType;
        this.circleType = circleType;
        this.timeMillis = timeMillis;
        this.highlighted = highlighted;
        this.lineWidth = lineWidth;
    }
    @Override
    public final Object invoke(Object obj) {
        // An argument that is not a DrawScope throws ClassCastException here.
        return TimelineView.drawNode(this.size, this.nodeType, this.circleType, this.timeMillis, this.highlighted, this.lineWidth, (DrawScope)obj);
    }
}
