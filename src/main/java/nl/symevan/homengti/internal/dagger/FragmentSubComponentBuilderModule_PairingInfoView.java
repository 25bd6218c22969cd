/*
 * Declares a subcomponent with PairingInfoModule installed that injects PairingInfoView, and
 * registers its builder in the dagger.android injector-factory map under PairingInfoView.class.
 * The subcomponent becomes a child of whatever component installs this module.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.symevan.homengti.internal.pairing.pairinginfo.PairingInfoModule;
import nl.symevan.homengti.internal.pairing.pairinginfo.PairingInfoView;

@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_PairingInfoView.PairingInfoViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_PairingInfoView {

    private FragmentSubComponentBuilderModule_PairingInfoView() {
    }

    @Binds
    @IntoMap
    @ClassKey(PairingInfoView.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FragmentSubComponentBuilderModule_PairingInfoView.PairingInfoViewSubcomponent.Builder builder);

    @ViewScope
    @Subcomponent(
            modules = {PairingInfoModule.class}
    )
    public interface PairingInfoViewSubcomponent extends AndroidInjector<PairingInfoView> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PairingInfoView> {
        }
    }
}
