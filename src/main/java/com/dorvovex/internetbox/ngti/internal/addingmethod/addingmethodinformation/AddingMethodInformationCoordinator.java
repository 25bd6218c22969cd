/*
 * Opens the adding-method information screen as a popup. start passes the caller's activity and
 * the AddingMethodInformationView class to PopupActivity.launch, and the Render is only handed up
 * to the Coordinator base.
 */
package com.dorvovex.internetbox.ngti.internal.addingmethod.addingmethodinformation;

import android.app.Activity;

import com.dorvovex.internetbox.ngti.internal.Coordinator;
import com.dorvovex.internetbox.ngti.internal.PopupActivity;
import com.dorvovex.internetbox.ngti.internal.render.Render;

public class AddingMethodInformationCoordinator extends Coordinator<Render> {
    public AddingMethodInformationCoordinator(Render render) {
        super(render);
    }

    public void start(Activity activity) {
        PopupActivity.launch(activity, AddingMethodInformationView.class);
    }
}
