/*
 * Makes AddingMethodInformationView injectable through dagger.android. Its subcomponent builder
 * goes into the factory map keyed by class. A lookup for that view seeds it, builds a child over
 * AddingMethodInformationModule and injects its members.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.symevan.homengti.internal.addingmethod.addingmethodinformation.AddingMethodInformationModule;
import nl.symevan.homengti.internal.addingmethod.addingmethodinformation.AddingMethodInformationView;

@Module(
        subcomponents = FragmentSubComponentBuilderModule_AddingMethodInformationView.AddingMethodInformationViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_AddingMethodInformationView {

    /**
     * The private constructor blocks instantiation, because Dagger uses only the abstract binding.
     */
    private FragmentSubComponentBuilderModule_AddingMethodInformationView() {}

    /**
     * The key must be exactly AddingMethodInformationView, because the injection lookup matches on
     * the instance's own class.
     */
    @Binds
    @IntoMap
    @ClassKey(AddingMethodInformationView.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            AddingMethodInformationViewSubcomponent.Builder builder);

    @ViewScope
    @Subcomponent(modules = {AddingMethodInformationModule.class})
    public interface AddingMethodInformationViewSubcomponent
            extends AndroidInjector<AddingMethodInformationView> {

        // @formatter:off
        @Subcomponent.Builder
        abstract class Builder
                extends AndroidInjector.Builder<AddingMethodInformationView> {
        }
        // @formatter:on
    }
}
