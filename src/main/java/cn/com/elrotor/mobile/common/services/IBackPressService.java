package cn.com.elrotor.mobile.common.services;

/**
 * 返回键处理服务
 */
public interface IBackPressService {
    /**
     * Returns true when the back press has been handled and nothing else should run.
     */
    boolean onBackPressed();
}
