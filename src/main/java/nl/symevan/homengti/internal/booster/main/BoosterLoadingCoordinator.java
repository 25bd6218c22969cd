/*
 * Coordinates the booster loading screen. start places a BoosterLoadingView in R.id.parent under
 * BOOSTER_TAG. hideChildFragment removes the fragment found under TAG, if any, and always pops the
 * back stack. The other methods hand the FragmentManager on to the info or error coordinator,
 * together with this class's TAG, so the next screen can be opened from the loading flow.
 */
package nl.symevan.homengti.internal.booster.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import nl.symevan.homengti.NHBoosterStatus;
import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.Coordinator;
import nl.symevan.homengti.internal.booster.error.BoosterErrorCoordinator;
import nl.symevan.homengti.internal.booster.info.BoosterInfoCoordinator;
import nl.symevan.homengti.internal.booster.model.BoosterInfo;
import nl.symevan.homengti.internal.render.MainRender;

public class BoosterLoadingCoordinator extends Coordinator<MainRender> {
    /**
     * The fully qualified class name. It is passed to both child coordinators and is also the tag
     * hideChildFragment searches for.
     */
    public static final String TAG = BoosterLoadingCoordinator.class.getName();
    private static final String BOOSTER_TAG = "booster_tag";
    private final BoosterErrorCoordinator errorCoordinator;
    private final BoosterInfoCoordinator boosterInfoCoordinator;

    public BoosterLoadingCoordinator(MainRender render, BoosterErrorCoordinator errorCoordinator, BoosterInfoCoordinator boosterInfoCoordinator) {
        super(render);
        this.errorCoordinator = errorCoordinator;
        this.boosterInfoCoordinator = boosterInfoCoordinator;
    }

    public void start(FragmentManager fragmentManager) {
        BoosterLoadingView view = new BoosterLoadingView();
        getRender().showFragment(view, fragmentManager, R.id.parent, BOOSTER_TAG);
    }

    /**
     * Removing the fragment is skipped when no fragment carries TAG, but popBackStack runs in
     * either case and pops the top back stack entry.
     */
    void hideChildFragment(FragmentManager fragmentManager) {
        Fragment fragment = fragmentManager.findFragmentByTag(BoosterLoadingCoordinator.TAG);

        if (fragment != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(fragment);
            transaction.commit();
        }
        fragmentManager.popBackStack();
    }

    void startWithInfo(FragmentManager fragmentManager, BoosterInfo info) {
        boosterInfoCoordinator.startWithInfo(fragmentManager, info, TAG);
    }

    void runBoosterErrorNoInternetView(FragmentManager fragmentManager) {
        errorCoordinator.runBoosterErrorNoInternetView(fragmentManager, TAG);
    }

    /**
     * The status is handed to the error coordinator as is; this class does not check which
     * statuses count as errors.
     */
    void startWithStatus(FragmentManager fragmentManager, NHBoosterStatus status) {
        errorCoordinator.startWithStatus(fragmentManager, status, TAG);
    }

    void startHelp(FragmentManager fragmentManager) {
        boosterInfoCoordinator.startHelp(fragmentManager, TAG);
    }

}
