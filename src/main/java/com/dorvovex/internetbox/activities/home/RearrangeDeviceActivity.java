/*
 * Screen for reordering home devices in a grid and confirming with a Done button. inflateYourself
 * wraps the rearrange grid and keeps it in devicesGridView, which finish and the Done handler
 * later use. Pressing Done saves the new order, sets REARRANGE_DONE_RESULT_CODE and finishes.
 * Finishing waits for the grid's exit animation before the activity really closes.
 * DeviceAnimationController is started in onResume and stopped in onPause.
 */
package com.dorvovex.internetbox.activities.home;

import android.os.Bundle;
import android.view.MenuItem;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.HAEngineSingleChildActivity;
import com.dorvovex.internetbox.animations.DeviceAnimationController;
import com.dorvovex.internetbox.appdata.AppDataManager;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.dorvovex.internetbox.views.grids.HomeDevicesGridView;
import com.dorvovex.internetbox.views.grids.HomeRearrangeDevicesGridView;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.view.tabs.AbstractViewSingleChildLayout;

public class RearrangeDeviceActivity extends HAEngineSingleChildActivity {

    protected HomeRearrangeDevicesGridView devicesGridView;

    @Override
    protected AbstractViewSingleChildLayout inflateYourself() {
        BaseRequiredView requiredView = HomeRearrangeDevicesGridView.build();
        // Kept so finish and onRightActionBarButtonClick can reach the grid; both dereference it,
        // so they assume this method has already run.
        devicesGridView = (HomeRearrangeDevicesGridView) requiredView.getChildLayout();
        return requiredView;
    }

    // Called when the activity is first created.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Zero resource ids turn off the window transition, here and again after super.finish, so
        // only the grid's own animation is seen.
        overridePendingTransition(0, 0);
        setTitle(getString(R.string.ArrangeDevicesTitle));

        AppImmersionTrackingHelper.setAtLevel(1, getString(R.string.analytics_ArrangeDevicesAndRooms));
        TrackingHelper.trackState();
    }

    @Override
    public void finish() {
        // The real finish is deferred to the animation callback; each call to finish starts
        // another animateOnFinish.
        devicesGridView.animateOnFinish(() -> {
            super.finish();
            overridePendingTransition(0, 0);
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
		//this function is called when an option is selected (back button of the action bar)
        super.onOptionsItemSelected(item);

        // Handle item selection
        if (item.getItemId() == android.R.id.home) {
            TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_Cancel));
        }

        // Every item is reported as handled, whatever super returned.
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        DeviceAnimationController.start();
    }

    @Override
    protected void onPause() {
        // Stopped before super.onPause, mirroring the start after super.onResume.
        DeviceAnimationController.stop();
        super.onPause();
    }

    @Override
    protected boolean hasRightActionBarButton() {
        return true;
    }

    @Override
    protected String getRightActionBarButtonTitle() {
        return getString(R.string.Done);
    }

    @Override
    protected boolean isRightActionBarButtonVisible() {
        return true;
    }

    @Override
    protected void onRightActionBarButtonClick() {
        devicesGridView.saveReorder();

        // Set before finish so the result is already recorded when the animated close ends.
        setResult(HomeDevicesGridView.REARRANGE_DONE_RESULT_CODE);
        finish();
    }

    @Override
    public boolean isSmallSmartHomeTilesModeOn() {
        return AppDataManager.getInstance().isSmallSmartHomeTilesModeToggleChecked();
    }

}
