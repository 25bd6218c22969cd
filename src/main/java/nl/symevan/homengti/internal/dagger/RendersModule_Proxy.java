/*
 * Gives code outside this package a public way to build the package-private RendersModule.
 */
package nl.symevan.homengti.internal.dagger;

public final class RendersModule_Proxy {
  private RendersModule_Proxy() {
  }

  public static RendersModule newInstance() {
    return new RendersModule();
  }
}
