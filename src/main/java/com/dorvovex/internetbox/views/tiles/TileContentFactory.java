/*
 * Builds a preconfigured TileContent for a TileID by switching on the id and chaining setters for
 * icon, colours and controller type. The only case handled is QBEE_CAMERA; any id without a case
 * reaches the exception.
 */
package com.dorvovex.internetbox.views.tiles;

import com.dorvovex.internetbox.R;

import java.security.InvalidParameterException;

public class TileContentFactory {

    public static TileContent getTileContent(TileID id) {
        TileContent tc = new TileContent(id);
        // A null id throws NullPointerException at the switch, before the
        // InvalidParameterException below can be reached.
        switch (id) {
            case QBEE_CAMERA:
                return tc.setDrawableId(R.drawable.icon_qbee_001_camera)
                        .setDrawableColorId(R.color.main_text_color)
                        .setBackgroundColorId(R.color.white)
                        .setLabelColorId(R.color.main_text_color)
                        .setControllerType(TileControllerType.QBEE)
                        ;

        }
        throw new InvalidParameterException("Unknown tileID: " + id.name());
    }
}
