/*
 * Drives the booster loading screen. start shows a new BoosterLoadingView in the parent container
 * under BOOSTER_TAG. The other methods hand the follow-up screens to the info and error
 * coordinators and pass this class's name as the tag they use.
 */
package com.dorvovex.internetbox.ngti.internal.booster.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.NHBoosterStatus;
import com.dorvovex.internetbox.ngti.internal.Coordinator;
import com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorCoordinator;
import com.dorvovex.internetbox.ngti.internal.booster.info.BoosterInfoCoordinator;
import com.dorvovex.internetbox.ngti.internal.booster.model.BoosterInfo;
import com.dorvovex.internetbox.ngti.internal.render.MainRender;

public class BoosterLoadingCoordinator extends Coordinator<MainRender> {

    /**
     * Fully qualified class name. It is passed to the info and error coordinators and used by
     * hideChildFragment to find the fragment to remove.
     */
    public static final String TAG = BoosterLoadingCoordinator.class.getName();

    private static final String BOOSTER_TAG = "booster_tag";

    private final BoosterInfoCoordinator boosterInfoCoordinator;
    private final BoosterErrorCoordinator errorCoordinator;

    public BoosterLoadingCoordinator(MainRender render, BoosterErrorCoordinator errorCoordinator,
                                     BoosterInfoCoordinator boosterInfoCoordinator) {
        super(render);
        this.errorCoordinator = errorCoordinator;
        this.boosterInfoCoordinator = boosterInfoCoordinator;
    }

    /**
     * A new view instance is created on every call.
     */
    public void start(FragmentManager fragmentManager) {
        BoosterLoadingView boosterLoadingView = new BoosterLoadingView();
        getRender().showFragment(boosterLoadingView, fragmentManager, R.id.parent, BOOSTER_TAG);
    }

    /**
     * The removal is committed only when a fragment with TAG exists, but the back stack is popped
     * in every case.
     */
    void hideChildFragment(FragmentManager fragmentManager) {
        Fragment child = fragmentManager.findFragmentByTag(TAG);
        if (child != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(child);
            transaction.commit();
        }
        fragmentManager.popBackStack();
    }

    void startWithInfo(FragmentManager fragmentManager, BoosterInfo info) {
        this.boosterInfoCoordinator.startWithInfo(fragmentManager, info, TAG);
    }

    void runBoosterErrorNoInternetView(FragmentManager fragmentManager) {
        errorCoordinator.runBoosterErrorNoInternetView(fragmentManager, TAG);
    }

    void startWithStatus(FragmentManager fragmentManager, NHBoosterStatus status) {
        errorCoordinator.startWithStatus(fragmentManager, status, TAG);
    }

    void startHelp(FragmentManager fragmentManager) {
        boosterInfoCoordinator.startHelp(fragmentManager, TAG);
    }
}
