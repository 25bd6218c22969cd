/*
 * Carries one Wi-Fi setup as an immutable Android Parcelable: the SSID, the passphrase, a mode
 * string and the WEP key. The public constructor builds it from values. CREATOR rebuilds it from a
 * Parcel through the private constructor, which must read the fields in the order writeToParcel
 * wrote them. equals and hashCode use all four fields and handle nulls.
 */
package com.dorvovex.internetbox.ngti.internal.network;

import android.os.Parcel;
import android.os.Parcelable;

public class NHWLANConfigurationData implements Parcelable {
    private final String ssid;
    private final String keyPassphrase;
    private final String modeEnabled;
    private final String wepKey;

    public NHWLANConfigurationData(String ssid, String keyPassphrase, String modeEnabled, String wepKey) {
        this.ssid = ssid;
        this.keyPassphrase = keyPassphrase;
        this.modeEnabled = modeEnabled;
        this.wepKey = wepKey;
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them: SSID, passphrase, mode, WEP
     * key. Reordering either side would shift values into the wrong fields.
     */
    private NHWLANConfigurationData(Parcel in) {
        this.ssid = in.readString();
        this.keyPassphrase = in.readString();
        this.modeEnabled = in.readString();
        this.wepKey = in.readString();
    }

    String getSsid() {
        return ssid;
    }

    String getKeyPassphrase() {
        return keyPassphrase;
    }

    String getModeEnabled() {
        return modeEnabled;
    }

    String getWepKey() {
        return wepKey;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NHWLANConfigurationData that = (NHWLANConfigurationData) o;

        // Each field test treats two nulls as equal and a null against a non-null as unequal, so
        // objects built with missing fields still compare consistently.
        if (ssid != null ? !ssid.equals(that.ssid) : that.ssid != null) return false;
        if (keyPassphrase != null ? !keyPassphrase.equals(that.keyPassphrase) : that.keyPassphrase != null)
            return false;
        if (modeEnabled != null ? !modeEnabled.equals(that.modeEnabled) : that.modeEnabled != null)
            return false;
        return wepKey != null ? wepKey.equals(that.wepKey) : that.wepKey == null;

    }

    @Override
    public int hashCode() {
        // The hash uses the same four fields as equals, folding each in with multiplier 31 and
        // using 0 for null, so equal objects always get equal hashes.
        int result = ssid != null ? ssid.hashCode() : 0;
        result = 31 * result + (keyPassphrase != null ? keyPassphrase.hashCode() : 0);
        result = 31 * result + (modeEnabled != null ? modeEnabled.hashCode() : 0);
        result = 31 * result + (wepKey != null ? wepKey.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "NHWLANConfigurationData{" +
                "ssid='" + ssid + '\'' +
                ", keyPassphrase='" + keyPassphrase + '\'' +
                ", modeEnabled='" + modeEnabled + '\'' +
                ", wepKey='" + wepKey + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ssid);
        dest.writeString(this.keyPassphrase);
        dest.writeString(this.modeEnabled);
        dest.writeString(this.wepKey);
    }

    /**
     * Android looks up this static field by name to recreate instances from a Parcel. newArray
     * only allocates a typed array of nulls.
     */
    public static final Parcelable.Creator<NHWLANConfigurationData> CREATOR = new Parcelable.Creator<NHWLANConfigurationData>() {
        @Override
        public NHWLANConfigurationData createFromParcel(Parcel source) {
            return new NHWLANConfigurationData(source);
        }

        @Override
        public NHWLANConfigurationData[] newArray(int size) {
            return new NHWLANConfigurationData[size];
        }
    };
}
