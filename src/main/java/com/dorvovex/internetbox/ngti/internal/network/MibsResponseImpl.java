/*
 * Reads Wi-Fi settings out of the response map by walking nested keys under "status". The getters
 * here read the "wl0" keys for 2.4 GHz and "wl1" for 5 GHz. The persistent-enable flags come from
 * a separate "penable" branch. configurationsMatch and getConfigurationData_5ghz are built from
 * these getters, and each getter walks the map again on every call.
 */
package com.dorvovex.internetbox.ngti.internal.network;

import java.util.Objects;

import timber.log.Timber;

public class MibsResponseImpl extends HashMapResponse implements MibsResponse {

    private static final boolean YES = true;
    private static final boolean NO = false;

    @Override
    public String getSSID_24ghz() {
        return getValueString("status","wlanvap","wl0","SSID");
    }

    @Override
    public boolean getSSIDAdvertisementEnabled_24ghz() {
        return getValueBoolean("status","wlanvap","wl0","SSIDAdvertisementEnabled");
    }

    @Override
    public String getKeyPassPhrase_24ghz() {
        return getValueString("status","wlanvap", "wl0","Security","KeyPassPhrase");
    }

    @Override
    public String getModeEnabled_24ghz() {
        return getValueString("status","wlanvap", "wl0","Security","ModeEnabled");
    }

    @Override
    public String getWEPKey_24ghz() {
        return getValueString("status","wlanvap", "wl0","Security","WEPKey");
    }

    @Override
    public boolean getPersistentEnable_24ghz() {
        // The persistent flag sits under "penable" with the interface keys wifi0_bcm and
        // wifi1_bcm, not under wlanvap like the other values.
        return getValueBoolean("status","penable", "wifi0_bcm","PersistentEnable");
    }

    @Override
    public String getSSID_5ghz() {
        return getValueString("status","wlanvap","wl1","SSID");
    }

    @Override
    public boolean getSSIDAdvertisementEnabled_5ghz() {
        return getValueBoolean("status","wlanvap","wl1","SSIDAdvertisementEnabled");
    }

    @Override
    public String getKeyPassPhrase_5ghz() {
        return getValueString("status","wlanvap", "wl1","Security","KeyPassPhrase");
    }

    @Override
    public String getModeEnabled_5ghz() {
        return getValueString("status","wlanvap", "wl1","Security","ModeEnabled");
    }

    @Override
    public String getWEPKey_5ghz() {
        return getValueString("status","wlanvap", "wl1","Security","WEPKey");
    }

    @Override
    public boolean getPersistentEnable_5ghz() {
        return getValueBoolean("status","penable", "wifi1_bcm","PersistentEnable");
    }

    /**
     * The checks run in a fixed order and stop at the first mismatch, so only one warning is
     * logged per call. A null 2.4 GHz value counts as a mismatch, even when the 5 GHz value is
     * also null, except for the WEP key: no WEP key on either band matches.
     */
    @Override
    public boolean configurationsMatch() {
        // Starts as a match and is cleared by at most one branch. Advertisement and
        // persistent-enable flags are never compared.
        boolean match = YES;

        if (!sameSsid()) {
            // The SSIDs themselves are printed here, unlike the passphrase and WEP key branches
            // below.
            Timber.w("SSID's don't match (2.4=%s / 5=%s)", getSSID_24ghz(), getSSID_5ghz());
            match = NO;
        } else if (!sameKeyPassphrase()) {
            // Secret values are not logged
            Timber.w("Key passphrases don't match");
            match = NO;
        } else if (!sameModeEnabled()) {
            // Example: equal SSIDs and passphrases, with mode "WPA2-Personal" on 2.4 GHz and
            // "None" on 5 GHz, stops here and returns false without checking WEP keys.
            Timber.w("Mode enabled don't match (2.4=%s / 5=%s)", getModeEnabled_24ghz(), getModeEnabled_5ghz());
            match = NO;
        } else if (!sameWEPKEY()) {
            Timber.w("WEP keys don't match");
            match = NO;
        }  else {
            Timber.d("Configurations are matching!");
        }
        return match;
    }

    /**
     * No WEP key on either band (as with WPA) matches; no key on one band only does not.
     */
    private boolean sameWEPKEY() {
        String wepKey24ghz = getWEPKey_24ghz();
        return Objects.equals(wepKey24ghz, getWEPKey_5ghz());
    }

    private boolean sameModeEnabled() {
        String modeEnabled24ghz = getModeEnabled_24ghz();
        // Checking the 2.4 GHz value for null first avoids a NullPointerException. A null 5 GHz
        // value then fails through equals returning false.
        return modeEnabled24ghz != null && modeEnabled24ghz.equals(getModeEnabled_5ghz());
    }

    private boolean sameKeyPassphrase() {
        String passPhrase24ghz = getKeyPassPhrase_24ghz();
        return passPhrase24ghz != null && passPhrase24ghz.equals(getKeyPassPhrase_5ghz());
    }

    private boolean sameSsid() {
        String ssid24ghz = getSSID_24ghz();
        return ssid24ghz != null && ssid24ghz.equals(getSSID_5ghz());
    }

    @Override
    public NHWLANConfigurationData getConfigurationData_5ghz() {
        // Copies only SSID, passphrase, mode and WEP key, which are the same four values that
        // configurationsMatch compares. Any of them may be passed on as null.
        String ssid = getSSID_5ghz();
        String keyPassphrase = getKeyPassPhrase_5ghz();
        String modeEnabled = getModeEnabled_5ghz();
        String wepKey = getWEPKey_5ghz();
        return new NHWLANConfigurationData(ssid, keyPassphrase, modeEnabled, wepKey);
    }
}
