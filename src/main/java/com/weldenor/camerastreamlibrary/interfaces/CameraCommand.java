/*
 * Camera actions a device can report support for through isCommandSupported.
 */
package com.weldenor.camerastreamlibrary.interfaces;

public enum CameraCommand {
    LISTEN, TALK, SIREN, RECORD, SNAPSHOT, PRIVACY
}
