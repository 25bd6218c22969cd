/*
 * Captures one scene as a widget tile. The constructor copies the id, name and icon and works out
 * an online flag once. createRemoteViews then turns that snapshot into a tile with the scene icon,
 * a warning overlay when the scene is offline, and a click fill-in carrying the scene id. Because
 * the flag is computed at construction, a device going offline only shows once the factory
 * rebuilds its items.
 */
package com.dorvovex.internetbox.widget.scenes;

import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.utils.CommandUtils;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.RulesUtils;
import com.dorvovex.internetbox.widget.AbstractWidgetItem;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.rules.ICommand;
import com.weldenor.redisconnectionlibrary.models.scenes.Scene;

import java.util.List;
import java.util.Map;

public class SceneWidgetItem extends AbstractWidgetItem {
    public String id;
    public String name;
    public String icon;
    public boolean isOnline;

    //constructors
    public SceneWidgetItem(Scene s) {
        this.id = s.getId();
        this.name = s.getName();
        this.icon = s.getIcon();
        this.isOnline = isSceneOnline(s);
    }

    //overridden
    @Override
    public RemoteViews createRemoteViews() {
        InternetBoxApplication app = IBAppHolder.getApp();
        RemoteViews rv = new RemoteViews(app.getPackageName(), R.layout.widget_scene_tile);
        rv.setTextViewText(R.id.view_widget_grid_device_title, name);
        rv.setViewVisibility(R.id.view_widget_grid_more, View.GONE);
        rv.setViewVisibility(R.id.view_widget_grid_device_tile_icon, View.VISIBLE);
        rv.setImageViewResource(R.id.view_widget_grid_device_tile_icon, RulesUtils.getIconResId(this.icon));

        if (this.isOnline) {
            rv.setViewVisibility(R.id.view_widget_grid_warning_background, View.GONE);
            rv.setViewVisibility(R.id.view_widget_grid_warning_icon, View.GONE);
        } else {
            rv.setViewVisibility(R.id.view_widget_grid_warning_background, View.VISIBLE);
            rv.setViewVisibility(R.id.view_widget_grid_warning_icon, View.VISIBLE);
            rv.setImageViewResource(R.id.view_widget_grid_warning_background, R.drawable.zeplin_grid_warning_background_rounded);
            rv.setImageViewResource(R.id.view_widget_grid_warning_icon, R.drawable.icon_home_warning);
        }
        Intent clickIntent = new Intent();
        // The provider's item-click branch reads this itemId and activates the scene with it.
        clickIntent.putExtra("itemId", this.id);

        rv.setOnClickFillInIntent(R.id.tile, clickIntent);

        return rv;
    }

    /**
     * A scene counts as offline as soon as one device named by its commands is found by the
     * controller and reports offline. Devices the lookup does not return, and a command map with
     * no keys, leave the scene online. Example: commands on devices A and B, with A online and B
     * offline, give false.
     */
    private boolean isSceneOnline(Scene scene) {
        Map<String, List<ICommand>> commandsMap = CommandUtils.convertCommandsListToMap(scene.getCommands());
        for (String deviceID : commandsMap.keySet()) {
            Device device = IBAppHolder.getHAEngineController().getAddedDeviceByID(deviceID);
            if (device != null && !device.isOnline()) {
                return false;
            }
        }
        return true;
    }

    //public section
    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public boolean isOnline() {
        return isOnline;
    }

}
