/*
 * Lets a tab layout add an optional extra segment to its analytics path.
 */
package com.weldenor.commonutilityandroid.view.tabs;

import androidx.annotation.Nullable;

public interface ExtraPathAnalyticsInterface {
    @Nullable
    String getExtraPath();
}
