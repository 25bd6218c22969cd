/*
 * Decides which setup and diagnostic flows a gateway supports, using its type and firmware version
 * string, both fixed at construction. Each feature method switches on the gateway type and either
 * answers directly or passes the stored version and a per-type minimum to checkCurrentVersion.
 * checkCurrentVersion treats a null or empty minimum as unsupported and otherwise asks
 * compareVersion whether the current version is at least the minimum. compareVersion walks the
 * dot-separated numeric components from left to right and stops at the first difference.
 */
package nl.symevan.homengti;

import androidx.annotation.Keep;

@Keep
public class NHVersionManager {

	private NHGatewayType gatewayType;
	private String gatewayVersion;

	NHVersionManager(final NHGatewayType gatewayType, final String gatewayVersion) {
		this.gatewayType = gatewayType;
		this.gatewayVersion = gatewayVersion;
	}

	/**
	 * Minimum firmware per gateway type; a null minimum means the feature is never reported as
	 * supported for that type, whatever its firmware.
	 */
	private static final String MINIMUM_INTERNET_BOX_STANDARD_FIRMWARE_LEVEL_FOR_WLAN_BOX = "10.00.16";
	private static final String MINIMUM_INTERNET_BOX_PLUS_FIRMWARE_LEVEL_FOR_WLAN_BOX = "10.00.16";
	private static final String MINIMUM_INTERNET_BOX_2_FIRMWARE_LEVEL_FOR_WLAN_BOX = "09.00.24";
	private static final String MINIMUM_INTERNET_BOX_LIGHT_FIRMWARE_LEVEL_FOR_WLAN_BOX = null;

	private static final String MINIMUM_INTERNET_BOX_2_FIRMWARE_LEVEL_FOR_SMART_PAIRING = "09.02.00";
	private static final String MINIMUM_INTERNET_BOX_STANDARD_FIRMWARE_LEVEL_FOR_SMART_PAIRING = "10.00.16";
	private static final String MINIMUM_INTERNET_BOX_PLUS_FIRMWARE_LEVEL_FOR_SMART_PAIRING = "10.00.16";
	private static final String MINIMUM_INTERNET_BOX_LIGHT_FIRMWARE_LEVEL_FOR_SMART_PAIRING = null;

	/**
	 * Returns only -1, 0 or 1. Every character other than a digit or dot is stripped first, so
	 * "v10.00.16-beta" compares as "10.00.16". A null argument throws on replaceAll.
	 */
	protected int compareVersion(String version1, String version2) {

		//remove unnecessary string items
		version1 = version1.replaceAll("[^0-9.]", "");
		version2 = version2.replaceAll("[^0-9.]", "");

		final String[] versionOneComp = version1.split("\\.");
		final String[] versionTwoComp = version2.split("\\.");

		//Longest iteration of items
		for (int pos = 0; versionOneComp.length > pos || versionTwoComp.length > pos; pos++) {
			//Early returns between items of current version
			int v1Comp = 0, v2Comp = 0;

			// A missing component counts as 0, so "10.1" and "10.1.0" compare equal. A component
			// that fails to parse also counts as 0, such as the empty piece in "10..2" or a number
			// beyond int range.
			if (versionOneComp.length > pos) {
				try {
					v1Comp = Integer.parseInt(versionOneComp[pos]);
				} catch (NumberFormatException ignore) {
				}
			}

			if (versionTwoComp.length > pos) {
				try {
					v2Comp = Integer.parseInt(versionTwoComp[pos]);
				} catch (NumberFormatException ignore) {
				}
			}

			// Leading zeros vanish when parsed. Comparing "10.01.14" with "10.00.16" is equal at
			// 10, then 1 > 0 at the second component returns 1 without ever comparing 14 with 16.
			if (v1Comp < v2Comp) {
				return -1;
			}

			if (v1Comp > v2Comp) {
				return 1;
			}
		}
		//reach here with no early returns from within the for loop so they must be equal
		return 0;
	}

	protected boolean checkCurrentVersion(final String currentVersion, final String minimumVersion) {
		// A null or empty minimum makes the feature unsupported, not unrestricted.
		if (minimumVersion == null || minimumVersion.isEmpty())
			return false;
		// True when current is equal to or newer than minimum. For example, "09.00.24" against
		// "09.02.00" gives -1 at the second component (0 < 2), so the result is false.
		return compareVersion(currentVersion, minimumVersion) != -1;
	}

	NHGatewayType getGatewayType() {
		return gatewayType;
	}

	boolean wlanSetupSupported() {
		// Switching on a null gatewayType throws NullPointerException; a type matched by no case
		// falls through to false.
		switch (gatewayType) {
			case NHGatewayTypeInternetBoxStandard:
				return checkCurrentVersion(gatewayVersion, MINIMUM_INTERNET_BOX_STANDARD_FIRMWARE_LEVEL_FOR_WLAN_BOX);
			case NHGatewayTypeInternetBoxPlus:
				return checkCurrentVersion(gatewayVersion, MINIMUM_INTERNET_BOX_PLUS_FIRMWARE_LEVEL_FOR_WLAN_BOX);
			case NHGatewayTypeInternetBox2:
				return checkCurrentVersion(gatewayVersion, MINIMUM_INTERNET_BOX_2_FIRMWARE_LEVEL_FOR_WLAN_BOX);
			case NHGatewayTypeInternetBoxLight:
				return checkCurrentVersion(gatewayVersion, MINIMUM_INTERNET_BOX_LIGHT_FIRMWARE_LEVEL_FOR_WLAN_BOX);
		}
		return false;
	}

	boolean wlanBoxSmartPairingSupported() {
		switch (gatewayType) {
			case NHGatewayTypeInternetBoxStandard:
				return checkCurrentVersion(gatewayVersion, MINIMUM_INTERNET_BOX_STANDARD_FIRMWARE_LEVEL_FOR_SMART_PAIRING);
			case NHGatewayTypeInternetBoxPlus:
				return checkCurrentVersion(gatewayVersion, MINIMUM_INTERNET_BOX_PLUS_FIRMWARE_LEVEL_FOR_SMART_PAIRING);
			case NHGatewayTypeInternetBox2:
				return checkCurrentVersion(gatewayVersion, MINIMUM_INTERNET_BOX_2_FIRMWARE_LEVEL_FOR_SMART_PAIRING);
			case NHGatewayTypeInternetBoxLight:
				return checkCurrentVersion(gatewayVersion, MINIMUM_INTERNET_BOX_LIGHT_FIRMWARE_LEVEL_FOR_SMART_PAIRING);
		}
		return false;
	}

	private static final String MINIMUM_INTERNET_BOX_STANDARD_FIRMWARE_LEVEL_FOR_INTERNET_BOOSTER = null;
	private static final String MINIMUM_INTERNET_BOX_PLUS_FIRMWARE_LEVEL_FOR_INTERNET_BOOSTER = null;
	/**
	 * Only Internet Box 2 has a booster minimum, so boosterSetupSupported is false for the other
	 * three types regardless of firmware.
	 */
	private static final String MINIMUM_INTERNET_BOX_2_FIRMWARE_LEVEL_FOR_INTERNET_BOOSTER = "09.00.24";

	private static final String MINIMUM_INTERNET_BOX_LIGHT_FIRMWARE_LEVEL_FOR_INTERNET_BOOSTER = null;

	boolean boosterSetupSupported() {
		switch (gatewayType) {
			case NHGatewayTypeInternetBoxStandard:
				return checkCurrentVersion(gatewayVersion, MINIMUM_INTERNET_BOX_STANDARD_FIRMWARE_LEVEL_FOR_INTERNET_BOOSTER);
			case NHGatewayTypeInternetBoxPlus:
				return checkCurrentVersion(gatewayVersion, MINIMUM_INTERNET_BOX_PLUS_FIRMWARE_LEVEL_FOR_INTERNET_BOOSTER);
			case NHGatewayTypeInternetBox2:
				return checkCurrentVersion(gatewayVersion, MINIMUM_INTERNET_BOX_2_FIRMWARE_LEVEL_FOR_INTERNET_BOOSTER);
			case NHGatewayTypeInternetBoxLight:
				return checkCurrentVersion(gatewayVersion, MINIMUM_INTERNET_BOX_LIGHT_FIRMWARE_LEVEL_FOR_INTERNET_BOOSTER);
		}
		return false;
	}

	/**
	 * Answers from the gateway type alone; the firmware version is not consulted here or in
	 * wlanTestFlowSupported.
	 */
	boolean deviceListFlowSupported() {
		switch (gatewayType) {
			case NHGatewayTypeInternetBoxStandard:
				return true;
			case NHGatewayTypeInternetBoxPlus:
				return true;
			case NHGatewayTypeInternetBox2:
				return true;
			case NHGatewayTypeInternetBoxLight:
				return false;
		}
		return false;
	}

	boolean wlanTestFlowSupported() {
		switch (gatewayType) {
			case NHGatewayTypeInternetBoxStandard:
			case NHGatewayTypeInternetBoxPlus:
			case NHGatewayTypeInternetBox2:
				return true;
			case NHGatewayTypeInternetBoxLight:
				return false;
		}
		return false;
	}

	private static final String MINIMUM_INTERNET_BOX_LIGHT_FIRMWARE_LEVEL_FOR_INTERNET_BOX_STATUS_LED = null;

	boolean internetBoxLEDStatusSupported() {
		switch (gatewayType) {
			case NHGatewayTypeInternetBoxStandard:
				// Standard, Plus and 2 share the inline minimum "10.01.14". Light goes through a
				// null constant and so is always false.
				return checkCurrentVersion(gatewayVersion, "10.01.14");
			case NHGatewayTypeInternetBoxPlus:
				return checkCurrentVersion(gatewayVersion, "10.01.14");
			case NHGatewayTypeInternetBox2:
				return checkCurrentVersion(gatewayVersion, "10.01.14");
			case NHGatewayTypeInternetBoxLight:
				return checkCurrentVersion(gatewayVersion, MINIMUM_INTERNET_BOX_LIGHT_FIRMWARE_LEVEL_FOR_INTERNET_BOX_STATUS_LED);
		}
		return false;
	}
}
