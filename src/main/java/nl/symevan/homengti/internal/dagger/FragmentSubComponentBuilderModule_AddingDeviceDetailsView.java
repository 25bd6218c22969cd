/*
 * Makes DeviceDetailsView injectable through dagger.android. Its subcomponent builder goes into
 * the factory map keyed by class. When a DeviceDetailsView is injected, the builder seeds that
 * instance, builds a child over DeviceDetailsModule and fills the view's fields.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.symevan.homengti.internal.devicedetails.DeviceDetailsModule;
import nl.symevan.homengti.internal.devicedetails.DeviceDetailsView;

@Module(
        subcomponents = FragmentSubComponentBuilderModule_AddingDeviceDetailsView.DeviceDetailsViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_AddingDeviceDetailsView {

    /**
     * The private constructor blocks instantiation, because only the abstract binding is used.
     */
    private FragmentSubComponentBuilderModule_AddingDeviceDetailsView() {}

    /**
     * The builder serves as the AndroidInjector.Factory that the class lookup returns.
     */
    @Binds
    @IntoMap
    @ClassKey(DeviceDetailsView.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            DeviceDetailsViewSubcomponent.Builder builder);

    /**
     * This subcomponent is unscoped, so DeviceDetailsModule may contribute only unscoped bindings
     * here.
     */
    @Subcomponent(modules = {DeviceDetailsModule.class})
    public interface DeviceDetailsViewSubcomponent extends AndroidInjector<DeviceDetailsView> {

        // @formatter:off
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<DeviceDetailsView> {
        }
        // @formatter:on
    }
}
