/*
 * Shows a fragment by replacing the container's contents in a back-stack transaction, with
 * optional slide animations, and hides it by popping the back stack. If a fragment with that tag
 * already exists, the call is skipped with a warning, so repeated show calls do not add
 * duplicates.
 */
package nl.symevan.homengti.internal.render;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import nl.symevan.homengti.R;

import timber.log.Timber;

public class DetailsRender implements Render {

  @Override
  public void showFragment(Fragment fragment, FragmentManager fragmentManager, int containerId,
                           String fragmentIdentifier) {
    if (fragmentManager.findFragmentByTag(fragmentIdentifier) == null) {
      showFragmentWithAnimation(fragment, fragmentManager, containerId, fragmentIdentifier, true);
    }
    else {
      Timber.w("Fragment with tag '%s' already added. Ignored.", fragmentIdentifier);
    }
  }

  @Override
  public void hideFragment(FragmentManager fragmentManager) {
    fragmentManager.popBackStack();
  }

  public void showFragmentWithAnimation(Fragment fragment, FragmentManager fragmentManager, int containerId,
                                        String fragmentIdentifier, boolean animation) {
    FragmentTransaction ft = fragmentManager.beginTransaction();
    if (animation) {
      ft.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left,
          R.anim.enter_from_left, R.anim.exit_to_right);
    }
    ft.replace(containerId, fragment, fragmentIdentifier);
    // The identifier names the back-stack entry, so a later pop by name can target it.
    ft.addToBackStack(fragmentIdentifier);
    ft.commit();
  }
}
