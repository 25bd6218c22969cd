/*
 * Declares a subcomponent that injects LedBehaviourView and puts its builder into the
 * dagger.android map of injector factories under LedBehaviourView.class. A dagger.android injector
 * can then find the right injector from the view's class.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.symevan.homengti.internal.ledbehaviour.LedBehaviourView;

@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_LedBehaviourView.LedBehaviourViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_LedBehaviourView {

    private FragmentSubComponentBuilderModule_LedBehaviourView() {
    }

    /**
     * The Builder can be bound as a Factory because AndroidInjector.Builder implements
     * AndroidInjector.Factory. A second entry with the same class key would be a duplicate map
     * key.
     */
    @Binds
    @IntoMap
    @ClassKey(LedBehaviourView.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FragmentSubComponentBuilderModule_LedBehaviourView.LedBehaviourViewSubcomponent.Builder builder);

    @ViewScope
    @Subcomponent
    public interface LedBehaviourViewSubcomponent extends AndroidInjector<LedBehaviourView> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<LedBehaviourView> {
        }
    }
}
