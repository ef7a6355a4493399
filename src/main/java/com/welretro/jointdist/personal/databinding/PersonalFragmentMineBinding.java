/*
 * Holds typed references to the views of personal_fragment_mine and the static ways to create one,
 * with a data-binding subclass supplying the views through the protected constructor. Each field
 * is final and set once there, so it points at the same view for the binding's whole life. Callers
 * either inflate the layout into a new view tree or bind a root view that already exists.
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
 * Binding for personal_fragment_mine.xml; the user card (tap: personal info), the organisation and the settings menus, and the version
 */
public abstract class PersonalFragmentMineBinding extends ViewDataBinding {
    @NonNull public final android.widget.TextView adminText;
    @NonNull public final android.widget.TextView cdcNameText;
    @NonNull public final androidx.recyclerview.widget.RecyclerView configRecyclerView;
    @NonNull public final android.widget.TextView nicknameText;
    @NonNull public final androidx.recyclerview.widget.RecyclerView orgRecyclerView;
    @NonNull public final android.widget.TextView phoneText;
    @NonNull public final android.widget.TextView versionText;
    @NonNull public final android.widget.LinearLayout viewBgInformation;

    /**
     * Arguments after the local field count are positional and must come in exactly the declared
     * order, because views of the same type (five TextViews, two RecyclerViews) would be swapped
     * silently.
     */
    protected PersonalFragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView adminText,
            android.widget.TextView cdcNameText,
            androidx.recyclerview.widget.RecyclerView configRecyclerView,
            android.widget.TextView nicknameText,
            androidx.recyclerview.widget.RecyclerView orgRecyclerView,
            android.widget.TextView phoneText,
            android.widget.TextView versionText,
            android.widget.LinearLayout viewBgInformation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adminText = adminText;
        this.cdcNameText = cdcNameText;
        this.configRecyclerView = configRecyclerView;
        this.nicknameText = nicknameText;
        this.orgRecyclerView = orgRecyclerView;
        this.phoneText = phoneText;
        this.versionText = versionText;
        this.viewBgInformation = viewBgInformation;
    }

    @NonNull
    public static PersonalFragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.personal_fragment_mine, root, attachToRoot);
    }

    @NonNull
    public static PersonalFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout parameters from a container, and the
        // caller attaches it later.
        return DataBindingUtil.inflate(inflater, R.layout.personal_fragment_mine, null, false);
    }

    public static PersonalFragmentMineBinding bind(@NonNull View view) {
        // Passes no binding component; view is expected to be the data-binding root of this
        // layout, and the result is cast to this type.
        return (PersonalFragmentMineBinding) ViewDataBinding.bind(null, view, R.layout.personal_fragment_mine);
    }
}
