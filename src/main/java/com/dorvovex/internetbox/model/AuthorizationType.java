package com.dorvovex.internetbox.model;

/**
 * How the current session is authorized.
 */
public enum AuthorizationType {
  /**
   * No authorization is available
   */
  NONE,

  /**
   * User is authenticated with SID token
   */
  VOIP,

  /**
   * User is authenticated with smart voice access token
   */
  SMARTVOICE,

  /**
   * Admin is authenticated
   */
  ADMIN
}
