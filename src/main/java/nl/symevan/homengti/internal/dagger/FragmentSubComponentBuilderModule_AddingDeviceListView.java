/*
 * Makes DeviceListView injectable through dagger.android. Its subcomponent builder goes into the
 * factory map keyed by class. A lookup for that class seeds the view, builds a child over
 * DeviceListModule and injects the view's members.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.symevan.homengti.internal.devicelist.DeviceListModule;
import nl.symevan.homengti.internal.devicelist.DeviceListView;

@Module(
        subcomponents =
        FragmentSubComponentBuilderModule_AddingDeviceListView.DeviceListViewSubcomponent.class
)
public abstract class FragmentSubComponentBuilderModule_AddingDeviceListView {

    /**
     * The private constructor blocks instantiation, because Dagger uses only the abstract binding.
     */
    private FragmentSubComponentBuilderModule_AddingDeviceListView() {}

    /**
     * The builder is exposed as AndroidInjector.Factory under DeviceListView's class key.
     */
    @Binds
    @IntoMap
    @ClassKey(DeviceListView.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            DeviceListViewSubcomponent.Builder builder);

    /**
     * Scoped bindings live once per subcomponent, so each DeviceListView instance gets its own.
     */
    @ViewScope
    @Subcomponent(modules = {DeviceListModule.class})
    public interface DeviceListViewSubcomponent extends AndroidInjector<DeviceListView> {

        // @formatter:off
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<DeviceListView> {
        }
        // @formatter:on
    }
}
