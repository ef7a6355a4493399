/*
 * Copies a file, or decompresses a gzip file into a single file, as blocking work kept off the
 * main thread. The public copyFile and unzipFile treat an existing destination as already done and
 * return true. They return false when the source is missing, and otherwise run the matching
 * private worker. When that worker fails they delete the partial destination, so a later call does
 * not mistake it for a finished result.
 */
package com.brivitro.framework.zrn.utils

import androidx.annotation.WorkerThread
import app.util2.CacheDirs
import com.google.common.io.Closeables as ExceptionLogger
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.GZIPInputStream

object ZRNFileUtils {

    @WorkerThread
    private fun copyFileInternal(
        srcPath: String,
        desPath: String
    ) : Boolean {
        // Any Throwable raised while opening, creating or writing is caught and leaves result
        // false. The input stream is closed quietly in every case.
        var result = false
        var fis: FileInputStream? = null
        try {
            fis = FileInputStream(srcPath)
            val outFile = File(desPath)
            if (!outFile.exists()) {
                outFile.parentFile?.mkdirs()
                outFile.createNewFile()
            }
            val fos = FileOutputStream(outFile)
            var len: Int
            val buf = ByteArray(1024)
            // Copies in 1024-byte chunks until read returns -1 at the end of the stream, flushing
            // after each chunk.
            while (-1 != fis.read(buf).also { len = it }) {
                fos.write(buf, 0, len)
                fos.flush()
            }
            fos.close()
            result = true
        } catch (t: Throwable) {
            t.printStackTrace()
        } finally {
            ExceptionLogger.closeQuietly(fis)
        }
        return result
    }

    @WorkerThread
    private fun unzipFileInternal(
        srcPath: String,
        desPath: String
    ) : Boolean {
        var result = false
        var zipIn: GZIPInputStream? = null
        try {
            val zipFile = FileInputStream(srcPath)
            // GZIPInputStream decodes one gzip stream, so the source must be gzip-compressed data,
            // not a zip archive with entries.
            zipIn = GZIPInputStream(zipFile)
            val outFile = File(desPath)
            if (!outFile.exists()) {
                outFile.parentFile?.mkdirs()
                outFile.createNewFile()
            }
            val os = FileOutputStream(outFile)
            var len: Int
            val buf = ByteArray(1024)
            while (-1 != zipIn.read(buf).also { len = it }) {
                os.write(buf, 0, len)
                os.flush()
            }
            os.close()
            result = true
        } catch (t: Throwable) {
            t.printStackTrace()
        } finally {
            ExceptionLogger.closeQuietly(zipIn)
        }
        return result
    }

    @WorkerThread
    fun copyFile(
        srcPath: String,
        destPath: String
    ): Boolean {
        // An existing destination is never overwritten, even if its content differs from the
        // source.
        if (CacheDirs.exists(destPath)) {
            return true
        }
        if (!CacheDirs.exists(srcPath)) {
            return false
        }
        val result = copyFileInternal(srcPath, destPath)
        if (!result) {
            CacheDirs.delete(destPath)
        }
        return result
    }

    @WorkerThread
    fun unzipFile(srcPath: String, destPath: String): Boolean {
        if (CacheDirs.exists(destPath)) {
            return true
        }
        if (!CacheDirs.exists(srcPath)) {
            return false
        }
        val result = unzipFileInternal(srcPath, destPath)
        if (!result) {
            CacheDirs.delete(destPath)
        }
        return result
    }
}
