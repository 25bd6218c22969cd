/*
 * Makes FullDeviceListErrorNoLocalNetworkView injectable through dagger.android. Its subcomponent
 * builder goes into the factory map keyed by class. A lookup for that view seeds it into a fresh
 * child built over FullDeviceListErrorModule, which then supplies its dependencies.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.symevan.homengti.internal.fulldeviceerror.FullDeviceListErrorModule;
import nl.symevan.homengti.internal.fulldeviceerror.FullDeviceListErrorNoLocalNetworkView;

@Module(
        subcomponents = FragmentSubComponentBuilderModule_AddingFullDeviceListErrorNoLocalNetworkView.FullDeviceListErrorNoLocalNetworkViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_AddingFullDeviceListErrorNoLocalNetworkView {

    /**
     * The private constructor blocks instantiation, because Dagger never creates this module.
     */
    private FragmentSubComponentBuilderModule_AddingFullDeviceListErrorNoLocalNetworkView() {}

    /**
     * Registers the builder under FullDeviceListErrorNoLocalNetworkView, the exact class the
     * injection lookup uses.
     */
    @Binds
    @IntoMap
    @ClassKey(FullDeviceListErrorNoLocalNetworkView.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            FullDeviceListErrorNoLocalNetworkViewSubcomponent.Builder builder);

    @ViewScope
    @Subcomponent(modules = {FullDeviceListErrorModule.class})
    public interface FullDeviceListErrorNoLocalNetworkViewSubcomponent
            extends AndroidInjector<FullDeviceListErrorNoLocalNetworkView> {

        // @formatter:off
        @Subcomponent.Builder
        abstract class Builder
                extends AndroidInjector.Builder<FullDeviceListErrorNoLocalNetworkView> {
        }
        // @formatter:on
    }
}
