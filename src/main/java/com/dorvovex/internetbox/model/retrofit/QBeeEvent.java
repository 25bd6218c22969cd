/*
 * Camera event from the QBee API, identified by an integer event ID. Whether the event shows as a
 * video or a photo depends on the file sizes and the deleted flag. Events sort newest first by
 * their raw date string. Parcels add the camera name, sizes, flags and ID after the base fields.
 */
package com.dorvovex.internetbox.model.retrofit;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorvovex.internetbox.httpclient.QBeeRetrofitAPIHelper;

public class QBeeEvent extends BaseCameraEvent implements Comparable<QBeeEvent> {
    private static final String TAG = "QBeeEvent";
    public static final Parcelable.Creator<BaseCameraEvent> CREATOR = new Parcelable.Creator<BaseCameraEvent>() {
        @Override
        public BaseCameraEvent createFromParcel(Parcel in) {
            return new QBeeEvent(in);
        }

        @Override
        public BaseCameraEvent[] newArray(int size) {
            return new QBeeEvent[size];
        }
    };
    public enum EventTrigger {MOTION, MANUAL, AUDIO}

    private String cameraName;
    private EventTrigger eventTrigger;
    private long imageFileSize = 0;
    private long videoFileSize = 0;
    private int eventId;
    private boolean deletedVideo;
    private boolean isPrepared;

    public QBeeEvent() {
    }

    /**
     * Reads fields in writeToParcel's order, with booleans stored as bytes, 1 meaning true.
     */
    public QBeeEvent(Parcel in) {
        super(in);

        cameraName = in.readString();
        imageFileSize = in.readLong();
        videoFileSize = in.readLong();
        deletedVideo = in.readByte() == 1;
        isPrepared = in.readByte() == 1;
        eventId = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(cameraName);
        dest.writeLong(imageFileSize);
        dest.writeLong(videoFileSize);
        dest.writeByte((byte) (deletedVideo ? 1 : 0));
        dest.writeByte((byte) (isPrepared ? 1 : 0));
        dest.writeInt(eventId);
    }

    /**
     * Negates the string comparison so that later dates sort first. This works because the base
     * pattern, yyyy-MM-dd HH:mm:ss, orders the same way as text. A null dateEvent on either side
     * throws NullPointerException.
     */
    @Override
    public int compareTo(QBeeEvent o) {
        return -dateEvent.compareTo(o.dateEvent);
    }

    /**
     * check if video
     *
     * @return [true] isVideoAvailable [false] is photo
     */
    @Override
    public boolean isVideo() {
        // A video needs a positive size and no deletion, so a size of 0 or a deleted video counts
        // as a photo.
        return videoFileSize > 0 && !deletedVideo;
    }

    @Override
    public String getEventThumbUrl() {
        return QBeeRetrofitAPIHelper.getEventUri(getEventId(), true);
    }

    /**
     * Does image file for this event is available
     *
     * @return isImageFileSize > 0
     */
    public boolean isImageFileAvailable() {
        return imageFileSize > 0;
    }

    public int getEventId() {
        return eventId;
    }

    public long getVideoFileSize() {
        return videoFileSize;
    }

    public long getImageFileSize() {
        return imageFileSize;
    }

    /**
     * Equality compares eventId only.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        QBeeEvent qBeeEvent = (QBeeEvent) o;

        return eventId == qBeeEvent.eventId;
    }
}
