/*
 * Declares a subcomponent with PowerUpLedInfoModule installed that injects PowerUpLedInfoView, and
 * binds its builder into the dagger.android map of injector factories under
 * PowerUpLedInfoView.class. The parent is whatever component installs this module.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.symevan.homengti.internal.powerup.powerupledinfo.PowerUpLedInfoModule;
import nl.symevan.homengti.internal.powerup.powerupledinfo.PowerUpLedInfoView;

@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_PowerUpLedInfoView.PowerUpLedInfoViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_PowerUpLedInfoView {

    /**
     * The private constructor stops anyone from creating the holder class; Dagger only reads its
     * annotations and its abstract binding.
     */
    private FragmentSubComponentBuilderModule_PowerUpLedInfoView() {
    }

    @Binds
    @IntoMap
    @ClassKey(PowerUpLedInfoView.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FragmentSubComponentBuilderModule_PowerUpLedInfoView.PowerUpLedInfoViewSubcomponent.Builder builder);

    @ViewScope
    @Subcomponent(
            modules = {PowerUpLedInfoModule.class}
    )
    public interface PowerUpLedInfoViewSubcomponent extends AndroidInjector<PowerUpLedInfoView> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PowerUpLedInfoView> {
        }
    }
}
