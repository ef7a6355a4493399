/*
 * Holds the single RecyclerView reference of personal_fragment_offical_path, set once by the
 * subclass through the protected constructor. Offers inflate and bind to create the binding from a
 * new view tree or an existing one.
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
 * Binding for personal_fragment_offical_path.xml; one list of records
 */
public abstract class PersonalFragmentOfficalPathBinding extends ViewDataBinding {
    @NonNull public final androidx.recyclerview.widget.RecyclerView recordRv;

    protected PersonalFragmentOfficalPathBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.recyclerview.widget.RecyclerView recordRv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recordRv = recordRv;
    }

    @NonNull
    public static PersonalFragmentOfficalPathBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.personal_fragment_offical_path, root, attachToRoot);
    }

    @NonNull
    public static PersonalFragmentOfficalPathBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller adds the root to a
        // container itself.
        return DataBindingUtil.inflate(inflater, R.layout.personal_fragment_offical_path, null, false);
    }

    public static PersonalFragmentOfficalPathBinding bind(@NonNull View view) {
        // view must be this layout's data-binding root; no binding component is passed.
        return (PersonalFragmentOfficalPathBinding) ViewDataBinding.bind(null, view, R.layout.personal_fragment_offical_path);
    }
}
