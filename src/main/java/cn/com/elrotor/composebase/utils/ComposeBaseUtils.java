/*
 * An empty final class: it declares no fields or methods.
 */
package cn.com.elrotor.composebase.utils;

public final class ComposeBaseUtils {
}
