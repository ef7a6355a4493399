/*
 * Serves as one click listener for many scan screens. Each public constructor pins a kind number
 * to its argument's type, and onClick casts target back to that type to run the matching action.
 * Kinds 3, 4 and 7 leave the page through the activity's back press, kind 6 pops the nav back
 * stack and kind 8 navigates up. Kind 5 opens the question-type page with the loaded express code,
 * kind 2 shows the sign-type confirm dialog, and kinds 0 and 1 hand off to dialog config helpers.
 */
package com.welretro.jointdist.scan

import android.os.Bundle
import android.util.Log
import android.view.View
import com.welretro.lib_base.ktx.navigate
import com.welretro.lib_base.ktx.navigateUp

/**
 * The primary constructor is private, so kind and target can only be paired through the typed
 * constructors below, which keeps each cast in onClick matching the stored object.
 */
class ScanActionClickListener private constructor(val kind: Int, val target: Any) : View.OnClickListener {

    constructor(b: BaseScanFragment) : this(kind = 0, target = b)

    constructor(b: com.welretro.service.repo.bean.ScanDataDB) : this(kind = 1, target = b)

    constructor(b: com.welretro.jointdist.scan.ScanOcrFragment) : this(kind = 2, target = b)

    constructor(b: com.welretro.jointdist.scan.ExpectionHandleFragment) : this(kind = 3, target = b)

    constructor(b: com.welretro.jointdist.scan.ExpressQuestionFragment) : this(kind = 4, target = b)

    constructor(b: com.welretro.jointdist.scan.QuestionEditBatchFragment) : this(kind = 5, target = b)

    constructor(b: com.welretro.jointdist.scan.QuestionTypeFragment) : this(kind = 6, target = b)

    constructor(b: com.welretro.jointdist.scan.ScanFragment) : this(kind = 7, target = b)

    constructor(b: com.welretro.jointdist.scan.SignEditFragment) : this(kind = 8, target = b)

    override fun onClick(view: View) {
        when (kind) {
            0 -> ClearOtherDialogConfig.onConfirmClick(target as com.welretro.jointdist.scan.BaseScanFragment, view)
            1 -> OtherExpressDialogConfig.onCancelClick(target as com.welretro.service.repo.bean.ScanDataDB, view)
            2 -> (target as com.welretro.jointdist.scan.ScanOcrFragment).showSignTypeConfirmDialog()
            3 -> {
                val b = target as com.welretro.jointdist.scan.ExpectionHandleFragment
                val none = ExpectionHandleFragment.NONE
                b.requireActivity().onBackPressed()
            }

            4 -> {
                val b = target as com.welretro.jointdist.scan.ExpressQuestionFragment
                val defaultValue = ExpressQuestionFragment.DEFAULT_VALUE
                b.requireActivity().onBackPressed()
            }

            5 -> {
                val b = target as com.welretro.jointdist.scan.QuestionEditBatchFragment
                val initialCode = QuestionEditBatchFragment.INITIAL_CODE
                // Without a loaded question list there is no express code to pass, so the click
                // does nothing.
                if (b.questionListResBean == null) {
                    return
                }

                // The question-type page receives both the name of the screen it came from and the
                // expressCd of the loaded list.
                val bundle = Bundle()
                bundle.putString("FROM_PAGE", "QuestionEditBatchFragment")
                bundle.putString("EXPRESS_PROBLEM_TYPE", b.questionListResBean!!.expressCd)
                navigate(
                    b,
                    R.id.scan_action_scan_questioneditbatchfragment_to_scan_questiontypefragment2,
                    bundle
                )
            }

            6 -> {
                val b = target as com.welretro.jointdist.scan.QuestionTypeFragment

                val defaultValue = com.welretro.jointdist.scan.QuestionTypeFragment.defaultValue
                Log.i("pp_test_pop", "onBackPressed")
                // Unlike kinds 3, 4 and 7, this pops the fragment's own nav back stack instead of
                // going through the activity's back press.
                b.navController.popBackStack()
            }

            7 -> {
                val b = target as com.welretro.jointdist.scan.ScanFragment

                val defaultValue = com.welretro.jointdist.scan.ScanFragment.defaultValue

                b.requireActivity().onBackPressed()
            }

            else -> {
                val b = target as com.welretro.jointdist.scan.SignEditFragment

                val requestIndex = SignEditFragment.REQUEST_INDEX
                // Uses lib_base's navigateUp on the fragment to leave the sign-edit page.
                navigateUp(b)
            }
        }
    }
}
