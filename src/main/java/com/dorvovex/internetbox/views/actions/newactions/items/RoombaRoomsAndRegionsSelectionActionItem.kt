/*
 * Builds a Roomba map and region picker for the action list. init inflates the layout, moves the
 * empty view under the segmented container and hides that container, then shows a wait dialog and
 * asks the iRobot controller to load maps. On success roomsHelper gets the device, the three
 * listeners and the views. On success or failure the action item listener, if set by then, is
 * asked to reconfigure this item and the dialogs are dismissed. Each user change goes first to
 * roomsHelper and then to dispatchSelectionChangedListener, which reports clean all or a map with
 * its regions, or shows the empty state. setMapSelectionInfo restores a saved selection.
 */
package com.dorvovex.internetbox.views.actions.newactions.items

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintSet
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.activities.vacuumcleaner.VacuumCleanerRoomsSelectionHelper
import com.dorvovex.internetbox.utils.IBAppHolder
import com.dorvovex.internetbox.views.actions.newactions.ActionItemView
import com.dorvovex.internetbox.views.actions.newactions.ItemActionId
import com.dorvovex.internetbox.views.actions.newactions.adapters.IRobotActionsDataAdapter
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.redisconnectionlibrary.models.devices.DeviceRoomba
import kotlinx.android.synthetic.main.view_vacuum_cleaner_rooms.view.*

/**
 * This class implements roomba regions and maps selection view. It shows maps and regions,
 * handles selection and changes maps and regions visibility accordingly.
 *
 * This class allows to select maps and regions in runtime for other purposes like actions configuration
 */
class RoombaRoomsAndRegionsSelectionActionItem(
    context: Context,
    override val actionItemId: ItemActionId,
    private val device: DeviceRoomba
) : FrameLayout(context), ActionItemView {

    val roomsHelper = VacuumCleanerRoomsSelectionHelper()

    var mapAndRegionSelectionListener : MapAndRegionSelectionChangeListener? = null

    var mActionItemListener: ActionItemView.ActionItemListener? = null

    // The second child of the segmented group is taken as the specific rooms option: checking it
    // passes true to the helper, and checking any other child passes false, so the order of
    // segments in the layout matters.
    private val onSegmentedCheckedChangeListener =
        RadioGroup.OnCheckedChangeListener { group, checkedId ->
            val specificRoomSegmentId =
                group.getChildAt(1).id
            roomsHelper.onChangeSegmented(
                specificRoomSegmentId == checkedId
            )

            dispatchSelectionChangedListener()
        }

    private val onMapClickListener = View.OnClickListener {
        roomsHelper.onMapClickPerformChange(it)

        dispatchSelectionChangedListener()
    }
    private val onRegionClickListener = View.OnClickListener {
        roomsHelper.onRegionClickPerformChange(it)

        dispatchSelectionChangedListener()
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_vacuum_cleaner_rooms, this, true)

        this.maps_scroll_view.isFillViewport = true
        this.maps_scroll_view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

        empty_view_separator1.visibility = View.VISIBLE
        empty_view_separator2.visibility = View.VISIBLE

        // The empty view container's top is tied to the bottom of the segmented container within
        // main_layout.
        empty_view_container.let { emptyView ->
            val constraintSet = ConstraintSet()
            constraintSet.clone(main_layout)
            constraintSet.connect(
                emptyView.id,
                ConstraintSet.TOP,
                this.segmented_container.id,
                ConstraintSet.BOTTOM
            )
            constraintSet.applyTo(main_layout)

        }

        empty_view.let { emptyViewHeaderView ->
            (emptyViewHeaderView.layoutParams as ViewGroup.MarginLayoutParams).topMargin = 0
            (this.empty_view_container.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
                AppHolder.getDimension(R.dimen.standard_view_margin).toInt()

            // The segmented container stays hidden until setMapSelectionInfo or the empty state
            // branch of dispatchSelectionChangedListener shows it.
            this.segmented_container.visibility = View.GONE
        }

        // Both load callbacks below dismiss this dialog.
        IBAppHolder.getDialogAPI().showPleaseWaitProgress()
        this.device.let { roomba ->
            IBAppHolder.getIRobotController().loadMaps(
                roomba,
                {
                    // The device and listeners are handed to the helper before init gives it the
                    // views.
                    roomsHelper.setDevice(device)
                    roomsHelper.setOnMapClickListener(onMapClickListener)
                    roomsHelper.setOnRegionClickListener(onRegionClickListener)
                    roomsHelper.setOnSegmentedCheckedChangeListener(
                        onSegmentedCheckedChangeListener
                    )

                    roomsHelper.init(
                        segmented,
                        maps_container,
                        empty_view_container,
                        empty_view
                    )

                    mActionItemListener?.reconfigureItem(this)

                    IBAppHolder.getDialogAPI().dismissAndRemoveAllCurrentDialogs()
                },
                {
                    // On failure the helper is left without a device or views, but the listener is
                    // still asked to reconfigure.
                    mActionItemListener?.reconfigureItem(this)
                    IBAppHolder.getDialogAPI().dismissAndRemoveAllCurrentDialogs()
                }
            )

        }
    }


    override fun setActionItemListener(actionItemListener: ActionItemView.ActionItemListener) {
        mActionItemListener = actionItemListener
    }

    override fun setLabelText(text: String) {
        //it does not contain label text
    }

    override fun setBottomSpaceEnabled(isEnabled: Boolean) {
        //ignore
    }

    override fun setUpperLinePaddingEnabled(isEnabled: Boolean) {
        //ignore
    }


    // Passing null checks the segment with false, which the dispatch method treats as clean all,
    // while a non-null value selects the stored map and regions and checks the segment with true.
    fun setMapSelectionInfo(mapSelectionInfo: IRobotActionsDataAdapter.MapsSelectionInfo?) {
        empty_view_container.visibility = View.GONE
        separator1.visibility = View.VISIBLE
        segmented_container.visibility = View.VISIBLE

        mapSelectionInfo?.let {
            // With info present but no mapId, this return leaves the whole method, so
            // checkSegmentSilently is skipped and the segment keeps its state.
            val mapId = it.mapId ?: return
            roomsHelper.selectMapAndItsRegions(mapId, it.selectedRegions)
        }
        roomsHelper.checkSegmentSilently(mapSelectionInfo != null, true)

    }


    private fun dispatchSelectionChangedListener() {
        // There are three outcomes: clean all, a selected map reported with its regions, or
        // nothing selected, which brings back the empty view.
        if (roomsHelper.isCleanAllSelected()) {
            empty_view_container.visibility = View.GONE
            mapAndRegionSelectionListener?.let {
                it.handleUserSelectedCleanAll()
            }
            return
        } else if (roomsHelper.getSelectedIRobotMap() != null) {

            val mapId = roomsHelper.getSelectedIRobotMap()?.smartMapId ?: return

            // all regions selected is passed on as an empty list
            var regionIdList = roomsHelper.getSelectedRegionIdList()
            // Example: a map with 4 regions and all 4 selected sends an empty list, while 2 of the
            // 4 selected sends those 2 ids.
            if (roomsHelper.getSelectedIRobotMap()?.regions?.size == regionIdList?.size) {
                regionIdList = ArrayList()
            }

            mapAndRegionSelectionListener?.let {
                it.handleSelectionChanged(
                    mapId,
                    regionIdList
                )
            }
            return
        } else {
            //in bad case when the cleanAll is changed to false and actually nothing is selected
            segmented_container.visibility = View.VISIBLE
            empty_view_container.visibility = View.VISIBLE
            roomsHelper.setEmptyScreenDescription()
            return
        }
    }

    // The owner learns of the chosen map through handleSelectionChanged, where an empty region
    // list means all regions, or of clean all through handleUserSelectedCleanAll.
    interface MapAndRegionSelectionChangeListener {
        fun handleSelectionChanged(mapId: String,
                                   regionIdList : List<String>
        )
        fun handleUserSelectedCleanAll()
    }

}
