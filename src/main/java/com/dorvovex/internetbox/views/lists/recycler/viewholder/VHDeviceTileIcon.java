/*
 * Shows one device tile in a list: a two-tone colored background, a white device name, an optional
 * lock badge and a Lottie animation of the device icon in its On state. init puts a recycled tile
 * back to a base look by hiding the warning, lock and options views and showing the background.
 * The public setters then fill in color, icon, name and lock state. Neither setter for color or
 * icon clears anything when its input is missing, so a reused holder keeps the earlier tile's look
 * in those cases.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.converter.AnimatedIconUtils;
import com.dorvovex.internetbox.databinding.ListItemDeviceIconBinding;
import com.dorvovex.internetbox.databinding.ViewHomeGridDeviceTileBinding;
import com.dorvovex.internetbox.model.DeviceTileSizeState;
import com.dorvovex.internetbox.utils.FileUtils;
import com.dorvovex.internetbox.views.tiles.Icon;
import com.dorvovex.internetbox.views.tiles.TileColor;
import com.dorvovex.internetbox.views.widgets.ExtendedLottieAnimationView;
import com.dorvovex.internetbox.views.widgets.TwoColorBackground;
import com.weldenor.commonutilityandroid.app.AppHolder;

public class VHDeviceTileIcon extends VHBase {

    @BindView(R.id.lottie_device_animated_icon_on_and_idle)
    ExtendedLottieAnimationView lottieAnimationView;

    @BindView(R.id.view_home_new_device_title)
    TextView tvDeviceName;

    @BindView(R.id.view_home_grid_device_background)
    TwoColorBackground twoColorBackground;

    @BindView(R.id.view_home_grid_device_warning)
    View warning;

    @BindView(R.id.view_home_grid_device_lock)
    protected ImageView lock;

    @BindView(R.id.view_home_grid_device_options)
    View options;

    public VHDeviceTileIcon(LayoutInflater inflater, ViewGroup parent) {
        // Inflates the grid tile layout detached from parent, as RecyclerView attaches item views
        // itself.
        super(ViewHomeGridDeviceTileBinding.inflate(AppHolder.getLayoutInflater(), parent, false).getRoot());
        this.inflater = inflater;
    }

    public VHDeviceTileIcon(ListItemDeviceIconBinding binding, LayoutInflater inflater) {
        super(binding.getRoot());
        this.inflater = inflater;
        // The data-binding layout gets a tile state whose smallTile flag is false.
        binding.setTileState(setupDeviceTileState());
    }

    private DeviceTileSizeState setupDeviceTileState() {
        DeviceTileSizeState tileState = new DeviceTileSizeState();
        tileState.setSmallTile(false);
        return tileState;
    }

    @Override
    public void init() {
        // The warning and options views are hidden on every init; nothing in this holder shows
        // them again.
        warning.setVisibility(View.GONE);
        lock.setVisibility(View.GONE);
        options.setVisibility(View.GONE);
        // A null theme makes getColor return the plain resource color.
        tvDeviceName.setTextColor(ResourcesCompat.getColor(itemView.getContext().getResources(), R.color.white, null));
        twoColorBackground.setVisibility(View.VISIBLE);
    }

    public void setTileColor(TileColor tileColor) {

        // A null color leaves the previous color set on the background, which on a recycled holder
        // is the last tile's.
        if (tileColor == null) {
            return;
        }

        twoColorBackground.setColorSet(tileColor.getColorSetIndex());
    }

    public void setIconAndPlayAnimation(Icon icon) {

        // When no asset exists at the On-state path, nothing is set or played, and any animation
        // loaded earlier stays in place.
        String assetPath = AnimatedIconUtils.getIconPath(icon, AnimatedIconUtils.IconState.On);
        if (FileUtils.isAssetExists(assetPath)) {
            lottieAnimationView.setAnimation(assetPath);
            lottieAnimationView.playAnimation();
        }
    }

    public void setDeviceLabel(String newTileDeviceName) {
        tvDeviceName.setText(newTileDeviceName);
    }

    public void setLock(boolean locked) {
        // GONE instead of INVISIBLE means an unlocked tile keeps no space for the badge.
        lock.setVisibility(locked ? View.VISIBLE : View.GONE);
    }
}
