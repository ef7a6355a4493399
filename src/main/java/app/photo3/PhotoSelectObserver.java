/*
 * Reacts to a picked position in the photo picker. In SINGLE switch mode it passes that file's
 * path and the original-image flag to the configured ImageLoader, then closes the activity.
 * Otherwise it opens a PreViewFragment over the frame layout, starting at that position across all
 * files.
 */
package app.photo3;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.brivitro.framework.photo.R;
import com.brivitro.framework.photo.data.MediaFile;
import com.brivitro.framework.photo.type.ImageSwitchType;
import com.brivitro.framework.photo.ui.PhotoSelectActivity;
import com.brivitro.framework.photo.ui.PreViewFragment;

import java.util.ArrayList;
import java.util.List;

import photo.PhotoConfigHolder;
import app.image.ImageLoader;

public class PhotoSelectObserver implements Observer<Integer> {

    public final PhotoSelectActivity activity;

    public PhotoSelectObserver(PhotoSelectActivity photoSelectActivity) {
        this.activity = photoSelectActivity;
    }

    @Override
    public void onChanged(@Nullable Integer pos) {
        List<MediaFile> allFiles = activity.viewModel.allFiles.getValue();
        // Guards against an unloaded list or a stale position: with 5 files, position 5 returns
        // without action.
        if (allFiles == null || allFiles.size() <= pos) {
            return;
        }
        MediaFile mediaFile = activity.viewModel.allFiles.getValue().get(pos);
        if (PhotoConfigHolder.getInstance().config.imageSwitchType == ImageSwitchType.SINGLE) {
            ImageLoader resultCallback = PhotoConfigHolder.getInstance().config.imageLoader;
            if (resultCallback != null) {
                ArrayList<String> paths = new ArrayList<>();
                paths.add(mediaFile.path);
                Boolean original = activity.viewModel.original.getValue();
                // A missing original flag is passed as false.
                resultCallback.onResult(paths, original == null ? false : original);
            }
            // The activity finishes even when no ImageLoader is configured, in which case the pick
            // is not delivered anywhere.
            activity.finish();
        } else {
            FragmentActivity fragmentActivity = activity;
            int position = pos;
            int previewFlag = PreViewFragment.DEFAULT_INDEX;
            Bundle bundle = new Bundle();
            // The preview reads its start position and the all-files flag from these arguments.
            bundle.putInt("PREVIEW_POSITION", position);
            bundle.putBoolean("PREVIEW_ALL", true);
            Fragment fragment = new PreViewFragment();
            fragment.setArguments(bundle);
            FragmentTransaction transaction = fragmentActivity.getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.frameLayout, fragment);
            // Added over the current content and placed on the back stack, so Back removes the
            // preview and returns to the previous screen.
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }
}
