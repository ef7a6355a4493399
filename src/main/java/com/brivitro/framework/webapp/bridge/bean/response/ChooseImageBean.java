/*
 * Builds the list of image paths for a bridge response. The list is created on the first addPath
 * call, and each path is stored with a fixed string prefixed. addPath returns this, so calls can
 * be chained.
 */
package com.brivitro.framework.webapp.bridge.bean.response;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

@Keep
public class ChooseImageBean {
    /**
     * 完整路径，包括网络本地
     */
    private List<String> tempFilePaths;

    public ChooseImageBean addPath(String path){
        if(tempFilePaths == null){
            tempFilePaths = new ArrayList<>();
        }
        // The prefix is joined to the path with no separator, so path should start with the
        // character the prefix needs after it.
        tempFilePaths.add("https://local-files.example" + path);
        return this;
    }

}
