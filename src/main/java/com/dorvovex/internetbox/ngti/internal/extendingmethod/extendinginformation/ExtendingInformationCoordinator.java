/*
 * Opens the extending-information screen. The start method launches ExtendingInformationView
 * inside PopupActivity from the given activity, and the Render given to the constructor is handed
 * to the Coordinator base.
 */
package com.dorvovex.internetbox.ngti.internal.extendingmethod.extendinginformation;

import android.app.Activity;

import com.dorvovex.internetbox.ngti.internal.Coordinator;
import com.dorvovex.internetbox.ngti.internal.PopupActivity;
import com.dorvovex.internetbox.ngti.internal.render.Render;

public class ExtendingInformationCoordinator extends Coordinator<Render> {

    public ExtendingInformationCoordinator(Render render) {
        super(render);
    }

    public void start(Activity activity) {
        PopupActivity.launch(activity, ExtendingInformationView.class);
    }
}
