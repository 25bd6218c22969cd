/*
 * Virtual media player that fills in the command and field names asked for by BaseMediaDevice.
 * Toggling sends "playpause", status is read from "state:status" with "play" meaning on, and the
 * artist is read from "artist".
 */
package com.weldenor.redisconnectionlibrary.models.devices;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class MediaDevice extends BaseMediaDevice {

	@Override
	public Device clone() {
		return new MediaDevice(this);
	}

	public MediaDevice(String id) {
		super(id);
		deviceType = DeviceType.MEDIA;
	}

	public MediaDevice(MediaDevice other) {
		super(other);
	}

	@Override
	public boolean isVirtual() {
		return true;
	}

	/**
	 * Toggling always sends a play/pause command without checking the current status.
	 */
	@Override
	public void toggle() {
		sendCommand(getToggleCommandName());
	}

	@Override
	protected String getToggleCommandName() {
		return "playpause";
	}

	@Override
	protected String getStatusCommandName() {
		return "state:status";
	}

	@Override
	protected String getStatusCommandValueOn() {
		return "play";
	}

	@Override
	protected String getArtistFieldName() {
		return "artist";
	}
}
