package com.welretro.jointdist.scan.repo

import com.welretro.lib_base.network.BaseResp
import com.welretro.service.repo.bean.ExpressBrandBean

// Request block used by Repo.requestExpressList: loads all express brands through the repository's API.
internal fun Repo.requestExpressList2(): suspend () -> BaseResp<List<ExpressBrandBean>> =
    { api.listAllExpressBrands() }
