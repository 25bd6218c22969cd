/*
 * Implements both response callbacks as no-ops, for calls that need a listener but ignore the
 * outcome.
 */
package com.dorvovex.internetbox.http;

import com.dorvovex.internetbox.interfaces.InternetBoxResponseListener;

public class EmptyResponseListener implements InternetBoxResponseListener {
    @Override
    public void handleSuccess() {

    }

    @Override
    public void handleFailed(boolean forDestroyActivity) {

    }
}
