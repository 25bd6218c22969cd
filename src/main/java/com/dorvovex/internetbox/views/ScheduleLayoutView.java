/*
 * Wraps a DurationScheduleView together with surf-time and remaining-time labels, all bound
 * through ButterKnife. Callers push a schedule value, mode or ErrorType in; showWarning either
 * shows a coloured warning on the scheduler and hides the surf-time block, or clears it and fills
 * the remaining-time labels. When the user starts dragging the scheduler the remaining-time views
 * are hidden, and each finished change is relayed to the listener from getListener.
 */
package com.dorvovex.internetbox.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.interfaces.ScheduleViewListener;
import com.dorvovex.internetbox.model.ErrorType;
import com.dorvovex.internetbox.model.SurfTimeMode;
import com.dorvovex.internetbox.utils.TextUtils;

public class ScheduleLayoutView extends BaseScheduleLayoutView implements
		BaseScheduleView.OnScheduleChangedListener {

    @BindView(R.id.surf_time_info)
	protected LinearLayout surf_time_info;

    @BindView(R.id.surf_time_label)
	protected TextView surf_time_label;

    @BindView(R.id.surf_time)
	protected TextView surf_time;

    @BindView(R.id.remain_label)
	protected TextView remain_label;

    @BindView(R.id.remain_time)
	protected TextView remain_time;

    @BindView(com.dorvovex.internetbox.dev.R.id.schedule_scheduler)
    DurationScheduleView schedule;

	ScheduleViewListener listener;

	public ScheduleLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public ScheduleLayoutView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
        // Subscribes to the scheduler so its start and change callbacks reach
        // onScheduleStartChanging and onScheduleChanged below.
        schedule.setOnScheduleChangedListener(this);
	}

	public void hideRemainTimeInfo() {

		remain_time.setVisibility(View.GONE);
		remain_label.setVisibility(View.GONE);
	}

	/**
	 * Despite its name this only hides the whole surf-time block.
	 */
	public void setSurfTimeInfo() {
		surf_time_info.setVisibility(View.GONE);
	}

	public void setSchedule(int data, boolean changed, boolean hasChanged) {
        // A full 24*60 = 1440 value becomes 0 unless hasChanged is true, so 1440 with hasChanged
        // false reaches the scheduler as 0.
        if (data == 24 * 60 && !hasChanged) data = 0;
        if(this.schedule != null){
            this.schedule.setSchedule(data, changed, hasChanged);
            this.schedule.invalidate();
        }
    }

	/**
	 * The layout follows visible, but the three time views are set VISIBLE either way so they are
	 * showing the next time the layout appears.
	 */
	public void setControlsVisiblity(boolean visible) {
		this.setVisibility(visible ? View.VISIBLE : View.GONE);
		if(this.surf_time != null)
			this.surf_time.setVisibility(View.VISIBLE);
		if(this.remain_time != null)
			this.remain_time.setVisibility(View.VISIBLE);
		if(this.remain_label != null)
			this.remain_label.setVisibility(View.VISIBLE);
	}

	@Override
	public void setSwipeable(boolean swipeable) {
		// not needed here
	}

	public void setRemainingTimeInfo(int allowedTime, int consumed) {
		surf_time.setText(TextUtils.getTimeToHours(allowedTime));
		// Remaining time is clamped at zero: allowed 120 and consumed 150 give -30, which is shown
		// as 0.
		int remain = allowedTime - consumed;
		remain_time.setText(TextUtils.getTimeToHours(remain > 0 ? remain : 0L));
		remain_time.setVisibility(View.VISIBLE);
		remain_label.setVisibility(View.VISIBLE);

		surf_time_info.setVisibility(View.VISIBLE);
	}

	@Override
	public void onScheduleChanged(View v) {
		// Uses the listener returned by getListener, not the listener field of this class.
		getListener().onScheduleChanged();
	}

	public void showWarning(ErrorType type, int allowedTime, int consumed) {
        if(this.schedule == null)
            return;
		// UNDER_RANGE warns in theme_red and the other two warnings in jade_green; each of these
		// three hides the surf-time block, while NONE clears the warning and shows the remaining
		// time.
		switch (type) {
			case SURF_TIME_NOT_SET:
                this.schedule.setWarning(true, getResources().getColor(R.color.jade_green), getWarningMessage(type));
                setSurfTimeInfo();
				break;

			case SURF_TIME_UNDER_RANGE:
                this.schedule.setWarning(true, getResources().getColor(R.color.theme_red), getWarningMessage(type));
                setSurfTimeInfo();
				break;

			case NO_SURF_TIME:
                this.schedule.setWarning(true, getResources().getColor(R.color.jade_green), getWarningMessage(type));
                setSurfTimeInfo();
				break;

			case NONE:
                this.schedule.setWarning(false, 0, 0);
                setRemainingTimeInfo(allowedTime, consumed);
				break;
            default:
                break;
		}
	}

	/**
	 * NO_SURF_TIME and any other unlisted type fall through to the default SurfTimeNotSetWarning
	 * text.
	 */
	private int getWarningMessage(ErrorType type) {
		int warningMessageId = R.string.SurfTimeNotSetWarning;
		switch (type) {
			case SURF_TIME_NOT_SET:
				warningMessageId = R.string.SurfTimeNotSetWarning;
				break;
			case SURF_TIME_UNDER_RANGE:
				warningMessageId = R.string.SurfTimeLimitUnderRange;
				break;
			default:
				break;
		}
		return warningMessageId;

	}

	public int getTime() {
		// Returns 0 while the scheduler isn't bound.
		return this.schedule != null ? this.schedule.getTime() : 0;
	}

	public SurfTimeMode getMode() {
		return schedule.getMode();
	}

	public void setMode(SurfTimeMode mode) {
		// getMode and setMode call the scheduler without a null check, so they need the binding to
		// be in place.
		schedule.setMode(mode);
	}

    @Override
    public void invalidate() {
        // Redraws only the scheduler, not this layout.
        schedule.invalidate();
    }

    @Override
    public void onScheduleStartChanging() {
        // Hides remaining time while the schedule is being changed; showWarning with NONE brings
        // it back.
        hideRemainTimeInfo();
    }
}
