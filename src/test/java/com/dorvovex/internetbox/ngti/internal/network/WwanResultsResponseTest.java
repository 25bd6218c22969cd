/*
 * Checks that Gson parses a router answer about the booster's mobile link straight into
 * WwanResultsResponseImpl, and that its getters turn that answer into the status, technology and
 * signal-strength enums.
 */
package com.dorvovex.internetbox.ngti.internal.network;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WwanResultsResponseTest {

    @Test
    public void boosterMobileConnectionIsReadFromTheRouterAnswer() {
        // Each field wraps its value in an object under Value, the shape the parser reads; four
        // bars is the case expected to give the very good strength.
        String json = "{\"status\":{\"cellularStatus\":{\"Value\":\"Up\"},"
                + "\"cellularTechnology\":{\"Value\":\"LTE\"},"
                + "\"NumberOfMobileBars\":{\"Value\":4}}}";

        WwanResultsResponseImpl response = new Gson().fromJson(json, WwanResultsResponseImpl.class);

        assertEquals(WwanResultsResponse.NHCellularStatus.NHCellularStatusUp, response.getCellularStatus());
        assertEquals(WwanResultsResponse.NHCellularTechnologyType.NHCellularTechnologyTypeLTE, response.getCellularTechnology());
        assertEquals(WwanResultsResponse.NHIBMobileConnectionSignalStrength.NHIBMobileConnectionSignalStrengthVeryGood, response.getSignalStrength());
    }
}
