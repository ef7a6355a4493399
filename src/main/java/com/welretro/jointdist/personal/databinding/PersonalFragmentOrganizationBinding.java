/*
 * Holds typed references to the views of personal_fragment_organization: the binding of an
 * included toolbar layout, seven label TextViews (the tvLabel fields), seven value TextViews such
 * as addressText and cdcCodeText, and four plain Views. The subclass passes them positionally to
 * the protected constructor, which stores each one once in a final field. Only inflate with a
 * parent and bind are offered.
 */
package com.welretro.jointdist.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.welretro.jointdist.personal.R;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for personal_fragment_organization.xml: one label and one value per field of the co-distribution centre (argument order as in the Impl).
 */
public abstract class PersonalFragmentOrganizationBinding extends ViewDataBinding {
    /**
     * The included toolbar's own binding, through which its views are reached.
     */
    @NonNull public final com.welretro.lib_base.databinding.LayoutCommonToolbarBinding toolbarBinding;
    /**
     * These are typed as plain View, so only generic View operations such as visibility apply to
     * them.
     */
    @NonNull public final android.view.View lineArea;
    @NonNull public final android.view.View lineContact;
    @NonNull public final android.view.View lineContactName;
    /**
     * Seven value TextViews of the same type, so only the constructor's argument order decides
     * which view each one refers to.
     */
    @NonNull public final android.widget.TextView addressText;
    @NonNull public final android.widget.TextView areaText;
    @NonNull public final android.widget.TextView cdcCodeText;
    @NonNull public final android.widget.TextView cdcNameText;
    @NonNull public final android.widget.TextView jointVentureNameText;
    @NonNull public final android.widget.TextView contactWayText;
    @NonNull public final android.widget.TextView contactNameText;
    @NonNull public final android.widget.TextView tvLabelAddress;
    @NonNull public final android.widget.TextView tvLabelArea;
    @NonNull public final android.widget.TextView tvLabelCoding;
    @NonNull public final android.widget.TextView tvLabelCompany;
    @NonNull public final android.widget.TextView tvLabelContact;
    @NonNull public final android.widget.TextView tvLabelContactName;
    @NonNull public final android.widget.TextView tvLabelName;
    /**
     * Also a plain View, passed last in the argument list, after the labels.
     */
    @NonNull public final android.view.View viewLineSpe;

    /**
     * Fourteen TextViews and four Views come in a row, so a swapped argument still compiles and
     * binds the wrong view; keep the order identical to the field order and to the subclass's
     * casts.
     */
    protected PersonalFragmentOrganizationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.welretro.lib_base.databinding.LayoutCommonToolbarBinding toolbarBinding,
            android.view.View lineArea,
            android.view.View lineContact,
            android.view.View lineContactName,
            android.widget.TextView addressText,
            android.widget.TextView areaText,
            android.widget.TextView cdcCodeText,
            android.widget.TextView cdcNameText,
            android.widget.TextView jointVentureNameText,
            android.widget.TextView contactWayText,
            android.widget.TextView contactNameText,
            android.widget.TextView tvLabelAddress,
            android.widget.TextView tvLabelArea,
            android.widget.TextView tvLabelCoding,
            android.widget.TextView tvLabelCompany,
            android.widget.TextView tvLabelContact,
            android.widget.TextView tvLabelContactName,
            android.widget.TextView tvLabelName,
            android.view.View viewLineSpe) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarBinding = toolbarBinding;
        this.lineArea = lineArea;
        this.lineContact = lineContact;
        this.lineContactName = lineContactName;
        this.addressText = addressText;
        this.areaText = areaText;
        this.cdcCodeText = cdcCodeText;
        this.cdcNameText = cdcNameText;
        this.jointVentureNameText = jointVentureNameText;
        this.contactWayText = contactWayText;
        this.contactNameText = contactNameText;
        this.tvLabelAddress = tvLabelAddress;
        this.tvLabelArea = tvLabelArea;
        this.tvLabelCoding = tvLabelCoding;
        this.tvLabelCompany = tvLabelCompany;
        this.tvLabelContact = tvLabelContact;
        this.tvLabelContactName = tvLabelContactName;
        this.tvLabelName = tvLabelName;
        this.viewLineSpe = viewLineSpe;
    }

    @NonNull
    public static PersonalFragmentOrganizationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This three-argument form is the only inflate; pass null and false to get a tree that is
        // not attached.
        return DataBindingUtil.inflate(inflater, R.layout.personal_fragment_organization, root, attachToRoot);
    }

    public static PersonalFragmentOrganizationBinding bind(@NonNull View view) {
        // view must be this layout's data-binding root; no binding component is passed, and the
        // result is cast to this type.
        return (PersonalFragmentOrganizationBinding) ViewDataBinding.bind(null, view, R.layout.personal_fragment_organization);
    }
}
