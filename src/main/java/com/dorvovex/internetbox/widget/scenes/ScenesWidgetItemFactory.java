/*
 * Rebuilds the scenes widget's item list each time the collection data changes. It reads all
 * scenes and the saved favourite ids, then fills up to the tile limit with favourites first and
 * other scenes after, both in the controller's scene order. When the limit is 15 and the scenes
 * overflow it, a show-more tile is appended. getLoadingView supplies the placeholder tile shown
 * while items load.
 */
package com.dorvovex.internetbox.widget.scenes;

import android.widget.RemoteViews;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.appdata.AppDataManager;
import com.dorvovex.internetbox.appdata.PrefsKey;
import com.dorvovex.internetbox.controller.haengine.HAEngineController;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.widget.AbstractWidgetItemFactory;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.scenes.Scene;

import java.util.ArrayList;
import java.util.List;

public class ScenesWidgetItemFactory extends AbstractWidgetItemFactory {
    //constructors
    public ScenesWidgetItemFactory(int widgetAppId) {
        super(widgetAppId);
    }

    //overridden
    @Override
    public void onDataSetChanged() {
        HAEngineController haController = IBAppHolder.getHAEngineController();

        List<Scene> scenes = haController.getScenes();
        Log.d(this, "ScenesWidgetItemFactory scenes.size", scenes.size());
        int maxScenesWidgetCount = calculateDeviceTilesCount();

        List<String> favouritesIds = AppDataManager.getInstance().getWidgetFavourites(PrefsKey.SCENES_WIDGET_FAVOURITES);

        // The favourite count is passed on so that the other scenes only fill the room left.
        // Example: ids {a, b}, scenes [c, a, d, b, e] and a limit of 3 give favourites [a, b] and
        // others [c].
        List<Scene> favourites = createFavourites(scenes, maxScenesWidgetCount, favouritesIds);
        List<Scene> others = createOthers(scenes, maxScenesWidgetCount, favouritesIds, favourites.size());

        // items is replaced wholesale here, so the order of the additions below is the display
        // order.
        items.clear();

        for (Scene s : favourites) {
            items.add(new SceneWidgetItem(s));
        }

        for (Scene s : others) {
            items.add(new SceneWidgetItem(s));
        }
        // Only a limit of exactly 15 adds this tile. Its count is all scenes minus 15, so 20
        // scenes read "+5".
        if (maxScenesWidgetCount == 15 && scenes.size() > 15) {
            items.add(new SceneShowMoreWidgetItem(scenes.size() - 15));
        }
    }

    /**
     * prioritise favourite scenes
     */
    private List<Scene> createFavourites(List<Scene> scenes, int maxDevicesWidgetCount, List<String> favouritesIds) {
        List<Scene> favourites = new ArrayList<>();

        int favouritesSize = favouritesIds.size();

        // An empty id list skips the scan and returns an empty list. The countdown stops the scan
        // once every saved id has been matched, and ids with no matching scene simply let it run
        // to the end.
        if (favouritesSize > 0) {
            for (Scene s : scenes) {
                if (favourites.size() >= maxDevicesWidgetCount) {
                    break;
                }
                if (favouritesIds.contains(s.getId())) {
                    favourites.add(s);
                    favouritesSize--;
                    if (favouritesSize == 0) {
                        return favourites;
                    }
                }
            }
        }

        return favourites;
    }

    /**
     * if there is place for more scenes to fill in grid, use the other scenes.
     */
    private List<Scene> createOthers(List<Scene> scenes, int maxDevicesWidgetCount, List<String> favouritesIds, int favouritesSize) {
        List<Scene> others = new ArrayList<>();

        for (Scene s : scenes) {
            if (others.size() + favouritesSize >= maxDevicesWidgetCount) {
                break;
            }
            if (!favouritesIds.contains(s.getId())) {
                others.add(s);
            }
        }

        return others;
    }

    @Override
    public RemoteViews getLoadingView() {
        InternetBoxApplication app = IBAppHolder.getApp();
        return new RemoteViews(app.getPackageName(), R.layout.view_widget_grid_device_tile_loading);
    }


}
