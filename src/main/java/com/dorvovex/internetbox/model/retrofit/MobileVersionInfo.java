/*
 * Version info for the Android app: a production flag and a version string, both read from the
 * nested android object, which must be present.
 */
package com.dorvovex.internetbox.model.retrofit;

public class MobileVersionInfo {
    AndroidDeviceVersion android;

    public boolean isProduction() {
        return android.production;
    }

    public String getVersion() {
        return android.version;
    }

    private class AndroidDeviceVersion {

        private boolean production;
        private String version;
    }
}
