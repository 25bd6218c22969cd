/*
 * Lists sensor kinds. getSupportedValues returns a fixed comma-separated list of names as a
 * literal string.
 */
package com.dorvovex.internetbox.model;

public enum NetatmoSensorType {
	TEMPERATURE,
	CO2,
	HUMIDITY,
	AIR_PRESSURE,
	NOISE_POLLUTION;

	public static String getSupportedValues() {
		return "Temperature,CO2,Humidity,Pressure,Noise";
	}
}
