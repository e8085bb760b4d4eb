package cn.com.elrotor.mobile.common.services;

/**
 * 阅读历史服务
 */
public interface IHistoryService {
    /**
     * 记录一条阅读历史：id 为新闻 id，readNewsJson 为该新闻的列表数据 json
     */
    void addHistory(String id, String readNewsJson);
}
