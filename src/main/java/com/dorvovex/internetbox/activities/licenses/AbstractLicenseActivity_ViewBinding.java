/*
 * Looks up AbstractLicenseActivity's web view and accept button by id and routes clicks on the
 * button to onClickAccept; unbind undoes both. The one-argument constructor searches the activity
 * window's decor view, while the two-argument form takes any root view. The kept reference to the
 * button view is what lets unbind detach the listener later.
 */
package com.dorvovex.internetbox.activities.licenses;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class AbstractLicenseActivity_ViewBinding implements Unbinder {
    private AbstractLicenseActivity target;

    private View view7f0b0128;

    public AbstractLicenseActivity_ViewBinding(AbstractLicenseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AbstractLicenseActivity_ViewBinding(final AbstractLicenseActivity target, View source) {
        this.target = target;

        View view;
        target.webView = Utils.findRequiredViewAsType(source, R.id.license_view, "field 'webView'", WebView.class);
        // The button is fetched once as a plain View, so the same reference serves both the typed
        // field and the click listener, and is kept for unbind.
        view = Utils.findRequiredView(source, R.id.button_license_continue, "field 'acceptButton' and method 'onClickAccept'");
        target.acceptButton = Utils.castView(view, R.id.button_license_continue, "field 'acceptButton'", Button.class);
        view7f0b0128 = view;
        // ButterKnife's debouncing listener drops a tap that arrives while an earlier one is still
        // pending, so a quick double tap calls onClickAccept once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAccept();
            }
        });
    }

    @Override
    public void unbind() {
        AbstractLicenseActivity target = this.target;
        // Since target is nulled on the first call, a second unbind throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.acceptButton = null;

        // Removing the listener releases the anonymous listener, which holds a reference to
        // target.
        view7f0b0128.setOnClickListener(null);
        view7f0b0128 = null;
    }
}
