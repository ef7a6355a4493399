package com.brivitro.framework.zmas.base.net.interceptor.data;

import androidx.annotation.Keep;

import java.util.Map;

/**
 * @describe: TODO(网络拦截器发布的数据)
 */
@Keep
public class NetWorkInfoBean {

  /**
   * 请求的URL
   */
  public String url;

  /**
   * 请求方式
   */
  public String method;

  /**
   * 耗费的时间
   */
  public long costTime;

  /**
   * 拦截时间
   */
  public long createTime;

  /**
   * 请求的大小
   */
  public long size;

  /**
   * 请求头
   */
  public Map<String, String> requestHeaders;

  /**
   * 响应头
   */
  public Map<String, String> responseHeader;

  /**
   * 失败/成功
   */
  public int success;

  /**
   * 向服务器请求的body
   */
  public Object body;

  /**
   * 服务器的返回值
   */
  public Object result;
}
