// Stand-in for a class of the Adobe Target visual editor library that the partial
// com.adobe.target.mobile sources use but the tree lacks; only the members those sources call.
package com.adobe.target.mobile;

/**
 * The request state of one view, marked processed once its offers are in.
 */
class Page extends RequestState {

    Page(final String name) {
        super(name);
    }

    void markProcessed() {
        stopLoading();
        resetStatus();
    }
}
