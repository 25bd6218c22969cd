/*
 * A temperature color whose setTemp snaps any requested temperature to the nearest of six
 * supported values.
 */
package com.weldenor.redisconnectionlibrary.models.data.colors;

public class XYZKelvin extends KelvinColor {

    public final static int[] SUPPORTED_WHITE_TEMPS = {2000, 2720, 3500, 4250, 5375, 6400}; //Kelvin scale supported by IKEA

    protected XYZKelvin(String colorInStringFormat) {
        super(colorInStringFormat);
    }

    protected XYZKelvin(Integer temp) {
        super(temp);
    }

    protected XYZKelvin(Integer temp, double bri) {
        super(temp, bri);
    }

    /**
     * Strict less-than keeps the earlier, lower value on a tie. So 3110, which is 390 from both
     * 2720 and 3500, becomes 2720, and 3000 also becomes 2720.
     */
    @Override
    public void setTemp(int temp) {
        int bestTemp = temp;
        int minDiff = Integer.MAX_VALUE;
        for (Integer t : SUPPORTED_WHITE_TEMPS) {
            if (Math.abs(t - temp) < minDiff) {
                minDiff = Math.abs(t - temp);
                bestTemp = t;
            }
        }
        this.temp = bestTemp;
    }


}
