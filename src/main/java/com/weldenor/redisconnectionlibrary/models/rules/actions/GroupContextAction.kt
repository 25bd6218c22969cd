/*
 * Holds a list of sub-action JSON objects to run on one speaker ("do_standalone") or across a
 * group of speakers ("do_in_group"). An instance comes either from JSON through fromJSONObject,
 * which checks the name, the actions and the group, or from the factory methods, which turn simple
 * commands into sub-action JSON. toJSONObjectArgs and fromJSONObjectArgs carry the actions and
 * group ids under the args keys "actions" and "group", and copy depends on that round trip. The
 * other methods build an inverted pause action, a localized description and per-speaker simple
 * Commands, and rewrite the group when a speaker is removed.
 */
package com.weldenor.redisconnectionlibrary.models.rules.actions

import com.google.gson.annotations.Expose
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.redisconnectionlibrary.R
import com.weldenor.redisconnectionlibrary.models.devices.DeviceSonos
import com.weldenor.redisconnectionlibrary.models.rules.Command
import com.weldenor.redisconnectionlibrary.models.rules.ICommand
import org.json.JSONArray
import org.json.JSONObject

class GroupContextAction: CommonAction {

    @Expose(serialize = false, deserialize = false)
    var groupIdList: MutableList<String>? = null
    @Expose(serialize = false, deserialize = false)
    val invertableActions = listOf("play", "fadein")
    @Expose(serialize = false, deserialize = false)
    var actions: MutableList<JSONObject>? = null

    constructor(name: String, args: String? = null, actions: MutableList<JSONObject>? = null) : super(name = name, target = "device", args = args){
        this.actions = actions
    }

    constructor(jsonObject: JSONObject): super(jsonObject = jsonObject)

    companion object{
        @JvmStatic
        fun fromJSONObject(jsonCommand: JSONObject): GroupContextAction? {
            val groupAction = GroupContextAction(jsonObject = jsonCommand)
            // Returns null for any other name, for empty actions, and for "do_in_group" without
            // group ids.
            if ((groupAction.name != "do_standalone") && (groupAction.name != "do_in_group"))
                return null

            if (groupAction.actions.isNullOrEmpty())
                return null

            if ((groupAction.name == "do_in_group") && groupAction.groupIdList.isNullOrEmpty())
                return null

            return groupAction
        }



        fun createDoInGroupFromAnotherSpeakerActions(targetId: String, groupIds: MutableList<String>, anotherSpeakerSimpleActions: List<ICommand>): GroupContextAction {
            val groupAction = GroupContextAction(name = "do_in_group", args = null, actions = null)
            groupAction.targetId = targetId
            groupAction.groupIdList = groupIds
            populateGroupActionWithSimpleActions(anotherSpeakerSimpleActions,groupAction)

            return groupAction
        }

        fun createDoStandaloneFromAnotherSpeakerActions(anotherSpeakerSimpleActions: List<ICommand>): GroupContextAction {
            val groupAction = GroupContextAction(name = "do_standalone", args = null, actions = null)
            // The target is taken from the first simple action, so an empty list leaves targetId
            // null.
            groupAction.targetId = anotherSpeakerSimpleActions.firstOrNull()?.targetId
            populateGroupActionWithSimpleActions(anotherSpeakerSimpleActions,groupAction)

            return groupAction
        }


        private fun populateGroupActionWithSimpleActions(simpleActions: List<ICommand>, groupAction: GroupContextAction) {
            groupAction.actions = ArrayList()
            for (action in simpleActions)
                groupAction.actions?.add(convertActionToSubactionJSONFormat(action))
        }

        private fun convertActionToSubactionJSONFormat(action: ICommand): JSONObject {
            val jsonSubAction = JSONObject()
            jsonSubAction.put("name", action.name)

            // These two names get no original_name, so optString later yields "" for them and
            // isInvertable returns false for any group that contains one.
            if (action.name != "disabled_action" && action.name != "grouping_placeholder")
                jsonSubAction.put("original_name", action.name)

            // The command's args string is parsed as a JSON object and nested as an object, not as
            // a string.
            val actionArgsJSON = JSONObject(action.args)
            jsonSubAction.put("args", actionArgsJSON)
            return jsonSubAction
        }
    }

    /**
     * The !! throws when the serialized form fails validation, for example a "do_in_group" whose
     * group list is empty.
     */
    override fun copy(): ICommand = fromJSONObject(this.toJSONObject())!!

    override fun toJSONObjectArgs(args: JSONObject): JSONObject {
        if (!this.actions.isNullOrEmpty()) {
            val actionsJSONArray = JSONArray()
            this.actions?.forEach { actionsJSONArray.put(it) }
            args.put("actions", actionsJSONArray)
        }

        // The "group" key is written only when at least one id exists; the validation in
        // fromJSONObject depends on that.
        val groupRepresentation = JSONArray()
        groupIdList?.forEach { groupRepresentation.put(it) }
        if (groupRepresentation.length() > 0)
            args.put("group", groupRepresentation)

        return args
    }

    override fun fromJSONObjectArgs(args: JSONObject?) {

        // Actions
        val actionsArray: JSONArray? = args?.optJSONArray("actions")
        if (actionsArray != null){
            actions = ArrayList()
            for (i in 0 until actionsArray.length()) {
                actions?.add(actionsArray.getJSONObject(i))
            }
        }

        // Group
        val groupArray = args?.optJSONArray("group")
        if (groupArray != null){
            groupIdList = ArrayList()
            for (i in 0 until groupArray.length()) {

                // Entries for which optString yields null are skipped, so the list can be shorter
                // than the array.
                val groupId = groupArray.optString(i, null)
                if (groupId != null)
                    groupIdList?.add(groupId)
            }
        }
    }

    override fun isInvertable(): Boolean {
        actions?.forEach {
            val subActionName = it.optString("name")
            val subActionOriginalName = it.optString("original_name")
            // For example, {"name":"play","original_name":"play"} passes, but {"name":"play"}
            // fails because original_name reads as "". Null or empty actions return true.
            if ((!invertableActions.contains(subActionName)) || (!invertableActions.contains(subActionOriginalName)))
                return false
        }

        return true
    }

    override fun toInvertedAction(): ICommand {
        // The copy keeps the name, target and group, then its actions are rebuilt from this
        // instance's list.
        val invertedRoot = this.copy() as GroupContextAction
        invertedRoot.actions?.clear()

        actions?.forEach {
            val subActionName = it.getString("name")
            val invertedSubAction = JSONObject()

            when(subActionName){
                "play", "fadein" ->{
                    invertedSubAction.put("name", "pause")
                    invertedSubAction.put("args", JSONObject())
                }
                else -> {}
            }

            // Every sub-action appends one object, so the inverted list keeps the original length
            // and order; play and fadein become pause with empty args.
            invertedRoot.actions?.add(invertedSubAction)
        }

        return invertedRoot
    }

    fun getSonosCommandDescription(deviceSonos: DeviceSonos, isNewSonosAPI: Boolean): String {
        // Only the first sub-action of each kind counts. The blocks below overwrite the text in
        // the order play, pause, fadein, fadeout, so play plus fadeout yields the pause text.
        val playJSON = actions?.firstOrNull { it["name"] == "play" }
        val stopJSON = actions?.firstOrNull { it["name"] == "pause" }
        val setVolumeJSON = actions?.firstOrNull { it["name"] == "set_volume" }
        val fadeInJSON = actions?.firstOrNull { it["name"] == "fadein" }
        val fadeOutJSON = actions?.firstOrNull { it["name"] == "fadeout" }
        // True only when a set_mode sub-action has mode SHUFFLE_NOREPEAT.
        val setModeMode = actions?.firstOrNull { it["name"] == "set_mode" }?.optJSONObject("args")?.optString("mode", null) == "SHUFFLE_NOREPEAT"
        var currentActionText = ""
        val playText = AppHolder.getString(R.string.SpeakerActionPlay)
        val volumeText = AppHolder.getString(R.string.ActionPlayVolume)
        val shufflePlay = AppHolder.getString(R.string.ActionShufflePlay)
        var volume = setVolumeJSON?.getJSONObject("args")?.optString("volume", null)

        if (playJSON != null){
            val uri = playJSON.optJSONObject("args").optString("uri", null)
            var name: String? = null
            // When several favourites share the URI, the title of the last match is kept.
            deviceSonos.getFavourites()?.forEach {
                if (it.getUri() == uri)
                    name = it.getTitle().toString()
            }
            currentActionText = if (setModeMode) shufflePlay else playText
            currentActionText += name?.let { " $it" } ?: ""
            // A volume of "30" appends " 30% " followed by the localized volume text.
            currentActionText += volume?.let { " $it% $volumeText" } ?: ""
        }

        if (stopJSON != null)
            currentActionText = AppHolder.getString(if (isNewSonosAPI) R.string.SpeakerActionStop else R.string.SpeakerActionPause)

        if (fadeInJSON != null){
            // The fadein target level replaces any volume from set_volume.
            volume = fadeInJSON.getJSONObject("args")?.optString("desired_value", null)
            currentActionText = if (setModeMode) shufflePlay else playText
            currentActionText += volume?.let { " $it% $volumeText" } ?: ""
        }

        if (fadeOutJSON != null)
            currentActionText = AppHolder.getString(R.string.SpeakerActionPause)

        return currentActionText
    }

    /**
     * Builds one simple command per sub-action for each group id; targetId itself gets no commands
     * here.
     */
    fun extractListOfAllSeparateActionsForIdsFromGroupList(): Collection<ICommand> {
        val list = ArrayList<ICommand>()
        groupIdList?.forEach {
            list.addAll(extractSimpleActions(it))
        }
        return list
    }

    fun extractSimpleActions(targetId: String?): List<ICommand> {

        val listOfActions = ArrayList<ICommand>()
        actions?.forEach {
            val simpleAction = Command()
            simpleAction.targetId = targetId
            simpleAction.target = "device"
            simpleAction.name = it.getString("name")
            // The args object is stored back as its JSON string.
            simpleAction.args = it.getString("args")
            listOfActions.add(simpleAction)
        }
        return listOfActions
    }

    fun handleSpeakerHasBeenRemovedFromRuleGroupAndConfirmIt(removedSpeakerId: String): Boolean {

        // Only group actions can lose a member; a standalone action returns false.
        if (this.name != "do_in_group")
            return false


        val speakersToProcess: MutableList<String> = this.groupIdList?.toMutableList() ?: mutableListOf()
        // Sorting after the removal makes the lexicographically smallest remaining id the new
        // target. For example, target "b" with group ["c","a"], removing "c", gives target "a"
        // with group ["b"].
        this.targetId?.let { speakersToProcess.add(0, it) }//head of the list is target id. It's required
        val afterRemoval = speakersToProcess.filterNot { it == removedSpeakerId }.sorted()

        when(afterRemoval.size){
            // The fields stay untouched here, so the check below compares the unchanged group.
            0 -> {/*do nothing, rule remove is required*/}
            1 -> {
                this.targetId = afterRemoval[0]
                // A single remaining speaker turns the action into "do_standalone" on that
                // speaker.
                this.name = "do_standalone"
                this.groupIdList = null
                return true
            }
            else -> {
                this.targetId = afterRemoval[0]
                this.groupIdList = afterRemoval.filterNot { it == this.targetId }.toMutableList()
            }
        }

        // The removal is confirmed when the group no longer has its former size
        return this.groupIdList?.let { it.size + 1 != speakersToProcess.size } ?: false

    }
}
