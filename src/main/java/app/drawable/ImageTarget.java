package app.drawable;

import android.graphics.drawable.Drawable;

/**
 * 可加载 {@link Drawable} 图片的目标。
 */
public interface ImageTarget extends DrawableProvider {

    /**
     * 重置 Target
     */
    void reset();

    /**
     * 图片加载成功之后调用
     *
     * @param resource   图片资源
     * @param aspectRatio 图片尺寸宽高比
     * @param fromCache   是否来自缓存
     */
    void onResourceReady(Drawable resource, float aspectRatio, boolean fromCache);

    /**
     * 加载错误之后调用
     *
     * @param e 加载失败的错误信息
     */
    void onLoadError(Throwable e);

    /**
     * 加载失败之后调用
     *
     * @param e 加载失败的错误信息
     */
    void onLoadFailed(Throwable e);

    /**
     * 设置图片的占位图
     *
     * @param placeholder 占位图
     */
    void setPlaceholder(Drawable placeholder);

    /**
     * Reports load progress; done marks the final call, and the scale of progressPercent is not
     * fixed by this interface.
     */
    void onProgress(float progressPercent, boolean done);
}
