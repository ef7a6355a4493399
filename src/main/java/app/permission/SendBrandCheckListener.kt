/*
 * Saves a brand's checked flag whenever the user toggles a compound button. It writes 1 or 0 into
 * the bound ExpressBrandBean and stores it through DbHelper, using the adapter's context.
 */
package app.permission

import android.widget.CompoundButton

import com.welretro.jointdist.scan.adapter.ListBottomSendBrandAdapter
import com.welretro.service.repo.DbHelper
import com.welretro.service.repo.bean.ExpressBrandBean

class SendBrandCheckListener(private val brand: ExpressBrandBean, private val adapter: ListBottomSendBrandAdapter) :
        CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // The isPressed check lets only user touches reach the database; changes made in code,
        // such as rebinding a row, are ignored.
        if (buttonView.isPressed) {
            brand.checked = if (isChecked) 1 else 0
            DbHelper.updateExpressBrand(adapter.mContext, brand)
        }
    }

}
