/*
 * Public entry point for creating the package-private RendersModule.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

public final class RendersModule_Proxy {
  private RendersModule_Proxy() {
  }

  public static RendersModule newInstance() {
    return new RendersModule();
  }
}
