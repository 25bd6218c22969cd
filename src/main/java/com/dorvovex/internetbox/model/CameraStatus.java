/*
 * Read-only record of a camera's general status: its LAN device id, its port and whether it is
 * active, all set once in the constructor.
 */
package com.dorvovex.internetbox.model;

/**
 * Represents Camera general status
 */
public class CameraStatus {
  private int lanDeviceId;
  private int port;
  private boolean active;

  public CameraStatus(int lanDeviceId, int port, boolean active) {
    this.lanDeviceId = lanDeviceId;
    this.port = port;
    this.active = active;
  }

  public int getLanDeviceId() {
    return lanDeviceId;
  }

  public int getPort() {
    return port;
  }

  public boolean isActive() {
    return active;
  }
}
