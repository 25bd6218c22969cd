/*
 * Adapts SettingsModule.provideSettings() to Dagger's Factory interface. get() and the static
 * proxy both call the module directly and refuse a null result.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import nl.symevan.homengti.internal.Settings;

public final class SettingsModule_ProvideSettingsFactory implements Factory<Settings> {
  private final SettingsModule module;

  public SettingsModule_ProvideSettingsFactory(SettingsModule module) {
    this.module = module;
  }

  @Override
  public Settings get() {
    // The factory stores no Settings, so each get() creates a new one unless a scoped holder wraps
    // it.
    return proxyProvideSettings(module);
  }

  public static SettingsModule_ProvideSettingsFactory create(SettingsModule module) {
    return new SettingsModule_ProvideSettingsFactory(module);
  }

  public static Settings proxyProvideSettings(SettingsModule instance) {
    // If provideSettings() returns null, this throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSettings(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
