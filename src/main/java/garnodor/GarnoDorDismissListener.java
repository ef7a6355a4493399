/*
 * When the popup is dismissed, sets the alpha attribute of the popup's host window back to 1,
 * undoing any dimming. pop.context must be an Activity, or the cast throws.
 */
package garnodor;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.brivitro.framework.photo.ui.pop.MediaFolderSelectPop;

public class GarnoDorDismissListener implements PopupWindow.OnDismissListener{
    public final MediaFolderSelectPop pop;
    public GarnoDorDismissListener(MediaFolderSelectPop pop){
        this.pop = pop;
    }
    @Override
    public void onDismiss() {
        Window window = ((Activity) pop.context).getWindow();

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.alpha = 1f;

        window.setAttributes(layoutParams);
    }
}
