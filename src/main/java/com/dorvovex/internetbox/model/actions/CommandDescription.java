/*
 * Turns a stored rule's command list into user-facing text for the action it performs, taking
 * localized strings from the app resources. getDescription examines only the first command and its
 * target device to choose a branch: switch, camera, Sonos play sequences, grouped Sonos contexts,
 * bulb fades or named Sonos transport commands. Play descriptions combine several commands of the
 * list into one line, appending a favorite title resolved against the speaker's favorites and a
 * volume suffix. getSonosFadeDescription wraps getDescription and falls back to describing fadein
 * or fadeout commands when that yields an empty string.
 */
package com.dorvovex.internetbox.model.actions;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.devices.DeviceUtils;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.data.Track;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceBulb;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceGigaset;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceSonos;
import com.weldenor.redisconnectionlibrary.models.rules.ICommand;
import com.weldenor.redisconnectionlibrary.models.rules.actions.GroupContextAction;

import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class CommandDescription {

    /**
     * The leading space lets the result be appended directly, and %s%% prints a literal percent
     * sign, so volume "30" gives " 30% " followed by the volume label.
     */
    private static final String DESCRIPTION_VOLUME_FORMAT = " %s%% %s";

    /**
     * The list must be non-empty, since only element 0 is examined; an empty list throws
     * IndexOutOfBoundsException. The order of checks matters: a device recognized as a Hue smart
     * plug is described as a switch whatever its command name.
     */
    public static String getDescription(List<ICommand> commands) {

        ICommand command = commands.get(0);
        String targetId = command.getTargetId();
        Device device = IBAppHolder.getHAEngineController().getDeviceByID(targetId);

        if (command.getName().equals("relay") || command.getName().equals("on") || DeviceUtils.isDeviceTypeHueSmartPlug(device)) {
            return getSwitchCommandDescription(command);
        } else if (command.getName().equals("motion")) {
            return getQbeeCameraCommandDescription(command);
        } else if (command.getName().equals("play") || command.getName().equals("set_volume") || command.getName().equals("play_fav") || command.getName().equals("set_mode")) {
            // Passes the whole list, because a play action may be spread over play, volume,
            // favorite and mode commands.
            return getDescriptionForPlay(commands);

        } else if (command instanceof GroupContextAction) {
            // The grouping text also depends on whether the newer Sonos rule grouping is enabled
            // and supported.
            Device deviceSonos = IBAppHolder.getHAEngineController().getDeviceByID(command.getTargetId());
            Boolean isNewSonosAPI = IBAppHolder.getHAEngineController().isSonosRuleGroupingEnabledAndSupported();
            return ((GroupContextAction) command).getSonosCommandDescription((DeviceSonos) deviceSonos, isNewSonosAPI);
        } else {
            // Bulb devices only get fade texts; any other bulb command yields null, not an empty
            // string.
            if (device instanceof DeviceBulb) {
                return getBulbSimpleDescription(command);
            }
            return getDescriptionForName(command);
        }

    }


    private static String getBulbSimpleDescription(ICommand command) {

        if (command.getName().contains("fadein")) {
            return AppHolder.getString(R.string.ActionFadeIn);
        } else if (command.getName().contains("fadeout")) {
            return AppHolder.getString(R.string.ActionFadeOut);
        } else {
            return null;
        }
    }


    private static String getSwitchCommandDescription(ICommand command) {
        // Checked in the order on, off, toggle with contains, so the first match wins; anything
        // else gives an empty string.
        if (command.getArgs().contains("on")) {
            return AppHolder.getString(R.string.ActionSwitchOn);
        } else if (command.getArgs().contains("off")) {
            return AppHolder.getString(R.string.ActionSwitchOff);
        } else if (command.getArgs().contains("toggle")) {
            return AppHolder.getString(R.string.ActionSwitchToggle);
        } else {
            return "";
        }
    }

    private static String getQbeeCameraCommandDescription(ICommand command) {
        // Same matching order as the switch description, mapped to the surveillance strings.
        if (command.getArgs().contains("on")) {
            return AppHolder.getString(R.string.ActionSurveillanceOn);
        } else if (command.getArgs().contains("off")) {
            return AppHolder.getString(R.string.ActionSurveillanceOff);
        } else if (command.getArgs().contains("toggle")) {
            return AppHolder.getString(R.string.ActionSurveillanceToggle);
        } else {
            return "";
        }
    }


    private static String getDescriptionForName(ICommand command) {

        String commandName;
        // Picks between two wordings of each transport command depending on whether the newer
        // Sonos grouping API is active.
        boolean isNewSonosAPI = IBAppHolder.getHAEngineController().isSonosRuleGroupingEnabledAndSupported();
        // The original name, when present, takes precedence over the current name.
        if (command.getOriginalName() == null) {
            commandName = command.getName();
        } else
            commandName = command.getOriginalName();


        // Play has one wording for both APIs; unknown names give an empty string, which
        // getSonosFadeDescription relies on to try its fade fallback.
        if (commandName.equals("play")) {
            return AppHolder.getString(R.string.SpeakerActionPlay);
        } else if (commandName.equals("pause")) {
            return AppHolder.getString(isNewSonosAPI ? R.string.SpeakerActionStop : R.string.SpeakerActionPause);
        } else if (commandName.equals("toggle")) {
            return AppHolder.getString(isNewSonosAPI ? R.string.SpeakerActionPauseAndResume : R.string.SpeakerActionPlayPause);
        } else if (commandName.equals("prev")) {
            return AppHolder.getString(isNewSonosAPI ? R.string.SpeakerActionPlayPrevious : R.string.SpeakerActionPrevious);
        } else if (commandName.equals("next")) {
            return AppHolder.getString(isNewSonosAPI ? R.string.SpeakerActionPlayNext : R.string.SpeakerActionNext);
        } else {
            return "";
        }
    }

    public static String getSonosFadeDescription(List<ICommand> commands) {
        // Reuses the general description first; only an empty result continues to the fade
        // handling.
        String simpleDescription = getDescription(commands);
        if (!simpleDescription.isEmpty())
            return simpleDescription;
        String commandName;
        ICommand commandFade = null;
        Boolean playResume = false;
        // Scans every command; if several fades appear, the last fadein or fadeout decides both
        // the command used and whether the text is play or pause.
        for (ICommand command : commands) {
            if (command.getOriginalName() == null) {
                commandName = command.getName();
            } else
                commandName = command.getOriginalName();
            if ("fadein".equals(commandName)) {
                commandFade = command;
                playResume = true;
            } else if ("fadeout".equals(commandName)) {
                commandFade = command;
                playResume = false;
            }
        }
        // With no fade command at all the text is still the pause wording, since playResume starts
        // false.
        String description = AppHolder.getString(playResume ? R.string.SpeakerActionPlay : R.string.SpeakerActionPause);
        if (commandFade != null) {
            // Example: a fadein with desired_value 30 and a uri matching a favorite titled "Jazz"
            // gives the play text, then " Jazz", then " 30% " and the volume label.
            Object desiredValueObj = ActionCommands.getValueByKeyFromJsonCommand(commandFade, "desired_value");
            String volume = null;
            if (desiredValueObj != null) {
                volume = desiredValueObj.toString();
            }
            String uri = (String) ActionCommands.getValueByKeyFromJsonCommand(commandFade, "uri");

            if (uri != null) {
                description += getSonosFavouriteDescriptionNewWay(commandFade);
            }

            if (volume != null) {
                description += String.format(DESCRIPTION_VOLUME_FORMAT, volume, AppHolder.getString(R.string.ActionPlayVolume));
            }

        }
        return description;
    }

    private static String getDescriptionForPlay(List<ICommand> commands) {
        ICommand commandVolume = null;
        ICommand commandFav = null;
        ICommand commandShuffle = null;
        boolean isThereOldFavoriteCommand = false;
        boolean isThereNewFavoriteCommand = false;
        // An old-style play_fav command always wins the favorite slot: once one is seen, later
        // uri-bearing commands no longer overwrite commandFav, while a play_fav after a uri
        // command replaces it. For set_volume and set_mode the last matching command is kept.
        for (ICommand command : commands) {
            if (command.getName().equals("set_volume"))
                commandVolume = command;
            if (CommandAction.isCommandFavoriteCommand(command)) {
                isThereNewFavoriteCommand = true;
                if (!isThereOldFavoriteCommand)
                    commandFav = command;
            }
            if (command.getName().equals("play_fav")) {
                isThereOldFavoriteCommand = true;
                commandFav = command;
            }
            if (command.getName().equals("set_mode"))
                commandShuffle = command;
        }

        // A set_mode command anywhere in the list switches the leading word to the shuffle-play
        // string.
        String description = AppHolder.getString(commandShuffle != null ? R.string.ActionShufflePlay : R.string.SpeakerActionPlay);

        if (commandFav != null) {
            // The old-style lookup is used whenever any play_fav was seen, even if uri-bearing
            // commands are also present.
            if (isThereOldFavoriteCommand) {
                description += getSonosFavouriteDescriptionOldWay(commandFav);
            } else if (isThereNewFavoriteCommand) {
                description += getSonosFavouriteDescriptionNewWay(commandFav);
            }
        }
        if (commandVolume != null) {
            // The volume argument is expected as a String, matching how
            // CommandAction.getActionForSonosVolume stores it.
            String volume = (String) ActionCommands.getValueByKeyFromJsonCommand(commandVolume, "volume");
            description += String.format(DESCRIPTION_VOLUME_FORMAT, volume, AppHolder.getString(R.string.ActionPlayVolume));
        }

        return description;
    }

    private static String getSonosFavouriteDescriptionNewWay(ICommand command) {
        String description = "";
        JSONObject commandArgsJSON = ActionCommands.getJSONCommandArgsFromCommand(command);
        String uri = null;
        if (commandArgsJSON != null) {

            try {
                // getString throws when uri is missing; the exception is logged and uri stays
                // null, so no favorite matches.
                uri = commandArgsJSON.getString("uri");
            } catch (JSONException e) {
                Log.w("CommandDescription", e);
            }
        }


        String sonosID = command.getTargetId();
        // Looks the speaker up among added devices; a missing or non-Sonos device leaves the
        // description empty.
        Device sonos = IBAppHolder.getHAEngineController().getAddedDeviceByID(sonosID);

        List<Track> favorites = sonos instanceof DeviceSonos ? ((DeviceSonos) sonos).getFavourites() : null;
        if (favorites != null && !favorites.isEmpty()) {
            // Compares each favorite's uri with the command's; with several matches the last one's
            // title is used, XML-unescaped and prefixed with a space.
            for (Track favorite : favorites) {
                if (favorite.getUri().equals(uri))
                    description = " " + StringEscapeUtils.unescapeXml(favorite.getTitle());
            }
        }
        return description;
    }

    private static String getSonosFavouriteDescriptionOldWay(ICommand command) {
        String description = "";
        String sonosID = command.getTargetId();
        Device sonos = IBAppHolder.getHAEngineController().getAddedDeviceByID(sonosID);
        // The stored num is 1-based, so "3" selects index 2 and needs at least three favorites;
        // with fewer the description stays empty.
        int numFav = Integer.parseInt((String) ActionCommands.getValueByKeyFromJsonCommand(command, "num")) - 1;
        if (sonos instanceof DeviceSonos) {
            List<Track> favorites = ((DeviceSonos) sonos).getFavourites();
            if (favorites != null && favorites.size() > numFav) {
                Track fav = favorites.get(numFav);
                if (fav != null) {
                    description = " " + StringEscapeUtils.unescapeXml(fav.getTitle());
                }
            }
        }
        return description;
    }

    public static String getDescriptionForIntrusionMode(DeviceGigaset.IntrusionMode intrusionMode) {

        // Each of the four listed modes maps to its own string; any other value reaches the
        // default branch and gives an empty string.
        switch (intrusionMode) {
            case HOME:
                return AppHolder.getString(R.string.GigasetActivateHomeMode);
            case AWAY:
                return AppHolder.getString(R.string.GigasetActivateAwayMode);
            case NIGHT:
                return AppHolder.getString(R.string.GigasetActivateNightMode);
            case CUSTOM:
                return AppHolder.getString(R.string.GigasetActivateCustomMode);
            default:
                return "";
        }
    }
}
