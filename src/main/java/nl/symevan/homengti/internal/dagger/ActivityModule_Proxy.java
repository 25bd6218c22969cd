package nl.symevan.homengti.internal.dagger;

/** This is an identity proxy for {@link ActivityModule} to make its constructor accessible. */
public final class ActivityModule_Proxy {
  /**
   * The constructor is private, so this holder of static methods is never instantiated.
   */
  private ActivityModule_Proxy() {
    // Prevent instantiation
  }

  /**
   * This returns a new ActivityModule on every call, because nothing here keeps or reuses an
   * instance.
   */
  public static ActivityModule newInstance() {
    return new ActivityModule();
  }
}
