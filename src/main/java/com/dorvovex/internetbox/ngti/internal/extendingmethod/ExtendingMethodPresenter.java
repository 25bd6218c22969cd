/*
 * Records the chosen expand type by writing it straight into the Settings object supplied at
 * construction, and keeps no other state.
 */
package com.dorvovex.internetbox.ngti.internal.extendingmethod;

import androidx.lifecycle.ViewModel;

import com.dorvovex.internetbox.ngti.internal.Settings;

public class ExtendingMethodPresenter extends ViewModel {

    private final Settings settings;

    ExtendingMethodPresenter(Settings settings) {
        this.settings = settings;
    }

    void setExtendingMethod(Settings.ExpandType expandType) {
        settings.setExpandType(expandType);
    }
}
