/*
 * Holds string constants for automation conditions, grouped as event names, numeric comparisons
 * and sensor state keys.
 */
package com.weldenor.redisconnectionlibrary.models.rules;

public class ActionCondition
{
	public interface Name
	{
		String MOVEMENT = "motiondetected";
		String BUTTON_CONDITION_TOUCH = "action_touch";
		String BUTTON_CONDITION_HOLD = "action_long";
		String BUTTON_CONDITION_TAP = "action_single";
		String BUTTON_CONDITION_DOUBLE_TAP = "action_double";
		String GEOFENCED = "geofenced";

		/**
		 * Has the same value as MOVEMENT, so either constant matches the same condition.
		 */
		String MOTION_SENSOR_DETECTED = "motiondetected";

		//Gigaset event conditions
		String GIGASET_INTRUSION_DETECTED = "SECURITY.INTRUSION.DETECTED";
		String IROBOT_STUCK_DETECTED = "IRobotStuck";
		/**
		 * The bin-full and finished names are built from this prefix, giving "IRobotBinFull" and
		 * "IRobotFinished"; IROBOT_STUCK_DETECTED spells out the same prefix.
		 */
		String IROBOT_EVENT_DETECTED_PREFIX = "IRobot";
		String IROBOT_BIN_FULL_DETECTED = IROBOT_EVENT_DETECTED_PREFIX + "BinFull";
		String IROBOT_FINISHED_DETECTED = IROBOT_EVENT_DETECTED_PREFIX + "Finished";
	}

	public interface Comparison
	{
		String NUM_GREATER = "NumGreater";
		String NUM_LOWER = "NumLower";
	}

	public interface State
	{
		String TEMPERATURE = "temperature";
		String HUMIDITY = "humidity";
		String CO2 = "co2";
		String AIR_PRESSURE = "pressure";
		String NOISE = "noise";
		String LIGHT = "light";
		String BRIGHTNESS = "illumination";
	}


}
