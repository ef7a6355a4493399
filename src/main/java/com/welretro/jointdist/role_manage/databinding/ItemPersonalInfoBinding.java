/*
 * Holds the binding for one personal info list row. The constructor receives the row's nine views
 * but keeps only line1 as a field, so the other eight views are not kept by this class.
 */
package com.welretro.jointdist.role_manage.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welretro.jointdist.role_manage.widge.MyGridView;

public abstract class ItemPersonalInfoBinding extends ViewDataBinding {
  @NonNull
  public final View line1;

  public ItemPersonalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView callIv, MyGridView expressListGv, TextView infoIdTv, TextView infoNameTv, View line1,
      TextView personPhoneNumberTv, TextView personStateTv, ConstraintLayout roleInfoItemCsl,
      TextView threeSectionsCodeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line1 = line1;
  }
}
