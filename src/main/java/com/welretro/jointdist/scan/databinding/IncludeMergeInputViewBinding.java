/*
 * Holds the views of one merge input layout and three bindable values: a MergedViewModel, a
 * Boolean flag and a click listener. The constructor takes every view by position and stores it in
 * one, two or three final fields, so a single view object can be reached under several names, and
 * anything done through one name shows through the others. The setters are abstract, and
 * setViewModel is only a second entry point that forwards to setModel. Because every view field is
 * final, the argument order is the only thing that ties a view to its names.
 */
package com.welretro.jointdist.scan.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welretro.common.widget.ClearableEditText;
import com.welretro.jointdist.scan.viewmodel.MergedViewModel;

/**
 * Abstract, so it can only be created through a subclass, and that subclass supplies the three
 * setters.
 */
public abstract class IncludeMergeInputViewBinding extends ViewDataBinding {

    /**
     * Nullable, so any code that reads it must handle the case where no model has been set.
     */
    @Nullable
    @Bindable
    public MergedViewModel mModel;
    /**
     * A boxed Boolean rather than a boolean, so null is a third state alongside true and false.
     */
    @Nullable
    @Bindable
    public Boolean mCheckedFlag;


    @Nullable
    @Bindable
    public View.OnClickListener mClickListener;

    /**
     * The same object as chkDeliverOther, and both fields are final, so the two names stay tied
     * for the life of the binding.
     */
    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatCheckBox cbOne;

    @NonNull
    public final AppCompatCheckBox cbTwo;

    @NonNull
    public final AppCompatCheckBox cbThree;

    @NonNull
    public final ConstraintLayout layoutOne;

    /**
     * Also stored as clickableView.
     */
    @NonNull
    public final ConstraintLayout layoutTwo;

    @NonNull
    public final ConstraintLayout layoutThree;

    @NonNull
    public final ConstraintLayout layoutFour;

    @NonNull
    public final ConstraintLayout layoutFive;

    @NonNull
    public final AppCompatEditText etInput;

    @NonNull
    public final AppCompatTextView tvLabel;

    @NonNull
    public final ClearableEditText etClearable;

    @NonNull
    public final AppCompatImageView ivFirst;

    @NonNull
    public final AppCompatImageView ivSecond;

    @NonNull
    public final AppCompatTextView tvHint;

    @NonNull
    public final View viewOne;

    @NonNull
    public final View viewTwo;

    /**
     * Also stored as rootLayout.
     */
    @NonNull
    public final LinearLayout llContainer;


    @NonNull
    public final AppCompatCheckBox cbFour;

    @NonNull
    public final AppCompatCheckBox cbFive;

    @NonNull
    public final AppCompatImageView ivThird;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final AppCompatImageView ivFourth;

    @NonNull
    public final ConstraintLayout layoutSix;

    @NonNull
    public final ConstraintLayout layoutSeven;

    @NonNull
    public final ConstraintLayout layoutEight;

    @NonNull
    public final ConstraintLayout layoutNine;

    @NonNull
    public final TextView tvFirst;

    @NonNull
    public final TextView tvSecond;

    @NonNull
    public final View viewThree;

    @NonNull
    public final View viewFour;

    @NonNull
    public final AppCompatTextView tvThird;

    @NonNull
    public final AppCompatTextView tvFourth;

    @NonNull
    public final TextView tvFifth;

    @NonNull
    public final TextView tvSixth;

    @NonNull
    public final AppCompatTextView tvSeventh;

    @NonNull
    public final View viewFive;

    /**
     * Parameters arrive in the order the caller passes them, not in field order. Parameters named
     * guideline or unused are accepted only to keep that positional signature and are never
     * stored.
     */
      // Views under the names of their ids, as the screens read them.
  public final AppCompatImageView chkDeliverOther;
  /**
   * Most of these fields reuse a view already held above, for example chkLock is cbOne. Only
   * guideline, imgViewScan, ivArrow, ivRightArrow, text, tmpOrderTitle, tmpRight, tmpTitle,
   * tvDeliverOtherField, tvExpressOrder, tvNextSite and tvPhone hold views that no earlier field
   * holds.
   */
  public final AppCompatCheckBox chkLock;
  public final AppCompatCheckBox chkNextSite;
  public final AppCompatCheckBox chkSendBrand;
  public final ConstraintLayout clExpressOrder;
  public final ConstraintLayout clPhone;
  public final ConstraintLayout conLayoutInsert;
  public final AppCompatEditText editQuery;
  public final AppCompatTextView etExpressOrder;
  public final ClearableEditText etPhone;
  /**
   * The only field of type Guideline, and no other field refers to this view.
   */
  public final Guideline guideline;
  public final AppCompatImageView imgViewScan;
  public final AppCompatImageView ivArrow;
  public final AppCompatImageView ivRightArrow;
  public final View line;
  public final View line1;
  public final AppCompatCheckBox lockCheqianAcb;
  public final AppCompatCheckBox lockSalemanAcb;
  public final AppCompatImageView questionAiv;
  public final RecyclerView rvSendBrand;
  public final AppCompatImageView scanAiv;
  public final TextView text;
  public final TextView tmpOrderTitle;
  public final TextView tmpRight;
  public final TextView tmpRight2;
  public final TextView tmpTitle;
  public final View tmpView2;
  public final TextView tvDeliverOther;
  public final TextView tvDeliverOtherField;
  public final TextView tvExpressOrder;
  public final TextView tvNextSite;
  public final TextView tvPhone;
  public final AppCompatTextView tvSales;
  public final TextView tvSelNextSite;
  public final TextView tvSelSendBrand;
  public final AppCompatTextView tvSiteName;
  public final View viewSendBrand;
  // The bound views under the names the implementation binds them by.
  public final LinearLayout rootLayout;
  public final AppCompatTextView typeEightView;
  public final ConstraintLayout typeFourLayout;
  public final ConstraintLayout typeFiveLayout;
  public final AppCompatImageView jtCarSignNumView;
  public final AppCompatImageView ytCarSignNumView;
  public final AppCompatTextView jtCarSignNumEmptyView;
  public final View notTypeThreeView;
  public final ConstraintLayout multiTypeLayout;
  public final ConstraintLayout defaultTypeLayout;
  public final ConstraintLayout clickableView;
  public final ConstraintLayout checkedView;

/**
 * Many neighbouring parameters share a type, for example the TextView run from unusedSix to
 * unusedTwelve. Swapping two of them still compiles, and the wrong view then lands in every name
 * tied to that position. The first three arguments go unchanged to ViewDataBinding.
 */
public IncludeMergeInputViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           AppCompatImageView iv_back, AppCompatCheckBox cb_one, AppCompatCheckBox cb_two,
                                           AppCompatCheckBox cb_three, ConstraintLayout layout_one, ConstraintLayout layout_two,
                                           ConstraintLayout layout_three, ConstraintLayout layout_four, ConstraintLayout layout_five,
                                           AppCompatEditText et_input,
                                           AppCompatTextView tv_label, ClearableEditText et_clearable, Guideline guideline,
                                           AppCompatImageView iv_first, AppCompatImageView unusedTwo, AppCompatImageView iv_second,
                                           AppCompatTextView tv_hint, AppCompatImageView unusedThree, AppCompatImageView unusedFour, View view_one,
                                           View view_two, LinearLayout ll_container, AppCompatCheckBox cb_four, AppCompatCheckBox cb_five,
                                           AppCompatImageView iv_third, RecyclerView rv_list, AppCompatImageView iv_fourth,
                                           ConstraintLayout layout_six, TextView unusedFive, ConstraintLayout layout_seven,
                                           ConstraintLayout layout_eight, ConstraintLayout layout_nine,
                                           TextView unusedSix, TextView unusedSeven, TextView tv_first, TextView unusedEight, View view_three,
                                           View view_four, TextView tv_second, TextView unusedNine, AppCompatTextView tv_third,
                                           TextView unusedTen, TextView unusedEleven, TextView unusedTwelve, AppCompatTextView tv_fourth,
                                           TextView tv_fifth, TextView tv_sixth, AppCompatTextView tv_seventh, View view_five) {
        // Java requires this call before any field is assigned, and it sets up the base class with
        // the component, the root view and the local field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = iv_back;
        this.cbOne = cb_one;
        this.cbTwo = cb_two;
        this.cbThree = cb_three;
        this.layoutOne = layout_one;
        this.layoutTwo = layout_two;
        this.layoutThree = layout_three;
        this.layoutFour = layout_four;
        this.layoutFive = layout_five;
        this.etInput = et_input;
        this.tvLabel = tv_label;
        this.etClearable = et_clearable;
        this.ivFirst = iv_first;
        this.ivSecond = iv_second;
        this.tvHint = tv_hint;
        this.viewOne = view_one;
        this.viewTwo = view_two;
        this.llContainer = ll_container;
        this.cbFour = cb_four;
        this.cbFive = cb_five;
        this.ivThird = iv_third;
        this.rvList = rv_list;
        this.ivFourth = iv_fourth;
        this.layoutSix = layout_six;
        this.layoutSeven = layout_seven;
        this.layoutEight = layout_eight;
        this.layoutNine = layout_nine;
        this.tvFirst = tv_first;
        this.viewThree = view_three;
        this.viewFour = view_four;
        this.tvSecond = tv_second;
        this.tvThird = tv_third;
        this.tvFourth = tv_fourth;
        this.tvFifth = tv_fifth;
        this.tvSixth = tv_sixth;
        this.tvSeventh = tv_seventh;
        this.viewFive = view_five;
    // In this pass each id-named field takes either an argument already stored in a field above,
    // or a parameter that has no such field, such as guideline or unusedTwo.
    this.chkDeliverOther = iv_back;
    this.chkLock = cb_one;
    this.chkNextSite = cb_two;
    this.chkSendBrand = cb_three;
    this.clExpressOrder = layout_one;
    this.clPhone = layout_three;
    this.conLayoutInsert = layout_five;
    this.editQuery = et_input;
    this.etExpressOrder = tv_label;
    this.etPhone = et_clearable;
    this.guideline = guideline;
    this.imgViewScan = unusedTwo;
    this.ivArrow = unusedThree;
    this.ivRightArrow = unusedFour;
    this.line = view_one;
    this.line1 = view_two;
    this.lockCheqianAcb = cb_four;
    this.lockSalemanAcb = cb_five;
    this.questionAiv = iv_third;
    this.rvSendBrand = rv_list;
    this.scanAiv = iv_fourth;
    this.text = unusedFive;
    this.tmpOrderTitle = unusedSix;
    this.tmpRight = unusedSeven;
    this.tmpRight2 = tv_first;
    this.tmpTitle = unusedEight;
    this.tmpView2 = view_four;
    this.tvDeliverOther = tv_second;
    this.tvDeliverOtherField = unusedNine;
    this.tvExpressOrder = unusedTen;
    this.tvNextSite = unusedEleven;
    this.tvPhone = unusedTwelve;
    this.tvSales = tv_fourth;
    this.tvSelNextSite = tv_fifth;
    this.tvSelSendBrand = tv_sixth;
    this.tvSiteName = tv_seventh;
    this.viewSendBrand = view_five;
    // rootLayout and llContainer are one object, and so is each pair below, for example
    // checkedView and layoutNine.
    this.rootLayout = ll_container;
    this.typeEightView = tv_hint;
    this.typeFourLayout = layout_four;
    this.typeFiveLayout = layout_seven;
    this.defaultTypeLayout = layout_eight;
    this.jtCarSignNumView = iv_first;
    this.ytCarSignNumView = iv_second;
    this.jtCarSignNumEmptyView = tv_third;
    this.notTypeThreeView = view_three;
    this.multiTypeLayout = layout_six;
    this.clickableView = layout_two;
    this.checkedView = layout_nine;
  }

    /**
     * Implemented by the subclass; setViewModel depends on it, so a change to how the model is
     * taken in belongs there.
     */
    public abstract void setModel(@Nullable MergedViewModel model);

    /** The including layouts pass the view model under this name. */
    public void setViewModel(@Nullable MergedViewModel viewModel) {
        // Forwarding sends both names through one path, so there is only one place that receives
        // the model.
        setModel(viewModel);
    }

    /**
     * Accepts null, which is a different value from false, to match the boxed field.
     */
    public abstract void setCheckedFlag(@Nullable Boolean flag);


    public abstract void setClickListener(@Nullable View.OnClickListener listener);
}
