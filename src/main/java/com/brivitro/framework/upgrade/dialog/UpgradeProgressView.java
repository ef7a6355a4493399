/*
 * A vertical LinearLayout that inflates a layout holding a progress bar and a text label, exposing
 * both as public fields for callers to update.
 */
package com.brivitro.framework.upgrade.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brivitro.framework.upgrade.R;

/**
 * <p>描述：自定义的Progress View
 */
public class UpgradeProgressView extends LinearLayout {

  public TextView progressText;
  public ProgressBar progressBar;


  /**
   * Called by every constructor, so both fields are set once construction ends. A missing id in
   * the inflated layout leaves its field null.
   */
  public final void init(Context context) {
    View.inflate(context, R.layout.ztp_upgrade_progress_view, this);
    progressBar = findViewById(R.id.progressbar);
    progressText = findViewById(R.id.tv_progress);
    setOrientation(VERTICAL);
  }

  public UpgradeProgressView(Context context) {
    super(context);
    init(context);
  }

  public UpgradeProgressView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public UpgradeProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

}
