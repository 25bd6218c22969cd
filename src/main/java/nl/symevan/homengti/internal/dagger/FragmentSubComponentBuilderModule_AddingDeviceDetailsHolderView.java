/*
 * Makes DeviceDetailsHolderView injectable through dagger.android. The binding publishes this
 * subcomponent's builder in the class-keyed factory map. Each lookup for that view seeds the
 * instance, builds a child over DeviceDetailsHolderModule and injects the view's fields.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.symevan.homengti.internal.devicedetailsholder.DeviceDetailsHolderModule;
import nl.symevan.homengti.internal.devicedetailsholder.DeviceDetailsHolderView;

@Module(
        subcomponents = FragmentSubComponentBuilderModule_AddingDeviceDetailsHolderView.DeviceDetailsHolderViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_AddingDeviceDetailsHolderView {

    /**
     * The private constructor blocks instantiation, because Dagger needs only the abstract
     * binding.
     */
    private FragmentSubComponentBuilderModule_AddingDeviceDetailsHolderView() {}

    /**
     * Registers the builder under the DeviceDetailsHolderView class key.
     */
    @Binds
    @IntoMap
    @ClassKey(DeviceDetailsHolderView.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            DeviceDetailsHolderViewSubcomponent.Builder builder);

    @Subcomponent(modules = {DeviceDetailsHolderModule.class})
    public interface DeviceDetailsHolderViewSubcomponent extends AndroidInjector<DeviceDetailsHolderView> {

        // @formatter:off
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<DeviceDetailsHolderView> {
        }
        // @formatter:on
    }
}
