/*
 * Mutable value holder for one wireless network's SSID, password, path string and encryption type,
 * with a field-by-field copy and value equality. The no-argument constructor gives empty strings
 * and EncryptionType.NONE instead of nulls.
 */
package com.dorvovex.internetbox.model;

import java.util.Objects;

/**
 * This class is used to store the wifi information of one particular wifi
 */
public class WiFiDetails{

    private String SSID;
    private String password;
    private String wifiTypePath;
    private EncryptionType encryption;



    public WiFiDetails() {
        this.SSID = "";
        this.password = "";
        this.wifiTypePath = "";
        this.encryption = EncryptionType.NONE;
    }

    /**
     * Stores the arguments as given, nulls included; equals and hashCode both tolerate null
     * strings and a null encryption.
     */
    public WiFiDetails(String SSID, String password, String wifiTypePath, EncryptionType encryption) {
        this.SSID = SSID;
        this.password = password;
        this.wifiTypePath = wifiTypePath;
        this.encryption = encryption;
    }
    public String getSSID() {
        return SSID;
    }

    public void setSSID(String SSID) {
        this.SSID = SSID;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getWifiTypePath() {
        return wifiTypePath;
    }


    public void setWifiTypePath(String wifiTypePath) {
        this.wifiTypePath = wifiTypePath;
    }

    public EncryptionType getEncryption() {
        return encryption;
    }

    public void setEncryption(EncryptionType encryption) {
        this.encryption = encryption;
    }

    /**
     * Goes through the full constructor; strings and the enum are immutable, so the result shares
     * no mutable state with this instance.
     */
    public WiFiDetails copy(){
        return new WiFiDetails(SSID, password, wifiTypePath, encryption);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        WiFiDetails that = (WiFiDetails) o;

        // wifiTypePath is not compared, so two details that differ only in that path count as
        // equal; hashCode leaves it out too, which keeps the two consistent.
        if (!Objects.equals(SSID, that.SSID))
            return false;
        if (!Objects.equals(password, that.password))
            return false;
        return encryption == that.encryption;

    }

    @Override
    public int hashCode() {
        int result = SSID != null ? SSID.hashCode() : 0;
        result = 31 * result + (password != null ? password.hashCode() : 0);
        result = 31 * result + (encryption != null ? encryption.hashCode() : 0);
        return result;
    }
}
