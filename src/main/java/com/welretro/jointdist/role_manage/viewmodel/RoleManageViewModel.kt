/*
 * Bridges role and user screens to RoleManageRepo for adding and editing users, paging user lists,
 * loading roles and express companies or sites, querying and editing a user's express account, and
 * requesting a login auth code. Each public method launches a coroutine in viewModelScope and
 * passes its request, if any, with the one SingleStateLiveData field for that request type to the
 * repo. None of the methods returns a value, so callers observe the matching field instead.
 */
package com.welretro.jointdist.role_manage.viewmodel

import androidx.lifecycle.viewModelScope
import com.welretro.common.bean.ExpressListResBean
import com.welretro.jointdist.role_manage.bean.AddRoleInfoReqBean
import com.welretro.jointdist.role_manage.bean.AllRoleResponseBean
import com.welretro.jointdist.role_manage.bean.EditRoleInfoReqBean
import com.welretro.jointdist.role_manage.bean.EditUserExpressAccountReqBean
import com.welretro.jointdist.role_manage.bean.ExpressListResonseBean
import com.welretro.jointdist.role_manage.bean.RequestPersonInfoBean
import com.welretro.jointdist.role_manage.bean.ResponsePersonInfoBean
import com.welretro.jointdist.role_manage.bean.UserExpressAccountReqBean
import com.welretro.jointdist.role_manage.bean.UserExpressAccountResBean
import com.welretro.jointdist.role_manage.bean.YtoXzLoginAuthCodeReq
import com.welretro.jointdist.role_manage.bean.YtoXzLoginAuthCodeResp
import com.welretro.jointdist.role_manage.repo.RoleManageRepo
import com.welretro.lib_base.base.BaseViewModel
import com.welretro.lib_base.network.net.SingleStateLiveData
import kotlinx.coroutines.launch

/**
 * Coroutines started in viewModelScope are cancelled when this ViewModel is cleared, so a request
 * still running at that point stops with it.
 */
class RoleManageViewModel(val repo: RoleManageRepo) : BaseViewModel() {

    var editExpressAccountReq: EditUserExpressAccountReqBean? = null

    /**
     * Each request type has its own result field, so observers of one call never see another
     * call's outcome.
     */
    val addUserResult = SingleStateLiveData<Boolean>()

    /**
     * This field is a var, so assigning a new instance would leave observers registered on the old
     * one without further results.
     */
    var editUserResult = SingleStateLiveData<Boolean>()

    var personPageResult = SingleStateLiveData<ResponsePersonInfoBean>()

    var userExpressAccountResult = SingleStateLiveData<UserExpressAccountResBean>()

    var editUserExpressAccountResult = SingleStateLiveData<Boolean>()

    val expressListResult = SingleStateLiveData<List<ExpressListResonseBean>>()

    val allRoleResult = SingleStateLiveData<AllRoleResponseBean>()

    val expressSiteListResult = SingleStateLiveData<List<ExpressListResBean>>()

    val ytoXzLoginAuthCodeResult = SingleStateLiveData<YtoXzLoginAuthCodeResp>()

    var currentKeyword:String = ""



    /**
     * Each call launches a separate coroutine and nothing checks for one already running, so two
     * quick calls send two add requests.
     */
    fun addUser(addRoleInfoReqBean: AddRoleInfoReqBean) {
        viewModelScope.launch {
            repo.addUser(addRoleInfoReqBean, addUserResult)
        }
    }

    fun editUser(editRoleInfoReqBean: EditRoleInfoReqBean) {
        viewModelScope.launch {
            repo.editUser(editRoleInfoReqBean, editUserResult)
        }
    }

    fun editUserExpressAccount(bean: EditUserExpressAccountReqBean) {
        viewModelScope.launch {
            repo.editUserExpressAccount(bean, editUserExpressAccountResult)
        }
    }

    fun requestExpress() {
        viewModelScope.launch {
            repo.requestExpress(expressListResult)
        }
    }

    fun getYtoXzLoginAuthCode(req: YtoXzLoginAuthCodeReq) {
        viewModelScope.launch {
            repo.getYtoXzLoginAuthCode(req, ytoXzLoginAuthCodeResult)
        }
    }

    fun queryUserExpressAccount(bean: UserExpressAccountReqBean) {
        viewModelScope.launch {
            repo.queryUserExpressAccount(bean, userExpressAccountResult)
        }
    }

    fun queryUserPageList(requestPersonInfoBean: RequestPersonInfoBean) {
        viewModelScope.launch {
            repo.queryUserPageList(requestPersonInfoBean, personPageResult)
        }
    }

    /**
     * 查询所有角色
     */
    fun requestAllRoleList() {
        viewModelScope.launch {
            repo.requestAllRoleList(allRoleResult)
        }
    }
    /**
     * The site list uses the shared ExpressListResBean type, while requestExpress fills a list of
     * ExpressListResonseBean.
     */
    fun requestExpressSiteInfo() {
        viewModelScope.launch {
            repo.requestExpressSiteInfo(expressSiteListResult)
        }
    }
}
