/*
 * Turns a Sonos device's rule commands into selectable action items and back into commands.
 * setupActions builds the basic play, pause, toggle, previous and next items, and
 * setupUniqueActions lazily builds volume, favourite, shuffle, fade-in and fade-out items from the
 * saved commands in commandsByCommandName. actionsUpdate shows fade-out alone under pause, and
 * volume, shuffle, favourite and fade-in under play. getCustomActionCommands later folds the
 * play_fav, set_volume and play or pause commands into any fade command. The favourite picker
 * activity returns a URI through onActivityResult, which is matched against the device's
 * favourites list.
 */
package com.dorvovex.internetbox.views.actions

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.activities.home.ActionsFavoritesListActivity
import com.dorvovex.internetbox.model.actions.AbstractActionItem
import com.dorvovex.internetbox.model.actions.ActionCommands
import com.dorvovex.internetbox.model.actions.ActionFadeEffect
import com.dorvovex.internetbox.model.actions.ActionFavouriteItem
import com.dorvovex.internetbox.model.actions.ActionShuffleItem
import com.dorvovex.internetbox.model.actions.ActionViewType
import com.dorvovex.internetbox.model.actions.ActionVolumeItem
import com.dorvovex.internetbox.model.actions.CommandAction
import com.dorvovex.internetbox.model.actions.RVActionSimpleItem
import com.dorvovex.internetbox.model.listeners.FadeTransitionTimeChangeListener
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView
import com.dorvovex.internetbox.utils.CommandUtils
import com.dorvovex.internetbox.utils.LabelUtils
import com.dorvovex.internetbox.utils.NavigationUtils
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.log.Log
import com.weldenor.redisconnectionlibrary.models.data.Track
import com.weldenor.redisconnectionlibrary.models.devices.DeviceSonos
import com.weldenor.redisconnectionlibrary.models.rules.ICommand
import org.apache.commons.lang3.StringEscapeUtils
import org.json.JSONException
import org.json.JSONObject

@SuppressLint("ViewConstructor")
class SonosActions : BaseDeviceActions<DeviceSonos>(), ActionVolumeItem.VolumeChangeActionListener,
    ActionFavouriteItem.FavouriteActionListener {

    /**
     * Each advanced item is null until it is first built, so setup methods can run repeatedly
     * without replacing an item the user has edited; setupActions sets this one back to null after
     * use.
     */
    private var actionFavouriteItem: ActionFavouriteItem? = null
    private var actionVolumeItem: ActionVolumeItem? = null
    private var actionShuffleItem: ActionShuffleItem? = null
    private var actionSonosFadeIn: ActionFadeEffect? = null
    private var actionSonosFadeOut: ActionFadeEffect? = null

    /**
     * Used as the fade transition time whenever the saved command has no transition_time, or holds
     * it as a non-Int value.
     */
    val DEFAULT_TRANSITION_TIME = 900000

    init {
        // Appended once at construction to the base class list, before any setup method runs.
        basicActionsListWithAdvancedActions.add("on")
    }

    /**
     * Only the first play_fav command is converted; the loop stops after it, so any later play_fav
     * entries keep their old name.
     */
    override fun modifyRetrivedCommandsList(commands: List<ICommand>) {
        for (command in commands) {
            if (command.name == "play_fav") {
                performBackwardCompatibility(command)
                break
            }
        }
    }

    //converts a legacy play_fav command into a play command carrying the favourite's uri and meta
    private fun performBackwardCompatibility(favoriteCommand: ICommand) {
        // The rename happens before the empty-favourites check, so a device with no favourites
        // still gets a play command with its original args.
        favoriteCommand.name = "play"
        val devicesSonos = getDevice()
        val favourites = devicesSonos!!.favourites
        if (favourites == null || favourites.isEmpty()) {
            return
        }
        val favoritePosJson = ActionCommands.getValueByKeyFromJsonCommand(
            favoriteCommand, "num"
        ) as String?
        val posFavourite = if (favoritePosJson == null) 0 else favoritePosJson.toInt() - 1
        val favouriteFound = (getDevice() as DeviceSonos).getFavoriteWithFirstElementAsDefault(posFavourite)
        val jsonObject = JSONObject()
        if (favouriteFound != null) {
            try {
                jsonObject.put("uri", favouriteFound!!.uri)
                jsonObject.put("meta", favouriteFound!!.meta)
            } catch (e: JSONException) {
                Log.w(jsonObject, e)
            }

        }
        // When no favourite is found, args becomes "{}", the same empty form that
        // getCustomActionCommands checks for.
        favoriteCommand.args = jsonObject.toString()
    }

    override fun setupActions() {
        super.setupActions()
        // The favourite item is built here only so that its restored selection can be carried over
        // to the play item; it is then removed and nulled so that setupUniqueActions builds a
        // fresh one.
        setupFavoriteAction()
        val actionPlay = RVActionSimpleItem(
            AppHolder.getString(R.string.SpeakerActionPlay),
            CommandAction.getActionSonosPlay()
        )
        actionPlay.analyticsInfo = AppHolder.getString(R.string.analytics_Play)

        // A selected favourite means the saved rule played something, so play is marked as the
        // chosen basic action.
        if (actionFavouriteItem != null && actionFavouriteItem!!.selected!!) {
            actionPlay.selected = true
            selectItem(actionPlay)
        }
        addItem(actionPlay)
        removeItem(actionFavouriteItem)
        actionFavouriteItem = null

        val actionPause = RVActionSimpleItem(
            AppHolder.getString(R.string.SpeakerActionPause),
            CommandAction.getActionSonosPause()
        )
        actionPause.analyticsInfo = AppHolder.getString(R.string.analytics_Pause)
        addItem(actionPause)

        val actionPlayPause = RVActionSimpleItem(
            AppHolder.getString(R.string.SpeakerActionPlayPause),
            CommandAction.getActionSonosToggle()
        )
        actionPlayPause.analyticsInfo = AppHolder.getString(R.string.analytics_PlayPause)
        addItem(actionPlayPause)

        val actionPrevious = RVActionSimpleItem(
            AppHolder.getString(R.string.SpeakerActionPrevious),
            CommandAction.getActionSonosPrev()
        )
        actionPrevious.analyticsInfo = AppHolder.getString(R.string.analytics_Previous)
        addItem(actionPrevious)

        val actionNext = RVActionSimpleItem(
            AppHolder.getString(R.string.SpeakerActionNext),
            CommandAction.getActionSonosNext(), false, AbstractActionItem.SeparatorType.Full
        )
        actionNext.analyticsInfo = AppHolder.getString(R.string.analytics_Next)
        addItem(actionNext)
    }

    /**
     * Walks through the commands built by the base class and merges related ones. For example,
     * with play, play_fav carrying uri and meta, and no fadein, play_fav is renamed to play and
     * the original play is dropped, so one play command holds the favourite.
     */
    override fun getCustomActionCommands(): MutableList<ICommand> {
        val commandCustom = super.getCustomActionCommands()
        val commandPlay = commandCustom.firstOrNull { it.name == "play" }
        val commandPause = commandCustom.firstOrNull { it.name == "pause" }
        var commandPlayFavourite = commandCustom.firstOrNull { it.name == "play_fav" }
        val commandVolume = commandCustom.firstOrNull { it.name == "set_volume" }
        val commandFadeIn = commandCustom.firstOrNull { it.name == "fadein" }
        val commandFadeOut = commandCustom.firstOrNull { it.name == "fadeout" }

        //check if play favourite does not have meta and uri populated
        if (commandPlayFavourite != null
                && commandPlayFavourite!!.args == "{}") {
            commandCustom.remove(commandPlayFavourite)
            commandPlayFavourite = null
        }

        //modify play_fav to play if no fadein command is present
        if (commandPlay != null && commandPlayFavourite != null && commandFadeIn == null) {
            //rename command
            commandPlayFavourite!!.name = commandPlay.name
            // Only the original play is removed; the renamed favourite takes its place in the
            // list.
            commandCustom.remove(commandPlay)
        }


        //go in the list and update all commands

        modifyFadeCommand(
            commandCustom,
            commandFadeIn,
            commandPlay,
            commandPlayFavourite,
            commandVolume
        )

        // Runs after the fade-in pass, so commandPlayFavourite may already be gone from the list;
        // removing it again then has no effect.
        modifyFadeCommand(
            commandCustom,
            commandFadeOut,
            commandPause,
            commandPlayFavourite,
            commandVolume
        )

        return commandCustom
    }

    /**
     * Does nothing without a fade command. Otherwise the fade command replaces the play or pause
     * command, and it takes on the favourite's uri and meta and the volume as desired_value when
     * those items are selected. When they are unselected, those keys are stripped so stale values
     * do not persist.
     */
    private fun modifyFadeCommand(
        commandCustom: MutableList<ICommand>,
        commandFade: ICommand?,
        commandPlayPause: ICommand?,
        commandPlayFavourite: ICommand?,
        commandVolume: ICommand?
    ) {

        if (commandFade == null) {
            return
        }

        //remove play/pause
        commandCustom.remove(commandPlayPause)

        //modify favourite
        val favouriteAction = actionFavouriteItem
        // The favourite item exists only once setupUniqueActions has run; after setupActions alone
        // it is null, and this block is skipped.
        if (favouriteAction != null) {
            if (favouriteAction!!.selected!!) {
                val args = favouriteAction!!.actionCommandArguments
                // The favourite's first command argument is expected to hold a JSONObject whose
                // keys are copied onto the fade command.
                val favouriteJson = args?.get(0)?.value as JSONObject?
                CommandUtils.addOrReplaceArgumentsFromJson(commandFade!!, favouriteJson)
            } else {
                CommandUtils.removeArgument(commandFade!!, "meta")
                CommandUtils.removeArgument(commandFade!!, "uri")
            }

            // Removed whether or not the favourite is selected, because the fade command now
            // carries or deliberately drops the favourite data.
            commandCustom.remove(commandPlayFavourite)
        }

        //modify volume
        val volumeAction = actionVolumeItem
        if (volumeAction != null) {

            if ((actionVolumeItem!!.selected!!)) {
                CommandUtils.addOrReplaceArgument(
                    commandFade!!,
                    "desired_value",
                    volumeAction!!.actionCommandValue
                )
                // set_volume is removed only when its value has moved into desired_value; an
                // unselected volume leaves set_volume in the list.
                commandCustom.remove(commandVolume)
            } else {
                CommandUtils.removeArgument(
                    commandFade!!,
                    "desired_value"
                )
            }
        }
    }

    override fun getCustomJSONObjectFromAbstractActionItem(abstractActionItem: AbstractActionItem): JSONObject {
        val itemValue = abstractActionItem.actionCommandValue
        // A play_fav item whose value is already a JSONObject is sent as-is, keeping uri and meta
        // together; any other item goes to the base conversion.
        if (abstractActionItem.actionCommandName == "play_fav"
                && itemValue != null && itemValue is JSONObject) {
            return itemValue
        }
        return super.getCustomJSONObjectFromAbstractActionItem(abstractActionItem)
    }

    override fun setupUniqueActions() {
        // Both fade commands are read up front because the fade regions below also update the
        // volume item.
        val commandFadeIn = commandsByCommandName["fadein"]
        val commandFadeOut = commandsByCommandName["fadeout"]

        //region volume
        if (actionVolumeItem == null) {
            // The volume region must run before the fade regions, which dereference
            // actionVolumeItem when a fade command carries desired_value.
            val commandVolume = commandsByCommandName["set_volume"]
            var volume = SONOS_DEFAULT_VOLUME
            val isSelected = commandVolume != null

            val separatorType = AbstractActionItem.SeparatorType.Part
            // The item is built with the default volume of 20 and then overwritten below, so a
            // saved volume, not 20, becomes the item's value.
            actionVolumeItem = ActionVolumeItem(
                separatorType,
                CommandAction.getActionForSonosVolume(volume),
                this
            )
            actionVolumeItem!!.analyticsInfo = AppHolder.getString(R.string.analytics_VolumeCheckmark)
            actionVolumeItem!!.label = AppHolder.getString(R.string.SpeakerActionVolume)

            if (isSelected) {
                // The saved volume is stored as a string in the "volume" key, for example "35",
                // which becomes 35 here and "35" again as the item value.
                volume =
                        (ActionCommands.getValueByKeyFromJsonCommand(commandVolume, "volume") as String?)!!.toInt()
                actionVolumeItem!!.selected = true
                selectItem(actionVolumeItem)
            }
            actionVolumeItem!!.actionCommandValue = volume.toString()
        }
        //endregion

        //region favourite
        setupFavoriteAction()
        //endregion

        //region shuffle
        if (actionShuffleItem == null) {
            // Any saved set_mode command counts as shuffle being on; its arguments are not
            // inspected.
            val commandShuffle = commandsByCommandName["set_mode"]

            val separatorType = AbstractActionItem.SeparatorType.Part
            actionShuffleItem = ActionShuffleItem(separatorType, CommandAction.getActionSonosShuffle())
            actionShuffleItem!!.analyticsInfo = AppHolder.getString(R.string.analytics_ShuffleCheckmark)
            actionShuffleItem!!.label = AppHolder.getString(R.string.SpeakerActionShuffle)

            if (commandShuffle != null) {
                actionShuffleItem!!.selected = true
                selectItem(actionShuffleItem)
            }

        }
        //endregion

        //fade in
        if (actionSonosFadeIn == null) {
            val transition = ActionCommands
                .getValueByKeyFromJsonCommand(
                    commandFadeIn,
                    "transition_time"
                )
            val isSelected = commandFadeIn != null
            // A stored 5000 stays 5000, while a missing key or a non-Int value falls back to
            // DEFAULT_TRANSITION_TIME.
            val transitionTime = transition as? Int ?: DEFAULT_TRANSITION_TIME

            actionSonosFadeIn = ActionFadeEffect(
                ActionViewType.FadeIn,
                CommandAction.getActionForFadeIn(transitionTime),
                isSelected,
                AbstractActionItem.SeparatorType.Part,
                object : FadeTransitionTimeChangeListener {
                    // Writes the new time straight into the fade item's arguments and refreshes
                    // the rule info, so the next command build picks it up.
                    override fun onFadeTransitionTimeChanged(time: Int) {
                        actionSonosFadeIn?.addOrReplaceArgument(
                            "transition_time",
                            time
                        )
                        updateRulesInfo()
                    }
                })
            actionSonosFadeIn!!.description =
                    LabelUtils.getRuleActionDetailsFadeInDescription()

            val desiredValue = ActionCommands
                .getValueByKeyFromJsonCommand(
                    commandFadeIn,
                    "desired_value"
                )
            if (desiredValue != null) {
                // A fade command's desired_value overrides the volume read from set_volume and
                // marks volume as selected.
                actionVolumeItem!!.actionCommandValue = desiredValue!!.toString()
                actionVolumeItem!!.selected = true
                selectItem(actionVolumeItem)
            }

            if (isSelected) {
                selectItem(actionSonosFadeIn)
                // A saved fade-in implies play, so play is made the single selected basic action;
                // fade-out does the same with pause below.
                selectSingleSelectedItemByCommandName("play")
            }
        }
        //fade out
        if (actionSonosFadeOut == null) {
            val transition = ActionCommands
                .getValueByKeyFromJsonCommand(
                    commandFadeOut,
                    "transition_time"
                )
            val isSelected = commandFadeOut != null
            val transitionTime = transition as? Int ?: DEFAULT_TRANSITION_TIME

            actionSonosFadeOut = ActionFadeEffect(
                ActionViewType.FadeOut,
                CommandAction.getActionForFadeOut(transitionTime),
                isSelected,
                AbstractActionItem.SeparatorType.Part,
                object : FadeTransitionTimeChangeListener {
                    override fun onFadeTransitionTimeChanged(time: Int) {
                        actionSonosFadeOut?.addOrReplaceArgument(
                            "transition_time",
                            time
                        )
                        updateRulesInfo()
                    }
                })
            actionSonosFadeOut!!.description =
                    LabelUtils.getRuleActionDetailsFadeOutDescription()

            val desiredValue = ActionCommands
                .getValueByKeyFromJsonCommand(
                    commandFadeOut,
                    "desired_value"
                )
            if (desiredValue != null) {
                actionVolumeItem!!.actionCommandValue = desiredValue!!.toString()
                actionVolumeItem!!.selected = true
                selectItem(actionVolumeItem)
            }

            if (isSelected) {
                selectItem(actionSonosFadeOut)
                selectSingleSelectedItemByCommandName("pause")
            }
        }
    }

    private fun setupFavoriteAction() {
        if (actionFavouriteItem == null) {
            // Only a play command that CommandAction recognises as a favourite command supplies
            // uri and meta.
            var commandPlayFavourite = commandsByCommandName["play"]
            if (!CommandAction.isCommandFavoriteCommand(commandPlayFavourite)) {
                commandPlayFavourite = null
            }
            val commandFadeIn = commandsByCommandName["fadein"]
            val commandFadeOut = commandsByCommandName["fadeout"]

            val actionRMenuItem = CommandAction.getActionForSonosFavorite()
            var uri: String? = null
            var meta: String? = null

            if (commandPlayFavourite != null) {
                uri = ActionCommands
                    .getValueByKeyFromJsonCommand(
                        commandPlayFavourite,
                        "uri"
                    ) as String?
                meta = ActionCommands
                    .getValueByKeyFromJsonCommand(
                        commandPlayFavourite,
                        "meta"
                    ) as String?
            }

            // The sources are checked in order play, fadein, fadeout, and each later one
            // overwrites uri and meta, so a saved fadeout wins when several are present.
            if (commandFadeIn != null) {
                uri = ActionCommands
                    .getValueByKeyFromJsonCommand(
                        commandFadeIn,
                        "uri"
                    ) as String?
                meta = ActionCommands
                    .getValueByKeyFromJsonCommand(
                        commandFadeIn,
                        "meta"
                    ) as String?
            }

            if (commandFadeOut != null) {
                uri = ActionCommands
                    .getValueByKeyFromJsonCommand(
                        commandFadeOut,
                        "uri"
                    ) as String?
                meta = ActionCommands
                    .getValueByKeyFromJsonCommand(
                        commandFadeOut,
                        "meta"
                    ) as String?
            }

            actionFavouriteItem = ActionFavouriteItem(
                false,
                AbstractActionItem.SeparatorType.Full,
                actionRMenuItem,
                this
            )
            actionFavouriteItem!!.label = AppHolder.getString(R.string.SpeakerActionMusic)

            // Without saved uri or meta, the item stays unselected with an empty name, which
            // actionsUpdate and onFavouriteClick treat as no favourite chosen.
            if (uri == null && meta == null) {
                actionFavouriteItem!!.favoriteName = ""
            } else {
                //find favourite uri that was saved with rule
                if (uri != null) {
                    // The title is looked up in the device's current favourites; a URI no longer
                    // present leaves the name unresolved while the URI is still kept.
                    val favouriteFound = getFavouriteByURI(uri)
                    actionFavouriteItem!!.favoriteName = StringEscapeUtils.unescapeXml(
                        if (favouriteFound == null) null else favouriteFound!!.title
                    )
                    actionFavouriteItem!!.favoriteURI = uri
                }

                if (meta != null) {
                    actionFavouriteItem!!.setFavoriteMeta(meta)
                }
                // The item is selected even if the name could not be resolved; actionsUpdate then
                // falls back to the first favourite.
                actionFavouriteItem!!.selected = true
                selectItem(actionFavouriteItem)
            }
            actionFavouriteItem!!.analyticsInfo = AppHolder.getString(R.string.analytics_FavouritesCheckmark)
        }
    }

    override fun isShowingAdvancedActionsPermitted(rvActionSimpleItem: RVActionSimpleItem?): Boolean {
        // Advanced actions are offered only under play or pause; with a null item, both
        // comparisons are false.
        return rvActionSimpleItem?.actionCommandName == "play" || rvActionSimpleItem?.actionCommandName == "pause"
    }

    override fun actionsUpdate(shouldHideOtherActions: Boolean) {
        if (shouldHideOtherActions) {
            // Hiding removes the items from the list but keeps the fields, so their state comes
            // back when the items are shown again.
            removeItem(actionAdvancedHeaderItem)
            removeItem(actionVolumeItem)
            removeItem(actionShuffleItem)
            removeItem(actionFavouriteItem)
            removeItem(actionSonosFadeIn)
            removeItem(actionSonosFadeOut)
            removeItem(actionAdvancedInfo)
            removeTestButton()
        } else {
            // Safe to call on every update because each item inside is built only when its field
            // is null.
            setupUniqueActions()

            addItem(actionAdvancedHeaderItem)
            // The info item is removed here and added back at the end, so it always stays below
            // the other advanced items.
            removeItem(actionAdvancedInfo)

            // The two branches are independent checks; pause shows only fade-out, while play shows
            // volume, shuffle, favourite and fade-in.
            if (isPauseSelected) {
                removeItem(actionVolumeItem)
                removeItem(actionShuffleItem)
                removeItem(actionFavouriteItem)

                removeItem(actionSonosFadeIn)

                addItem(actionSonosFadeOut)
            }
            if (isPlaySelected) {
                removeItem(actionSonosFadeOut)

                addItem(actionVolumeItem)
                addItem(actionShuffleItem)
                addItem(actionFavouriteItem)

                addItem(actionSonosFadeIn)
            }
            if (actionSonosFadeOut != null) {
                actionSonosFadeOut!!.label = AppHolder.getString(R.string.ActionFadeOut)
                // Overrides the Part separator given at construction, and repeats the selection so
                // the list reflects the item's stored selected flag.
                actionSonosFadeOut!!.separatorType = AbstractActionItem.SeparatorType.Full
                if (actionSonosFadeOut!!.selected!!) {
                    selectItem(actionSonosFadeOut)
                }
            }
            if (actionSonosFadeIn != null) {
                actionSonosFadeIn!!.label = AppHolder.getString(R.string.ActionFadeIn)
                actionSonosFadeIn!!.separatorType = AbstractActionItem.SeparatorType.Full
                if (actionSonosFadeIn!!.selected!!) {
                    selectItem(actionSonosFadeIn)
                }
            }

            addItem(actionAdvancedInfo)

            setupTestButton()
        }

        // Runs after both branches. A selected favourite that lacks a URI or a readable name, for
        // example a saved URI that is no longer on the device, is switched to the device's first
        // favourite.
        if (actionFavouriteItem != null && actionFavouriteItem!!.selected!!) {
            if (actionFavouriteItem!!.favoriteURI != null && !TextUtils.isEmpty(
                    actionFavouriteItem!!.favoriteName
                )
            ) {
                return
            }
            val devicesSonos = getDevice()
            val favourites = devicesSonos!!.favourites
            if (favourites == null || favourites.isEmpty()) {
                return
            }
            selectFavoriteByURI(favourites!![0].uri)
        }
    }

    override fun canAddOnOffRelatedCommand(abstractActionItem: AbstractActionItem?, command: ICommand?): Boolean {
        // An item without a command key is always allowed; all other items follow the base class
        // rule.
        return if (abstractActionItem == null || abstractActionItem.actionCommandKey == null) {
            true
        } else super.canAddOnOffRelatedCommand(abstractActionItem, command)

    }

    /**
     * Builds a one-line summary from the selected items. When several items share a type, the last
     * one in the list wins, and shuffle replaces the basic item's title. For example, shuffle with
     * favourite "Jazz" and volume 35 gives the ShufflePlay text, then "Jazz", then the PlayOn
     * text, "35%", and the PlayVolume text.
     */
    override fun actionInfoDescription(): String {
        if (selectedActions == null) {
            return ""
        }
        var actionSimple: RVActionSimpleItem? = null
        var actionVolume: ActionVolumeItem? = null
        var actionFavourite: ActionFavouriteItem? = null
        var actionShuffle: ActionShuffleItem? = null
        for (action in selectedActions!!) {
            if (action is RVActionSimpleItem) {
                actionSimple = action
            }
            if (action is ActionVolumeItem) {
                actionVolume = action
            }
            if (action is ActionFavouriteItem) {
                actionFavourite = action
            }
            if (action is ActionShuffleItem) {
                actionShuffle = action
            }
        }
        val actionInfoBulder = StringBuilder()
        if (actionShuffle != null) {
            actionInfoBulder.append(AppHolder.getString(R.string.ActionShufflePlay)).append(" ")
        } else if (actionSimple != null) {
            actionInfoBulder.append(actionSimple!!.title).append(" ")
        }
        if (actionFavourite != null && !TextUtils.isEmpty(actionFavourite!!.favoriteName)) {
            actionInfoBulder.append(actionFavourite!!.favoriteName + " ")
        }
        if (actionVolume != null) {
            actionInfoBulder.append(AppHolder.getString(R.string.ActionPlayOn) + " ")
            actionInfoBulder.append(actionVolume!!.actionCommandValue!!.toString() + "% ")
            actionInfoBulder.append(AppHolder.getString(R.string.ActionPlayVolume))
        }
        return actionInfoBulder.toString()
    }

    override fun onVolumeChanged(volume: Int) {
        // Stored as a string, matching how setupUniqueActions and modifyFadeCommand read it back
        // as the command value.
        actionVolumeItem?.actionCommandValue = volume.toString()
        updateRulesInfo()
        summaryUpdate()
    }

    override fun onFavouriteClick() {
        (getDevice() as DeviceSonos).loadFavourites()
        val bundle = Bundle()
        bundle.putString(
            "DEVICE_ID", (getDevice() as DeviceSonos).id
        )
        bundle.putString(
            "FAVORITE_INFO_URI",
            if (TextUtils.isEmpty(actionFavouriteItem!!.favoriteName))
                null
            else
                actionFavouriteItem!!.favoriteURI
        )
        NavigationUtils.changeActivityForResults(
            ActionsFavoritesListActivity::class.java,
            bundle,
            FAVORITE_REQUEST_CODE
        )
    }

    /**
     * The adapter and summary are refreshed for every result of this request code, including a
     * cancel, but the favourite changes only on RESULT_OK with a URI extra.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == FAVORITE_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK && data != null && data!!.hasExtra("FAVORITE_INFO_URI")) {
                selectFavoriteByURI(data!!.getStringExtra("FAVORITE_INFO_URI")!!)
            }
            adapter!!.notifyDataSetChanged()
            summaryUpdate()
        }
    }

    /**
     * Does nothing when the URI is not among the device's favourites or the favourite item has not
     * been built yet.
     */
    private fun selectFavoriteByURI(uri: String) {
        val favouriteFOund = getFavouriteByURI(uri)
        if (favouriteFOund != null && actionFavouriteItem != null) {
            actionFavouriteItem!!.favoriteName = StringEscapeUtils.unescapeXml(
                favouriteFOund!!.title
            )
            actionFavouriteItem!!.favoriteURI = favouriteFOund!!.uri
            actionFavouriteItem!!.setFavoriteMeta(favouriteFOund!!.meta)
            actionFavouriteItem!!.selected = true
            selectItem(actionFavouriteItem)
        }
    }

    /**
     * Linear search that returns the first favourite whose uri equals the argument, or null for a
     * null uri, a null list or no match.
     */
    private fun getFavouriteByURI(uri: String?): Track? {
        var favouriteFound: Track? = null
        if (uri != null) {
            val favorites = (getDevice() as DeviceSonos).favourites
            if (favorites != null) {
                for (currentFavorite in favorites) {
                    if (uri == currentFavorite.uri) {
                        favouriteFound = currentFavorite
                        break
                    }
                }
            }
        }
        return favouriteFound
    }

    companion object {
        const val SONOS_DEFAULT_VOLUME = 20

        /**
         * Sent with the favourite picker request and matched in onActivityResult to recognise its
         * result.
         */
        private const val FAVORITE_REQUEST_CODE = 634

        /**
         * Each call wraps a new SonosActions instance, so no item state is shared between views.
         */
        fun build(): BaseRequiredView {
            return BaseRequiredView(SonosActions())
        }
    }
}
