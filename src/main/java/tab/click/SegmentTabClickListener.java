package tab.click;

import android.view.View;

import com.flyco.tablayout.SegmentTabLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Handles clicks on SegmentTabLayout tabs. The tag index is compared with `tabLayout.d` to either
 * switch or report a repeat click, and the listener in `tabLayout.S` is notified in either case.
 */
@NBSInstrumented
public class SegmentTabClickListener implements View.OnClickListener{

    public final SegmentTabLayout tabLayout;

    public SegmentTabClickListener(SegmentTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A missing or non-Integer tag makes this cast fail.
        int position = (int) v.getTag();
        if (tabLayout.d != position) {
            tabLayout.setCurrentTab(position);
            if (tabLayout.S != null) {
                // On a switch, the callback gets the newly chosen position.
                tabLayout.S.onTabUnselected(position);
            }
        } else {
            if (tabLayout.S != null) {
                // Clicking the tab already selected calls `onTabSelected` instead.
                tabLayout.S.onTabSelected(position);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
