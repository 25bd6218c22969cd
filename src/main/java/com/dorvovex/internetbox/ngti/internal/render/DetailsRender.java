/*
 * Shows and hides fragments inside a container with sliding animations, keeping at most one
 * fragment per tag. Each shown fragment replaces the container's content and is pushed onto the
 * back stack under its tag, so a later pop reverses the replace together with its animation.
 */
package com.dorvovex.internetbox.ngti.internal.render;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorvovex.internetbox.R;

import timber.log.Timber;

public class DetailsRender implements Render {

    @Override
    public void showFragment(Fragment fragment, FragmentManager manager, int containerId, String identifier) {
        // If a fragment with this tag already exists, the request is logged and dropped, so
        // repeated calls cannot stack duplicate screens.
        if (manager.findFragmentByTag(identifier) == null) {
            showFragmentWithAnimation(fragment, manager, containerId, identifier, true);
        } else {
            Timber.w("Fragment with tag '%s' already added. Ignored.", identifier);
        }
    }

    /**
     * Pops only the newest back-stack entry, which undoes the last replace made by
     * showFragmentWithAnimation.
     */
    @Override
    public void hideFragment(FragmentManager manager) {
        manager.popBackStack();
    }

    /**
     * Unlike showFragment, this does no tag check, so calling it directly can add a second
     * fragment with the same tag.
     */
    public void showFragmentWithAnimation(Fragment fragment, FragmentManager manager, int containerId, String identifier, boolean animate) {
        FragmentTransaction trx = manager.beginTransaction();
        if (animate) {
            // The first two animations run when the fragment is shown and the last two run when
            // the entry is popped.
            trx.setCustomAnimations(
                    R.anim.enter_from_right,
                    R.anim.exit_to_left,
                    R.anim.enter_from_left,
                    R.anim.exit_to_right
            );
        }
        trx.replace(containerId, fragment, identifier);
        // The entry is named with the tag, so PopRender can later pop back to it by name.
        trx.addToBackStack(identifier);
        trx.commit();
    }
}
