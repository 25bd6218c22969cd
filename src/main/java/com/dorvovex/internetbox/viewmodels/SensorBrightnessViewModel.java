/*
 * Holds a brightness picker's chosen value and above/below flag, and supplies its percentage
 * labels.
 */
package com.dorvovex.internetbox.viewmodels;

import androidx.lifecycle.ViewModel;

public class SensorBrightnessViewModel extends ViewModel {

    private static final String PICKER_FORMAT = "%d %s";
    private static final int MAX_VALUES = 101;

    public Integer spinnerValue;
    public Boolean isAbove;

    public SensorBrightnessViewModel() {}

    public String[] getDisplayedValues() {
        final String[] displayedValues = new String[MAX_VALUES];
        for (int i = 0; i < MAX_VALUES; i++) {
            // Builds labels "0 %" through "100 %"; the percent sign is passed as an argument, so
            // the format string needs no escaping.
            displayedValues[i] = String.format(PICKER_FORMAT, i, "%");
        }
        return displayedValues;
    }
}
