/*
 * Stores bill images as JPEG files in a per-bill folder under the app's external files directory,
 * and deletes those folders again. Each save creates a new, uniquely named file, so saving twice
 * for one bill keeps both images. clearBillImages then removes all of them at once.
 */
package com.welretro.lib_base.utils

import android.content.Context
import android.graphics.Bitmap
import com.brivitro.framework.zmas.ZMASLog
import app.util2.Md5Utils
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.util.UUID

object BillImageStore {

    /**
     * 压缩并存储bitmap，返回图片路径
     * @param bitmap 要存储的bitmap
     * @param billCode 单号
     */
    fun saveBitmap(context: Context, bitmap: Bitmap?, billCode: String): String? {
        // Stays null unless a file ends up on disk, so a null bitmap or a file that cannot be
        // opened yields null.
        var result: String? = null
        bitmap?.let {
            val dir = getImageDir(context) + billCode
            val pictureFile = File(dir)
            if (!pictureFile.exists()) {
                pictureFile.mkdirs()
            }
            // The name hashes the current time plus a random UUID, so two saves in the same
            // millisecond still get different files.
            val fileName = Md5Utils.md5("" + System.currentTimeMillis() + UUID.randomUUID()) + ".jpg"
            val filePath = "$dir/$fileName"

            val jpgFile = File(filePath)
            var fOut: FileOutputStream? = null
            try {
                fOut = FileOutputStream(jpgFile)
                // 75 is the JPEG quality on the 0 to 100 scale.
                it.compress(Bitmap.CompressFormat.JPEG, 75, fOut)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                logInfo("saveBitmap exception = $e", billCode)
            } finally {
                fOut?.flush()
                fOut?.close()
                if (jpgFile.exists()) {
                    result = jpgFile.absolutePath
                }
            }
        } ?: logInfo("saveBitmap bitmap is null", billCode)

        logInfo("saveBitmap path = $result", billCode)
        return result
    }

    /**
     * 删除对应单号的图片
     */
    fun clearBillImages(context: Context, billCode: String) {
        val dir = File(getImageDir(context) + billCode)
        deleteRecursively(dir)
    }

    /**
     * 返回图片存储根目录
     */
    fun getImageDir(context: Context): String {
        return "${context.getExternalFilesDir(null)}/orderImage/"
    }

    /**
     * 删除文件
     */
    fun deleteRecursively(file: File): Boolean {
        // Returns false for a missing path or a plain file. Otherwise it empties the folder
        // depth-first and reports only whether the folder itself was deleted.
        if (file.isDirectory && file.exists()) {
            val files = file.listFiles()
            for (child in files) {
                if (child.isFile) {
                    child.delete()
                } else if (child.isDirectory) {
                    deleteRecursively(child)
                }
            }
            return file.delete()
        }
        return false
    }

    private fun logInfo(msg: String, billCode: String) {
        // With a blank billCode the message only gets the module prefix, e.g.
        // "module_scan,saveBitmap bitmap is null".
        ZMASLog.info(
            if (billCode.isBlank()) "module_scan,$msg" else "module_scan,billCode = $billCode,$msg",
            "module_scan",
            "Default"
        )
    }

}
