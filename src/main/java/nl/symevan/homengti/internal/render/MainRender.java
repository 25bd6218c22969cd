/*
 * Shows fragments as its parent does but never pops on hide requests.
 */
package nl.symevan.homengti.internal.render;

import androidx.fragment.app.FragmentManager;

public class MainRender extends SingleTopRender {

  @Override
  public void hideFragment(FragmentManager fragmentManager) {
    // always be on top!
  }
}
