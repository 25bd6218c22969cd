/*
 * Shows the general terms as a single-child screen whose only child is a new RecyclerListGTC,
 * created each time the screen inflates its content.
 */
package com.dorvovex.internetbox.activities.licenses;

import com.dorvovex.internetbox.activities.SingleChildActivity;
import com.dorvovex.internetbox.views.lists.recycler.RecyclerListGTC;
import com.weldenor.commonutilityandroid.view.tabs.AbstractViewSingleChildLayout;

/**
 * The general terms and conditions of the third-party services.
 */
public class GTCActivity extends SingleChildActivity {

    @Override
    protected AbstractViewSingleChildLayout inflateYourself() {
        return new RecyclerListGTC();
    }
}
