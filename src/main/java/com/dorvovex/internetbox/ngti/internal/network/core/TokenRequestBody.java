/*
 * Gson-serialized body for the box's token request. It always names service sah.Device.Information
 * and method createContext, with nested parameters carrying the application name webui plus the
 * given username and password. Only the constructor sets the fields and they are final, so each
 * instance describes exactly one login request.
 */
package com.dorvovex.internetbox.ngti.internal.network.core;

import com.google.gson.annotations.SerializedName;

class TokenRequestBody {

  @SerializedName("service")
  private final String service;

  @SerializedName("method")
  private final String method;

  @SerializedName("parameters")
  private final Parameters parameters;

  TokenRequestBody(String user, String password) {
    service = "sah.Device.Information";
    method = "createContext";
    parameters = new Parameters(user, password);
  }

  @Override
  public String toString() {
    // Embeds parameters through Parameters.toString, so the password appears masked here as well.
    return "TokenRequestBody{"
        + "service='" + service + '\''
        + ", method='" + method + '\''
        + ", parameters=" + parameters + '}';
  }

  private static class Parameters {

    @SerializedName("applicationName")
    final String applicationName;
    @SerializedName("username")
    final String username;
    @SerializedName("password")
    final String password;

    Parameters(String user, String password) {
      applicationName = "webui";
      username = user;
      this.password = password;
    }

    // The password is masked so it never ends up in log output
    @Override
    public String toString() {
      return "{"
          + "applicationName='" + applicationName + '\''
          + ", username='" + username + '\''
          + ", password='***'"
          + '}';
    }
  }
}
