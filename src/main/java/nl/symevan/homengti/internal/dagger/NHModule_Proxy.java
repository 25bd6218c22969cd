/*
 * Gives code outside this package a public way to build the package-private NHModule.
 */
package nl.symevan.homengti.internal.dagger;

public final class NHModule_Proxy {
  private NHModule_Proxy() {
  }

  public static NHModule newInstance() {
    return new NHModule();
  }
}
