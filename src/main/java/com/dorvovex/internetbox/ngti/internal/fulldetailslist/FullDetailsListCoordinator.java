/*
 * Shows the full-details list fragment and hands each follow-up action to the coordinator that
 * owns it. start places the list fragment in the R.id.parent container. The package-private run
 * methods forward to the icon-list, change-name, LED-behaviour and booster-reception coordinators,
 * which are supplied once through the constructor. The parental-control action is the only one
 * that waits: it asks the application for an admin login and opens the schedule screen only when
 * the login handler reports success.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.parentalControl.scheduler.ParentalControlScheduleActivity;
import com.dorvovex.internetbox.controller.settings.SettingsLauncher;
import com.dorvovex.internetbox.ngti.internal.MainCoordinator;
import com.dorvovex.internetbox.ngti.internal.booster.reception.BoosterReceptionCoordinator;
import com.dorvovex.internetbox.ngti.internal.changename.ChangeNameCoordinator;
import com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem;
import com.dorvovex.internetbox.ngti.internal.fulldetailsiconlist.FullDetailsIconListCoordinator;
import com.dorvovex.internetbox.ngti.internal.ledbehaviour.LedBehaviourCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;
import com.dorvovex.internetbox.utils.Constants;
import com.dorvovex.internetbox.utils.IBAppHolder;

public class FullDetailsListCoordinator extends MainCoordinator {

    /**
     * Replaced on every runParentalControlDetailsView call, so only the latest login request's
     * handler stays referenced here.
     */
    private Handler adminAuthorizationHandler;

    private final FullDetailsIconListCoordinator iconListCoordinator;
    private final ChangeNameCoordinator changeNameCoordinator;
    private final LedBehaviourCoordinator ledBehaviourCoordinator;
    private final BoosterReceptionCoordinator boosterReceptionCoordinator;

    /**
     * The four delegate coordinators are fixed for the life of this object; the pop render goes to
     * MainCoordinator and is reached through getRender.
     */
    public FullDetailsListCoordinator(PopRender pop, FullDetailsIconListCoordinator iconListCoordinator,
                                      ChangeNameCoordinator changeNameCoordinator,
                                      LedBehaviourCoordinator ledBehaviourCoordinator,
                                      BoosterReceptionCoordinator boosterReceptionCoordinator) {
        super(pop);
        this.iconListCoordinator = iconListCoordinator;
        this.changeNameCoordinator = changeNameCoordinator;
        this.ledBehaviourCoordinator = ledBehaviourCoordinator;
        this.boosterReceptionCoordinator = boosterReceptionCoordinator;
    }

    public void start(FragmentManager fragmentManager, FullDetailsItem deviceItem) {
        // The item is passed to newInstance, so the fragment gets its data from there rather than
        // from this coordinator.
        FullDetailsListView detailsFragment = FullDetailsListView.newInstance(deviceItem);
        getRender().showFragment(detailsFragment, fragmentManager, R.id.parent, null);
    }

    void runIconListView(FragmentManager fragmentManager, TopologyNodeViewItem device) {
        this.iconListCoordinator.start(fragmentManager, device);
    }

    void runChangeNameView(FragmentManager fragmentManager, TopologyNodeViewItem device) {
        // The label string is handed to the change-name coordinator unchanged, as the LED and
        // reception calls below do with their own labels.
        this.changeNameCoordinator.start(fragmentManager, device, "DeviceList/DeviceDetails/ChangeName");
    }

    void runWlanboxLedBehaviourView(Activity activity, boolean isWlanbox2) {
        // Both LED paths go to the same coordinator; this one passes a label and the isWlanbox2
        // flag, while the booster path passes only the activity.
        this.ledBehaviourCoordinator.startWlanbox(activity, "DeviceList/DeviceDetails/LedBehaviour", isWlanbox2);
    }

    void runBoosterLedBehaviourView(Activity activity) {
        this.ledBehaviourCoordinator.startBooster(activity);
    }

    void runBoosterReceptionRecommendationView(FragmentManager fragmentManager) {
        // Uses the same R.id.parent container that start shows the list in.
        this.boosterReceptionCoordinator.startBoosterReception(fragmentManager, R.id.parent, "DeviceList/DeviceDetails/ReceptionRecommendation");
    }

    void runParentalControlDetailsView(Fragment fragmentView, TopologyNodeViewItem device) {
        InternetBoxApplication application = IBAppHolder.getApp();
        // The no-argument Handler binds to the calling thread's Looper, so this method must run on
        // a thread that has one, such as the main thread, or the constructor throws.
        application.loginAsAdmin(adminAuthorizationHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Only a LOGIN_SUCCESS message continues; any other message is ignored and nothing
                // opens.
                if (SettingsLauncher.ResultCode.LOGIN_SUCCESS.equalsMessage(msg)) {
                    Bundle b = new Bundle();
                    // The node key and name are read from the captured device when the message
                    // arrives, not when this method was called.
                    b.putString("DEVICE_ID", device.getNodeKey());
                    b.putString("DEVICE_NAME", device.getNodeName());

                    // The activity is launched from the fragment rather than its activity.
                    Intent intent = new Intent(fragmentView.getContext(), ParentalControlScheduleActivity.class);
                    intent.putExtras(b);
                    // The result comes back to this fragment's onActivityResult with request code
                    // PARENTAL_CONTROL_DETAILS_CODE, so the handling there has to check that code.
                    fragmentView.startActivityForResult(intent, Constants.PARENTAL_CONTROL_DETAILS_CODE);
                }
            }
        });

    }
}
