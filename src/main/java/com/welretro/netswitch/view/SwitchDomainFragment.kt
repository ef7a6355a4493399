/*
 * Lists the switchable domain lines from DomainUrlManager, lets the user pick one, and shows the
 * picked line's name and latency state. onViewCreated copies the manager's list into
 * domainUrlBeans and drops escape-type lines. It then binds the shared LineAddressAdapter and its
 * two listeners, and finally resets and probes every line. Probing and selection both change the
 * bean objects the adapter renders, so each change is followed by notifyDataSetChanged. The
 * lifecycle overrides add NBS session calls around their super calls.
 */
package com.welretro.netswitch.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import android.widget.Toast
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.welretro.netswitch.DomainUrlManager
import com.welretro.netswitch.R
import com.welretro.netswitch.db.bean.DomainUrlBean

@NBSInstrumented
class SwitchDomainFragment : Fragment() {

    companion object {
        const val INITIAL_INDEX = 0
    }

    // SwitchDomainFragment 的TextView
    private var currentLineView: TextView? = null
    private var lineStateView: TextView? = null

    /**
     * Backing list for the adapter; it is cleared and refilled in place rather than replaced,
     * because lineAddressAdapter was built with this exact instance.
     */
    private val domainUrlBeans by lazy {
        mutableListOf<DomainUrlBean>()
    }

    /**
     * Fragment-scoped, so a recreated view reuses this adapter, and onViewCreated reassigns its
     * listeners each time.
     */
    internal val lineAddressAdapter by lazy {
        LineAddressAdapter(domainUrlBeans)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        NBSFragmentSession.fragmentOnCreateViewBegin(
            SwitchDomainFragment::class.java.name,
            "com.welretro.netswitch.view.SwitchDomainFragment",
            container
        )
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.settings_frag_switch_domain, container, false)
        NBSFragmentSession.fragmentOnCreateViewEnd(
            SwitchDomainFragment::class.java.name,
            "com.welretro.netswitch.view.SwitchDomainFragment"
        )
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clearing first keeps a second onViewCreated, such as after returning from the back
        // stack, from appending the manager's lines twice.
        domainUrlBeans.clear()
        // The !! throws NullPointerException if the manager has no list, so domainUrls must be
        // loaded before this view is shown.
        domainUrlBeans.addAll(DomainUrlManager.getInstance().domainUrls!!)
        // Escape lines are dropped here, so they are never listed, probed or selectable from this
        // screen.
        domainUrlBeans.removeIf {
            it.type == DomainUrlBean.LINE_ESCAPE
        }
        val rvAddress = view.findViewById<RecyclerView>(R.id.recycler_address)
        rvAddress.layoutManager = LinearLayoutManager(context)
        rvAddress.adapter = lineAddressAdapter

        currentLineView = view.findViewById(R.id.tv_current_select_line)
        currentLineView?.text = DomainUrlManager.getInstance().selectedUrl?.urlGroupName
        lineStateView = view.findViewById(R.id.tv_current_line_state)
        lineStateView?.text = "检测中..."

        lineAddressAdapter.listener = object : LineAddressAdapter.OnLineSelectedListener {
            // Maps gateRtt to a status: -2 is the pending value set by resetRttState and -1 is
            // shown as a timeout. Other values fall into tiers checked in order, so 500 reads as
            // good, 750 and 1000 as fair, and 1001 as poor.
            @SuppressLint("SetTextI18n")
            override fun onSelected(domainUrlBean: DomainUrlBean) {
                currentLineView?.text = domainUrlBean.urlGroupName
                if (domainUrlBean.gateRtt == -2) {
                    lineStateView?.text = "检测中..."
                } else if (domainUrlBean.gateRtt == -1) {
                    lineStateView?.text =
                        HtmlCompat.fromHtml(
                            "<font color='#FF4A50'>检测超时</font>",
                            HtmlCompat.FROM_HTML_MODE_LEGACY
                        )
                } else if (domainUrlBean.gateRtt <= 500) {
                    lineStateView?.text =
                        HtmlCompat.fromHtml(
                            "<font color='#3752C4'>当前网络良好</font>",
                            HtmlCompat.FROM_HTML_MODE_LEGACY
                        )
                } else if (domainUrlBean.gateRtt <= 1000) {
                    lineStateView?.text =
                        HtmlCompat.fromHtml(
                            "<font color='#FF741A'>当前网络一般</font>",
                            HtmlCompat.FROM_HTML_MODE_LEGACY
                        )
                } else {
                    lineStateView?.text =
                        HtmlCompat.fromHtml(
                            "<font color='#FF4A50'>当前网络较差</font>",
                            HtmlCompat.FROM_HTML_MODE_LEGACY
                        )
                }
            }
        }

        // 网络检测
        view.findViewById<TextView>(R.id.tv_network_test)
            .setOnClickListener {
                // Reset before probing so every row returns to the pending value, which also
                // blocks switching at the gateRtt check below until that line's gateRtt changes.
                resetRttState()
                measureAllRtt()
            }
        lineAddressAdapter.itemClickListener = object : LineAddressAdapter.OnItemClickListener2 {
            override fun onItemClick(view: View, position: Int) {
                // Only the line checkbox id is handled; clicks from any other view fall through
                // with no effect.
                when (view?.id) {
                    R.id.cb_switch_line -> {
                        // Tapping the line that is already selected cannot deselect it; the
                        // checkbox is forced back on and nothing is switched, since the same
                        // gateway URL means no change.
                        if (domainUrlBeans[position].gatewayUrl == DomainUrlManager.getInstance().selectedUrl?.gatewayUrl) {
                            val checkBox = view as CheckBox
                            if (!checkBox.isChecked) {
                                checkBox.isChecked = true
                            }
                            return
                        }
                        // A line still at the pending value cannot be chosen; its checkbox is
                        // forced back to unchecked so the row does not look selected.
                        if (domainUrlBeans[position].gateRtt == -2) {
                            Toast.makeText(
                                requireContext(),
                                "测速中,请稍后再切换",
                                Toast.LENGTH_SHORT
                            )
                                .show()
                            val checkBox = view as CheckBox
                            if (checkBox.isChecked) {
                                checkBox.isChecked = false
                            }
                            return
                        }
                        // The manager records the choice first, then the whole list is redrawn so
                        // every row is rebound against the new selection.
                        DomainUrlManager.getInstance().selectUrl(domainUrlBeans[position])
                        Toast.makeText(
                            requireContext(),
                            "已选中${domainUrlBeans[position].urlGroupName}",
                            Toast.LENGTH_SHORT
                        ).show()
                        lineAddressAdapter.notifyDataSetChanged()
                    }
                }
            }
        }

        // Each view creation starts a fresh probe round; the listeners are assigned above first,
        // so taps during probing already use them.
        resetRttState()
        measureAllRtt()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate and the end call follows it, so the framework's
        // work falls between them.
        NBSTraceEngine.startTracingInFragment(SwitchDomainFragment::class.java.name)
        super.onCreate(savedInstanceState)
        NBSFragmentSession.fragmentOnCreateEnd(SwitchDomainFragment::class.java.name)
    }

    override fun onPause() {
        NBSFragmentSession.getInstance()
            .fragmentSessionPause(SwitchDomainFragment::class.java.name, isVisible)
        super.onPause()
    }

    override fun onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(
            SwitchDomainFragment::class.java.name,
            "com.welretro.netswitch.view.SwitchDomainFragment"
        )
        super.onResume()
        NBSFragmentSession.fragmentSessionResumeEnd(
            SwitchDomainFragment::class.java.name,
            "com.welretro.netswitch.view.SwitchDomainFragment"
        )
    }

    override fun onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(
            SwitchDomainFragment::class.java.name,
            "com.welretro.netswitch.view.SwitchDomainFragment"
        )
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(
            SwitchDomainFragment::class.java.name,
            "com.welretro.netswitch.view.SwitchDomainFragment"
        )
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, SwitchDomainFragment::class.java.name)
        super.setUserVisibleHint(isVisibleToUser)
    }

    // 重置线路状态
    internal fun resetRttState() {
        // Every listed bean gets the pending gateRtt of -2 and consumeTime -1; the beans are
        // shared with the adapter, so rows show this after the next refresh.
        domainUrlBeans.forEach {
            it.gateRtt = -2
            it.consumeTime = -1L
        }
    }

    // 检测所有线路
    internal fun measureAllRtt() {
        for (index in domainUrlBeans.indices) {
            val domainUrl = domainUrlBeans[index]
            // One probe per line, started back to back; each completion callback redraws the whole
            // list, so four lines cause four full refreshes.
            DomainUrlManager.getInstance().probeUrl(domainUrl) {
                lineAddressAdapter.notifyDataSetChanged()
            }
        }
    }
}
