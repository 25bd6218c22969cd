/*
 * Adds to DetailsRender a way to unwind several screens at once.
 */
package com.dorvovex.internetbox.ngti.internal.render;

import androidx.fragment.app.FragmentManager;

public class PopRender extends DetailsRender {

    public void popToIdentifier(FragmentManager manager, String identifier) {
        // Pops every entry above the newest entry with this name, and that entry too, returning to
        // the state before that fragment was shown.
        manager.popBackStack(identifier, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
}
