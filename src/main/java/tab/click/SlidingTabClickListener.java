package tab.click;

import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Click handler for SlidingTabLayout. It finds the tab index from the view's position among the
 * children of `tabLayout.c`, then moves `tabLayout.b` there. It notifies `tabLayout.W` with
 * `onTabUnselected` on a change and with `onTabSelected` on a repeat click.
 */
@NBSInstrumented
public class SlidingTabClickListener implements View.OnClickListener{

    public final SlidingTabLayout tabLayout;

    public SlidingTabClickListener(SlidingTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Uses the child index rather than a tag, so the tab order must match the child order.
        final int position = tabLayout.c.indexOfChild(v);
        // A view that is not a child gives -1, and the click is ignored apart from
        // instrumentation.
        if (position != -1) {
            if (tabLayout.b.getCurrentItem() != position) {
                // When flag T is set, false is passed as the second argument. Otherwise the
                // one-argument overload is used.
                if (tabLayout.T) {
                    tabLayout.b.setCurrentItem(position, false);
                } else {
                    tabLayout.b.setCurrentItem(position);
                }
                if (tabLayout.W != null) {
                    // The callback runs after the item is set and gets the new position.
                    tabLayout.W.onTabUnselected(position);
                }
            } else {
                if (tabLayout.W != null) {
                    tabLayout.W.onTabSelected(position);
                }
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
