/*
 * Contract for placing a fragment into a container under a tag and hiding it again through the
 * fragment manager.
 */
package nl.symevan.homengti.internal.render;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public interface Render {

  void showFragment(Fragment fragment, FragmentManager fragmentManager, int containerId, String fragmentIdentifier);

  void hideFragment(FragmentManager fragmentManager);
}
