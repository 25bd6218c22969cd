/*
 * Turns a camera event's raw date string into display strings and Date objects, and carries that
 * state through Android parcels. getDateStr and getDate first call prepareDate, which parses the
 * source string once and caches two display strings. Subclasses pick the source string through
 * getDateToFormat, and can pick the parse pattern through getInitialDateFormat. Every step works
 * on the single dateFormat field, changing its pattern and time zone in place, so each call leaves
 * the formatter set up for the next one.
 */
package com.dorvovex.internetbox.model.retrofit;

import android.os.Parcel;
import android.os.Parcelable;

import com.weldenor.commonutilityandroid.log.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

abstract public class BaseCameraEvent implements Parcelable {

    private String formattedDate;
    private String formattedDateWithSec;
    /**
     * Shared by prepareDate, getDateStr, getDate and subclasses; each caller sets the pattern and
     * zone it needs before parsing or formatting.
     */
    protected SimpleDateFormat dateFormat = new SimpleDateFormat();
    protected String dateEvent;
    protected transient String initialDateFormat = "yyyy-MM-dd HH:mm:ss";
    protected transient String returnDateFormat = "dd MMMM yyyy - HH:mm ";
    protected transient String returnDateFormatWithSec = "dd MMMM yyyy - HH:mm:ss";

    public BaseCameraEvent() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; subclasses read their own
     * fields after this.
     */
    protected BaseCameraEvent(Parcel in) {
        formattedDate = in.readString();
        formattedDateWithSec = in.readString();
        dateEvent = in.readString();
        initialDateFormat = in.readString();
        returnDateFormat = in.readString();
        returnDateFormatWithSec = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(formattedDate);
        dest.writeString(formattedDateWithSec);
        dest.writeString(dateEvent);
        dest.writeString(initialDateFormat);
        dest.writeString(returnDateFormat);
        dest.writeString(returnDateFormatWithSec);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The pattern applied here is the one getDate then uses to parse the returned string. When the
     * cache is empty because there was no source or it could not be parsed, the raw source string
     * is returned instead.
     */
    protected String getDateStr(boolean withSec) {
        prepareDate();
        dateFormat.applyPattern(withSec ? returnDateFormatWithSec : returnDateFormat);
        if (withSec && formattedDateWithSec != null) {
            return formattedDateWithSec;
        } else if (!withSec && formattedDate != null) {
            return formattedDate;
        } else {
            return getDateToFormat();
        }
    }

    /**
     * Get date object
     *
     * @return Date object
     */
    public Date getDate() {
        return getDate(false);
    }

    /**
     * Get date object
     *
     * @return Date object With seconds or Without
     */
    public Date getDate(boolean withSec) {
        try {
            return dateFormat.parse(getDateStr(withSec));
        } catch (ParseException e) {
            Log.d(this, e);
            return null;
        }
    }

    /**
     * Runs only while formattedDate is still null, so a successful parse is done once. A failed
     * parse leaves the zone at UTC and is retried on the next call. The source is read as UTC and
     * written in the device zone, so in a UTC+2 zone a stored hour of 10 is shown as 12.
     */
    private void prepareDate() {
        if (formattedDate == null && getDateToFormat() != null) {
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = null;
            try {
                dateFormat.applyPattern(getInitialDateFormat());
                date = dateFormat.parse(getDateToFormat());
            } catch (ParseException e) {
                // do nothing
            }
            if (date != null) {
                dateFormat.setTimeZone(TimeZone.getDefault());
                dateFormat.applyPattern(returnDateFormatWithSec);
                formattedDateWithSec = dateFormat.format(date);

                dateFormat.applyPattern(returnDateFormat);
                formattedDate = dateFormat.format(date);
            }
        }
    }

    /**
     * Subclasses override this to choose which field is formatted.
     */
    protected String getDateToFormat() {
        return dateEvent;
    }

    /**
     * Is this event video or image
     *
     * @return True if video, otherwise false
     */
    abstract public boolean isVideo();

    /**
     * Get url to load thumb image
     *
     * @return url string
     */
    abstract public String getEventThumbUrl();

    public SimpleDateFormat getDateFormat() {
        return dateFormat;
    }

    public String getInitialDateFormat() {
        return initialDateFormat;
    }
}
