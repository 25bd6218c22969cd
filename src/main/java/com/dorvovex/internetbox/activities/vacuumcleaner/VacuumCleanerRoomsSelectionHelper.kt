/*
 * Keeps the selection in three fields (the chosen map, the ticked region ids and the clean-all
 * flag) apart from the views. Every change method updates these fields and then calls updateViews,
 * which derives check marks and visibility from them. setDevice must come before init, since init
 * looks up the maps by the device id and onChangeSegmented reads the device's last selection. Each
 * map row and region row carries its model in its tag, which the click handlers read back. Callers
 * read the result through isCleanAllSelected, getSelectedIRobotMap and getSelectedRegions.
 */
package com.dorvovex.internetbox.activities.vacuumcleaner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.model.retrofit.IRobotMap
import com.dorvovex.internetbox.model.retrofit.IRobotMapRegion
import com.dorvovex.internetbox.utils.IBAppHolder
import com.weldenor.redisconnectionlibrary.models.devices.DeviceRoomba

/**
 * The room selection of a vacuum cleaner with maps, shared by VacuumCleanerRoomsActivity and the
 * rules' actions item: the segment chooses between cleaning everything (child 0) and specific
 * rooms (child 1); with specific rooms one map is chosen and its rooms (regions) are ticked.
 * The listeners are set before init, which builds the rows from the maps the controller loaded.
 */
class VacuumCleanerRoomsSelectionHelper {

    private var device: DeviceRoomba? = null
    private var onMapClickListener: View.OnClickListener? = null
    private var onRegionClickListener: View.OnClickListener? = null
    private var onSegmentedCheckedChangeListener: RadioGroup.OnCheckedChangeListener? = null

    private var segmented: RadioGroup? = null
    private var mapsContainer: ViewGroup? = null
    private var emptyViewContainer: View? = null
    private var emptyView: TextView? = null

    private var maps: List<IRobotMap> = listOf()
    private var selectedMap: IRobotMap? = null
    private val selectedRegionIds: MutableSet<String> = mutableSetOf()
    /**
     * Starts as clean-all, so the maps stay hidden until the segment or a restored selection says
     * otherwise.
     */
    private var cleanAllSelected = true

    private val mapRows: MutableList<CheckedTextView> = mutableListOf()
    private val regionRows: MutableList<CheckedTextView> = mutableListOf()
    /**
     * One group of region rows for each map, shown only while that map is chosen.
     */
    private val regionGroups: MutableMap<IRobotMap, View> = mutableMapOf()

    fun setDevice(device: DeviceRoomba) {
        this.device = device
    }

    fun setOnMapClickListener(listener: View.OnClickListener) {
        onMapClickListener = listener
    }

    fun setOnRegionClickListener(listener: View.OnClickListener) {
        onRegionClickListener = listener
    }

    fun setOnSegmentedCheckedChangeListener(listener: RadioGroup.OnCheckedChangeListener) {
        onSegmentedCheckedChangeListener = listener
    }

    fun init(segmented: RadioGroup, mapsContainer: ViewGroup, emptyViewContainer: View, emptyView: TextView) {
        this.segmented = segmented
        this.mapsContainer = mapsContainer
        this.emptyViewContainer = emptyViewContainer
        this.emptyView = emptyView
        // The stored listener, null if none was set, fires on later segment changes.
        segmented.setOnCheckedChangeListener(onSegmentedCheckedChangeListener)

        // A null list from the controller counts as no maps.
        maps = IBAppHolder.getIRobotController().getIRobotMaps(device?.id) ?: listOf()
        // Old rows are dropped so that a second init does not add them twice.
        mapsContainer.removeAllViews()
        mapRows.clear()
        regionRows.clear()
        regionGroups.clear()
        // Without a learned map only clean-all is possible, and the empty view tells why.
        if (maps.isEmpty()) {
            segmented.visibility = View.GONE
            mapsContainer.visibility = View.GONE
            emptyViewContainer.visibility = View.VISIBLE
            emptyView.setText(R.string.RoombaRoomsNoMaps)
            return
        }
        val inflater = LayoutInflater.from(mapsContainer.context)
        for (map in maps) {
            val mapRow = inflater.inflate(android.R.layout.simple_list_item_single_choice, mapsContainer, false) as CheckedTextView
            // A map without a header name shows its smartMapId.
            mapRow.text = map.header?.name ?: map.smartMapId
            mapRow.tag = map
            mapRow.setOnClickListener(onMapClickListener)
            mapsContainer.addView(mapRow)
            mapRows.add(mapRow)

            val regionGroup = LinearLayout(mapsContainer.context).apply { orientation = LinearLayout.VERTICAL }
            map.regions?.forEach { region ->
                val regionRow = inflater.inflate(android.R.layout.simple_list_item_multiple_choice, regionGroup, false) as CheckedTextView
                regionRow.text = region.name
                regionRow.tag = region
                regionRow.setOnClickListener(onRegionClickListener)
                regionGroup.addView(regionRow)
                regionRows.add(regionRow)
            }
            // The group is added right after its map row, so the rooms appear below their map.
            mapsContainer.addView(regionGroup)
            regionGroups[map] = regionGroup
        }
        updateViews()
    }

    fun onChangeSegmented(isSpecificRoomsSelected: Boolean) {
        cleanAllSelected = !isSpecificRoomsSelected
        // Choosing specific rooms starts from the last selection of the device, else the first
        // map with all its rooms.
        if (isSpecificRoomsSelected && selectedMap == null && maps.isNotEmpty()) {
            val lastSelection = device?.lastRoomSelection
            val lastMap = maps.find { it.smartMapId == lastSelection?.mapId }
            if (lastMap != null) {
                // Ids from the last selection that are no longer on the map are dropped by
                // selectMap.
                selectMap(lastMap, lastSelection?.regions?.mapNotNull { it?.id })
            } else {
                selectMap(maps[0], null)
            }
        }
        updateViews()
    }

    fun onMapClickPerformChange(view: View) {
        val map = view.tag as? IRobotMap ?: return
        // Choosing another map ticks all its rooms; the chosen map keeps its ticks.
        if (map != selectedMap) {
            selectMap(map, null)
        }
        updateViews()
    }

    fun onRegionClickPerformChange(view: View) {
        val region = view.tag as? IRobotMapRegion ?: return
        // remove returns false when the id was not ticked, so one click toggles it; unticking the
        // last room makes getSelectedIRobotMap return null for a map with rooms.
        if (!selectedRegionIds.remove(region.id)) {
            selectedRegionIds.add(region.id)
        }
        updateViews()
    }

    /**
     * A null or empty region list selects all rooms of the map.
     */
    fun selectMapAndItsRegions(mapId: String, regions: List<String>?) {
        // An unknown map id leaves the selection as it was; the views are refreshed anyway.
        maps.find { it.smartMapId == mapId }?.let { selectMap(it, regions) }
        updateViews()
    }

    fun checkSegmentSilently(isSpecificRoomsSelected: Boolean, silently: Boolean) {
        val segmented = segmented ?: return
        // With silently the listener is removed while the button is checked, so the caller's
        // listener does not fire; the flag is then set directly below instead.
        if (silently) segmented.setOnCheckedChangeListener(null)
        (segmented.getChildAt(if (isSpecificRoomsSelected) 1 else 0) as? RadioButton)?.isChecked = true
        if (silently) segmented.setOnCheckedChangeListener(onSegmentedCheckedChangeListener)
        cleanAllSelected = !isSpecificRoomsSelected
        updateViews()
    }

    fun isCleanAllSelected(): Boolean = cleanAllSelected

    /**
     * The chosen map, or null when no map is chosen or none of its rooms is ticked.
     */
    fun getSelectedIRobotMap(): IRobotMap? {
        val map = selectedMap ?: return null
        // For example, a map without regions is returned with nothing ticked, while a map with
        // three rooms and none ticked gives null.
        return if (map.regions.isNullOrEmpty() || selectedRegionIds.isNotEmpty()) map else null
    }

    fun getSelectedRegionIdList(): List<String> = getSelectedRegions().map { it.id }

    /**
     * The order follows the map's region list, not the order of ticking; without a chosen map the
     * list is empty.
     */
    fun getSelectedRegions(): List<IRobotMapRegion> =
        selectedMap?.regions?.filter { selectedRegionIds.contains(it.id) } ?: listOf()

    fun setEmptyScreenDescription() {
        emptyView?.setText(R.string.RoombaRoomsSelectAtLeastOne)
    }

    private fun selectMap(map: IRobotMap, regionIds: List<String>?) {
        selectedMap = map
        selectedRegionIds.clear()
        val mapRegionIds = map.regions?.map { it.id } ?: listOf()
        // For a map with rooms a, b and c, null or an empty list ticks all three, [b, x] ticks
        // only b, and [x] ticks none.
        selectedRegionIds.addAll(if (regionIds.isNullOrEmpty()) mapRegionIds else regionIds.filter { mapRegionIds.contains(it) })
    }

    private fun updateViews() {
        // The maps stay hidden under clean-all and when there is no map.
        mapsContainer?.visibility = if (cleanAllSelected || maps.isEmpty()) View.GONE else View.VISIBLE
        for (mapRow in mapRows) {
            mapRow.isChecked = mapRow.tag == selectedMap
        }
        for ((map, regionGroup) in regionGroups) {
            regionGroup.visibility = if (map == selectedMap) View.VISIBLE else View.GONE
        }
        for (regionRow in regionRows) {
            // init tagged every row in regionRows with its region, so the cast holds.
            regionRow.isChecked = selectedRegionIds.contains((regionRow.tag as IRobotMapRegion).id)
        }
    }
}
