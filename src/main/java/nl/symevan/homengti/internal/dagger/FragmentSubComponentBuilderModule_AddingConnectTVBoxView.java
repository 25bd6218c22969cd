/*
 * Makes ConnectTVBoxView injectable through dagger.android. The binding below puts this
 * subcomponent's builder into the factory map keyed by class. A lookup for the view's class then
 * builds a fresh subcomponent over ConnectTVBoxModule and injects that view.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.symevan.homengti.internal.connecttvbox.ConnectTVBoxModule;
import nl.symevan.homengti.internal.connecttvbox.ConnectTVBoxView;

@Module(
    subcomponents =
    FragmentSubComponentBuilderModule_AddingConnectTVBoxView.ConnectTVBoxViewSubcomponent.class
)
public abstract class FragmentSubComponentBuilderModule_AddingConnectTVBoxView {

    /**
     * The private constructor blocks instantiation. Dagger reads only the abstract binding and
     * never creates this module.
     */
    private FragmentSubComponentBuilderModule_AddingConnectTVBoxView() {}

    /**
     * The key is the view's exact class, so only ConnectTVBoxView instances resolve to this
     * builder.
     */
    @Binds
    @IntoMap
    @ClassKey(ConnectTVBoxView.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            ConnectTVBoxViewSubcomponent.Builder builder);

    @ViewScope
    @Subcomponent(modules = {ConnectTVBoxModule.class})
    public interface ConnectTVBoxViewSubcomponent extends AndroidInjector<ConnectTVBoxView> {

        // @formatter:off
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ConnectTVBoxView> {
        }
        // @formatter:on
    }
}
