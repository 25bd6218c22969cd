/*
 * Makes FullDetailsIconListView injectable through dagger.android. Its subcomponent builder goes
 * into the factory map keyed by class. Injecting that view seeds it as a binding in a fresh child
 * built over FullDetailsIconListModule, which then fills its fields.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.symevan.homengti.internal.fulldetailsiconlist.FullDetailsIconListModule;
import nl.symevan.homengti.internal.fulldetailsiconlist.FullDetailsIconListView;

@Module(
        subcomponents = FragmentSubComponentBuilderModule_AddingFullDetailsIconListView.FullDetailsIconListViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_AddingFullDetailsIconListView {

    /**
     * The private constructor blocks instantiation, because only the abstract binding is used.
     */
    private FragmentSubComponentBuilderModule_AddingFullDetailsIconListView() {}

    /**
     * The key is the exact class, so a subclass of FullDetailsIconListView would not match this
     * entry.
     */
    @Binds
    @IntoMap
    @ClassKey(FullDetailsIconListView.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            FullDetailsIconListViewSubcomponent.Builder builder);

    @ViewScope
    @Subcomponent(modules = {FullDetailsIconListModule.class})
    public interface FullDetailsIconListViewSubcomponent
            extends AndroidInjector<FullDetailsIconListView> {

        // @formatter:off
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<FullDetailsIconListView> {
        }
        // @formatter:on
    }
}
