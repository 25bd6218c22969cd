/*
 * Lets the user pick a color or a white temperature for one bulb, named by the DEVICE_ID extra,
 * and previews each change on the bulb as it is made. onCreate looks up the device and reads the
 * starting BulbColor and palette type from the intent, then sets up the picker area. The picker's
 * pickerIsReady callback checks the matching segment and applies the starting color. Switching
 * segments changes the palette on a later message and sends the resulting color to the bulb. The
 * right action bar button returns the chosen color with RESULT_OK, while Back resends the starting
 * color and closes without setting a result.
 */
package com.dorvovex.internetbox.activities.bulb;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.dorvovex.internetbox.activities.BaseActivity;
import com.dorvovex.internetbox.dev.R;
import com.dorvovex.internetbox.interfaces.BulbColorUpdateEvent;
import com.dorvovex.internetbox.utils.ColorUtils;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.MobileUtils;
import com.dorvovex.internetbox.views.widgets.ExtendedSegmentedGroup;
import com.dorvovex.internetbox.views.widgets.TouchExclusiveImageView;
import com.dorvovex.internetbox.views.widgets.colorpicker.PaletteType;
import com.dorvovex.internetbox.views.widgets.colorpicker.WidgetColorPickerArea;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.utils.LayoutUtils;
import com.weldenor.commonutilityjava.utils.EnumUtils;
import com.weldenor.redisconnectionlibrary.models.data.colors.BulbColor;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceBulb;

public class SelectBulbColorActivity extends BaseActivity implements BulbColorUpdateEvent{


    @BindView(com.dorvovex.internetbox.R.id.widget_picker_area)
    protected WidgetColorPickerArea colorPickerArea;
    @BindView(R.id.segmented)
    protected ExtendedSegmentedGroup segmentedGroup;
    @BindView(R.id.button1)
    protected RadioButton segmentedGroupButton1;
    @BindView(R.id.button2)
    protected RadioButton segmentedGroupButton2;

    /**
     * Palette shown in the picker; it comes from the bulbPaletteType extra and is read again in
     * pickerIsReady to choose which segment to check.
     */
    private PaletteType currentSelectedPaletteType;

    /**
     * Color the bulb had when the screen opened; it is applied to the picker once the picker is
     * ready and resent to the bulb on Back to undo any previews.
     */
    private BulbColor slotInitialBulbColor;
    private DeviceBulb bulbDevice;
    /**
     * Only COLOR_TEMP_BRI makes the palette switcher visible and lets pickerIsReady sync the
     * checked segment.
     */
    private DeviceBulb.Capability capability;


    /**
     * Runs on the first layout pass and then removes itself, so the button widths are set only
     * once; onCreate attaches it only on Android O and later.
     */
    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            forceSegmentedButtonsToLayoutProperly();
            LayoutUtils.removeGlobalOnLayoutListener(segmentedGroup, this);
        }
    };

    /**
     * Each of the two buttons gets a minimum width of half the screen minus one list item padding,
     * for example 1080 / 2 - 16 = 524 px.
     */
    protected void forceSegmentedButtonsToLayoutProperly() {
        int minWidth = MobileUtils.getScreenWidth() / 2 - AppHolder.getDimensionPixelSize(com.dorvovex.internetbox.R.dimen.list_item_padding);
        segmentedGroupButton1.setMinimumWidth(minWidth);
        segmentedGroupButton2.setMinimumWidth(minWidth);
    }

    /**
     * Maps the checked button to a palette: button1 gives HSV with the Color title, button2 gives
     * Kelvin white with the White title, and each logs an analytics action. Any other id leaves
     * paletteType null when it is passed on.
     */
    private RadioGroup.OnCheckedChangeListener onCheckedChangeListener = (group, checkedId) -> {
        // Here we handle the events when the user checks a RadioButton
        PaletteType paletteType = null;
        switch (checkedId) {
            case R.id.button1:
                setTitle(getString(com.dorvovex.internetbox.R.string.Color));
                paletteType = PaletteType.HSV;
                TrackingHelper.trackAction(AppHolder.getString(com.dorvovex.internetbox.R.string.analytics_Color));
                break;
            case R.id.button2:
                setTitle(getString(com.dorvovex.internetbox.R.string.White));
                paletteType = PaletteType.KELVIN_TEMPERATURE;
                TrackingHelper.trackAction(AppHolder.getString(com.dorvovex.internetbox.R.string.analytics_White));
                break;
        }
        setPaletteType(paletteType);
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a DEVICE_ID extra, or when the controller finds no device for it, the finish
        // flag is set and onCreate returns before the layout is inflated.
        Bundle data = getIntent().getExtras();

        // get selected bulb
        if (data != null && data.containsKey("DEVICE_ID")) {
            String deviceId = data.getString("DEVICE_ID");
            // The cast requires the id to name a bulb device.
            bulbDevice = (DeviceBulb) IBAppHolder.getHAEngineController().getDeviceByID(deviceId);

            if (bulbDevice != null) {
                capability = bulbDevice.getCapability();
                slotInitialBulbColor = (BulbColor) data.getSerializable("bulbColor");
                currentSelectedPaletteType = EnumUtils.getEnumFromString(PaletteType.class, data.getString("bulbPaletteType"));

            } else {
                finish = true;
                return;
            }
        } else {
            finish = true;
            return;
        }

        // The layout must be set before any of the views below are used.
        setContentView(com.dorvovex.internetbox.R.layout.activity_palette_for_bulb_color_choser);

        //region [ Segmented Buttons obey layout ]
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            segmentedGroup.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        }
        //endregion

        segmentedGroup.setOnCheckedChangeListener(onCheckedChangeListener);

        colorPickerArea.setInitialBulbColor(slotInitialBulbColor);
        colorPickerArea.setUseGetHeightInsteadOfMeasuredHeight(true);
        colorPickerArea.setPaletteSidesMode(TouchExclusiveImageView.EqualSidesMode.NONE);
        // Registers this activity for picker callbacks such as pickerIsReady and onColorSelected.
        colorPickerArea.setBulbColorUpdateEvent(this);

        // Sets switcher visibility and applies the starting palette without sending a color to the
        // bulb.
        configureUIBasedOnCapability();

        // ANALYTICS
        AppImmersionTrackingHelper.setAtLevel(3, com.dorvovex.internetbox.R.string.analytics_FullscreenColorPicker);
        TrackingHelper.trackState();
    }



    @Override
    protected boolean hasRightActionBarButton() {
        return true;
    }

    @Override
    protected boolean isRightActionBarButtonVisible() {
        return true;
    }

    @Override
    protected void onRightActionBarButtonClick() {
        finishActivityWithSelectedBulbColor();
    }

    private void configureUIBasedOnCapability() {
        // Only bulbs with COLOR_TEMP_BRI may switch between the two palettes; other bulbs keep the
        // palette given by the intent.
        boolean canShowPaletteSwitcher = capability.equals(DeviceBulb.Capability.COLOR_TEMP_BRI);
        segmentedGroup.setVisibility(canShowPaletteSwitcher ? View.VISIBLE : View.GONE);

        setPaletteType(currentSelectedPaletteType, false);
    }

    @Override
    public void onColorHasBeenUpdatedByUserTouch(BulbColor currentColor) {
    }

    @Override
    public void pickerIsReady() {
        // The listener is detached while the matching button is checked. Otherwise the
        // programmatic check would retitle the screen, log analytics and send a color to the bulb.
        if (capability.equals(DeviceBulb.Capability.COLOR_TEMP_BRI)) {
            boolean isMonoSelected = currentSelectedPaletteType.equals(PaletteType.KELVIN_TEMPERATURE);
            segmentedGroup.setOnCheckedChangeListener(null);
            segmentedGroup.check(isMonoSelected ? R.id.button2 : R.id.button1);
            segmentedGroup.setOnCheckedChangeListener(onCheckedChangeListener);
        }

        colorPickerArea.setCurrentPaletteType(currentSelectedPaletteType);
        // The color comes from the intent, but the brightness comes from the device's current
        // state.
        colorPickerArea.setColor(slotInitialBulbColor, bulbDevice.getBrightness());
    }



    /**
     * Does nothing when the picker already shows this palette. Otherwise the palette change is
     * posted to run after the current message, and when shouldSave is true the resulting color is
     * then sent to the bulb. The title updates at once: HSV gives Color, any other value gives
     * White.
     */
    private void setPaletteType(PaletteType paletteType, boolean shouldSave) {
        if (colorPickerArea.getCurrentPaletteType() != paletteType) {
            colorPickerArea.post(() -> {
                colorPickerArea.setCurrentPaletteType(paletteType);
                if (shouldSave)
                    onColorSelected();
            });
            setTitle(PaletteType.HSV.equals(paletteType) ? com.dorvovex.internetbox.R.string.Color : com.dorvovex.internetbox.R.string.White);
        }
    }

    /**
     * User-driven switches always send the new palette's color to the bulb.
     */
    private void setPaletteType(PaletteType paletteType) {
        setPaletteType(paletteType, true);
    }



    /**
     * Previews the picked color at the picker's initial brightness; the result is returned only by
     * the action bar button.
     */
    @Override
    public void onColorSelected() {
        // switch the bulb to selected color
        ColorUtils.sendColorOrTemperatureWithBrightnessToBulb(bulbDevice, colorPickerArea.getCurrentBulbColor(), colorPickerArea.getInitialBrightness());
    }



    //region [ Handling Back Press Events ]
    @Override
    public void onBackPressed() {
        finishActivityWithCancelBulbColorSelection();
    }

    /**
     * Restores the bulb to its starting color before closing without a result.
     */
    private void finishActivityWithCancelBulbColorSelection() {
        ColorUtils.sendColorOrTemperatureWithBrightnessToBulb(bulbDevice, slotInitialBulbColor, colorPickerArea.getInitialBrightness());
        finish();
    }

    /**
     * Returns the picker's current color under bulbColor, the same key the starting color arrived
     * under.
     */
    private void finishActivityWithSelectedBulbColor() {
        Bundle b = new Bundle();
        b.putSerializable("bulbColor", colorPickerArea.getCurrentBulbColor());
        Intent intent = new Intent();
        intent.putExtras(b);
        setResult(RESULT_OK, intent);
        TrackingHelper.trackAction(AppHolder.getString(com.dorvovex.internetbox.R.string.analytics_SaveColor));
        finish();
    }
    //endregion

}
