/*
 * Keeps iRobot-specific state on top of the OAuth2 login: an API URL read from HA engine
 * responses, and a per-device cache of maps fetched over HTTP. loadMaps fetches a device's maps on
 * an IO thread and caches them by device id on the main thread. It then clears the device's saved
 * room selection if that selection no longer matches any fetched map. Room selections are stored
 * on the device object and mirrored into Redis.
 */
package com.dorvovex.internetbox.controller;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.dorvovex.internetbox.controller.haengine.HAEngineController;
import com.dorvovex.internetbox.httpclient.IRobotRetrofitHelper;
import com.dorvovex.internetbox.model.retrofit.IRobotMap;
import com.dorvovex.internetbox.model.retrofit.IRobotMapRegion;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceRoomba;
import com.weldenor.redisconnectionlibrary.models.devices.Vendor;
import com.weldenor.redisconnectionlibrary.redis.RedisConnection;
import com.weldenor.redisconnectionlibrary.redis.message.Fields;
import com.weldenor.redisconnectionlibrary.redis.response.LUAResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public class IRobotController extends OAuth2Controller {

    /**
     * Stays null until a response whose last namespace segment is api_url has been parsed.
     */
    private String apiUrl;
    /**
     * Keyed by device id. A device's entry is replaced on each successful load, and the whole map
     * is emptied when any load fails.
     */
    private Map<String, List<IRobotMap>> iRobotsMaps = new HashMap<>();
    private Disposable getMapsDisposable;

    public IRobotController(HAEngineController haengineController){
        super(haengineController);
    }

    @Override
    public void handleConnectSuccess() {
        super.handleConnectSuccess();
        // Requests the API URL field once the OAuth2 connection succeeds. The answer arrives later
        // through parseResponses, so getApiUrl returns null until then.
        haengineController.getField(Fields.IROBOT_API_URL_FIELD);
    }

    @Override
    public Vendor getVendor() {
        return Vendor.IROBOT;
    }

    @Nullable
    public String getApiUrl() {
        return apiUrl;
    }

    @Nullable
    public List<IRobotMap> getIRobotMaps(String iRobotId) {
        return iRobotsMaps.get(iRobotId);
    }

    public void loadMaps(DeviceRoomba deviceRoomba, @NotNull Function0<Unit> onSuccess,
                         @NotNull Function0<Unit> onError) {
        IRobotRetrofitHelper irobotRetrofitHelper = new IRobotRetrofitHelper();
        // Disposing the previous subscription first means only the latest loadMaps call delivers
        // results; an earlier pending request is dropped and its callbacks never run.
        DisposableUtils.dispose(getMapsDisposable);
        getMapsDisposable = irobotRetrofitHelper.getMaps(deviceRoomba.getAddress())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(mapsListResponse -> {
                List<IRobotMap> maps = mapsListResponse.getMaps();
                // A response without a maps list counts as an error and leaves the cache
                // untouched.
                if (maps == null) {
                    Log.w(this, "IRobot maps data is null");
                    onError.invoke();
                    return;
                }

                iRobotsMaps.put(deviceRoomba.getId(), maps);
                // Runs after caching, so a saved selection is checked against the newly fetched
                // maps.
                deleteDeviceLastRoomSelectionsIfNeeded(deviceRoomba, maps);

                onSuccess.invoke();
                Log.d(this, "Fetch data:", mapsListResponse);
            }, throwable -> {
                // Drops the cached maps of every device, not just this one, so getIRobotMaps
                // returns null for all of them afterwards.
                iRobotsMaps.clear();
                Log.w(this, "Error fetching irobot maps data:", throwable.getMessage());
                onError.invoke();
            });
    }

    /**
     * Clears the saved selection only when one exists and no fetched map matches both its map id
     * and its version id.
     */
    protected void deleteDeviceLastRoomSelectionsIfNeeded(DeviceRoomba iRobot, List<IRobotMap> maps) {
        DeviceRoomba.RoomSelection roomSelection = iRobot.getLastRoomSelection();
        if (roomSelection != null && shouldDeleteOldRoomsSelection(maps, roomSelection)) {
            saveLastActiveMapToRedis(iRobot, null, null);
        }
    }

    /**
     * Returns false at the first map whose smart map id and active version id equal the
     * selection's, and true for an empty list. Example: a selection of map A version 2 checked
     * against maps [A version 3] gives true, so a new map version invalidates the old rooms.
     */
    private boolean shouldDeleteOldRoomsSelection(List<IRobotMap> maps, DeviceRoomba.RoomSelection roomSelection) {
        for (IRobotMap map : maps) {
            if (map.getSmartMapId().equals(roomSelection.getMapId()) && map.getActiveSmartMapVersionId().equals(roomSelection.getMapVersionId())) {
                return false;
            }
        }
        return true;
    }

    /**
     * A null map clears the selection: the device field becomes null and the Redis key is deleted.
     * Otherwise a RoomSelection is built from the map's id, header name and active version, plus
     * one Region per selected region, then stored on the device and sent to Redis as JSON. When no
     * Redis instance exists, the Redis step is skipped but the device is still updated.
     */
    public void saveLastActiveMapToRedis(DeviceRoomba deviceRoomba, @Nullable IRobotMap iRobotMap, @Nullable List<IRobotMapRegion> selectedRegions) {
        DeviceRoomba.RoomSelection roomSelection = null;
        if (iRobotMap != null) {
            roomSelection = deviceRoomba.new RoomSelection();
            roomSelection.setMapId(iRobotMap.getSmartMapId());
            roomSelection.setMapName(iRobotMap.getHeader().getName());
            roomSelection.setMapVersionId(iRobotMap.getActiveSmartMapVersionId());
            List<DeviceRoomba.Region> regions = new ArrayList<>();
            for (IRobotMapRegion iRobotRegion : selectedRegions) {
                DeviceRoomba.Region region = deviceRoomba.new Region();
                region.setId(iRobotRegion.getId());
                region.setName(iRobotRegion.getName());
                regions.add(region);
            }
            roomSelection.setRegions(regions);
        }
        deviceRoomba.setLastRoomSelection(roomSelection);

        RedisConnection redis = RedisConnection.getInstance();
        if (redis != null) {
            if (roomSelection == null) {
                redis.executeScript(String.format("DEL/device:%s:state:last_room_selection", deviceRoomba.getId()));
            } else {
                redis.sendCommand(deviceRoomba.getId(), String.format("/SET/device:%s:state:last_room_selection", deviceRoomba.getId()), new Gson().toJson(roomSelection));
            }
        }
    }

    @Override
    public void parseResponses(List<LUAResponse> responses) {
        super.parseResponses(responses);
        for (LUAResponse response : responses) {
            // Matches on the last namespace segment only, after the superclass has handled the
            // oauth2 namespaces.
            if (response.namespace[response.namespace.length - 1].equals("api_url")) {
                apiUrl = response.value;
            }
        }
    }
}
