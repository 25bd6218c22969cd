/*
 * Registers how a PowerUpLedInfoView gets injected: the @Binds method puts the subcomponent
 * builder into a class-keyed map of injector factories, and each lookup for
 * PowerUpLedInfoView.class yields a new subcomponent carrying PowerUpLedInfoModule's bindings.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.powerup.powerupledinfo.PowerUpLedInfoModule;
import com.dorvovex.internetbox.ngti.internal.powerup.powerupledinfo.PowerUpLedInfoView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module (subcomponents = FragmentSubComponentBuilderModule_PowerUpLedInfoView.PowerUpLedInfoViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_PowerUpLedInfoView {
    private FragmentSubComponentBuilderModule_PowerUpLedInfoView() {
    }

    @Binds
    @IntoMap
    @ClassKey (PowerUpLedInfoView.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PowerUpLedInfoViewSubcomponent.Builder builder);

    // Because of @ViewScope, scoped bindings in PowerUpLedInfoModule live exactly as long as one
    // subcomponent, that is, one injected view.
    @ViewScope
    @Subcomponent (modules = PowerUpLedInfoModule.class)
    public interface PowerUpLedInfoViewSubcomponent extends AndroidInjector<PowerUpLedInfoView> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PowerUpLedInfoView> {
        }
    }
}
