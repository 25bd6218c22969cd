/*
 * Translates a Sonos speaker's action settings between the rule-editing screen and saved ICommand
 * objects. The checked main item comes from screenInterface, while the optional volume, shuffle,
 * favourite and fade settings live in this adapter's fields. getConvertedViewsToCommands builds
 * commands from those fields through JSONCommandsBuilder.
 * convertCommandsToViewAndReturnSelectedCheckableItemId fills the same fields from the
 * coordinator's stored commands for the device, so a load followed by a save reproduces the
 * settings. areActionsValid rebuilds the commands to check that play or fade-in actions on Sonos
 * devices carry a URI.
 */
package com.dorvovex.internetbox.views.actions.newactions.adapters

import com.dorvovex.internetbox.controller.automation.MainCoordinator
import com.dorvovex.internetbox.utils.IBAppHolder
import com.dorvovex.internetbox.views.actions.newactions.ActionItemView
import com.dorvovex.internetbox.views.actions.newactions.ItemActionId
import com.dorvovex.internetbox.views.actions.newactions.ItemActionId.*
import com.dorvovex.internetbox.views.actions.newactions.JSONCommandsBuilder
import com.dorvovex.internetbox.model.actions.getValueByKeyFromJsonCommand
import com.dorvovex.internetbox.model.actions.setValueToArgsCommandUsingKey
import com.weldenor.redisconnectionlibrary.models.data.Track
import com.weldenor.redisconnectionlibrary.models.devices.DeviceSonos
import com.weldenor.redisconnectionlibrary.models.rules.ICommand
import com.weldenor.redisconnectionlibrary.models.rules.actions.GroupContextAction
import org.apache.commons.lang3.StringEscapeUtils
import org.json.JSONObject

class SonosActionsDataAdapter : BaseActionsDataAdapter() {

    companion object {
        /**
         * Volume assigned when the user first ticks the volume option, before any value is chosen.
         */
        const val DEFAULT_VOLUME = 20
        // 15 minutes in milliseconds
        private const val DEFAULT_TRANSITION_TIME = 15 * 60 * 1000
        /**
         * Divisor that turns stored millisecond durations into whole minutes; being Long, the
         * division yields a Long, which is then narrowed with toInt, e.g. 900000 / 60000 = 15.
         */
        private const val MINUTES_IN_MILLISECONDS = 60 * 1000L
    }

    /**
     * Mutable so setVolume can change the level in place without replacing the object.
     */
    data class VolumeInfo(var volume: Int)

    /**
     * Only uri and meta are written into play or fadein arguments; favName is kept for display.
     */
    data class FavouriteInfo(var favName: String? = null, var uri: String? = null, var meta: String? = null){
        /**
         * True only when both uri and meta are set, so a freshly toggled empty FavouriteInfo still
         * reads as not selected.
         */
        fun hasMetaAndUri(): Boolean?{
            return uri != null && meta != null
        }
    }

    /**
     * Null means no volume option; from outside, changes go through
     * handleAdvancedItemSelectedByUserAction or setVolume.
     */
    var volumeInfo: VolumeInfo? = null
        private set

    /**
     * Not touched by handleAdvancedItemSelectedByUserAction, so the SHUFFLE item must be switched
     * through this setter directly.
     */
    var isShuffleSelected = false
    var favouriteInfo: FavouriteInfo? = null
        private set

    /**
     * Fade durations in milliseconds; null means a plain play or pause with no fade.
     */
    var fadeInValueInt: Int? = null
    var fadeOutValueInt: Int? = null

    /**
     * Ticking an optional item seeds it with a default and unticking resets it to null, which
     * removes it from the generated commands; ids not listed here, SHUFFLE included, are ignored.
     */
    override fun handleAdvancedItemSelectedByUserAction(actionItemView: ActionItemView, selected: Boolean) {
        when (actionItemView.actionItemId) {
            VOLUME -> volumeInfo = if (selected) VolumeInfo(DEFAULT_VOLUME) else null
            // The empty FavouriteInfo keeps this item reported as unselected until
            // setFavouriteData supplies both uri and meta.
            TOGGLABLE_MUSIC_CHOICE -> favouriteInfo = if (selected) FavouriteInfo() else null
            FADE_IN -> fadeInValueInt = if (selected) DEFAULT_TRANSITION_TIME else null
            FADE_OUT -> fadeOutValueInt = if (selected) DEFAULT_TRANSITION_TIME else null
            else -> {}
        }
    }

    override fun isItemSelected(actionItemView: ActionItemView): Boolean {
        return when (actionItemView.actionItemId) {
            VOLUME -> volumeInfo != null
            SHUFFLE -> isShuffleSelected
            TOGGLABLE_MUSIC_CHOICE -> favouriteInfo?.hasMetaAndUri() ?: false
            FADE_IN -> fadeInValueInt != null
            FADE_OUT -> fadeOutValueInt != null
            else -> false
        }
    }

    /**
     * Returns null when no main item is checked; otherwise the list holds the main command, then
     * volume, then shuffle, each only if present, and is empty for an unhandled main item.
     */
    override fun getConvertedViewsToCommands(): MutableList<ICommand>? {
        if (screenInterface.getCurrentSelectedCheckableItem() == null) {
            return null
        }

        val currentSelectedCheckableItemId = screenInterface.getCurrentSelectedCheckableItem()

        val commandsToSave = mutableListOf<ICommand>()

        // mandatory
        var checkableCommand: ICommand? = null

        // optional commands
        var volumeCommand: ICommand? = null
        var shuffleCommand: ICommand? = null

        val device = screenInterface.getDevice()

        when (currentSelectedCheckableItemId) {
            PLAY -> {
                when {
                    // Without fade-in, volume travels as its own set_volume command next to a
                    // plain play.
                    fadeInValueInt == null -> {
                        checkableCommand = JSONCommandsBuilder.createSimpleAction("play", device)
                        volumeInfo?.let {
                            volumeCommand = JSONCommandsBuilder.createVolumeConvertedToStringCommand(device,
                                it.volume)
                        }
                    }
                    else -> {
                        // With fade-in, the volume becomes the fadein command's desired_value
                        // argument, so volumeCommand stays null and no separate volume command is
                        // emitted.
                        checkableCommand = JSONCommandsBuilder.createFadeAction("fadein", device, fadeInValueInt)
                        volumeInfo?.let {
                            val valueInt = it.volume.toString().toInt()
                            checkableCommand?.setValueToArgsCommandUsingKey("desired_value", valueInt)
                        }
                    }
                }

                // The favourite's uri and meta are passed to whichever play or fadein command was
                // built, as they stand, even if the favourite has not been chosen yet.
                favouriteInfo?.let {
                    checkableCommand?.setValueToArgsCommandUsingKey("uri", it.uri)
                    checkableCommand?.setValueToArgsCommandUsingKey("meta", it.meta)
                }

                // Shuffle is emitted only together with PLAY; the flag is ignored for the other
                // main items.
                if (isShuffleSelected){
                    shuffleCommand = JSONCommandsBuilder.createShuffleAction(device)
                }
            }
            // Pause becomes a fadeout command when a fade-out duration is set; volume, favourite
            // and shuffle play no part here.
            PAUSE -> {
                if (fadeOutValueInt == null) {
                    checkableCommand = JSONCommandsBuilder.createSimpleAction("pause", device)
                }
                else{
                    checkableCommand = JSONCommandsBuilder.createFadeAction("fadeout", device, fadeOutValueInt)
                }
            }
            TOGGLE_PLAY_PAUSE -> {
                checkableCommand = JSONCommandsBuilder.createSimpleAction("toggle", device)
            }
            NEXT_TRACK -> {
                checkableCommand = JSONCommandsBuilder.createSimpleAction("next", device)
            }
            PREVIOUS_TRACK -> {
                checkableCommand = JSONCommandsBuilder.createSimpleAction("prev", device)
            }
            else -> {}
        }

        // Every emitted command gets originalName stamped before it is saved, which
        // convertCommandsToViewAndReturnSelectedCheckableItemId can later match on.
        checkableCommand?.let {
            fillOriginalNameField(it)
            commandsToSave.add(it)
        }

        volumeCommand?.let {
            fillOriginalNameField(it)
            commandsToSave.add(it)
        }

        shuffleCommand?.let {
            fillOriginalNameField(it)
            commandsToSave.add(it)
        }

        return commandsToSave
    }

    /**
     * Looks up each command type as the first stored command for the device whose name or
     * originalName matches, then also reads actions inside a GroupContextAction. Returns the main
     * item by priority: play or fadein, then pause or fadeout, toggle, previous, next; for
     * example, stored pause plus toggle gives PAUSE.
     */
    override fun convertCommandsToViewAndReturnSelectedCheckableItemId(): ItemActionId? {
        val deviceCommands = screenInterface.getDevice()?.let{
            MainCoordinator.currentCoordinator()?.getCommandsForTarget(it.id)
        }
        val playCommand =
            deviceCommands?.firstOrNull {
                it.name == "play" || it.originalName == "play"
            }
        val stopCommand =
            deviceCommands?.firstOrNull {
                it.name == "pause" || it.originalName == "pause"
            }
        val toggleCommand =
            deviceCommands?.firstOrNull { it.name == "toggle" || it.originalName == "toggle" }
        val prevCommand =
            deviceCommands?.firstOrNull { it.name == "prev" || it.originalName == "prev" }
        val nextCommand =
            deviceCommands?.firstOrNull { it.name == "next" || it.originalName == "next" }
        val shuffleCommand =
            deviceCommands?.firstOrNull {
                it.name == "set_mode" || it.originalName == "set_mode"
            }
        val volumeCommand =
            deviceCommands?.firstOrNull {
                it.name == "set_volume" || it.originalName == "set_volume"
            }
        val fadeInCommand =
            deviceCommands?.firstOrNull {
                it.name == "fadein" || it.originalName == "fadein"
            }
        val fadeOutCommand =
            deviceCommands?.firstOrNull {
                it.name == "fadeout" || it.originalName == "fadeout"
            }
        // A grouping action bundles several actions as JSON objects rather than separate ICommand
        // entries.
        val groupingAction = deviceCommands?.firstOrNull { it is GroupContextAction } as GroupContextAction?

        var isPlaySelected = playCommand != null || fadeInCommand != null
        var isStopSelected = stopCommand != null || fadeOutCommand != null

        // Grouped actions are read by their "name" string and mirror the standalone handling,
        // setting flags, volume, fade times and shuffle.
        if(groupingAction != null){
            groupingAction.actions?.forEach {
                when(it.getString("name")){
                    "fadein" -> {
                        isPlaySelected = true

                        val fullArgs = it.getJSONObject("args")
                        val volumeArg = fullArgs.opt("desired_value")
                        volumeArg?.let{
                            setVolume(it.toString().toInt())
                        }

                        val transitionTimeArg = fullArgs.opt("transition_time")
                        transitionTimeArg?.let{
                            fadeInValueInt = it.toString().toInt()
                        }
                    }
                    "fadeout" -> {
                        isStopSelected = true
                        val fullArgs = it.getJSONObject("args")
                        val transitionTimeArg = fullArgs.opt("transition_time")
                        transitionTimeArg?.let{
                            fadeOutValueInt = it.toString().toInt()
                        }
                    }
                    "play" -> {
                        isPlaySelected = true
                    }
                    "pause" ->{
                        isStopSelected = true
                    }
                    "set_volume" -> {
                        val volumeArg = it.getJSONObject("args").get("volume")
                        setVolume(volumeArg.toString().toInt())
                    }
                    "set_mode" -> {
                        if(it.getJSONObject("args").getString("mode") == "SHUFFLE_NOREPEAT"){
                            isShuffleSelected = true
                        }
                    }
                }

                // Runs for every grouped action whatever its name, so setFavouriteData is called
                // once per action and the last action's uri and meta end up stored.
                val uri: String? = it.optJSONObject("args").optString("uri", null)
                val meta: String? = it.optJSONObject("args").optString("meta", null)

                // when the uri matches no favourite, the meta is looked up instead
                var favName: String? = StringEscapeUtils.unescapeXml(getFavoriteByURI(uri)?.title)
                if (favName == null) {
                    favName = StringEscapeUtils.unescapeXml(getFavoriteByURI(meta)?.title)
                }
                setFavouriteData(favName, uri, meta)
            }
        }


        // Standalone play and fadein commands are handled after the group, so their favourite data
        // replaces anything taken from grouped actions.
        if(playCommand!=null){
            val uri = playCommand.getValueByKeyFromJsonCommand("uri") as String?
            val meta = playCommand.getValueByKeyFromJsonCommand("meta") as String?

            val favName = StringEscapeUtils.unescapeXml(getFavoriteByURI(uri)?.title)
            setFavouriteData(favName, uri, meta)
        }

        if(fadeInCommand != null){
            val uri = fadeInCommand.getValueByKeyFromJsonCommand("uri") as String?
            val meta = fadeInCommand.getValueByKeyFromJsonCommand("meta") as String?

            val favName = StringEscapeUtils.unescapeXml(getFavoriteByURI(uri)?.title)
            setFavouriteData(favName, uri, meta)

            // A missing desired_value leaves the volume unchanged because setVolume ignores null,
            // but a missing transition_time clears fadeInValueInt to null.
            val volume = fadeInCommand.getValueByKeyFromJsonCommand("desired_value")
            setVolume(volume?.toString()?.toInt())
            val transitionTime = fadeInCommand.getValueByKeyFromJsonCommand("transition_time")
            fadeInValueInt = transitionTime?.toString()?.toInt()
        }

        if(fadeOutCommand != null){
            val transitionTime = fadeOutCommand.getValueByKeyFromJsonCommand("transition_time")
            fadeOutValueInt = transitionTime?.toString()?.toInt()
        }

        // Handled after fade-in, so a standalone set_volume value wins over a fadein
        // desired_value.
        if(volumeCommand != null){
            val volume = volumeCommand.getValueByKeyFromJsonCommand("volume")
            setVolume(volume.toString().toInt())
        }

        // Any standalone set_mode command turns shuffle on regardless of its mode, whereas the
        // grouped path requires SHUFFLE_NOREPEAT.
        if(shuffleCommand != null){
            isShuffleSelected = true
        }

        val selected = when {
            isPlaySelected -> PLAY
            isStopSelected -> PAUSE
            toggleCommand != null -> TOGGLE_PLAY_PAUSE
            prevCommand != null -> PREVIOUS_TRACK
            nextCommand != null -> NEXT_TRACK
            else -> null
        }

        return selected
    }

    /**
     * Copies name into originalName except for the "disabled_action" and "grouping_placeholder"
     * names, whose existing originalName is left as it was.
     */
    private fun fillOriginalNameField(command: ICommand){
        when {
            command.name != "disabled_action"
                && command.name != "grouping_placeholder" -> {
                command.originalName = command.name
            }
        }
    }

    /**
     * Rebuilds the commands from the current fields; when Sonos rule grouping is enabled and
     * supported and a Sonos play or fadein command has no URI, the actions are invalid, otherwise
     * the base check decides.
     */
    override fun areActionsValid(): Boolean {
        val deviceActions = getConvertedViewsToCommands()

        val isSonosGroupingEnabled = MainCoordinator.currentCoordinator()?.config?.sonosRuleTriggerInfo != null
        val isSonosGroupingSupported = IBAppHolder.getHAEngineController().isSonosRuleGroupingEnabledAndSupported()
        val isThereURIMissing = isThereAnySpeakerPlayOrFadeInActionWithoutURI(deviceActions)

        if (isSonosGroupingSupported && isThereURIMissing) {
           return false
        }

        return super.areActionsValid()
   }

    /**
     * Returns false for a null list; a command counts only if its name is play or fadein, its uri
     * argument is absent or empty, and its target device is a DeviceSonos.
     */
    private fun isThereAnySpeakerPlayOrFadeInActionWithoutURI(deviceActions: MutableList<ICommand>?): Boolean{
        if (deviceActions == null){
            return false
        }

        val relatedActions = deviceActions.filter {
            it.name == "play" || it.name == "fadein"
        }
        relatedActions.forEach { oldAction ->
            val uri = JSONObject(oldAction.args).optString("uri", null)
            if(uri.isNullOrEmpty() && IBAppHolder.getHAEngineController().getDeviceByID(oldAction.targetId) is DeviceSonos){
                return true
            }
        }
        return false
    }

    /**
     * Null is ignored, so a missing volume argument never clears an existing volume; otherwise the
     * object is created or updated in place.
     */
    fun setVolume(vol: Int?) {
        vol?.let{
            if (volumeInfo == null) {
                volumeInfo = VolumeInfo(it)
            } else {
                volumeInfo?.volume = it
            }
        }
    }

    /**
     * Creates the holder if needed, overwrites all three values (nulls included), then refreshes
     * the three music items so the screen shows the new choice.
     */
    fun setFavouriteData(favName: String?, uri: String?, meta: String?) {
        if (favouriteInfo == null) {
            favouriteInfo = FavouriteInfo(favName, uri, meta)
        }
        favouriteInfo?.let{
            it.uri = uri
            it.meta = meta
            it.favName = favName
        }


        screenInterface.refreshItemData(SELECT_MUSIC)
        screenInterface.refreshItemData(SELECT_FROM_MY_SONOS)
        screenInterface.refreshItemData(TOGGLABLE_MUSIC_CHOICE)
    }

    /**
     * Minutes for display, rounded down: 900000 ms gives 15 and 90000 ms gives 1; when unset, the
     * 15 minute default is shown.
     */
    fun getFadeInValue(): Int?{
        fadeInValueInt?.let{
            return (it/MINUTES_IN_MILLISECONDS).toInt()
        }
        return (DEFAULT_TRANSITION_TIME/MINUTES_IN_MILLISECONDS).toInt()
    }

    fun getFadeOutValue(): Int?{
        fadeOutValueInt?.let{
            return (it/MINUTES_IN_MILLISECONDS).toInt()
        }
        return (DEFAULT_TRANSITION_TIME/MINUTES_IN_MILLISECONDS).toInt()
    }

    /**
     * Searches only when the screen's device is a DeviceSonos, matching the given string exactly
     * against each favourite track's uri; also called with a meta string as the key.
     */
    private fun getFavoriteByURI(uriToFind: String?): Track? {
        if(uriToFind == null){
            return null
        }

        (screenInterface.getDevice() as? DeviceSonos)?.let{
            val favourites = it.favourites
            return favourites?.firstOrNull { uriToFind == it.uri }
        }
        return null
    }
}
