/*
 * Builds analytics paths for the scene editor, which may be opened on its own or from a rule flow.
 * The constructor picks which prefix to strip from the current tracking path. When a new scene is
 * started from a rule, the stripped path is captured once and reused as the level-1 label.
 * onFinishPath writes a level-1 label derived from the path. Other screens set fixed labels at
 * levels 1 and 2 before tracking the state.
 */
package com.dorvovex.internetbox.controller.automation.analytics

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.controller.automation.BaseAutomationCoordinator
import com.dorvovex.internetbox.controller.automation.ScenesCoordinator
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper
import com.weldenor.commonutilityandroid.analytics.TrackingHelper
import com.weldenor.commonutilityandroid.app.AppHolder

class ScenesCoordinatorAnalytics(coordinator : BaseAutomationCoordinator) :
    BaseCoordinatorAnalytics(coordinator) {
    private val currentCoordinator: ScenesCoordinator
    private val prefixPathToRemove: String
    private var pathToSetUpWhenOpenedFromRule: String = ""
    private var isPathSetUpWhenOpenedFromRule: Boolean = false

    init {
        // Throws ClassCastException if given any other coordinator type.
        currentCoordinator = coordinator as ScenesCoordinator
        // Device second-layer rules strip DEVICES_PATH_PREFIX, and all others strip
        // RULES_PATH_PREFIX.
        prefixPathToRemove = if (currentCoordinator.isOpenedFromSecondLayerDeviceRule) {
            DEVICES_PATH_PREFIX
        } else {
            RULES_PATH_PREFIX

        }
    }

    override fun coordinatorCreated() {

    }

    override fun onResumeMainScreen() {
        AppImmersionTrackingHelper.setAtLevel(1, R.string.analytics_Scene)
        TrackingHelper.trackState()
    }

    override fun onResumeTestActionsScreen() {
        AppImmersionTrackingHelper.setAtLevel(2,
            R.string.analytics_SceneDevicesSummary)
        TrackingHelper.trackState()
    }

    override fun onResumeSelectTargetsScreen() {
        if (currentCoordinator.isNewConfiguration) {
            if (currentCoordinator.isOpenedFromRule || currentCoordinator.isOpenedFromSecondLayerDeviceRule) {
                // Captured only on the first resume, and later resumes reuse it instead of reading
                // the path again; e.g. path Home/Rules/Abc/ is stored as Abc/, so level 1 becomes
                // Abc/ followed by the new-scene label.
                if (!isPathSetUpWhenOpenedFromRule) {
                    pathToSetUpWhenOpenedFromRule =
                        AppImmersionTrackingHelper.path.removePrefix(prefixPathToRemove)
                    isPathSetUpWhenOpenedFromRule = true
                }

                AppImmersionTrackingHelper.setAtLevel(
                    1,
                    pathToSetUpWhenOpenedFromRule + AppHolder.getString(R.string.analytics_NewScene)
                )
            } else {
                AppImmersionTrackingHelper.setAtLevel(1, R.string.analytics_NewScene)
            }

            AppImmersionTrackingHelper.setAtLevel(2, R.string.analytics_SelectDevices)
            TrackingHelper.trackState()
        } else {
            // Existing scenes use the base-class handling.
            super.onResumeSelectTargetsScreen()
        }
    }


    override fun onFinishPath() {
        if (currentCoordinator.isOpenedFromRule) {
            var buttonAnalytics: String? = null
            var relativePath = AppImmersionTrackingHelper.path.removePrefix(prefixPathToRemove)

            if (currentCoordinator.isOpenedFromSecondLayerDeviceRule) {
                // Only device second-layer flows look for one of the two button labels at the
                // start of the path, and null means neither matched.
                buttonAnalytics = getButtonAnalyticsIfExistsInPath(relativePath)
            }

            if (buttonAnalytics == null) {
                // Fallback keeps the text before "/" plus the select-scene label, or the whole
                // relative path if that marker is absent.
                buttonAnalytics = relativePath.substringBefore("/" + AppHolder.getString(R.string.analytics_SelectScene))
            }

            AppImmersionTrackingHelper.setAtLevel(1, buttonAnalytics)
        }
    }

    private fun getButtonAnalyticsIfExistsInPath(path: String) =
        if (path.startsWith(AppHolder.getString(R.string.analytics_myStromButtonLight))) {
            AppHolder.getString(R.string.analytics_myStromButtonLight)
        } else if (path.startsWith(AppHolder.getString(R.string.analytics_myStromButtonPlus))) {
            AppHolder.getString(R.string.analytics_myStromButtonPlus)
        } else {
            null
        }

}
