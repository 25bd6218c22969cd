/*
 * Makes DevicePlacementView injectable through dagger.android. Its subcomponent builder goes into
 * the factory map keyed by class. A lookup for that view seeds the instance, builds a child over
 * DevicePlacementModule and injects the view's fields.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.symevan.homengti.internal.deviceplacement.DevicePlacementModule;
import nl.symevan.homengti.internal.deviceplacement.DevicePlacementView;

@Module(
        subcomponents = FragmentSubComponentBuilderModule_AddingDevicePlacementView.DevicePlacementViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_AddingDevicePlacementView {

    /**
     * The private constructor blocks instantiation, because Dagger reads only the abstract
     * binding.
     */
    private FragmentSubComponentBuilderModule_AddingDevicePlacementView() {}

    /**
     * Publishes the builder as this view's AndroidInjector.Factory, keyed by DevicePlacementView.
     */
    @Binds
    @IntoMap
    @ClassKey(DevicePlacementView.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            DevicePlacementViewSubcomponent.Builder builder);

    @Subcomponent(modules = {DevicePlacementModule.class})
    public interface DevicePlacementViewSubcomponent extends AndroidInjector<DevicePlacementView> {

        // @formatter:off
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<DevicePlacementView> {
        }
        // @formatter:on
    }
}
