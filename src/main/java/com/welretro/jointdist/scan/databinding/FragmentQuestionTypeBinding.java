package com.welretro.jointdist.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds only the toolbar and the question-type list.
 */
public abstract class FragmentQuestionTypeBinding extends ViewDataBinding {
    @NonNull
    public final com.welretro.lib_base.databinding.LayoutCommonToolbarBinding toolbar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView questionTypeList;

    /**
     * questionTypeRl is stored as questionTypeList. The argument order matches the
     * implementation's slot casts.
     */
      // Views under the names of their ids, as the screens read them.
  public final androidx.recyclerview.widget.RecyclerView questionTypeRl;

public FragmentQuestionTypeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.welretro.lib_base.databinding.LayoutCommonToolbarBinding toolbar
        , androidx.recyclerview.widget.RecyclerView questionTypeRl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.questionTypeList = questionTypeRl;
    this.questionTypeRl = questionTypeRl;
  }

}
