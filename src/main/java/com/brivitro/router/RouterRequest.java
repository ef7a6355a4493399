/*
 * Parcelable route request carrying a path, a deprecated host, string params, two object maps and
 * callback method names. writeToParcel and the Parcel constructor must use the same order: path,
 * host, the three maps as JSON text, then the string array. toString prints every field and
 * expands the array contents.
 */
package com.brivitro.router;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.alibaba.fastjson.JSON;

import java.util.Arrays;
import java.util.Map;

@Keep
public class  RouterRequest implements Parcelable {
    public String path;

    @Deprecated
    public String host;

    public Map<String, String> params;

    @Deprecated
    public Map<String, Object> extParams;

    public Map<String, Object> nativeParams;

    public String[] callBackMethods;

    public RouterRequest() {
    }

    @Override
    public String toString() {
        return "RouterRequest{" +
                "path='" + path + '\'' +
                ", host='" + host + '\'' +
                ", params=" + params +
                ", extParams=" + extParams +
                ", nativeParams=" + nativeParams +
                ", callBackMethods=" + Arrays.toString(callBackMethods) +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.path);
        dest.writeString(this.host);
        // Maps are written as JSON text, so map values come back as JSON-parsed types such as
        // strings, numbers and maps rather than their original classes.
        dest.writeString(JSON.toJSONString(this.params));
        dest.writeString(JSON.toJSONString(this.extParams));
        dest.writeString(JSON.toJSONString(this.nativeParams));
        dest.writeStringArray(this.callBackMethods);
    }

    public RouterRequest(Parcel in) {
        this.path = in.readString();
        this.host = in.readString();
        // Reads must mirror the write order exactly; parsing with the raw Map.class gives untyped
        // maps that are stored in the generic fields.
        this.params = JSON.parseObject(in.readString(), Map.class);
        this.extParams = JSON.parseObject(in.readString(), Map.class);
        this.nativeParams = JSON.parseObject(in.readString(), Map.class);
        this.callBackMethods = in.createStringArray();
    }

    /**
     * Parcelable requires CREATOR so Android can rebuild the request from a Parcel, for example
     * when it is read from an Intent or Bundle.
     */
    public static final Parcelable.Creator<RouterRequest> CREATOR = new Parcelable.Creator<RouterRequest>() {
        @Override
        public RouterRequest createFromParcel(Parcel source) {
            return new RouterRequest(source);
        }

        @Override
        public RouterRequest[] newArray(int size) {
            return new RouterRequest[size];
        }
    };
}
