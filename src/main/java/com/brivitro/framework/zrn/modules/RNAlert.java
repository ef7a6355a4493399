/*
 * Shows native alert dialogs for JavaScript through ZTPDialog. show picks the activity, stores the
 * callback and checks params.type: "text" gets a dialog with text fields, and anything else gets a
 * plain message dialog. Both builders read title, message and a titles array of one or two button
 * labels, and they capture the callback when the dialog is built. Each reports the pressed
 * button's index and label. The text variant also sends the trimmed field contents, read by
 * getInputs from the view that createMessageView built.
 */
package com.brivitro.framework.zrn.modules;

import android.app.Activity;
import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.brivitro.framework.ui.dialog.ZTDialogInterface;
import com.brivitro.framework.ui.dialog.ZTPDialog;
import com.brivitro.framework.zrn.LRNLog;
import com.brivitro.framework.zrn.R;
import com.brivitro.framework.zrn.react.ReactActivityManager;
import com.brivitro.framework.zrn.utils.ReadableMapUtil;

import app.util2.AppContext;
import app.util2.DensityUtils;

public class RNAlert extends LegoRNJavaModule {

    /**
     * Holds the most recent caller's callback; each dialog captures its own copy when it is built,
     * so a second show does not redirect an earlier dialog's result.
     */
    @Nullable
    private Callback mCallback;

    public RNAlert(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        return ModuleNameConstants.ALERT;
    }

    /**
     * Builds one 40dp-tall, borderless EditText per non-null map in inputsArray, stacked
     * vertically, with each map's placeholder as its hint. Null entries are skipped, so inputs of
     * a Name placeholder map, a null and a secure map yield two fields.
     */
    @NonNull
    public LinearLayout createMessageView(@NonNull Context context, @NonNull ReadableArray inputsArray) {
        LinearLayout messageView = new LinearLayout(context);
        messageView.setOrientation(LinearLayout.VERTICAL);
        for (int index = 0; index < inputsArray.size(); index++) {
            ReadableMap item = inputsArray.getMap(index);
            if (item != null) {
                EditText editText = new EditText(context);
                editText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(40.0F)));
                editText.setHint(ReadableMapUtil.getString(item, "placeholder"));
                editText.setTextColor(AppContext.getColorById(R.color.dialog_content));
                editText.setTextSize(16);
                editText.setBackground(null);
                // secure true masks the characters. An absent or false value uses the
                // visible-password variation, which shows them as typed.
                if (ReadableMapUtil.getBoolean(item, "secure", false)) {
                    editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                messageView.addView(editText);
            }
        }
        return messageView;
    }

    /**
     * Reads the fields back in child order, keeping only visible EditTexts and trimming each
     * value, so "  bob " becomes "bob". A null view, as when params had no inputs array, gives an
     * empty array. The order follows the non-null entries of the original inputs.
     */
    @NonNull
    public ReadableArray getInputs(@Nullable LinearLayout contentView) {
        WritableArray str = Arguments.createArray();
        if (contentView != null) {
            for (int index = 0; index < contentView.getChildCount(); index++) {
                View child = contentView.getChildAt(index);
                if (child instanceof EditText && child.getVisibility() == View.VISIBLE) {
                    // A failure reading one field is printed and skipped, so the result can be
                    // shorter than the number of fields.
                    try {
                        str.pushString(((EditText) child).getText().toString().trim());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return str;
    }

    /**
     * Reports through mCallback, the callback stored by the latest show call. The dialog listeners
     * instead pass the callback captured when their own dialog was built.
     */
    public void onCallback(int index, String text, ReadableArray inputs) {
        onCallback(mCallback, index, text, inputs);
    }

    /**
     * The map always carries buttonIndex, title and inputs. A null callback drops it without
     * error.
     */
    private void onCallback(@Nullable Callback callback, int index, String text, ReadableArray inputs) {
        WritableMap map = Arguments.createMap();
        map.putInt("buttonIndex", index);
        map.putString("title", text);
        map.putArray("inputs", inputs);
        if (null != callback) {
            callback.invoke(map);
        }
    }

    @ReactMethod
    public void show(@Nullable ReadableMap params, final Callback callback) {
        LRNLog.d("RNAlert, show params=" + ReadableMapUtil.toJson(params));
        if (params == null) {
            return;
        }
        // showTop takes the activity from ReactActivityManager instead of the React context's
        // current one. If the chosen activity is null, nothing is shown and the callback is never
        // called.
        boolean showTop = ReadableMapUtil.getBoolean(params, "showTop", false);
        final Activity mActivity;
        if (showTop) {
            mActivity = ReactActivityManager.getInstance().currentActivity();
        } else {
            mActivity = getCurrentActivity();
        }
        if (null == mActivity) {
            return;
        }
        // Stored only after the activity check, so an aborted call leaves the previous callback in
        // mCallback.
        mCallback = callback;
        // Only type "text" gets input fields; a missing or other type falls to the plain dialog.
        if (TextUtils.equals(ReadableMapUtil.getString(params, "type"), "text")) {
            showWithInput(mActivity, params);
        } else {
            show(mActivity, params);
        }
    }

    public void showWithInput(@NonNull final Context context, @NonNull final ReadableMap params) {
        final Callback callback = mCallback;
        ZTPDialog.Builder builder = new ZTPDialog.Builder(context);
        builder.params.title = ReadableMapUtil.getString(params, "title");
        builder.params.message = ReadableMapUtil.getString(params, "message");
        ReadableArray inputsArray = params.getArray("inputs");
        LinearLayout messageView = null;
        // Without an inputs array no custom view is set, and getInputs later returns an empty
        // array.
        if (null != inputsArray) {
            messageView = createMessageView(context, inputsArray);
        }
        if (null != messageView) {
            builder.params.customView = messageView;
        }
        ReadableArray titleArray = params.getArray("titles");
        if (titleArray != null) {
            // 有且只有两个按钮
            if (titleArray.size() == 2) {
                // With two labels, the first becomes the positive button reporting index 0 and the
                // second an added button reporting index 1. For titles Cancel and OK, pressing OK
                // reports buttonIndex 1, title "OK" and the typed inputs.
                final String leftTitle = titleArray.getString(0);
                final LinearLayout finalMessageView = messageView;
                builder.params.positiveButtonListener = new ZTDialogInterface.OnButtonClickListener() {
                    @Override
                    public void onClick(ZTDialogInterface dialog) {
                        // The cast needs context to be an Activity, which holds when show(params,
                        // callback) is the caller. The keyboard is hidden before the result is
                        // sent.
                        AppContext.hideKeyboard((Activity) context);
                        // Inputs are read at click time, so they hold whatever the user typed
                        // before pressing.
                        onCallback(callback, 0, leftTitle, getInputs(finalMessageView));
                    }
                };
                builder.params.positiveButtonText = leftTitle;
                final String rightTitle = titleArray.getString(1);
                final LinearLayout finalMessageView2 = messageView;
                builder.addButton(rightTitle, new ZTDialogInterface.OnButtonClickListener() {
                    @Override
                    public void onClick(ZTDialogInterface dialog) {
                        AppContext.hideKeyboard((Activity) context);
                        onCallback(callback, 1, rightTitle, getInputs(finalMessageView2));
                    }
                });
            } else if (titleArray.size() == 1) { // 有且只有一个按钮
                // A single label becomes an added button reporting index 0; no positive button is
                // set.
                final String title = titleArray.getString(0);
                final LinearLayout finalMessageView = messageView;
                builder.addButton(title, new ZTDialogInterface.OnButtonClickListener() {
                    @Override
                    public void onClick(ZTDialogInterface dialog) {
                        AppContext.hideKeyboard((Activity) context);
                        onCallback(callback, 0, title, getInputs(finalMessageView));
                    }
                });
            } else {
                // Any other count still shows the dialog, but without buttons; it stays cancelable
                // so the user can close it with back.
                LRNLog.e("RNAlert, show titles size != 1 or != 2");
            }
        } else {
            LRNLog.e("RNAlert, show not titles array");
        }
        // Outside touches are disabled, and back too when a button is shown, so every close goes
        // through a button and fires the callback; a dialog without buttons closes with back.
        builder.params.cancelable = titleArray == null || (titleArray.size() != 1 && titleArray.size() != 2);
        builder.params.canceledOnTouchOutside = false;
        // show returns before any press; the result arrives later from a click listener.
        builder.show();
    }

    /**
     * Follows the same button and cancel rules as showWithInput but has no text fields. Results
     * carry only buttonIndex and title, with no inputs key.
     */
    public void show(@NonNull Context context, @NonNull final ReadableMap params) {
        final Callback callback = mCallback;
        ZTPDialog.Builder builder = new ZTPDialog.Builder(context);
        builder.params.title = ReadableMapUtil.getString(params, "title");
        builder.params.message = ReadableMapUtil.getString(params, "message");

        ReadableArray titleArray = params.getArray("titles");
        if (titleArray != null) {
            // 有且只有两个按钮
            if (titleArray.size() == 2) {
                final String leftTitle = titleArray.getString(0);
                // Unlike showWithInput, these listeners build the map inline and do not touch the
                // keyboard.
                builder.params.positiveButtonListener = new ZTDialogInterface.OnButtonClickListener() {
                    @Override
                    public void onClick(ZTDialogInterface dialog) {
                        WritableMap writableMap = Arguments.createMap();
                        writableMap.putInt("buttonIndex", 0);
                        writableMap.putString("title", leftTitle);
                        if (null != callback) {
                            callback.invoke(writableMap);
                        }
                    }
                };
                builder.params.positiveButtonText = leftTitle;
                final String rightTitle = titleArray.getString(1);
                builder.addButton(rightTitle, new ZTDialogInterface.OnButtonClickListener() {
                    @Override
                    public void onClick(ZTDialogInterface dialog) {
                        WritableMap writableMap = Arguments.createMap();
                        writableMap.putInt("buttonIndex", 1);
                        writableMap.putString("title", rightTitle);
                        if (null != callback) {
                            callback.invoke(writableMap);
                        }
                    }
                });
            } else if (titleArray.size() == 1) { // 有且只有一个按钮
                final String title = titleArray.getString(0);
                builder.addButton(title, new ZTDialogInterface.OnButtonClickListener() {
                    @Override
                    public void onClick(ZTDialogInterface dialog) {
                        WritableMap writableMap = Arguments.createMap();
                        writableMap.putInt("buttonIndex", 0);
                        writableMap.putString("title", title);
                        if (null != callback) {
                            callback.invoke(writableMap);
                        }
                    }
                });
            } else {
                // With no buttons, this dialog closes only with back.
                LRNLog.e("RNAlert, show titles size != 1 or != 2");
            }
        } else {
            LRNLog.e("RNAlert, show not titles array");
        }
        // Cancelable only when no button was added, as with a titles array of three labels. Taps
        // outside never dismiss.
        builder.params.cancelable = titleArray == null || (titleArray.size() != 1 && titleArray.size() != 2);
        builder.params.canceledOnTouchOutside = false;
        builder.show();
    }
}
