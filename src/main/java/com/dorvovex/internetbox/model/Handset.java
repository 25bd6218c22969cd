/*
 * Models a telephone line endpoint read by Gson, with its enable state, status, endpoint type and
 * SIP credentials. Changes are made on copies: configure and clear clone the handset through the
 * copy constructor and adjust the copy with chained setters, leaving the source untouched. The
 * nested enums map the JSON strings for type, status and state.
 */
package com.dorvovex.internetbox.model;

import com.google.gson.annotations.SerializedName;

public class Handset implements Device {

    public static final String NAME_FXS1 = "FXS1";
    public static final String NAME_FXS2 = "FXS2";

    @SerializedName("line")
    private String line;

    @SerializedName("name")
    private String name;

    @SerializedName("enable")
    private State enable;

    @SerializedName("status")
    private Status status;

    @SerializedName("endpointType")
    private EndpointType endpointType;

    @SerializedName("outgoingTrunkLine")
    private String outgoingTrunkLine;

    @SerializedName("sipExtensionIPAddress")
    private String sipExtensionIPAddress;

    @SerializedName("authUserName")
    private String authUserName;

    @SerializedName("authPassword")
    private String authPassword;

    @SerializedName("directoryNumber")
    private String directoryNumber;

    private int iconID;

    private String telephoneNumber;

    /**
     * Copies every field one by one; strings and enum values are immutable, so the copy shares no
     * changeable state with the source.
     */
    public Handset(Handset handset) {
        this.line = handset.line;
        this.name = handset.name;
        this.enable = handset.enable;
        this.status = handset.status;
        this.endpointType = handset.endpointType;
        this.outgoingTrunkLine = handset.outgoingTrunkLine;
        this.sipExtensionIPAddress = handset.sipExtensionIPAddress;

        this.authUserName = handset.authUserName;
        this.authPassword = handset.authPassword;
        this.directoryNumber = handset.directoryNumber;

        this.iconID = handset.iconID;
        this.telephoneNumber = handset.telephoneNumber;
    }

    /**
     * Goes through the copy constructor rather than Object.clone, so no Cloneable handling is
     * involved.
     */
    @Override
    public Handset clone() {
        return new Handset(this);
    }

    /**
     * Returns an enabled copy carrying the given name, user, password and number, for example to
     * assign a line to an agent. The handset it is called on is not changed.
     */
    public Handset configure(String agentName, String agentAuthUserName, String agentAuthPassword, String agentDdirectoryNumber) {
        return this.clone()
                .setName(agentName)
                .setAuthUserName(agentAuthUserName)
                .setAuthPassword(agentAuthPassword)
                .setDirectoryNumber(agentDdirectoryNumber)
                .setEnable(State.ENABLED);
    }

    /**
     * Returns a copy that differs only in being disabled; name and credentials are kept.
     */
    public Handset clear() {
        return this.clone().setEnable(State.DISABLED);
    }

    public boolean isSipType() {
        // A missing endpoint type counts as not SIP.
        return this.endpointType != null && this.endpointType == EndpointType.SIP;
    }

    public boolean isEnabled() {
        return this.enable != null && this.enable == State.ENABLED;
    }

    /**
     * Not simply the opposite of isEnabled: a null or ERROR state makes both return false.
     */
    public boolean isDisabled() {
        return this.enable != null && this.enable == State.DISABLED;
    }

    public boolean isUp() {
        return this.status != null && this.status == Status.UP;
    }

    @Override
    public DeviceType getType() {
        return DeviceType.TELEPHONE;
    }

    public String getLine() {
        return line;
    }

    public void setLine(String line) {
        this.line = line;
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * The setters used by configure and clear return this so they can be chained; setLine,
     * setStatus, setIconID and setTelephoneNumber return nothing.
     */
    public Handset setName(String name) {
        this.name = name;
        return this;
    }

    public State getEnable() {
        return enable;
    }

    public Handset setEnable(State enable) {
        this.enable = enable;
        return this;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public EndpointType getEndpointType() {
        return endpointType;
    }

    public String getOutgoingTrunkLine() {
        return outgoingTrunkLine;
    }

    public String getAuthUserName() {
        return authUserName;
    }

    public Handset setAuthUserName(String authUserName) {
        this.authUserName = authUserName;
        return this;
    }

    public String getAuthPassword() {
        return authPassword;
    }

    public Handset setAuthPassword(String authPassword) {
        this.authPassword = authPassword;
        return this;
    }

    public String getDirectoryNumber() {
        return directoryNumber;
    }

    public Handset setDirectoryNumber(String directoryNumber) {
        this.directoryNumber = directoryNumber;
        return this;
    }

    @Override
    public int getIconID() {
        return iconID;
    }

    public void setIconID(int iconID) {
        this.iconID = iconID;
    }

    public String getTelephoneNumber() {
        return telephoneNumber;
    }

    public void setTelephoneNumber(String telephoneNumber) {
        this.telephoneNumber = telephoneNumber;
    }

    /**
     * Leaves out authUserName and authPassword, so the credentials do not appear in the string.
     */
    @Override
    public String toString() {
        return "Handset{" +
                "line='" + line + '\'' +
                ", name='" + name + '\'' +
                ", enable=" + enable +
                ", status=" + status +
                ", endpointType=" + endpointType +
                ", outgoingTrunkLine='" + outgoingTrunkLine + '\'' +
                ", sipExtensionIPAddress='" + sipExtensionIPAddress + '\'' +
                ", directoryNumber='" + directoryNumber + '\'' +
                ", telephoneNumber='" + telephoneNumber + '\'' +
                '}';
    }

    /**
     * The SerializedName values are the exact JSON strings Gson maps to each constant.
     */
    public static enum EndpointType {

        @SerializedName("SIP") SIP,
        @SerializedName("FXS") FXS;

    }

    public static enum Status {

        @SerializedName("Up") UP,
        @SerializedName("Disabled") DISABLED,
        @SerializedName("Error") ERROR;

    }

    public static enum State {

        /**
         * A state string not listed here is read by Gson as null, which isEnabled and isDisabled
         * both treat as false.
         */
        @SerializedName("Enabled") ENABLED,
        @SerializedName("Disabled") DISABLED,
        @SerializedName("Error") ERROR;

    }
}
