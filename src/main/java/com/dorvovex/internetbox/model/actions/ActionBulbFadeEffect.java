/*
 * Wraps a bulb fade action as an action item that carries a description and a fade-transition
 * listener. It builds its JSON payload only from the command arguments held by the base action
 * item.
 */
package com.dorvovex.internetbox.model.actions;

import com.dorvovex.internetbox.model.listeners.FadeTransitionTimeChangeListener;

import java.util.List;

import org.json.JSONObject;

public class ActionBulbFadeEffect extends AbstractActionItem {
    private String description;
    private FadeTransitionTimeChangeListener fadeTransitionTimeChangeListener;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public FadeTransitionTimeChangeListener getFadeTransitionTimeChangeListener() {
        return fadeTransitionTimeChangeListener;
    }

    /**
     * The listener is fixed here and has no setter; the description is not set here and stays null
     * until setDescription is called.
     */
    public ActionBulbFadeEffect(ActionViewType actionViewType, List<CommandAction> availableActions,
                                boolean isSelected, SeparatorType separatorType,
                                FadeTransitionTimeChangeListener fadeTransitionTimeChangeListener) {
        super(actionViewType, availableActions, isSelected, separatorType);
        this.fadeTransitionTimeChangeListener = fadeTransitionTimeChangeListener;
    }

    @Override
    public JSONObject toJSON() {
        // The JSON comes only from the inherited command arguments, so neither the description nor
        // the listener ends up in the payload.
        return ActionCommands.getJsonArgsFromActionArgs(getActionCommandArguments());
    }
}
