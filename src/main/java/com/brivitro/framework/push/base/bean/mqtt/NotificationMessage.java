/*
 * Notification payload that can be filled from JSON and passed between components as a Parcelable.
 * Four fields take their JSON keys from @SerializedName and the rest match keys equal to their own
 * names. The Parcel constructor and writeToParcel handle the same nine fields in the same order:
 * the message id, then two ints, then six strings. CREATOR rebuilds instances through that
 * constructor.
 */
package com.brivitro.framework.push.base.bean.mqtt;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class NotificationMessage implements Parcelable {

    /**
     * Reads values in exactly the order writeToParcel writes them; reordering either side, or
     * adding a field to one side only, shifts every later value into the wrong field.
     */
    public NotificationMessage(Parcel in) {
        msgId = in.readString();
        legoChannel = in.readInt();
        legoType = in.readInt();
        notificationTitle = in.readString();
        notificationContent = in.readString();
        data = in.readString();
        sound = in.readString();
        channelId = in.readString();
        brandTraceId = in.readString();
    }

    public String getBrandTraceId() {
        return brandTraceId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getData() {
        return data;
    }

    public int getLegoChannel() {
        return legoChannel;
    }

    public int getLegoType() {
        return legoType;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getNotificationContent() {
        return notificationContent;
    }

    public String getNotificationTitle() {
        return notificationTitle;
    }

    public String getSound() {
        return sound;
    }

    public void setBrandTraceId(String brandTraceId) {
        this.brandTraceId = brandTraceId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setLegoChannel(int legoChannel) {
        this.legoChannel = legoChannel;
    }

    public void setLegoType(int legoType) {
        this.legoType = legoType;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setNotificationContent(String notificationContent) {
        this.notificationContent = notificationContent;
    }

    public void setNotificationTitle(String notificationTitle) {
        this.notificationTitle = notificationTitle;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    /**
     * Gson fills msgId from the JSON key ZPUSH_MSG_ID, while unannotated fields such as
     * legoChannel use their own names as keys.
     */
    @SerializedName("ZPUSH_MSG_ID")
    private String msgId;
    private int legoChannel;
    private int legoType;
    @SerializedName("title")
    private String notificationTitle;
    @SerializedName("content")
    private String notificationContent;
    private String data;
    private String sound;
    private String channelId;
    @SerializedName("BRAND_TRACE_ID")
    private String brandTraceId;

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must stay in step with the Parcel constructor; a null string is written and read back as
     * null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(msgId);
        dest.writeInt(legoChannel);
        dest.writeInt(legoType);
        dest.writeString(notificationTitle);
        dest.writeString(notificationContent);
        dest.writeString(data);
        dest.writeString(sound);
        dest.writeString(channelId);
        dest.writeString(brandTraceId);
    }

    /**
     * Parcel lookup requires this public static field named CREATOR; newArray only allocates an
     * array of nulls.
     */
    public static final Creator<NotificationMessage> CREATOR = new Creator<NotificationMessage>() {
        @Override
        public NotificationMessage createFromParcel(Parcel in) {
            return new NotificationMessage(in);
        }

        @Override
        public NotificationMessage[] newArray(int size) {
            return new NotificationMessage[size];
        }
    };

}
