/*
 * Declares an empty final class with no members or behaviour.
 */
package cn.com.elrotor.mobile.common.views.smarttablayout;

public final class SmartTabLayoutPlaceholder { }
