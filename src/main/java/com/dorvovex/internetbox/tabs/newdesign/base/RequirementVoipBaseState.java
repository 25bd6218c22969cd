/*
 * Base for requirements that follow the shared VoIP controller. The constructor registers the
 * instance as an Observer, clear unregisters it, and an AVAILABLE_CHANGE event makes the root
 * retry.
 */
package com.dorvovex.internetbox.tabs.newdesign.base;

import com.dorvovex.internetbox.controller.BasicController;
import com.dorvovex.internetbox.utils.IBAppHolder;

import java.util.Observable;
import java.util.Observer;

public abstract class RequirementVoipBaseState extends AbstractRequirementView implements Observer {

    public RequirementVoipBaseState(RequiredViewInterface root) {
        super(root);
        // Registered during construction, so each instance stays referenced by the controller
        // until clear is called.
        IBAppHolder.getVoipController().addObserver(this);
    }

    @Override
    public void clear() {
        super.clear();
        IBAppHolder.getVoipController().deleteObserver(this);
    }

    @Override
    public void update(Observable o, Object arg) {
        // Other events are ignored. Calling equals on the constant means a null arg simply does
        // not match.
        if (BasicController.EventType.AVAILABLE_CHANGE.equals(arg)) {
            root.retry();
        }
    }
}
