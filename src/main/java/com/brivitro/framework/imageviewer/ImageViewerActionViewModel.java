/*
 * Holds one LiveData of name-and-payload action pairs, which the viewer dialog observes from its
 * activity's scope.
 */
package com.brivitro.framework.imageviewer;

import android.util.Pair;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ImageViewerActionViewModel extends ViewModel {
    public MutableLiveData<Pair<String, Object>> actionEvent = new MutableLiveData<>();
}
