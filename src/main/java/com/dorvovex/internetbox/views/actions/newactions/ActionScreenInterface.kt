/*
 * Exposes a screen's device and its selected checkable item, and refreshes one item's data by id.
 */
package com.dorvovex.internetbox.views.actions.newactions

import com.weldenor.redisconnectionlibrary.models.devices.Device

interface ActionScreenInterface {
    fun getDevice() : Device?
    fun getCurrentSelectedCheckableItem() : ItemActionId?

    fun refreshItemData(actionItemId : ItemActionId)
}
