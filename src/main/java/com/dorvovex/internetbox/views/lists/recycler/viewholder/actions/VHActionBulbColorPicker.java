/*
 * View holder for a bulb color action: a color picker area, a segmented switch between color (HSV)
 * and white (Kelvin) palettes, and a strip of saved colors. bindView seeds the picker with the
 * item's color and palette and registers an event callback. When the picker reports it is ready,
 * the holder sets widget visibility from the bulb capability, fills the saved colors, restores the
 * palette, measures the container to work out the open offset, and expands with animation after
 * 100 ms. User color changes, palette toggles and saved-color picks are written into the
 * ActionBulbColorPicker item and passed to its ColorAndPaletteChangeActionListener. The item keeps
 * the palette as command index 0 for HSV and 1 for Kelvin.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder.actions;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.interfaces.BulbColorUpdateEvent;
import com.dorvovex.internetbox.interfaces.RetrieveColorInterface;
import com.dorvovex.internetbox.model.actions.ActionBulbColorPicker;
import com.dorvovex.internetbox.views.widgets.TouchExclusiveImageView;
import com.dorvovex.internetbox.views.widgets.WidgetBulbSavedColorsSmall;
import com.dorvovex.internetbox.views.widgets.colorpicker.PaletteType;
import com.dorvovex.internetbox.views.widgets.colorpicker.WidgetColorPickerArea;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.utils.DpUtils;
import com.weldenor.redisconnectionlibrary.models.data.colors.BulbColor;
import com.weldenor.redisconnectionlibrary.models.data.colors.HSVColor;
import com.weldenor.redisconnectionlibrary.models.data.colors.KelvinColor;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceBulb;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.List;

public class VHActionBulbColorPicker extends VHSwitchableAnimatedItemAction implements RadioGroup.OnCheckedChangeListener, RetrieveColorInterface
{
    private static final int ADDITIONAL_OFFSET_VALUE = 23;

    @BindView(R.id.widget_picker_area)
    protected WidgetColorPickerArea colorPickerArea;
    @BindView(com.dorvovex.internetbox.dev.R.id.segmented)
    protected SegmentedGroup segmentedGroup;
    @BindView(com.dorvovex.internetbox.dev.R.id.palette)
    protected TouchExclusiveImageView palette;
    @BindView(R.id.widget_color_selector)
    protected WidgetBulbSavedColorsSmall savedColors;

    /**
     * Last configured capability; null until the first configurePalletes call.
     */
    private DeviceBulb.Capability capability;
    private PaletteType currentPaletteType = PaletteType.HSV;
    private ActionBulbColorPicker bulbColorItem;
    private ActionBulbColorPicker.ColorAndPaletteChangeActionListener colorAndPaletteChangeActionListener;


    /**
     * Set while onSavedColorSelected checks a segment button from code, so that the
     * onCheckedChanged call this triggers logs no analytics.
     */
    private boolean blockTrackingAnalytics = false;

    private BulbColorUpdateEvent bulbColorUpdateEvent = new BulbColorUpdateEvent() {
        @Override
        public void onColorHasBeenUpdatedByUserTouch(BulbColor bulbColor) {
            // A drag on the picker goes to the listener and highlights the matching saved-color
            // circle.
            updateBulbActions(bulbColor);
        }

        @Override
        public void onColorSelected() {
            sendSelectItemActionIfNeeded();
        }

        @Override
        public void pickerIsReady() {
            // Assumes the item view's parent is a RecyclerView, which the palette uses as the
            // target for its touch-interception handling.
            RecyclerView rv = (RecyclerView)itemView.getParent();
            palette.setDisallowTouchInterceptionTarget(rv);

            configurePalletes(bulbColorItem.getCapability());
            setupSegmentedGroup();

            List<BulbColor> mixed = bulbColorItem.getMixedColors();
            savedColors.fillSavedColors(mixed);
            savedColors.setRetrieveColorInterface(VHActionBulbColorPicker.this);
            // Reapplies currentPaletteType, which configurePalletes may just have changed, so the
            // item's command index and the picker agree.
            setPaletteType(currentPaletteType);

            colorPickerArea.setColor(bulbColorItem.getBulbColor(), bulbColorItem.getBulbColor().getBrigthness());

            // UNSPECIFIED specs measure the container at its natural size with no limit from the
            // parent.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

            container.measure(widthSpec, heightSpec);
            int containerCurrentHeight = container.getMeasuredHeight();

            int containerNeededHeight = savedColors.getBottom();

            // Example: if the saved colors end at 600 px, the container measures 400 px and 23 dp
            // is 46 px, the offset is 600 - 400 + 46 = 246 px.
            openOffsetValue = containerNeededHeight - containerCurrentHeight + (int) DpUtils.convertDpToPixel( ADDITIONAL_OFFSET_VALUE );
            // The expansion is posted to the container and runs 100 ms later.
            container.postDelayed(() -> setExtendedStateWithAnimation(), 100);
        }
    };

    private VHActionBulbColorPicker(View itemView)
    {
        super(itemView);
    }

    public static VHActionBulbColorPicker CreateView(ViewGroup parent)
    {
        View viewToAttachToItemView = AppHolder.getLayoutInflater().inflate(R.layout.view_action_bulb_colorpicker, parent, false);
        return new VHActionBulbColorPicker(create(viewToAttachToItemView, parent));
    }

    @Override
    public void bindView(int position, AbstractRecyclerItem item)
    {
        bulbColorItem = (ActionBulbColorPicker) item;
        // The picker starts on the palette derived from the item's command index: Kelvin for 1,
        // HSV otherwise.
        colorPickerArea.setInitialValues(bulbColorItem.getBulbColor(), getCurrentPaletteType());
        colorPickerArea.setBulbColorUpdateEvent(bulbColorUpdateEvent);
        colorAndPaletteChangeActionListener = bulbColorItem.getColorAndPaletteChangeActionListener();

        super.bindView(position, item);
    }

    private PaletteType getCurrentPaletteType() {
        return isCurrentCommandMono() ? PaletteType.KELVIN_TEMPERATURE : PaletteType.HSV;
    }

    private boolean isCurrentCommandMono()
    {
        // Only index 1 counts as mono; any other value means HSV.
        return bulbColorItem.getCurrentCommandIndex() == 1;
    }

    private void setupSegmentedGroup()
    {
        segmentedGroup.check(isCurrentCommandMono() ? com.dorvovex.internetbox.dev.R.id.button2 : com.dorvovex.internetbox.dev.R.id.button1);
        // The listener is attached after the check, so the initial check does not trigger
        // onCheckedChanged the first time this runs.
        segmentedGroup.setOnCheckedChangeListener(this);
    }


    private void configurePalletes(DeviceBulb.Capability capability)
    {
        // Repeated ready events with the same capability leave the palette and visibility as they
        // are.
        if(this.capability == capability) {
            return;
        }

        //FIXME: review this behavior to one action or another
        this.capability = capability;

        switch (capability)
        {
            // The only case that shows the segment switch; it keeps whichever palette the item's
            // command index selects.
            case COLOR_TEMP_BRI:
                segmentedGroup.setVisibility(View.VISIBLE);
                colorPickerArea.setVisibility(View.VISIBLE);
                savedColors.setVisibility(View.VISIBLE);

                setPaletteType(getCurrentPaletteType());

                break;
            case COLOR_BRI:
                segmentedGroup.setVisibility(View.GONE);
                colorPickerArea.setVisibility(View.VISIBLE);
                savedColors.setVisibility(View.VISIBLE);

                setPaletteType(PaletteType.HSV);

                break;
            case TEMP_BRI:
                segmentedGroup.setVisibility(View.GONE);
                colorPickerArea.setVisibility(View.VISIBLE);
                savedColors.setVisibility(View.VISIBLE);

                setPaletteType(PaletteType.KELVIN_TEMPERATURE);
                break;
            // Brightness only: all color widgets are hidden and the palette is not changed.
            case BRI:
                segmentedGroup.setVisibility(View.GONE);
                colorPickerArea.setVisibility(View.GONE);
                savedColors.setVisibility(View.GONE);
                break;
            // Any other capability is treated like BRI.
            default:
                segmentedGroup.setVisibility(View.GONE);
                colorPickerArea.setVisibility(View.GONE);
                savedColors.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        PaletteType paletteType;

        // Any id other than button1 selects the white (Kelvin) palette.
        if(checkedId != com.dorvovex.internetbox.dev.R.id.button1 ) {
            paletteType = PaletteType.KELVIN_TEMPERATURE;
            trackAction( R.string.analytics_White );
        }
        else {
            paletteType = PaletteType.HSV;
            trackAction( R.string.analytics_Color );
        }

        setPaletteType(paletteType);

        // The palette is stored first, so the listener sees the updated command index.
        if( colorAndPaletteChangeActionListener!=null ) {
            colorAndPaletteChangeActionListener.onPaletteChange();
        }
    }

    private void trackAction(@StringRes int analyticsID) {
        if(!blockTrackingAnalytics) {
            TrackingHelper.trackAction( AppHolder.getString( analyticsID ) );
        }
    }

    /**
     * Adding a saved color needs no action in this holder.
     */
    @Override
    public void handleColorAddedToList()
    {
    }

    @Override
    public BulbColor grabPickerCurrentColor()
    {
        // Lets the saved-colors widget read the picker's color, for example to store it in a slot.
        return colorPickerArea.getCurrentBulbColor();
    }

    @Override
    public void onSavedColorSelected(BulbColor selectedColor, boolean isSlotDoubleClicked) {
        // A KelvinColor selects the white segment; any other color selects the color segment.
        boolean isMonoColor = selectedColor instanceof KelvinColor;
        blockTrackingAnalytics = true;
        segmentedGroup.check(isMonoColor ? com.dorvovex.internetbox.dev.R.id.button2 : com.dorvovex.internetbox.dev.R.id.button1);
        bulbColorItem.setBulbColor(selectedColor);
        colorPickerArea.setColor(selectedColor, selectedColor.getBrigthness());
        savedColors.selectCircleByBulbColor(selectedColor);
        blockTrackingAnalytics = false;
        // Selection and the listener update run only after the analytics block is lifted.
        sendSelectItemActionIfNeeded();
        updateBulbActions(bulbColorItem.getBulbColor());
    }

    @Override
    protected void sendSelectItemAction() {
        super.sendSelectItemAction();

        // If the item is still unselected after the superclass call, its color is reset to HSV
        // 0,0,0; in both cases the picker then shows the item's color.
        if(!getItem().getSelected()) {
            bulbColorItem.setBulbColor(new HSVColor(0, 0, 0));
        }

        colorPickerArea.setColor(bulbColorItem.getBulbColor(), bulbColorItem.getBulbColor().getBrigthness());
    }

    private void updateBulbActions(BulbColor bulbColor) {
        if (colorAndPaletteChangeActionListener != null) {
            colorAndPaletteChangeActionListener.onColorChange(bulbColor);
        }

        savedColors.selectCircleByBulbColor(bulbColor);
    }

    private void setPaletteType(PaletteType paletteType) {
        currentPaletteType = paletteType;

        // Applied to the picker through its message queue, later than the two field updates around
        // it.
        colorPickerArea.post(() -> colorPickerArea.setCurrentPaletteType(paletteType));
        // HSV maps to index 0 and anything else to 1, matching isCurrentCommandMono.
        bulbColorItem.setCurrentCommandIndex(paletteType.equals(PaletteType.HSV) ? 0 : 1);
    }
}
