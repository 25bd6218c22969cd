/*
 * Makes DeviceUnpairView injectable through dagger.android. Its subcomponent builder goes into the
 * factory map keyed by class. Each lookup seeds the view into a child built over
 * DeviceUnpairModule and injects its members.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.symevan.homengti.internal.deviceunpair.DeviceUnpairModule;
import nl.symevan.homengti.internal.deviceunpair.DeviceUnpairView;

@Module(
        subcomponents = FragmentSubComponentBuilderModule_AddingDeviceUnpairView.DeviceUnpairViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_AddingDeviceUnpairView {

    /**
     * The private constructor blocks instantiation, because Dagger needs only the abstract
     * binding.
     */
    private FragmentSubComponentBuilderModule_AddingDeviceUnpairView() {}

    /**
     * The builder is stored in the factory map under the DeviceUnpairView class.
     */
    @Binds
    @IntoMap
    @ClassKey(DeviceUnpairView.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            DeviceUnpairViewSubcomponent.Builder builder);

    /**
     * This subcomponent is unscoped, so only unscoped bindings from DeviceUnpairModule can be
     * resolved here.
     */
    @Subcomponent(modules = {DeviceUnpairModule.class})
    public interface DeviceUnpairViewSubcomponent extends AndroidInjector<DeviceUnpairView> {

        // @formatter:off
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<DeviceUnpairView> {
        }
        // @formatter:on
    }
}
