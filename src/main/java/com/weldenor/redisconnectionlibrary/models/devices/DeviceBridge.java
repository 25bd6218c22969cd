/*
 * Bridge device that keeps its auth identity, psk and authorization state as they arrive from
 * Redis keys. It can request authorization by sending the authorize command. Equality and hashCode
 * add all three fields to the parent's.
 */
package com.weldenor.redisconnectionlibrary.models.devices;

import java.util.Objects;

public class DeviceBridge extends Device{
  private String psk;
  private String identity;
  /**
   * Stays null until a state:authorized value is parsed or set.
   */
  private Boolean authorized;

  public DeviceBridge(String id) {
    super(id);
    deviceType = DeviceType.BRIDGE;
  }

  public DeviceBridge(DeviceBridge other) {
    super(other);
  }

  @Override public Device clone() {
    return new DeviceBridge(this);
  }

  /**
   * other must be a DeviceBridge, because the unchecked cast throws ClassCastException otherwise.
   */
  @Override protected void copyData(Device other) {
    super.copyData(other);
    DeviceBridge bridgeDevice = (DeviceBridge)other;
    psk = bridgeDevice.psk;
    identity = bridgeDevice.identity;
    authorized = bridgeDevice.authorized;
  }

  @Override protected boolean handleValueChange(String key, String value) {
    // Own keys are tried only when the parent did not handle the key; any other key returns false.
    if (!super.handleValueChange(key, value)) {
      switch (key) {
        case "meta:auth:identity":
          identity = value;
          break;
        case "meta:auth:psk":
          psk = value;
          break;
        case "state:authorized":
          // A null value keeps the previous state. Boolean.parseBoolean gives true only for
          // "true", ignoring case, so "1" or "yes" become false.
          if (value != null) {
            setAuthorized(Boolean.parseBoolean(value));
          }
          break;
        default:
          return false;
      }
    }

    return true;
  }

  public void sendAuthorize() {
    // Sends the command without parameters through the inherited sendCommand.
    sendCommand("authorize");
  }

  public String getPsk() {
    return psk;
  }

  public void setPsk(String psk) {
    this.psk = psk;
  }

  public String getIdentity() {
    return identity;
  }

  public void setIdentity(String identity) {
    this.identity = identity;
  }

  public Boolean getAuthorized() {
    return authorized;
  }

  public void setAuthorized(Boolean authorized) {
    this.authorized = authorized;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof DeviceBridge)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DeviceBridge that = (DeviceBridge) o;
    if (!Objects.equals(authorized, that.authorized)) {
      return false;
    }
    if (!Objects.equals(psk, that.psk)) {
      return false;
    }
    return Objects.equals(identity, that.identity);
  }

  @Override public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (authorized != null ? authorized.hashCode() : 0);
    result = 31 * result + (psk != null ? psk.hashCode() : 0);
    result = 31 * result + (identity != null ? identity.hashCode() : 0);
    return result;
  }
}
