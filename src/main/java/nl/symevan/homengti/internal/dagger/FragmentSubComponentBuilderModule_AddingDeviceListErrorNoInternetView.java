/*
 * Makes DeviceListErrorNoInternetView injectable through dagger.android. Its subcomponent builder
 * goes into the factory map keyed by class. A lookup for the view builds a child over
 * DeviceListErrorModule, with the view seeded as a binding, and injects it.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.symevan.homengti.internal.devicelist.error.DeviceListErrorModule;
import nl.symevan.homengti.internal.devicelist.error.DeviceListErrorNoInternetView;

@Module(
        subcomponents = FragmentSubComponentBuilderModule_AddingDeviceListErrorNoInternetView.DeviceListErrorNoInternetViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_AddingDeviceListErrorNoInternetView {

    /**
     * The private constructor blocks instantiation, because Dagger needs only the abstract
     * binding.
     */
    private FragmentSubComponentBuilderModule_AddingDeviceListErrorNoInternetView() {}

    /**
     * The class key must be this exact view type, or the lookup for this view finds no factory.
     */
    @Binds
    @IntoMap
    @ClassKey(DeviceListErrorNoInternetView.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            DeviceListErrorNoInternetViewSubcomponent.Builder builder);

    @ViewScope
    @Subcomponent(modules = {DeviceListErrorModule.class})
    public interface DeviceListErrorNoInternetViewSubcomponent
            extends AndroidInjector<DeviceListErrorNoInternetView> {

        // @formatter:off
        @Subcomponent.Builder
        abstract class Builder
                extends AndroidInjector.Builder<DeviceListErrorNoInternetView> {
        }
        // @formatter:on
    }
}
