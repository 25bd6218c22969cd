package com.dorvovex.internetbox.tabs.newdesign.base;

import android.view.View;
import android.view.ViewGroup;

/**
 * Basic interface with functionality of displaying overlay on requirement not fulfilled. Children (fulfilled) part of real view will
 * be hidden, and instead overlayed overlay.
 */
public interface RequiredViewInterface<T extends ViewGroup> {
    T self();

    View getChildLayout();

    void redirectUrl(int resourceId);

    void retry();

    /**
     * Called from overlay buttons; BaseRequiredView implements it as a recheck after reviving the
     * first requirement.
     */
    void tryAgain();
}
