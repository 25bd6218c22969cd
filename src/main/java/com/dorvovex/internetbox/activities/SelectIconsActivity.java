/*
 * Reads the title and the preselected position from the extras, and fills a four-column grid with
 * either the supplied drawables or every animated device icon. The screen closes with the tapped
 * icon's position, an index into whichever list was shown.
 */
package com.dorvovex.internetbox.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.adapters.IconListAdapter;
import com.dorvovex.internetbox.converter.AnimatedIconUtils;
import com.dorvovex.internetbox.model.listitems.ListItemIcon;
import com.dorvovex.internetbox.views.lists.recycler.adapter.HomeWizardIconsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Icon picker. Extras: "TITLE", "ICON" (the selected position as a string, or null) and, for rule
 * and scene icons, "integerIconList" (the drawables to pick from); without that list it offers the
 * device icons. Tapping an icon returns its position as a string under "ICON" with RESULT_OK.
 */
public class SelectIconsActivity extends BaseActivity {

    private static final int COLUMNS = 4;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_select_icons);
        // Missing extras count as an empty bundle: no title, no selection, and the device icons
        // are shown.
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        setTitle(extras.getCharSequence("TITLE"));
        String selected = extras.getString("ICON");
        // An ICON that is not a number throws NumberFormatException. -1 means nothing is selected.
        int selectedPosition = selected != null ? Integer.parseInt(selected) : -1;

        RecyclerView iconsList = findViewById(R.id.icons_list);
        iconsList.setLayoutManager(new GridLayoutManager(this, COLUMNS));
        ArrayList<Integer> icons = extras.getIntegerArrayList("integerIconList");
        if (icons != null) {
            // An out-of-range position selects nothing. A tap reports a drawable id, and indexOf
            // turns it back into a position, so with duplicates the first match wins: in the list
            // [a, b, a], tapping the third item returns 0.
            iconsList.setAdapter(new HomeWizardIconsAdapter(icons,
                    selectedPosition >= 0 && selectedPosition < icons.size() ? icons.get(selectedPosition) : null,
                    iconResId -> returnIcon(icons.indexOf(iconResId))));
        } else {
            List<ListItemIcon> items = new ArrayList<>();
            int count = AnimatedIconUtils.getAllIcons().size();
            for (int i = 0; i < count; i++) {
                items.add(new ListItemIcon(i, AnimatedIconUtils.getAllIcons().get(i).getIconName(), i == selectedPosition, this::returnIcon));
            }
            IconListAdapter adapter = new IconListAdapter();
            adapter.setIcons(items);
            iconsList.setAdapter(adapter);
        }
    }

    private void returnIcon(int position) {
        setResult(RESULT_OK, new Intent().putExtra("ICON", Integer.toString(position)));
        finish();
    }
}
