/*
 * Lets the dispatching Android injector inject InstallationPackageView through a ViewScope
 * subcomponent that installs InstallationPackageModule. The subcomponent is stored under the
 * view's class in the factory map.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.installationpackage.InstallationPackageModule;
import com.dorvovex.internetbox.ngti.internal.installationpackage.InstallationPackageView;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module containing the sub component for {@link InstallationPackageView}.
 *
 * @see AndroidInjector
 */
@Module(subcomponents = FragmentSubComponentBuilderModule_InstallationPackageView.InstallationPackageViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_InstallationPackageView {

    /**
     * Never called; the abstract binding needs no module instance.
     */
    private FragmentSubComponentBuilderModule_InstallationPackageView() {}

    /**
     * Subcomponent for android injector
     */
    @Subcomponent(modules = InstallationPackageModule.class)
    @ViewScope
    public interface InstallationPackageViewSubcomponent extends AndroidInjector<InstallationPackageView> {

        /**
         * Inherits the Builder component
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<InstallationPackageView>{}

    }

    /**
     * The view is seeded before the subcomponent is built, so InstallationPackageModule can use
     * it. ViewScope bindings are shared within one injection and rebuilt for the next view.
     */
    @Binds
    @IntoMap
    @ClassKey(InstallationPackageView.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InstallationPackageViewSubcomponent.Builder builder);

}
