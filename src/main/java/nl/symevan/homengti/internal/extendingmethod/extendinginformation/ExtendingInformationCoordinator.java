/*
 * Opens the extending-information screen: start passes the calling activity and
 * ExtendingInformationView to PopupActivity.launch, and the render given to the constructor is
 * only handed to the Coordinator superclass.
 */
package nl.symevan.homengti.internal.extendingmethod.extendinginformation;

import android.app.Activity;

import nl.symevan.homengti.internal.Coordinator;
import nl.symevan.homengti.internal.PopupActivity;
import nl.symevan.homengti.internal.render.Render;

public class ExtendingInformationCoordinator extends Coordinator<Render> {

    public ExtendingInformationCoordinator(Render render) {
        super(render);
    }

    public void start(Activity activity) {
        PopupActivity.launch(activity, ExtendingInformationView.class);
    }
}
