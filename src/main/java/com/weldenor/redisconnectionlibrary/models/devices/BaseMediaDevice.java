package com.weldenor.redisconnectionlibrary.models.devices;

import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.data.Song;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public abstract class BaseMediaDevice extends ActionDevice{

  public BaseMediaDevice(String id) {
    super(id);
  }

  public BaseMediaDevice(BaseMediaDevice device) {
    super(device);
  }

  @Override protected void copyData(Device other) {
    super.copyData(other);
    BaseMediaDevice baseMediaDevice = (BaseMediaDevice) other;
    currentSong = baseMediaDevice.currentSong;
  }

  /**
   * Handles only the "state:nowplaying" key; keys claimed by the superclass are never seen here.
   */
  @Override protected boolean handleValueChange(String key, String value) {
    if (super.handleValueChange(key, value)) return true;

    switch (key) {
      case "state:nowplaying":
        parseMediaPlayingDetailsFromJSON(value);
        break;
      default:
        return false;
    }
    return true;
  }

  protected abstract String getArtistFieldName();

  /**
   * Null input leaves the current song unchanged, and malformed JSON is logged without clearing
   * it.
   */
  public void parseMediaPlayingDetailsFromJSON(String json) {
    if (json != null) {
      try {
        JSONObject jsonObject = new JSONObject(new JSONTokener(json));
        currentSong = Song.fromJSON(jsonObject, getArtistFieldName());
      } catch (JSONException e) {
        Log.w(this, e);
      }
    }
  }

  @Override protected String getToggleCommandState() {
    /* Toggling is not supported on media devices */
    return null;
  }

  @Override protected String getStatusCommandName() {
    return "state:status";
  }

  private Song currentSong;

  public Song getCurrentSong() {
    return currentSong;
  }

  /**
   * Device keeps Object's equality, so super.equals holds for this same device only: a media device
   * equals only itself, as every other device does (the settings screen tells an edited copy apart by
   * it), and the song comparison after it always holds.
   */
  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof BaseMediaDevice) || !super.equals(o)) {
      return false;
    }
    BaseMediaDevice that = (BaseMediaDevice) o;
    return Objects.equals(currentSong, that.currentSong);
  }

  @Override public int hashCode() {
    return 31 * super.hashCode() + (currentSong != null ? currentSong.hashCode() : 0);
  }
}
