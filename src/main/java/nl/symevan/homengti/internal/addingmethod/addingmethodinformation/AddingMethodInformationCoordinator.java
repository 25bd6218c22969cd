/*
 * Opens the connection-type information screen by launching AddingMethodInformationView in a
 * PopupActivity from the given activity; the Render only goes to the base Coordinator.
 */
package nl.symevan.homengti.internal.addingmethod.addingmethodinformation;

import android.app.Activity;

import nl.symevan.homengti.internal.Coordinator;
import nl.symevan.homengti.internal.PopupActivity;
import nl.symevan.homengti.internal.render.Render;

public class AddingMethodInformationCoordinator extends Coordinator<Render> {

  public AddingMethodInformationCoordinator(Render render) {
    super(render);
  }

  public void start(Activity activity) {
    PopupActivity.launch(activity, AddingMethodInformationView.class);
  }
}
