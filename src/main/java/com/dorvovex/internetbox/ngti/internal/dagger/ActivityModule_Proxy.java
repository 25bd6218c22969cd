/*
 * Lets code outside this package create the package-private ActivityModule.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

public final class ActivityModule_Proxy {

  private ActivityModule_Proxy() {}

  public static ActivityModule newInstance() {
    return new ActivityModule();
  }
}
