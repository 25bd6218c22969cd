// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which is not
// served here: only the members the app calls, doing nothing but what is said below.
package com.adobe.marketing.mobile;

import java.util.List;

public class TargetOrder {
    private final String id;
    private final double total;
    private final List<String> purchasedProductIds;

    public TargetOrder(final String id, final double total, final List<String> purchasedProductIds) {
        this.id = id;
        this.total = total;
        this.purchasedProductIds = purchasedProductIds;
    }

    public String getId() {
        return id;
    }

    public double getTotal() {
        return total;
    }

    public List<String> getPurchasedProductIds() {
        return purchasedProductIds;
    }
}
