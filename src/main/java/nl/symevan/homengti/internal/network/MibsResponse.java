/*
 * Read-only view of a WLAN MIB response. It has per-band getters for the 2.4 GHz and 5 GHz SSID,
 * advertisement, passphrase, security mode, WEP key and persistent-enable flags, plus a 5 GHz
 * configuration snapshot and a cross-band consistency check.
 */
package nl.symevan.homengti.internal.network;

/**
 * Response of the issued MIB Request containing the WLAN configuration settings
 */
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

    NHWLANConfigurationData getConfigurationData_5ghz();

    boolean configurationsMatch();
}
