/*
 * Wizard step with a single Next button: it builds the header/footer from the subclass's title
 * resource and sends the OK button to onNextClicked, tagged with the analytics action that
 * getNextAction returns.
 */
package nl.symevan.homengti.internal.booster.wizard;

import androidx.annotation.StringRes;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.HeaderFooter;

public abstract class BaseNextView extends BaseBoosterWizardView {

    @Override
    protected HeaderFooter.Builder getHeaderFooterBuilder() {
        return new HeaderFooter.Builder(getString(getMainTitle()))
                .setOkButtonTitle(getString(R.string.next))
                .setOkAction(getNextAction())
                .setOkClickListener(view -> onNextClicked());
    }

    protected String getNextAction() {
        return "Next";
    }

    @StringRes
    protected abstract int getMainTitle();

    protected abstract void onNextClicked();
}
