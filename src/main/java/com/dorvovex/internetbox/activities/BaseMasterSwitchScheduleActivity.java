/*
 * A schedule screen that keeps two models. The scheduler view's tab, day and edit listeners change
 * currentModel and selectedDay. The subclass loads data into currentModel and then calls
 * loadingDataFinished, which makes savedModel a copy of it and picks the tab. isChanged compares
 * the two models, and its result drives the save button, the back-press prompt and the discard
 * path. updateUI redraws the switch, the tab and the selected day's schedule from currentModel, so
 * it has to run after any change made outside the view's own listeners.
 */
package com.dorvovex.internetbox.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.dialog.utils.DialogListener;
import com.dorvovex.internetbox.model.ScheduleDay;
import com.dorvovex.internetbox.model.ScheduleWeekEntry;
import com.dorvovex.internetbox.model.WLANScheduleState;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.views.PagedSchedulerView;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;

import java.util.Arrays;

import kotlin.Unit;

/**
 * A schedule screen under the master switch: the PagedSchedulerView edits currentModel for the
 * whole week or day by day, and savedModel is the copy last loaded or saved, so the save button
 * shows only while the two differ. The subclass loads currentModel and saves it.
 */
public abstract class BaseMasterSwitchScheduleActivity extends BaseMasterSwitchActivity {

	protected WLANScheduleState currentModel = new WLANScheduleState(new ScheduleWeekEntry());
	/**
	 * Taken from the initial model, so isChanged is false until the user edits something or data
	 * is loaded.
	 */
	protected WLANScheduleState savedModel = currentModel.copy();
	/**
	 * True on the day tab, where an edit changes only the selected day.
	 */
	protected boolean individualMode;
	protected PagedSchedulerView schedulerView;
	/**
	 * Also used in week mode: when the user goes back to the week tab, this day's schedule is
	 * copied to every day.
	 */
	private ScheduleDay selectedDay = ScheduleDay.MONDAY;

	/**
	 * The answers of the confirmation a subclass shows before saving.
	 */
	protected final DialogListener onPositiveChoiceListener = dialog -> saveSchedule();
	/**
	 * A negative answer only redraws the screen. The edits stay in currentModel, so the save
	 * button is still shown.
	 */
	protected final DialogListener onNegativeChoiceListener = dialog -> updateUI();

	public abstract void saveSchedule();

	public abstract void onScheduleStartChanging();

	protected abstract void onAcceptClick();

	protected abstract void trackTabsAnalytics();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
		schedulerView = findViewById(R.id.paged_scheduler);
		schedulerView.setOnTabClickedListener(tabType -> {
			// The listener returns Unit because it is a Kotlin function type. WEEKDAY is the
			// day-by-day tab, so it turns individual mode on.
			onTabClicked(tabType == PagedSchedulerView.TabType.WEEKDAY);
			return Unit.INSTANCE;
		});
		schedulerView.setOnDayClickedListener(day -> {
			selectedDay = day;
			// Selecting a day only shows that day's schedule. The model is not changed.
			schedulerView.setScheduleState(currentModel.getScheduleForDay(day));
			trackTabsAnalytics();
			return Unit.INSTANCE;
		});
		schedulerView.setOnScheduleChangedListener(schedule -> {
			onScheduleStartChanging();
			// On the day tab, an edit replaces only the selected day. On the week tab, it replaces
			// all seven days. After either, the save button is re-evaluated.
			if (individualMode) {
				currentModel.setScheduleForDay(selectedDay, schedule);
			} else {
				currentModel.setWLANSchedulesForAllDays(schedule);
			}
			updateRightActionBarButton();
			return Unit.INSTANCE;
		});
	}

	/**
	 * Going back to the week tab puts the selected day's schedule on every day; when the days
	 * differ, the user confirms first.
	 */
	private void onTabClicked(boolean dayTab) {
		if (dayTab || currentModel.hasSameScheduleForEachDay()) {
			setIndividualMode(dayTab);
		} else {
			// Confirming collapses the week onto the selected day. Cancelling puts the view back
			// on the day tab and leaves individual mode unchanged.
			IBAppHolder.getDialogAPI().showWlanScheduleIdenticalWarningDialog(
					dialog -> setIndividualMode(false),
					dialog -> schedulerView.setTabType(PagedSchedulerView.TabType.WEEKDAY));
		}
	}

	private void setIndividualMode(boolean individual) {
		individualMode = individual;
		if (!individual) {
			// For example, if the days differ and Wednesday is selected, every day takes
			// Wednesday's schedule, and the save button then shows if this differs from
			// savedModel.
			currentModel.setWLANSchedulesForAllDays(currentModel.getScheduleForDay(selectedDay));
		}
		updateUI();
		updateRightActionBarButton();
		trackTabsAnalytics();
	}

	@Override
	protected int getContentViewId() {
		return R.layout.activity_master_switch_schedule;
	}

	@Override
	protected boolean getCheckedState() {
		return currentModel.isSchedulerEnabled();
	}

	/**
	 * Shows currentModel: the switch, the tab and the schedule of the selected day.
	 */
	public void updateUI() {
		updateCheckedState();
		schedulerView.setVisibility(currentModel.isSchedulerEnabled() ? View.VISIBLE : View.GONE);
		// Individual mode shows the WEEKDAY (per-day) tab. Otherwise the GLOBAL tab is shown.
		schedulerView.setTabType(individualMode ? PagedSchedulerView.TabType.WEEKDAY : PagedSchedulerView.TabType.GLOBAL);
		schedulerView.setScheduleState(currentModel.getScheduleForDay(selectedDay));
	}

	protected void loadingDataFinished() {
		IBAppHolder.getDialogAPI().dismissAndRemoveCurrentProgressDialog();
		savedModel = currentModel.copy();
		// For example, if the loaded week has a different Saturday, the screen opens on the day
		// tab so the differences are not lost.
		individualMode = !currentModel.hasSameScheduleForEachDay();
		updateUI();
		updateRightActionBarButton();
		trackTabsAnalytics();
	}

	protected void loadingDataError(Throwable throwable) {
		Log.e(this, throwable);
		IBAppHolder.getDialogAPI().dismissAndRemoveCurrentProgressDialog();
		IBAppHolder.getDialogAPI().showRetrofitErrorDialog(getString(R.string.NetworkError));
	}

	protected void saveDataError(Throwable throwable) {
		Log.e(this, throwable);
		IBAppHolder.getDialogAPI().showRetrofitErrorDialog(getString(R.string.NetworkError));
	}

	/**
	 * A copy of the edited schedule, the one that is sent.
	 */
	protected WLANScheduleState getCurrentSchedule() {
		return currentModel.copy();
	}

	protected ScheduleDay getSelectedDay() {
		return selectedDay;
	}

	protected String analyticsDay(ScheduleDay day) {
		int[] days = {R.string.analytics_Mon, R.string.analytics_Tue, R.string.analytics_Wed, R.string.analytics_Thu,
				R.string.analytics_Fri, R.string.analytics_Sat, R.string.analytics_Sun};
		// The array is indexed by ordinal, so it must follow ScheduleDay's declaration order. An
		// enum with more than seven values would throw ArrayIndexOutOfBoundsException.
		return AppHolder.getString(days[day.ordinal()]);
	}

	protected boolean isChanged() {
		// The enabled flag is checked first, then each day's schedule array by content. Two arrays
		// with equal elements count as unchanged.
		if (currentModel.isSchedulerEnabled() != savedModel.isSchedulerEnabled()) return true;
		for (ScheduleDay day : ScheduleDay.values()) {
			if (!Arrays.equals(currentModel.getScheduleForDay(day), savedModel.getScheduleForDay(day))) return true;
		}
		return false;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		super.onCheckedChanged(buttonView, isChecked);
		currentModel.setSchedulerEnabled(isChecked);
		// Turning the switch off only hides the scheduler. The day schedules stay in currentModel.
		schedulerView.setVisibility(isChecked ? View.VISIBLE : View.GONE);
		updateRightActionBarButton();
	}

	@Override
	protected boolean hasRightActionBarButton() {
		return true;
	}

	@Override
	protected String getRightActionBarButtonTitle() {
		return getString(R.string.save);
	}

	@Override
	protected boolean isRightActionBarButtonVisible() {
		return isChanged();
	}

	@Override
	protected void onRightActionBarButtonClick() {
		onAcceptClick();
	}

	@Override
	public void showChangesConfirmationDialog() {
		// Accepting goes through the subclass's save path. Declining finishes the screen and
		// discards the edits.
		IBAppHolder.getDialogAPI().showSaveWlanChangesDialog(dialog -> onAcceptClick(), dialog -> finish());
	}

	@Override
	public void onBackPressed() {
		if (isChanged()) {
			showChangesConfirmationDialog();
		} else {
			super.onBackPressed();
		}
	}
}
