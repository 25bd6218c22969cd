/*
 * Declares a subcomponent with PairingModule installed that injects PairingView, and binds its
 * builder into the dagger.android injector-factory map under PairingView.class. Injecting a
 * PairingView then looks up this entry by the view's class.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.symevan.homengti.internal.pairing.PairingModule;
import nl.symevan.homengti.internal.pairing.PairingView;

@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_PairingView.PairingViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_PairingView {

    private FragmentSubComponentBuilderModule_PairingView() {
    }

    @Binds
    @IntoMap
    @ClassKey(PairingView.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FragmentSubComponentBuilderModule_PairingView.PairingViewSubcomponent.Builder builder);

    @ViewScope
    @Subcomponent(
            modules = {PairingModule.class}
    )
    public interface PairingViewSubcomponent extends AndroidInjector<PairingView> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PairingView> {
        }
    }
}
