/*
 * Acts as a menu of buttons: each click is routed by view id either to a navigation action, to an
 * edit dialog whose confirmed text is shown as a toast, or to nothing. The layout binding gets
 * this fragment as its click listener, so every bound button ends up in onClick.
 */
package com.welretro.jointdist.scan

import android.util.Log
import android.view.View
import androidx.annotation.IdRes
import androidx.navigation.fragment.NavHostFragment
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.welretro.common.widget.EditDialog
import com.welretro.jointdist.scan.databinding.FragmentButtonBinding
import com.welretro.lib_base.base.BaseFragment

@NBSInstrumented
class ButtonFragment : BaseFragment<FragmentButtonBinding>(), View.OnClickListener {

    override fun getLayoutId2() = R.layout.fragment_button

    override fun initView() {
        binding.setClickListener(this)
    }

    override fun onClick(view: View) {
        // The enter and exit instrumentation calls bracket the whole handler and must stay paired
        // around every branch.
        NBSActionInstrumentation.onClickEventEnter(view, this)
        when (view.id) {
            R.id.scan -> {
                navigateTo(R.id.scan_action_scan_buttonfragment_to_scan_scanfragment)
            }
            R.id.dialog -> {
                val context = requireContext()
                val dialog = EditDialog(context)
                dialog.setConfirmListener {
                    Log.e("TAG", "onClick: $it")
                    Log.e("TAG", "onClick: $it")
                    showToast(it)
                }
                dialog.show()
            }
            R.id.merged -> {
                navigateTo(R.id.scan_action_scan_buttonfragment_to_scan_mergedfragment)
            }
            R.id.salesman -> {
                navigateTo(R.id.scan_action_scan_buttonfragment_to_scan_salesmanlistfragment)
            }
            // A click on this button does nothing.
            R.id.bottom -> {

            }
        }
        NBSActionInstrumentation.onClickEventExit()
    }

    fun navigateTo(@IdRes action: Int) {
        // findNavController throws IllegalStateException when this fragment is not inside a
        // navigation host.
        NavHostFragment.findNavController(this)?.navigate(action)
    }

}
