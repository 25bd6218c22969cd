/*
 * Makes FullDeviceListErrorNoInternetView injectable through dagger.android. Its subcomponent
 * builder goes into the factory map keyed by class. Injecting that view seeds it into a new child
 * built over FullDeviceListErrorModule and fills its fields from there.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.symevan.homengti.internal.fulldeviceerror.FullDeviceListErrorModule;
import nl.symevan.homengti.internal.fulldeviceerror.FullDeviceListErrorNoInternetView;

@Module(
        subcomponents = FragmentSubComponentBuilderModule_AddingFullDeviceListErrorNoInternetView.FullDeviceListErrorNoInternetViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_AddingFullDeviceListErrorNoInternetView {

    /**
     * The private constructor blocks instantiation, because Dagger reads only the abstract
     * binding.
     */
    private FragmentSubComponentBuilderModule_AddingFullDeviceListErrorNoInternetView() {}

    /**
     * The class key separates this factory from the no-local-network view, which uses the same
     * module.
     */
    @Binds
    @IntoMap
    @ClassKey(FullDeviceListErrorNoInternetView.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            FullDeviceListErrorNoInternetViewSubcomponent.Builder builder);

    @ViewScope
    @Subcomponent(modules = {FullDeviceListErrorModule.class})
    public interface FullDeviceListErrorNoInternetViewSubcomponent
            extends AndroidInjector<FullDeviceListErrorNoInternetView> {

        // @formatter:off
        @Subcomponent.Builder
        abstract class Builder
                extends AndroidInjector.Builder<FullDeviceListErrorNoInternetView> {
        }
        // @formatter:on
    }
}
