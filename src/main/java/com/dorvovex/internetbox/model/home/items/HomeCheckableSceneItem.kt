/*
 * Home grid item for a checkable scene, holding a nullable scene, its selected state and an
 * optional selection listener.
 */
package com.dorvovex.internetbox.model.home.items

import com.dorvovex.internetbox.model.DeviceTileSizeState
import com.dorvovex.internetbox.views.grids.viewholders.VHHomeCheckableSceneView
import com.weldenor.redisconnectionlibrary.models.scenes.Scene

class HomeCheckableSceneItem @JvmOverloads constructor(val scene: Scene?,
                             var selected: Boolean = false,
                             val selectListener: VHHomeCheckableSceneView.OnSceneSelectedListener? = null): AbstractHomeItem(HomeViewType.CheckableScene) {

    override fun getSizeInColumns(): Int {
        // Width follows the tile size mode: 3 columns when small tiles are on, otherwise 2.
        return if (DeviceTileSizeState.isSmallSmartHomeTilesModeOn()) 3 else 2
    }
}
