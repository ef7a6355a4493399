/*
 * Retrofit interface for the express-site, center info and branch endpoints, each a suspend POST
 * whose relative path is a dotted name and whose response is wrapped in BaseResp. ExpressBrandRepo
 * calls these and routes each result into a StateLiveData.
 */
package com.welretro.jointdist.brand.repo

import com.welretro.common.bean.ExpressListResBean
import com.welretro.common.bean.QueryBrandRequestBean
import com.welretro.common.bean.QueryBrandResponseBean
import com.welretro.jointdist.brand.bean.BrandBean
import com.welretro.jointdist.brand.bean.CenterInfoReqestBean
import com.welretro.jointdist.brand.bean.CenterInfoResponseBean
import com.welretro.jointdist.brand.bean.NextBrandRequestBean
import com.welretro.jointdist.brand.bean.NextBrandResponseBean
import com.welretro.lib_base.network.BaseResp
import retrofit2.http.Body
import retrofit2.http.POST

interface ExpressBrandService {

    @POST("express.bind.site.list")
    suspend fun queryExpressList(): BaseResp<List<ExpressListResBean>>

    @POST("express.site.base.info")
    suspend fun queryBrandInfo(@Body bean: QueryBrandRequestBean): BaseResp<QueryBrandResponseBean>

    @POST("cdc.base.info")
    suspend fun queryCenterInfo(@Body bean: CenterInfoReqestBean): BaseResp<CenterInfoResponseBean>

    // 查询分支信息
    @POST("express.site.page.new")
    suspend fun queryNextBrandPage(@Body bean: NextBrandRequestBean): BaseResp<NextBrandResponseBean>

    // 新增或编辑分支
    @POST("express.site.add.or.edit")
    suspend fun addOrEditNextBrand(@Body bean: BrandBean): BaseResp<Boolean>
}
