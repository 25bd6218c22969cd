/*
 * Makes DeviceListErrorNoLocalNetworkView injectable through dagger.android. Its subcomponent
 * builder goes into the factory map keyed by class. Injecting that view seeds it into a fresh
 * child built over DeviceListErrorModule and fills its dependencies from there.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.symevan.homengti.internal.devicelist.error.DeviceListErrorModule;
import nl.symevan.homengti.internal.devicelist.error.DeviceListErrorNoLocalNetworkView;

@Module(
        subcomponents = FragmentSubComponentBuilderModule_AddingDeviceListErrorNoLocalNetworkView.DeviceListErrorNoLocalNetworkViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_AddingDeviceListErrorNoLocalNetworkView {

    /**
     * The private constructor blocks instantiation, because only the abstract binding matters to
     * Dagger.
     */
    private FragmentSubComponentBuilderModule_AddingDeviceListErrorNoLocalNetworkView() {}

    /**
     * Keying by DeviceListErrorNoLocalNetworkView keeps this factory apart from the no-internet
     * view, even though both subcomponents use the same module.
     */
    @Binds
    @IntoMap
    @ClassKey(DeviceListErrorNoLocalNetworkView.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            DeviceListErrorNoLocalNetworkViewSubcomponent.Builder builder);

    @ViewScope
    @Subcomponent(modules = {DeviceListErrorModule.class})
    public interface DeviceListErrorNoLocalNetworkViewSubcomponent
            extends AndroidInjector<DeviceListErrorNoLocalNetworkView> {

        // @formatter:off
        @Subcomponent.Builder
        abstract class Builder
                extends AndroidInjector.Builder<DeviceListErrorNoLocalNetworkView> {
        }
        // @formatter:on
    }
}
