/*
 * Immutable WLAN settings (SSID, passphrase, mode and WEP key) that can be written to and read
 * from an Android Parcel and compared by value. The public constructor builds it from plain
 * strings. CREATOR rebuilds it from a Parcel through the private constructor, which must read the
 * four strings in the exact order writeToParcel writes them. equals and hashCode cover all four
 * fields, and each field may be null.
 */
package nl.symevan.homengti.internal.network;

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
     * Reads fields in the same order writeToParcel writes them; reordering one side without the
     * other would silently shift values, for example ssid receiving the passphrase.
     */
    private NHWLANConfigurationData(Parcel in) {
        ssid = in.readString();
        keyPassphrase = in.readString();
        modeEnabled = in.readString();
        wepKey = in.readString();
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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NHWLANConfigurationData that = (NHWLANConfigurationData) o;

        // Each field comparison treats two nulls as equal and a null against a non-null as
        // different.
        if (ssid != null ? !ssid.equals(that.ssid) : that.ssid != null) return false;
        if (keyPassphrase != null ? !keyPassphrase.equals(that.keyPassphrase) : that.keyPassphrase != null)
            return false;
        if (modeEnabled != null ? !modeEnabled.equals(that.modeEnabled) : that.modeEnabled != null)
            return false;
        return wepKey != null ? wepKey.equals(that.wepKey) : that.wepKey == null;

    }

    @Override
    public int hashCode() {
        // A null field adds 0, matching the null handling in equals so that equal objects hash
        // alike; the multiplier 31 folds the four hashes in field order.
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
        // 0 means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ssid);
        dest.writeString(keyPassphrase);
        dest.writeString(modeEnabled);
        dest.writeString(wepKey);
    }

    /**
     * Required by the Parcelable contract: createFromParcel rebuilds an instance through the
     * private Parcel constructor, and newArray allocates a typed array of the given size.
     */
    public static final Creator<NHWLANConfigurationData> CREATOR = new Creator<NHWLANConfigurationData>() {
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
