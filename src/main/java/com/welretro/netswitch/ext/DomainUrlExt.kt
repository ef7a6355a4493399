/*
 * Sets up the route list when the app starts. initDomainUrl wires the Application and an optional
 * config into DomainUrlManager. It reloads the current environment's routes from a JSON asset when
 * the store is empty or the data version has risen. It then publishes the list and restores or
 * defaults the selected route. The application is assigned first because DomainUrlUtil opens its
 * preferences lazily from it.
 */
package com.welretro.netswitch.ext

import android.app.Application
import android.text.TextUtils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welretro.netswitch.DefaultConfig
import com.welretro.netswitch.DomainUrlManager
import com.welretro.netswitch.db.bean.DomainUrlBean
import com.welretro.netswitch.db.controller.DomainUrlController
import com.welretro.netswitch.util.DomainUrlUtil
import com.welretro.netswitch.util.DomainUrlUtil.saveCurrentDomain

import java.io.IOException

fun Application.initDomainUrl(config: DefaultConfig?, assetName:String, dataVersion:Int) {
    val manager = DomainUrlManager.getInstance()
    manager.application = this
    if (config != null) {
        manager.config = config
    }
    // The check runs after the manager is already wired, so a rejected version still leaves
    // application and config set.
    if (dataVersion <= 0) {
        throw IllegalArgumentException("dataVersion 参数必须大于0")
    }
    val sp = DomainUrlUtil.getSharedPreferences()
    // A missing entry reads as 1, so dataVersion 1 never counts as a change, while 2 against an
    // unset or stored 1 does.
    val curDataVersion = sp.getInt("cur_domain_url_version", 1)
    // 相应地更新所有数据库或持久化存储的数据。
    val isDbVersionChange = dataVersion > curDataVersion
    //第一次本地加入数据
    var localData = DomainUrlController.getLocalDomainUrl(manager.config.environment)
    if (localData == null || localData.isEmpty() || isDbVersionChange) {
        // 版本变化先删除旧的，再添加新的
        if (isDbVersionChange) {
            // The new version is stored before the asset is read, so after this only an empty
            // store triggers another reload.
            DomainUrlUtil.getSharedPreferences()
                .edit()
                .putInt("cur_domain_url_version", dataVersion)
                .apply()
            // 2、首先删除旧数据
            DomainUrlController.delete(localData)
        }
        // Any exception while reading or parsing gives an empty list, including the empty string
        // returned on a failed read.
        localData = try {
            val listType = object : TypeToken<List<DomainUrlBean>>() {}
            // 3、读取asset路径下的json文件，读取失败时为空字符串
            val rootObjectJSON = try {
                val inputStream = assets.open(assetName)
                val outputStream = java.io.ByteArrayOutputStream()
                val buffer = ByteArray(1024)
                var length: Int
                while (inputStream.read(buffer).also { length = it } != -1) {
                    outputStream.write(buffer, 0, length)
                }
                val json = outputStream.toString()
                inputStream.close()
                outputStream.close()
                json
            } catch (e: IOException) {
                e.printStackTrace()
                ""
            }
            val parsed: List<DomainUrlBean> = Gson().fromJson(rootObjectJSON, listType.type)
            parsed
        } catch (e: Exception) {
            emptyList()
        }
        // Asset rows are stamped with the current environment so the DAO's env query finds them
        // later.
        localData.forEach {
            it.env = manager.config.environment
        }
        DomainUrlController.insertList(localData)
    }
    manager.domainUrls = localData
    // 读取当前选中的线路
    var curDomainUrl : DomainUrlBean? = null
    val localCurDomainUrl = DomainUrlUtil.getSharedPreferences()
        .getString("cur_domain_url${manager.config.environment}", "")
    // A saved selection is used as stored and is not compared against the loaded list.
    if (TextUtils.isEmpty(localCurDomainUrl).not()) {
        curDomainUrl = Gson().fromJson(localCurDomainUrl, DomainUrlBean::class.java)
    }
    // Falls back to the first entry, or to null when the list is empty.
    manager.selectedUrl = curDomainUrl
    // Only a newly chosen default is written back, so the next launch restores it through the
    // saved key.
    if (curDomainUrl == null) {
        // 取第一个作为默认线路
        curDomainUrl = manager.domainUrls?.firstOrNull()
        manager.selectedUrl = curDomainUrl
        // 网络检测之前，选择出默认中转线路
        curDomainUrl?.saveCurrentDomain()
    }
}
