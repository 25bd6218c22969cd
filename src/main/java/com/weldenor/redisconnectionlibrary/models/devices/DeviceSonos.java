/*
 * Models a Sonos speaker on top of BaseMediaDevice. Incoming key/value updates pass through
 * handleValueChange and handleValueDeleted, which parse numbers, JSON track lists, group,
 * stereo-pair and satellite data into fields. The command methods forward playback, volume, mode
 * and grouping requests through sendCommand. The favourites and queue lists are refilled in place
 * by parseSongs, and the copy constructor and copyData share those list objects rather than
 * building new ones. setOn and setOnWithDebounce share debounceStartTime, so a play/pause set
 * through setOnWithDebounce briefly wins over later setOn calls.
 */
package com.weldenor.redisconnectionlibrary.models.devices;

import android.text.TextUtils;

import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityjava.utils.EnumUtils;
import com.weldenor.commonutilityjava.utils.NumberUtils;
import com.weldenor.redisconnectionlibrary.models.data.SonosGroup;
import com.weldenor.redisconnectionlibrary.models.data.SonosStereoPair;
import com.weldenor.redisconnectionlibrary.models.data.SurroundSystemInfo;
import com.weldenor.redisconnectionlibrary.models.data.Track;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class DeviceSonos extends BaseMediaDevice {
    /**
     * Window length in milliseconds, measured against System.currentTimeMillis(), during which
     * setOn leaves the status unchanged after setOnWithDebounce.
     */
    private static final Long DEBOUNCE_TIME = 500L;
    private int volume;
    private int groupVolume;
    private int elapsed;
    private int current;
    private int groupCount;

    private List<Track> favourites = new ArrayList<>();
    private List<Track> queue = new ArrayList<>();
    private SonosGroup group;
    private SurroundSystemInfo surroundSystemInfo;
    private boolean isPartOfStereoPairNewScript;
    private String surroundSystemMasterId;
    private PlayMode mode = PlayMode.NORMAL;

    private SonosStereoPairVisibility sonosStereoPairVisibility = SonosStereoPairVisibility.VISIBLE;

    /**
     * Start of the current debounce window; null means no window is open, and setOn applies its
     * value at once.
     */
    private Long debounceStartTime = null;

    /**
     * Copies the base state plus the favourites and queue references and the play mode. Both
     * instances then hold the same list objects, so parseSongs on one clears and refills the
     * other's list too.
     */
    public DeviceSonos(DeviceSonos deviceSonos) {
        super(deviceSonos);
        favourites = deviceSonos.favourites;
        queue = deviceSonos.queue;
        mode = deviceSonos.mode;
    }

    public DeviceSonos(String id) {
        super(id);
        this.deviceType = DeviceType.SONOS;
    }

    @Override
    protected void copyData(Device device) {
        super.copyData(device);
        DeviceSonos deviceSonos = (DeviceSonos) device;
        volume = deviceSonos.volume;
        elapsed = deviceSonos.elapsed;
        favourites = deviceSonos.favourites;
        groupCount = deviceSonos.groupCount;
        group = deviceSonos.group;
        surroundSystemInfo = deviceSonos.surroundSystemInfo;
        surroundSystemMasterId = deviceSonos.surroundSystemMasterId;
        mode = deviceSonos.mode;
        queue = deviceSonos.queue;
        current = deviceSonos.current;
    }

    @Override
    public Device clone() {
        return new DeviceSonos(this);
    }

    @Override
    protected boolean handleValueChange(String key, String newValue) {
        if (!super.handleValueChange(key, newValue) && newValue != null) {
            switch (key) {
                case "state:volume":
                    setVolume(NumberUtils.safeParseInt(newValue));
                    break;
                case "state:group_volume":
                    setGroupVolume(NumberUtils.safeParseInt(newValue));
                    break;
                case "state:elapsed":
                    setElapsed(NumberUtils.safeParseInt(newValue));
                    break;
                case "state:favs":
                    parseSongs(newValue, favourites, "desc");
                    break;
                case "state:queue":
                    parseSongs(newValue, queue, getArtistFieldName());
                    break;
                case "state:current":
                    current = NumberUtils.safeParseInt(newValue);
                    break;
                case "state:group_count":
                    groupCount = NumberUtils.safeParseInt(newValue);
                    break;
                case "state:mode":
                    mode = EnumUtils.getEnumFromString(PlayMode.class, newValue);
                    break;
                case "state:zone_topology":
                    parseSonosGroupFromJSON(newValue);
                    break;
                case "state:stereo_pair_map":
                    parseMediaStereoPairFromJSON(newValue);
                    break;
                case "state:satellites":
                    parseSatellitesFromJSON(newValue);
                    break;
                default:
                    return false;
            }
        }
        return true;
    }

    @Override
    protected boolean handleValueDeleted(String key) {
        if (!super.handleValueDeleted(key)) {
            switch (key) {
                case "state:stereo_pair_map":
                    parseMediaStereoPairFromJSON(null);
                    break;
                default:
                    return false;
            }
        }
        return true;
    }

    @Override
    public void init() {
        loadFavourites();
        loadQueue();
    }

    /**
     * Falls back to the first favourite when position is out of range: for example, position 7
     * with 3 favourites returns index 0. Returns null only when there are no favourites.
     */
    public Track getFavoriteWithFirstElementAsDefault(int position) {
        Track track = getFavorite(position);
        // take first track as default
        if (track == null && favourites != null && !favourites.isEmpty()) {
            track = favourites.get(0);
        }
        return track;
    }

    public Track getFavorite(int position) {
        if (favourites != null && position >= 0 && position < favourites.size()) {
            return favourites.get(position);
        }
        return null;
    }

    @Override
    public void toggle() {
        if (isOn()) {
            pause();
        } else {
            play();
        }
    }

    @Override
    public boolean isOn() {
        return isOnline && status == DeviceStatus.PLAY;
    }

    public boolean isStopped() {
        return isOnline && status == DeviceStatus.STOP;
    }

    @Override
    public void setOn(boolean on) {
        if (debounceTimeHasPassedOrIsNull()) {
            debounceStartTime = null;
            status = on ? DeviceStatus.PLAY : DeviceStatus.PAUSE;
        }
        if (debounceStartTime != null) {
            resetDebounceTime();
        }
        notifyObservers("state:player");
    }

    /**
     * Clearing the start time first makes sure this call applies its value. The window then opens,
     * so setOn calls within DEBOUNCE_TIME cannot override it.
     */
    public void setOnWithDebounce(boolean on) {
        debounceStartTime = null;
        setOn(on);
        resetDebounceTime();
    }

    private boolean debounceTimeHasPassedOrIsNull() {
        return debounceStartTime == null || System.currentTimeMillis() - debounceStartTime >= DEBOUNCE_TIME;
    }

    private void resetDebounceTime() {
        debounceStartTime = System.currentTimeMillis();
    }

    public void loadFavourites() {
        sendCommand("list_fav");
    }

    /**
     * Sends the first favourite's uri and meta; nothing is sent when the list is empty.
     */
    public void playAllFavourites() {
        playFavouriteTrackByIndex(0); // First track
    }

    /**
     * position must be below the favourites size, because get is reached after only an emptiness
     * check. The track's uri and meta go out as one JSON object with the play command.
     */
    public void playFavouriteTrackByIndex(int position) {
        if (favourites != null && !favourites.isEmpty()) {
            Track favouriteTrack = favourites.get(position);
            String uri = favouriteTrack.getUri();
            String meta = favouriteTrack.getMeta();
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("uri", uri);
            paramsMap.put("meta", meta);
            final JSONObject jsonParams = new JSONObject(paramsMap);
            sendCommand("play", jsonParams);
        }
    }

    public void loadQueue() {
        sendCommand("get_queue");
    }

    public void playQueueTrack(int trackNumber) {
        sendCommand("play", "track", String.valueOf(trackNumber + 1)); // First track should be 1
    }

    public void play() {
        sendCommand("play");
    }

    public void pause() {
        sendCommand("pause");
    }

    public void next() {
        sendCommand("next");
    }

    public void prev() {
        sendCommand("prev");
    }

    public void setSeekTime(int secs) {
        sendCommand("seek", "sec", Integer.valueOf(secs));
    }

    public void sendVolume(int volume) {
        sendCommand("set_volume", "volume", String.valueOf(volume));
    }

    public void sendVolumeForIndividualSonosFromGroup(int volume) {
        sendCommand("player_volume", "volume", String.valueOf(volume));
    }

    /**
     * Sets mode locally before sending, so getMode shows the choice at once; a later state:mode
     * value replaces it.
     */
    public void changePlayMode(PlayMode newMode) {
        mode = newMode;
        sendCommand("set_mode", "mode", newMode);
    }

    public void unjoinGroup() {
        sendCommand("unjoin_group");
    }

    public void joinGroup(String masterId) {
        sendCommand("join_group", "master_id", masterId);
    }

    public void unjoinStereoPair() {
        sendCommand("unjoin_stereo_pair");
    }

    @Override
    protected String getStatusCommandName() {
        return "state:player";
    }

    @Override
    protected String getStatusCommandValueOn() {
        return "PLAYING";
    }

    @Override
    protected String getArtistFieldName() {
        return "creator";
    }

    public void parseFavourites(String json) {
        parseSongs(json, favourites, "desc");
    }

    /**
     * Refills the queue, not the favourites, passing "creator" from getArtistFieldName on to each
     * Track.
     */
    public void parseSongs(String json) {
        parseSongs(json, queue, getArtistFieldName());
    }

    /**
     * Clears data before parsing, so null, empty or unparseable JSON leaves the list empty. Each
     * array element becomes a Track, with metaSource passed on to Track.fromJSON ("desc" for
     * favourites, "creator" for the queue).
     */
    private void parseSongs(final String json, final List<Track> data, final String metaSource) {
        try {
            Log.d(this, "parseSongs ", data, metaSource);

            data.clear();
            if (!TextUtils.isEmpty(json)) {
                JSONArray items = new JSONArray(json);

                for (int i = 0; i < items.length(); i++) {
                    JSONObject item = items.optJSONObject(i);
                    data.add(Track.fromJSON(item, metaSource));
                }
            }
        } catch (JSONException e) {
            Log.d(this, "parseSongs json exception value:", json);
        }
    }

    /**
     * A null string or a JSON error leaves the previous group in place; errors are only logged.
     */
    public void parseSonosGroupFromJSON(String json) {
        if (json != null) {
            try {
                JSONObject jsonObject = new JSONObject(new JSONTokener(json));
                group = SonosGroup.fromJSON(jsonObject);
            } catch (JSONException e) {
                Log.w(this, e);
            }
        }
    }

    /**
     * Null or empty input keeps the previous surround info.
     */
    public void parseSatellitesFromJSON(String json) {
        if (json != null && !json.isEmpty()) {
            surroundSystemInfo = SurroundSystemInfo.fromJSON(json);
        }
    }

    /**
     * Both stereo-pair fields are reset first, so null, empty or malformed JSON leaves the speaker
     * visible and unpaired. Otherwise the speaker counts as paired when its id is the left or
     * right id, and as invisible when its id is the invisible id.
     */
    public void parseMediaStereoPairFromJSON(String json) {
        isPartOfStereoPairNewScript = false;
        sonosStereoPairVisibility = SonosStereoPairVisibility.VISIBLE;
        if (json != null && !json.isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(new JSONTokener(json));
                SonosStereoPair sonosStereoPair = SonosStereoPair.fromJson(jsonObject);

                if (id.equals(sonosStereoPair.getInvisibleId())) {
                    sonosStereoPairVisibility = SonosStereoPairVisibility.INVISIBLE;
                }
                if (id.equals(sonosStereoPair.getLeftId()) || id.equals(sonosStereoPair.getRightId())) {
                    isPartOfStereoPairNewScript = true;
                }
            } catch (JSONException e) {
                Log.e(this, e);
            }
        }
    }

    public SurroundSystemInfo getSurroundSystemInfo() {
        return surroundSystemInfo;
    }

    public String getSurroundSystemMasterId() {
        return surroundSystemMasterId;
    }

    public void setSurroundSystemMasterId(String surroundSystemMasterId) {
        this.surroundSystemMasterId = surroundSystemMasterId;
    }

    @Override
    public boolean isMaster() {
        return super.isMaster() && group != null && !group.getSlavesIds().isEmpty();
    }

    /**
     * True when this speaker's own id is among its group's slaves.
     */
    private boolean isSlave() {
        return group != null && group.getSlavesIds().contains(id);
    }

    /**
     * Whether more than one speaker is in this speaker's group
     */
    public boolean isGrouped() {
        return groupCount > 1;
    }

    /**
     * True only when both id lists exist, are the same size, and every slave id appears among the
     * satellites. For example, satellites [A,B] and slaves [B,A] match, while [A,B] and [A,B,C] do
     * not.
     */
    public boolean areSpeakersTheSameInSurroundSystemAndInGroup() {
        return surroundSystemInfo != null && group != null && surroundSystemInfo.getSatellitesIds() != null && group.getSlavesIds() != null &&
                surroundSystemInfo.getSatellitesIds().size() == group.getSlavesIds().size() && surroundSystemInfo.getSatellitesIds().containsAll(group.getSlavesIds());
    }

    /**
     * Any non-null master id marks this speaker as invisible, whatever that id is.
     */
    public boolean isInvisibleInSurroundSystem() {
        return surroundSystemMasterId != null;
    }

    /**
     * When the pair map is not supported, membership is derived from the group and groupCount;
     * otherwise the flag set by parseMediaStereoPairFromJSON is used.
     */
    public boolean isPartOfStereoPair(boolean isStereoPairMapSupported) {
        if (!isStereoPairMapSupported) {
            return isPartOfStereoPairOldScript();
        } else {
            return isPartOfStereoPairNewScript;
        }
    }

    public boolean isInvisibleInStereoPair(boolean isStereoPairMapSupported) {
        if (!isStereoPairMapSupported) {
            return isInvisibleInStereoPairOldScript();
        } else {
            return isInvisibleInStereoPairNewScript();
        }
    }

    private boolean isInvisibleInStereoPairNewScript() {
        return sonosStereoPairVisibility == SonosStereoPairVisibility.INVISIBLE;
    }

    /**
     * Older derivation: a speaker is hidden when its group counts as one speaker and its id is
     * among that group's slaves.
     */
    private boolean isInvisibleInStereoPairOldScript() {
        return groupCount == 1 && isSlave();
    }

    /**
     * Older derivation: a group that has slaves while groupCount is 1 is treated as a stereo pair.
     */
    private boolean isPartOfStereoPairOldScript() {
        return group != null && !group.getSlavesIds().isEmpty() && groupCount == 1;
    }

    public boolean isAddedViaCloudAPI() {
        // The domain is compared case-sensitively with "SONOS"; a null domain gives false.
        return "SONOS".equals(domain);
    }

    // ****************** Getters and setters **********************

    public List<Track> getFavourites() {
        return favourites;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public int getGroupVolume() {
        return groupVolume;
    }

    public void setGroupVolume(int groupVolume) {
        this.groupVolume = groupVolume;
    }

    public int getElapsed() {
        return elapsed;
    }

    public void setElapsed(int elapsed) {
        this.elapsed = elapsed;
    }

    public void setFavourites(List<Track> favourites) {
        this.favourites = favourites;
    }

    public List<Track> getQueue() {
        return queue;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public PlayMode getMode() {
        return mode;
    }

    public void setMode(PlayMode mode) {
        this.mode = mode;
    }

    public void setGroupCount(int groupCount) {
        this.groupCount = groupCount;
    }

    public SonosGroup getGroup() {
        return group;
    }

    public void setGroup(SonosGroup group) {
        this.group = group;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DeviceSonos)) return false;
        if (!super.equals(o)) return false;
        DeviceSonos that = (DeviceSonos) o;
        if (volume != that.volume) return false;
        if (groupVolume != that.groupVolume) return false;
        if (elapsed != that.elapsed) return false;
        if (current != that.current) return false;
        if (groupCount != that.groupCount) return false;
        if (isPartOfStereoPairNewScript != that.isPartOfStereoPairNewScript) return false;
        if (!Objects.equals(favourites, that.favourites)) return false;
        if (!Objects.equals(queue, that.queue)) return false;
        if (mode != that.mode) return false;
        if (!Objects.equals(group, that.group)) return false;
        if (sonosStereoPairVisibility != that.sonosStereoPairVisibility)
            return false;
        return Objects.equals(debounceStartTime, that.debounceStartTime);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + volume;
        result = 31 * result + groupVolume;
        result = 31 * result + elapsed;
        result = 31 * result + (favourites != null ? favourites.hashCode() : 0);
        result = 31 * result + (queue != null ? queue.hashCode() : 0);
        result = 31 * result + current;
        result = 31 * result + (mode != null ? mode.hashCode() : 0);
        result = 31 * result + groupCount;
        result = 31 * result + (group != null ? group.hashCode() : 0);
        result = 31 * result + (isPartOfStereoPairNewScript ? 1 : 0);
        result = 31 * result + (sonosStereoPairVisibility != null ? sonosStereoPairVisibility.hashCode() : 0);
        result = 31 * result + (debounceStartTime != null ? debounceStartTime.hashCode() : 0);
        return result;
    }

    public enum PlayMode {
        NORMAL,
        REPEAT_ALL,
        REPEAT_ONE,
        SHUFFLE_NOREPEAT,
        SHUFFLE,
        SHUFFLE_REPEAT_ONE
    }

    public enum SonosStereoPairVisibility {
        VISIBLE,
        INVISIBLE
    }
}
