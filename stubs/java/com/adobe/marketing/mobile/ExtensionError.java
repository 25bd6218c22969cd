// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which is not
// served here: only the members the app calls, doing nothing but what is said below.
package com.adobe.marketing.mobile;

public class ExtensionError {
    private final int errorCode;
    private final String errorName;

    public ExtensionError(int errorCode, String errorName) {
        this.errorCode = errorCode;
        this.errorName = errorName;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorName() {
        return errorName;
    }
}
