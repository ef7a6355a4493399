/*
 * Handles a cancel click on the picker. It reports cancel with an empty result map to the callback
 * stored in the shared picker holder, and does nothing when no callback is set. The
 * instrumentation enter and exit calls bracket that work.
 */
package app.picker2;

import android.util.Log;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.HashMap;

@NBSInstrumented
public class CancelClickListener implements View.OnClickListener {

    public final PickerHolder holder;

    public CancelClickListener(PickerHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        Log.i("pvTime", "onCancelClickListener");
        // Callers get an empty map rather than null on cancel.
        if (holder.listener != null) holder.listener.onResult(true, new HashMap());
        NBSActionInstrumentation.onClickEventExit();
    }
}
