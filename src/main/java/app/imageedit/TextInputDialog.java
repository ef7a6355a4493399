/*
 * Full-screen dialog for entering sticker text and choosing its colour. onCreate wires the colour
 * group and the Done and Cancel buttons. onStart, which runs on each show, either prefills the
 * field from a one-shot pendingText or clears it, then syncs the colour group to the text colour.
 * Done passes non-empty text with its current colour to the OnTextDoneListener, and both buttons
 * dismiss the dialog.
 */
package app.imageedit;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.brivitro.framework.imageeditor.R;
import com.brivitro.framework.imageeditor.view.IMGColorGroup;

import sticker.StickerText;

/**
 * 文本编辑
 */
@NBSInstrumented
public class TextInputDialog extends Dialog implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
	public IMGColorGroup colorGroup;

	public EditText textInput;

	public OnTextDoneListener listener;

	public TextInputDialog(Context context, OnTextDoneListener listener) {
		super(context, R.style.ImageTextDialog);
		setContentView(R.layout.image_text_dialog);

		this.listener = listener;

		Window window = getWindow();
		if (window != null) {
			// Makes the dialog window fill the screen in both directions. This is skipped if the
			// window is null.
			window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// The chosen colour is applied directly to the input text, so Done reads it back through
		// getCurrentTextColor.
		textInput.setTextColor(colorGroup.getCheckColor());
	}

	/**
	 * Set before show() to edit an existing sticker. It is consumed and cleared in onStart, so it
	 * applies only once.
	 */
	public StickerText pendingText;

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		int resId = v.getId();
		if (resId == R.id.tv_done) {
			String text = textInput.getText().toString();
			// Empty text produces no StickerText, but the dialog is still dismissed.
			if (!TextUtils.isEmpty(text) && listener != null) {
				listener.onTextDone(new StickerText(text, textInput.getCurrentTextColor()));
			}
			dismiss();
		} else if (resId == R.id.tv_cancel) {
			dismiss();
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		colorGroup = findViewById(R.id.cg_colors);
		colorGroup.setOnCheckedChangeListener(this);

		textInput = findViewById(R.id.et_text);
		findViewById(R.id.tv_cancel).setOnClickListener(this);
		findViewById(R.id.tv_done).setOnClickListener(this);
	}

	@Override
	public void onStart() {
		super.onStart();

		if (pendingText != null) {
			textInput.setText(pendingText.text);
			textInput.setTextColor(pendingText.color);
			if (!TextUtils.isEmpty(pendingText.text)) {
				// Places the cursor after the prefilled text.
				textInput.setSelection(textInput.length());
			}
			pendingText = null;
		} else {
			textInput.setText("");
		}
		// Keeps the checked colour in step with the text colour, whether that colour was prefilled
		// or left over from the last use.
		colorGroup.setCheckColor(textInput.getCurrentTextColor());
	}

	public interface OnTextDoneListener {
		void onTextDone(StickerText text);
	}
}
