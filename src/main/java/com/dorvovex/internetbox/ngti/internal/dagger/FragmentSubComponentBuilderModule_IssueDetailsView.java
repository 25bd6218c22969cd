/*
 * Registers an injector for IssueDetailsView: a per-view subcomponent with IssueDetailsModule and
 * ViewScope, exposed in the factory map under the view's class.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.issuedetails.IssueDetailsModule;
import com.dorvovex.internetbox.ngti.internal.issuedetails.IssueDetailsView;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module containing the sub component for {@link IssueDetailsView}.
 *
 * @see AndroidInjector
 */
@Module(subcomponents = FragmentSubComponentBuilderModule_IssueDetailsView.IssueDetailsViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_IssueDetailsView {

    /**
     * Blocks creation; the module works only through its abstract binding.
     */
    private FragmentSubComponentBuilderModule_IssueDetailsView() {}

    /**
     * Subcomponent for android injector
     */
    @Subcomponent(modules = IssueDetailsModule.class)
    @ViewScope
    public interface IssueDetailsViewSubcomponent extends AndroidInjector<IssueDetailsView> {

        /**
         * Inherits the Builder component
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<IssueDetailsView>{}

    }

    /**
     * Each create call gives one subcomponent, so ViewScope values from IssueDetailsModule are
     * shared only inside one injection of one view.
     */
    @Binds
    @IntoMap
    @ClassKey(IssueDetailsView.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(IssueDetailsViewSubcomponent.Builder builder);

}
