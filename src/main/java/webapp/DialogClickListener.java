/*
 * Handles clicks on the options of a bottom-sheet dialog that acts on the stored message string,
 * and every branch first dismisses the dialog. Mode 0 opens the share panel for the message, and
 * mode 1 only checks that the ConfigHolder instance exists. Any other mode loads the message as a
 * bitmap with Glide and hands it to ImageSaveCallback, which writes it to storage.
 */
package webapp;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.brivitro.framework.webapp.R;
import com.brivitro.framework.webapp.WebActivity;
import com.brivitro.framework.webapp.bridge.WebImageShareHandler;

import java.util.Objects;

import config.ConfigHolder;

public final class DialogClickListener implements View.OnClickListener{

    public final int mode;
    public final WebImageShareHandler bridge;
    public final BottomSheetDialog dialog;
    public final String message;

    /**
     * The int picks the branch in onClick; all fields are final, so a listener's behaviour is
     * fixed at construction.
     */
    public DialogClickListener(WebImageShareHandler bridge, BottomSheetDialog dialog, String message, int i) {
        this.mode = i;
        this.bridge = bridge;
        this.dialog = dialog;
        this.message = message;
    }

    @Override
    public final void onClick(View view) {
        switch (mode){
            case 0:{
                WebImageShareHandler bridge = this.bridge;
                AppCompatDialog dialog = this.dialog;
                String message = this.message;
                Objects.requireNonNull(bridge);
                dialog.dismiss();
                bridge.showSharePanel(message);
                break;
            }
            case 1:{
                WebImageShareHandler bridge = this.bridge;
                AppCompatDialog dialog = this.dialog;
                Objects.requireNonNull(bridge);
                dialog.dismiss();
                Objects.requireNonNull(ConfigHolder.getInstance());
                break;
            }
            default:{
                WebImageShareHandler bridge = this.bridge;
                AppCompatDialog dialog = this.dialog;
                String message = this.message;
                Objects.requireNonNull(bridge);
                dialog.dismiss();
                try {
                    WebActivity activity = bridge.activity;
                    // Glide cannot start a load without an activity, so a missing one throws here,
                    // and the catch below reports the save failure.
                    Objects.requireNonNull(activity, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                    // The load runs asynchronously: this catch covers only failures while starting
                    // the request, and the loaded bitmap arrives later in ImageSaveCallback.
                    Glide.with(activity).asBitmap().load(message).into(new ImageSaveCallback(bridge));
                } catch (Exception e) {
                    bridge.activity.postOnUi(R.string.save_image_failed);
                    e.printStackTrace();
                }
                break;
            }
        }
    }

}
