/*
 * Makes AddingMethodView injectable through dagger.android. Its subcomponent builder goes into the
 * factory map keyed by class. Injecting an AddingMethodView seeds it into a fresh child over
 * AddingMethodModule, which then fills its fields.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.symevan.homengti.internal.addingmethod.AddingMethodModule;
import nl.symevan.homengti.internal.addingmethod.AddingMethodView;

@Module(
        subcomponents = FragmentSubComponentBuilderModule_AddingMethodView.AddingMethodViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_AddingMethodView {

    /**
     * The private constructor blocks instantiation, because Dagger never needs an instance of this
     * module.
     */
    private FragmentSubComponentBuilderModule_AddingMethodView() {}

    /**
     * Publishes the builder as the AndroidInjector.Factory for the AddingMethodView class.
     */
    @Binds
    @IntoMap
    @ClassKey(AddingMethodView.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            AddingMethodViewSubcomponent.Builder builder);

    /**
     * Scoped bindings are shared only within one subcomponent, so each view gets its own
     * instances.
     */
    @ViewScope
    @Subcomponent(modules = {AddingMethodModule.class})
    public interface AddingMethodViewSubcomponent extends AndroidInjector<AddingMethodView> {

        // @formatter:off
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AddingMethodView> {
        }
        // @formatter:on
    }
}
