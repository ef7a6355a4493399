/*
 * Handles clicks on the options of the photo-source bottom sheet, each tied to one
 * FileChooserHelper. Mode 0 closes the dialog and requests storage and camera permissions. Mode 1
 * opens the system image picker with request code 11111, so FileChooserHelper.handleResult
 * delivers the pick to the page. Any other mode cancels by answering the pending callback with no
 * files.
 */
package webapp;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Objects;

public final class PhotoPickClickListener implements View.OnClickListener{

    public final int mode;
    public final FileChooserHelper helper;
    public final BottomSheetDialog dialog;

    public PhotoPickClickListener(FileChooserHelper helper, BottomSheetDialog dialog, int mode) {
        this.mode = mode;
        this.helper = helper;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode){
            case 0:{
                FileChooserHelper helper = this.helper;
                AppCompatDialog dialog = this.dialog;
                Objects.requireNonNull(helper);
                dialog.dismiss();
                helper.requestPermissions();
                break;
            }
            case 1:{
                FileChooserHelper helper = this.helper;
                AppCompatDialog dialog = this.dialog;
                Objects.requireNonNull(helper);
                // ACTION_PICK on the external images collection offers only images.
                Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                helper.activity.startActivityForResult(intent, 11111);
                dialog.dismiss();
                break;
            }
            default:{
                FileChooserHelper helper = this.helper;
                AppCompatDialog dialog = this.dialog;
                helper.resetCallback();
                dialog.dismiss();
                break;
            }
        }
    }

}
