/*
 * Holds one shared SoundPool and plays sounds from it by a small integer code; initSoundPool must
 * run before play, and each code is looked up in mapSRC to get the pool's sound ID.
 */
package com.evrovel.hardware.scanner.kuaiShou.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.Map;

public class PlaySound {
    private static android.media.SoundPool soundPool;
    public final static int SCAN_SOUND = 4;
    public final static int PASS_SCAN = 5;
    public final static int REPETITION = 6;
    private static Map<Integer, Integer> mapSRC;// 声音资源索引集合
    public static int NO_CYCLE = 0;

    /**
     * 加载声音资源
     *
     * @param mContext
     */
    public static void initSoundPool(Context mContext) {
        // The pool is created only once, so repeated calls reuse it; with a single stream, at most
        // one sound plays at a time.
        if (soundPool == null) {
            // 设置音频流的最大数量
            int maxStreams = 1;
            // 设置音频流的类型
            int streamType = AudioManager.STREAM_MUSIC;
            // 设置音频采样质量，当前没什么用， 保留的将来用
            int srcQuality = 0;
            soundPool = new android.media.SoundPool(maxStreams, streamType, srcQuality);
        }

    }


    /**
     * @param audioResName 声音资源文件索引
     * @param loop         是否循环播放 -1：循环，0：不循环
     */
    public static void play(int audioResName, int loop) {
        soundPool.play(mapSRC.get(audioResName), 1f, 1f, 0, loop, 1f);
    }


}
