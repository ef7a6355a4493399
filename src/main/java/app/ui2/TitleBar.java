package app.ui2;

import android.view.View;

/**
 * Set a listener to configure the click action for each title bar button.
 */
public interface TitleBar {

    // 自定义 Theme
    void setTheme(int background);
    // 设置 title 字体颜色
    void setTitleColor(int color);
    // 设置 title 字体大小
    void setTitleSize(float textSize);
    // 设置 title 标题
    void setTitle(String title);
    // 后退按钮 点击事件
    void setBackClickListener(View.OnClickListener listener);
    // 关闭按钮 点击事件
    void setCloseClickListener(View.OnClickListener listener);
    // 更多按钮 点击事件
    void setMoreClickListener(View.OnClickListener listener);

}
