/*
 * Wires CableConnectView into Android injection. A view-scoped subcomponent built from
 * CableConnectModule is declared to the parent component, and its builder is placed in the
 * class-keyed factory map.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.cableconnect.CableConnectModule;
import com.dorvovex.internetbox.ngti.internal.cableconnect.CableConnectView;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentSubComponentBuilderModule_CableConnectView.CableConnectViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_CableConnectView {

    private FragmentSubComponentBuilderModule_CableConnectView() {
    }

    /**
     * Dagger files the generated Builder under the exact class CableConnectView.
     */
    @Binds
    @IntoMap
    @ClassKey(CableConnectView.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CableConnectViewSubcomponent.Builder builder);

    @ViewScope
    @Subcomponent(modules = CableConnectModule.class)
    public interface CableConnectViewSubcomponent extends AndroidInjector<CableConnectView> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<CableConnectView> {
        }
    }
}
