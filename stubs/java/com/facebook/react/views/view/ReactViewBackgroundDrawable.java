// Stand-in for a React Native view class (com.facebook.react), which is not served here; the visual
// editor touches it only when React Native classes are present. Only the members it calls.
package com.facebook.react.views.view;

import android.graphics.drawable.ColorDrawable;

public class ReactViewBackgroundDrawable extends ColorDrawable {
}
