/*
 * A modal base for booster screens whose header left button goes back through the injected wizard
 * coordinator. It keeps the header settings of BaseModalView and only replaces the left click
 * listener.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import com.dorvovex.internetbox.ngti.internal.BaseModalView;
import com.dorvovex.internetbox.ngti.internal.HeaderFooter;

import javax.inject.Inject;

public abstract class BaseBoosterModalView extends BaseModalView {
    @Inject
    BoosterWizardCoordinator wizardCoordinator;

    @Override
    protected void customizeHeaderFooter(HeaderFooter.Builder builder) {
        super.customizeHeaderFooter(builder);
        builder.setLeftClickListener(v -> wizardCoordinator.back(getFragmentManager()));
    }
}
