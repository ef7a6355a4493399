/*
 * Shows a load-error message with reload and close buttons inside a frame. The constructors do not
 * inflate any content; setNavigationBarType inflates the layout, binds the three child views and
 * hides the close button for the H5 type. Until that call the fields are null: the listener
 * setters return quietly, but setError would throw.
 */
package com.brivitro.framework.webapp.ui.error;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WebErrorLayout extends FrameLayout {

    public Context context;

    public Button closeButton;

    public Button reloadButton;

    public TextView errorText;

    public WebErrorLayout(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public WebErrorLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public WebErrorLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public void setCloseOnClickListener(OnClickListener onClickListener) {
        if (closeButton == null) {
            return;
        }
        closeButton.setOnClickListener(onClickListener);
    }

    /**
     * Needs setNavigationBarType to have run, since errorText is bound there and nothing else sets
     * it.
     */
    public void setError(String error) {
        errorText.setText(error);
    }

    public void setReloadOnClickListener(OnClickListener onClickListener) {
        if (reloadButton == null) {

            return;
        }
        reloadButton.setOnClickListener(onClickListener);

    }


    /**
     * Builds the error view (message, close and reload buttons) for the container type.
     */
    public void setNavigationBarType(com.brivitro.framework.webapp.ui.title.WebNavigationBarType type) {
        // Clearing first keeps repeated calls from stacking a second copy of the layout. Each call
        // rebinds the fields to the new views, so listeners set earlier are lost and must be set
        // again.
        removeAllViews();
        android.view.View root = android.view.LayoutInflater.from(context).inflate(com.brivitro.framework.webapp.R.layout.webapp_error_layout, this, true);
        errorText = root.findViewById(com.brivitro.framework.webapp.R.id.web_error_text);
        reloadButton = root.findViewById(com.brivitro.framework.webapp.R.id.web_error_reload);
        closeButton = root.findViewById(com.brivitro.framework.webapp.R.id.web_error_close);
        closeButton.setVisibility(type == com.brivitro.framework.webapp.ui.title.WebNavigationBarType.H5 ? GONE : VISIBLE);
    }
}
