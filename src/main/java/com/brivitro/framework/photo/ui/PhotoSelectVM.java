/*
 * Holds the LiveData shared by the photo picker screens: the full and selected file lists,
 * single-file events for toggling a selection or reporting an edit, the original-quality flag, a
 * selected count and a folder-typed UI event.
 */
package com.brivitro.framework.photo.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.brivitro.framework.photo.data.MediaFile;

import photomodel.MediaFolder;

import java.util.List;

public class PhotoSelectVM extends ViewModel {
    public MutableLiveData<List<MediaFile>> allFiles = new MutableLiveData<>();
    public MutableLiveData<List<MediaFile>> selectedFiles = new MutableLiveData<>();

    public MutableLiveData<MediaFile> selectToggle = new MutableLiveData<>();
    public MutableLiveData<MediaFile> editedFile = new MutableLiveData<>();

    public MutableLiveData<Boolean> original = new MutableLiveData<>();
    public MutableLiveData<Integer> selectedCount = new MutableLiveData<>();

    public MutableLiveData<MediaFolder> uiEvent = new MutableLiveData<>();
}
