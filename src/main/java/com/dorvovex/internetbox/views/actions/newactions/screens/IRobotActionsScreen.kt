/*
 * Configures the action list for a DeviceRoomba device on top of BaseActionsScreen. The
 * start-cleaning action carries extra items, and two of them are dropped when the data adapter
 * reports no map support. The room and region selection item is built from the loaded device. It
 * reads and writes the adapter's mapSelectionInfo through a shared listener, so the chosen map and
 * regions stay on the adapter rather than on the item.
 */
package com.dorvovex.internetbox.views.actions.newactions.screens

import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView
import com.dorvovex.internetbox.views.actions.newactions.ActionItemView
import com.dorvovex.internetbox.views.actions.newactions.ItemActionId
import com.dorvovex.internetbox.views.actions.newactions.ItemActionId.*
import com.dorvovex.internetbox.views.actions.newactions.adapters.IRobotActionsDataAdapter
import com.dorvovex.internetbox.views.actions.newactions.items.RoombaRoomsAndRegionsSelectionActionItem
import com.weldenor.redisconnectionlibrary.models.devices.DeviceRoomba
import kotlin.jvm.JvmStatic

class IRobotActionsScreen(deviceId: String): BaseActionsScreen<IRobotActionsDataAdapter, DeviceRoomba>(IRobotActionsDataAdapter(), deviceId) {

	/**
	 * Writes each selection change back to the adapter: a map id with its region ids replaces any
	 * earlier value, and choosing clean-all sets it to null.
	 */
	private val mapSelectionChangedListener: RoombaRoomsAndRegionsSelectionActionItem.MapAndRegionSelectionChangeListener = object: RoombaRoomsAndRegionsSelectionActionItem.MapAndRegionSelectionChangeListener {
		override fun handleSelectionChanged(mapId: String, regionIdList: List<String>) {
			dataAdapter.mapSelectionInfo = IRobotActionsDataAdapter.MapsSelectionInfo(mapId, regionIdList)
		}

		override fun handleUserSelectedCleanAll() {
			dataAdapter.mapSelectionInfo = null
		}
	}

	/**
	 * Each key's list holds the item ids tied to that action, and an empty list means none. The
	 * lists are mutable so that modifyCheckableItemsIfNeeded can trim them in place.
	 */
	override var checkableActionIds: MutableMap<ItemActionId, MutableList<ItemActionId>> = mutableMapOf(
			IROBOT_START_CLEANING to mutableListOf(SPACE, IROBOT_ROOM_SELECT_COMPONENT, TEST_BUTTON),
			IROBOT_SEND_TO_BASE to mutableListOf(),
			PAUSE to mutableListOf(),
			RESUME to mutableListOf(),
	)

	companion object {
		@JvmStatic
		fun build(deviceId: String): BaseRequiredView {
			return BaseRequiredView(IRobotActionsScreen(deviceId))
		}
	}

	/**
	 * These three overrides are left empty, so this screen adds no advanced header, summary or
	 * test button of its own.
	 */
	override fun addAdvancedHeader(advancedActionsList: List<ItemActionId>) { }
	override fun addAdvancedItemsSummary(advancedActionsList: List<ItemActionId>) { }
	override fun addTestButton() { }

	/**
	 * Without map support, only TEST_BUTTON stays under IROBOT_START_CLEANING. The safe calls do
	 * nothing if the key is missing, and a repeated call removes nothing more.
	 */
	override fun modifyCheckableItemsIfNeeded() {
		if (!dataAdapter.isMapsSupported()) {
			checkableActionIds[IROBOT_START_CLEANING]?.remove(SPACE)
			checkableActionIds[IROBOT_START_CLEANING]?.remove(IROBOT_ROOM_SELECT_COMPONENT)
		}
	}

	override fun createActionItemById(viewActionId: ItemActionId): ActionItemView? {
		return when(viewActionId) {
			IROBOT_ROOM_SELECT_COMPONENT -> {
				// Yields null, and so no item, while the device is not available.
				getDevice()?.let{
					RoombaRoomsAndRegionsSelectionActionItem(context, viewActionId, it)
				}
			}
			else -> {
				super.createActionItemById(viewActionId)
			}
		}
	}

	/**
	 * Only a real selection item on a map-capable device is wired up: it first gets the stored
	 * selection, then the listener that records later changes.
	 */
	override fun configureAdvancedItem(advancedItem: ActionItemView) {
		when(advancedItem.actionItemId) {
			IROBOT_ROOM_SELECT_COMPONENT -> {
				(advancedItem as? RoombaRoomsAndRegionsSelectionActionItem)?.let {
					if (dataAdapter.isMapsSupported()) {
						it.setMapSelectionInfo(dataAdapter.mapSelectionInfo)
						it.mapAndRegionSelectionListener = mapSelectionChangedListener
					}
				}
			}
			else -> {
				super.configureAdvancedItem(advancedItem)
			}
		}
	}
}
