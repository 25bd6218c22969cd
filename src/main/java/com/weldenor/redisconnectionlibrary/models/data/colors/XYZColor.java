/*
 * A color held as three fractions: x and y as shares of 65279, and z as a share of 254, with z
 * serving as brightness. It reads and writes a JSON object with keys x, y and z. Equality lets
 * each rounded integer differ by one.
 */
package com.weldenor.redisconnectionlibrary.models.data.colors;

import com.weldenor.commonutilityandroid.log.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class XYZColor extends BulbColor {

    public static final int XYMaxRange = 65279;
    public static final int ZMaxRange = 254;

    private static final Object TAG = XYZColor.class.getSimpleName();
    private Double x;
    private Double y;
    private Double z;

    /**
     * If parsing fails, the error is logged and x, y and z stay null.
     */
    public XYZColor(String colorInStringFormat) {
        this.parseStringToColor(colorInStringFormat);
    }

    public XYZColor() {
        this(0, 0, 0);
    }

    public XYZColor(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Double getX() {
        return x;
    }

    public Double getY() {
        return y;
    }

    public Double getZ() {
        return z;
    }

    @Override
    public void setBrightness(double bri) {
        this.z = bri;
    }

    @Override
    public double getBrigthness() {
        return this.z;
    }

    /**
     * org.json's getInt also accepts numeric strings, so the string-valued output of
     * parseColorToString parses back.
     */
    @Override
    public void parseStringToColor(String jsonString) {
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            int X = jsonObject.getInt("x");
            int Y = jsonObject.getInt("y");
            int Z = jsonObject.getInt("z");
            this.convertXYZIntValuesToPercent(X, Y, Z);
        } catch (JSONException e) {
            Log.d(TAG, UNSUPORTED, jsonString, e);
        }
    }

    /**
     * For example, X 65279 becomes 1.0 and Z 127 becomes 0.5.
     */
    private void convertXYZIntValuesToPercent(int X, int Y, int Z) {
        x = X / (XYMaxRange * 1.0);
        y = Y / (XYMaxRange * 1.0);
        z = Z / (ZMaxRange * 1.0);
    }

    /**
     * Each value is written as the string of its rounded integer, so z 0.5 gives "z":"127".
     */
    @Override
    public String parseColorToString() {
        JSONObject args = new JSONObject();
        int X = getXInt(), Y = getYInt(), Z = getZInt();
        try {
            args.put("x", String.valueOf(X));
            args.put("y", String.valueOf(Y));
            args.put("z", String.valueOf(Z));
        } catch (Exception e) {
            Log.d(TAG, e);
        }
        return args.toString();
    }

    private int getXInt() {
        return (int) Math.round(x * XYMaxRange);
    }

    private int getYInt() {
        return (int) Math.round(y * XYMaxRange);
    }

    private int getZInt() {
        return (int) Math.round(z * ZMaxRange);
    }



    @Override
    public int getRGBColorAsInt() {
        return 0;
    }

    @Override
    public BulbColor clone() {
        return new XYZColor(x, y, z);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;

        if (!(obj instanceof XYZColor))
            return false;

        XYZColor other = (XYZColor) obj;
        final boolean diffX = Math.abs(getXInt() - other.getXInt()) <=1;
        final boolean diffY = Math.abs(getYInt() - other.getYInt()) <=1;
        final boolean diffZ = Math.abs(getZInt() - other.getZInt()) <=1;
        // Each rounded component may differ by at most one: z 100 against 101 is equal, but 100
        // against 102 is not.
        return (other.getXInt() == getXInt() || diffX) && (other.getYInt() == getYInt() || diffY) && (other.getZInt() == getZInt() || diffZ);
    }
}
