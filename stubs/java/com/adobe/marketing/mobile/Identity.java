// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which is not
// served here: only the members the app calls, doing nothing but what is said below.
package com.adobe.marketing.mobile;

public class Identity {

    public static void registerExtension() throws InvalidInitException {
    }

    /**
     * No Experience Cloud id is had here: calls back with null.
     */
    public static void getExperienceCloudId(AdobeCallback<String> callback) {
        if (callback != null) {
            callback.call(null);
        }
    }
}
