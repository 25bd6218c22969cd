/*
 * Drives navigation around the extending-method screen. start places a new ExtendingMethodView
 * into the parent container through the PopRender held by the base coordinator. The view then
 * calls back into the two package-private methods to hand control to the adding-method flow or to
 * the extending-information flow. Both flows are injected coordinators, so this class only decides
 * which one starts next.
 */
package nl.symevan.homengti.internal.extendingmethod;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import nl.symevan.homengti.internal.MainCoordinator;
import nl.symevan.homengti.internal.addingmethod.AddingMethodCoordinator;
import nl.symevan.homengti.internal.extendingmethod.extendinginformation.ExtendingInformationCoordinator;
import nl.symevan.homengti.internal.render.PopRender;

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
        // A fresh view instance is created on every start call.
        getRender().showFragment(extendingMethodView, fragmentManager, nl.symevan.homengti.R.id.parent, null);
    }

    void runAddingMethodView(FragmentManager fragmentManager) {
        addingMethodCoordinator.start(fragmentManager);
    }

    void runExtendingInformationView(Activity activity) {
        extendingInformationCoordinator.start(activity);
    }
}
