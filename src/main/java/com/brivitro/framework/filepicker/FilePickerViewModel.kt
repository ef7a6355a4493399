/*
 * Loads a folder's visible entries on the IO dispatcher and publishes them as a
 * FilePickerFolderInfo through LiveData. It also keeps a history of visited folders and a
 * selected-file list that survives folder changes. getFiles pushes the current folder onto the
 * history and sets the loading flag. It then builds display strings for each entry, sorts folders
 * ahead of files by name and marks files already selected. Finally, on the main thread, it clears
 * the loading flag and publishes the new folder. removeSelectedFile matches by path, so separate
 * objects for the same file count as one.
 */
package com.brivitro.framework.filepicker

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util2.CacheDirs
import java.io.File
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FilePickerViewModel : ViewModel() {
    val folderLiveData = MutableLiveData<FilePickerFolderInfo>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val folderHistory = mutableListOf<FilePickerFolderInfo>()
    var currentFolder: FilePickerFolderInfo? = null
    /**
     * Click listeners add to and remove from this list directly, and entries are matched by path.
     */
    val selectedFiles = mutableListOf<FilePickerFileInfo>()
    private val nameComparator = object : Comparator<FilePickerFileInfo> {
        override fun compare(o1: FilePickerFileInfo, o2: FilePickerFileInfo): Int {
            // String compareTo is case-sensitive, so uppercase names sort first; for example, Zed
            // comes before apple.
            return o1.name.compareTo(o2.name)
        }
    }

    fun getFiles(folderName: String, folderPath: String) {
        // The folder being left is recorded before loading starts, so history gets an entry even
        // if the new load shows an empty list.
        currentFolder?.let {
            folderHistory.add(it)
        }
        loadingLiveData.value = true
        viewModelScope.launch(Dispatchers.IO) {
            val list = mutableListOf<FilePickerFileInfo>()
            // A missing path, or one that is not a directory, yields an empty list, but a folder
            // is still published.
            if (CacheDirs.isFileExists(folderPath) && File(folderPath).isDirectory) {
                val fileList = mutableListOf<FilePickerFileInfo>()
                val folderList = mutableListOf<FilePickerFileInfo>()
                val rootFile = File(folderPath)
                val fileArray = rootFile.listFiles()
                fileArray?.let { array ->
                    for (file in array) {
                        // Hidden entries are skipped, and a directory's child count also leaves
                        // out hidden children.
                        if (!file.isHidden) {
                            val fileInfo = FilePickerFileInfo(
                                file.name,
                                file.path,
                                file.length(),
                                file.lastModified(),
                                if (CacheDirs.isFileExists(file.path) && File(file.path).isDirectory) {
                                    File(file.path).listFiles()?.count { !it.isHidden } ?: 0
                                } else {
                                    0
                                },
                                file.isDirectory,
                                file.isFile,
                                file.canRead(),
                                file.canWrite(),
                                file.isHidden
                            )
                            try {
                                val simpleDateFormat: SimpleDateFormat
                                // Only timestamps under 3,600,000 ms, such as 0, get the short
                                // HH:mm form; all others get the full date.
                                if (fileInfo.lastModified < 60 * 60 * 1000) {
                                    simpleDateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
                                } else {
                                    simpleDateFormat = SimpleDateFormat(
                                        "yyyy/MM/dd HH:mm",
                                        Locale.getDefault()
                                    )
                                }
                                val date = Date(fileInfo.lastModified)
                                fileInfo.displayTime = simpleDateFormat.format(date)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                fileInfo.displayTime = ""
                            }
                            val size = fileInfo.size
                            var sizeStr: String
                            val df = DecimalFormat("#.00")
                            // Sizes step by 1024 and use two decimals; for example, 1536 bytes
                            // gives 1536 / 1024 = 1.5, shown as 1.50KB.
                            sizeStr = if (size.toInt() == 0) "0B"
                            else if (size < 1024) "${df.format(size.toDouble() / 1)}B"
                            else if (size < 1048576) df.format(size.toDouble() / 1024) + "KB"
                            else if (size < 1073741824) df.format(size.toDouble() / 1048576) + "MB"
                            else df.format(size.toDouble() / 1073741824) + "GB"
                            fileInfo.displaySize = sizeStr
                            if (fileInfo.isDirectory) {
                                folderList.add(fileInfo)
                            } else {
                                fileList.add(fileInfo)
                            }
                        }
                    }
                }
                Collections.sort(folderList, nameComparator)
                Collections.sort(fileList, nameComparator)
                list.addAll(folderList)
                for (file in fileList) {
                    // Selection is restored by path, so files picked in another folder stay
                    // checked on return.
                    val isSelected = this@FilePickerViewModel.selectedFiles.any { it.path == file.path }
                    file.isSelected = isSelected
                    list.add(file)
                }
            }
            val newFolder = FilePickerFolderInfo(
                folderName,
                folderPath,
                list
            )
            // currentFolder changes only here, once results arrive, so a second getFiles before
            // then records the same folder again.
            withContext(Dispatchers.Main) {
                loadingLiveData.value = false
                folderLiveData.value = newFolder
                currentFolder = newFolder
            }
        }
    }

    fun removeSelectedFile(f: FilePickerFileInfo) {
        // Matches are collected first and removed afterwards, so selectedFiles is not changed
        // while it is being iterated.
        val list = mutableListOf<FilePickerFileInfo>().apply {
            for (item in selectedFiles) {
                if (item.path == f.path) {
                    add(item)
                }
            }
        }
        selectedFiles.removeAll(list)
    }
}
