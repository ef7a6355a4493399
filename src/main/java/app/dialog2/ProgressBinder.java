/*
 * Binds a loading message into a progress bar's child view. One class serves both progress bar
 * interfaces it implements, and kind chooses which binding runs.
 */
package app.dialog2;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brivitro.framework.dialog.R;
import com.brivitro.framework.ui.dialog.ZTPProgressBar;
import com.brivitro.framework.zmas.window.api.ZMASLoading;
import com.brivitro.framework.zmas.window.api.progress.ZMASProgressBar;

public final class ProgressBinder implements ZTPProgressBar.ProgressBarConfig, ZMASProgressBar.OnBindProgressChildViewListener {

    public final int kind;
    public final String message;

    public ProgressBinder(String msg, int i) {
        kind = i;
        message = msg;
    }

    @Override
    public final void bindChildView(View childView) {
        switch (kind) {
            case 0:
                // Kind 0 writes into the tvLoadingMsg view and skips null or empty text, so the
                // layout's default text stays; any other kind hands the message to ZMASLoading
                // unchanged, empty or not.
                String content = message;
                if (!TextUtils.isEmpty(content)) {
                    TextView message = childView.findViewById(R.id.tvLoadingMsg);
                    message.setText(content);
                }
                break;
            default:
                ZMASLoading.setLoadingText(message, childView);
                break;
        }
    }

}
