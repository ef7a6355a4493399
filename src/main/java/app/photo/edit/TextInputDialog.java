/*
 * Full-screen dialog for typing colored text. Picking a color in the color group recolors the
 * input field, and Done wraps non-empty text and the field's current color in a StickerText for
 * the listener given at construction. Views are bound in onCreate, so they exist only once the
 * dialog has been created. Each onStart either loads pendingText once or clears the field, then
 * syncs the color group to the field's color.
 */
package app.photo.edit;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.RadioGroup;

import sticker.StickerText;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.brivitro.framework.photo.R;
import com.brivitro.framework.imageeditor.view.IMGColorGroup;

@NBSInstrumented
public class TextInputDialog extends Dialog
        implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    public IMGColorGroup colorGroup;
    public EditText inputText;
    public TextSubmitListener owner;
    /**
     * Text to prefill on the next start. onStart consumes it and sets it back to null, so it
     * applies to a single showing.
     */
    public StickerText pendingText;

    public TextInputDialog(Context context, TextSubmitListener listener) {
        super(context, R.style.ImageTextDialog);

        setContentView(R.layout.dialog_zmas_sdk_photo_text_layout);

        owner = listener;

        Window window = getWindow();
        if (window != null) {
            // Stretches the window to fill the screen in both directions. This is skipped when
            // there is no window.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        inputText.setTextColor(colorGroup.getCheckColor());
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        int id = v.getId();
        if (id == R.id.tv_done) {
            String text = inputText.getText().toString();
            // Empty input or a null listener submits nothing, but the dialog still closes.
            if (!TextUtils.isEmpty(text) && owner != null) {
                StickerText textItem =
                        new StickerText(text, inputText.getCurrentTextColor());
                owner.submitText(textItem);
            }
            dismiss();
        } else if (id == R.id.tv_cancel) {
            dismiss();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        colorGroup = (IMGColorGroup) findViewById(R.id.cg_colors);
        colorGroup.setOnCheckedChangeListener(this);

        inputText = (EditText) findViewById(R.id.et_text);

        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_done).setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (pendingText != null) {
            inputText.setText(pendingText.text);
            inputText.setTextColor(pendingText.color);
            if (!TextUtils.isEmpty(pendingText.text)) {
                // Places the cursor after the last character, for example at 5 for a five-letter
                // text. It is skipped for empty text.
                inputText.setSelection(inputText.length());
            }
            pendingText = null;
        } else {
            inputText.setText("");
        }
        // Runs after the field color is settled, so the color group shows either the prefilled
        // color or the field's unchanged one.
        colorGroup.setCheckColor(inputText.getCurrentTextColor());
    }

    public interface TextSubmitListener {
        void submitText(StickerText text);
    }
}
