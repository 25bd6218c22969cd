/*
 * Circle event for a day brief. It keeps its own Date for the day, and its thumbnail falls back to
 * the accessory's live image when there is no activity ID. The date travels in the parcel as epoch
 * milliseconds after the CircleEvent fields.
 */
package com.dorvovex.internetbox.model.retrofit;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dorvovex.internetbox.httpclient.LogitechAPIRetrofitAPIHelper;

import java.util.Date;

public class DayBriefEvent extends CircleEvent {
    public static final Parcelable.Creator<BaseCameraEvent> CREATOR = new Parcelable.Creator<BaseCameraEvent>() {
        @Override
        public BaseCameraEvent createFromParcel(Parcel in) {
            return new DayBriefEvent(in);
        }

        @Override
        public BaseCameraEvent[] newArray(int size) {
            return new DayBriefEvent[size];
        }
    };
    private static final String THUMB_URL_FORMAT = "%sapi/accessories/%s/live/image";
    private Date dayBriefDate;

    public DayBriefEvent() {
        super();
    }

    /**
     * A stored 0 stands for no date, matching writeToParcel, which writes 0 for null.
     */
    public DayBriefEvent(Parcel in) {
        super(in);
        long dayBriefLongDate = in.readLong();
        dayBriefDate = dayBriefLongDate > 0 ? new Date(dayBriefLongDate) : null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(dayBriefDate != null ? dayBriefDate.getTime() : 0);
    }

    /**
     * Copies the IDs, times and duration. The day date is taken from other.getDate(), which for a
     * CircleEvent parses startTime as UTC and can be null.
     */
    public static DayBriefEvent create(CircleEvent other) {
        DayBriefEvent event = new DayBriefEvent();
        event.setDayBriefDate(other.getDate());

        event.setAccessoryId(other.getAccessoryId());
        event.setActivityId(other.getActivityId());
        event.setStartTime(other.getStartTime());
        event.setEndTime(other.getEndTime());
        event.setPlaybackDuration(other.getPlaybackDuration());

        return event;
    }

    /**
     * Only the no-argument form is overridden, and getDate(boolean) still parses startTime through
     * CircleEvent.
     */
    @Override
    public Date getDate() {
        return dayBriefDate;
    }

    @Override
    public boolean isVideo() {
        return true;
    }

    /**
     * With an empty or null activity ID, the URL points at the accessory's live image, formatted
     * with accessoryId only.
     */
    @Override
    public String getEventThumbUrl() {
        if (!TextUtils.isEmpty(getActivityId())) {
            return super.getEventThumbUrl();
        } else {
            String baseUrl = LogitechAPIRetrofitAPIHelper.getInstance().getBaseUrl();
            return String.format(THUMB_URL_FORMAT, baseUrl, accessoryId);
        }
    }

    public void setDayBriefDate(Date dayBriefDate) {
        this.dayBriefDate = dayBriefDate;
    }
}
