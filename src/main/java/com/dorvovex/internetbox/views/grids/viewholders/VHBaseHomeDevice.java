/*
 * Binds a HomeDeviceItem to a home-grid device tile, keeps the tile in step with its Device and
 * turns touches into device actions. A full bind swaps the observed device and its
 * DeviceLoadingResolver, redraws the name, subtitle, warning, lock and options icons and group
 * label, then takes the item's interaction listener. Attach and detach add and remove the same
 * observers, and each device notification triggers a redraw on the UI thread. Touch handling
 * shares the isTouching, isMoved and openingDetails flags: a press starts a scale-up animation
 * whose end may open details as a long tap, a release toggles the device or opens details or Sonos
 * favourites, and moving or cancelling blocks both.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.home.FavoritesListActivity;
import com.dorvovex.internetbox.analytics.DeviceAnalytics;
import com.dorvovex.internetbox.animations.TileAnimation;
import com.dorvovex.internetbox.controller.navigation.NavigationController;
import com.dorvovex.internetbox.controller.update.FirmwareUpdateController;
import com.dorvovex.internetbox.controller.vendor.VendorWithAuthorizationController;
import com.dorvovex.internetbox.converter.ColorSetUtils;
import com.dorvovex.internetbox.converter.DeviceIconUtils;
import com.dorvovex.internetbox.model.DeviceTileSizeState;
import com.dorvovex.internetbox.model.home.items.HomeDeviceItem;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.LabelUtils;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.dorvovex.internetbox.utils.devices.DeviceLoadingResolver;
import com.dorvovex.internetbox.utils.devices.DeviceUtils;
import com.dorvovex.internetbox.views.grids.listeners.OnDeviceTileInteractionListener;
import com.dorvovex.internetbox.views.widgets.ExtendedLottieAnimationView;
import com.dorvovex.internetbox.views.widgets.TwoColorBackground;
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.utils.TextViewUtils;
import com.weldenor.redisconnectionlibrary.models.data.Song;
import com.weldenor.redisconnectionlibrary.models.data.Track;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceRoomba;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceSonos;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * The implementation of BaseView holder to handle the device tiles
 */
public class VHBaseHomeDevice extends HomeAnimatedView implements Observer {

    @BindView(R.id.view_home_grid_device_parent)
    protected ViewGroup parent;
    @BindView(R.id.view_home_grid_device_square)
    protected ViewGroup squareBackground;
    @BindView(R.id.view_home_new_device_title)
    protected TextView title;
    @BindView(R.id.view_home_grid_device_subtitle)
    protected TextView subtitle;
    @BindView(R.id.view_home_grid_device_icon_wrapper)
    protected FrameLayout iconWrapper;
    @BindView(R.id.lottie_device_animated_icon_off)
    protected ExtendedLottieAnimationView animatedIconOff;
    @BindView(R.id.lottie_device_animated_icon_on_and_idle)
    protected ExtendedLottieAnimationView animatedIconOnAndIdle;
    @BindView(R.id.view_home_grid_device_tile_icon)
    protected ImageView tileStaticIcon;
    @BindView(R.id.view_home_grid_device_background)
    protected TwoColorBackground background;
    @BindView(R.id.view_home_grid_device_warning)
    protected View warning;
    @BindView(R.id.view_home_grid_device_options)
    protected ImageView options;
    @BindView(R.id.view_home_grid_device_lock)
    protected ImageView lockImage;
    @BindView(R.id.view_home_grid_device_group)
    protected TextView groupLabel;
    @BindView(R.id.view_home_grid_device_title_container)
    protected View titleContainer;
    /**
     * The item's device, observed while bound and attached; the redraw and touch methods read it,
     * so bindView must have set it before either runs.
     */
    protected HomeDeviceItem deviceItem;
    protected Device device;
    protected DeviceTileSizeState deviceTileSizeState;
    /**
     * Taken from the item in setupListeners and may be null, so each use is guarded.
     */
    private OnDeviceTileInteractionListener onDeviceClicked;
    /**
     * Rebuilt on every full bind around the subtitle view; the old one is released first so it
     * stops acting on the reused subtitle.
     */
    private DeviceLoadingResolver deviceLoadingResolver;


    public VHBaseHomeDevice(View itemView) {
        super(itemView);
    }

    /**
     * Title, tile icon and colour come through these overridable methods, so subclasses can supply
     * other values; the base versions read the device.
     */
    protected String getDeviceTitle() {
        return device.getNameOfDeviceOrGroup();
    }

    protected int getTileIconResId() {
        return DeviceIconUtils.getTileIconId(device, true);
    }

    protected String getDeviceOrGroupColor() {
        return device.getColorOfDeviceOrGroup();
    }

    /**
     * A null or empty title falls back to the vendor for a new device, otherwise to the device
     * class.
     */
    protected void setupDeviceName() {
        String deviceTitle = getDeviceTitle();
        if (TextUtils.isEmpty(deviceTitle)) {
            deviceTitle = device.isNewDevice() ? device.getVendor() : device.getDeviceClass();
        }
        title.setText(deviceTitle);
    }

    /**
     * The description is refreshed only when the toggle succeeds, but the listener hears of the
     * click either way; the returned value reports only the toggle outcome.
     */
    protected boolean toggleTileWithResult() {
        boolean toggleSuccess = false;
        if (DeviceUtils.toggleDeviceWithResult(device)) {
            updateDeviceDescription();
            toggleSuccess = true;
        }
        if (onDeviceClicked != null) {
            onDeviceClicked.onDeviceClicked(this.device);
        }
        return toggleSuccess;
    }

    protected boolean isDeviceOn() {
        return DeviceUtils.isDeviceOn(device);
    }

    /**
     * A hit on the options icon is logged and opens details; returning true tells onTileUp to skip
     * toggling.
     */
    private boolean tryOptionsTouch(MotionEvent e) {
        if (isOptionsTouch(e)) {
            AnalyticsAction.build(R.string.analytics_TileMenu)
                    .addLevel(DeviceAnalytics.getName(device))
                    .send();
            gotIntoDeviceDetails();
            return true;
        }
        return false;
    }

    /**
     * While this device's firmware is updating, a dialog is shown and this method registers itself
     * to run again once the update finishes. Otherwise openingDetails lets a long tap and a
     * release in the same gesture navigate only once, and a moved gesture never navigates.
     */
    protected void gotIntoDeviceDetails() {
        if (IBAppHolder.getFirmwareUpdateController().showMainScreenFirmwareUpdateInProgressDialogIfDeviceIsUpdating(device)) {
            IBAppHolder.getFirmwareUpdateController().awaitForDeviceUpdateWithListener(device, this::gotIntoDeviceDetails);
            return;
        }
        if (!isMoved && !openingDetails) {
            openingDetails = true;
            if (onDeviceClicked != null) {
                onDeviceClicked.onDeviceGoIntoDetails(device);
            }
            // The icon wrapper is hidden and tileStaticIcon is shared under the name "icon", so
            // the scene transition carries that icon into the device screen.
            iconWrapper.setVisibility(View.INVISIBLE);
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(AppHolder.getCurrentActivity(), Pair.create(tileStaticIcon, "icon"));
            NavigationController.getInstance().openDevice(device, options);
        }
    }

    /**
     * Re-subscribes what onViewDetached removed, then redraws to pick up changes made while
     * detached.
     */
    @Override
    public void onViewAttached() {
        if (device != null) {
            device.addObserver(this);
        }
        super.onViewAttached();

        if (deviceLoadingResolver != null) {
            deviceLoadingResolver.addObserver();
        }

        updateView();
    }

    /**
     * setupVariables must run before updateView, which reads device; the listener is taken last.
     */
    @Override
    public void bindView(int position, AbstractRecyclerItem item) {
        deviceItem = (HomeDeviceItem) item;

        setupVariables();
        updateView();
        setupListeners();
    }

    /**
     * Only the item is replaced; device, resolver, icon and listener stay from the last full bind,
     * and the payload value is not read.
     */
    @Override
    public void bindViewWithPayload(int position, AbstractRecyclerItem item, int payload) {
        deviceItem = (HomeDeviceItem) item;
        updateView();
    }

    /**
     * Unsubscribes so a detached tile no longer redraws on device changes; the subclass hook runs
     * before the resolver is released.
     */
    @Override
    public void onViewDetached() {
        if (device != null) {
            device.deleteObserver(this);
        }

        cleanUpOnViewDetached();

        if (deviceLoadingResolver != null) {
            deviceLoadingResolver.removeObserver();
        }

        super.onViewDetached();
    }

    protected void cleanUpOnViewDetached() {
        //For child classes
    }

    /**
     * Method for setting up the appropriate color for the text and background.
     *
     * @param isOn flag for the device state
     */
    protected void setupTileColor(boolean isOn) {
        // Colour shows only when the device is on and its actions are not disabled; otherwise text
        // is black, the square silver and the two-colour background hidden, though its colour set
        // is still applied.
        int textColor = AppHolder.getColor(((isOn && !deviceItem.getHasDisabledActions()) ? R.color.white : R.color.black));
        title.setTextColor(textColor);
        subtitle.setTextColor(textColor);
        int tileColorSet = ColorSetUtils.getColorSetIndexFromColorName(getDeviceOrGroupColor());
        squareBackground.setBackgroundColor(AppHolder.getColor((isOn && !deviceItem.getHasDisabledActions()) ? ColorSetUtils.colorForBack(tileColorSet) : R.color.silver));
        background.setColorSet(tileColorSet);
        background.setVisibility((isOn && !deviceItem.getHasDisabledActions()) ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Device notifications may arrive off the main thread, so the redraw is posted to the UI
     * thread; the argument is ignored.
     */
    @Override
    public void update(Observable o, Object arg) {
        AppHolder.runOnUiThread(this::updateView);
    }

    protected void updateView() {
        setupDeviceName();
        updateDeviceDescription();
        setUIElementsVisibility();
        setupGroupView();
    }

    @Override
    protected void setupGroupView() {
        DeviceUtils.setupGroupTextView(groupLabel, device);
    }

    /**
     * A recycled holder may still observe its previous device, so that observer is removed before
     * switching.
     */
    private void setupVariables() {
        if (device != null) {
            device.deleteObserver(this);
        }

        device = deviceItem.getDevice();

        // The previous resolver loses its listener, timers and observer, so it cannot keep writing
        // into the subtitle the new resolver now uses.
        if (deviceLoadingResolver != null) {
            deviceLoadingResolver.setDeviceLoadingResolverListener(null);
            deviceLoadingResolver.resetTimers();
            deviceLoadingResolver.removeObserver();
        }
        deviceLoadingResolver = new DeviceLoadingResolver(device, subtitle, true);

        device.addObserver(this);

        // Created once per holder and reused across binds.
        if (tileAnimation == null) {
            tileAnimation = new TileAnimation();
        }

        setupTileIcon();
    }

    @Override
    protected double getOptionsVerticalDistanceFactor() {
        return 1.2;
    }

    /**
     * Method for updating the device description.
     */
    private void updateDeviceDescription() {
        // Disabled actions override every other description.
        if (deviceItem.getHasDisabledActions()) {
            subtitle.setText(R.string.DisabledAction);
            return;
        }
        DeviceType deviceType = device.getDeviceType();
        // Netatmo text is chosen after layout via post, when parent has a measured width: if the
        // description built with false is wider than the parent, the one built with true is used,
        // so a 300 px text in a 250 px tile switches form.
        if (!DeviceUtils.isDeviceOffline(device) && DeviceType.NETATMO.equals(deviceType)) {
            subtitle.post(() -> {
                String description = LabelUtils.getDeviceDescription(device, false);
                if (TextViewUtils.getTextWidth(subtitle, description) > parent.getMeasuredWidth()) {
                    description = LabelUtils.getDeviceDescription(device, true);
                }
                subtitle.setText(description);
            });
        } else if (deviceType != DeviceType.MYSTROM_SWITCH || !device.isOn()) {
            subtitle.setText(LabelUtils.getDeviceDescription(device, false));
        }
    }

    private void setUIElementsVisibility() {
        // Options are hidden for new devices; the lock gives way to the warning, so the two never
        // show together.
        options.setVisibility(!device.isNewDevice() ? View.VISIBLE : View.INVISIBLE);
        warning.setVisibility(isWarningNeeded() ? View.VISIBLE : View.INVISIBLE);
        lockImage.setVisibility((!device.isLocked() || isWarningNeeded()) ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * The first matching rule decides: disabled actions, then the per-type rule, then the offline
     * state. A Gigaset warns on any offline sensor and skips the firmware check; a Roomba is
     * judged only by its state, so LOW_BATTERY warns while other states return false without the
     * offline check; other types warn whenever the firmware state is not UPDATE_NOT_NEEDED.
     */
    private boolean isWarningNeeded() {
        if (deviceItem.getHasDisabledActions()) {
            return true;
        }
        if (device.getDeviceType() == DeviceType.GIGASET) {
            // Sensors are looked up by the main station's address; an empty list adds no warning
            // here.
            ArrayList<Device> sensorsList = IBAppHolder.getHAEngineController().getSensorsFromMainStation(device.getAddress());
            for (Device sensorDevice : sensorsList) {
                if (!sensorDevice.isOnline()) {
                    return true;
                }
            }
        } else if (device.getDeviceType() == DeviceType.ROOMBA) {
            DeviceRoomba deviceRoomba = (DeviceRoomba) device;
            switch (deviceRoomba.getState()) {
                case NO_CONNECTION:
                case LOW_BATTERY:
                case BIN_FULL:
                case STUCK_OR_ERROR:
                    return true;
                default:
                    return false;

            }
        } else if (IBAppHolder.getFirmwareUpdateController().getDeviceFirmwareState(device) != FirmwareUpdateController.FWUpdateEvent.UPDATE_NOT_NEEDED) {
            return true;
        }
        return DeviceUtils.isDeviceOffline(device);
    }

    /**
     * Method for setting up view's listeners.
     */
    protected void setupListeners() {
        // Read on each full bind so the tile reports to the current item's listener, which may be
        // null.
        onDeviceClicked = deviceItem.getOnTileInteractionListener();
    }

    /**
     * Each press resets the gesture flags. An options touch returns true without animating;
     * otherwise the tile scales up and, when that animation ends, a long tap fires only if the
     * finger is still down and the gesture has neither moved nor opened details.
     */
    @Override
    public boolean onTileDown(MotionEvent e) {
        isMoved = false;
        openingDetails = false;
        isTouching = true;
        if (isOptionsTouch(e)) {
            return true;
        } else {
            boolean state = isDeviceOn();
            tileAnimation.scaleUpAnimation(parent, background, state, () -> {
                if (canProceedWithTileUpEvent() && isTouching) {
                    longTapAction();
                }
            });
            return false;
        }
    }

    @Override
    public void onTileUp(MotionEvent e) {
        // Clearing isTouching first keeps a still-running scale-up callback from firing a long tap
        // after release.
        isTouching = false;
        if (!tryOptionsTouch(e)) {
            // Read before the toggle, so the scale-back animation uses the pre-toggle state.
            boolean state = isDeviceOn();

            if (canProceedWithTileUpEvent()) {
                // Locked devices are never toggled, but the checks below still run for them.
                if (!device.isLocked()) {
                    toggleTileWithResult();
                }
            }
            tileAnimation.scaleToBaseAnimation(parent, background, state, null);
            if (canProceedWithTileUpEvent()) {
                VendorWithAuthorizationController authorizationController = IBAppHolder.getHAEngineController().getDeviceVendorWithAuthorizationController(device);
                // A device whose toggle is disabled or whose vendor authorization failed opens
                // details instead of the Sonos handling.
                if (!device.isToggleEnabled() || (authorizationController != null && authorizationController.isVendorAuthorizationFailed())) {
                    AnalyticsAction.build(R.string.analytics_TileLongPress)
                            .addLevel(DeviceAnalytics.getName(device))
                            .send();
                    gotIntoDeviceDetails();
                } else if (device.getDeviceType() == DeviceType.SONOS) {
                    DeviceSonos deviceSonos = (DeviceSonos) device;
                    List<Track> queue = deviceSonos.getQueue();
                    Song currentSong = deviceSonos.getCurrentSong();
                    // Runs after the toggle above: with a null or empty queue and no radio stream
                    // playing, a Sonos with, say, three favourites plays them all, and one with
                    // none opens the favourites list for its id.
                    if ((queue == null || queue.isEmpty()) && (currentSong == null || !currentSong.isRadioStream())) {
                        if (deviceSonos.getFavourites().size() > 0) {
                            deviceSonos.playAllFavourites();
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("DEVICE_ID", device.getId());
                            NavigationUtils.changeActivity(FavoritesListActivity.class, bundle);
                        }

                    }
                }
            }
        }
    }

    @Override
    public void onTileTouchMoved() {
        // A moved gesture blocks both the release action and the pending long tap.
        super.onTileTouchMoved();
        isTouching = false;
        isMoved = true;
    }

    protected boolean canProceedWithTileUpEvent() {
        return !openingDetails && !isMoved;
    }

    @Override
    public void onTileCancel() {
        // Resets every gesture flag and scales the tile back using the current on state.
        isTouching = false;
        isMoved = false;
        openingDetails = false;
        boolean state = isDeviceOn();
        tileAnimation.scaleToBaseAnimation(parent, background, state, null);
    }

    /**
     * In this class it runs only from setupVariables, so the icon changes on full binds, not
     * payload binds.
     */
    protected void setupTileIcon() {
        tileStaticIcon.setImageResource(getTileIconResId());
    }

    private void longTapAction() {
        // New devices ignore long taps; others log the press and open details.
        if (!device.isNewDevice()) {
            AnalyticsAction.build(R.string.analytics_TileLongPress)
                    .addLevel(DeviceAnalytics.getName(device))
                    .send();
            gotIntoDeviceDetails();
        }
    }

    /**
     * Overrides that hand the tile root and options icon to the base class.
     */
    @Override
    public ViewGroup getParent() {
        return parent;
    }

    @Override
    public View getOptions() {
        return options;
    }
}
