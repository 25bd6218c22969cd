/*
 * Strategy for putting a fragment into a container and removing it again, with each implementation
 * deciding its own back-stack behaviour.
 */
package com.dorvovex.internetbox.ngti.internal.render;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public interface Render {

    void showFragment(Fragment fragment, FragmentManager manager, int containerId, String identifier);

    void hideFragment(FragmentManager manager);
}
