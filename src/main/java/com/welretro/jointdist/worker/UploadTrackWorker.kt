/*
 * Runs as a WorkManager coroutine worker that uploads locally stored scan records on a repeating
 * timer and then checks for sign records still waiting to be uploaded. On each tick it goes
 * through scan types 1, 2, 3, 4 and 8 and reads the current user's records of that type from the
 * Room scan table. It sends them in chunks of 20, one BatchUploadTrackReq per chunk, and then
 * deletes or annotates the stored rows based on the response. After all types are done,
 * checkSignListNoUpLoad may post one local notification per time window. A shared-preferences flag
 * keeps that notification from repeating within the window.
 */
package com.welretro.jointdist.worker

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.session.CurrentUserHolder
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.welretro.common.bean.BatchUploadTrackReq
import com.welretro.common.bean.CanDaiPaiResBean
import com.welretro.common.bean.UploadTimeListResp
import com.welretro.common.bean.localOrderToUpload
import com.welretro.jointdist.worker.repo.WorkerApi
import com.welretro.jointdist.worker.repo.WorkerRepo
import com.welretro.lib_base.R
import com.welretro.lib_base.network.ResState
import com.welretro.lib_base.network.di.RetrofitModule
import com.welretro.lib_base.utils.SpUtils
import com.welretro.service.repo.AppDatabase
import com.welretro.service.repo.DbHelper
import com.brivitro.framework.zmas.ZMASCat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import app.util5.AssetReader
import config.ScanConfigHelper
import push.mqtt.MqttNotificationHelper
import java.util.Date

/**
 * 上传轨迹信息
 */
class UploadTrackWorker(
    appContext: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result {

        // 获取设置的上传间隔
        val bean = SpUtils.kv.get("Auto_Upload_Interval_Time_User_Set", UploadTimeListResp::class.java)
        // If no UploadTimeListResp is stored, or its field is null, the interval is 30 seconds.
        // That gives delayCommon = 30 * 1000 = 30000 ms.
        val autoUploadTime = bean?.autoUploadTime ?: 30 // 默认30s
        // The same value sets the delay between ticks and is also passed as the third argument to
        // getScanDataByBeforeTime.
        val delayCommon = autoUploadTime * 1000L

        Log.i("pp_test_interface", "delayTime = $delayCommon")

        // The flow emits immediately, so the first upload runs at start, and then once after every
        // delay. The loop has no exit, so collect keeps running until the worker's coroutine is
        // cancelled.
        flow {
            while (true) {
                emit(1)
                delay(delayCommon)
            }
        }   .collect {
            // 批量扫码
            val uploadScanList = listOf(
                1,
                2,
                3,
                4,
                8,
            )
            uploadScanList.forEach { type ->
                // 开启ocr后，不上传派件信息
                if (type == 2 && SpUtils.getBoolean2("is_ocr_pj", false)) {
                    return@forEach
                }
                withContext(Dispatchers.IO) {
                    val localList = AppDatabase.getInstance(applicationContext).scanDataDao().getScanDataByBeforeTime(
                        type, CurrentUserHolder.userInfo?.userCd ?: "", delayCommon
                    )
                    if (localList.isEmpty()) {
                        return@withContext
                    }
                    var successCount = 0
                    var counter = 0
                    // Chunks are at most 20 records. For 45 records the chunks are 20, 20 and 5,
                    // so counter goes 20, 40, 45 and only the third chunk has isLast set.
                    localList.chunked(20).forEach {
                        counter += it.size
                        val isLast = counter == localList.size
                        val localDto = it.firstOrNull()
                        val scanInfoList = it.localOrderToUpload()
                        val waybillNo = localDto?.jtContainerNo ?: ""
                        // Type 1 has no branch of its own and falls to MERGED. The 5 and 6
                        // branches are not reached from the type list above.
                        val scansType = when (type) {
                            2 -> BatchUploadTrackReq.TYPE.DISPATCH
                            3 -> BatchUploadTrackReq.TYPE.ARRIVE
                            5 -> BatchUploadTrackReq.TYPE.SIGN
                            6 -> BatchUploadTrackReq.TYPE.PROBLEM
                            4 -> BatchUploadTrackReq.TYPE.FJ5000
                            8 -> BatchUploadTrackReq.TYPE.FP8000
                            else -> BatchUploadTrackReq.TYPE.MERGED
                        }
                        // If userInfo or unionId is null, Kotlin's nullable toString yields the
                        // text "null" rather than an empty string.
                        val cunionId = CurrentUserHolder.userInfo?.unionId.toString()
                        val containerNo = localDto?.ytContainerNo ?: ""
                        val realLongitude = localDto?.longitude ?: ""
                        val realLatitude = localDto?.latitude ?: ""
                        val realAddress = localDto?.address ?: ""
                        // selUnionId is the configured facility for this scan type. belongUnionId
                        // is filled only when the stored can_dai_pai bean has canBelongDispProxy
                        // true; otherwise it is null.
                        val uploadFacility = ScanConfigHelper.getConfigData(type)
                        val uploadFacilityCd = uploadFacility?.unionId
                        val proxyCanDaiPai = SpUtils.kv.get("can_dai_pai", CanDaiPaiResBean::class.java)
                        val proxyFacilityCd = if (proxyCanDaiPai?.canBelongDispProxy == true) {
                            ScanConfigHelper.getProxyConfigData(type)?.unionId
                        } else null
                        val param = BatchUploadTrackReq(
                            data = scanInfoList,
                            jtContainerNo = waybillNo,
                            scanType = scansType,
                            unionId = cunionId,
                            ytContainerNo = containerNo,
                            longitude = realLongitude,
                            latitude = realLatitude,
                            address = realAddress,
                            selUnionId = uploadFacilityCd,
                            belongUnionId = proxyFacilityCd,
                        )
                        // A new OkHttp client, Retrofit instance and repository are built for
                        // every chunk.
                        val repo = WorkerRepo(RetrofitModule.provideRetrofit(RetrofitModule.provideOkHttpClient()).create(WorkerApi::class.java))
                        val res = repo.batchUploadTrack(param)
                        // On any non-Success result nothing is deleted or updated, so the chunk
                        // stays in the table and is read again on the next tick.
                        if (res is ResState.Success) {
                            // 更新返回的msg至数据库，并删除已经上传成功的，保留上报失败的
                            val deleteList = it.toMutableList()
                            res.data?.let { batchUploadBean ->
                                batchUploadBean.data.forEach { res ->
                                    val dto = DbHelper.getScanByBillCode(applicationContext, res.billCode, CurrentUserHolder.userInfo?.userCd ?: "")
                                    dto?.let {
                                        dto.msg = res.msg
                                        DbHelper.insertScan(applicationContext, dto)
                                    }
                                    deleteList.removeAll { it.billCode == res.billCode }
                                }
                                // successCount adds up the server counts across the chunks of one
                                // type and starts again at zero for the next type.
                                successCount += batchUploadBean.successCount
                            }
                            DbHelper.deleteScanAll(applicationContext, deleteList)
                            // The toast appears only after the last chunk, and only if that
                            // chunk's call succeeded. For example, if chunks of 20, 20 and 5
                            // report 18, 20 and 5 successes, the toast shows 43.
                            if (isLast && successCount > 0) {
                                ToastUtils.showLong("后台已上传 $successCount 条")
                            }

                        }
                    }
                }

            }
            /* 检查签收列表是否有未上传的数据 */
            withContext(Dispatchers.IO) {
                // Runs on the IO dispatcher because it queries the database.
                checkSignListNoUpLoad()
            }
        }
        return Result.success()
    }

    /**
     * 检查签收列表是否有未上传的数据
     */
    private fun checkSignListNoUpLoad() {
        val fixedTime1 = AssetReader.getTimeOfDayMillis(10)
        val fixedTime2 = AssetReader.getTimeOfDayMillis(21)

        // 当前时间大于定点1并且小于定点2时才能推送，否则重置推送标记
        val currentTime = System.currentTimeMillis()
        // Outside the window between the two times from AssetReader, the flag is cleared so that
        // the next window can notify again. Inside the window, the flag set at the end of this
        // method stops any repeat.
        if (currentTime < fixedTime1 + 1 || currentTime >= fixedTime2) {
            SpUtils.put("sign_list_no_upload", false)
            return
        }
        if (SpUtils.getBoolean2("sign_list_no_upload", false)) {
            return
        }
        // 签收类型
        val type = 5
        // Counts every stored type-5 record of the current user. Unlike the upload query, it
        // passes no time argument.
        val signAllList = DbHelper.getScanAllList(applicationContext, type, CurrentUserHolder.userInfo?.userCd ?: "")
        if (signAllList.isEmpty()) {
            return
        }

        val content = "${signAllList.size}条签收数据待上传，请及时处理"
        val context = applicationContext
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Any failure while building or posting the notification is caught and printed. The flag
        // is still set afterwards, so no retry happens within the same window.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val builder: NotificationCompat.Builder = NotificationCompat.Builder(
                    context,
                    "sign_list_no_upload"
                )
                    .setContentTitle(context.getString(R.string.app_name))
                    .setContentText(content)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setDefaults(NotificationCompat.DEFAULT_SOUND or NotificationCompat.DEFAULT_VIBRATE)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setAutoCancel(true)
                val notification = builder.build()

                // The channel id must match the id given to the builder, otherwise the
                // notification would have no channel on Android 8.0 and later.
                val channel = NotificationChannel(
                    "sign_list_no_upload",
                    "告警推送",
                    NotificationManager.IMPORTANCE_HIGH
                )
                notificationManager.createNotificationChannel(channel)
                // The current time modulo Int.MAX_VALUE fits into an Int id. Because each call
                // gets a different id, a new notification does not replace an earlier one.
                notificationManager.notify((System.currentTimeMillis() % Int.MAX_VALUE).toInt(), notification)
            } else {
                // 兼容Android8.0以下
                val builder: NotificationCompat.Builder = NotificationCompat.Builder(context)
                    .setSmallIcon(
                        MqttNotificationHelper.getAppIconId(
                            context,
                            context.packageName
                        )
                    )
                    .setContentTitle(context.getString(R.string.app_name))
                    .setContentText(content)
                    .setDefaults(NotificationCompat.DEFAULT_SOUND or NotificationCompat.DEFAULT_VIBRATE)
                    .setAutoCancel(true)
                val notification = builder.build()

                // 推送通知
                notificationManager.notify((System.currentTimeMillis() % Int.MAX_VALUE).toInt(), notification)
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }

        // The event name combines today's date in yyyy/MM/dd form with the user's cdcName and
        // phone. A missing user or field appears as the text "null".
        val pageName = "(${TimeUtils.getSafeDateFormat("yyyy/MM/dd").format(Date(System.currentTimeMillis()))}_${CurrentUserHolder.userInfo?.cdcName}_${CurrentUserHolder.userInfo?.phone})"
        ZMASCat.event("app_message_${pageName}_page")
        SpUtils.put("sign_list_no_upload", true)

    }

}
