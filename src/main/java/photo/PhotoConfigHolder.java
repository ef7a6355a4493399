package photo;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.brivitro.framework.photo.R;
import com.brivitro.framework.photo.ui.PhotoSelectActivity;

import app.picker2.PermissionRequester;
import app.photo.PhotoOptions;

/**
 * 图片选择器配置类
 */
public class PhotoConfigHolder {

    /**
     * Options that are created fresh per holder and shared through the singleton.
     */
    public PhotoOptions config;
    public static PhotoConfigHolder instance;

    public PhotoConfigHolder() {
        this.config = new PhotoOptions();
    }

    /**
     * Lazy singleton with an unsynchronized check, so it is meant for a single thread.
     */
    public static PhotoConfigHolder getInstance() {
        if (instance == null) {
            instance = new PhotoConfigHolder();
        }
        return instance;
    }

    /**
     * Asks for external storage read permission first, and only then starts the picker screen.
     */
    public void openSelector(Activity activity) {
        PermissionRequester.instance.requestPermissions(activity, new PermissionRequester.PermissionResultListener() {
            @Override
            public void onPermissionResult(boolean isGranted) {
                // If the permission is denied, nothing opens and only an error is logged.
                if (isGranted) {
                    Intent intent = new Intent(activity, PhotoSelectActivity.class);
                    activity.startActivity(intent);
                    // Swaps in the custom enter and exit animations for the picker.
                    activity.overridePendingTransition(R.anim.anim_zmas_sdk_photo_tran_out,R.anim.anim_zmas_sdk_photo_fake);
                } else {
                    Log.e("PhotoError","no Permission");
                }
            }
        },
                Manifest.permission.READ_EXTERNAL_STORAGE);

    }
}
