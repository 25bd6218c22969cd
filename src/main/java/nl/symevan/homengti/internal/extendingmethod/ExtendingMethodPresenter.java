/*
 * A ViewModel that holds Settings and records the expand type chosen on the extending-method
 * screen.
 */
package nl.symevan.homengti.internal.extendingmethod;

import androidx.lifecycle.ViewModel;

import nl.symevan.homengti.internal.Settings;

public class ExtendingMethodPresenter extends ViewModel {
    private final Settings settings;

    ExtendingMethodPresenter(Settings settings) {
        this.settings = settings;
    }

    void setExtendingMethod(Settings.ExpandType expandType) {
        settings.setExpandType(expandType);
    }
}
