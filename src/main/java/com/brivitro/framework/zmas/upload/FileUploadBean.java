/*
 * Gson target for a successful upload's result; FileUpLoadManager reads only fileName and returns
 * it to the caller. @Keep stops shrinking from removing or renaming the fields Gson maps by name.
 */
package com.brivitro.framework.zmas.upload;

import androidx.annotation.Keep;

@Keep
public class FileUploadBean {

    private String fileName;

    private String group;

    private String url;

    public String getFileName() {
        return fileName;
    }

    public String getGroup() {
        return group;
    }

    public String getUrl() {
        return url;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // The label printed is NetFileBean, not the class name.
        return "NetFileBean{" +
                "url='" + url + '\'' +
                ", group='" + group + '\'' +
                ", fileName='" + fileName + '\'' +
                '}';
    }

}
