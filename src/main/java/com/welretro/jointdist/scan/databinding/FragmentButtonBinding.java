/*
 * Abstract binding for a layout of five buttons, held in final fields set by the constructor, plus
 * a bindable click listener that implementations apply through setClickListener.
 */
package com.welretro.jointdist.scan.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentButtonBinding extends ViewDataBinding {

    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final Button thirdButton;
    @NonNull
    public final Button fourthButton;
    @NonNull
    public final Button fifthButton;

    @Bindable
    public View.OnClickListener mClickListener;

    /**
     * Button arguments are stored in order; the implementation decides which mapped view fills
     * each.
     */
    public FragmentButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, Button firstButton, Button secondButton,
                                    Button thirdButton, Button fourthButton, Button fifthButton) {
        super(_bindingComponent, _root, _localFieldCount);

        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
    }


    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
