/*
 * Ranks connection quality from POOR up to EXCELLENT, plus a separate UNKNOWN value.
 */
package com.brivitro.framework.zmas.base.net.interceptor.conn;

/**
 * @describe: TODO(网络质量类型)
 */
public enum ConnectionQuality {

  POOR,

  MODERATE,

  GOOD,

  EXCELLENT,

  UNKNOWN;
}
