/*
 * A wizard step base whose header has a Next button. Its title comes from a string resource id
 * given by the subclass, and clicking Next calls the subclass's onNextClicked. Cancel and back
 * still come from the wizard base.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.HeaderFooter;

public abstract class BaseNextView extends BaseBoosterWizardView {
    @Override
    protected HeaderFooter.Builder getHeaderFooterBuilder() {
        return new HeaderFooter.Builder(getString(getMainTitle()))
                .setOkButtonTitle(getString(R.string.Next))
                .setOkAction(getNextAction())
                .setOkClickListener(v -> onNextClicked());
    }

    protected abstract int getMainTitle();

    /**
     * Analytics action name sent with the Next button; subclasses may override it to tell steps
     * apart.
     */
    protected String getNextAction() {
        return "Next";
    }

    protected abstract void onNextClicked();
}
