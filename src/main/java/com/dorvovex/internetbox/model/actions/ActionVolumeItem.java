/*
 * Volume row: fixes the view type to Volume, starts unselected, and keeps a listener for integer
 * volume changes, while its command value is read and written through the base class's current
 * command.
 */
package com.dorvovex.internetbox.model.actions;

import java.util.List;

public class ActionVolumeItem extends AbstractActionItem {

    private VolumeChangeActionListener onVolumeChangeListener;

    public interface VolumeChangeActionListener {
        void onVolumeChanged(int volume);
    }

    public ActionVolumeItem(SeparatorType separatorType, List<CommandAction> availableActions, VolumeChangeActionListener onVolumeChangeListener) {
        super(ActionViewType.Volume, availableActions, separatorType);
        this.onVolumeChangeListener = onVolumeChangeListener;
    }

    public VolumeChangeActionListener getOnVolumeChangeListener() {
        return onVolumeChangeListener;
    }

}
