/*
 * Declares a subcomponent with PlacingTipsModule installed that injects PlacingTipsView, and
 * registers its builder as the AndroidInjector.Factory keyed by PlacingTipsView.class. Each
 * injection builds one subcomponent instance for that view.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.symevan.homengti.internal.placingtips.PlacingTipsModule;
import nl.symevan.homengti.internal.placingtips.PlacingTipsView;

@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_PlacingTipsView.PlacingTipsViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_PlacingTipsView {

    private FragmentSubComponentBuilderModule_PlacingTipsView() {
    }

    /**
     * Accepted as a Factory because AndroidInjector.Builder implements AndroidInjector.Factory.
     * The builder seeds the PlacingTipsView instance, so PlacingTipsModule can depend on it.
     */
    @Binds
    @IntoMap
    @ClassKey(PlacingTipsView.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FragmentSubComponentBuilderModule_PlacingTipsView.PlacingTipsViewSubcomponent.Builder builder);

    @ViewScope
    @Subcomponent(
            modules = {PlacingTipsModule.class}
    )
    public interface PlacingTipsViewSubcomponent extends AndroidInjector<PlacingTipsView> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PlacingTipsView> {
        }
    }
}
