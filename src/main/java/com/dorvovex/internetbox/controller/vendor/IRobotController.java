/*
 * Manages an iRobot cloud account and its Roomba devices. It keeps the OAuth tokens, takes the API
 * URL from Redis responses, loads per-device maps and sends cleaning commands through
 * IRobotRetrofitHelper. Server-health checking is central. When tokens disappear or authorization
 * fails while Roombas are added and tokens are stored locally, startCheckingIRobotServerConnection
 * polls the robots endpoint with retries, then marks the server down in AppDataManager and may
 * show a dialog. While the server is marked down, isPaired and isVendorAuthorizationFailed still
 * treat the account as paired. When the server answers again, the stored tokens are written back
 * to Redis.
 */
package com.dorvovex.internetbox.controller.vendor;

import com.google.gson.Gson;
import com.dorvovex.internetbox.appdata.AppDataManager;
import com.dorvovex.internetbox.controller.haengine.HAEngineController;
import com.dorvovex.internetbox.httpclient.IRobotRetrofitHelper;
import com.dorvovex.internetbox.model.retrofit.IRobotMap;
import com.dorvovex.internetbox.model.retrofit.IRobotMapRegion;
import com.dorvovex.internetbox.utils.AutomationUtilsKt;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceRoomba;
import com.weldenor.redisconnectionlibrary.models.devices.NewDevice;
import com.weldenor.redisconnectionlibrary.models.devices.RoombaCommandsController;
import com.weldenor.redisconnectionlibrary.models.devices.Vendor;
import com.weldenor.redisconnectionlibrary.redis.RedisConnection;
import com.weldenor.redisconnectionlibrary.redis.message.Fields;
import com.weldenor.redisconnectionlibrary.redis.response.LUAResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class IRobotController extends OAuth2VendorController implements RoombaCommandsController {

    /**
     * Delay applied before each retry but not before the first attempt, because
     * checkIRobotServerConnection uses zero delay while the attempt counter is 0.
     */
    private static final long CHECK_IROBOT_SERVER_CONNECTION_DELAY_IN_SECONDS = 5;
    /**
     * Retries after the first attempt. A full check therefore makes up to four requests: one
     * immediately, then three more about 5 s apart, before the server is marked down.
     */
    private static final long CHECK_IROBOT_SERVER_CONNECTION_RETRY_TIMES = 3;
    /**
     * Domain value that isWrongNewDeviceFound compares against a discovered device's domain.
     */
    public static final String NEW_DEVICE_DOMAIN_FOUND_LOCALLY = "LOCAL_IROBOT";

    /**
     * Maps keyed by device id. Null until the first successful load, and reset to null by any
     * failed load, which drops the maps of every device at once.
     */
    private Map<String, List<IRobotMap>> iRobotsMaps;
    private Disposable getMapsDisposable;
    private Disposable getRobotsDisposable;
    /**
     * Tokens last passed to setTokens. Null means no tokens, which makes a failed authorization
     * start a server check instead of normal failure handling.
     */
    private String tokensJson;
    /**
     * Prevents overlapping check sequences. It is cleared on recovery, after the final failed
     * retry, on account removal and when the app goes to the background.
     */
    private boolean iRobotServerCheckInProgress;
    private String apiUrl;
    /**
     * 30 minutes in milliseconds (1000 * 60 * 30 = 1,800,000). This is the minimum gap before the
     * server-down dialog is shown again.
     */
    private long MIN_LAST_SERVER_DOWNTIME_LIMIT = 1000 * 60 * 30;
    /**
     * At most one tracked command subscription per device id. A new command disposes the previous
     * one for the same device.
     */
    private Map<String, Disposable> sendCommandDisposables = new HashMap<>();
    /**
     * Number of retries made in the current check sequence. It is reset to 0 by
     * startCheckingIRobotServerConnection.
     */
    private int checkIRobotServerCount = 0;


    public IRobotController(HAEngineController haengineController) {
        super(haengineController);
    }

    /**
     * Null tokens do not clear the locally saved copy. They may start a server check instead, so
     * the saved copy can later be pushed back to Redis. Non-null tokens are saved locally for that
     * purpose.
     */
    @Override
    public void setTokens(String tokensJson) {
        this.tokensJson = tokensJson;
        super.setTokens(tokensJson);
        if (this.tokensJson == null) {
            checkConnectionIfNeeded();
        } else {
            AppDataManager.getInstance().setIRobotTokens(tokensJson);
        }
    }

    /**
     * A response whose last namespace segment is "api_url" supplies the API URL. All responses are
     * then passed on to the parent unchanged.
     */
    @Override
    public void parseResponses(List<LUAResponse> responses) {
        for(LUAResponse response:responses){
            if(response.namespace[response.namespace.length - 1].equals("api_url")){
                this.apiUrl = response.value;
            }
        }
        super.parseResponses(responses);
    }

    /**
     * After responses are parsed, a check starts only if the server was already marked down, so a
     * healthy account is not polled.
     */
    @Override
    protected void checkServerConnectionWhenResponsesParsed() {
        checkConnectionIfNeededAndServerWasDownBefore();
    }

    /**
     * When no tokens are present and outage handling applies, the failure is treated as a possible
     * server outage and polled instead of being reported.
     */
    @Override
    public void handleVendorAuthorizationFailed() {
        if (tokensJson != null || !shouldHandleServerConnectionProblems()) {
            super.handleVendorAuthorizationFailed();
        } else {
            startCheckingIRobotServerConnection();
        }
    }

    @Override
    public boolean isPaired() {
        return hasCredentialsButServerIsDown() || super.isPaired();
    }

    private boolean hasCredentialsButServerIsDown() {
        return isServerDown() && shouldHandleServerConnectionProblems();
    }

    private boolean hasCredentialsSaved(){
        return AppDataManager.getInstance().getIRobotTokens() != null;
    }

    /**
     * While the server is marked down, authorization counts as failed only when outage handling
     * does not apply, for example with no added Roombas or no saved tokens.
     */
    @Override
    public boolean isVendorAuthorizationFailed() {
        if(!isServerDown()){
            return super.isVendorAuthorizationFailed();
        }else {
            return !shouldHandleServerConnectionProblems();
        }
    }

    @Override
    public void handleConnectSuccess() {
        super.handleConnectSuccess();
        // Requests the API URL field. Its value comes back through parseResponses.
        haengineController.getField(Fields.IROBOT_API_URL_FIELD);
    }

    @Override
    public Vendor getVendor() {
        return Vendor.IROBOT;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public void checkConnectionIfNeededAndServerWasDownBefore() {
        if (isServerDown()) {
            checkConnectionIfNeeded();
        }
    }

    public void checkConnectionIfNeeded() {
        if(shouldHandleServerConnectionProblems()) {
            startCheckingIRobotServerConnection();
        }
    }

    /**
     * All three conditions must hold: the HA engine does not itself handle iRobot server problems,
     * at least one Roomba is added, and tokens are saved locally.
     */
    private boolean shouldHandleServerConnectionProblems() {
        return  !haengineController.isIRobotServerProblemHandlingSupported() &&
                !getAddedRoombaDevices().isEmpty() &&
                hasCredentialsSaved();
    }

    /**
     * Each call replaces any running robots request. The attempt counter decides whether the
     * request is delayed and, through onIRobotServerConnectionProblem, whether another attempt
     * follows.
     */
    public void checkIRobotServerConnection() {
        IRobotRetrofitHelper irobotRetrofitHelper = new IRobotRetrofitHelper();
        DisposableUtils.dispose(getRobotsDisposable);
        getRobotsDisposable = irobotRetrofitHelper.getRobots()
                .delaySubscription(checkIRobotServerCount == 0 ? 0 : CHECK_IROBOT_SERVER_CONNECTION_DELAY_IN_SECONDS, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    okhttp3.Response rawResponse = response.raw();
                    // A 401 or 403 also proves the server is reachable, so it counts as up just
                    // like a success.
                    if(IRobotRetrofitHelper.isResponseOK(rawResponse) || IRobotRetrofitHelper.isResponseUnauthorizedOrForbidden(rawResponse)) {
                        // Recovery steps run only when there is something to restore: a previous
                        // down state or missing tokens.
                        if (isServerDown() || tokensJson == null) {
                            iRobotServerCheckInProgress = false;
                            Log.d(this, "iRobot server is up again");
                            setIRobotServerDown(false);
                            if(hasCredentialsSaved()){
                                Log.d(this, "saving stored iRobot tokens to redis");
                                // Writes the locally saved tokens into the tokens field with a SET
                                // script, restoring what Redis lost during the outage.
                                haengineController.redisExecuteScript(String.format("SET/%s/%s", tokensField, AppDataManager.getInstance().getIRobotTokens()));
                                showServerUpAgainPopupIfNeeded();
                            }
                            haengineController.notifyObserversOnNewDevice("");
                        }
                    }else{
                        // Any other HTTP status is handled like a network failure and goes into
                        // the retry path.
                        Log.w(this, "Error fetching robots data: code=", response.code());
                        onIRobotServerConnectionProblem();
                    }
                }, throwable -> {
                    Log.w(this, "Error fetching robots data:", throwable.getMessage());
                    // Network errors may arrive wrapped, so the cause is examined when there is
                    // one.
                    Throwable cause = throwable.getCause() != null ? throwable.getCause() : throwable;
                    // Timeouts and network errors, raised directly or as the cause, count as server
                    // problems; any other exception is logged and ends the check, leaving
                    // iRobotServerCheckInProgress set until something resets it.
                    if(cause instanceof TimeoutException || cause instanceof SocketTimeoutException || cause instanceof IOException) {
                        onIRobotServerConnectionProblem();
                    }
                });
    }

    private void showServerUpAgainPopupIfNeeded() {
        // The dialog is shown only when some added Roomba is the target of an automation.
        if(hasAnyAutomationWithRoomba()) {
            IBAppHolder.getDialogAPI().showIRobotServerIsBackDialog();
        }
    }

    /**
     * True as soon as any added Roomba is an automation target; false for no Roombas.
     */
    private boolean hasAnyAutomationWithRoomba(){
        List<Device> roombas = getAddedRoombaDevices();
        for(Device roomba: roombas){
            if(AutomationUtilsKt.hasAnyAutomationWithTarget(roomba.getId())){
                return true;
            }
        }
        return false;
    }

    private List<Device> getAddedRoombaDevices() {
        return haengineController.getDevicesByVendor(getVendor(), true);
    }

    /**
     * Example: after the first failed attempt the counter goes 0→1 and a delayed retry runs.
     * Failures move it to 2 and then 3. The next failure finds 3 not below 3 and marks the server
     * down.
     */
    private void onIRobotServerConnectionProblem() {
        if (checkIRobotServerCount < CHECK_IROBOT_SERVER_CONNECTION_RETRY_TIMES) {
            ++checkIRobotServerCount;
            checkIRobotServerConnection();
        } else {
            Log.w(this, "iRobot sever connection problems detected");
            iRobotServerCheckInProgress = false;
            // The popup is decided before the down flag is written, so it sees the previous state
            // and the previous downtime timestamp.
            if (shouldShowServerDownPopup()) {
                IBAppHolder.getDialogAPI().showIRobotServerProblemsDetectedDialog();
            }
            setIRobotServerDown(true);
        }
    }

    /**
     * Every down marking refreshes the downtime timestamp, and marking the server up removes it.
     */
    private void setIRobotServerDown(boolean isServerDown){
        AppDataManager.getInstance().setIRobotServerDown(isServerDown);
        if(isServerDown){
            AppDataManager.getInstance().setIRobotLastServerDowntime(System.currentTimeMillis());
        }else{
            AppDataManager.getInstance().removeIRobotLastServerDowntime();
        }
    }

    /**
     * If the server was not already down, the popup is shown. If it was down, the popup is shown
     * only when the last recorded downtime is at least 30 minutes old. Example: down at T, failing
     * again at T+20 min gives no popup, and the timestamp moves to T+20 min. The popup can then
     * reappear only after T+50 min.
     */
    private boolean shouldShowServerDownPopup() {
        if(!hasAnyAutomationWithRoomba()){
            return false;
        }
        boolean isServerDown = isServerDown();
        if(!isServerDown){
            return true;
        }else{
            long showTime = AppDataManager.getInstance().getIRobotLastServerDowntime();
            long currentTime = System.currentTimeMillis();
            return (currentTime - showTime) >= MIN_LAST_SERVER_DOWNTIME_LIMIT;
        }
    }

    /**
     * Returns null both when no maps were ever loaded and when this device has no entry.
     */
    public List<IRobotMap> getIRobotMaps(String deviceId){
        return iRobotsMaps == null ? null : iRobotsMaps.get(deviceId);
    }

    public boolean areIRobotsMapsLoaded(){
        return iRobotsMaps != null;
    }

    /**
     * Disposes any earlier map request. On success it caches the maps under the device id, drops a
     * stale room selection, then calls onSuccess. A null list calls onError and leaves the cache
     * as it is.
     */
    public void loadMaps(DeviceRoomba deviceRoomba, Function0<Unit> onSuccess, Function0<Unit> onError) {
        IRobotRetrofitHelper irobotRetrofitHelper = new IRobotRetrofitHelper();
        DisposableUtils.dispose(getMapsDisposable);
        getMapsDisposable = irobotRetrofitHelper.getMaps(deviceRoomba.getAddress())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mapsListResponse -> {
                    List<IRobotMap> maps = mapsListResponse.getMaps();
                    if(maps == null){
                        Log.w(this, "IRobot maps data is null");
                        onError.invoke();
                    }else {
                        if(iRobotsMaps == null){
                            iRobotsMaps = new HashMap<>();
                        }
                        iRobotsMaps.put(deviceRoomba.getId(), maps);
                        deleteDeviceLastRoomSelectionsIfNeeded(deviceRoomba, maps);
                        onSuccess.invoke();
                        Log.d(this,"Fetch data:", mapsListResponse);
                    }
                }, throwable -> {
                    // One failed request clears the cached maps of all devices, so
                    // areIRobotsMapsLoaded becomes false.
                    iRobotsMaps = null;
                    Log.w(this, "Error fetching irobot maps data:", throwable.getMessage());
                    onError.invoke();
                });
    }

    /**
     * Clears the saved selection locally and in Redis when its map or map version no longer
     * appears among the fetched maps.
     */
    protected void deleteDeviceLastRoomSelectionsIfNeeded(DeviceRoomba iRobot, List<IRobotMap> maps) {
        DeviceRoomba.RoomSelection roomSelection = iRobot.getLastRoomSelection();
        if(roomSelection != null){
            if(shouldDeleteOldRoomsSelection(maps, roomSelection)){
                saveLastActiveMapToRedis(iRobot, null, null);
            }
        }
    }

    /**
     * The selection is kept only if some map matches both the smart map id and the active version
     * id. An empty map list always leads to deletion.
     */
    private boolean shouldDeleteOldRoomsSelection(List<IRobotMap> maps, DeviceRoomba.RoomSelection roomSelection) {
        for(IRobotMap map : maps){
            if(map.getSmartMapId().equals(roomSelection.getMapId()) && map.getActiveSmartMapVersionId().equals(roomSelection.getMapVersionId())){
                return false;
            }
        }
        return true;
    }

    /**
     * A null map clears the selection and deletes the Redis key. Otherwise a selection is built
     * from the map and regions, and the regions list must then be non-null. The device model is
     * updated even when Redis is not connected.
     */
    public void saveLastActiveMapToRedis(DeviceRoomba deviceRoomba, IRobotMap map, List<IRobotMapRegion> regions) {
        DeviceRoomba.RoomSelection roomSelection = null;
        if(map != null) {
            // RoomSelection and Region are inner classes, so they are created through the device
            // instance.
            roomSelection = deviceRoomba.new RoomSelection();
            roomSelection.setMapId(map.getSmartMapId());
            roomSelection.setMapName(map.getHeader().getName());
            roomSelection.setMapVersionId(map.getActiveSmartMapVersionId());
            List<DeviceRoomba.Region> selectedRegionsRedis = new ArrayList<>();
            for(IRobotMapRegion iRobotRegion:regions){
                DeviceRoomba.Region region = deviceRoomba.new Region();
                region.setId(iRobotRegion.getId());
                region.setName(iRobotRegion.getName());
                selectedRegionsRedis.add(region);
            }
            roomSelection.setRegions(selectedRegionsRedis);
        }

        deviceRoomba.setLastRoomSelection(roomSelection);

        // The Redis write is skipped when there is no connection, leaving only the in-memory
        // selection changed.
        RedisConnection redis = RedisConnection.getInstanceIfConnected();
        if(redis != null) {
            if (roomSelection == null) {
                redis.executeScript(String.format("DEL/device:%s:state:last_room_selection", deviceRoomba.getId()));
            } else {
                redis.sendCommand(deviceRoomba.getId(), String.format("/SET/device:%s:state:last_room_selection", deviceRoomba.getId()), new Gson().toJson(roomSelection));
            }
        }
    }

    /**
     * Starts a fresh sequence only if none is running, and resets the counter so the first request
     * goes out without delay.
     */
    private void startCheckingIRobotServerConnection() {
        if(!iRobotServerCheckInProgress) {
            iRobotServerCheckInProgress = true;
            checkIRobotServerCount = 0;
            checkIRobotServerConnection();
        }
    }

    /**
     * Replaces any pending command for this device. Results are observed on the io scheduler, so
     * onSuccess runs off the main thread. Errors are only logged, and onSuccess is not called.
     */
    @Override
    public void sendCommand(DeviceRoomba deviceRoomba, String command, Function0<Unit> onSuccess) {
        DisposableUtils.dispose(sendCommandDisposables.get(deviceRoomba.getId()));
        Log.d(this, "sendCommand deviceAddress=", deviceRoomba.getAddress(), " commandName=", command);
        Disposable disposable = IRobotRetrofitHelper.getInstance()
                .sendCommand(deviceRoomba.getAddress(), command)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(result -> {
                    Log.d(this, "sendCommand result=", result.toString());
                    if (onSuccess != null) {
                        Log.d(this, "sendCommand invoke onSuccess");
                        onSuccess.invoke();
                    }
                }, throwable -> {
                    Log.w(this, "Error sending command", throwable.getMessage());
                });
        sendCommandDisposables.put(deviceRoomba.getId(), disposable);
    }

    @Override
    public void sendStartWithMap(DeviceRoomba deviceRoomba, String mapId, List<DeviceRoomba.Region> regions, Function0<Unit> onSuccess) {
        // Null or empty regions send null region ids. Regions with null ids are skipped, so a list
        // whose ids are all null sends an empty list.
        List<String> regionIds = null;
        if(regions != null && !regions.isEmpty()){
            regionIds = new ArrayList<>();
            for(DeviceRoomba.Region region : regions){
                if(region.getId() != null){
                    regionIds.add(region.getId());
                }
            }
        }
        DisposableUtils.dispose(sendCommandDisposables.get(deviceRoomba.getId()));
        Log.d(this, "sendStartWithMap deviceAddress=", deviceRoomba.getAddress(), " pmapId=", mapId, " regionIds=", regionIds);
        Disposable disposable = IRobotRetrofitHelper.getInstance()
                .sendStartWithMap(deviceRoomba.getAddress(), mapId, regionIds)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(result -> {
                    Log.d(this, "sendStartWithMap result=", result.toString());
                    if (onSuccess != null) {
                        Log.d(this, "sendStartWithMap invoke onSuccess");
                        onSuccess.invoke();
                    }
                }, throwable -> {
                    Log.w(this, "Error sending command", throwable.getMessage());
                });
        sendCommandDisposables.put(deviceRoomba.getId(), disposable);
    }

    /**
     * Removing the saved tokens makes hasCredentialsSaved false, which turns off outage handling
     * for this account.
     */
    @Override
    public void removeAccount() {
        super.removeAccount();
        apiUrl = null;
        tokensJson = null;
        iRobotServerCheckInProgress = false;
        AppDataManager.getInstance().removeIRobotTokens();
    }

    /**
     * Disposes only the command subscriptions. The map and robots requests and the cached maps are
     * left as they are.
     */
    @Override
    public void clear() {
        for(Disposable disposable : sendCommandDisposables.values()) {
            DisposableUtils.dispose(disposable);
        }
    }

    @Override
    public boolean isServerDown() {
        return AppDataManager.getInstance().isIRobotServerDown();
    }

    /**
     * A locally discovered device is reported as wrong while the account counts as paired,
     * including while the server is down.
     */
    public boolean isWrongNewDeviceFound(NewDevice newDevice){
        return isPaired() && newDevice.getDomain().equals(NEW_DEVICE_DOMAIN_FOUND_LOCALLY);
    }

    public void showBaseUrlChoiceDialog(){
        IBAppHolder.getDialogAPI().showChoseIRobotServerConnectionDialog((dialog, index) -> {
            // Stores the chosen index in AppDataManager as the selected iRobot base path.
            AppDataManager.getInstance().setSelectedIRobotBasePathIndex(index);
        });
    }

    /**
     * Stops any running check and clears the in-progress flag, so a later call can start a new
     * check sequence.
     */
    public void onApplicationMovedToBackground() {
        DisposableUtils.dispose(getRobotsDisposable);
        iRobotServerCheckInProgress = false;
    }

}
