/*
 * Holds the views of a list panel and four bindable inputs: position, count, title text and a
 * ScanViewModel, each set through an abstract setter a subclass implements. A status setter is
 * declared with no backing field here. Eight alias fields reuse the constructor's views under
 * other names, so each alias and its main field are one object.
 */
package com.welretro.jointdist.scan.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welretro.jointdist.scan.viewmodel.ScanViewModel;

public abstract class UppanelListNewBinding extends ViewDataBinding {

  @Bindable
  public int mPosition;

  @Bindable
  public int mCount;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View spaceView;

  @NonNull
  public final View bottomSpaceView;

  /**
   * The title may be null, as its setter allows.
   */
  @Bindable
  public String mTitle;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final AppCompatTextView nameText;

  @Bindable
  public ScanViewModel mViewModel;

  @NonNull
  public final AppCompatTextView valueText;

    // Views under the names of their ids, as the screens read them.
  public final View line;
  public final RecyclerView rlv;
  public final View space;
  public final View spaceBottom;
  public final LinearLayout vgTitle;
  public final AppCompatTextView vgSpaceTop;
  public final AppCompatTextView vgValue;
  public final AppCompatTextView vgName;

/**
 * Parameter order matches UppanelListBinding's constructor. The four text views share a type, so
 * their order decides which field gets which view.
 */
public UppanelListNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, LinearLayout rootLayout, View divider,
      RecyclerView recyclerView, View spaceView, View bottomSpaceView, AppCompatTextView countText,
      AppCompatTextView nameText, AppCompatTextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.spaceView = spaceView;
    this.bottomSpaceView = bottomSpaceView;
    this.countText = countText;
    this.nameText = nameText;
    this.valueText = valueText;
    this.line = divider;
    this.rlv = recyclerView;
    this.space = spaceView;
    this.spaceBottom = bottomSpaceView;
    // The aliases cross names. vgTitle is the root LinearLayout and vgSpaceTop is the count text
    // view, not a spacer.
    this.vgTitle = rootLayout;
    this.vgSpaceTop = countText;
    this.vgValue = valueText;
    this.vgName = nameText;
  }

  public abstract void setPosition(int position);

  public abstract void setCount(int count);

  public abstract void setTitle(@Nullable String title);

  public abstract void setStatus(int status);

  /**
   * The view model may be null.
   */
  public abstract void setViewModel(@Nullable ScanViewModel viewModel);
}
