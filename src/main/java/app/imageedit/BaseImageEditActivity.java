/*
 * Abstract activity skeleton for an image editor. It loads a bitmap from the subclass, inflates
 * the editor layout, and routes button clicks and colour changes to abstract editing operations.
 * The view fields are only set once loading succeeds, because bindViews runs after setContentView.
 * The text button shows a lazily created TextInputDialog, whose show and dismiss events hide and
 * restore the main operation bar. Load failures are reported to the EditCallback taken from
 * EditManager.
 */
package app.imageedit;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.ViewSwitcher;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.brivitro.framework.imageeditor.R;
import com.brivitro.framework.imageeditor.core.IMGMode;
import com.brivitro.framework.imageeditor.view.IMGColorGroup;
import com.brivitro.framework.imageeditor.view.IMGView;

import app.edit.EditCallback;
import app.edit.EditManager;

/**
 * 照片编辑
 */
@NBSInstrumented
public abstract class BaseImageEditActivity extends Activity

        implements View.OnClickListener, TextInputDialog.OnTextDoneListener,
        RadioGroup.OnCheckedChangeListener, DialogInterface.OnShowListener, DialogInterface.OnDismissListener {
	public EditCallback editListener;

	public IMGView canvasView;
	public RadioGroup modeGroup;

	public ViewSwitcher opSwitcher;
	public ViewSwitcher opSubSwitcher;

	public IMGColorGroup colorGroup;

	public View opSubLayout;

	public TextInputDialog textDialog;

	/**
	 * Each lookup needs the editor layout to be set already. It is called from onCreate right
	 * after setContentView, because findViewById would return null before that.
	 */
	public final void bindViews() {
		canvasView = findViewById(R.id.image_canvas);

		modeGroup = findViewById(R.id.rg_modes);

		opSwitcher = findViewById(R.id.vs_op);
		opSubSwitcher = findViewById(R.id.vs_op_sub);

		colorGroup = findViewById(R.id.cg_colors);
		colorGroup.setOnCheckedChangeListener(this);

		opSubLayout = findViewById(R.id.layout_op_sub);
	}

	/**
	 * A negative page index is ignored, so the current page stays shown.
	 */
	public void showOpPage(int opPage) {
		if (opPage >= 0) {
			opSwitcher.setDisplayedChild(opPage);
		}
	}

	/**
	 * A negative index hides the whole sub-operation area. A valid index selects that page and
	 * makes the area visible.
	 */
	public void showOpSubPage(int opPage) {
		if (opPage < 0) {
			opSubLayout.setVisibility(View.GONE);
		} else {
			opSubSwitcher.setDisplayedChild(opPage);
			opSubLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		// The checkedId argument is ignored. The colour is read back from colorGroup and forwarded
		// to the subclass.
		int color = colorGroup.getCheckColor();
		onColorSelected(color);
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		int resId = v.getId();
		if (resId == R.id.rb_doodle) {
			selectMode(IMGMode.DOODLE);
		} else if (resId == R.id.btn_text) {
			// The dialog is built once and then reused. This activity is registered for its show
			// and dismiss events, so the operation bar toggles with it.
			if (null == textDialog) {
				textDialog = new TextInputDialog(this, this);
				textDialog.setOnShowListener(this);
				textDialog.setOnDismissListener(this);
			}
			textDialog.show();
		} else if (resId == R.id.rb_mosaic) {
			selectMode(IMGMode.MOSAIC);
		} else if (resId == R.id.btn_clip) {
			selectMode(IMGMode.CLIP);
		} else if (resId == R.id.btn_undo) {
			undo();
		} else if (resId == R.id.tv_done) {
			onDone();
		} else if (resId == R.id.tv_cancel) {
			onCancel();
		} else if (resId == R.id.ib_clip_cancel) {
			onClipCancel();
		} else if (resId == R.id.ib_clip_done) {
			onClipDone();
		} else if (resId == R.id.tv_clip_reset) {
			resetClip();
		} else if (resId == R.id.ib_clip_rotate) {
			rotateClip();
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	public abstract Bitmap loadSourceBitmap();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read before loading so that a failure during the load can still be reported.
		editListener = EditManager.instance.listener;
		try {
			Bitmap bitmap = loadSourceBitmap();
			// A null bitmap closes the activity with no error report.
			if (bitmap != null) {
				setContentView(R.layout.image_edit_activity);
				bindViews();
				canvasView.setImageBitmap(bitmap);
				onEditReady();
			} else {
				finish();
			}
		} catch (Throwable throwable) {
			throwable.printStackTrace();
			// Any Throwable from loading or layout setup is reported with code 1 and its message,
			// if a listener exists.
			if (editListener != null) {
				editListener.onError(1, throwable.getMessage());
			}
		}
	}

	/**
	 * Hook called only after the bitmap is set on the canvas. The default does nothing.
	 */
	public void onEditReady() {
        //由子类具体实现
	}

	public abstract void selectMode(IMGMode mode);

	public abstract void undo();

	public abstract void onDone();

	public abstract void onCancel();

	// clip listener
	public abstract void onClipCancel();

	public abstract void onClipDone();

	public abstract void resetClip();

	public abstract void rotateClip();
	@Override
	public void onDismiss(DialogInterface dialog) {
		// Restores the operation bar that onShow hid once the text dialog closes.
		opSwitcher.setVisibility(View.VISIBLE);
	}

	@Override
	public void onShow(DialogInterface dialog) {
		opSwitcher.setVisibility(View.GONE);
	}

	public abstract void onColorSelected(int color);
}
