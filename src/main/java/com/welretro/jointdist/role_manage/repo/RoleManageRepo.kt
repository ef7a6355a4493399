/*
 * Connects RoleManageApi to callers that hold a StateLiveData. Each method forwards to the service
 * method of the same name. It passes that call and the caller's StateLiveData to
 * executeRespToLiveData, inherited from BaseRepository. No state is kept here beyond the injected
 * service, so calls can be made in any order.
 */
package com.welretro.jointdist.role_manage.repo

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
import com.welretro.lib_base.base.BaseRepository
import com.welretro.lib_base.network.net.StateLiveData

/**
 * The service is supplied through the constructor. Every method's return type is inferred from
 * executeRespToLiveData, so changing that helper changes the type of every method.
 */
class RoleManageRepo(private val service: RoleManageApi) : BaseRepository() {
    suspend fun requestAllRoleList(data: StateLiveData<AllRoleResponseBean>) =
        executeRespToLiveData({
            service.requestAllRoleList()
        }, data)

    suspend fun addUser(bean: AddRoleInfoReqBean, data: StateLiveData<Boolean>) =
        executeRespToLiveData({
            service.addUser(bean)
        }, data)

    suspend fun editUser(bean: EditRoleInfoReqBean, data: StateLiveData<Boolean>) =
        executeRespToLiveData({
            service.editUser(bean)
        }, data)

    /**
     * The bean is captured by the lambda and sent unchanged as the POST body of user.page.new.
     */
    suspend fun queryUserPageList(
        bean: RequestPersonInfoBean,
        data: StateLiveData<ResponsePersonInfoBean>
    ) =
        executeRespToLiveData({
            service.queryUserPageList(bean)
        }, data)

    suspend fun requestExpressSiteInfo(
        data: StateLiveData<List<ExpressListResBean>>
    ) = executeRespToLiveData({ service.requestExpressSiteInfo() }, data)


    suspend fun requestExpress(
        data: StateLiveData<List<ExpressListResonseBean>>
    ) = executeRespToLiveData({ service.requestExpress() }, data)

    suspend fun queryUserExpressAccount(
        bean: UserExpressAccountReqBean,
        data: StateLiveData<UserExpressAccountResBean>
    ) = executeRespToLiveData({ service.queryUserExpressAccount(bean) }, data)

    suspend fun editUserExpressAccount(
        bean: EditUserExpressAccountReqBean,
        data: StateLiveData<Boolean>
    ) = executeRespToLiveData({ service.editUserExpressAccount(bean) }, data)

    /**
     * The req argument is captured by the lambda and sent unchanged as the body of
     * express.account.sendVerifyCode4YtoXzLogin.
     */
    suspend fun getYtoXzLoginAuthCode(
        req: YtoXzLoginAuthCodeReq,
        data: StateLiveData<YtoXzLoginAuthCodeResp>
    ) = executeRespToLiveData({ service.getYtoXzLoginAuthCode(req) }, data)
}
