/*
 * Maps each supported vendor to a Redis key and to the vendor name that devices report, with
 * lookups in both directions. toString returns the Redis key, so string use of a constant shows
 * the key rather than the constant name.
 */
package com.weldenor.redisconnectionlibrary.models.devices;

import com.weldenor.redisconnectionlibrary.redis.message.Fields;

/**
 * Each vendor pairs a Redis key with the vendor name reported by devices. ARCADYAN and DORVOVEX
 * have an empty Redis key.
 */
public enum Vendor {
	MYSTROM(Fields.GTC_MYSTROM_FIELD, "mystrom"),
	QBEE(Fields.GTC_QBEE_FIELD, "askey"),
	LOGITECH(Fields.GTC_LOGITECH_FIELD, "logitech"),
	SONOS(Fields.GTC_SONOS_FIELD, "sonos"),
	PHILIPS(Fields.GTC_PHILIPS_HUE_FIELD, "philips"),
	IKEA(Fields.GTC_IKEA_FIELD, "ikea"),
	NETATMO(Fields.GTC_NETATMO_FIELD, "Netatmo"),
	GIGASET(Fields.GTC_GIGASET_FIELD, "Gigaset"),
	ARCADYAN("", "Arcadyan"),
	IROBOT(Fields.GTC_IROBOT_FIELD, "iRobot"),
	DORVOVEX("", "dorvovex");

	String deviceVendorName;
	String redisKey;

	Vendor(String field, String vendorName) {
		redisKey = field;
		deviceVendorName = vendorName;
	}

	public String getDeviceVendorName() {
		return deviceVendorName;
	}

	public String getRedisKey() {
		return redisKey;
	}

	@Override
	public String toString() {
		return redisKey;
	}

	/**
	 * Compares the key against toString, which is the Redis key. Vendors sharing a key resolve to
	 * the one declared first, and an unknown key gives null.
	 */
	public static Vendor getByRedisKey(String key) {
		for (Vendor vendor : Vendor.values()) {
			if (vendor.toString().equals(key)) {
				return vendor;
			}
		}
		return null;
	}
	
	/**
	 * Matches ignoring case, so "Philips" finds PHILIPS; a null or unknown name gives null.
	 */
	public static Vendor getByDeviceVendor(String vendor) {
		for (Vendor vendorValue : Vendor.values()) {
			if (vendorValue.deviceVendorName.equalsIgnoreCase(vendor)) {
				return vendorValue;
			}
		}
		return null;
	}
}
