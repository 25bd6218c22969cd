/*
 * Fills a WelcomeCustomTitle's title, right text and back icon fields from its own layout and
 * nulls them on unbind. The one-argument constructor uses the title view itself as the search
 * root. Each lookup throws, naming the field, if the id is missing or has the wrong type.
 */
package com.dorvovex.internetbox.views.welcome;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

/**
 * Binds the welcome title bar's title, right text and back icon.
 */
public class WelcomeCustomTitle_ViewBinding implements Unbinder {
    private WelcomeCustomTitle target;

    public WelcomeCustomTitle_ViewBinding(WelcomeCustomTitle target) {
        this(target, target);
    }

    public WelcomeCustomTitle_ViewBinding(WelcomeCustomTitle target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
        target.backIcon = Utils.findRequiredViewAsType(source, R.id.back_icon, "field 'backIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        WelcomeCustomTitle target = this.target;
        // Nulling target first makes unbind usable once; a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.rightText = null;
        target.backIcon = null;
    }
}
