// Stand-in for a React Native view class (com.facebook.react), which is not served here; the visual
// editor touches it only when React Native classes are present. Only the members it calls.
package com.facebook.react.views.text;

import android.content.Context;
import android.widget.TextView;

public class ReactTextView extends TextView {

    public ReactTextView(Context context) {
        super(context);
    }
}
