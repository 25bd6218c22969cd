/*
 * Shows a license text in a web view with an optional, tinted accept button. Subclasses supply
 * which string resource to show, which color tints the button and whether the button appears.
 * onCreate reads these three hooks in turn. It also sets the inherited backDisabled flag to match
 * the button's visibility.
 */
package com.dorvovex.internetbox.activities.licenses;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.BaseActivity;
import com.dorvovex.internetbox.utils.TextUtils;
import com.weldenor.commonutilityandroid.utils.LayoutUtils;

public abstract class AbstractLicenseActivity extends BaseActivity {

    @BindView(R.id.license_view)
    protected WebView webView;
    @BindView(R.id.button_license_continue)
    protected Button acceptButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run before anything else here, because webView and acceptButton are used just below
        // and have to be bound by then.
        super.onCreate(savedInstanceState, R.layout.license);

        String customHtml = getString(setupLicenseId());
        TextUtils.loadTextToWebView(this, webView, customHtml, R.color.white);

        LayoutUtils.setBackgroundTintColor(acceptButton, setupButtonColorId());

        // backDisabled is written in both branches, so the flag always matches the button state
        // chosen for this instance rather than a value left over from earlier.
        if (setupIsAcceptButtonVisible()) {
            backDisabled = true;
            acceptButton.setVisibility(View.VISIBLE);
        } else {
            acceptButton.setVisibility(View.GONE);
            backDisabled = false;
        }
    }

    /**
     * Each subclass decides what accepting means; the click on the button is routed here by
     * AbstractLicenseActivity_ViewBinding.
     */
    @OnClick(R.id.button_license_continue)
    protected abstract void onClickAccept();

    protected abstract int setupLicenseId();

    protected abstract int setupButtonColorId();

    protected abstract boolean setupIsAcceptButtonVisible();

}
