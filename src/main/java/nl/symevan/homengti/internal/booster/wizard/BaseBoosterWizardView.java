/*
 * Base for the booster installation wizard screens. It inflates the layout that a subclass names
 * in getLayoutId, then completes the header/footer the subclass starts in getHeaderFooterBuilder
 * by adding a right-hand Cancel button that opens a confirmation and a left-hand back action. Both
 * back and cancel navigation go to the injected coordinator, together with the fragment manager.
 */
package nl.symevan.homengti.internal.booster.wizard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import javax.inject.Inject;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseView;
import nl.symevan.homengti.internal.HeaderFooter;

public abstract class BaseBoosterWizardView extends BaseView {

    @Inject
    BoosterWizardPresenter presenter;
    @Inject
    BoosterWizardCoordinator wizardCoordinator;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false so the fragment framework, not the inflater, adds the returned
        // view to container.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    protected HeaderFooter initHeaderFooter() {
        return getHeaderFooterBuilder()
                .setRightButtonTitle(getString(R.string.cancel))
                .setRightAction("Cancel")
                .setRightClickListener(v -> showConfirmation("InternetBoosterInstallation/CancelInstallationConfirmation"))
                .setLeftClickListener(v -> wizardCoordinator.back(getFragmentManager()))
                .build();
    }

    @Override
    public void onCancelButtonClicked(int dialogTag) {
        wizardCoordinator.cancel(getFragmentManager());
    }

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract HeaderFooter.Builder getHeaderFooterBuilder();
}
