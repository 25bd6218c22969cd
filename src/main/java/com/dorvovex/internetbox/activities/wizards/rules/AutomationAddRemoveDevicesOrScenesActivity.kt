/*
 * Extends the automation device screen so that a step can target either devices or a single scene.
 * The selected scene id is synced from the coordinator in screenUpdate. It decides whether
 * selection changes are reported as device ids or as a scene id, and an empty id means device
 * mode.
 */
package com.dorvovex.internetbox.activities.wizards.rules

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.controller.automation.MainCoordinator
import com.dorvovex.internetbox.controller.automation.ScenesCoordinator
import com.dorvovex.internetbox.views.grids.AddRemoveDevicesOrScenesGridView
import com.weldenor.commonutilityandroid.view.tabs.AbstractViewSingleChildLayout

class AutomationAddRemoveDevicesOrScenesActivity : AutomationAddRemoveDevicesActivity() {

    var selectedSceneId: String = ""

    override fun inflateYourself(): AbstractViewSingleChildLayout {
        // The devices-or-scenes grid is used only outside holiday mode and when the coordinator is
        // not a ScenesCoordinator, and a null coordinator also passes this check; otherwise the
        // plain device grid is inflated.
        return if (!isHolidayMode() && MainCoordinator.currentCoordinator() !is ScenesCoordinator){
            AddRemoveDevicesOrScenesGridView.buildWithGigasetOption(shouldShowGigasetBaseStation())
        }
        else super.inflateYourself()
    }


    override fun handleItemsSelectionHasBeenUpdated() {
        if (selectedSceneId.isEmpty()) {
            MainCoordinator.currentCoordinator()?.updateSelectedDeviceIds(selectedDevicesIds)
        } else {
            MainCoordinator.currentCoordinator()?.updateSelectedSceneId(selectedSceneId)
        }
    }

    override fun screenUpdate() {
        super.screenUpdate()
        // With no coordinator the previous scene id is kept.
        MainCoordinator.currentCoordinator()?.let {
            selectedSceneId = it.selectedSceneId
        }
        // The grid reloads only when a scene is selected, so that it shows that scene.
        if (selectedSceneId.isNotEmpty()) {
            gridView?.reloadItems()
        }
    }

    override fun setEmptyViewTitle() {

        MainCoordinator.currentCoordinator()?.let {
            // The first matching branch wins, so a new configuration's title overrides the
            // scene-selection title; with no coordinator the title is left unchanged.
            val localizedTitle = when {
                it.isNewConfiguration -> getString(R.string.NewRuleTitle)
                it.scenesOptionSelectedForSelectTargets -> getString(R.string.SelectScene)

                else -> getString(R.string.SelectDevices)
            }
            title = localizedTitle
        }
    }
}
