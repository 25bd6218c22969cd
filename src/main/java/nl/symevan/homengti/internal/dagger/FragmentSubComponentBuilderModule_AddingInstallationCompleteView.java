/*
 * Makes InstallationCompleteView injectable through dagger.android. Its subcomponent builder goes
 * into the factory map keyed by class. Injecting that view seeds it into a child built over
 * InstallationCompleteModule and fills the view's fields.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.symevan.homengti.internal.installationcomplete.InstallationCompleteModule;
import nl.symevan.homengti.internal.installationcomplete.InstallationCompleteView;

@Module(
        subcomponents = FragmentSubComponentBuilderModule_AddingInstallationCompleteView.InstallationCompleteViewSubcomponent.class
)
public abstract class FragmentSubComponentBuilderModule_AddingInstallationCompleteView {

    /**
     * The private constructor blocks instantiation, because Dagger needs only the abstract
     * binding.
     */
    private FragmentSubComponentBuilderModule_AddingInstallationCompleteView() {}

    /**
     * The builder becomes the AndroidInjector.Factory returned for the InstallationCompleteView
     * key.
     */
    @Binds
    @IntoMap
    @ClassKey(InstallationCompleteView.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            InstallationCompleteViewSubcomponent.Builder builder);

    @Subcomponent(modules = {InstallationCompleteModule.class})
    @ViewScope
    public interface InstallationCompleteViewSubcomponent
            extends AndroidInjector<InstallationCompleteView> {

        // @formatter:off
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<InstallationCompleteView> {
        }
        // @formatter:on
    }
}
