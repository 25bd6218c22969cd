/*
 * Builds a bulb device from a JSON object, keeping its color fields as strings and saturation as
 * an int. It also turns the stored color string into an Android ARGB int. getBulbColor parses the
 * hue and runs it through rgbFromHsv at full saturation and value. It then derives alpha from the
 * saturation figure. The private ColorHSV and ColorRGB holders carry Float components in 0..1
 * between those steps.
 */
package com.dorvovex.internetbox.model;

import android.graphics.Color;

import com.weldenor.commonutilityandroid.log.Log;

import org.json.JSONObject;

public class MyStromBulb extends ConnectedDevice {

	String bulbColor;
	String bulbColorMode;
	String bulbColorWhite;
	int bulbColorSaturation;
	String bulbColorBrightness;

	/**
	 * optString yields an empty string and optInt yields 0 for absent keys, so a bulb without
	 * color data gets an empty bulbColor and getBulbColor returns 0.
	 */
	public MyStromBulb(JSONObject data) {
		super(ConnectedHomeDeviceType.BULB, data);
		bulbColor = data.optString("bulbColor");
		bulbColorMode = data.optString("bulbColorMode");
		bulbColorWhite = data.optString("bulbColorWhite");
		bulbColorSaturation = data.optInt("bulbColorSaturation");
		bulbColorBrightness = data.optString("bulbColorBrightness");

		Log.d(this, "MyStromBulb bulbColor= " + bulbColor);
	}

	private class ColorRGB {
		ColorRGB(Float r, Float g, Float b) {
			R = r;
			G = g;
			B = b;
		}

		public Float R;
		public Float G;
		public Float B;
	}

	private class ColorHSV {
		public Float H;
		public Float S;
		public Float V;
	}

	/**
	 * Uses the sextant method: H scaled to 0..6 picks one of six segments, and p, q and t are the
	 * falling and rising channel values inside it. Example: H=0.5, S=1, V=1 gives H*6=3, i=3, f=0,
	 * p=0, q=1, t=0, so R=0, G=1, B=1.
	 */
	private ColorRGB rgbFromHsv(ColorHSV col) {

		ColorRGB ret;
		Float f;
		Float p;
		Float q;
		Float t;
		Float R;
		Float G;
		Float B;

		Float H = col.H;
		Float S = col.S;
		Float V = col.V;

		// Clamp H, S and V to the range 0..1
		if (H > 1)
			H = H - (float) Math.floor(H);
		// Mapping exactly 1 to 0 keeps red as red: H*6 would be 6, fall into the last branch with
		// f=0 and give R=V, G=0, B=V instead of pure red.
		if (H == 1)
			H = 0f;
		if (V < 0)
			V = 0f;
		if (V > 1)
			V = 1f;
		if (S < 0)
			S = 0f;
		if (S > 1)
			S = 1f;

		// With no saturation, hue has no effect and every channel equals the value.
		if (S == 0) {
			R = V;
			G = V;
			B = V;
		} else {
			H *= 6f;

			Float i = (float) Math.floor(H);
			f = H - i;
			p = V * (1 - S);
			q = V * (1 - S * f);
			t = V * (1 - S * (1 - f));

			if (i == 0) {
				R = V;
				G = t;
				B = p;
			} else if (i == 1) {
				R = q;
				G = V;
				B = p;
			} else if (i == 2) {
				R = p;
				G = V;
				B = t;
			} else if (i == 3) {
				R = p;
				G = q;
				B = V;
			} else if (i == 4) {
				R = t;
				G = p;
				B = V;
			} else {
				R = V;
				G = p;
				B = q;
			}
		}

		ret = new ColorRGB(R, G, B);

		return ret;

	}

	public String getBulbColorMode() {
		return bulbColorMode;
	}

	public String getBulbColorWhite() {
		return bulbColorWhite;
	}

	public int getBulbColorSaturation() {
		return bulbColorSaturation;
	}

	/**
	 * bulbColor is read as semicolon-separated fields: hue in degrees first, then a saturation
	 * figure. A null or empty string returns 0.
	 */
	public int getBulbColor() {

		int color = 0;

		ColorHSV hsvColor = new ColorHSV();

		if (bulbColor != null && !bulbColor.isEmpty()) {
			String[] hsvColors = bulbColor.split(";", 3);

			// Example "120;95": H=1/3, H*6=2, i=2, f=0, so R=p=0, G=1, B=t=0. Alpha 0.8 gives
			// round(204)=204, so the result is argb(204, 0, 255, 0).
			hsvColor.H = Float.parseFloat(hsvColors[0]) / 360;
			hsvColor.S = 1f;
			hsvColor.V = 1f;

			ColorRGB rgb = rgbFromHsv(hsvColor);

			Float alpha = 0f;
			// Only the exact saturation figures 100, 95, 90 and 85 map to an alpha. Any other
			// value leaves alpha at 0, a fully transparent color.
			Float s = Float.parseFloat(hsvColors[1]);
			if (s == 100f)
				alpha = 1.0f;
			else if (s == 95f)
				alpha = 0.8f;
			else if (s == 90f)
				alpha = 0.6f;
			else if (s == 85f)
				alpha = 0.4f;

			color = Color.argb(Math.round(255 * alpha), Math.round(255 * rgb.R), Math.round(255 * rgb.G), Math.round(255 * rgb.B));

			Log.d(this, "getBulbIntColor bulbColor= Alpha: " + alpha + " R: " + rgb.R + " G: " + rgb.G + " B: " + rgb.B);
		}

		return color;
	}
}
