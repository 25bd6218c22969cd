/*
 * Fails while the settings controller reports itself unavailable. The requirement observes that
 * controller from construction until clear. Only an AUTHORIZED event triggers root.retry, so other
 * settings events leave the overlay as it is until the next lifecycle or connectivity retry.
 */
package com.dorvovex.internetbox.tabs.newdesign.base;

import android.view.View;

import com.dorvovex.internetbox.controller.settings.SettingsController;
import com.dorvovex.internetbox.databinding.ViewRequirementLocalConnectionAuthorizedBinding;
import com.dorvovex.internetbox.utils.IBAppHolder;

import java.util.Observable;
import java.util.Observer;

public class RequirementLocalSessionAuthorized extends RequirementConnectionState implements Observer {
    public RequirementLocalSessionAuthorized(RequiredViewInterface root) {
        super(root);
        IBAppHolder.getSettingsController().addObserver(this);
    }

    @Override
    public void clear() {
        super.clear();
        // Without this removal, the controller's observer list would keep a reference to this
        // requirement and its root after the view is detached.
        IBAppHolder.getSettingsController().deleteObserver(this);
    }

    @Override
    public void update(Observable observable, Object o) {
        if (SettingsController.EventType.AUTHORIZED.equals(o)) {
            root.retry();
        }
    }

    @Override
    protected boolean checkRequirement() {
        return !IBAppHolder.getSettingsController().isAvailable();
    }

    @Override
    protected View inflateYourself() {
        ViewRequirementLocalConnectionAuthorizedBinding binding = ViewRequirementLocalConnectionAuthorizedBinding.inflate(
            layoutInflater, root.self(), true);
        binding.setDataContext(this);
        return binding.getRoot();
    }
}
