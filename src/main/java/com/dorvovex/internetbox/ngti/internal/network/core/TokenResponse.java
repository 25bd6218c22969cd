/*
 * Gson target for the token reply, holding a status code and a data object whose contextID is
 * exposed through getToken.
 */
package com.dorvovex.internetbox.ngti.internal.network.core;

import com.google.gson.annotations.SerializedName;

class TokenResponse {

  @SerializedName("status")
  private int status;

  @SerializedName("data")
  private Token data;

  String getToken() {
    // A reply without data yields an empty string instead of null, but a present data object with
    // no contextID still returns null.
    return data != null ? data.contextID : "";
  }

  @Override
  public String toString() {
    return "TokenResponse{"
        + "status=" + status
        + ", data=" + data + '}';
  }

  private static class Token {

    @SerializedName("contextID")
    String contextID;
    @SerializedName("groups")
    String groups;

    @Override
    public String toString() {
      return "{"
          + "contextID='" + contextID + '\''
          + ", groups='" + groups + '\''
          + '}';
    }
  }
}
