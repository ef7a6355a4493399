package com.brivitro.framework.zmas.feedback.shot;

import java.util.List;

/**
 * 通过外部设置关键字来判断是否是截图
 */
public interface ShotKeyWordsAdapter {
    /**
     * 配置关键字
     *
     * @return 返回自定义截屏关键字集
     */
    List<String> onKeyWords();
}
