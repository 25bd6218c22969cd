/*
 * Declares conversions in both directions between a brightness value and a step value.
 */
package com.dorvovex.internetbox.ngti.internal;

public interface BrightnessToProgressStepsConverter {
	int brightnessToStep(int brightness);

	int stepToBrightness(int progress);
}
