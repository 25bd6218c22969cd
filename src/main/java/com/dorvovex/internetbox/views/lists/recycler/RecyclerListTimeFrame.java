/*
 * Lets the user choose when a rule applies, either always or within a custom time range, as a
 * two-item check list. initView looks up both items and wires their clicks and time-picker
 * callbacks, then tells the listener the list is ready. The select methods and isAlwaysSelected
 * use those looked-up items, so they must run after initView. The start and end times the user
 * picks are stored as Calendars and exposed in milliseconds, and each change notifies the listener
 * and the action bar.
 */
package com.dorvovex.internetbox.views.lists.recycler;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.views.lists.ListItemID;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVHomeWizardCheck;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVHomeWizardTimePickerCheck;
import com.dorvovex.internetbox.views.lists.recycler.listitem.section.RVBaseListSection;
import com.dorvovex.internetbox.views.lists.recycler.listitem.section.RVListSectionHeader;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.rules.TimeRange;

import java.util.Calendar;

public class RecyclerListTimeFrame extends BaseDynamicRecyclerListView {

	{
		viewTypesList = new RVBaseListSection[]{    // order determines displayed order
            new RVListSectionHeader(R.string.AtWhichTimeShouldRuleOccur,
                            new ListItemID[]{
                                    ListItemID.TIME_FRAME_ALWAYS,
                                    ListItemID.TIME_FRAME_CUSTOM,
                            }, true
            )
    };
	}

	/**
	 * Host callbacks: recyclerIsReady fires at the end of initView, and handleOptionsUpdated fires
	 * after each selection or time change.
	 */
	public interface RecyclerListener {
		void recyclerIsReady();
		void handleOptionsUpdated();
	}

	private RVHomeWizardCheck alwaysItem;
	private RVHomeWizardTimePickerCheck customTimeItem;
	/**
	 * Both times hold the moment of construction until a picker callback replaces them.
	 */
	private Calendar startTime = Calendar.getInstance();
	private Calendar endTime = Calendar.getInstance();

	private RecyclerListener recyclerListener;

	public RecyclerListTimeFrame(RecyclerListener recyclerListener) {
		super();
		this.recyclerListener = recyclerListener;
	}

	@Override
	protected void initView() {
		super.initView();

		customTimeItem = (RVHomeWizardTimePickerCheck) getListItem(ListItemID.TIME_FRAME_CUSTOM);
		customTimeItem.setOnStartTimeChangedListener((view, hourOfDay, minute) -> {
            // A fresh Calendar is set to today with the picked hour and minute, while seconds and
            // milliseconds stay from now. For example, picking 22:30 at 14:05:17 gives today
            // 22:30:17. A range crossing midnight, such as 22:00 to 06:00, yields an end earlier
            // than the start.
            startTime = Calendar.getInstance();
            startTime.setTimeInMillis(System.currentTimeMillis());
            startTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
            startTime.set(Calendar.MINUTE, minute);
            IBAppHolder.getCurrentActivity().updateRightActionBarButton();
            handleOptionsUpdated();
        });
		customTimeItem.setOnEndTimeChangedListener((view, hourOfDay, minute) -> {
            endTime = Calendar.getInstance();
            endTime.setTimeInMillis(System.currentTimeMillis());
            endTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
            endTime.set(Calendar.MINUTE, minute);
            handleOptionsUpdated();
            IBAppHolder.getCurrentActivity().updateRightActionBarButton();
        });
		customTimeItem.setOnClickListener(v -> {
            Log.d(this, "customTimeItem clicked");
            customTimeItem.getContent().setDividerExtraLeftMargin((int) AppHolder.getDimension(R.dimen.list_item_padding));
            // The custom option starts from TimeRange.createSensorRuleDefaultTime.
            // setTimeRangeOptionSelected already calls handleOptionsUpdated, so the listener is
            // notified twice for this click.
            setTimeRangeOptionSelected(TimeRange.createSensorRuleDefaultTime());
            handleOptionsUpdated();
            IBAppHolder.getCurrentActivity().updateRightActionBarButton();
			TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_SensorRule_ChangeActiveHours_Custom));
        });

		alwaysItem = (RVHomeWizardCheck) getListItem(ListItemID.TIME_FRAME_ALWAYS);
		alwaysItem.setOnClickListener(v -> {
            Log.d(this, "alwaysItem clicked");
            // setAlwaysOptionSelected already refreshes the list and notifies the listener, so
            // both happen twice for this click.
            setAlwaysOptionSelected();
            customTimeItem.getContent().setDividerExtraLeftMargin(0);
            refreshList();
            handleOptionsUpdated();
            IBAppHolder.getCurrentActivity().updateRightActionBarButton();
			TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_SensorRule_ChangeActiveHours_Always));
        });

		// The listener is notified last, so the host can call the select methods with both items
		// already wired.
		if (recyclerListener != null) {
			recyclerListener.recyclerIsReady();
		}
	}

	public void setAlwaysOptionSelected() {
		// The custom item is unchecked and its picker hidden before the always item is checked, so
		// only one option appears selected.
		customTimeItem.setChecked(false);
		customTimeItem.setTimePickerVisible(false);
		alwaysItem.setChecked(true);
		refreshList();
        handleOptionsUpdated();
	}

	public void setTimeRangeOptionSelected(TimeRange timeRange) {
		alwaysItem.setChecked(false);
		customTimeItem.setChecked(true);
		customTimeItem.setTimePickerVisible(true);
		// The picker receives the range bounds as longs taken from the TimeRange.
		customTimeItem.setStartTime(timeRange.getTimeFromAsLong());
		customTimeItem.setEndTime(timeRange.getTimeToAsLong());
		refreshList();
        handleOptionsUpdated();
	}

    protected void handleOptionsUpdated() {
        if (recyclerListener != null) {
            recyclerListener.handleOptionsUpdated();
        }
    }

    @Override
	public void onResume() {
		super.onResume();
	}

	@Override
	protected void updateView(String updatedField) {
	}

	/**
	 * Returns the last time picked through the start picker, or the construction time if none was
	 * picked.
	 */
	public long getStartTime() { return startTime.getTimeInMillis(); }

	public long getEndTime() { return endTime.getTimeInMillis(); }

	/**
	 * The selection state is read from the always item's check mark, so false means the custom
	 * range is selected.
	 */
	public boolean isAlwaysSelected() {
		return alwaysItem.isChecked();
	}
}
