// Stand-in for the AppsFlyer Adobe extension (com.appsflyer.adobeextension), which is not served
// here: only the member the app calls; it registers nothing.
package com.appsflyer.adobeextension;

public class AppsFlyerAdobeExtension {

    public static void registerExtension() {
    }
}
