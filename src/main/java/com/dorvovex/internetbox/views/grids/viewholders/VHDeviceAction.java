/*
 * Fills a horizontal recycler row that shows one device and the commands an action will send to
 * it, and passes taps on the row to the item's tile listener. bindView copies the item, its
 * device, listener and offline flag into fields, then runs the setup steps, each of which reads
 * those fields: title, subtitle and colour swatch, tile colours, icon, warning marker, click
 * listener and group label. The subtitle depends on whether any commands are set and on the device
 * type, and bulb types get a colour swatch plus brightness and fade text built from the command
 * list. A tile is drawn active only when it has commands or is in holliday mode, its device is
 * online unless offline state is ignored, and its actions are not disabled.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvovex.internetbox.converter.AnimatedIconUtils;
import com.dorvovex.internetbox.converter.ColorSetUtils;
import com.dorvovex.internetbox.dev.R;
import com.dorvovex.internetbox.model.actions.ActionCommands;
import com.dorvovex.internetbox.model.actions.CommandDescription;
import com.dorvovex.internetbox.model.actions.RVDeviceAction;
import com.dorvovex.internetbox.utils.ColorUtils;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.LabelUtils;
import com.dorvovex.internetbox.utils.devices.DeviceUtils;
import com.dorvovex.internetbox.views.BulbColorIndicator;
import com.dorvovex.internetbox.views.grids.listeners.OnDeviceTileInteractionListener;
import com.dorvovex.internetbox.views.widgets.ExtendedLottieAnimationView;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;
import com.weldenor.commonutilityjava.utils.EnumUtils;
import com.weldenor.redisconnectionlibrary.models.data.colors.BulbColor;
import com.weldenor.redisconnectionlibrary.models.data.colors.HSVColor;
import com.weldenor.redisconnectionlibrary.models.data.colors.XYZColor;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceBulb;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceGigaset;
import com.weldenor.redisconnectionlibrary.models.devices.NewDevice;
import com.weldenor.redisconnectionlibrary.models.rules.ICommand;

import java.util.List;

public class VHDeviceAction extends AbstractRecyclerItemView implements View.OnClickListener {
    /**
     * Divisor that turns a transition time in milliseconds into whole minutes; integer division
     * truncates, so 90000 ms shows as 1 and 30000 ms as 0.
     */
    private static final int MILIS_PER_MINUTE = 60000;
    /**
     * Renders an integer as a percentage, for example 80 becomes "80%".
     */
    private static final String BRIGHTNESS_FORMAT = "%d%%";
    /**
     * Count, then the unit string, then a trailing space that separates it from whatever is
     * appended next.
     */
    private static final String FADE_TRANSITION_TIME_FORMAT = "%d %s ";
    private static final String DESCRIPTION_FADE_FORMAT = "%s in %s%%";

    @BindView(com.dorvovex.internetbox.R.id.parent)
    protected View parent;

    @BindView(com.dorvovex.internetbox.R.id.action_group_view)
    protected TextView groupLabel;

    @BindView(butterknife.R.id.title)
    protected TextView title;

    @BindView(com.dorvovex.internetbox.R.id.subtitleWrap)
    protected TextView subtitleWrap;

    @BindView(com.dorvovex.internetbox.R.id.subtitleMatch)
    protected TextView subtitleMatch;

    @BindView(com.dorvovex.internetbox.R.id.bulb_color_indicator)
    protected BulbColorIndicator bulbColorIndicator;


    @BindView(R.id.animation_view)
    protected ExtendedLottieAnimationView animationView;

    @BindView(com.dorvovex.internetbox.R.id.arrow)
    protected ImageView arrowImage;

    @BindView(com.dorvovex.internetbox.R.id.warning)
    protected View warning;

    private RVDeviceAction deviceItem;
    private Device device;
    private OnDeviceTileInteractionListener onDeviceClicked;
    /**
     * The constructor may set this, but bindView overwrites it with the item's flag, so once a row
     * is bound the item's value is the one that counts.
     */
    private boolean ignoreOfflineState;

    private VHDeviceAction(View itemView) {
        super(itemView);
    }

    private VHDeviceAction(View itemView, boolean ignoreOfflineState) {
        super(itemView);
        this.ignoreOfflineState = ignoreOfflineState;
    }

    /**
     * Inflates the row without attaching it to parent, leaving attachment to the RecyclerView; the
     * offline flag stays false until bindView reads it from the item.
     */
    public static VHDeviceAction createView(ViewGroup parent) {
        View itemView = AppHolder.getLayoutInflater().inflate(com.dorvovex.internetbox.R.layout.list_item_device_horizontal, parent, false);
        return new VHDeviceAction(itemView);
    }

    public static VHDeviceAction createView(ViewGroup parent, boolean ignoreOfflineState) {
        View itemView = AppHolder.getLayoutInflater().inflate(com.dorvovex.internetbox.R.layout.list_item_device_horizontal, parent, false);
        return new VHDeviceAction(itemView, ignoreOfflineState);
    }

    @Override

    public void bindView(int position, AbstractRecyclerItem item) {
        // The item must be an RVDeviceAction; any other item type fails here with a
        // ClassCastException.
        deviceItem = (RVDeviceAction) item;
        device = deviceItem.getDevice();
        onDeviceClicked = deviceItem.getOnTileInteractionListener();
        ignoreOfflineState = deviceItem.ignoreOfflineState();
        // Every setup step reads device and deviceItem, so all four fields must be assigned before
        // the first step runs.
        setupDeviceName();
        setupDeviceDescription();
        setupColor();
        setupIcon();
        setupWarning();
        setupListeners();
        setupGroupView();
    }

    private void setupListeners() {
        parent.setOnClickListener(this);
    }

    private void setupDeviceName() {
        String deviceTitle = device.getName();
        // TextUtils.isEmpty treats both null and "" as empty, so an unnamed device shows its class
        // name: the NewDevice class name for new devices, the device class otherwise.
        if (TextUtils.isEmpty(deviceTitle)) {
            if (device.isNewDevice()) {
                // The cast depends on isNewDevice being true only for NewDevice instances.
                NewDevice newDevice = (NewDevice) device;
                deviceTitle = newDevice.getClassName();
            } else {
                deviceTitle = device.getDeviceClass();
            }
        }
        title.setText(deviceTitle);
    }

    private void setupDeviceDescription() {
        // Everything starts hidden so a recycled row keeps nothing from the device it showed
        // before; each branch re-shows only what it fills, and device types not listed below, or
        // cases with no mode or summary, leave all three hidden.
        subtitleMatch.setVisibility(View.INVISIBLE);
        subtitleWrap.setVisibility(View.INVISIBLE);
        bulbColorIndicator.setVisibility(View.INVISIBLE);

        // A non-clickable item loses its arrow entirely (GONE) rather than leaving an empty gap.
        arrowImage.setVisibility(deviceItem.isItemNonClickable() ? View.GONE : View.VISIBLE);

        if (!isRulesDefined()) {
            subtitleMatch.setVisibility(View.VISIBLE);
            // This replaces the value set above: with no commands the arrow is INVISIBLE in
            // holliday mode and VISIBLE otherwise, even for a non-clickable item.
            arrowImage.setVisibility(deviceItem.isHollidayMode()? View.INVISIBLE : View.VISIBLE);
            subtitleMatch.setText(LabelUtils.getDeviceUndefinedCommandsActionItemSubtitle(deviceItem));
        } else {
            switch (device.getDeviceType()) {
                case HUE_SWITCH:
                case LOGITECH_CAMERA:
                case MYSTROM_SWITCH:
                case DORVOVEX_SWITCH:
                case MOTION_SENSOR:
                case QBEE_CAMERA:

                    subtitleMatch.setVisibility(View.VISIBLE);
                    subtitleMatch.setText(CommandDescription.getDescription(deviceItem.getCommands()));
                    break;
                case HUE_BULB:
                case IKEA_BULB:
                case MYSTROM_BULB:

                    // A smart plug that reports a bulb device type gets the plain command
                    // description instead of the colour swatch and brightness text.
                    if (DeviceUtils.isDeviceTypeHueSmartPlug(device)) {
                        subtitleMatch.setVisibility(View.VISIBLE);
                        subtitleMatch.setText(CommandDescription.getDescription(deviceItem.getCommands()));
                    } else {
                        bulbDescription(deviceItem.getCommands());
                    }
                    break;
                case GIGASET:
                    gigasetDescription(deviceItem.getCommands());
                    break;
                case SONOS:
                    subtitleMatch.setVisibility(View.VISIBLE);
                    subtitleMatch.setText(CommandDescription.getSonosFadeDescription(deviceItem.getCommands()));
                    break;
                case ROOMBA:
                    String roombaActionsSummaryDescription = LabelUtils.getRoombaActionsSummaryDescription(deviceItem.getCommands());
                    // A null summary leaves the subtitle hidden instead of showing an empty line.
                    if(roombaActionsSummaryDescription != null) {
                        subtitleMatch.setVisibility(View.VISIBLE);
                        subtitleMatch.setText(roombaActionsSummaryDescription);
                    }
                    break;
            }
        }
    }

    /**
     * Shows the first command whose "currentMode" value resolves to an IntrusionMode and stops
     * there; commands that resolve to null are skipped, and if none resolve the subtitle stays
     * hidden.
     */
    private void gigasetDescription(List<ICommand> commands) {

        for (ICommand command : commands) {
            String intrusionModeOrdinalStr = (String) ActionCommands.getValueByKeyFromJsonCommand(command, "currentMode");
            DeviceGigaset.IntrusionMode mode = EnumUtils.getEnumFromString(DeviceGigaset.IntrusionMode.class, intrusionModeOrdinalStr);
            if (mode != null) {
                subtitleMatch.setVisibility(View.VISIBLE);
                subtitleMatch.setText(CommandDescription.getDescriptionForIntrusionMode(mode));
                return;
            }
        }
    }

    /**
     * Builds the subtitle for bulb types from two parts: the plain text from CommandDescription
     * for all commands, followed by a suffix of brightness, fade time and fade target, while also
     * setting the colour swatch from the colour or fade-in command.
     */
    private void bulbDescription(List<ICommand> commands) {
        String dynamicDescription = "";

        ICommand brigthnessCommand = null;
        ICommand colorCommand = null;
        ICommand fadeInCommand = null;
        ICommand fadeOutCommand = null;

        // Sorts commands by name into four slots; when several share a slot the last one in the
        // list wins, an "all" command fills both the colour and brightness slots, and other names
        // are ignored here but still count in the plain description at the end.
        for (ICommand command : commands) {

            switch (command.getName()) {
                case "mono":
                case "color":
                case "xyz":
                    colorCommand = command;
                    break;
                case "all":
                    colorCommand = command;
                    brigthnessCommand = command;
                    break;
                case "bri":
                    brigthnessCommand = command;
                    break;
                case "fadein":
                    fadeInCommand = command;
                    break;
                case "fadeout":
                    fadeOutCommand = command;
                    break;
            }
        }


        if (colorCommand != null) {
            bulbColorIndicator.setVisibility(View.VISIBLE);

            // colorCommand can only hold one of the four names handled below, so commandId always
            // ends as 1, 2 or 3 and colorSet is always overwritten before use.
            int colorSet = 0;
            int commandId = -1;


            // Maps the colour command to how its colour is read: 2 reads a temperature, 1 reads an
            // hsv string and falls back to temperature, 3 reads an xyz string.
            switch (colorCommand.getName()) {
                case "mono":
                    commandId = 2;
                    break;
                case "color":
                case "all":
                    commandId = 1;
                    break;
                case "xyz":
                    commandId = 3;
                    break;
            }

            switch (commandId) {
                case 1:
                    String hsvColorString = (String) ActionCommands.getValueByKeyFromJsonCommand(colorCommand, "hsv");
                    // A "color" or "all" command without an "hsv" value must carry a "temp" value
                    // instead.
                    if (hsvColorString == null){
                        colorSet = getColorFromTemperature(colorCommand);
                    }else {
                        colorSet = ColorUtils.getAndroidColorFromHSVStringUsingBitmap(hsvColorString);
                    }
                    break;
                case 2:
                    colorSet = getColorFromTemperature(colorCommand);
                    break;
                case 3:
                    String xyzString = (String) ActionCommands.getValueByKeyFromJsonCommand(colorCommand, "xyz");
                    XYZColor xyzColor = new XYZColor(xyzString);
                    colorSet = ColorUtils.convertBulbColorToRGBNoOpaqueUsingBitmap(xyzColor);
                    break;
            }

            bulbColorIndicator.setColor(colorSet);

        } else {
            bulbColorIndicator.setVisibility(View.INVISIBLE);
        }


        // Brightness priority: an explicit "bri" value wins, else the brightness from an "hsv"
        // value, else the bulb's current brightness; "bri" 80 gives "80%".
        if (brigthnessCommand != null) {
            int brightness;
            Object brightnessObject = ActionCommands.getValueByKeyFromJsonCommand(brigthnessCommand, "bri");
            Object potentialBHVFromHsv = ActionCommands.getValueByKeyFromJsonCommand(brigthnessCommand, "hsv");

            if (brightnessObject == null) {
                // This runs whenever "bri" is missing, even if an "hsv" value replaces the result
                // below, so the device must then be a DeviceBulb.
                brightness = BulbColor.convertPercentBrightnessToInt(((DeviceBulb) device).getBulbColor().getBrigthness());
            } else {
                brightness = (int) brightnessObject;
            }

            if (potentialBHVFromHsv != null && brightnessObject == null){
                BulbColor bulbColor = new HSVColor((String) potentialBHVFromHsv);
                brightness = BulbColor.convertPercentBrightnessToInt(bulbColor.getBrigthness());
            }

            // A formatting failure is logged and simply leaves the brightness out of the suffix.
            try {
                dynamicDescription += String.format(BRIGHTNESS_FORMAT, brightness);
            } catch (Exception e) {
                Log.e(this, e);
            }

        }

        // The fade-in target colour overrides any swatch set from the colour command; hsv is
        // preferred, then a mono temperature, then xyz, and with none of them the swatch is
        // hidden.
        if (fadeInCommand != null) {
            Object transitionTime = ActionCommands.getValueByKeyFromJsonCommand(fadeInCommand, "transition_time");
            Object desiredValue = ActionCommands.getValueByKeyFromJsonCommand(fadeInCommand, "desired_value");
            Object xyz = ActionCommands.getValueByKeyFromJsonCommand(fadeInCommand, "xyz");
            Object hsv = ActionCommands.getValueByKeyFromJsonCommand(fadeInCommand, "hsv");
            Object mono = ActionCommands.getValueByKeyFromJsonCommand(fadeInCommand, "mono");
            bulbColorIndicator.setVisibility(View.VISIBLE);

            if (hsv != null) {
                int colorInAndroid = ColorUtils.getAndroidColorFromHSVStringUsingBitmap(hsv.toString());
                bulbColorIndicator.setColor(colorInAndroid);
            } else if (mono != null) {
                // The mono value is parsed from its text, so a number or numeric string works and
                // any other text throws NumberFormatException.
                int colorInAndroid = ColorUtils.convertTemperatureToColorRGBNoOpaqueUsingBitmap(Integer.parseInt(mono.toString()));
                bulbColorIndicator.setColor(colorInAndroid);
            } else if (xyz != null) {
                int colorInAndroid = ColorUtils.convertBulbColorToRGBNoOpaqueUsingBitmap(new XYZColor(xyz.toString()));
                bulbColorIndicator.setColor(colorInAndroid);
            } else {
                bulbColorIndicator.setVisibility(View.INVISIBLE);
            }

            if (transitionTime != null) {
                // Example: a transition_time of 300000 ms appends "5 " followed by the unit string
                // and a space.
                int transition = (int) transitionTime / MILIS_PER_MINUTE;
                dynamicDescription += String.format(FADE_TRANSITION_TIME_FORMAT, transition, AppHolder.getString(com.dorvovex.internetbox.R.string.ActionFadeTimeUnit));
            }

            // The fade target is shown as a percentage, so a desired_value of 50 appends "50%".
            if (desiredValue != null) {
                int brightness = (int) desiredValue;
                try {
                    dynamicDescription += String.format(BRIGHTNESS_FORMAT, brightness);
                } catch (Exception e) {
                    Log.e(this, e);
                }
            }
        }

        // A fade-out adds only its duration; it sets no colour and no target.
        if (fadeOutCommand != null) {
            Object transitionTime = ActionCommands.getValueByKeyFromJsonCommand(fadeOutCommand, "transition_time");
            if (transitionTime != null) {
                int transition = (int) transitionTime / MILIS_PER_MINUTE;
                dynamicDescription += String.format(FADE_TRANSITION_TIME_FORMAT, transition, AppHolder.getString(com.dorvovex.internetbox.R.string.ActionFadeTimeUnit));
            }
        }

        String description = CommandDescription.getDescription(commands);

        // Any recognised bulb command switches to the wrapping subtitle holding description, a
        // space and the suffix; with none, the single-line subtitle shows the description alone.
        if (fadeInCommand != null || fadeOutCommand != null || brigthnessCommand != null || colorCommand != null) {
            subtitleWrap.setVisibility(View.VISIBLE);
            subtitleWrap.setText(description + " " + dynamicDescription);
        } else {
            subtitleMatch.setVisibility(View.VISIBLE);
            subtitleMatch.setText(description);
        }


    }

    private int getColorFromTemperature(ICommand colorCommand) {
        // The command must carry an integer "temp" value, which is converted to a colour for the
        // swatch.
        int temperature = (int) ActionCommands.getValueByKeyFromJsonCommand(colorCommand, "temp");
        return ColorUtils.convertTemperatureToColorRGBNoOpaqueUsingBitmap(temperature);
    }

    private void setupColor() {
        // Holliday mode keeps the tile active even with no commands; offline state and disabled
        // actions can still turn it off below.
        boolean tileActive = isRulesDefined() || deviceItem.isHollidayMode();
        if (!ignoreOfflineState) {
            tileActive = tileActive && isDeviceOnline();
        }

        // The palette index derived from the device's colour name is used only for an active tile;
        // an inactive tile is silver with black text whatever the device colour.
        int ordinalValue = ColorSetUtils.getColorSetIndexFromColorName(device.getColor());
        tileActive = tileActive && !deviceItem.getHasDisabledActions();
        int backgroundColor = AppHolder.getColor(tileActive ? ColorSetUtils.colorForBack(ordinalValue) : com.dorvovex.internetbox.R.color.silver);
        int textColor = AppHolder.getColor(tileActive ? com.dorvovex.internetbox.R.color.white : com.dorvovex.internetbox.R.color.black);
        parent.setBackgroundColor(backgroundColor);
        title.setTextColor(textColor);
        subtitleMatch.setTextColor(textColor);
        subtitleWrap.setTextColor(textColor);
        // The arrow is tinted with the text colour, so it turns white or black together with the
        // labels.
        arrowImage.setColorFilter(textColor);
    }

    private boolean isRulesDefined() {
        // A null command list and an empty one both count as no commands.
        return deviceItem.getCommands() != null && !deviceItem.getCommands().isEmpty();
    }

    private boolean isDeviceOnline() {
        return device.isOnline();
    }

    private void setupIcon() {
        // The icon path is picked from the device's on or off state, so the animation follows the
        // device rather than the action.
        AnimatedIconUtils.IconState state = device.isOn() ? AnimatedIconUtils.IconState.On : AnimatedIconUtils.IconState.Off;
        String path = AnimatedIconUtils.getIconPath(device, state);
        // A path that fails to load is logged as a warning instead of failing the whole bind.
        try {
            animationView.setAnimation(path);
        } catch (Exception e) {
            Log.w(this, "Invalid path", path, e);
        }
    }

    @Override
    protected void setupGroupView() {
        // When this device type applies and the controller reports that every such device was
        // added through the cloud API, the label comes from the item and is hidden when it is
        // null; every other device uses the shared group text setup.
        if (DeviceUtils.isSonosDevice(device)
                && IBAppHolder.getSonosController().hasAllSonosDevicesAddedByCloudAPI() ) {
            groupLabel.setVisibility(deviceItem.groupLabel == null ? View.GONE : View.VISIBLE);
            groupLabel.setText(deviceItem.groupLabel);
        } else {
            DeviceUtils.setupGroupTextView(groupLabel, device);
        }
    }

    private void setupWarning() {
        // Priority: a disabled action always shows the warning, then an ignored offline state
        // always hides it, and only otherwise does an offline device show it.
        if (deviceItem.isActionDisabled()) {
            warning.setVisibility(View.VISIBLE);
        } else if (ignoreOfflineState) {
            warning.setVisibility(View.GONE);
        } else {
            warning.setVisibility(device.isOnline() ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Passes the bound device, not the item, to the listener taken from the item in bindView.
        onDeviceClicked.onDeviceClicked(device);
    }

}
