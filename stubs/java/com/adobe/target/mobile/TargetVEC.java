// Stand-in for the Adobe Target visual editor entry point (com.adobe.target.mobile.TargetVEC),
// which the tree lacks: only the member the app calls; it registers nothing.
package com.adobe.target.mobile;

public class TargetVEC {

    public static void registerExtension() {
    }
}
