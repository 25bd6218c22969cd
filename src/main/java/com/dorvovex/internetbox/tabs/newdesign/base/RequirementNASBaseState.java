/*
 * Base for NAS-dependent requirements: it observes the NAS controller from construction until
 * clear and asks the root to retry on each AVAILABLE_CHANGE event, ignoring other events.
 */
package com.dorvovex.internetbox.tabs.newdesign.base;

import com.dorvovex.internetbox.controller.BasicController;
import com.dorvovex.internetbox.utils.IBAppHolder;

import java.util.Observable;
import java.util.Observer;

public abstract class RequirementNASBaseState extends RequirementConnectionState implements Observer {
    public RequirementNASBaseState(RequiredViewInterface root) {
        super(root);
        IBAppHolder.getNASController().addObserver(this);
    }

    @Override
    public void clear() {
        super.clear();
        // Subclasses that override clear must call super so this observer is removed.
        IBAppHolder.getNASController().deleteObserver(this);
    }

    @Override
    public void update(Observable observable, Object o) {
        if (BasicController.EventType.AVAILABLE_CHANGE.equals(o)) {
            root.retry();
        }
    }
}
