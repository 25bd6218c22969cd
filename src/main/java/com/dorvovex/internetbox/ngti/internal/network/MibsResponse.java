/*
 * Reads the Wi-Fi settings of the 2.4 GHz and 5 GHz bands from a MIBs response. It reports whether
 * both bands agree and exports the 5 GHz settings as one object.
 */
package com.dorvovex.internetbox.ngti.internal.network;

public interface MibsResponse {
    String getSSID_24ghz();
    boolean getSSIDAdvertisementEnabled_24ghz();

    String getKeyPassPhrase_24ghz();

    String getModeEnabled_24ghz();

    String getWEPKey_24ghz();

    boolean getPersistentEnable_24ghz();

    String getSSID_5ghz();

    boolean getSSIDAdvertisementEnabled_5ghz();

    String getKeyPassPhrase_5ghz();

    String getModeEnabled_5ghz();

    String getWEPKey_5ghz();

    boolean getPersistentEnable_5ghz();

    boolean configurationsMatch();

    NHWLANConfigurationData getConfigurationData_5ghz();
}
