/*
 * Brightness row of the action list: fixes the view type to BulbBrightness and keeps a listener
 * that receives integer brightness changes.
 */
package com.dorvovex.internetbox.model.actions;

import java.util.List;

public class ActionBulbBrightness extends AbstractActionItem {

    private BrightnessChangeActionListener onBrightnessChangeActionListener;

    public interface BrightnessChangeActionListener {
        void onBrightnessChange(int brightness);
    }

    public ActionBulbBrightness(boolean selected, List<CommandAction> availableActions, SeparatorType separatorType, BrightnessChangeActionListener brightnessChangeActionListener) {
        super(ActionViewType.BulbBrightness, availableActions, selected, separatorType);
        this.onBrightnessChangeActionListener = brightnessChangeActionListener;
    }

    /**
     * An overload, not an override, of the Object setter: the int is boxed to Integer and written
     * to the current command with no null check, so availableActions must be set.
     */
    public void setActionCommandValue(int actionValue){
        getCurrentCommand().setActionValue(actionValue);
    }

    public BrightnessChangeActionListener getOnBrightnessChangeActionListener() {
        return onBrightnessChangeActionListener;
    }
}
