/*
 * Models a virtual device reporting total power consumption. The value is parsed from a string at
 * construction and later updated from "state:total_power" events, once the base Device has
 * declined the channel.
 */
package com.weldenor.redisconnectionlibrary.models.devices;

import com.weldenor.commonutilityandroid.log.Log;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DeviceTotalPower extends Device {
	private double totalPowerConsumption;

	public DeviceTotalPower(String id, String value) {
		super(id);
		deviceType = DeviceType.TOTAL_POWER;
		// A null or "nil" value leaves consumption at 0.0, while any other non-numeric text throws
		// NumberFormatException out of the constructor.
		if (value != null && !value.equals("nil")){
			totalPowerConsumption = Double.parseDouble(value);
		}
	}

	public DeviceTotalPower(DeviceTotalPower other) {
		super(other);
	}

	@Override
	protected void copyData(Device other) {
		super.copyData(other);

		// Throws ClassCastException unless other is a DeviceTotalPower.
		DeviceTotalPower otherDevice = (DeviceTotalPower) other;

		totalPowerConsumption = otherDevice.totalPowerConsumption;
	}

	@Override
	public Device clone() {
		return new DeviceTotalPower(this);
	}

	@Override
	protected boolean handleValueChange(String eventChannel, String value) {
		if (!super.handleValueChange(eventChannel, value)) {
			// A bad number is only logged, and the method still returns true with the old value
			// kept. Channels other than "state:total_power" return false.
			try {
				switch (eventChannel) {
					case "state:total_power":
						totalPowerConsumption = Double.parseDouble(value);
						break;
					default:
						return false;
				}
			}
			catch (Exception e) {
				Log.d(this, "Invalid value", eventChannel, value, "exception:", e.getMessage());
			}
		}

		return true;
	}
	@Override
	public boolean isVirtual() {
		return true;
	}
}
