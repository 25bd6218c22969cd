/*
 * Base for requirement states driven by the HA engine controller. Each instance subscribes to the
 * controller when built and unsubscribes in clear(), and by default every AVAILABLE_CHANGE event
 * makes the root retry.
 */
package com.dorvovex.internetbox.tabs.newdesign.base;

import com.dorvovex.internetbox.controller.BasicController;
import com.dorvovex.internetbox.utils.IBAppHolder;

import java.util.Observable;
import java.util.Observer;

public abstract class RequirementRedisBaseState extends RequirementConnectionState implements Observer {

    public RequirementRedisBaseState(RequiredViewInterface root) {
        super(root);
        // Registered per instance, so clear() must run or the controller keeps notifying it.
        IBAppHolder.getHAEngineController().addObserver(this);
    }


    @Override
    public void clear() {
        super.clear();
        IBAppHolder.getHAEngineController().deleteObserver(this);
    }

    @Override
    public void update(Observable o, Object arg) {
        if (BasicController.EventType.AVAILABLE_CHANGE.equals(arg)) {
            root.retry();
        }
    }
}
