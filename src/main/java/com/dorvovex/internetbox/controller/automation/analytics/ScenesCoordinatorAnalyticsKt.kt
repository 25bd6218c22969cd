/*
 * Path prefixes that ScenesCoordinatorAnalytics strips from the tracking path.
 */
@file:JvmName("ScenesCoordinatorAnalyticsKt")

package com.dorvovex.internetbox.controller.automation.analytics

const val DEVICES_PATH_PREFIX = "Home/Devices/"
const val RULES_PATH_PREFIX = "Home/Rules/"
