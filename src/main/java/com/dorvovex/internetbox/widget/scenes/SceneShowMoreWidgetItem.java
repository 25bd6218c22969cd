/*
 * Builds the extra grid tile that stands for scenes left out of the grid. It reuses the scene tile
 * layout, shows a "+N" count and a see-all label instead of an icon, and tags clicks with the
 * showMore extra that the provider's item-click branch checks.
 */
package com.dorvovex.internetbox.widget.scenes;

import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.widget.ShowMoreWidgetItem;

public class SceneShowMoreWidgetItem extends ShowMoreWidgetItem {
    //constructors
    public SceneShowMoreWidgetItem(int showMoreCount) {
        super(showMoreCount);
    }

    //overridden
    @Override
    public RemoteViews createRemoteViews() {
        InternetBoxApplication app = IBAppHolder.getApp();
        RemoteViews rv = new RemoteViews(app.getPackageName(), R.layout.widget_scene_tile);

        // The factory passes the total scene count minus 15, so 20 scenes show "+5".
        rv.setTextViewText(R.id.view_widget_grid_more, "+" + showMoreCount);
        rv.setTextViewText(R.id.view_widget_grid_device_title, app.getText(R.string.SeeAll));
        rv.setViewVisibility(R.id.view_widget_grid_more, View.VISIBLE);
        rv.setViewVisibility(R.id.view_widget_grid_device_tile_icon, View.GONE);

        Intent clickIntent = new Intent();
        clickIntent.putExtra("showMore", true);
        rv.setOnClickFillInIntent(R.id.tile, clickIntent);

        return rv;
    }
}
