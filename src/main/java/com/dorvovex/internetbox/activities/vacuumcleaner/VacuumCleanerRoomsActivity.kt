package com.dorvovex.internetbox.activities.vacuumcleaner

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.activities.BaseActivity
import com.dorvovex.internetbox.utils.IBAppHolder
import com.weldenor.redisconnectionlibrary.models.devices.DeviceRoomba

/**
 * The rooms a vacuum cleaner with maps cleans when started from its control view: everything, or
 * specific rooms of one map. The device comes by id under the "DEVICE_ID" key; each change is
 * saved at once as the device's last room selection, which the control view shows and the start
 * command uses.
 */
class VacuumCleanerRoomsActivity : BaseActivity() {

    private val roomsHelper = VacuumCleanerRoomsSelectionHelper()
    private var device: DeviceRoomba? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState, R.layout.view_vacuum_cleaner_rooms)
        val device = IBAppHolder.getHAEngineController().getAddedDeviceByID(intent.extras?.getString("DEVICE_ID")) as? DeviceRoomba
        if (device == null) {
            finish()
            return
        }
        this.device = device

        roomsHelper.setDevice(device)
        roomsHelper.setOnMapClickListener(View.OnClickListener {
            roomsHelper.onMapClickPerformChange(it)
            saveSelection()
        })
        roomsHelper.setOnRegionClickListener(View.OnClickListener {
            roomsHelper.onRegionClickPerformChange(it)
            saveSelection()
        })
        roomsHelper.setOnSegmentedCheckedChangeListener(RadioGroup.OnCheckedChangeListener { group, checkedId ->
            roomsHelper.onChangeSegmented(group.getChildAt(1).id == checkedId)
            saveSelection()
        })

        // Without maps, after a failed load too, the helper shows only the empty view.
        IBAppHolder.getDialogAPI().showPleaseWaitProgress()
        IBAppHolder.getIRobotController().loadMaps(device, {
            initRooms(device)
        }, {
            initRooms(device)
        })
    }

    private fun initRooms(device: DeviceRoomba) {
        roomsHelper.init(findViewById(R.id.segmented), findViewById(R.id.maps_container),
            findViewById(R.id.empty_view_container), findViewById(R.id.empty_view))
        val lastRoomSelection = device.lastRoomSelection
        lastRoomSelection?.mapId?.let { mapId ->
            roomsHelper.selectMapAndItsRegions(mapId, lastRoomSelection.regions?.mapNotNull { it?.id })
        }
        roomsHelper.checkSegmentSilently(lastRoomSelection?.mapId != null, true)
        IBAppHolder.getDialogAPI().dismissAndRemoveAllCurrentDialogs()
    }

    private fun saveSelection() {
        val device = device ?: return
        val emptyViewContainer = findViewById<View>(R.id.empty_view_container)
        emptyViewContainer.visibility = View.GONE
        if (roomsHelper.isCleanAllSelected()) {
            IBAppHolder.getIRobotController().saveLastActiveMapToRedis(device, null, null)
            return
        }
        val selectedMap = roomsHelper.getSelectedIRobotMap()
        if (selectedMap != null) {
            IBAppHolder.getIRobotController().saveLastActiveMapToRedis(device, selectedMap, roomsHelper.getSelectedRegions())
        } else {
            // No room ticked: nothing is saved until one is.
            emptyViewContainer.visibility = View.VISIBLE
            roomsHelper.setEmptyScreenDescription()
        }
    }
}
