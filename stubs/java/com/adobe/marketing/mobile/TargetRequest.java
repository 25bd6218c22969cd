// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which is not
// served here: only the members the app calls, doing nothing but what is said below.
package com.adobe.marketing.mobile;

public class TargetRequest {
    final String mboxName;
    final TargetParameters targetParameters;
    final String defaultContent;
    final AdobeCallback<String> contentCallback;

    public TargetRequest(final String mboxName, final TargetParameters targetParameters, final String defaultContent,
                         final AdobeCallback<String> contentCallback) {
        this.mboxName = mboxName;
        this.targetParameters = targetParameters;
        this.defaultContent = defaultContent;
        this.contentCallback = contentCallback;
    }
}
