/*
 * Click handler for CommonTabLayout tabs. It reads the tab index from the clicked view's tag and
 * switches when the index differs from `tabLayout.d`. It then notifies `tabLayout.e0` in either
 * case, with the click wrapped in NBS instrumentation calls.
 */
package tab.click;

import android.view.View;

import com.flyco.tablayout.CommonTabLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class CommonTabClickListener implements View.OnClickListener{

    public final CommonTabLayout tabLayout;

    public CommonTabClickListener(CommonTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void onClick(View v) {
        // This must pair with `onClickEventExit` at the end, and no path here returns early.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The tag must be an Integer, or the unboxing cast throws.
        int position = (int) v.getTag();
        if (tabLayout.d != position) {
            tabLayout.setCurrentTab(position);
            //点击切换
            if (tabLayout.e0 != null) {
                // On a switch, `onTabUnselected` receives the new position, not the old one.
                tabLayout.e0.onTabUnselected(position);
            }
        } else {
            if (tabLayout.e0 != null) {
                //重复点击当前页
                tabLayout.e0.onTabSelected(position);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
