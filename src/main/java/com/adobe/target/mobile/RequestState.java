/*
 * Tracks one named request's flags. enabled starts true and loading false, while expiry and status
 * are captured from RunMode and SessionTracker at construction so later comparisons can detect a
 * change.
 */
package com.adobe.target.mobile;

class RequestState {
    private volatile String value;
    private volatile String name;
    private volatile boolean enabled;
    private volatile boolean loading;
    private volatile RunMode expiry;
    private volatile int status;

    private RequestState() { }

    RequestState(final String name) {
        this.name = name;
        this.enabled = true;
        this.loading = false;
        this.expiry = RunMode.getMode();
        this.status = SessionTracker.getCurrentId();
    }

    String getValue(){
        return this.value;
    }

    void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }

    boolean isEnabled() {
        return this.enabled;
    }

    boolean isLoading() {
        return this.loading;
    }

    void startLoading() {
        this.loading = true;
    }

    void stopLoading() {
        this.loading = false;
    }

    /**
     * True only when the current session id differs from the stored one and the stored one is not
     * zero; right after construction or resetStatus it is false.
     */
    boolean hasStatus() {
        boolean isDefined = status != SessionTracker.getCurrentId() && status != 0;
        return isDefined;
    }

    void resetStatus() {
        status = SessionTracker.getCurrentId();
    }

    boolean hasExpiry() {
        boolean expiryDefined = expiry != RunMode.getMode();
        return expiryDefined;
    }

    void clearExpiry() {
        expiry = RunMode.getMode();
    }

    /**
     * value starts null and is assigned only here, taking name on the first call.
     */
    void resolveValue() {
        if (value == null) {
            value = name;
        }
    }
}
