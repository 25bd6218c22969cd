/*
 * Drives the extending-method step. start shows a new ExtendingMethodView in the R.id.parent
 * container through the render. That view then calls back into the two package-private methods to
 * move on, either to the adding-method flow or to the extending-information screen. Both child
 * coordinators come from the constructor and are kept for the coordinator's lifetime.
 */
package com.dorvovex.internetbox.ngti.internal.extendingmethod;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.MainCoordinator;
import com.dorvovex.internetbox.ngti.internal.addingmethod.AddingMethodCoordinator;
import com.dorvovex.internetbox.ngti.internal.extendingmethod.extendinginformation.ExtendingInformationCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;

public class ExtendingMethodCoordinator extends MainCoordinator {

    private final AddingMethodCoordinator addingMethodCoordinator;
    private final ExtendingInformationCoordinator extendingInformationCoordinator;

    public ExtendingMethodCoordinator(PopRender render,
                                      AddingMethodCoordinator addingMethodCoordinator,
                                      ExtendingInformationCoordinator extendingInformationCoordinator) {
        super(render);
        this.addingMethodCoordinator = addingMethodCoordinator;
        this.extendingInformationCoordinator = extendingInformationCoordinator;
    }

    public void start(FragmentManager fragmentManager) {
        ExtendingMethodView extendingMethodView = new ExtendingMethodView();
        // Each call builds a new view instance rather than reusing an earlier one.
        getRender().showFragment(extendingMethodView, fragmentManager, R.id.parent, null);
    }

    void runAddingMethodView(FragmentManager fragmentManager) {
        addingMethodCoordinator.start(fragmentManager);
    }

    void runExtendingInformationView(Activity activity) {
        extendingInformationCoordinator.start(activity);
    }
}
