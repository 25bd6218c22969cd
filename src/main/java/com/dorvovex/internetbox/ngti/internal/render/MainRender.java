/*
 * Adds fragments the same way SingleTopRender does, but hideFragment does nothing, so fragments
 * shown through it are never popped here.
 */
package com.dorvovex.internetbox.ngti.internal.render;

import androidx.fragment.app.FragmentManager;

public class MainRender extends SingleTopRender {

    @Override
    public void hideFragment(FragmentManager manager) {
        // ignore it
    }
}
