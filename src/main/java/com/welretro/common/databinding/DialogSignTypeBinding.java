/*
 * Abstract holder for the views of a sign-type dialog, with no bindable variables: a RecyclerView
 * and two text views, kept as final fields so callers can reach them directly.
 */
package com.welretro.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogSignTypeBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatTextView cancelView;
    @NonNull
    public final AppCompatTextView finishView;
    /**
     * The parameters tvCancel and tvFinish are stored as cancelView and finishView, and the
     * RecyclerView keeps its name.
     */
    public DialogSignTypeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.appcompat.widget.AppCompatTextView tvCancel
        , androidx.appcompat.widget.AppCompatTextView tvFinish) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.cancelView = tvCancel;
        this.finishView = tvFinish;
    }
}
