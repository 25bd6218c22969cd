/*
 * Wires injection for BoosterReceptionExistingBoosterView. A view-scoped subcomponent built from
 * BoosterReceptionModule is declared under the parent component, and its builder is entered in the
 * injector-factory map under that view class.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.booster.reception.BoosterReceptionExistingBoosterView;
import com.dorvovex.internetbox.ngti.internal.booster.reception.BoosterReceptionModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentSubComponentBuilderModule_BoosterReceptionRecommendationView.BoosterReceptionExistingBoosterViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_BoosterReceptionRecommendationView {

    private FragmentSubComponentBuilderModule_BoosterReceptionRecommendationView() {
    }

    /**
     * The key is BoosterReceptionExistingBoosterView, and only an instance of exactly that class
     * is injected through this factory.
     */
    @Binds
    @IntoMap
    @ClassKey(BoosterReceptionExistingBoosterView.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BoosterReceptionExistingBoosterViewSubcomponent.Builder builder);

    @ViewScope
    @Subcomponent(modules = BoosterReceptionModule.class)
    public interface BoosterReceptionExistingBoosterViewSubcomponent extends AndroidInjector<BoosterReceptionExistingBoosterView> {

        /**
         * Dagger generates this builder, which takes the view instance through seedInstance.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BoosterReceptionExistingBoosterView> {
        }
    }
}
