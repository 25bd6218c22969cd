// Stand-in for a class of the Adobe Target visual editor library that the partial
// com.adobe.target.mobile sources use but the tree lacks; only the members those sources call.
package com.adobe.target.mobile;

final class TargetJsonKeys {

    enum KeyName {
        AT_PROPERTY("at_property"),
        CATEGORY_ID("categoryId"),
        ID("id"),
        ORDER("order"),
        PARAMETERS("parameters"),
        PRODUCT("product"),
        PROFILE_PARAMETERS("profileParameters"),
        PURCHASED_PRODUCT_IDS("purchasedProductIds"),
        TIMESTAMP("timestamp"),
        TOKENS("tokens"),
        TOTAL("total"),
        TYPE("type"),
        VIEW("view");

        private final String value;

        KeyName(final String value) {
            this.value = value;
        }

        String getValue() {
            return value;
        }
    }

    private TargetJsonKeys() {
    }
}
