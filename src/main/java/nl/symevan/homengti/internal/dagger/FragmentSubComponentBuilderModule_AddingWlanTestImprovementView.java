/*
 * Makes WlanTestImprovementView injectable through dagger.android. Its subcomponent builder goes
 * into the factory map keyed by class. A lookup for that view seeds the instance, builds a child
 * over WlanTestImprovementModule and injects the view's dependencies.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.symevan.homengti.internal.wlantestimprovement.WlanTestImprovementModule;
import nl.symevan.homengti.internal.wlantestimprovement.WlanTestImprovementView;

@Module(
        subcomponents = FragmentSubComponentBuilderModule_AddingWlanTestImprovementView.WlanTestImprovementViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_AddingWlanTestImprovementView {

    /**
     * The private constructor blocks instantiation, because only the abstract binding is read by
     * Dagger.
     */
    private FragmentSubComponentBuilderModule_AddingWlanTestImprovementView() {}

    /**
     * Keyed by the exact view class, so only WlanTestImprovementView instances reach this builder.
     */
    @Binds
    @IntoMap
    @ClassKey(WlanTestImprovementView.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            WlanTestImprovementViewSubcomponent.Builder builder);

    @ViewScope
    @Subcomponent(modules = {WlanTestImprovementModule.class})
    public interface WlanTestImprovementViewSubcomponent
            extends AndroidInjector<WlanTestImprovementView> {

        // @formatter:off
        @Subcomponent.Builder
        abstract class Builder
                extends AndroidInjector.Builder<WlanTestImprovementView> {
        }
        // @formatter:on
    }
}
