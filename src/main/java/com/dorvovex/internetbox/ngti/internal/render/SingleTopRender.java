/*
 * Adds a fragment to a container without animation and without a back-stack entry, and skips any
 * tag that is already present.
 */
package com.dorvovex.internetbox.ngti.internal.render;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import timber.log.Timber;

public class SingleTopRender implements Render {

    @Override
    public void showFragment(Fragment fragment, FragmentManager manager, int containerId, String identifier) {
        if (manager.findFragmentByTag(identifier) == null) {
            // Add keeps any fragments already in the container, and no back-stack entry is
            // recorded for this transaction.
            manager.beginTransaction()
                    .add(containerId, fragment, identifier)
                    .commit();
        } else {
            Timber.w("Fragment with tag '%s' already added. Ignored.", identifier);
        }
    }

    @Override
    public void hideFragment(FragmentManager manager) {
        // Pops only transactions on the back stack, so fragments added by showFragment above are
        // not removed by this call.
        manager.popBackStack();
    }
}
