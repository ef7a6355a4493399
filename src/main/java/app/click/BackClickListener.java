/*
 * Click handler that finishes the activity showing the title layout, wrapped in click-event enter
 * and exit instrumentation calls.
 */
package app.click;

import android.app.Activity;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.brivitro.framework.webapp.toolbar.WebTitleLayout;

@NBSInstrumented
public class BackClickListener implements View.OnClickListener
{
    public final WebTitleLayout titleLayout;

    public BackClickListener(WebTitleLayout titleLayout) {
        this.titleLayout = titleLayout;
    }

    @Override
    public void onClick(View v) {
        // The context cast on the next line throws ClassCastException if the layout's context is
        // not an Activity.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        ((Activity) titleLayout.getContext()).finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
