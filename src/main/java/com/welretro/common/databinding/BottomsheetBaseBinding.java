/*
 * Abstract base for the bottom-sheet binding: it holds the four view references passed in by the
 * subclass constructor and the message and title values, and declares the setters that
 * BottomsheetBaseBindingImpl implements.
 */
package com.welretro.common.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BottomsheetBaseBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView closeImage;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final Button readButton;
    @Bindable
    public String mMessage;
    @Bindable
    public String mTitle;

    /**
     * The view fields are final and set only here. Assigning mMessage or mTitle directly skips the
     * dirty bit that the Impl's setters raise, so the view keeps its old text until a setter or
     * invalidateAll marks that bit.
     */
    public BottomsheetBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView closeImage, AppCompatTextView titleText, TextView messageText, Button readButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeImage = closeImage;
        this.titleText = titleText;
        this.messageText = messageText;
        this.readButton = readButton;
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setMessage(@Nullable String message);
}
