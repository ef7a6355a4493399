/*
 * Searches waybills by keyword and lists the results; tapping a row opens the waybill detail
 * screen with its billCode, expressCd and scanNo. The SearchViewModel is scoped to the activity,
 * so a keyword typed on another screen is read on entry and searched right away. A search can
 * start in three ways: the keyboard search action, a reload from the result view, or a hardware
 * scan result. All three call searchWbByKeyword, and the results come back through searchResult
 * into the adapter. The scan callback is added in onResume and removed in onPause, and only when a
 * scanner is present.
 */
package com.welretro.jointdist.search.ui

import android.content.Context
import android.text.Editable
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.blankj.utilcode.util.ToastUtils
import com.welretro.jointdist.function.ui.ObserverDispatcher
import com.welretro.jointdist.search.R
import com.welretro.jointdist.search.adapter.SearchResultAdapter
import com.welretro.jointdist.search.bean.WaybillBean
import com.welretro.jointdist.search.databinding.SearchFragmentWbBinding
import com.welretro.jointdist.search.viewmodel.SearchViewModel
import com.welretro.lib_base.base.BaseFragment
import com.welretro.lib_base.exception.ResultException
import com.welretro.lib_base.init.LibBaseInitializer
import com.welretro.lib_base.ktx.hideKeyboard
import com.welretro.lib_base.ktx.navigate
import com.welretro.lib_base.network.BasePagingResp
import com.welretro.lib_base.network.net.IStateObserver
import com.welretro.lib_base.utils.SpUtils
import com.brivitro.pda.device.PDAScanDrive
import com.brivitro.pda.device.api.OnScanListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SearchWbFragment: Hilt_SearchWbFragment<SearchFragmentWbBinding>(), OnScanListener {

    var keyword: String = ""

    val viewModel: SearchViewModel by activityViewModels()

    private val mAdapter by lazy {
        SearchResultAdapter(this).apply {
            setOnItemClickListener { adapter, _, position ->
                // 点击item
                val bean = adapter.getItem(position) as WaybillBean
                this@SearchWbFragment.navigate(
                    R.id.action_fragment_search_to_searchWbDetailFragment,
                    bundleOf(
                        "billCode" to bean.billCode,
                        "expressCd" to bean.expressCd,
                        "scanNo" to bean.scanNo
                    )
                )
            }
        }
    }

    override fun getLayoutId2() = R.layout.search_fragment_wb

    override fun initView() {
        // 如果支持pda则
        if (LibBaseInitializer.pdaInitialized) {
            // 使用pda则展示pda扫描图标
            mBinding.searchIcon.setImageResource(R.drawable.ic_baseline_search_24_7c8698)
        } else {
            // When the scanner library did not initialize, a stored device_model of 1 still
            // switches the search icon.
            if (SpUtils.getInt("device_model") == 1) {
                // 使用pda则展示pda扫描图标
                mBinding.searchIcon.setImageResource(R.drawable.ic_baseline_search_24_7c8698)
            }
        }
        // 首次进入，获取输入框的内容，并主动发起一次搜索
        keyword = viewModel.searchKeyText.value ?: ""
        // A blank keyword, such as "   ", starts no search, so the list stays empty until the user
        // acts.
        if (keyword.isNotBlank()) {
            mBinding.clearEditKeyword.text = Editable.Factory.getInstance().newEditable(keyword)
            mBinding.clearEditKeyword.setSelection(keyword.length)
            viewModel.searchWbByKeyword(keyword)
        }
        // Action id 3 is the search action of the soft keyboard. Returning true consumes it; any
        // other action returns false and keeps its default handling.
        mBinding.clearEditKeyword.setOnEditorActionListener { v, actionId, event ->
            if (actionId == 3) {
                // 收起键盘
                v?.context?.hideKeyboard(v)
                // 点击搜索
                viewModel.searchWbByKeyword(mBinding.clearEditKeyword.text.toString())
                true
            } else {
                false
            }
        }
        // Setting the data-binding variables and the lifecycle owner lets the layout's LiveData
        // bindings and click handler update with the view.
        mBinding.run {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@SearchWbFragment.viewModel
            clickListener = SearchClickListener(this@SearchWbFragment)
            // 搜索列表配置
            recyclerSearchResult.setHasFixedSize(true)
            recyclerSearchResult.adapter = mAdapter
        }
        val editText: EditText = mBinding.clearEditKeyword
        // The one-second delay gives the view time to be laid out before focus is requested. If
        // the fragment is detached by then, context is null and no keyboard is shown.
        editText.postDelayed({
            // 延时让输入框获取焦点并弹出软键盘
            editText.requestFocus()
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }, 1000L)

        // 观察错误
        viewModel.message.observe(viewLifecycleOwner, ObserverDispatcher(this))

        // 观察搜索结果
        viewModel.searchResult.observe(viewLifecycleOwner, object : IStateObserver<BasePagingResp<List<WaybillBean>>>(mBinding.recyclerSearchResult) {
            // A null response leaves the current list unchanged.
            override fun onDataChange(data: BasePagingResp<List<WaybillBean>>?) {
                if (data != null) {
                    mAdapter.setNewData(data.data)
                }
            }

            // Clears the list so results from an earlier keyword do not stay visible after an
            // empty search.
            override fun onDataEmpty() {
                super.onDataEmpty()
                mAdapter.setNewData(null)
            }

            override fun onError(ex: ResultException) {
                ToastUtils.showShort(ex.message)
            }

            // Reload searches the field's current text, not the keyword read on entry.
            override fun onReload(v: View) {
                viewModel.searchWbByKeyword(mBinding.clearEditKeyword.text.toString())
            }

        })
    }

    override fun onPause() {
        super.onPause()
        // This is the negated form of the scanner check in onResume, so the callback is removed
        // under exactly the conditions in which it was added.
        if (!LibBaseInitializer.pdaInitialized && SpUtils.getInt("device_model") != 1) {
            return
        }
        PDAScanDrive.getInstance().removeScanCallback(this)
    }

    override fun onResume() {
        super.onResume()
        if (!LibBaseInitializer.pdaInitialized && SpUtils.getInt("device_model") != 1) {
            return
        }
        PDAScanDrive.getInstance().addScanCallback(this)
        PDAScanDrive.getInstance().onResume(lifecycleActivity)
    }

    /**
     * setText also runs for null content and empties the field. Only non-null content hides the
     * keyboard, starts a search and moves the caret to the end.
     */
    override fun onScanResult(content: String?) {
        mBinding.clearEditKeyword.setText(content)
        if (content != null) {
            context?.hideKeyboard(mBinding.clearEditKeyword)
            viewModel.searchWbByKeyword(content)
            mBinding.clearEditKeyword.setSelection(content.length)
        }
    }

    companion object {
        const val searchType = 0
    }
}
