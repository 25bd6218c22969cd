/*
 * Gson-mapped line of a voice trunk with string fields for status, enablement and addressing.
 * isEnabled turns the raw enable string into a boolean, and getEnable and setEnable expose the
 * string unchanged.
 */
package com.dorvovex.internetbox.model;

import com.google.gson.annotations.SerializedName;

public class TrunkLine {
    @SerializedName("status")
    private String status;
    @SerializedName("enable")
    private String enable;
    @SerializedName("name")
    private String name;
    @SerializedName("statusInfo")
    private String statusInfo;
    @SerializedName("directoryNumber")
    private String directoryNumber;
    @SerializedName("uri")
    private String uri;
    @SerializedName("authPassword")
    private String authPassword;
    @SerializedName("groupId")
    private String groupId;
    @SerializedName("authUserName")
    private String authUserName;

    /**
     * True only for the exact, case-sensitive "Enabled". A null or any other value counts as
     * disabled.
     */
    public boolean isEnabled() {
        return "Enabled".equals(this.enable);
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDirectoryNumber() {
        return directoryNumber;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getEnable() {
        return enable;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }
}
