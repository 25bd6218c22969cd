/*
 * Shuffle row: fixes the view type to Shuffle, starts unselected, and takes the given separator
 * and commands.
 */
package com.dorvovex.internetbox.model.actions;

import java.util.List;

public class ActionShuffleItem extends AbstractActionItem {

    public ActionShuffleItem(SeparatorType separatorType, List<CommandAction> availableActions) {
        super(ActionViewType.Shuffle, availableActions, separatorType);
    }
}
