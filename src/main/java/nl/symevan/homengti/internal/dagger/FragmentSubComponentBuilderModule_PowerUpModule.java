/*
 * Despite its class name, this registers the injector for PowerUpView. It declares a subcomponent
 * with PowerUpModule installed and binds its builder into the dagger.android factory map under
 * PowerUpView.class.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.symevan.homengti.internal.powerup.PowerUpModule;
import nl.symevan.homengti.internal.powerup.PowerUpView;

@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_PowerUpModule.PowerUpViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_PowerUpModule {

    private FragmentSubComponentBuilderModule_PowerUpModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(PowerUpView.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FragmentSubComponentBuilderModule_PowerUpModule.PowerUpViewSubcomponent.Builder builder);

    @ViewScope
    @Subcomponent(
            modules = {PowerUpModule.class}
    )
    public interface PowerUpViewSubcomponent extends AndroidInjector<PowerUpView> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PowerUpView> {
        }
    }
}
