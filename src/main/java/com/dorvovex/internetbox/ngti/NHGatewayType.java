/*
 * Lists the supported gateway models. Each model is tied to an Android string resource id for its
 * display name.
 */
package com.dorvovex.internetbox.ngti;

import com.dorvovex.internetbox.R;

public enum NHGatewayType {
    NHGatewayTypeInternetBox3(R.string.InternetBox3),
    NHGatewayTypeInternetBox2(R.string.InternetBox2),
    NHGatewayTypeInternetBoxPlus(R.string.internetBoxPlus),
    NHGatewayTypeInternetBoxStandard(R.string.internetBoxStandard),
    NHGatewayTypeInternetBoxLight(R.string.internetBoxLight)
    ;

    /**
     * Set once by the constructor. getResourceId returns this R.string id for use in a resource
     * lookup.
     */
    private int resourceId;
    NHGatewayType(int rId) {
        resourceId = rId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
