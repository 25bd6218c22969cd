// Stand-in for a class of the Adobe Target visual editor library that the partial
// com.adobe.target.mobile sources use but the tree lacks; only the members those sources call.
package com.adobe.target.mobile;

final class ContextKeys {

    enum ContextDataKey {
        LIFECYCLE_CONTEXT_DATA("lifecyclecontextdata");

        private final String value;

        ContextDataKey(final String value) {
            this.value = value;
        }

        String getValue() {
            return value;
        }
    }

    enum Keys {
        ID("id"),
        TIMESTAMP("timestamp"),
        TYPE("type"),
        VIEW_PARAMETERS("viewparameters"),
        TOKENS("tokens"),
        PROFILE_PARAMETERS("profileparameters"),
        MBOX_PARAMETERS("mboxparameters"),
        ORDER_PARAMETERS("orderparameters"),
        PRODUCT_PARAMETERS("productparameters");

        private final String value;

        Keys(final String value) {
            this.value = value;
        }

        String getValue() {
            return value;
        }
    }

    private ContextKeys() {
    }
}
