/*
 * Holds the SDK's start-up settings: app key, environment, a bit mask of enabled modules, a log
 * flag, a channel and a network-report flag. Values are set either directly through the setters or
 * through Builder, whose build() copies each builder field into a fresh instance. Unset fields
 * keep the defaults: production environment, modules FEEDBACK | LOG | CAT, logging off and network
 * reporting on.
 */
package com.brivitro.framework.zmas.config;

public class ZMASConfig {

    private String appKey;
    /**
     * The annotation is a lint check only, and setEnvironment stores any int it receives without
     * checking it at runtime.
     */
    @ZMASEnvironmentType
    private int environment = ZMASEnvironmentType.PRO;
    /**
     * Bit mask of ZMASModule flags. The default 1 | 2 | 4 equals 7, so NETWORK_REPORTER (8) is off
     * unless it is added.
     */
    private int modules = ZMASModule.FEEDBACK | ZMASModule.LOG | ZMASModule.CAT;
    private boolean enableLog = false;
    private String channel;
    private boolean reportNetwork = true;

    public String getAppKey() {
        return appKey;
    }

    public String getChannel() {
        return channel;
    }

    public int getEnvironment() {
        return environment;
    }

    public int getModules() {
        return modules;
    }

    public boolean isEnableLog() {
        return enableLog;
    }

    public boolean isReportNetwork() {
        return reportNetwork;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setEnableLog(boolean enableLog) {
        this.enableLog = enableLog;
    }

    public void setEnvironment(@ZMASEnvironmentType int environment) {
        this.environment = environment;
    }

    /**
     * Replaces the whole mask. To turn on one more module, pass getModules() |
     * ZMASModule.NETWORK_REPORTER, for example.
     */
    public void setModules(int modules) {
        this.modules = modules;
    }

    public void setReportNetwork(boolean reportNetwork) {
        this.reportNetwork = reportNetwork;
    }

    @Override
    public String toString() {
        // A null appKey or channel prints as the text null inside the quotes.
        return "ZMASConfig{" +
                "appKey='" + appKey + '\'' +
                ", environment=" + environment +
                ", modules=" + modules +
                ", enableLog=" + enableLog +
                ", channel='" + channel + '\'' +
                ", reportNetwork=" + reportNetwork +
                '}';
    }

    /**
     * Builder fields start at ZMASConfig's defaults, so a config built without setting them matches
     * one made with new ZMASConfig().
     */
    public static final class Builder {
        private String appKey;
        private boolean enableLog;
        private int modules = ZMASModule.FEEDBACK | ZMASModule.LOG | ZMASModule.CAT;
        @ZMASEnvironmentType
        private int environment = ZMASEnvironmentType.PRO;
        private String channel;
        private boolean reportNetwork = true;

        public Builder() {
        }

        public Builder appKey(String val) {
            appKey = val;
            return this;
        }

        /**
         * Every field is copied, including the ones never set, which hold the class defaults.
         */
        public ZMASConfig build() {
            // Each call makes a new instance, so one builder can produce several independent
            // configs.
            ZMASConfig config = new ZMASConfig();
            config.setAppKey(appKey);
            config.setEnvironment(environment);
            config.setModules(modules);
            config.setEnableLog(enableLog);
            config.setChannel(channel);
            config.setReportNetwork(reportNetwork);
            return config;
        }

        public Builder channel(String val) {
            channel = val;
            return this;
        }

        public Builder enableLog(boolean val) {
            enableLog = val;
            return this;
        }

        public Builder environment(@ZMASEnvironmentType int val) {
            environment = val;
            return this;
        }

        /**
         * Sets the mask outright rather than OR-ing it into the default, so
         * modules(ZMASModule.CAT) leaves only the value 4.
         */
        public Builder modules(int val) {
            modules = val;
            return this;
        }

        public Builder reportNetwork(boolean val) {
            reportNetwork = val;
            return this;
        }
    }
}
