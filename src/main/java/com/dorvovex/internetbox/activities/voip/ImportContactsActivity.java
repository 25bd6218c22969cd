/*
 * Screen whose only content is a VoipImportMobileContactsView, created and returned by
 * inflateYourself when the base activity inflates its child.
 */
package com.dorvovex.internetbox.activities.voip;

import com.dorvovex.internetbox.activities.HAEngineSingleChildActivity;
import com.dorvovex.internetbox.views.voip.VoipImportMobileContactsView;
import com.weldenor.commonutilityandroid.view.tabs.AbstractViewSingleChildLayout;

public class ImportContactsActivity extends HAEngineSingleChildActivity {
    @Override
    protected AbstractViewSingleChildLayout inflateYourself() {
        return new VoipImportMobileContactsView();
    }
}
