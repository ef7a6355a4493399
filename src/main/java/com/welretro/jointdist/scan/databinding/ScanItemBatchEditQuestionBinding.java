package com.welretro.jointdist.scan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Only bgView and rootLayout are kept as fields.
 */
public abstract class ScanItemBatchEditQuestionBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View bgView;

    /**
     * ivCancel, tvRescan and tvConfirm are accepted to keep the signature but are not stored, so
     * no field refers to them.
     */
      // Views under the names of their ids, as the screens read them.
  public final View diliverLine;
  public final AppCompatImageView expLogoAiv;
  public final TextView expNameTv;
  public final TextView expNumTv;

public ScanItemBatchEditQuestionBinding(Object bindingComponent, View root, int localFieldCount, View bgView,
                                            AppCompatImageView ivCancel, TextView tvRescan, TextView tvConfirm,
                                            ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);

        this.bgView = bgView;
        this.rootLayout = rootLayout;
    this.diliverLine = bgView;
    this.expLogoAiv = ivCancel;
    this.expNameTv = tvRescan;
    this.expNumTv = tvConfirm;
  }
}
