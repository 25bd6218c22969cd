/*
 * A base for wizard step screens that inflates the layout a subclass names and builds a header
 * from the subclass's builder. That builder always gets a Cancel right button that shows a
 * confirmation and a left button that goes back through the wizard coordinator. Confirming with OK
 * cancels the whole wizard. The presenter and coordinator must be injected before the header
 * listeners fire.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView;
import com.dorvovex.internetbox.ngti.internal.HeaderFooter;

import javax.inject.Inject;

public abstract class BaseBoosterWizardView extends BaseView {
    @Inject
    BoosterWizardPresenter presenter;

    @Inject
    BoosterWizardCoordinator wizardCoordinator;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false attaches nothing now; the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    protected abstract int getLayoutId();

    @Override
    protected HeaderFooter initHeaderFooter() {
        // Settings applied here replace any right or left button settings the subclass builder
        // already made, since they are applied after it returns.
        return getHeaderFooterBuilder()
                .setRightButtonTitle(getString(R.string.Cancel))
                .setRightAction("Cancel")
                .setRightClickListener(v -> showConfirmation("BoosterInstall/ConfirmCancel"))
                .setLeftClickListener(v -> wizardCoordinator.back(getFragmentManager()))
                .build();
    }

    protected abstract HeaderFooter.Builder getHeaderFooterBuilder();

    /**
     * The tag is not checked, so an OK from any confirmation shown by this screen cancels the
     * wizard.
     */
    @Override
    public void onOkButtonClicked(int tag) {
        wizardCoordinator.cancel(getFragmentManager());
    }
}
