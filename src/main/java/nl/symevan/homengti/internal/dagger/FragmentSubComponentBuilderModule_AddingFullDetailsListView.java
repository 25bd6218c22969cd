/*
 * Makes FullDetailsListView injectable through dagger.android. Its subcomponent builder goes into
 * the factory map keyed by class. A lookup for that class seeds the view, builds a child over
 * FullDetailsListModule and injects the view's dependencies.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.symevan.homengti.internal.fulldetailslist.FullDetailsListModule;
import nl.symevan.homengti.internal.fulldetailslist.FullDetailsListView;

@Module(
        subcomponents = FragmentSubComponentBuilderModule_AddingFullDetailsListView.FullDetailsListViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_AddingFullDetailsListView {

    /**
     * The private constructor blocks instantiation, because Dagger uses only the abstract binding.
     */
    private FragmentSubComponentBuilderModule_AddingFullDetailsListView() {}

    /**
     * Exposes the builder as the AndroidInjector.Factory for FullDetailsListView.
     */
    @Binds
    @IntoMap
    @ClassKey(FullDetailsListView.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            FullDetailsListViewSubcomponent.Builder builder);

    @ViewScope
    @Subcomponent(modules = {FullDetailsListModule.class})
    public interface FullDetailsListViewSubcomponent
            extends AndroidInjector<FullDetailsListView> {

        // @formatter:off
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<FullDetailsListView> {
        }
        // @formatter:on
    }
}
