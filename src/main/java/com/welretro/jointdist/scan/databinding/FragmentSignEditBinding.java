package com.welretro.jointdist.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welretro.jointdist.scan.R;
import com.welretro.lib_base.databinding.LayoutCommonToolbarBinding;
import com.welretro.service.repo.bean.ScanDataDB;

/**
 * Binding for the sign edit / problem report layout: the bound views, the views with ids, the
 * included toolbar and four variables (scan data, express number, sign type, remark). On a problem
 * parcel (scan type 6) the sign type row shows the problem type and the remark the description.
 */
public abstract class FragmentSignEditBinding extends ViewDataBinding {
  @NonNull public final LinearLayout bottomLl;
  @NonNull public final Button cancelBt;
  @NonNull public final ConstraintLayout centerCl;
  @NonNull public final View deliverView;
  @NonNull public final View deliverView1;
  @NonNull public final View deliverView2;
  @NonNull public final View deliverView3;
  @NonNull public final View deliverView4;
  @NonNull public final View deliverView5;
  @NonNull public final TextView expreNumFieldTv;
  @NonNull public final LinearLayout expressInfoLl;
  @NonNull public final LinearLayout expressInfoLl2;
  @NonNull public final TextView fieldTv;
  @NonNull public final ImageView phoneLogoIv;
  @NonNull public final TextView phoneNumFieldTv;
  @NonNull public final TextView queDescTv;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final LinearLayout signTypeLl;
  @NonNull public final TextView tvExpressName;
  @NonNull public final TextView tvFail;
  @NonNull public final AppCompatTextView tvPhone;
  @NonNull public final TextView uploadImgFieldTv;

  // Bound views.
  @NonNull public final Button tvConfirm;
  @NonNull public final ImageView ivLogo;
  @NonNull public final TextView tvBillCode;
  @NonNull public final Group groupTip;
  @NonNull public final TextView tvExpressNumber;
  @NonNull public final TextView tvTitle;
  @NonNull public final TextView tvTip;
  @NonNull public final EditText tvRemark;
  @NonNull public final Group groupRemark;
  @NonNull public final Group groupTipContents;
  @NonNull public final AppCompatTextView tvSignType;
  @NonNull public final LayoutCommonToolbarBinding toolbar;

  // The same views under the names the screens read.
  @NonNull public final LayoutCommonToolbarBinding titleBar;
  @NonNull public final Button submitButton;
  @NonNull public final EditText etSignInfo;
  @NonNull public final EditText problemDescEt;
  @NonNull public final EditText problemDescText;
  @NonNull public final TextView questionTypeText;
  @NonNull public final TextView signTypeText;
  @NonNull public final AppCompatTextView phoneTv;
  @NonNull public final LinearLayout phoneLayout;
  @NonNull public final TextView phoneLabel;
  @NonNull public final View phoneLine;
  @NonNull public final RecyclerView picRv;
  @NonNull public final LinearLayout expressLayout;
  @NonNull public final LinearLayout amountLayout;

  @Bindable
  protected ScanDataDB mScanData;

  @Bindable
  protected String mExpressNumber;

  @Bindable
  protected String mSignType;

  @Bindable
  protected String mRemark;

  protected FragmentSignEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomLl, Button cancelBt, ConstraintLayout centerCl, View deliverView,
      View deliverView1, View deliverView2, View deliverView3, View deliverView4, View deliverView5,
      EditText tvRemark, TextView expreNumFieldTv, LinearLayout expressInfoLl,
      LinearLayout expressInfoLl2, ImageView ivLogo, TextView tvBillCode, TextView fieldTv,
      Group groupRemark, Group groupTipContents, Group groupTip, LayoutCommonToolbarBinding toolbar,
      ImageView phoneLogoIv, TextView phoneNumFieldTv, TextView queDescTv, RecyclerView recyclerView,
      Button tvConfirm, TextView tvTitle, LinearLayout signTypeLl, TextView tvExpressNumber,
      TextView tvExpressName, TextView tvFail, AppCompatTextView tvSignType,
      AppCompatTextView tvPhone, TextView tvTip, TextView uploadImgFieldTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLl = bottomLl;
    this.cancelBt = cancelBt;
    this.centerCl = centerCl;
    this.deliverView = deliverView;
    this.deliverView1 = deliverView1;
    this.deliverView2 = deliverView2;
    this.deliverView3 = deliverView3;
    this.deliverView4 = deliverView4;
    this.deliverView5 = deliverView5;
    this.tvRemark = tvRemark;
    this.expreNumFieldTv = expreNumFieldTv;
    this.expressInfoLl = expressInfoLl;
    this.expressInfoLl2 = expressInfoLl2;
    this.ivLogo = ivLogo;
    this.tvBillCode = tvBillCode;
    this.fieldTv = fieldTv;
    this.groupRemark = groupRemark;
    this.groupTipContents = groupTipContents;
    this.groupTip = groupTip;
    this.toolbar = toolbar;
    this.phoneLogoIv = phoneLogoIv;
    this.phoneNumFieldTv = phoneNumFieldTv;
    this.queDescTv = queDescTv;
    this.recyclerView = recyclerView;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.signTypeLl = signTypeLl;
    this.tvExpressNumber = tvExpressNumber;
    this.tvExpressName = tvExpressName;
    this.tvFail = tvFail;
    this.tvSignType = tvSignType;
    this.tvPhone = tvPhone;
    this.tvTip = tvTip;
    this.uploadImgFieldTv = uploadImgFieldTv;
    this.titleBar = toolbar;
    this.submitButton = tvConfirm;
    this.etSignInfo = tvRemark;
    this.problemDescEt = tvRemark;
    this.problemDescText = tvRemark;
    this.questionTypeText = tvSignType;
    this.signTypeText = tvSignType;
    this.phoneTv = tvPhone;
    this.phoneLayout = expressInfoLl2;
    this.phoneLabel = phoneNumFieldTv;
    this.phoneLine = deliverView1;
    this.picRv = recyclerView;
    this.expressLayout = expressInfoLl;
    this.amountLayout = signTypeLl;
  }

  public abstract void setScanData(@Nullable ScanDataDB scanData);

  public abstract void setExpressNumber(@Nullable String expressNumber);

  public abstract void setSignType(@Nullable String signType);

  public abstract void setRemark(@Nullable String remark);

  @Nullable
  public ScanDataDB getScanData() {
    return mScanData;
  }

  @Nullable
  public String getExpressNumber() {
    return mExpressNumber;
  }

  @Nullable
  public String getSignType() {
    return mSignType;
  }

  @Nullable
  public String getRemark() {
    return mRemark;
  }

  // The variables under the names the screens set them by.
  public void bindScanData(@Nullable ScanDataDB scanData) {
    setScanData(scanData);
  }

  public void setSignTypeName(@Nullable String signTypeName) {
    setSignType(signTypeName);
  }

  @Nullable
  public String getProblemType() {
    return mSignType;
  }

  public void setProblemType(@Nullable String problemType) {
    setSignType(problemType);
  }

  @Nullable
  public String getProblemDesc() {
    return mRemark;
  }

  public void setProblemDesc(@Nullable String problemDesc) {
    setRemark(problemDesc);
  }

  @Nullable
  public String getPushResult() {
    return tvFail.getText().toString();
  }

  public void setPushResult(@Nullable String pushResult) {
    tvFail.setText(pushResult);
  }

  @NonNull
  public static FragmentSignEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sign_edit, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentSignEditBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sign_edit, null, false, null);
  }

  @NonNull
  public static FragmentSignEditBinding bind(@NonNull View view) {
    return (FragmentSignEditBinding) ViewDataBinding.bind(null, view, R.layout.fragment_sign_edit);
  }
}
