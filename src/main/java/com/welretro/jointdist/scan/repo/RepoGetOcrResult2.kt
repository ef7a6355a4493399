package com.welretro.jointdist.scan.repo

import com.welretro.jointdist.scan.bean.OcrResultReq
import com.welretro.jointdist.scan.bean.OcrResultResp
import com.welretro.lib_base.network.BaseResp

// Request block used by Repo.getOcrResult: sends the OCR request through the repository's API.
internal fun Repo.getOcrResult2(ocrResultReq: OcrResultReq): suspend () -> BaseResp<OcrResultResp> =
    { api.recognizePhoneOcr(ocrResultReq) }
