/*
 * Static entry points for feedback. Each call is forwarded to the FeedBackManager singleton: to
 * open the feedback screen, to set the list of opinion types, and to set global extra parameters.
 */
package com.brivitro.framework.zmas;

import androidx.annotation.Nullable;

import com.brivitro.framework.zmas.feedback.FeedBackManager;

import java.util.List;
import java.util.Map;

public class ZMASFeedback {

    /**
     * 打开意见反馈界面
     */
    public static void startPage() {
        FeedBackManager.getInstance().startFeedback();
    }

    /**
     * 设置意见提交类型
     *
     * @param list 传入类型列表
     */
    public static void setOpinionTypes(List<String> list) {
        FeedBackManager.getInstance().setOpinionTypeList(list);
    }

    /**
     * 设置全局扩展参数
     *
     * @param extraMap 扩展参数
     */
    public static void setExtraParams(@Nullable Map<String, Object> extraMap) {
        // The map may be null; what null means is left to FeedBackManager.
        FeedBackManager.getInstance().setExtraParams(extraMap);
    }
}
