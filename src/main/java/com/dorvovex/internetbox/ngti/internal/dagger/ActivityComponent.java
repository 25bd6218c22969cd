/*
 * Builds activity-scoped injection for PopupActivity and WlanActivity, taking other bindings from
 * its SingletonComponent dependency and adding the support Android injection, fragment
 * subcomponent builder and ActivityModule modules.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.PopupActivity;
import com.dorvovex.internetbox.ngti.internal.WlanActivity;

import dagger.Component;
import dagger.android.support.AndroidSupportInjectionModule;

@ActivityScope
@Component(
        dependencies = SingletonComponent.class,
        modules = {
                AndroidSupportInjectionModule.class,
                FragmentSubComponentBuilderModule.class,
                ActivityModule.class
        }
)
public interface ActivityComponent {

    void inject(PopupActivity activity);

    void inject(WlanActivity activity);
}
