/*
 * Supplies SimpleListView with a fixed list of troubleshooting rows, one per LED symptom. Each row
 * has an icon, a header and a description string that is rendered as HTML.
 */
package com.dorvovex.internetbox.views.welcome;

import android.content.Context;
import android.util.AttributeSet;

import com.dorvovex.internetbox.R;

import java.util.ArrayList;

public class TroubleshootingView extends SimpleListView {

    public TroubleshootingView(Context context) {
        super(context);
    }

    public TroubleshootingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TroubleshootingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public ArrayList<ListItem> prepareListItems() {
        // Order matters here. TroubleshootingHolder removes the last row, the blue LED entry, for
        // boxes other than IB_V3, so any row appended after it would be removed instead.
        ArrayList<ListItem> items = new ArrayList<>();
        items.add(new ListItem(R.drawable.ic_led_does_not_light_up, R.string.TroubleLedDoesNotLightUpWhiteHeader, R.string.TroubleLedDoesNotLightUpWhiteDescription));
        items.add(new ListItem(R.drawable.ic_led_flashes_white_red, R.string.TroubleLedFlashesWhiteRedHeader, R.string.TroubleLedFlashesWhiteRedTroubleshootingDescription));
        items.add(new ListItem(R.drawable.ic_led_flashes_white_rapidly, R.string.TroubleLedFlashesWhiteRapidlyHeader, R.string.TroubleLedFlashesWhiteRapidlyDescription));
        items.add(new ListItem(R.drawable.ic_led_flashes_red, R.string.TroubleLedFlashesRedHeader, R.string.TroubleLedFlashesRedDescription));
        items.add(new ListItem(R.drawable.ic_led_lights_up_red, R.string.TroubleLedLightsUpRedHeader, R.string.TroubleLedLightsUpRedDescription));
        items.add(new ListItem(R.drawable.ic_led_lights_up_blue, R.string.TroubleLedLightsUpBlueHeader, R.string.TroubleLedLightsUpBlueDescription));

        return items;
    }
}
