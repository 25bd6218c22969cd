/*
 * Public static way to create NHModule, a package-private class.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

public final class NHModule_Proxy {
  private NHModule_Proxy() {
  }

  public static NHModule newInstance() {
    return new NHModule();
  }
}
