/*
 * Camera activity event from the Circle accessory API. Its start time serves as both the stored
 * and the returned date pattern, and it builds thumbnail and HLS playback URLs from the accessory
 * and activity IDs. Events are equal when their activity IDs match. The parcel layout appends four
 * string fields after the base class fields.
 */
package com.dorvovex.internetbox.model.retrofit;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorvovex.internetbox.httpclient.LogitechAPIRetrofitAPIHelper;
import com.weldenor.commonutilityandroid.log.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;
import java.util.TimeZone;

public class CircleEvent extends BaseCameraEvent{
    private static final String HLS_SUMMARY_URL_FORMAT = "%sapi/summary/%s/hls/summary.m3u8";
    private static final String THUMB_URL_FORMAT = "%sapi/accessories/%s/activities/%s/image";
    private static final String HLS_ACTIVITY_URL_FORMAT = "%sapi/accessories/%s/activities/%s/hls/activity.m3u8";
    /**
     * Recreates events from parcels as CircleEvent, typed as BaseCameraEvent so that lists can mix
     * event kinds.
     */
    public static final Parcelable.Creator<BaseCameraEvent> CREATOR = new Parcelable.Creator<BaseCameraEvent>() {
        @Override
        public BaseCameraEvent createFromParcel(Parcel in) {
            return new CircleEvent(in);
        }

        @Override
        public BaseCameraEvent[] newArray(int size) {
            return new CircleEvent[size];
        }
    };
    protected String accessoryId;
    private String activityId;
    private int relevanceLevel;
    private String startTime;
    private String endTime;
    private int playbackDuration;

    /**
     * Sets the returned pattern to the timestamp format of startTime. getInitialDateFormat returns
     * this same pattern, so prepareDate parses startTime with it.
     */
    public CircleEvent() {
        super();
        returnDateFormat = "yyyy-MM-dd'T'HH:mm:ss'Z'";
    }

    /**
     * Overwrites the returnDateFormat that the base class read from the parcel, then reads the
     * four strings in writeToParcel's order.
     */
    public CircleEvent(Parcel in) {
        super(in);
        returnDateFormat = "yyyy-MM-dd'T'HH:mm:ss'Z'";
        accessoryId = in.readString();
        activityId = in.readString();
        startTime = in.readString();
        endTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(accessoryId);
        dest.writeString(activityId);
        dest.writeString(startTime);
        dest.writeString(endTime);
    }

    /**
     * Resets the shared formatter to UTC and the start-time pattern. When withSec is false,
     * startTime is parsed directly. When it is true, the string comes through getDateStr, which
     * changes the formatter's pattern before the parse. A parse failure is logged, and the method
     * returns null.
     */
    @Override
    public Date getDate(boolean withSec) {
        Date date = null;
        //reset time zone for dateFormat to UTC
        SimpleDateFormat dateFormat = getDateFormat();
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        dateFormat.applyPattern(returnDateFormat);

        try {
            date = getDateFormat().parse(withSec ? getDateStr(withSec) :  startTime);
        } catch (ParseException e) {
            Log.d(this, e);
        }
        return date;
    }

    @Override
    public String getInitialDateFormat() {
        return returnDateFormat;
    }

    @Override
    protected String getDateToFormat() {
        return startTime;
    }

    @Override
    public boolean isVideo() {
        return true;
    }

    /**
     * The base URL is placed directly before "api" with no separator added. The thumbnail and
     * activity URLs take accessoryId then activityId.
     */
    @Override
    public String getEventThumbUrl() {
        return String.format(THUMB_URL_FORMAT, getBaseUrl(), accessoryId, activityId);
    }

    public String getEventActivityUrl() {
        return String.format(HLS_ACTIVITY_URL_FORMAT, getBaseUrl(), accessoryId, activityId);
    }

    public String getEventSummaryUrl(String summaryId) {
        return String.format(HLS_SUMMARY_URL_FORMAT, getBaseUrl(), summaryId);
    }

    private String getBaseUrl() {
        return LogitechAPIRetrofitAPIHelper.getInstance().getBaseUrl();
    }

    public String getAccessoryId() {
        return accessoryId;
    }

    public void setAccessoryId(String accessoryId) {
        this.accessoryId = accessoryId;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getPlaybackDuration() {
        return playbackDuration;
    }

    public void setPlaybackDuration(int playbackDuration) {
        this.playbackDuration = playbackDuration;
    }

    /**
     * Identity is the activity ID alone, and hashCode uses the same field, so two events with one
     * activityId match even if their times differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CircleEvent that = (CircleEvent) o;
        return Objects.equals(activityId, that.activityId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(activityId);
    }
}
