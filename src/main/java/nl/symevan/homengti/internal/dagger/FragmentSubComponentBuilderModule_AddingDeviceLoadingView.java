/*
 * Makes DeviceLoadingView injectable through dagger.android. Its subcomponent builder goes into
 * the factory map keyed by class. Injecting a DeviceLoadingView seeds it into a new child built
 * over DeviceLoadingModule, which then supplies its fields.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.symevan.homengti.internal.deviceloading.DeviceLoadingModule;
import nl.symevan.homengti.internal.deviceloading.DeviceLoadingView;

@Module(
        subcomponents =
        FragmentSubComponentBuilderModule_AddingDeviceLoadingView.DeviceLoadingViewSubcomponent.class
)
public abstract class FragmentSubComponentBuilderModule_AddingDeviceLoadingView {

    /**
     * The private constructor blocks instantiation, because Dagger never needs an instance of this
     * module.
     */
    private FragmentSubComponentBuilderModule_AddingDeviceLoadingView() {}

    /**
     * The map key is the exact view class, so the lookup matches only DeviceLoadingView itself.
     */
    @Binds
    @IntoMap
    @ClassKey(DeviceLoadingView.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            DeviceLoadingViewSubcomponent.Builder builder);

    @ViewScope
    @Subcomponent(modules = {DeviceLoadingModule.class})
    public interface DeviceLoadingViewSubcomponent extends AndroidInjector<DeviceLoadingView> {

        // @formatter:off
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<DeviceLoadingView> {
        }
        // @formatter:on
    }
}
