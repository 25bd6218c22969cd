// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which is not
// served here: only the members the app calls, doing nothing but what is said below.
package com.adobe.marketing.mobile;

public class Target {

    public static void registerExtension() throws InvalidInitException {
    }

    /**
     * No Target server stands behind this stand-in: each request gets its default content, as the
     * SDK answers when it reaches no server.
     */
    public static void retrieveLocationContent(final java.util.List<TargetRequest> requests, final TargetParameters parameters) {
        for (TargetRequest request : requests) {
            if (request.contentCallback != null) {
                request.contentCallback.call(request.defaultContent);
            }
        }
    }

    public static void locationClicked(final String mboxName, final TargetParameters parameters) {
    }
}
