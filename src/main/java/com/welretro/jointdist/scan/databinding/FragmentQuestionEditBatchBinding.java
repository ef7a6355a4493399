/*
 * Holds typed references to the batch question-edit screen: a list, two divider views, the
 * included toolbar, type and description widgets, a total-count label and a confirm button. The
 * constructor stores most arguments twice, under a descriptive field and under an alias named for
 * the view id. So dividerLine and diliverLine, descriptionEdit and queSescEt, and confirmButton
 * and surePortBt are the same view. botomCl, queTypeTextTv and selectTypeIv are reachable only
 * through their id names, and toolbar has no alias.
 */
package com.welretro.jointdist.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentQuestionEditBatchBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView batchEditList;
    @NonNull
    public final android.view.View dividerLine;
    @NonNull
    public final android.view.View secondDividerLine;
    @NonNull
    public final com.welretro.lib_base.databinding.LayoutCommonToolbarBinding toolbar;
    @NonNull
    public final android.widget.TextView problemTypeText;
    @NonNull
    public final android.widget.EditText descriptionEdit;
    @NonNull
    public final android.widget.TextView totalNumText;
    @NonNull
    public final android.widget.RelativeLayout questionTypeLayout;
    @NonNull
    public final android.view.View keyboardView;
    @NonNull
    public final android.widget.Button confirmButton;

    /**
     * The parameter list must stay in the order the implementation passes bindings slots in.
     * Several parameters differ in name from the fields they fill.
     */
      // Views under the names of their ids, as the screens read them.
  public final androidx.recyclerview.widget.RecyclerView batchEditListRv;
  /**
   * Has no descriptive twin, so code that needs the bottom container must use this name.
   */
  public final androidx.constraintlayout.widget.ConstraintLayout botomCl;
  public final android.view.View diliverLine;
  public final android.view.View diliverLine1;
  public final android.widget.TextView problemTypeTv;
  public final android.widget.EditText queSescEt;
  public final android.widget.TextView queTotalNumTv;
  public final android.widget.RelativeLayout queTypeRl;
  /**
   * Stored only under this id name, like selectTypeIv below.
   */
  public final android.widget.TextView queTypeTextTv;
  public final android.widget.ImageView selectTypeIv;
  public final android.view.View showKeybordView;
  public final android.widget.Button surePortBt;

/**
 * Parameters of the same type sit side by side, such as diliverLine, diliverLine1 and
 * showKeybordView, or problemTypeTv, queTotalNumTv and queTypeTextTv, so a wrong order still
 * compiles but mixes up the views.
 */
public FragmentQuestionEditBatchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView batchEditList
        , androidx.constraintlayout.widget.ConstraintLayout botomCl
        , android.view.View diliverLine
        , android.view.View diliverLine1
        , com.welretro.lib_base.databinding.LayoutCommonToolbarBinding toolbar
        , android.widget.TextView problemTypeTv
        , android.widget.EditText queSescEt
        , android.widget.TextView queTotalNumTv
        , android.widget.RelativeLayout queTypeRl
        , android.widget.TextView queTypeTextTv
        , android.widget.ImageView selectTypeIv
        , android.view.View showKeybordView
        , android.widget.Button surePortBt) {
        // _localFieldCount is passed on so ViewDataBinding can size its tracking of observed
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.batchEditList = batchEditList;
        // diliverLine fills dividerLine and diliverLine1 fills secondDividerLine, so the numbered
        // id is the second divider.
        this.dividerLine = diliverLine;
        this.secondDividerLine = diliverLine1;
        this.toolbar = toolbar;
        this.problemTypeText = problemTypeTv;
        this.descriptionEdit = queSescEt;
        this.totalNumText = queTotalNumTv;
        this.questionTypeLayout = queTypeRl;
        this.keyboardView = showKeybordView;
        this.confirmButton = surePortBt;
    this.batchEditListRv = batchEditList;
    this.botomCl = botomCl;
    this.diliverLine = diliverLine;
    this.diliverLine1 = diliverLine1;
    this.problemTypeTv = problemTypeTv;
    this.queSescEt = queSescEt;
    this.queTotalNumTv = queTotalNumTv;
    this.queTypeRl = queTypeRl;
    this.queTypeTextTv = queTypeTextTv;
    this.selectTypeIv = selectTypeIv;
    this.showKeybordView = showKeybordView;
    this.surePortBt = surePortBt;
  }

}
