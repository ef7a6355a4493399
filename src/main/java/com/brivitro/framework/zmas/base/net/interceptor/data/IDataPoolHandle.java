package com.brivitro.framework.zmas.base.net.interceptor.data;

import java.util.HashMap;

/**
 * @describe: TODO(数据缓存池接口)
 */
public interface IDataPoolHandle {
  /**
   * 初始化缓存池
   */
  void initDataPool();

  /**
   * 添加request和trace数据
   */
  void addNetworkFeedData(String key, NetworkFeedBean dataBean);

  /**
   * 获取map中id所对应的数据
   */
  NetworkFeedBean getNetworkFeedModel(String id);

  /**
   * 获取map中id所对应的数据
   */
  NetworkTraceBean getNetworkTraceModel(String id);

  /**
   * 获取map中所有的数据
   */
  HashMap<String, NetworkFeedBean> getNetworkFeedMap();

  /**
   * 移除request和trace数据根据id
   */
  void removeNetworkFeedData(String key);

  /**
   * 清空所有数据
   */
  void clearDataPool();
}
