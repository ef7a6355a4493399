/*
 * Opens the system camera or video recorder from an Activity through a headless CameraFragment
 * that it attaches once. Callers set the capture type and result callback on that fragment, then
 * call capture. Capture picks a timestamped output file under the fragment's save directory, turns
 * it into a Uri and starts the intent from the fragment, so the result returns to that fragment.
 */
package camera2;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.brivitro.framework.photo.take.CameraFragment;
import com.brivitro.framework.photo.take.CameraType;

import java.io.File;

public class CameraLauncher{

    public final CameraFragment fragment;

    public CameraLauncher(@NonNull Activity activity){
        CameraFragment fragment = new CameraFragment();
        FragmentManager fragmentManager = activity.getFragmentManager();
        // Running the pending transactions at once attaches the fragment now, so getActivity() is
        // non-null by the time capture runs.
        fragmentManager.beginTransaction().add(fragment,"ZMASCamera").commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();

        this.fragment = fragment;
    }

    public void setCameraType(CameraType cameraType) {
        fragment.cameraType = cameraType;
    }

    public void setCameraResultListener(CaptureCallback callback) {
        fragment.captureCallback = callback;
    }

    /**
     * 拍摄
     */
    public void capture() {
        CameraFragment fragment = this.fragment;
        // outputFile briefly holds the save directory itself, which is created if absent, and is
        // then replaced by a file inside it named camera_<millis>.png or .mp4.
        if (!(fragment.outputFile = new File(fragment.saveDir)).exists()) {
            fragment.outputFile.mkdirs();
        }
        Intent intent = new Intent();
        if (fragment.cameraType == CameraType.VIDEO) {
            intent.setAction("android.media.action.VIDEO_CAPTURE");
            fragment.outputFile = new File(fragment.outputFile, "camera_" + System.currentTimeMillis() + ".mp4");
        } else {
            intent.setAction("android.media.action.IMAGE_CAPTURE");
            fragment.outputFile = new File(fragment.outputFile, "camera_" + System.currentTimeMillis() + ".png");
        }
        // API 24 及以上通过 FileProvider 生成 uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Falls back to the package name plus ".fileprovider"; getUriForFile throws unless a
            // provider with that authority is declared.
            if (fragment.fileProviderAuthority == null) {
                fragment.fileProviderAuthority = fragment.getActivity().getPackageName() + ".fileprovider";
            }
            fragment.outputUri = FileProvider.getUriForFile(fragment.getActivity(), fragment.fileProviderAuthority, fragment.outputFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            fragment.outputUri = Uri.fromFile(fragment.outputFile);
        }
        intent.putExtra("output", fragment.outputUri);
        fragment.startActivityForResult(intent, 1);
    }

}
