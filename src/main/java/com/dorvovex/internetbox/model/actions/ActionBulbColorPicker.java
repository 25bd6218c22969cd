/*
 * Color-picker row that chooses its command by the kind of BulbColor set on it rather than by
 * currentCommandIndex. Callers set a color with setBulbColor; getCurrentCommand then maps it to an
 * action key, and the base class's key, value and toJSON methods follow that choice. Mixed colors
 * live in a list that callers fill through the returned reference.
 */
package com.dorvovex.internetbox.model.actions;

import com.weldenor.redisconnectionlibrary.models.data.colors.BulbColor;
import com.weldenor.redisconnectionlibrary.models.data.colors.HSVColor;
import com.weldenor.redisconnectionlibrary.models.data.colors.KelvinColor;
import com.weldenor.redisconnectionlibrary.models.data.colors.XYZColor;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceBulb;

import java.util.ArrayList;
import java.util.List;

public class ActionBulbColorPicker extends AbstractActionItem {

    private BulbColor bulbColor;
    private DeviceBulb.Capability capability;
    private List<BulbColor> mixedColors = new ArrayList<>();

    public interface ColorAndPaletteChangeActionListener {
        void onColorChange(BulbColor bulbColor);
        void onPaletteChange();
    }

    private ColorAndPaletteChangeActionListener colorAndPaletteChangeActionListener;

    public ActionBulbColorPicker(boolean selected, List<CommandAction> availableActions, SeparatorType separatorType,
                                 ColorAndPaletteChangeActionListener colorChangeActionListener) {
        super(ActionViewType.ColorPicker, availableActions, selected, separatorType);
        this.colorAndPaletteChangeActionListener = colorChangeActionListener;
    }

    @Override
    public Object getActionCommandValue() {
        // Kelvin colors are sent as their temperature, every other color as its parseColorToString
        // text; with no color set this throws, so setBulbColor must come first.
        if (bulbColor instanceof KelvinColor) {
            return ((KelvinColor) bulbColor).getTemp();
        }
        return bulbColor.parseColorToString();
    }

    @Override
    protected CommandAction getCurrentCommand() {
        if (bulbColor == null || availableActions == null) {
            return null;
        }
        // KelvinColor maps to key "temp", HSVColor to "hsv" and XYZColor to "xyz"; any other
        // subtype, or no match in availableActions, yields null. For example an HSVColor with
        // actions keyed temp and hsv returns the second, so toJSON gives {"hsv": color string}.
        String keyToFind = null;
        if (bulbColor instanceof KelvinColor) {
            keyToFind = "temp";
        } else if (bulbColor instanceof HSVColor) {
            keyToFind = "hsv";
        } else if (bulbColor instanceof XYZColor) {
            keyToFind = "xyz";
        }

        if (keyToFind == null) {
            return null;
        }

        // If several commands share the key, the first one wins; each entry's action key must be
        // non-null for equals to be called.
        for (CommandAction commandAction : availableActions) {
            if (commandAction.getActionKey().equals(keyToFind)) {
                return commandAction;
            }
        }

        return null;
    }

    public BulbColor getBulbColor() {
        return bulbColor;
    }

    public void setBulbColor(BulbColor bulbColor) {
        this.bulbColor = bulbColor;
    }

    public DeviceBulb.Capability getCapability() {
        return capability;
    }

    public void setCapability(DeviceBulb.Capability capability) {
        this.capability = capability;
    }

    public ColorAndPaletteChangeActionListener getColorAndPaletteChangeActionListener() {
        return colorAndPaletteChangeActionListener;
    }

    public List<BulbColor> getMixedColors() {
        return mixedColors;
    }

}
