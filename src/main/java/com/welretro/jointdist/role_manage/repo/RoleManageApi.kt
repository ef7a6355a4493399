/*
 * Declares the Retrofit endpoints for role lists, adding and editing users, paged user queries,
 * express site and brand lists, express account lookup and editing, and a verification-code
 * request named for YtoXz login. Every method is a suspend POST whose path is resolved against the
 * Retrofit base URL. Each reply is wrapped in BaseResp.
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
import com.welretro.lib_base.network.BaseResp
import retrofit2.http.Body
import retrofit2.http.POST

interface RoleManageApi {

    @POST("tuxi.base.RolePermissionService.queryAllOptionalRoleList")
    suspend fun requestAllRoleList(): BaseResp<AllRoleResponseBean>

    /**
     * The converter configured on the Retrofit instance serializes the bean into the request body,
     * and the Boolean result comes back inside BaseResp.
     */
    @POST("user.add")
    suspend fun addUser(@Body bean: AddRoleInfoReqBean): BaseResp<Boolean>

    @POST("user.edit")
    suspend fun editUser(@Body bean: EditRoleInfoReqBean): BaseResp<Boolean>

    @POST("user.page.new")
    suspend fun queryUserPageList(@Body bean: RequestPersonInfoBean): BaseResp<ResponsePersonInfoBean>

    @POST("express.bind.site.list")
    suspend fun requestExpressSiteInfo(): BaseResp<List<ExpressListResBean>>


    @POST("express.brand.all")
    suspend fun requestExpress(): BaseResp<List<ExpressListResonseBean>>

    @POST("express.account.info")
    suspend fun queryUserExpressAccount(@Body bean: UserExpressAccountReqBean): BaseResp<UserExpressAccountResBean>

    @POST("express.account.add.or.edit")
    suspend fun editUserExpressAccount(@Body bean: EditUserExpressAccountReqBean): BaseResp<Boolean>

    /**
     * Unlike the add and edit calls, the payload inside BaseResp here is a YtoXzLoginAuthCodeResp
     * rather than a Boolean.
     */
    @POST("express.account.sendVerifyCode4YtoXzLogin")
    suspend fun getYtoXzLoginAuthCode(@Body req: YtoXzLoginAuthCodeReq): BaseResp<YtoXzLoginAuthCodeResp>
}
