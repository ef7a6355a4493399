/*
 * A Parcelable value object for one push notification, with public fields, a matched write and
 * read pair over Parcel, a brand lookup driven by the JSON extras, and a debug toString. Instances
 * cross components through Parcel, so writeToParcel and the Parcel constructor must handle the
 * same fields in the same order. The context field is not parcelled.
 */
package com.brivitro.framework.push;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送消息实体类
 */
@Keep
public class PushNotificationMessage implements Parcelable {

    /**
     * Brand storage codes kept as strings; getPushBrand matches the same digits "2" to "5" in
     * legoChannel but maps them to brand names rather than to these constants.
     */
    public static final String BRAND_JPUSH = "1"; //极光 储存标识
    public static final String BRAND_HUAWEI = "2"; //华为 储存标识
    public static final String BRAND_XIAOMI = "3"; //小米 储存标识
    public static final String BRAND_OPPO = "4"; //OPPO 储存标识
    public static final String BRAND_VIVO = "5"; //VIVO 储存标识
    public static final String BRAND_MQTT = "6"; //MQTT 储存标识

    // 消息ID
    public String msgId;

    /**
     * Not written to the Parcel, so it is null on every instance rebuilt through CREATOR.
     */
    public Context context;

    /**
     * 推送内容
     */
    public String notificationContent;
    /**
     * 推送标题
     */
    public String notificationTitle;
    public String notificationSmallIcon;
    public String notificationLargeIcon;
    /**
     * A JSON object string; getPushBrand parses it for the legoChannel key.
     */
    public String notificationExtras;
    public int notificationBuilderId;
    public String notificationBigText;
    public String notificationBigPicPath;
    public String notificationInbox;
    public int notificationPriority;
    public String notificationCategory;
    public int notificationId;
    public int notificationType;
    public String notificationChannelId; //消息渠道ID
    public String webPagePath;
    public String description;
    public String userAccount; //用户信息
    public String alias; //用户信息
    public static final String TYPE_MESSAGE_ARRIVED = "1";
    public static final String TYPE_PASS_THROUGH_MESSAGE = "2";
    public static final String TYPE_MESSAGE_OPENED = "3";
    /**
     * PushManager.init creates the default notification channel under this id.
     */
    @Deprecated
    public static final String NOTIFICATION_DEFAULT_CHANNEL_ID = "zpush";

    /**
     * Required by Parcelable; it delegates to the Parcel constructor, and newArray only allocates
     * empty slots.
     */
    public static final Creator<PushNotificationMessage> CREATOR = new Creator<PushNotificationMessage>() {
        @Override
        public PushNotificationMessage createFromParcel(Parcel in) {
            return new PushNotificationMessage(in);
        }

        @Override
        public PushNotificationMessage[] newArray(int size) {
            return new PushNotificationMessage[size];
        }
    };

    /**
     * Leaves every String field null and every int field 0.
     */
    public PushNotificationMessage() {

    }

    /**
     * Starts from "mqtt", and only a legoChannel of "2" to "5" changes it. Null extras, a missing
     * key (optString then gives ""), malformed JSON (printed, not thrown) and any other code all
     * keep "mqtt". optString also turns numbers into text, so {"legoChannel":2} matches case "2",
     * while {"legoChannel":"7"} returns "mqtt".
     */
    public String getPushBrand() {
        String pushBrand = "mqtt";
        if (notificationExtras != null) {
            try {
                JSONObject json = new JSONObject(notificationExtras);
                String legoChannel = json.optString("legoChannel", "");
                switch (legoChannel) {
                    //2-华为；3-小米；4-oppo；5-vivo
                    case "2":
                        pushBrand = "huawei";
                        break;
                    case "3":
                        pushBrand = "xiaomi";
                        break;
                    case "4":
                        pushBrand = "oppo";
                        break;
                    case "5":
                        pushBrand = "vivo";
                        break;
                    default:
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return pushBrand;
    }

    @NonNull
    @Override
    public String toString() {
        // Includes context, which the Parcel form omits, so this output can show more than a
        // parcelled copy holds.
        return "PushNotificationMessage{" +
                "msgId='" + msgId + '\'' +
                ", context=" + context +
                ", notificationContent='" + notificationContent + '\'' +
                ", notificationTitle='" + notificationTitle + '\'' +
                ", notificationSmallIcon='" + notificationSmallIcon + '\'' +
                ", notificationLargeIcon='" + notificationLargeIcon + '\'' +
                ", notificationExtras='" + notificationExtras + '\'' +
                ", notificationBuilderId=" + notificationBuilderId +
                ", notificationBigText='" + notificationBigText + '\'' +
                ", notificationBigPicPath='" + notificationBigPicPath + '\'' +
                ", notificationInbox='" + notificationInbox + '\'' +
                ", notificationPriority=" + notificationPriority +
                ", notificationCategory='" + notificationCategory + '\'' +
                ", notificationId=" + notificationId +
                ", notificationType=" + notificationType +
                ", notificationChannelId='" + notificationChannelId + '\'' +
                ", webPagePath='" + webPagePath + '\'' +
                ", description='" + description + '\'' +
                ", userAccount='" + userAccount + '\'' +
                ", alias='" + alias + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 because the parcelled data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nineteen values written in a fixed sequence, four of them ints; adding a field means
        // writing and reading it at the same position in both methods, or every later field is
        // read from the wrong slot.
        dest.writeString(this.msgId);
        dest.writeString(this.notificationContent);
        dest.writeString(this.notificationTitle);
        dest.writeString(this.notificationSmallIcon);
        dest.writeString(this.notificationLargeIcon);
        dest.writeString(this.notificationExtras);
        dest.writeInt(this.notificationBuilderId);
        dest.writeString(this.notificationBigText);
        dest.writeString(this.notificationBigPicPath);
        dest.writeString(this.notificationInbox);
        dest.writeInt(this.notificationPriority);
        dest.writeString(this.notificationCategory);
        dest.writeInt(this.notificationId);
        dest.writeInt(this.notificationType);
        dest.writeString(this.notificationChannelId);
        dest.writeString(this.webPagePath);
        dest.writeString(this.description);
        dest.writeString(this.userAccount);
        dest.writeString(this.alias);
    }

    /**
     * Reads in exactly the writeToParcel order; context is not read and stays null.
     */
    public PushNotificationMessage(Parcel in) {
        this.msgId = in.readString();
        this.notificationContent = in.readString();
        this.notificationTitle = in.readString();
        this.notificationSmallIcon = in.readString();
        this.notificationLargeIcon = in.readString();
        this.notificationExtras = in.readString();
        this.notificationBuilderId = in.readInt();
        this.notificationBigText = in.readString();
        this.notificationBigPicPath = in.readString();
        this.notificationInbox = in.readString();
        this.notificationPriority = in.readInt();
        this.notificationCategory = in.readString();
        this.notificationId = in.readInt();
        this.notificationType = in.readInt();
        this.notificationChannelId = in.readString();
        this.webPagePath = in.readString();
        this.description = in.readString();
        this.userAccount = in.readString();
        this.alias = in.readString();
    }
}
