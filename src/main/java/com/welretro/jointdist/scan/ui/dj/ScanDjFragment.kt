/*
 * Scan screen whose main lock is the car-sign item of its included input layout; base setup runs
 * before that lock is initialised.
 */
package com.welretro.jointdist.scan.ui.dj

import com.welretro.jointdist.scan.databinding.FragmentBaseScanBinding
import com.welretro.jointdist.scan.BaseScanFragment
import com.welretro.jointdist.scan.widget.ScanItemLockView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ScanDjFragment : Hilt_ScanDjFragment() {
    override fun getMainLockView(): ScanItemLockView = mBinding.inclInputDj.scanItemCarSign

    override fun initView() {
        super.initView()
        // Null goes where the other scan screens pass the lock items linked to the car-sign lock.
        initSignCarLock(null)
    }
}
