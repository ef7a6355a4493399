/*
 * Describes one bundle version entry, with its download URLs, key, preload flag, update time,
 * version code and description, and previous cache file. The entry moves between JSON, an Android
 * Parcel and other instances. writeToParcel and the Parcel constructor must handle the same fields
 * in the same order, because Parcel data carries no field names. copyOf overwrites every field
 * from another instance and does nothing when that instance is null.
 */
package com.brivitro.framework.zrn.cache.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util2.GsonUtils2;

@Keep
public class RnVersionResult implements Parcelable {

    public String androidUrl;
    public String appKey;
    public String iosUrl;
    public boolean preLoad;
    public long updateTime;
    public String versionCode;
    public String versionDesc;
    public String previousCacheFile;

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding or reordering a field in
     * only one of the two misaligns every read after it.
     */
    public RnVersionResult(Parcel in) {
        this.androidUrl = in.readString();
        this.appKey = in.readString();
        this.iosUrl = in.readString();
        // Any non-zero byte means true, which matches the 1 or 0 that writeToParcel writes.
        this.preLoad = in.readByte() != 0;
        this.updateTime = in.readLong();
        this.versionCode = in.readString();
        this.versionDesc = in.readString();
        this.previousCacheFile = in.readString();
    }

    /**
     * Creates an empty instance, for example as a target for copyOf.
     */
    public RnVersionResult() {
    }

    public static RnVersionResult fromJson(String json) {
        return GsonUtils2.fromJson(json, RnVersionResult.class);
    }

    public void copyOf(@Nullable RnVersionResult other) {
        // A null source leaves this instance unchanged.
        if (other == null) {
            return;
        }
        this.androidUrl = other.androidUrl;
        this.appKey = other.appKey;
        this.iosUrl = other.iosUrl;
        this.preLoad = other.preLoad;
        this.updateTime = other.updateTime;
        this.versionCode = other.versionCode;
        this.versionDesc = other.versionDesc;
        this.previousCacheFile = other.previousCacheFile;
    }

    public String toJson() {
        return GsonUtils2.toJson(this);
    }

    @NonNull
    @Override
    public String toString() {
        return "RnVersionResult{" +
                "androidUrl='" + androidUrl + '\'' +
                ", appKey='" + appKey + '\'' +
                ", iosUrl='" + iosUrl + '\'' +
                ", preLoad=" + preLoad +
                ", updateTime=" + updateTime +
                ", versionCode='" + versionCode + '\'' +
                ", versionDesc='" + versionDesc + '\'' +
                ", previousCacheFile='" + previousCacheFile + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // None of the fields is a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.androidUrl);
        dest.writeString(this.appKey);
        dest.writeString(this.iosUrl);
        dest.writeByte(this.preLoad ? (byte) 1 : (byte) 0);
        dest.writeLong(this.updateTime);
        dest.writeString(this.versionCode);
        dest.writeString(this.versionDesc);
        dest.writeString(this.previousCacheFile);
    }

    /**
     * Lets Android rebuild instances from a Parcel, for example when one is passed through an
     * Intent or a Bundle.
     */
    public static final Parcelable.Creator<RnVersionResult> CREATOR = new Parcelable.Creator<RnVersionResult>() {
        @Override
        public RnVersionResult createFromParcel(Parcel source) {
            return new RnVersionResult(source);
        }

        @Override
        public RnVersionResult[] newArray(int size) {
            return new RnVersionResult[size];
        }
    };
}
