/*
 * Builds one ZMASDialogEditText row per input item description. For each row it sets the hint, the
 * keyboard type, masking and the clear mode. The inner edit fields are kept in the order they were
 * added, so getInputs returns their texts at matching indexes.
 */
package com.brivitro.framework.zmas.window.api.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.brivitro.framework.zmas.window.api.R;
import com.brivitro.framework.zmas.window.api.request.ZMASAlertBean;

import java.util.ArrayList;
import java.util.List;

public class ZMASDialogInputView extends FrameLayout {

    private Context mContext;
    private LinearLayout mRootView;
    private List<AppCompatEditText> mInputViewList;

    public ZMASDialogInputView(Context context) {
        super(context);
        init(context);
    }

    public ZMASDialogInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZMASDialogInputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context c) {
        mContext = c;
        mInputViewList = new ArrayList<>();
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_zmas_dialog_input_layout, null);
        mRootView = view.findViewById(R.id.llRoot);
        addView(view);
    }

    /**
     * The inputs array must not be null.
     */
    public void addChildView(ZMASAlertBean.InputItem[] inputs) {
        mRootView.removeAllViews();
        for (int i = 0; i < inputs.length; i++) {
            ZMASAlertBean.InputItem input = inputs[i];
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_zmas_dialog_input_layout, null);
            // The item layout's etInput is a ZMASDialogEditText. The actual edit field is taken
            // from it through getInput.
            ZMASDialogEditText itemEditText = view.findViewById(R.id.etInput);
            AppCompatEditText etInput = itemEditText.getInput();
            if (input.placeholder != null) {
                etInput.setHint(input.placeholder);
            }
            // Each keyboardType string is compared with the ZMASDialogKeyboardType values. A null
            // or unmatched keyboardType leaves the input type defined by the layout.
            if (TextUtils.equals(ZMASDialogKeyboardType.URL.getValue(), input.keyboardType)) {
                // These variation and flag constants are set together with their class bit.
                etInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
            } else if (TextUtils.equals(ZMASDialogKeyboardType.NUMBER.getValue(), input.keyboardType)) {
                // Without the decimal flag, the number keyboard accepts only whole numbers.
                etInput.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else if (TextUtils.equals(ZMASDialogKeyboardType.PHONE.getValue(), input.keyboardType)) {
                etInput.setInputType(InputType.TYPE_CLASS_PHONE);
            } else if (TextUtils.equals(ZMASDialogKeyboardType.EMAIL.getValue(), input.keyboardType)) {
                etInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            } else if (TextUtils.equals(ZMASDialogKeyboardType.NUMERIC.getValue(), input.keyboardType)) {
                // The decimal flag lets the field accept values such as "3.14", unlike the plain
                // number type.
                etInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            }
            if (input.secure) {
                // Masking is done by the transformation method, so it combines with any of the
                // keyboard types chosen above.
                etInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // The item's clearButtonMode string is passed through unchanged, so null or unknown
            // values give HIDE.
            itemEditText.setInputClearMode(input.clearButtonMode);
            etInput.clearFocus();
            mInputViewList.add(etInput);

            // The row is added only after it is fully configured.
            mRootView.addView(view);
        }
    }


    /**
     * Returns null when no fields exist. Otherwise it returns one entry per field in list order;
     * an entry stays null if that field's text is null. For example, fields holding "a" and
     * nothing give ["a", ""].
     */
    public String[] getInputs() {
        if (mInputViewList != null && !mInputViewList.isEmpty()) {
            String[] texts = new String[mInputViewList.size()];
            for (int i = 0; i < mInputViewList.size(); i++) {
                Editable text = mInputViewList.get(i).getText();
                if (text != null) {
                    texts[i] = text.toString();
                }
            }
            return texts;
        }
        return null;
    }

}
