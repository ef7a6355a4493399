/*
 * Keeps one shared instance that holds the bound Application and a weak reference to the current
 * top Activity. Callers bind the app once through initApplication and later read directories, the
 * package name, string resources or process status from it. Until an app is bound, each getter
 * returns a fallback instead: the system data directory, an empty string, null or false.
 * getApplication(listener) passes the bound app to a callback, or calls onNull when none is bound.
 */
package com.brivitro.framework.zmas.app;

import android.app.Activity;
import android.app.Application;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.brivitro.framework.zmas.base.util.AppUtil;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * @describe: TODO(app管理类，初始化、获取app实例、获取app属性)
 */
public class ApplicationManager {

  private static ApplicationManager manager;
  private Application application;
  private WeakReference<Activity> sCurrentActivityWeakRef;

  private ApplicationManager() {

  }

  /**
   * The instance is created on the first call and the same object is returned afterwards.
   */
  public static ApplicationManager getInstance() {
    if (manager == null) {
      manager = new ApplicationManager();
    }

    return manager;
  }

  /**
   * 获取绑定的app
   *
   * @return app
   */
  public Application getApplication() {
    return application;
  }

  /**
   * 获取缓存目录
   *
   * @return 缓存目录
   */
  public File getCacheDir() {
    if (application != null) {
      return application.getCacheDir();
    } else {
      // Before initApplication runs, this falls back to the shared system data directory, not a
      // per-app cache directory.
      return Environment.getDataDirectory();
    }
  }

  /**
   * 获取files目录
   *
   * @return files目录
   */
  public File getFileDir() {
    if (application != null) {
      return application.getFilesDir();
    } else {
      return Environment.getDataDirectory();
    }
  }

  /**
   * 获取包名
   *
   * @return 包名
   */
  public String getPackageName() {
    if (application != null) {
      return application.getPackageName();
    }

    // Returns an empty string when unbound, while getString returns null in the same case.
    return "";
  }

  /**
   * 获取String资源值
   *
   * @param resId  资源Id
   * @param params 占位符参数
   * @return String值
   */
  public String getString(@StringRes int resId, Object... params) {
    if (application != null) {
      return application.getResources().getString(resId, params);
    }

    return null;
  }

  @Nullable
  public Activity getTopActivity() {
    if (sCurrentActivityWeakRef != null) {
      // The weak reference lets the Activity be garbage collected, so this can return null even
      // after setTopActivity was called.
      return sCurrentActivityWeakRef.get();
    }
    return null;
  }

  /**
   * 初始化
   *
   * @param application app绑定
   */
  public void initApplication(Application application) {
    this.application = application;
  }

  /**
   * 是否是主进程
   *
   * @return 当前进程名与包名一致时为true
   */
  public boolean isMainProcess() {
    if (this.application == null) {
      return false;
    }
    String mainProcessName = this.application.getPackageName();
    String currentProcessName = AppUtil.getProcessName();
    // TextUtils.equals accepts null on either side, so a null process name gives false rather than
    // an exception.
    return TextUtils.equals(mainProcessName, currentProcessName);
  }

  public void setTopActivity(final Activity activity) {
    sCurrentActivityWeakRef = new WeakReference<>(activity);
  }

  /**
   * 获取app
   *
   * @param listener 状态回调
   */
  public void getApplication(ApplicationListener listener) {
    if (listener != null) {
      // Any Throwable from either callback is printed and swallowed here, so it never reaches the
      // caller.
      try {
        if (application == null) {
          listener.onNull();
        } else {
          listener.onApplication(application);
        }
      } catch (Throwable throwable) {
        throwable.printStackTrace();
      }
    }
  }
}
