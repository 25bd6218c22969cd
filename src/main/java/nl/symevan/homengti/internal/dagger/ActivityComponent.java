/*
 * Activity-scoped Dagger component that reads the bindings exposed by SingletonComponent. Its two
 * inject methods fill the @Inject members of PopupActivity and WlanActivity.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.Component;
import dagger.android.support.AndroidSupportInjectionModule;

import nl.symevan.homengti.internal.PopupActivity;
import nl.symevan.homengti.internal.WlanActivity;

@Component(
        dependencies = SingletonComponent.class,
        modules = {
                AndroidSupportInjectionModule.class,
                FragmentSubComponentBuilderModule.class,
                ActivityModule.class
        }
)
@ActivityScope
public interface ActivityComponent {

    void inject(PopupActivity popupActivity);

    void inject(WlanActivity wlanActivity);
}
