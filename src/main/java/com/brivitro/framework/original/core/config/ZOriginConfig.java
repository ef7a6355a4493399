/*
 * Feature switches and settings, set either directly through setters or through the nested
 * Builder, whose build copies its values into a new config. Both paths start with every boolean
 * switch on and with the strings and the feedback list unset. getFeedBackList fills in a default
 * list of four labels whenever the stored list is null or empty, so a caller never gets null or an
 * empty list from it.
 */
package com.brivitro.framework.original.core.config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ZOriginConfig {

    private boolean         networkMonitorEnable;
    private boolean         catEnable;
    private boolean         autoPageMonitorEnable;
    private boolean         crashEnable;
    private boolean         logEnable;
    private boolean         feedBackEnable;
    /**
     * Null until set; a null or empty value is replaced by the default list on the next
     * getFeedBackList call.
     */
    private List<String>    feedBackList;
    /**
     * No default; stays null unless set, and nothing here checks its format.
     */
    private String          language;
    private boolean         netCaptureEnable;
    /**
     * Unset by default and passed through exactly as given.
     */
    private String          oppoChannelID;
    private String          oppoChannelName;

    /**
     * Starts with the same switch values as an untouched Builder, so a config created directly
     * matches one built with no changes.
     */
    public ZOriginConfig() {
        networkMonitorEnable = true;
        catEnable = true;
        autoPageMonitorEnable = true;
        crashEnable = true;
        logEnable = true;
        feedBackEnable = true;
        netCaptureEnable = true;
    }

    public List<String> getFeedBackList() {
        // The replacement list is stored, so later calls return the same mutable list and a
        // caller's edits to it persist.
        if (feedBackList == null || feedBackList.size() == 0) {
            // Default labels: function fault, incorrect information, product suggestion, other.
            String[] feedBacks = {"功能故障", "信息有误", "产品建议", "其他"};
            // Wrapped in an ArrayList because the list from Arrays.asList alone has a fixed size
            // and would reject add or remove.
            feedBackList = new ArrayList<>(Arrays.asList(feedBacks));
        }
        return feedBackList;
    }

    public String getLanguage() {
        return language;
    }

    public String getOppoChannelID() {
        return oppoChannelID;
    }

    public String getOppoChannelName() {
        return oppoChannelName;
    }

    public boolean isAutoPageMonitorEnable() {
        return autoPageMonitorEnable;
    }

    public boolean isCatEnable() {
        return catEnable;
    }

    public boolean isCrashEnable() {
        return crashEnable;
    }

    public boolean isFeedBackEnable() {
        return feedBackEnable;
    }

    public boolean isLogEnable() {
        return logEnable;
    }

    public boolean isNetCaptureEnable() {
        return netCaptureEnable;
    }

    public boolean isNetworkMonitorEnable() {
        return networkMonitorEnable;
    }

    public void setAutoPageMonitorEnable(boolean autoPageMonitorEnable) {
        this.autoPageMonitorEnable = autoPageMonitorEnable;
    }

    public void setCatEnable(boolean catEnable) {
        this.catEnable = catEnable;
    }

    public void setCrashEnable(boolean crashEnable) {
        this.crashEnable = crashEnable;
    }

    public void setFeedBackEnable(boolean feedBackEnable) {
        this.feedBackEnable = feedBackEnable;
    }

    /**
     * Stored by reference, not copied; setting null or an empty list brings back the default on
     * the next read.
     */
    public void setFeedBackList(List<String> feedBackList) {
        this.feedBackList = feedBackList;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLogEnable(boolean logEnable) {
        this.logEnable = logEnable;
    }

    public void setNetCaptureEnable(boolean netCaptureEnable) {
        this.netCaptureEnable = netCaptureEnable;
    }

    public void setNetworkMonitorEnable(boolean networkMonitorEnable) {
        this.networkMonitorEnable = networkMonitorEnable;
    }

    public void setOppoChannelID(String oppoChannelID) {
        this.oppoChannelID = oppoChannelID;
    }

    public void setOppoChannelName(String oppoChannelName) {
        this.oppoChannelName = oppoChannelName;
    }

    /**
     * feedBackList prints as stored, so it shows null until getFeedBackList has filled it in.
     */
    @Override
    public String toString() {
        return "ZOriginConfig{" +
                "networkMonitorEnable=" + networkMonitorEnable +
                ", catEnable=" + catEnable +
                ", autoPageMonitorEnable=" + autoPageMonitorEnable +
                ", crashEnable=" + crashEnable +
                ", logEnable=" + logEnable +
                ", feedBackEnable=" + feedBackEnable +
                ", feedBackList=" + feedBackList +
                ", language='" + language + '\'' +
                ", netCaptureEnable=" + netCaptureEnable +
                ", oppoChannelID='" + oppoChannelID + '\'' +
                ", oppoChannelName='" + oppoChannelName + '\'' +
                '}';
    }

    /**
     * Fluent builder: each setter returns this so calls can be chained, and build may be called
     * repeatedly, each time producing a new config from the current values.
     */
    public final static class Builder {

        private boolean         networkMonitorEnable;
        private boolean         catEnable;
        private boolean         autoPageMonitorEnable;
        private boolean         crashEnable;
        private boolean         logEnable;
        private boolean         feedBackEnable;
        private List<String>    feedBackList;
        private String          language;
        private boolean         autoCheckUpdate;
        private boolean         weakUpgrade;
        private boolean         netCaptureEnable;
        private String          oppoChannelID;
        private String          oppoChannelName;

        /**
         * Shared switches get the same defaults as the ZOriginConfig constructor, and
         * autoCheckUpdate and weakUpgrade start off.
         */
        public Builder() {
            networkMonitorEnable = true;
            catEnable = true;
            autoPageMonitorEnable = true;
            crashEnable = true;
            logEnable = true;
            feedBackEnable = true;
            autoCheckUpdate = false;
            weakUpgrade = false;
            netCaptureEnable = true;
        }

        public Builder autoCheckUpdate(boolean autoCheckUpdate){
            this.autoCheckUpdate = autoCheckUpdate;
            return this;
        }

        public Builder autoPageMonitorEnable(boolean autoPageMonitorEnable) {
            this.autoPageMonitorEnable = autoPageMonitorEnable;
            return this;
        }

        /**
         * Example: new Builder().crashEnable(false).build() yields a config with crashEnable false
         * and every other switch true.
         */
        public ZOriginConfig build() {
            ZOriginConfig config = new ZOriginConfig();
            config.setNetworkMonitorEnable(networkMonitorEnable);
            config.setCatEnable(catEnable);
            config.setAutoPageMonitorEnable(autoPageMonitorEnable);
            config.setCrashEnable(crashEnable);
            config.setLogEnable(logEnable);
            config.setFeedBackEnable(feedBackEnable);
            // The builder's list is handed over by reference, so every config built from it shares
            // the same list.
            config.setFeedBackList(feedBackList);
            config.setLanguage(language);
            config.setNetCaptureEnable(netCaptureEnable);
            config.setOppoChannelID(oppoChannelID);
            config.setOppoChannelName(oppoChannelName);
            return config;
        }

        public Builder catEnable(boolean catEnable) {
            this.catEnable = catEnable;
            return this;
        }

        public Builder crashEnable(boolean crashEnable) {
            this.crashEnable = crashEnable;
            return this;
        }

        public Builder feedBackEnable(boolean feedBackEnable) {
            this.feedBackEnable = feedBackEnable;
            return this;
        }

        /**
         * Leaving this null lets the built config supply the default list when it is first read.
         */
        public Builder feedBackList(List<String> feedBackList) {
            this.feedBackList = feedBackList;
            return this;
        }

        public Builder language(String language) {
            this.language = language;
            return this;
        }

        public Builder logEnable(boolean logEnable) {
            this.logEnable = logEnable;
            return this;
        }

        public Builder netCaptureEnable(boolean netCaptureEnable) {
            this.netCaptureEnable = netCaptureEnable;
            return this;
        }

        public Builder networkMonitorEnable(boolean networkMonitorEnable) {
            this.networkMonitorEnable = networkMonitorEnable;
            return this;
        }

        public Builder oppoChannelID(String oppoChannelId) {
            this.oppoChannelID = oppoChannelId;
            return this;
        }

        public Builder oppoChannelName(String oppoChannelName) {
            this.oppoChannelName = oppoChannelName;
            return this;
        }

        public Builder weakUpgrade(boolean weakUpgrade){
            this.weakUpgrade = weakUpgrade;
            return this;
        }

    }
}
