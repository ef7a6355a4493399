package com.brivitro.framework.zmas.app;

import android.app.Application;

import androidx.annotation.NonNull;

/**
 * @describe: TODO(app初始化回调)
 */
public abstract class ApplicationListener {

  /**
   * app未实例化
   *
   * @throws Throwable 未知异常
   */
  public void onNull() throws Throwable {

  }

  /**
   * app已实例化
   *
   * @param application app实例
   * @throws Throwable 未知异常
   */
  public abstract void onApplication(@NonNull Application application) throws Throwable;
}
