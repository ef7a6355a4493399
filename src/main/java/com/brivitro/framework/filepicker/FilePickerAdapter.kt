/*
 * Binds FilePickerFileInfo rows for the picker list on top of a generic list adapter. The
 * constructor copies the given list into the inherited b, which the activity later clears and
 * refills directly. For each row, c shows a check mark only for files in multi-select mode,
 * chooses an icon from the directory flag or the file-name suffix, and fills the name and detail
 * text.
 */
package com.brivitro.framework.filepicker

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.vinpin.adapter.CommonAdapter
import com.vinpin.adapter.base.ViewHolder

class FilePickerAdapter(context: Context, list: List<FilePickerFileInfo>) :
    CommonAdapter<FilePickerFileInfo>(
        context,
        R.layout.fp_layout_item_file,
        ArrayList()
    ) {
    /**
     * The base class gets an empty ArrayList, and b is then filled with the items of list.
     */
    init {
        b.clear()
        b.addAll(list)
    }

    /**
     * The activity sets this after construction; c reads it on each bind, so a change shows only
     * on rows bound later.
     */
    var multiSelect = false

    override fun c(
        holder: ViewHolder,
        item: FilePickerFileInfo, position: Int
    ) {
        val chkCheck = holder.b(R.id.img_file_check, false) as? ImageView
        // Directories never show a check mark, even in multi-select mode.
        chkCheck?.visibility = if (multiSelect && item.isFile) View.VISIBLE else View.GONE
        // A missing check view gives null here, so the icon update is skipped.
        if (chkCheck?.visibility == View.VISIBLE) {
            val checkRes =
                if (item.isSelected) R.drawable.fp_ic_checked else R.drawable.fp_ic_unchecked
            chkCheck.setImageResource(checkRes)
        }
        val imgIcon = holder.b(R.id.img_file_icon, false) as? ImageView
        if (imgIcon != null) {
            if (item.isDirectory) {
                imgIcon.setImageResource(R.drawable.fp_ic_file_type_folder)
            } else {
                // Only the lowercase .jpg and .png suffixes load the file path through Glide;
                // endsWith is case-sensitive, so "PHOTO.JPG" falls through to the when below and
                // gets the unknown icon.
                if (item.name.endsWith(".jpg") || item.name.endsWith(".png")) {
                    Glide.with(a).load(item.path).into(imgIcon)
                } else {
                    imgIcon.setImageResource(
                        when {
                            item.name.endsWith(".ai") -> R.drawable.fp_ic_file_type_ai
                            item.name.endsWith(".psd") -> R.drawable.fp_ic_file_type_ps
                            item.name.endsWith(".zip") -> R.drawable.fp_ic_file_type_zip
                            item.name.endsWith(".sketch") -> R.drawable.fp_ic_file_type_sketch
                            item.name.endsWith(".world") -> R.drawable.fp_ic_file_type_world
                            item.name.endsWith(".xls") -> R.drawable.fp_ic_file_type_xlsx
                            item.name.endsWith(".xlt") -> R.drawable.fp_ic_file_type_xlsx
                            item.name.endsWith(".et") -> R.drawable.fp_ic_file_type_xlsx
                            item.name.endsWith(".xlsx") -> R.drawable.fp_ic_file_type_xlsx
                            item.name.endsWith(".xltx") -> R.drawable.fp_ic_file_type_xlsx
                            item.name.endsWith(".csv") -> R.drawable.fp_ic_file_type_xlsx
                            item.name.endsWith(".xlsm") -> R.drawable.fp_ic_file_type_xlsx
                            item.name.endsWith(".xltm") -> R.drawable.fp_ic_file_type_xlsx
                            item.name.endsWith(".doc") -> R.drawable.fp_ic_file_type_world
                            item.name.endsWith(".dot") -> R.drawable.fp_ic_file_type_world
                            item.name.endsWith(".wps") -> R.drawable.fp_ic_file_type_world
                            item.name.endsWith(".wpt") -> R.drawable.fp_ic_file_type_world
                            item.name.endsWith(".docx") -> R.drawable.fp_ic_file_type_world
                            item.name.endsWith(".dotx") -> R.drawable.fp_ic_file_type_world
                            item.name.endsWith(".docm") -> R.drawable.fp_ic_file_type_world
                            item.name.endsWith(".dotm") -> R.drawable.fp_ic_file_type_world
                            item.name.endsWith(".txt") -> R.drawable.fp_ic_file_type_txt
                            item.name.endsWith(".ppt") -> R.drawable.fp_ic_file_type_ppt
                            item.name.endsWith(".pptx") -> R.drawable.fp_ic_file_type_ppt
                            item.name.endsWith(".pptm") -> R.drawable.fp_ic_file_type_ppt
                            item.name.endsWith(".pptsx") -> R.drawable.fp_ic_file_type_ppt
                            item.name.endsWith(".ppsx") -> R.drawable.fp_ic_file_type_ppt
                            item.name.endsWith(".ppsm") -> R.drawable.fp_ic_file_type_ppt
                            item.name.endsWith(".pps") -> R.drawable.fp_ic_file_type_ppt
                            item.name.endsWith(".potx") -> R.drawable.fp_ic_file_type_ppt
                            item.name.endsWith(".potm") -> R.drawable.fp_ic_file_type_ppt
                            item.name.endsWith(".dpt") -> R.drawable.fp_ic_file_type_ppt
                            item.name.endsWith(".dps") -> R.drawable.fp_ic_file_type_ppt
                            item.name.endsWith(".pdf") -> R.drawable.fp_ic_file_type_pdf
                            else -> R.drawable.fp_ic_file_type_unknown
                        }
                    )
                }
            }
        }
        val txtFileName = holder.b(R.id.txt_file_name, true) as? TextView
        txtFileName?.text = item.name
        val txtFileInfo = holder.b(R.id.txt_file_info, false) as? TextView
        // Directory rows show a fixed label followed by subFileCount; file rows show displaySize
        // and displayTime separated by a space.
        txtFileInfo?.text = if (item.isDirectory) "文件：${item.subFileCount}" else
            "${item.displaySize} ${item.displayTime}"
    }
}
