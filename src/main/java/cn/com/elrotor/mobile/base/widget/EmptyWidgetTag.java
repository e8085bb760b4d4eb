/*
 * An empty final class with no members, so it carries no state or behavior.
 */
package cn.com.elrotor.mobile.base.widget;

public final class EmptyWidgetTag {}
