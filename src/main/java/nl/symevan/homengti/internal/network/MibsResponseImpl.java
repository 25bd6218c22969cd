/*
 * Reads WLAN settings for two bands out of a nested response map, taking wl0 as 2.4 GHz and wl1 as
 * 5 GHz under the wlanvap section, and wifi0_bcm and wifi1_bcm under penable. configurationsMatch
 * compares the two bands field by field through private helpers and stops at the first difference
 * with a warning log. getConfigurationData_5ghz bundles the 5 GHz values into one object.
 */
package nl.symevan.homengti.internal.network;

import java.util.Objects;

import timber.log.Timber;

/**
 * MIB Request response implementation
 */
public class MibsResponseImpl extends HashMapResponse implements MibsResponse {

    private static final boolean YES = true;
    private static final boolean NO = false;

    @Override
    public boolean configurationsMatch() {

        // A null 2.4 GHz value counts as a mismatch even if the 5 GHz value is also null, but for
        // the WEP key: a device that reports no WEP key on either band matches.
        if (!sameSsid()) {
            // Checks run in a fixed order of SSID, passphrase, mode and WEP key, so when several
            // fields differ only the first one is reported.
            Timber.w("SSID's don't match (2.4=%s / 5=%s)", getSSID_24ghz(), getSSID_5ghz());
            return NO;
        }

        if (!sameKeyPassphrase()) {
            // This warning leaves both passphrases out of the log.
            Timber.w("Key passphrases don't match");
            return NO;
        }

        if (!sameModeEnabled()) {
            // Security mode values are logged in full, unlike the passphrase and WEP key warnings.
            Timber.w("Mode enabled don't match (2.4=%s / 5=%s)", getModeEnabled_24ghz(), getModeEnabled_5ghz());
            return NO;
        }

        if (!sameWEPKEY()) {
            Timber.w("WEP keys don't match");
            return NO;
        }

        Timber.d("Configurations are matching!");
        return YES;
    }

    /**
     * Each same* helper treats null on the 2.4 GHz side as "not equal" and then compares with
     * equals, so a null 5 GHz value also fails; only sameWEPKEY takes no key on both as equal.
     */
    private boolean sameWEPKEY() {
        final String WEPKey_24ghz = getWEPKey_24ghz();
        // Objects.equals gives true when both keys are null and false when only one of them is.
        return Objects.equals(WEPKey_24ghz, getWEPKey_5ghz());
    }

    private boolean sameModeEnabled() {
        final String Enabled_24ghz = getModeEnabled_24ghz();
        return Enabled_24ghz != null && Enabled_24ghz.equals(getModeEnabled_5ghz());
    }

    private boolean sameKeyPassphrase() {
        final String KeyPassPhrase_24ghz = getKeyPassPhrase_24ghz();
        return KeyPassPhrase_24ghz != null && KeyPassPhrase_24ghz.equals(getKeyPassPhrase_5ghz());
    }

    private boolean sameSsid() {
        final String SSID_24ghz = getSSID_24ghz();
        return SSID_24ghz != null && SSID_24ghz.equals(getSSID_5ghz());
    }

    public String getSSID_24ghz(){
        // The first key names the top-level status object; every 2.4 GHz getter uses wl0 and its 5
        // GHz twin uses wl1, with the rest of the path identical.
        return this.getValueString("status", "wlanvap", "wl0", "SSID");
    }

    public boolean getSSIDAdvertisementEnabled_24ghz() {
        return this.getValueBoolean("status", "wlanvap", "wl0", "SSIDAdvertisementEnabled");
    }

    public String getKeyPassPhrase_24ghz() {
        return this.getValueString("status", "wlanvap", "wl0", "Security", "KeyPassPhrase");
    }

    public String getModeEnabled_24ghz() {
        // An explicit String array passes the same key path as the varargs form used in the
        // getters above.
        return this.getValueString(new String[]{"status", "wlanvap", "wl0", "Security", "ModeEnabled"});
    }

    public String getWEPKey_24ghz() {
        return this.getValueString(new String[]{"status", "wlanvap", "wl0", "Security", "WEPKey"});
    }

    public boolean getPersistentEnable_24ghz() {
        // Persistent enable is read from outside wlanvap, under penable keyed by the radio name
        // wifi0_bcm; the 5 GHz getter uses wifi1_bcm.
        return this.getValueBoolean(new String[]{"status", "penable", "wifi0_bcm", "PersistentEnable"});
    }

    public String getSSID_5ghz() {
        return this.getValueString(new String[]{"status", "wlanvap", "wl1", "SSID"});
    }

    public boolean getSSIDAdvertisementEnabled_5ghz() {
        return this.getValueBoolean(new String[]{"status", "wlanvap", "wl1", "SSIDAdvertisementEnabled"});
    }

    public String getKeyPassPhrase_5ghz() {
        return this.getValueString(new String[]{"status", "wlanvap", "wl1", "Security", "KeyPassPhrase"});
    }

    public String getModeEnabled_5ghz() {
        return this.getValueString(new String[]{"status", "wlanvap", "wl1", "Security", "ModeEnabled"});
    }

    public String getWEPKey_5ghz() {
        return this.getValueString(new String[]{"status", "wlanvap", "wl1", "Security", "WEPKey"});
    }

    public boolean getPersistentEnable_5ghz() {
        return this.getValueBoolean(new String[]{"status", "penable", "wifi1_bcm", "PersistentEnable"});
    }

    @Override
    public NHWLANConfigurationData getConfigurationData_5ghz() {
        // Only the 5 GHz values are gathered, in the constructor order SSID, passphrase, mode, WEP
        // key; no 2.4 GHz value is read or compared here.
        final String SSID = getSSID_5ghz();
        final String KeyPassphrase = getKeyPassPhrase_5ghz();
        final String ModeEnabled = getModeEnabled_5ghz();
        final String WEPKey = getWEPKey_5ghz();
        return new NHWLANConfigurationData(SSID, KeyPassphrase, ModeEnabled, WEPKey);
    }
}
