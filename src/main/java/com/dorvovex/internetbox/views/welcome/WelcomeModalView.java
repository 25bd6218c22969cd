/*
 * Abstract base for modal welcome screens that only forwards the three standard view constructors
 * to BaseWelcomeScreenView, leaving layout and the abstract members to subclasses.
 */
package com.dorvovex.internetbox.views.welcome;

import android.content.Context;
import android.util.AttributeSet;

public abstract class WelcomeModalView extends BaseWelcomeScreenView {

    public WelcomeModalView(Context context) {
        super(context);
    }

    public WelcomeModalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WelcomeModalView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

}
