package cn.com.elrotor.composebase.mvvm.composablemodel;

/**
 * Compose 列表条目数据的基类（列表按条目类型选择显示它的 composable）
 */
public class BaseComposableModel {
}
