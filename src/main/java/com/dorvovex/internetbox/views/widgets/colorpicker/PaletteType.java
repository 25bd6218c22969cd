/*
 * Selects which palette image and color converter the picker uses.
 */
package com.dorvovex.internetbox.views.widgets.colorpicker;

public enum PaletteType {
    HSV,
    KELVIN_TEMPERATURE
}
