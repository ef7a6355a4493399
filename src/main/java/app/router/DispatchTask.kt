/*
 * Packs several kinds of deferred work into one Runnable. Each constructor stores its four
 * arguments in the shared fields and fixes taskType from 0 to 6, and run() casts the fields back
 * to the types that constructor took. Type 0 launches a routed activity through a registered
 * ActivityLauncher, 1 downloads and saves an image, 5 unpacks an icon zip from assets, and 6
 * renders a Picture into a bitmap plus an optional color filter. Types 2 to 4 pass their fields on
 * to other handlers. Callers post the task to the thread it needs; for example, RouteNavigator
 * puts type 0 on the UI thread.
 */
package app.router

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Picture
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.RectF
import android.media.MediaScannerConnection
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.Postcard
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation
import com.welretro.lib_base.init.InitRegistry
import com.brivitro.framework.zdialog.ZTPDialogInterface
import com.brivitro.framework.zdialog.ui.ZTPProgressBar
import com.brivitro.framework.zmas.handler.test.BugRegisterHandler
import com.brivitro.framework.zmas.window.ZMASWindowApiCallBack
import com.brivitro.framework.zmas.window.api.ZMASCamera
import com.brivitro.framework.zmas.window.api.request.ZMASCameraBean
import com.brivitro.framework.zmas.window.api.response.ZMASCameraResult
import com.brivitro.framework.zmas.window.data.ZMASWindowRequestBean
import com.brivitro.framework.zmas.window.manager.ZMASWindowManager
import com.brivitro.framework.zmas.window.protocol.ZMASCallProtocol
import com.brivitro.framework.zmas.window.request.ZMASWindowRequest
import com.brivitro.framework.webapp.R
import com.brivitro.zmas.icons.IconManager
import app.icon.IconDirCallback
import app.icon.IconLoadCallback
import app.iconstyle.IconStyle
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import kotlin.math.ceil
import okhttp3.Request
import webapp.BridgeCallback
import app.bridge.handler.MediaScanCompletedListener
import app.bridge.handler.SaveImageHandler

/**
 * 任务分发类，taskType 决定 run() 执行的分支
 */
class DispatchTask : Runnable {
    /**
     * Selects the branch in run(). It is set only by the constructors, so the runtime types of the
     * four slots always match the constructor that built this task.
     */
    val taskType: Int
    /**
     * The four slots hold the constructor arguments in order, and their meaning depends on
     * taskType. A slot holding another type than its branch expects would fail the casts in run().
     */
    val primaryTarget: Any?
    val extraData1: Any?
    val extraData2: Any?
    val extraData3: Any?

    /**
     * 启动 Activity 并注册结果回调
     */
    constructor(postcard: Postcard?, activity: FragmentActivity?, intent: Intent?, callback: ActivityResultCallback<ActivityResult>?) {
        primaryTarget = postcard
        extraData1 = activity
        extraData2 = intent
        extraData3 = callback
        taskType = 0
    }

    /**
     * 下载并保存图片
     */
    constructor(saver: SaveImageHandler?, imgUrl: String?, imgPath: String?, completer: BridgeCallback?) {
        primaryTarget = saver
        extraData1 = imgUrl
        extraData2 = imgPath
        extraData3 = completer
        taskType = 1
    }

    /**
     * Type 2 hands the two strings, the progress bar and the dialog unchanged to
     * BugRegisterHandler.finishBugSubmit.
     */
    constructor(text: String?, secondText: String?, progressBar: ZTPProgressBar?, dialog: ZTPDialogInterface?) {
        primaryTarget = text
        extraData1 = secondText
        extraData2 = progressBar
        extraData3 = dialog
        taskType = 2
    }

    /**
     * Type 3 calls postDelayedResult on the camera with the request, value and callback.
     */
    constructor(camera: ZMASCamera?, request: ZMASWindowRequest<*>?, value: String?, callBack: ZMASWindowApiCallBack<*>?) {
        primaryTarget = camera
        extraData1 = request
        extraData2 = value
        extraData3 = callBack
        taskType = 3
    }

    /**
     * Type 4 calls handleCall on the window manager with the request bean, protocol and context.
     */
    constructor(manager: ZMASWindowManager?, requestBean: ZMASWindowRequestBean?, protocol: ZMASCallProtocol<*>?, context: Context?) {
        primaryTarget = manager
        extraData1 = requestBean
        extraData2 = protocol
        extraData3 = context
        taskType = 4
    }

    /**
     * 解压图标资源
     */
    constructor(iconManager: IconManager?, module: String?, name: String?, callback: IconDirCallback?) {
        primaryTarget = iconManager
        extraData1 = module
        extraData2 = name
        extraData3 = callback
        taskType = 5
    }

    /**
     * 由 Picture 生成图标 Bitmap
     */
    constructor(iconManager: IconManager?, picture: Picture?, style: IconStyle?, callback: IconLoadCallback?) {
        primaryTarget = iconManager
        extraData1 = picture
        extraData2 = style
        extraData3 = callback
        taskType = 6
    }

    /**
     * Type 6 is reached through the else branch, since no other case matches it.
     */
    override fun run() {
        when (taskType) {
            0 -> {
                val card = primaryTarget as Postcard
                val ctx = extraData1 as FragmentActivity

                val intent = extraData2 as Intent
                val requestCode = extraData3 as ActivityResultCallback<ActivityResult>
                // Overrides the transition only when both enterAnim and exitAnim are set; -1 in
                // either one keeps the default animation.
                if (!(card.enterAnim == -1 || card.exitAnim == -1)) {
                    ctx.overridePendingTransition(card.enterAnim, card.exitAnim)
                }
                // The starting activity's own intent carries, under activityResultApi, the key of
                // the launcher registered for it. With no key or no registered launcher, nothing
                // is launched and the callback is never called.
                val currentActivityTag = ctx.intent.getStringExtra("activityResultApi")
                var launcher: ActivityLauncher<Any?, Any?>? = null
                if (!TextUtils.isEmpty(currentActivityTag)) {
                    launcher = InitRegistry.launchers[currentActivityTag] as ActivityLauncher<Any?, Any?>?
                }
                if (launcher != null) {
                    // The callback is set right before launch because ActivityLauncher sends each
                    // result to whatever callback is current when it arrives.
                    launcher.resultCallback = requestCode as ActivityResultCallback<Any?>
                    launcher.launcher.launch(intent)
                }
            }

            1 -> {
                val saver = primaryTarget as SaveImageHandler
                val imgUrl = extraData1 as String?
                val imgPath = extraData2 as String?
                val completer = extraData3 as BridgeCallback?

                try {
                    // execute() blocks until the response arrives, and Android rejects network
                    // calls on the main thread, so this branch has to run on a background thread.
                    val client = NBSOkHttp3Instrumentation.init()
                    val request: Request = Request.Builder().url(imgUrl!!).build()
                    val response = client.newCall(request).execute()
                    // Only a successful (2xx) response is decoded. Any other status becomes an
                    // IOException carrying its code, for example HTTP 404, which the catch below
                    // handles.
                    if (response != null && response.isSuccessful) {
                        val imgStream = response.body!!.byteStream()
                        val bitmap = NBSBitmapFactoryInstrumentation.decodeStream(imgStream)!!
                        // The decoded bitmap is inserted into MediaStore with the title IMG_
                        // followed by the current milliseconds. The scan that follows runs on
                        // imgPath, and MediaScanCompletedListener gets the saver and completer.
                        MediaStore.Images.Media.insertImage(saver.activity.contentResolver, bitmap, "IMG_" + System.currentTimeMillis(), "description")
                        MediaScannerConnection.scanFile(saver.activity, arrayOf<String?>(File(imgPath!!).absolutePath), null, MediaScanCompletedListener(saver, completer))
                    } else {
                        throw IOException("HTTP " + response?.code)
                    }
                } catch (other: Throwable) {
                    // Any failure, including a null imgUrl, a bad URL, an error status or a decode
                    // error, is logged and answered to the page as a failure on the main thread.
                    Log.e("SaveImageHandler", "其他异常，下载失败：$imgUrl\t" + other.message)
                    // The failure reply uses the save_image_failed string and is sent on the UI
                    // thread.
                    saver.activity.runOnUiThread { completer?.respond(saver.response.onFail("1006", saver.getString(R.string.save_image_failed))) }
                }
            }

            2 -> BugRegisterHandler.finishBugSubmit(primaryTarget as String?, extraData1 as String?, extraData2 as ZTPProgressBar?, extraData3 as ZTPDialogInterface?)
            3 -> (primaryTarget as ZMASCamera).postDelayedResult(extraData1 as ZMASWindowRequest<ZMASCameraBean>?, extraData2 as String?, extraData3 as ZMASWindowApiCallBack<ZMASCameraResult>?)
            4 -> (primaryTarget as ZMASWindowManager).handleCall(extraData1 as ZMASWindowRequestBean?, extraData2 as ZMASCallProtocol<*>?, extraData3 as Context?)
            5 -> {
                val callback = extraData3 as IconDirCallback?

                val iconsName = IconManager.iconsDir
                Log.d("zmas_icons", "添加资源文件信息：(module)" + extraData1.toString() + ", (name)" + extraData2.toString())
                // Icons live under filesDir/iconsDir, which is created on first use.
                val iconsParent = File((primaryTarget as IconManager?)!!.application.filesDir, iconsName)
                if (!iconsParent.exists()) iconsParent.mkdirs()
                var iconsFile: File? = File(iconsParent, extraData1 as String?)
                // The module name is the cache key: if filesDir/iconsDir/module already exists,
                // the zip is not read again and that folder's path is returned.
                if (!iconsFile!!.exists()) {
                    var zipInputStream: ZipInputStream? = null
                    val iconsPath = iconsParent.absolutePath
                    try {
                        // The zip is the asset named by name. Its entries are written relative to
                        // the icons directory, not the module folder, so the check above finds
                        // them later only if the zip has a top folder named after the module.
                        zipInputStream = ZipInputStream((primaryTarget as IconManager?)!!.application.assets.open(extraData2 as String?))
                        var zipEntry: ZipEntry?
                        while (zipInputStream.nextEntry.also { zipEntry = it } != null) {
                            val fileName = zipEntry!!.name
                            if (zipEntry!!.isDirectory) {
                                // Directory entry names end with a slash, which is cut off; for
                                // example, icons/ becomes icons.
                                val folderName = fileName.substring(0, fileName.length - 1)
                                val folder = File(iconsPath + File.separator + folderName)
                                folder.mkdirs()
                            } else {
                                val file = File(iconsPath + File.separator + fileName)
                                // Missing parent folders are created here, since a file entry can
                                // come before its directory entry or have none.
                                if (!file.exists()) {
                                    file.parentFile.mkdirs()
                                    file.createNewFile()
                                }
                                // Copies the current entry in 1 KB chunks; read returns -1 at the
                                // end of this entry, not at the end of the whole zip.
                                val bytes = ByteArray(1024)
                                var num: Int
                                try {
                                    val fos = FileOutputStream(file)
                                    fos.use {
                                        while ((zipInputStream.read(bytes).also { num = it }) != -1) {
                                            fos.write(bytes, 0, num)
                                            fos.flush()
                                        }
                                    }
                                } catch (exception: IOException) {
                                    // A failed entry is deleted and extraction goes on with the
                                    // next one, so the result can lack some files.
                                    file.delete()
                                    Log.e("zmas_icons", "资源解压异常：" + exception.message + "，移除当前文件")
                                }
                            }
                        }
                        // On success the callback receives the icons directory itself, not the
                        // module subfolder.
                        iconsFile = File(iconsPath)
                    } catch (e: IOException) {
                        Log.e("zmas_icons", "资源解压异常：" + e.message)
                        // If the zip cannot be opened or walked, null is reported to the callback.
                        iconsFile = null
                    } finally {
                        try {
                            zipInputStream?.close()
                        } catch (closeException: IOException) {
                            closeException.printStackTrace()
                        }
                    }
                    Log.d("zmas_icons", "资源解压完成")
                }
                // Runs on this task's thread and receives the existing module folder, the icons
                // directory, or null.
                callback?.onResult(iconsFile?.absolutePath)
                if (iconsFile != null) Log.d("zmas_icons", extraData1.toString() + " 资源缓存目录：" + iconsFile.absolutePath)
            }

            else -> {
                val options = extraData2 as IconStyle
                val onLoadedCallback = extraData3 as IconLoadCallback?
                val bitmap: Bitmap?
                if (extraData1 != null) {
                    val cks = extraData1 as Picture?

                    val outerSize = options.size
                    // Without a custom size, the Picture's own size is used. Pixel sizes are
                    // rounded up: a custom 23.4 by 10 gives a 24 by 10 bitmap, while the drawing
                    // rect stays 23.4 by 10.
                    val width = if (outerSize != null) outerSize.width else cks!!.width.toFloat()
                    val height = if (outerSize != null) outerSize.height else cks!!.height.toFloat()
                    Log.d("zmas_icons", "资源生成" + (if (options.size != null) "自定义" else "默认") + "大小(px):" + width + "*" + height)

                    Log.d("zmas_icons", "BitMap开始生成")
                    bitmap = Bitmap.createBitmap(ceil(width.toDouble()).toInt(), ceil(height.toDouble()).toInt(), Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)
                    val rect = RectF(0f, 0f, width, height)
                    // drawPicture scales the recording to fill rect.
                    canvas.drawPicture(cks, rect)
                    Log.d("zmas_icons", "BitMap生成完成")
                } else {
                    // A null Picture gives a null bitmap, but the callback is still called,
                    // possibly with a filter.
                    bitmap = null
                }

                var colorFilter: PorterDuffColorFilter? = null
                if (!TextUtils.isEmpty(options.color)) {
                    Log.d("zmas_icons", "滤色器颜色：" + options.color)
                    try {
                        // SRC_ATOP tints only the drawn pixels and keeps transparent areas. A
                        // color string that cannot be parsed throws, is logged, and leaves the
                        // filter null.
                        colorFilter = PorterDuffColorFilter(Color.parseColor(options.color), PorterDuff.Mode.SRC_ATOP)
                        Log.d("zmas_icons", "滤色器生成成功")
                    } catch (colorException: Exception) {
                        colorException.printStackTrace()
                        Log.e("zmas_icons", "滤色器生成异常：" + colorException.message)
                    }
                }

                // The bitmap and filter are delivered together; onLoadedCallback must be non-null
                // here.
                onLoadedCallback!!.onLoad(bitmap, colorFilter)
            }
        }
    }
}
