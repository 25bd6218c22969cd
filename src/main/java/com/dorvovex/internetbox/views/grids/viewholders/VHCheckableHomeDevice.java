/*
 * Drives a device tile in a home grid that the user can check or uncheck. bindView resets the
 * icons, runs the base binding and then stores the RVHomeDeviceCheckable item, whose checked state
 * sets the checkbox, the colours and the icon alpha. A click on the square background flips that
 * state and reports the device to the item's listener. The flag chosen at creation decides whether
 * the base class's group title, group colour and group view are used or the device's own name and
 * colour.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.converter.ColorSetUtils;
import com.dorvovex.internetbox.databinding.ViewHomeGridDeviceCheckableTileBinding;
import com.dorvovex.internetbox.model.DeviceTileSizeState;
import com.dorvovex.internetbox.model.home.items.RVHomeDeviceCheckable;
import com.dorvovex.internetbox.utils.devices.DeviceUtils;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;

import java.util.Observer;

public class VHCheckableHomeDevice extends VHHomeDevice implements View.OnClickListener, Observer {

  /**
   * When false, the tile shows the device's own name and colour and skips the base group view
   * setup.
   */
  private final boolean shouldShowGroupsForCheckableViews;
  private RVHomeDeviceCheckable deviceCheckableItem;
  @BindView(R.id.view_home_grid_device_checkbox_background) protected ImageView checkboxBackground;
  @BindView(R.id.view_home_grid_device_checkbox) protected ImageView checkBox;
  @BindView(R.id.view_home_grid_device_overlay) protected View disabledOverlay;

  /**
   * The tile state is set on the binding before the constructor runs, because the constructor
   * reads it back into deviceTileSizeState.
   */
  public static VHCheckableHomeDevice createView(ViewGroup parent, boolean shouldShowGroupsForCheckableViews, DeviceTileSizeState deviceTileSizeState) {
    ViewHomeGridDeviceCheckableTileBinding binding = ViewHomeGridDeviceCheckableTileBinding.inflate(AppHolder.getLayoutInflater(), parent, false);
    binding.setTileState(deviceTileSizeState);
    return new VHCheckableHomeDevice(binding, shouldShowGroupsForCheckableViews);
  }

  protected VHCheckableHomeDevice(ViewHomeGridDeviceCheckableTileBinding binding, boolean shouldShowGroupsForCheckableViews) {
    super(binding.getRoot());
    deviceTileSizeState = binding.getTileState();
    this.shouldShowGroupsForCheckableViews = shouldShowGroupsForCheckableViews;
  }

  @Override protected void setupTileIcon() {
    int iconResID = getTileIconResId();
    tileStaticIcon.setImageResource(iconResID);
  }

  @Override public void bindView(int index, AbstractRecyclerItem model) {
    // The static icon is forced visible and both animated icons hidden, so a checkable tile never
    // shows the animated icons left over from an earlier binding.
    lockAnimationAutoUpdate();
    tileStaticIcon.setVisibility(View.VISIBLE);
    animatedIconOff.setVisibility(View.INVISIBLE);
    animatedIconOnAndIdle.setVisibility(View.INVISIBLE);

    super.bindView(index, model);
    // The item is assigned only after super.bindView, so any setupTileColor call reached from the
    // base binding sees the previously bound item, or null on first use, which the null guard
    // skips.
    deviceCheckableItem = (RVHomeDeviceCheckable) model;
    checkboxBackground.setVisibility(View.VISIBLE);
    checkTile(deviceCheckableItem.isChecked());
    itemView.setEnabled(deviceCheckableItem.isEnabled());
    disabledOverlay.setVisibility(deviceCheckableItem.isEnabled() ? View.GONE : View.VISIBLE);
    // An initiator tile hides the checkbox and its background even though the lines above made
    // them visible, and onClick ignores it.
    if (deviceCheckableItem.isInitiator()) {
      checkboxBackground.setVisibility(View.INVISIBLE);
      checkBox.setVisibility(View.INVISIBLE);
    }
  }

  @Override protected String getDeviceTitle() {
    return !shouldShowGroupsForCheckableViews ? device.getName() : super.getDeviceTitle();
  }

  @Override protected String getDeviceOrGroupColor() {
    return !shouldShowGroupsForCheckableViews ? device.getColor() : super.getDeviceOrGroupColor();
  }

  @Override protected void updateView() {
    super.updateView();
    // The argument is ignored: setupTileColor colours from the item's checked state.
    setupTileColor(true);
    options.setVisibility(View.INVISIBLE);
    warning.setVisibility(View.INVISIBLE);
    subtitle.setVisibility(View.INVISIBLE);
    lockImage.setVisibility(View.INVISIBLE);
  }

  @Override protected void setupListeners() {
    squareBackground.setOnClickListener(this);
  }

  @Override public void onClick(View v) {
    if (deviceCheckableItem.isInitiator()) {
      return;
    }
    // Only enabled tiles react, and only to clicks that come from the square background.
    if (itemView.isEnabled() && R.id.view_home_grid_device_square == v.getId()) {
      checkView(!deviceCheckableItem.isChecked());
      Log.d(this, "click: " + DeviceUtils.getCompleteType(device).name(), animatedIconOnAndIdle.getAnimationName(), animatedIconOff.getAnimationName());
    }
  }

  /**
   * Does nothing when the item is already in the requested state, so the listener fires only on a
   * real change; e.g. clicking an unchecked tile calls checkView(true), which sets checked, shows
   * the checkbox, colours the tile and passes the device to onDeviceClicked.
   */
  protected void checkView(boolean isChecked) {
    if (deviceCheckableItem.isChecked() != isChecked) {
      deviceCheckableItem.setChecked(isChecked);
      checkTile(deviceCheckableItem.isChecked());
      if (deviceCheckableItem.getOnTileInteractionListener() != null) {
        deviceCheckableItem.getOnTileInteractionListener().onDeviceClicked(deviceCheckableItem.getDevice());
      }
    }
  }

  private void checkTile(boolean isChecked) {
    checkBox.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
    setupTileColor(isChecked);
  }

  /**
   * Checked gives white text and a square coloured from the colour set of the device or group
   * colour, with the background shown. Unchecked gives black text, a silver square and a hidden
   * background.
   */
  @Override protected void setupTileColor(boolean isOn) {
    if (deviceCheckableItem != null) {
      boolean isChecked = deviceCheckableItem.isChecked();
      int textColor = AppHolder.getColor(isChecked ? R.color.white : R.color.black);
      setIconsColor();

      title.setTextColor(textColor);
      subtitle.setTextColor(textColor);

      int tileColorSet = ColorSetUtils.getColorSetIndexFromColorName(getDeviceOrGroupColor());
      int color = AppHolder.getColor(isChecked ? ColorSetUtils.colorForBack(tileColorSet) : R.color.silver);

      squareBackground.setBackgroundColor(color);
      background.setColorSet(tileColorSet);
      background.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
    }
  }

  private void setIconsColor() {
    if (deviceCheckableItem != null) {
      // Icons are fully opaque when checked and 60% opaque when unchecked.
      iconWrapper.setAlpha(deviceCheckableItem.isChecked() ? 1 : 0.6f);
    }
  }

  @Override protected void setupGroupView() {
    if (shouldShowGroupsForCheckableViews) {
      super.setupGroupView();
    }
  }
}
