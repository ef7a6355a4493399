package app.photo.edit;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.ViewSwitcher;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.brivitro.framework.photo.R;
import com.brivitro.framework.imageeditor.core.IMGMode;
import com.brivitro.framework.imageeditor.view.IMGColorGroup;
import com.brivitro.framework.imageeditor.view.IMGView;

/**
 * Abstract base for an image-editing screen. It binds the layout's canvas, operation switchers and
 * color group, then routes clicks and color changes to abstract editing hooks that subclasses
 * implement. onCreate first asks the subclass for the source bitmap and finishes at once if none
 * comes back, so in that case no view fields are bound. A text-input dialog is built lazily on the
 * first text-button click, and the operation switcher is hidden while it shows. Subclasses also
 * supply submitText, which the dialog calls with the entered text.
 */
@NBSInstrumented
public abstract class ImageEditActivity2 extends Activity implements
        View.OnClickListener,
        TextInputDialog.TextSubmitListener,
        RadioGroup.OnCheckedChangeListener,
        DialogInterface.OnShowListener,
        DialogInterface.OnDismissListener {
    public IMGView imageView;

    public IMGColorGroup colorGroup;

    public ViewSwitcher opSwitcher;
    public ViewSwitcher opSubSwitcher;
    public View subOpLayout;

    public TextInputDialog textDialog;

    public RadioGroup modeGroup;

    public abstract Bitmap loadSourceBitmap();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Called before setContentView, so a subclass can't use views here. A null result ends the
        // activity before any layout is set.
        Bitmap bitmap = loadSourceBitmap();
        if (bitmap == null) {
            finish();
            return;
        }

        setContentView(R.layout.activity_zmas_sdk_photo_edit_layout);

        imageView = (IMGView) findViewById(R.id.image_canvas);

        modeGroup = (RadioGroup) findViewById(R.id.rg_modes);

        opSwitcher = (ViewSwitcher) findViewById(R.id.vs_op);
        opSubSwitcher = (ViewSwitcher) findViewById(R.id.vs_op_sub);

        colorGroup = (IMGColorGroup) findViewById(R.id.cg_colors);
        // Registering this activity means each color selection reaches applyColor through
        // onCheckedChanged.
        colorGroup.setOnCheckedChangeListener(this);

        subOpLayout = findViewById(R.id.layout_op_sub);

        imageView.setImageBitmap(bitmap);

        // Runs last, after the bitmap is set, so subclass setup sees every bound view. The base
        // version does nothing.
        initViews();
    }

    public void initViews() {
    }

    public  void setOpIndex(int index) {
        // A negative index is ignored, which leaves the current child shown.
        if (index >= 0) opSwitcher.setDisplayedChild(index);
    }

    /**
     * A negative index hides the whole sub-operation panel. Otherwise it selects that child and
     * shows the panel, so 1 shows the second sub-panel.
     */
    public void showSubOperation(int index) {
        if (index < 0) {
            subOpLayout.setVisibility(View.GONE);
        } else {
            opSubSwitcher.setDisplayedChild(index);
            subOpLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ignores which group and id fired and reads the currently checked color from the color
        // group instead.
        applyColor(colorGroup.getCheckColor());
    }

    @Override
    public void onClick(View v) {
        // The enter and exit calls bracket the whole id dispatch. A view whose id matches no
        // branch does nothing between them.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        int id = v.getId();
        if (id == R.id.rb_doodle) {
            setMode(IMGMode.DOODLE);
        } else if (id == R.id.btn_text) {
            // Created on first use and reused afterwards. This activity acts as its submit
            // listener and as its show and dismiss listener.
            if (textDialog == null) {
                textDialog = new TextInputDialog(this, this);
                textDialog.setOnShowListener(this);
                textDialog.setOnDismissListener(this);
            }
            textDialog.show();
        } else if (id == R.id.rb_mosaic) {
            setMode(IMGMode.MOSAIC);
        } else if (id == R.id.btn_clip) {
            setMode(IMGMode.CLIP);
        } else if (id == R.id.btn_undo) {
            undo();
        } else if (id == R.id.tv_done) {
            finishEdit();
        } else if (id == R.id.tv_cancel) {
            cancelEdit();
        } else if (id == R.id.ib_clip_cancel) {
            cancelClip();
        } else if (id == R.id.ib_clip_done) {
            confirmClip();
        } else if (id == R.id.tv_clip_reset) {
            resetClip();
        } else if (id == R.id.ib_clip_rotate) {
            rotateClip();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // Hides the operation bar while the text dialog is open. onDismiss makes it visible again.
        opSwitcher.setVisibility(View.GONE);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        opSwitcher.setVisibility(View.VISIBLE);
    }

    public abstract void setMode(IMGMode mode);

    public abstract void applyColor(int color);

    public abstract void undo();

    public abstract void cancelEdit();

    public abstract void finishEdit();

    public abstract void cancelClip();

    public abstract void confirmClip();

    public abstract void resetClip();

    public abstract void rotateClip();
}
