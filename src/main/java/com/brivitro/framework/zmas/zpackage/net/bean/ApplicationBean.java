/*
 * Holds an application record as a serializable bean: key, raw content map, description, type,
 * icon and a nested Version record, all exposed only through getters. Neither class assigns its
 * fields in these methods, so a field nobody filled reads back as null, 0 or false. Both toString
 * methods write every field in a fixed order, and the outer one embeds the nested record's string.
 */
package com.brivitro.framework.zmas.zpackage.net.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.Map;

@Keep
public class ApplicationBean implements Serializable {

    /**
     * Nested record with integer ids and status, a boolean delete flag and string fields;
     * downloadCount and lowestVersion are held as strings and returned unparsed.
     */
    @Keep
    public static class Version {
        private int appId;
        private String appKey;
        private int appType;
        private String code;
        private String content;
        private boolean delete;
        private String desc;
        private String downloadCount;
        private String ext;
        private String lowestVersion;
        private int status;

        public Version() {
        }

        public int getAppId() {
            return this.appId;
        }

        public String getAppKey() {
            return this.appKey;
        }

        public int getAppType() {
            return this.appType;
        }

        public String getCode() {
            return this.code;
        }

        public String getContent() {
            return this.content;
        }

        public String getDesc() {
            return this.desc;
        }

        public String getDownloadCount() {
            return this.downloadCount;
        }

        public String getExt() {
            return this.ext;
        }

        public String getLowestVersion() {
            return this.lowestVersion;
        }

        public int getStatus() {
            return this.status;
        }

        public boolean isDelete() {
            return this.delete;
        }

        /**
         * Fields appear in a different order from their declaration, starting with appKey; string
         * fields are quoted and null ones print as null, e.g. appKey null and appId 3 give
         * Version{appKey='null', appId=3, ...}.
         */
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Version{appKey='");
            sb.append(this.appKey);
            sb.append('\'');
            sb.append(", appId=");
            sb.append(this.appId);
            sb.append(", appType=");
            sb.append(this.appType);
            sb.append(", code='");
            sb.append(this.code);
            sb.append('\'');
            sb.append(", status=");
            sb.append(this.status);
            sb.append(", downloadCount='");
            sb.append(this.downloadCount);
            sb.append('\'');
            sb.append(", lowestVersion='");
            sb.append(this.lowestVersion);
            sb.append('\'');
            sb.append(", content='");
            sb.append(this.content);
            sb.append('\'');
            sb.append(", delete=");
            sb.append(this.delete);
            sb.append(", desc='");
            sb.append(this.desc);
            sb.append('\'');
            sb.append(", ext='");
            sb.append(this.ext);
            sb.append('\'');
            sb.append('}');
            return sb.toString();
        }
    }

    private String appKey;

    /**
     * Raw Map with no type parameters, so its keys and values come back as Object and need casts.
     */
    private Map content;

    private String desc;

    private String type;

    private String icon;

    private Version version;

    public ApplicationBean() {
    }

    public String getAppKey() {
        return this.appKey;
    }

    public Map getContent() {
        return this.content;
    }

    public String getDesc() {
        return this.desc;
    }

    public String getType() {
        return this.type;
    }

    public String getIcon() {
        return this.icon;
    }

    public Version getVersion() {
        return this.version;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ApplicationBean{appKey='");
        sb.append(this.appKey);
        sb.append('\'');
        sb.append(", content=");
        sb.append(this.content);
        sb.append(", desc='");
        sb.append(this.desc);
        sb.append('\'');
        sb.append(", type='");
        sb.append(this.type);
        sb.append('\'');
        sb.append(", icon='");
        sb.append(this.icon);
        sb.append('\'');
        // The nested record is printed inside quotes; when version is null the ternary yields a
        // null String, which StringBuilder appends as the text null, giving version='null'.
        sb.append(", version='");
        Version version = this.version;
        sb.append(version == null ? null : version.toString());
        sb.append('\'');
        sb.append('}');
        return sb.toString();
    }
}
