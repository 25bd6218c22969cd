/*
 * Adds a fragment on top of the container's contents, with no animation, unless a fragment with
 * that tag already exists; hiding pops the back stack.
 */
package nl.symevan.homengti.internal.render;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import timber.log.Timber;

public class SingleTopRender implements Render {

  @Override
  public void showFragment(Fragment fragment, FragmentManager fragmentManager, int containerId,
                           String fragmentIdentifier) {
    if (fragmentManager.findFragmentByTag(fragmentIdentifier) == null) {
      // Earlier fragments stay in the container underneath, and this add is not recorded on the
      // back stack.
      fragmentManager.beginTransaction()
          .add(containerId, fragment, fragmentIdentifier)
          .commit();
    }
    else {
      Timber.w("Fragment with tag '%s' already added. Ignored.", fragmentIdentifier);
    }
  }

  @Override
  public void hideFragment(FragmentManager fragmentManager) {
    fragmentManager.popBackStack();
  }
}
