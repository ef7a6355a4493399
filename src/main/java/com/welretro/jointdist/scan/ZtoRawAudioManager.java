/*
 * Single shared player for short raw sound clips. Callers pass a resource id, a resource name, or
 * a carrier code with a voice set, and every route ends in playRawResource. That method loads the
 * clip into a lazily built one-stream SoundPool and plays it once loading completes. A resource id
 * of 0, which unmatched codes and names produce, plays nothing. Alias methods and holder fields
 * expose the same instance and the same routes.
 */
package com.welretro.jointdist.scan;

import android.content.res.Resources;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.text.TextUtils;
import android.util.Log;

import com.welretro.lib_base.utils.AppContextHolder;

/**
 * @desc: 播放自定义音频
 */
public class ZtoRawAudioManager {

    public int lastSoundId = -1;

    /**
     * Selects the clip set in playCompanySound: exp uses the express_ clips and pro the pro_
     * clips. The pro set covers one carrier fewer.
     */
    public enum TYPE {
        exp,
        pro
    }


    /**
     * The one instance, made when this class loads (reading it through a holder that makes it
     * would run this class's own start first, which then read the holder's field still unset).
     */
    public static class InstanceHolder {
        public static final ZtoRawAudioManager INSTANCE = ZtoRawAudioManager.instance;
    }

    /** The same single instance under the other names the callers use. */
    public static class Holder {
        public static final ZtoRawAudioManager INSTANCE = InstanceHolder.INSTANCE;
        public static final ZtoRawAudioManager instance = InstanceHolder.INSTANCE;
    }

    public static final ZtoRawAudioManager instance = new ZtoRawAudioManager();

    /**
     * Returns the same object as every holder field and the instance field.
     */
    public static ZtoRawAudioManager getINSTANCE() {
        return InstanceHolder.INSTANCE;
    }

    /** Media volume saved before a scan page turns it up. */
    public int originalVolume = -1;

    private ZtoRawAudioManager() {

    }

    /**
     * play, playByName, playRaw and the two playExpress methods are aliases that forward their
     * arguments unchanged.
     */
    public void play(int resId) {
        playRawResource(resId);
    }

    public void playByName(String name) {
        playRawByName(name);
    }

    public void playRaw(String name) {
        playRawByName(name);
    }

    public void playExpressVoice(TYPE voice, String expressOrProductCode) {
        playCompanySound(voice, expressOrProductCode);
    }

    public void playExpressAudio(TYPE voice, String expressOrProductCode) {
        playCompanySound(voice, expressOrProductCode);
    }

    /**
     * Built on the first playRawResource call with a nonzero id and reused by all later calls.
     */
    public SoundPool soundPool;

    public final void playRawResource(int resId) {
        // An id of 0 means no clip was found, so return before building the pool or loading
        // anything.
        if (resId == 0) return;
        if (soundPool == null) {
            SoundPool.Builder mBuilder = new SoundPool.Builder();
            // With one stream, at most one clip sounds at a time.
            mBuilder.setMaxStreams(1);
            AudioAttributes.Builder attributesBuilder = new AudioAttributes.Builder();
            attributesBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
            mBuilder.setAudioAttributes(attributesBuilder.build());
            soundPool = mBuilder.build();
        }
        try {
            // Each call loads the clip afresh, because the listener below unloads it right after
            // playing. A missing resource is only logged, and the call still goes on to set the
            // listener.
            soundPool.load(AppContextHolder.INSTANCE.getMContext2(), resId, 1);
        } catch (Resources.NotFoundException exception) {
            Log.d("ZtoRawAudioManager", "play: " + exception.toString());
        }
        // The listener is replaced on each call. On status 0 (success), it plays the loaded sample
        // once at full left and right volume, with priority 1, no loop and normal rate.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                if (status == 0) {
                    soundPool.play(sampleId, 1, 1, 1, 0, 1);
                    soundPool.unload(sampleId);
                }
            }
        });
    }

    public void playCompanySound(TYPE voice, String expressOrProductCode) {
        // isEmpty also covers null, which would otherwise throw in the String switch below.
        if (TextUtils.isEmpty(expressOrProductCode)) {
            return;
        }
        int resId = 0;
        switch (voice) {
            case exp:
                // Matching is exact and case-sensitive: (exp, "ZTO") gives express_zto, while
                // "zto" or an unknown code leaves resId at 0 and plays nothing.
                switch (expressOrProductCode) {
                    case "STO":
                        resId = R.raw.express_sto;
                        break;
                    case "ZTO":
                        resId = R.raw.express_zto;
                        break;
                    case "YTO":
                        resId = R.raw.express_yto;
                        break;
                    case "JTSD":
                        resId = R.raw.express_jt;
                        break;
                    case "YUNDA":
                        resId = R.raw.express_yunda;
                        break;
                    case "FENGWANG":
                        resId = R.raw.express_fw;
                        break;
                    case "BAISHI":
                        resId = R.raw.express_bestex;
                        break;
                }
                break;
            case pro:
                // The pro set has no FENGWANG entry, so (pro, "FENGWANG") keeps resId at 0, and
                // playRawResource returns at once.
                switch (expressOrProductCode) {
                    case "STO":
                        resId = R.raw.pro_sto;
                        break;
                    case "ZTO":
                        resId = R.raw.pro_zto;
                        break;
                    case "YTO":
                        resId = R.raw.pro_yto;
                        break;
                    case "JTSD":
                        resId = R.raw.pro_jt;
                        break;
                    case "YUNDA":
                        resId = R.raw.pro_yunda;
                        break;
                    case "BAISHI":
                        resId = R.raw.pro_bestex;
                        break;
                }
                break;
        }
        playRawResource(resId);
    }

    /**
     * 播放自定义的声音
     *
     * @param customCode 自定义编码
     */
    public void playRawByName(String customCode) {
        if (TextUtils.isEmpty(customCode)) {
            return;
        }
        int resId = 0;
        // "612" maps straight to other_612. Any other code is looked up as a raw resource of that
        // name in the app's package.
        if ("612".equals(customCode)) {
            resId = R.raw.other_612;
        } else {
            // getIdentifier returns 0 when no such resource exists, and playRawResource then skips
            // it.
            resId = AppContextHolder.INSTANCE.getMContext2().getResources().getIdentifier(customCode, "raw", AppContextHolder.INSTANCE.getMContext2().getPackageName());
        }
        playRawResource(resId);
    }

}
