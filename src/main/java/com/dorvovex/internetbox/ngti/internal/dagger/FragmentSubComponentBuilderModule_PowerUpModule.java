/*
 * Wires injection for PowerUpView: its subcomponent, built with PowerUpModule, is entered into the
 * class-keyed injector-factory map, so a request to inject a PowerUpView finds this builder.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.powerup.PowerUpModule;
import com.dorvovex.internetbox.ngti.internal.powerup.PowerUpView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module (subcomponents = FragmentSubComponentBuilderModule_PowerUpModule.PowerUpViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_PowerUpModule {
    private FragmentSubComponentBuilderModule_PowerUpModule() {
    }

    // The key must be exactly PowerUpView.class; a second binding for the same key in the same map
    // would make the map binding fail.
    @Binds
    @IntoMap
    @ClassKey (PowerUpView.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PowerUpViewSubcomponent.Builder builder);

    @ViewScope
    @Subcomponent (modules = PowerUpModule.class)
    public interface PowerUpViewSubcomponent extends AndroidInjector<PowerUpView> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PowerUpView> {
        }
    }
}
