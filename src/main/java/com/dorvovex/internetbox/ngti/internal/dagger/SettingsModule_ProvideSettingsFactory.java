/*
 * Factory<Settings> backed by a SettingsModule: get() hands off to the static proxy, which calls
 * provideSettings and throws NullPointerException if it returned null.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.Settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This class keeps only the module and no Settings, so each get() returns a new Settings made by
 * provideSettings.
 */
public final class SettingsModule_ProvideSettingsFactory implements Factory<Settings> {
  private final SettingsModule module;

  public SettingsModule_ProvideSettingsFactory(SettingsModule module) {
    this.module = module;
  }

  @Override
  public Settings get() {
    return proxyProvideSettings(module);
  }

  public static SettingsModule_ProvideSettingsFactory create(SettingsModule module) {
    return new SettingsModule_ProvideSettingsFactory(module);
  }

  public static Settings proxyProvideSettings(SettingsModule instance) {
    return Preconditions.checkNotNull(instance.provideSettings(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
