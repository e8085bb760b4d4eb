/*
 * App-wide hooks: an exit callback plus three boolean queries that implementations answer.
 */
package cn.com.elrotor.mobile.common.services;

/**
 * 应用级服务
 */
public interface IAppService {
    /**
     * app退出时调用
     */
    void onExit();

    boolean hasPlayTimeRewards();

    boolean hasUserGrowth();

    boolean hasPointsTasks();
}
