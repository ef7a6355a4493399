/*
 * Describes how an RN page's title bar and status bar look: a colour, an immersive flag and a
 * dark-mode flag. Instances come from the Builder, from the no-argument constructor (all fields
 * zero or false), from JSON through GsonUtils2, or from a Parcel. The Parcel write and read must
 * keep the same field order.
 */
package com.brivitro.framework.zrn.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.ColorInt;
import androidx.annotation.Keep;

import com.brivitro.framework.zrn.R;

import app.util2.AppContext;
import app.util2.GsonUtils2;

/**
 * 打开页面的选项
 */
@Keep
public class OpenOption implements Parcelable {
    /**
     * Packed colour int, as marked by ColorInt; the Builder's default is a resource colour.
     */
    @ColorInt
    private int titleBarBackgroundColor;
    private boolean immersiveStatusBar;
    private boolean statusBarDarkMode;

    public static Builder builder() {
        return new Builder();
    }


    public int getTitleBarBackgroundColor() {
        return titleBarBackgroundColor;
    }

    public boolean isImmersiveStatusBar() {
        return immersiveStatusBar;
    }

    public boolean isStatusBarDarkMode() {
        return statusBarDarkMode;
    }

    /**
     * The only setter, so the dark-mode flag is the one field that can change after construction.
     */
    public void setStatusBarDarkMode(boolean statusBarDarkMode) {
        this.statusBarDarkMode = statusBarDarkMode;
    }

    public static class Builder {
        /**
         * Resolved through AppContext each time a Builder is created, so the resource lookup
         * happens before any setter can override it.
         */
        private int titleBarBackgroundColor = AppContext.getColorById(R.color.lego_zrn_title_bar_bg);
        private boolean immersiveStatusBar = false;
        private boolean statusBarDarkMode = false;

        public Builder titleBarBackgroundColor(@ColorInt int titleBarBackgroundColor) {
            this.titleBarBackgroundColor = titleBarBackgroundColor;
            return this;
        }

        public Builder immersiveStatusBar(boolean immersiveStatusBar) {
            this.immersiveStatusBar = immersiveStatusBar;
            return this;
        }

        public Builder setStatusBarDarkMode(boolean statusBarDarkMode) {
            this.statusBarDarkMode = statusBarDarkMode;
            return this;
        }

        /**
         * Copies the builder's current values; the builder can be changed and built again without
         * affecting earlier results.
         */
        public OpenOption build() {
            return new OpenOption(this);
        }
    }

    private OpenOption(Builder builder) {
        titleBarBackgroundColor = builder.titleBarBackgroundColor;
        immersiveStatusBar = builder.immersiveStatusBar;
        statusBarDarkMode = builder.statusBarDarkMode;
    }

    public OpenOption() {
    }

    public String toJson() {
        return GsonUtils2.toJson(this);
    }

    public static OpenOption fromJson(String json) {
        return GsonUtils2.fromJson(json, OpenOption.class);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the colour, then the immersive flag, then the status bar dark mode flag.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.titleBarBackgroundColor);
        dest.writeByte(this.immersiveStatusBar ? (byte) 1 : (byte) 0);
        dest.writeByte(this.statusBarDarkMode ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads an int then two bytes, matching writeToParcel; any nonzero byte counts as true.
     */
    public OpenOption(Parcel in) {
        this.titleBarBackgroundColor = in.readInt();
        this.immersiveStatusBar = in.readByte() != 0;
        this.statusBarDarkMode = in.readByte() != 0;
    }

    /**
     * Used by Parcel to rebuild instances; newArray only allocates an empty array of the requested
     * size.
     */
    public static final Creator<OpenOption> CREATOR = new Creator<OpenOption>() {
        @Override
        public OpenOption createFromParcel(Parcel source) {
            return new OpenOption(source);
        }

        @Override
        public OpenOption[] newArray(int size) {
            return new OpenOption[size];
        }
    };
}
