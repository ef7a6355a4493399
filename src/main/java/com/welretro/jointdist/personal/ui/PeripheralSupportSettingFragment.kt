/*
 * Keeps on/off switches for each scan type of peripheral support and stores them as one parcelable
 * under "PeripheralSupportSavaSetting" in the key-value store. initData loads that list, or writes
 * a default list on first run. It appends the mixed-scan entry (code 8) when the list does not end
 * with one, then gives the list to the adapter. Each child click in the list is handed to a
 * dispatcher first, after which the row is replaced by a copy and the whole list is saved again.
 * supportSavaBean lets other code read the settings loaded here.
 */
package com.welretro.jointdist.personal.ui

import android.util.Log
import com.welretro.common.bean.PeripheralSupportSavaBean
import com.welretro.common.widget.OnClickDispatcher
import com.welretro.common.bean.SingleItemSavaBean
import com.welretro.jointdist.personal.R
import com.welretro.jointdist.personal.adapter.PeripheralSupportAdapter
import com.welretro.jointdist.personal.databinding.PersonalFragmentPeripheralSupportSettingBinding
import com.welretro.lib_base.base.BaseFragment
import com.welretro.lib_base.utils.SpUtils

class PeripheralSupportSettingFragment: BaseFragment<PersonalFragmentPeripheralSupportSettingBinding>() {
    val mAdapter by lazy {
        PeripheralSupportAdapter()
    }
    /**
     * Holds the settings read or created in initData; null until initData runs.
     */
    private var savedBean: PeripheralSupportSavaBean? = null;
    val supportSavaBean: PeripheralSupportSavaBean? get() = savedBean
    override fun getLayoutId(): Int  = R.layout.personal_fragment_peripheral_support_setting

    override fun initData() {
        val kv = SpUtils.kv
        val cacheData = kv.decodeParcelable(
            "PeripheralSupportSavaSetting",
            PeripheralSupportSavaBean::class.java
        )

        // Nothing stored yet, so a default list is built and saved at once, letting later launches
        // take the cached branch.
        if (cacheData == null) {
            Log.i("pp_test_savebean", "PeripheralSupportSavaSetting is null")
            val initSingleSavaBeans = ArrayList<SingleItemSavaBean>()
            // The list order (1, 3, 2, 4, 5, 8) is the display order and does not follow the
            // numeric codes; every switch starts off.
            initSingleSavaBeans.add(SingleItemSavaBean(1, "到派合一", false)) // 到派合一
            initSingleSavaBeans.add(SingleItemSavaBean(3, "到件扫描", false)) // 到件扫描
            initSingleSavaBeans.add(SingleItemSavaBean(2, "派件扫描", false)) // 派件扫描
            initSingleSavaBeans.add(SingleItemSavaBean(4, "发件扫描", false)) // 发件扫描
            initSingleSavaBeans.add(SingleItemSavaBean(5, "签收扫描", false)) // 签收扫描
            initSingleSavaBeans.add(SingleItemSavaBean(8, "发派混扫", false)) // 发派混扫

            savedBean = PeripheralSupportSavaBean(initSingleSavaBeans)
            SpUtils.put("PeripheralSupportSavaSetting", savedBean)
        } else {
            savedBean = cacheData
            Log.i("pp_test_savebean", "size = ${savedBean?.singleItemSavaBean?.size}")
        }
        savedBean?.let { savedBean ->
            val list = savedBean.singleItemSavaBean
            // Settings saved before the mixed scan type existed lack it as the last entry
            if (list.last().scanTypeCd != 8) {
                (list as MutableList<SingleItemSavaBean>).add(SingleItemSavaBean(8, "发派混扫", false)) // 发派混扫
                // The list was changed in place, so the field's bean already holds the new entry
                // and only the stored copy is rewritten.
                val savedBean = PeripheralSupportSavaBean(list)
                SpUtils.put("PeripheralSupportSavaSetting", savedBean)
            }
            // The adapter receives the same list object that savedBean holds.
            mAdapter.setNewData(list)
        }
    }

    override fun initView() {
        mBinding.toolbarBinding.run {
            tvTitle.setText(R.string.personal_peripheral_support_setting)
            // Back is handled by OnClickDispatcher rather than here.
            ivBack.setOnClickListener { v ->
                OnClickDispatcher(this@PeripheralSupportSettingFragment).onClick(v)
            }
        }

        mBinding.apply {
            recyclerView.adapter = mAdapter
            mAdapter.setOnItemChildClickListener { adapter, view, position ->
                // the compiled child-click handler (kind 6) takes the box's new state into the row
                androidx.camera.core.CallbackDispatcher(this@PeripheralSupportSettingFragment).onItemChildClick(adapter, view, position)
                val itemBean: SingleItemSavaBean? = mAdapter.getItem(position)
                itemBean?.let {
                    val newDataList = mAdapter.data
                    // The row is replaced by a copy of itself at the same position, and the list
                    // is handed back to the adapter to redraw.
                    val itemCopy = it.copy()
                    newDataList[position] = itemCopy
                    mAdapter.setNewData(newDataList)
                    // The save is skipped while no settings are loaded; otherwise a fresh bean
                    // wrapping the adapter's current list overwrites the stored one.
                    savedBean?.let {
                        val newSavaBean = PeripheralSupportSavaBean(newDataList)
                        SpUtils.put("PeripheralSupportSavaSetting", newSavaBean)
                    }
                }
            }

        }
    }

}
