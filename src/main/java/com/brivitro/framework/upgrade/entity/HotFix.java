/*
 * Holds one patch entry: its description, download link, content hash and an RSA signature string.
 * The constructor fills only the first three, so the signature stays null until setRsaHash is
 * called.
 */
package com.brivitro.framework.upgrade.entity;

import androidx.annotation.Keep;

@Keep
public class HotFix {

    /**
     * 补丁描述
     */
    private String descript;

    /**
     * 补丁下载链接
     */
    private String downloadUrl;

    /**
     * 补丁的哈希值
     */
    private String hotfixHash;

    /**
     * 补丁签名，用来进行rsa的验证
     */
    private String rsaHash;

    public HotFix(String descript, String downloadUrl, String hotfixHash) {
        this.descript = descript;
        this.downloadUrl = downloadUrl;
        this.hotfixHash = hotfixHash;
    }

    public String getDescription() {
        return descript;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getHotfixHash() {
        return hotfixHash;
    }

    public String getRsaHash() {
        return rsaHash;
    }

    public void setDescription(String descript) {
        this.descript = descript;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setHotfixHash(String hotfixHash) {
        this.hotfixHash = hotfixHash;
    }

    public void setRsaHash(String rsaHash) {
        this.rsaHash = rsaHash;
    }

    /**
     * Prints all four fields. Any that were never set show as null.
     */
    @Override
    public String toString() {
        return "HotFix{" +
                "description='" + descript + '\'' +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", hotfixHash='" + hotfixHash + '\'' +
                ", rsaHash='" + rsaHash + '\'' +
                '}';
    }
}
