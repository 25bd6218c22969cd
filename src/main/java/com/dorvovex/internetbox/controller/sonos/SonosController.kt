/*
 * Drives the Sonos side of an OAuth2 vendor account: it gates authorization on gateway support,
 * tracks whether an authorization code was actually obtained, and switches speakers found by SSDP
 * over to the cloud API. handleReloginOrMigrationState is the entry point that either finishes a
 * pending relogin or migration after a fixed wait or offers the migration dialog, whose listeners
 * call back into startMigration or record a postponement. It also fetches album art remotely
 * through Redis commands, caches decoded bitmaps per device and per queue request, and either
 * draws them into image views or falls back to downloading the cover URL.
 */
package com.dorvovex.internetbox.controller.sonos

import android.content.Intent
import android.graphics.Bitmap
import android.widget.ImageView
import com.squareup.picasso.Picasso
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.activities.MainNavigationActivity
import com.dorvovex.internetbox.appdata.AppDataManager
import com.dorvovex.internetbox.controller.haengine.HAEngineController
import com.dorvovex.internetbox.controller.navigation.NavigationController
import com.dorvovex.internetbox.controller.navigation.NavigationLevel
import com.dorvovex.internetbox.controller.vendor.OAuth2VendorController
import com.dorvovex.internetbox.dialog.utils.DialogListener
import com.dorvovex.internetbox.model.DeviceUpdateEvent
import com.dorvovex.internetbox.utils.IBAppHolder
import com.dorvovex.internetbox.utils.NavigationUtils
import com.dorvovex.internetbox.utils.Utils
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.image.PicassoManager
import com.weldenor.commonutilityandroid.utils.AndroidUtils
import com.weldenor.commonutilityandroid.utils.BitmapUtils
import com.weldenor.redisconnectionlibrary.models.devices.DeviceSonos
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType
import com.weldenor.redisconnectionlibrary.models.devices.Vendor
import com.weldenor.redisconnectionlibrary.redis.RedisConnection
import com.weldenor.redisconnectionlibrary.redis.response.LUAResponse
import org.json.JSONObject
import java.util.HashMap

class SonosController(haengineController: HAEngineController?) : OAuth2VendorController(haengineController) {

    companion object {
        /**
         * Delay in milliseconds before the migration dialog is shown.
         */
        const val SONOS_UPDATE_POPUP_SHOW_DELAY = 2000
        @JvmField
        var WAIT_TIME_AFTER_AUTHORISATION = 5 * 1000L // 5 seconds
    }

    /**
     * Set when an authorization code is read from an intent or an authorize_code response carries
     * a value, and cleared on disconnect; failure checks only count the base class result once
     * this is true.
     */
    private var isAuthorizationPerformed = false

    /**
     * True from startMigration until handleMigrationResult or disconnect; it decides whether a
     * finished authorization is handled as a migration or a plain relogin.
     */
    private var migration = false

    private var picassoManager = PicassoManager()

    /**
     * Decoded now-playing covers keyed by device id; each entry keeps its base64 source so an
     * identical response can skip decoding.
     */
    private var nowPlayingAlbumArts = HashMap<String, AlbumArt>()
    /**
     * Queue covers keyed by device id, then by request id; inner maps are created the first time a
     * bitmap decodes for that device.
     */
    private var queuesAlbumArts = hashMapOf<String, HashMap<String, AlbumArt>>()

    init {
        picassoManager.init(AppHolder.getContext())
    }

    fun isReloginOrMigration(): Boolean {
        return isRelogin || migration
    }

    fun isSonosMigrationSetToLater(): Boolean {
        return AppDataManager.getInstance().isSonosMigrationSetToLater
    }

    fun startMigration() {
        migration = true
        startAuthorization()
    }

    /**
     * Does nothing unless the gateway supports Sonos cloud login. A failed authorization clears
     * both flags first, so the branch below cannot run for a failed attempt.
     */
    fun handleReloginOrMigrationState() {
        val haengineController = IBAppHolder.getHAEngineController()
        if (!haengineController.isLoginToSonosCloudApiSupported) return

        if (isVendorAuthorizationFailed) {
            isRelogin = false
            migration = false
        }

        if (isReloginOrMigration() && isAuthorizationPerformed) {
            // Migration rewrites the speaker keys, clears the postponed flag and refreshes the
            // recommendation before showing progress; relogin only shows a wait dialog and clears
            // its flag at once.
            if (migration) {
                updateSonosesForMigration()
                AppDataManager.getInstance().isSonosMigrationSetToLater = false
                IBAppHolder.getRecommendationsController().addOrRemoveSonosMigrationRecommendationAndNotifyObservers()

                IBAppHolder.getDialogAPI().showSonosMigrationInProgressResultProgress()
            } else {
                IBAppHolder.getDialogAPI().showPleaseWaitProgress()
                isRelogin = false
            }

            // Either way, the progress dialog is dismissed after WAIT_TIME_AFTER_AUTHORISATION,
            // 5000 ms by default, and the result is handled then.
            AppHolder.runOnUiThread({
                IBAppHolder.getDialogAPI().dismissAndRemoveCurrentProgressDialog()
                handleMigrationResult()
            }, WAIT_TIME_AFTER_AUTHORISATION)
        } else if (shouldShowSonosMigrationNeededPopup()) {
            AppHolder.runOnUiThread({
                IBAppHolder.getDialogAPI().showSonosMigrationDialog(onUpdateNowClickListener, onUpdateLaterClickListener)
            }, SONOS_UPDATE_POPUP_SHOW_DELAY.toLong())
        }
    }

    /**
     * After migrating automations it reads the conflict state; with conflicts, the badges are
     * refreshed and the dialog offers to open the conflicting area. For a relogin it only resets
     * the flag.
     */
    private fun handleMigrationResult() {
        if (migration) {
            IBAppHolder.getAutomationConflictsController().startSonosAutomationsMigration(true)

            val hasSomeConflicts = haengineController.hasConflictsInAutomation()
            if (hasSomeConflicts) {
                val activity = AppHolder.getCurrentActivity() as? MainNavigationActivity
                activity?.updateHomeSectionBadgesIfNeedeed()

                IBAppHolder.getDialogAPI().showSonosMigrationSuccessButConflictsResultDialog(onCheckActionsAfterMigrationClickListener)
            } else {
                IBAppHolder.getDialogAPI().showSonosMigrationSuccessfulResultDialog()
            }
        }
        // Reset in every case so a later authorization is not mistaken for a migration.
        migration = false
    }

    private val onUpdateNowClickListener = object : DialogListener {
        override fun onClick(dialogInterface: com.dorvovex.internetbox.dialog.utils.DialogInterface?) {
            startMigration()
        }

    }

    private val onUpdateLaterClickListener = object : DialogListener {
        override fun onClick(dialogInterface: com.dorvovex.internetbox.dialog.utils.DialogInterface?) {
            // The postponement is stored so shouldShowSonosMigrationNeededPopup stops returning
            // true, and the recommendation list is refreshed to match.
            AppDataManager.getInstance().isSonosMigrationSetToLater = true
            IBAppHolder.getRecommendationsController().addOrRemoveSonosMigrationRecommendationAndNotifyObservers()
        }
    }

    private val onCheckActionsAfterMigrationClickListener = object : DialogListener {
        override fun onClick(dialogInterface: com.dorvovex.internetbox.dialog.utils.DialogInterface?) {
            haengineController?.let {
                // The first conflicting area wins: buttons open devices, then scenes, otherwise
                // rules.
                NavigationUtils.navigateTo(when {
                    it.hasConflictingButtons() -> NavigationLevel.HOME_DEVICES
                    it.hasConflictingScenes() -> NavigationLevel.HOME_SCENES
                    else -> NavigationLevel.HOME_RULES
                })
            }
        }
    }

    /**
     * Migration is needed only when the gateway supports both the cloud API and grouping in rules,
     * a given external app is installed, and every added Sonos speaker was found by SSDP.
     */
    private fun isSonosMigrationNeeded(): Boolean {
        return haengineController.isSonosCloudApiSupported && haengineController.isGroupingInSonosRulesSupported
                && AndroidUtils.isExternalAppInstalled("com.sonos.acr2") && hasAllSonosDevicesAddedBySSDP()
    }

    /**
     * The popup also needs the home screen visible, no call in progress, and the user not having
     * chosen to update later.
     */
    fun shouldShowSonosMigrationNeededPopup(): Boolean {
        return (NavigationController.isHomeVisible()
                && !IBAppHolder.getVoipController().isInCall
                && isSonosMigrationNeeded()
                && !isSonosMigrationSetToLater())
    }

    override fun isVendorAuthorizationFailed(): Boolean {
        // Parsed as (isAuthorizationPerformed && super result) || failureCause, so failureCause
        // alone reports failure even before any authorization.
        return isAuthorizationPerformed && super.isVendorAuthorizationFailed() || failureCause
    }

    override fun handleVendorAuthorizationFailed() {
        // Failures are ignored until an authorization code has been obtained.
        if (isAuthorizationPerformed) {
            super.handleVendorAuthorizationFailed()
        }
    }

    override fun getAuthorizationCodeFromIntent(intent: Intent): String {
        // Marked before delegating, so the code retrieval counts as a performed authorization.
        isAuthorizationPerformed = true
        return super.getAuthorizationCodeFromIntent(intent)
    }

    override fun disconnect() {
        isAuthorizationPerformed = false
        this.migration = false
        super.disconnect()
    }

    override fun getVendor(): Vendor {
        return Vendor.SONOS
    }

    override fun isReadyToShowNewDevices(): Boolean {
        // Always true while no account is being removed; during removal the third-party terms must
        // be accepted and the account either paired or not failed.
        return !isAccountRemoving || (haengineController.isThirdPartyGTCAccepted(vendor)
                && (isPaired || !isVendorAuthorizationFailed))
    }

    /**
     * && binds tighter than ||: with cloud login supported and some cloud-added speaker,
     * authorization runs on failureCause, or when unpaired with no credential save in progress.
     */
    fun shouldPerformAuthorization(): Boolean {
        return haengineController.isLoginToSonosCloudApiSupported && haengineController.isSonosCloudApiSupported && !hasAllSonosDevicesAddedBySSDP()
                && (failureCause || !isPaired && !isCredentialsSaveInProgress)
    }

    /**
     * Runs a Lua script on the gateway: each SSDP speaker classname key is replaced by a SONOS
     * one, and each device id parsed from those keys gets the cloud driver and SONOS domain. Its
     * old address moves to ssdp_id, its UDN becomes the address, and UDN lookup keys are set.
     */
    private fun updateSonosesForMigration() {
        haengineController.redisExecuteScript("EVAL/" +
                "local ret={} " +
                "local classnameKeys=redis.call('keys', '*:classname:speaker:SSDP:*') " +
                "for i,key in ipairs(classnameKeys) do " +
                "local transformedKey=key:gsub(':SSDP:', ':SONOS:') " +
                "redis.call('set', transformedKey, 'speaker') " +
                "redis.call('del', key) " +
                "end " +
                "local availableSpeakersIDs={} " +
                "for i,key in ipairs(classnameKeys) do " +
                "local deviceID=key:match('device:(.*):meta') " +
                "table.insert(availableSpeakersIDs, deviceID) " +
                "end " +
                "for i,deviceID in ipairs(availableSpeakersIDs) do " +
                "redis.call('set', 'device:'..deviceID..':meta:driver', 'sonoscloudspeaker') " +
                "redis.call('set', 'device:'..deviceID..':domain', 'SONOS') " +
                "local deviceAddress=redis.call('get', 'device:'..deviceID.. ':meta:address') " +
                "redis.call('set', 'device:'..deviceID..':meta:ssdp_id', deviceAddress) " +
                "local deviceUDN=redis.call('get', 'device:'..deviceID..':meta:udn') " +
                "redis.call('set', 'device:'..deviceID..':meta:address', deviceUDN) " +
                "redis.call('set', 'device:SONOS:'..deviceUDN, deviceID) " +
                "redis.call('set', 'domain:SONOS:address:'..deviceUDN, deviceID) " +
                "end " +
                "return ret/0")
    }

    /**
     * all() is true on an empty list, so the size check makes this false when no Sonos speaker is
     * added; two SSDP speakers give true, while one SSDP and one cloud speaker give false.
     */
    private fun hasAllSonosDevicesAddedBySSDP(): Boolean {
        return haengineController
                .addedDeviceForType(DeviceType.SONOS.deviceClass, vendor.deviceVendorName)
                .filterIsInstance<DeviceSonos>()
                .all { device ->
                    !device.isAddedViaCloudAPI
                }
                .and(haengineController
                        .addedDeviceForType(DeviceType.SONOS.deviceClass, vendor.deviceVendorName)
                        .filterIsInstance<DeviceSonos>()
                        .size > 0)
    }

    /**
     * Unlike the SSDP check, this returns true when no Sonos speaker is added.
     */
    fun hasAllSonosDevicesAddedByCloudAPI(): Boolean {
        return haengineController
                .addedDeviceForType(DeviceType.SONOS.deviceClass, Vendor.SONOS.deviceVendorName)
                .filterIsInstance<DeviceSonos>()
                .all { device ->
                    device.isAddedViaCloudAPI
                }
    }

    override fun parseResponses(responses: List<LUAResponse>) {
        responses.forEach {
            // Only four-part namespaces ending in oauth2/authorize_code count; a null or empty
            // value resets the flag. The flag is updated before the base class parses the same
            // responses.
            if (it.namespace.size == 4 && it.namespace[2] == "oauth2" && it.namespace[3] == "authorize_code") {
                isAuthorizationPerformed = !it.value.isNullOrEmpty()
            }
        }
        super.parseResponses(responses)
    }

    /**
     * Writes the gateway's Sonos household key through a SET command; removeAccount runs it before
     * the base removal.
     */
    private fun clearHousehold() {
        val set = String.format("SET/gateway:sonos:household/%s", "")
        haengineController.redisExecuteScript(set)
    }

    override fun removeAccount() {
        clearHousehold()
        super.removeAccount()
    }

    fun getAlbumArt(device: DeviceSonos, requestId: String? = null) {
        // Without a request id, a current song is needed for its cover URI.
        if (requestId == null && device.currentSong == null) {
            return
        }
        // Requests are sent only over remote access with gateway support, and only while a Redis
        // connection exists; otherwise nothing happens.
        if (haengineController.isSonosRemoteAlbumArtsSupported && app.isRemoteAccess) {
            RedisConnection.getInstanceIfConnected()?.let { redisConnection ->
                val arguments = JSONObject()
                // A queue request sends its request id as the uri; a now-playing request sends the
                // current song's cover.
                val uri = if (requestId != null) requestId else device.currentSong.cover
                arguments.put("uri", uri)
                arguments.put("client_id", haengineController.albumArtClientId)
                requestId?.let {
                    arguments.put("requestid", it)
                }
                redisConnection.sendCommand(device.id, "get_albumart", arguments)
            }
        }
    }

    fun onNowPlayingAlbumArtResponse(id: String, value: String) {
        val lastAlbumArt: AlbumArt? = nowPlayingAlbumArts[id]
        // An unchanged base64 value only re-notifies observers, without decoding again.
        if (lastAlbumArt?.base64 == value) {
            notifyAbouAlbumArt(id)
        } else {
            // If decoding yields no bitmap, the cache keeps its old entry and observers are not
            // notified.
            BitmapUtils.getBitmapFromBase64OrCache(value, value)?.let { bitmap ->
                nowPlayingAlbumArts[id] = AlbumArt(bitmap, value)
                notifyAbouAlbumArt(id)
            }
        }
    }

    fun onQueueAlbumArtResponse(id: String, requestId: String, value: String) {
        val queueAlbumArts = queuesAlbumArts[id]
        val lastQueueAlbumArt: AlbumArt? = queueAlbumArts?.get(requestId)
        if (lastQueueAlbumArt?.base64 == value) {
            notifyAbouAlbumArt(id, requestId)
        } else {
            BitmapUtils.getBitmapFromBase64OrCache(value, value)?.let { bitmap ->
                if (queueAlbumArts == null) {
                    queuesAlbumArts[id] = HashMap()
                }
                queuesAlbumArts[id]?.set(requestId, AlbumArt(bitmap, value))
                notifyAbouAlbumArt(id, requestId)
            }
        }
    }

    private fun notifyAbouAlbumArt(id: String, requestId: String? = null) {
        // A request id marks a queue item event carrying that id; otherwise it is a now-playing
        // event.
        haengineController.notifyObserversOnUIThread(if (requestId != null) {
            DeviceUpdateEvent(HAEngineController.EventType.QUEUE_ALBUMART_LOADED, id, requestId)
        } else {
            DeviceUpdateEvent(HAEngineController.EventType.NOWPLAYING_ALBUMART_LOADED, id)
        })
    }

    fun onApplicationMovedToBackground() {
        // Only now-playing covers are dropped; queue covers stay cached.
        nowPlayingAlbumArts.clear()
    }

    fun clearCurrentAlbumArt(deviceId: String?) {
        deviceId?.let {
            nowPlayingAlbumArts.remove(deviceId)
        }
    }

    fun loadAlbumArtToView(device: DeviceSonos, cover: String, sonosArtCover: ImageView, requestId: String? = null) {
        // A cached remote bitmap takes priority; otherwise the cover is downloaded at size 100
        // with the no-artwork drawable as placeholder.
        if (!tryLoadingCoverBitmapIfRemote(device.id, sonosArtCover, requestId)) {
            Utils.downloadThumb(formatCoverUrl(device, cover), sonosArtCover, 100, R.drawable.icon_home_no_artwork,
                    picassoManager, Picasso.Priority.NORMAL)
        }
    }

    /**
     * Returns true only when remote access is on and a cached bitmap was set on the view; a queue
     * request looks in the per-request map, otherwise in the now-playing map.
     */
    fun tryLoadingCoverBitmapIfRemote(deviceId: String, sonosArtCover: ImageView, requestId: String? = null): Boolean {
        if (app.isRemoteAccess) {
            if (requestId != null) {
                val bitmap = queuesAlbumArts[deviceId]?.get(requestId)?.let { queueAlbumArt ->
                    sonosArtCover.setImageBitmap(queueAlbumArt.bitmap)
                    queueAlbumArt.bitmap
                }
                return bitmap != null
            } else {
                nowPlayingAlbumArts[deviceId]?.bitmap?.let { bitmap ->
                    sonosArtCover.setImageBitmap(bitmap)
                    return true
                }
                return false
            }
        } else {
            return false
        }
    }

    private fun formatCoverUrl(device: DeviceSonos, coverUrl: String): String {
        return if (coverUrl.startsWith("https://", false) || coverUrl.startsWith("http://", false)) {
            coverUrl
        } else {
            String.format("http://%s:1400%s", device.ipAddress, coverUrl)
        }
    }

    /**
     * Tab 1 marks scene conflicts seen and tab 2 marks rule or schedule conflicts seen, each only
     * if such conflicts exist; other tabs and states that still need migration change nothing.
     */
    fun setRulesOrScenesConflictsAsSeenIfNeeded(tabPosition: Int) {
        if (!isSonosMigrationNeeded()) {
            when (tabPosition) {
                1 -> {
                    if (IBAppHolder.getHAEngineController().hasConflictingScenes()) {
                        AppDataManager.getInstance().setSonosMigrationSeenScenesConflicts(true)
                    }
                }
                2 -> {
                    if (IBAppHolder.getHAEngineController().hasConflictingNonButtonRulesOrSchedules()) {
                        AppDataManager.getInstance().setSonosMigrationSeenRulesConflicts(true)
                    }
                }
            }
        }
    }

    /**
     * Pairs a decoded bitmap with the base64 text it came from, so identical responses can be
     * detected.
     */
    class AlbumArt constructor(val bitmap: Bitmap, val base64: String)

    /**
     * Relogin is skipped when the gateway lacks Sonos cloud login support.
     */
    override fun relogin() {
        val haengineController = IBAppHolder.getHAEngineController()
        if (!haengineController.isLoginToSonosCloudApiSupported) return
        super.relogin()
    }

    /**
     * Authorization is skipped without cloud login support; startMigration still sets its flag
     * before calling this.
     */
    override fun startAuthorization() {
        val haengineController = IBAppHolder.getHAEngineController()
        if (!haengineController.isLoginToSonosCloudApiSupported) return
        super.startAuthorization()
    }
}
