/*
 * A text field paired with a clear icon; tapping the icon empties the field. setInputClearMode
 * turns a mode string into a ZMASDialogInputClearMode and wires the behavior for that mode.
 * "always" shows the icon at once. "while-editing" and "unless-editing" attach a text watcher and
 * a focus listener, which then toggle the icon on each edit and each focus change. The static
 * helpers expose the focus handling and the clear action to outside listeners.
 */
package com.brivitro.framework.zmas.window.api.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import com.brivitro.framework.zmas.window.api.R;

public class ZMASDialogEditText extends FrameLayout {

    private AppCompatImageView ivClear;
    private AppCompatEditText etInput;
    /**
     * Stays HIDE until setInputClearMode receives a recognized string.
     */
    private ZMASDialogInputClearMode mInputClearMode = ZMASDialogInputClearMode.HIDE;

    public ZMASDialogEditText(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ZMASDialogEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZMASDialogEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_zmas_dialog_input_edittext_layout, null);
        etInput = view.findViewById(R.id.etInput);
        ivClear = view.findViewById(R.id.ivClear);
        // In the two editing modes, emptying the text fires afterTextChanged, which then hides the
        // icon because the field is empty.
        ivClear.setOnClickListener(v -> clearInput(v));
        addView(view);
    }

    private void clearInput(View v) {
        etInput.setText("");
    }

    public AppCompatImageView getClear() {
        return ivClear;
    }

    public AppCompatEditText getInput() {
        return etInput;
    }

    /**
     * The icon shows only when the field has text. In WHITE_EDITING it also needs focus, and in
     * UNLESS_EDITING it needs the field to lack focus. For example, with text "ab" in
     * UNLESS_EDITING, the icon is gone while focused and visible after focus leaves. ALWAYS and
     * HIDE leave the visibility unchanged here.
     */
    private void updateClearVisibility(View view, boolean hasFocus) {
        CharSequence text = etInput.getText();
        boolean isNotEmpty = !TextUtils.isEmpty(text);
        if (mInputClearMode == ZMASDialogInputClearMode.WHITE_EDITING) {
            ivClear.setVisibility(hasFocus && isNotEmpty ? VISIBLE : GONE);
        } else if (mInputClearMode == ZMASDialogInputClearMode.UNLESS_EDITING) {
            ivClear.setVisibility(!hasFocus && isNotEmpty ? VISIBLE : GONE);
        }
    }

    public void setInputClearMode(String inputClearMode) {
        // The watcher is removed first so that repeated calls never attach it twice.
        etInput.removeTextChangedListener(textWatcher);
        // TextUtils.equals tolerates null. A null or unknown string matches none of the three
        // values and falls through to HIDE.
        if (TextUtils.equals(ZMASDialogInputClearMode.ALWAYS.getValue(), inputClearMode)) {
            mInputClearMode = ZMASDialogInputClearMode.ALWAYS;
            ivClear.setVisibility(VISIBLE);
        } else

        if (TextUtils.equals(ZMASDialogInputClearMode.WHITE_EDITING.getValue(), inputClearMode)) {
            mInputClearMode = ZMASDialogInputClearMode.WHITE_EDITING;
            etInput.addTextChangedListener(textWatcher);
            etInput.setOnFocusChangeListener(onFocusChangeListener);
        } else

        if (TextUtils.equals(ZMASDialogInputClearMode.UNLESS_EDITING.getValue(), inputClearMode)) {
            mInputClearMode = ZMASDialogInputClearMode.UNLESS_EDITING;
            etInput.addTextChangedListener(textWatcher);
            etInput.setOnFocusChangeListener(onFocusChangeListener);
        } else {
            mInputClearMode = ZMASDialogInputClearMode.HIDE;
        }
    }

    /**
     * Both listeners are field initializers, so they exist before setInputClearMode can attach
     * them.
     */
    private final View.OnFocusChangeListener onFocusChangeListener = (view, hasFocus) -> updateClearVisibility(view, hasFocus);
    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {


        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            boolean isNotEmpty = !TextUtils.isEmpty(s);
            // This ignores focus. In WHITE_EDITING any non-empty text shows the icon. In
            // UNLESS_EDITING every edit hides it until focus changes again.
            ivClear.setVisibility(mInputClearMode == ZMASDialogInputClearMode.WHITE_EDITING && isNotEmpty ? VISIBLE : GONE);
        }
    };

    /** The focus handler's body, under the name the shared focus listener (scan.ScanFocusListener) calls. */
    public static void onFocusChange(ZMASDialogEditText editText, View view, boolean hasFocus) {
        editText.updateClearVisibility(view, hasFocus);
    }

    /** The clear button's body, under the name the shared click dispatcher (OnClickDispatcher) calls. */
    public static void clearText(ZMASDialogEditText editText, View v) {
        editText.clearInput(v);
    }
}
