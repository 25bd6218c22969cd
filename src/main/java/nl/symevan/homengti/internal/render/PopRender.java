/*
 * Adds popping the back stack down to the entry named by the identifier, and that entry as well.
 */
package nl.symevan.homengti.internal.render;

import androidx.fragment.app.FragmentManager;

public class PopRender extends DetailsRender {

  public void popToIdentifier(FragmentManager fragmentManager, String fragmentIdentifier) {
    fragmentManager.popBackStack(fragmentIdentifier, 1);
  }
}
