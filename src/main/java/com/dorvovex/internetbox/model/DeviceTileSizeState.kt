/*
 * Observable data-binding flag for whether device tiles are shown small, set at construction from
 * the current activity's setting.
 */
package com.dorvovex.internetbox.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.dorvovex.internetbox.activities.HAEngineSingleChildActivity
import com.weldenor.commonutilityandroid.app.AppHolder

class DeviceTileSizeState() : BaseObservable() {

    @get:Bindable
    var isSmallTile: Boolean = false
        set(value) {
            field = value
            // 0 notifies that all properties changed
            notifyPropertyChanged(0)
        }


    init {
        isSmallTile = isSmallSmartHomeTilesModeOn()
    }

    companion object {
        @JvmStatic
        fun isSmallSmartHomeTilesModeOn(): Boolean {
            // Falls back to false when there is no current activity or it is not an
            // HAEngineSingleChildActivity.
            return (AppHolder.getCurrentActivity() as? HAEngineSingleChildActivity)?.isSmallSmartHomeTilesModeOn()
                ?: false
        }
    }

}
