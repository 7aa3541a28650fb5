/*
 * Holds the four strings of an update check with getters and setters and no logic; any field the
 * reply omits stays null.
 */
package com.solrinor.office.bean;

/**
 * The "data" of app/version. versionCode is a String that callers parse as an int; appLog marks
 * line breaks with "%n".
 */
public class AppVersion {
    /**
     * Kept as text, so a value that is not numeric cannot be parsed as an int.
     */
    private String versionCode;
    private String appVersion;
    private String appLog;
    private String appHttpUrl;

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getAppLog() {
        return appLog;
    }

    public void setAppLog(String appLog) {
        this.appLog = appLog;
    }

    public String getAppHttpUrl() {
        return appHttpUrl;
    }

    public void setAppHttpUrl(String appHttpUrl) {
        this.appHttpUrl = appHttpUrl;
    }
}
