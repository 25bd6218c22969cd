/*
 * Manages this phone's push-notification subscriptions, which live as a comma-separated
 * "recipients" argument on a rule's push_notification command, and the shared push-notification
 * devices JSON record kept in Redis. The phone's recipient key is the app data's VoIP user.
 * Toggling adds or removes that key on a device's notification rule, creating a Gigaset intrusion
 * rule when enabling and none exists, and dropping the rule once its recipients are empty. A full
 * removal sweeps every added device, saves each device's rules, then removes the key from the JSON
 * record and saves or deletes it. handlePushnotificationsDevicesField writes this phone's label,
 * type and token under its key and writes Redis only when the text changed.
 */
package com.dorvovex.internetbox.utils;

import android.text.TextUtils;

import com.google.android.gms.common.util.CollectionUtils;
import com.dorvovex.internetbox.appdata.AppDataManager;
import com.dorvovex.internetbox.fcm.FcmManager;
import com.dorvovex.internetbox.model.actions.ActionCommands;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceGigaset;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;
import com.weldenor.redisconnectionlibrary.models.rules.Command;
import com.weldenor.redisconnectionlibrary.models.rules.ICommand;
import com.weldenor.redisconnectionlibrary.models.rules.Rule;
import com.weldenor.redisconnectionlibrary.redis.RedisConnection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import lombok.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

public class RuleNotificationUtils {
    public static final String TAG = "RuleNotificationUtils";

    /**
     * Stored as the hidden value on rules built by createPushNotificationRuleForDevice.
     */
    public static String HIDDEN_GIGASET_INTRUSTION_RULE = "gigasetIntrusionNotification";

    /**
     * Finds the device's notification rule, creating and appending one if enabling and none
     * exists, then adds or removes the current key and takes the rule off the device if its
     * recipients end up empty.
     */
    public static void setNotificationsEnabled(Device device, boolean enabled) {
        Rule pushnotificationRule = getNotificationRuleForDevice(device);

        // No rule is created when disabling, so turning notifications off on a device without a
        // rule changes nothing.
        if (pushnotificationRule == null && enabled) {
            pushnotificationRule = createPushNotificationRuleForDevice(device);

            if (pushnotificationRule != null) {
                device.getRules().add(pushnotificationRule);
            }
        }
        if (pushnotificationRule != null) {
            takeActionOnNotificationRecipentUniqueKey(pushnotificationRule, enabled);

            // Runs after the toggle so that a rule whose last recipient was just removed, or a new
            // rule that got no key because the key was empty, is taken off the device again.
            removeNotificationsRuleIfThereIsNoRecipients(device, pushnotificationRule);
        }
    }

    /**
     * True only for a DeviceGigaset with rules whose first push_notification command lists this
     * phone's key; a missing key, a null or other device type, or no rules gives false.
     */
    public static boolean areNotificationsEnabledForThisUser(Device device) {
        String recipentUniqieId = getRecipientUniqueId();

        if (TextUtils.isEmpty(recipentUniqieId)) {
            Log.d(TAG, "There is no recipentUniqieId yet");
            return false;
        }

        if (device == null || !(device instanceof DeviceGigaset)) {
            return false;
        }

        if (CollectionUtils.isEmpty(device.getRules())) {
            return false;
        }

        ListIterator<Rule> rulesIterator = device.getRules().listIterator();
        while (rulesIterator.hasNext()) {
            Rule rule = rulesIterator.next();
            // A rule with no commands is skipped, so a later rule can still notify.
            if (CollectionUtils.isEmpty(rule.getCommands())) {
                Log.w(TAG, "Rule has no commands!");
                continue;
            }

            ListIterator<ICommand> commandsIterator = rule.getCommands().listIterator();
            while (commandsIterator.hasNext()) {
                ICommand command = commandsIterator.next();
                // The first push_notification command found decides the result; later commands and
                // rules are not checked. With recipients "a,b", key "b" gives true and key "ab"
                // gives false.
                if ("push_notification".equals(command.getLuaCommand())) {
                    // validate over here that push notification is enabled for recipient-unique-key (this symphony)
                    String recipients = "";
                    Object recpientsObject = ActionCommands.getValueByKeyFromJsonCommand(command, "recipients");

                    // A missing or non-string recipients value leaves "", which splits to a single
                    // empty entry that cannot equal the non-empty key.
                    if (recpientsObject != null && recpientsObject instanceof String) {
                        recipients = String.valueOf(recpientsObject);
                    }
                    // Only an exact key in the comma-separated list counts as present.
                    return Arrays.asList(recipients.split(",")).contains(recipentUniqieId);
                }
            }
        }

        return false;
    }

    /**
     * Only Gigaset devices get a rule, created from "SECURITY.INTRUSION.DETECTED", marked active
     * and given one notification command; other device types return null.
     */
    public static Rule createPushNotificationRuleForDevice(Device device) {
        Rule newRule = null;
        if (DeviceType.GIGASET.equals(device.getDeviceType())) {
            newRule = Rule.createNewRule("SECURITY.INTRUSION.DETECTED");
            newRule.setHiddenRuleValue(HIDDEN_GIGASET_INTRUSTION_RULE);
            newRule.setActive(true);

            ICommand sendNotificationCommand = CommandUtils.createGigasetNotificationCommand();
            // If the notification command cannot be built, null is returned instead of a rule
            // without a command.
            if (sendNotificationCommand == null) {
                return null;
            }
            newRule.getCommands().add(sendNotificationCommand);
        }
        return newRule;
    }

    /**
     * Returns the first rule whose first command is push_notification, or null when the device is
     * null or has no rules.
     */
    public static Rule getNotificationRuleForDevice(Device device) {
        if (device == null || CollectionUtils.isEmpty(device.getRules())) {
            return null;
        }

        ListIterator<Rule> rulesIterator = device.getRules().listIterator();
        while (rulesIterator.hasNext()) {
            Rule rule = rulesIterator.next();
            if (isNofiticationRule(rule)) {
                return rule;
            }
        }
        return null;
    }

    /**
     * Only the first command is examined, so a rule with push_notification in a later position is
     * not treated as a notification rule.
     */
    public static boolean isNofiticationRule(Rule rule) {
        if (!CollectionUtils.isEmpty(rule.getCommands())) {
            ListIterator<ICommand> commandsIterator = rule.getCommands().listIterator();

            if (commandsIterator.hasNext()) {
                ICommand commnad = commandsIterator.next();
                return isNotificationCommand(commnad);
            }
        }
        return false;
    }

    private static boolean isNotificationCommand(ICommand command) {
        return "push_notification".equals(command.getLuaCommand());
    }

    /**
     * Adds or removes the current key in the recipients of every push_notification command of the
     * rule; does nothing when the rule is null, has no commands, or the key is empty.
     */
    public static void takeActionOnNotificationRecipentUniqueKey(Rule notificationRule, boolean enabled) {
        String recipentUniqueId = getRecipientUniqueId();

        if (notificationRule == null || CollectionUtils.isEmpty(notificationRule.getCommands()) || TextUtils.isEmpty(recipentUniqueId))
            return;

        ListIterator<ICommand> commandsIterator = notificationRule.getCommands().listIterator();
        while (commandsIterator.hasNext()) {
            ICommand command = commandsIterator.next();
            if ("push_notification".equals(command.getLuaCommand())) {
                // comma-separated
                String notificationRecipientsString = getNotificationRecipientsFromCommand(command);

                List<String> recipientsList;
                // An empty string becomes an empty list rather than splitting to [""], which would
                // join with the added key as ",k".
                if (TextUtils.isEmpty(notificationRecipientsString)) {
                    recipientsList = new ArrayList<>();
                } else {
                    recipientsList = new ArrayList<>(Arrays.asList(notificationRecipientsString.split(",")));
                }

                // Disabling removes the first matching entry; enabling adds only when absent, so
                // no duplicates appear and readPushnotificationsDevices runs only when the key is
                // newly added.
                if (!enabled) {
                    recipientsList.remove(recipentUniqueId);
                } else if (!recipientsList.contains(recipentUniqueId)) {
                    recipientsList.add(recipentUniqueId);
                    IBAppHolder.getHAEngineController().readPushnotificationsDevices();
                }
                // With "a,b", enabling "c" gives "a,b,c" and disabling "a" gives "b"; removing the
                // sole key gives "", which the rule-removal step treats as no recipients.
                notificationRecipientsString = TextUtils.join(",", recipientsList);

                ActionCommands.setValueToArgsCommandUsingKey(command, "recipients", notificationRecipientsString);
            }
        }
    }

    /**
     * Removes the rule only when its first command is push_notification and its recipients are
     * empty, missing or not a string; a null device or one without rules is left alone.
     */
    public static void removeNotificationsRuleIfThereIsNoRecipients(Device device, Rule rule) {
        if (device == null || CollectionUtils.isEmpty(device.getRules()) || CollectionUtils.isEmpty(rule.getCommands())) {
            return;
        }

        ICommand command = rule.getCommands().get(0);
        if (!"push_notification".equals(command.getLuaCommand()))
            return;

        String notificationRecipientsString = getNotificationRecipientsFromCommand(command);

        if (!TextUtils.isEmpty(notificationRecipientsString))
            return;

        // Matching uses RulesUtils.isEqual, so every rule in the list equal to the given one is
        // removed, not just the same instance; removing through the iterator keeps the walk valid.
        ListIterator<Rule> rulesIterator = device.getRules().listIterator();
        while (rulesIterator.hasNext()) {
            Rule curRule = rulesIterator.next();
            if (RulesUtils.isEqual(curRule, rule)) {
                rulesIterator.remove();
            }
        }
    }

    /**
     * Yields "" when recipients is absent or not a string, which callers read as no recipients.
     */
    private static String getNotificationRecipientsFromCommand(ICommand command) {
        String notificationRecipientsString = "";
        Object recpientsObject = ActionCommands.getValueByKeyFromJsonCommand(command, "recipients");

        // note that it might not be a string, and may not have recipients key at all ...
        if (recpientsObject != null && recpientsObject instanceof String) {
            notificationRecipientsString = String.valueOf(recpientsObject);
        }
        return notificationRecipientsString;
    }

    /**
     * The key is read at call time and passed on without an empty check.
     */
    public static void removeAllNotificationsForCurrentRecipient() {
        String recipientUniqueId = getRecipientUniqueId();

        removeAllNotificationsForRecipientUniqueId(recipientUniqueId);
    }

    /**
     * Strips the key from notification rules on every added device, deleting rules left with no
     * recipients, then removes the key's entry from the devices JSON record.
     */
    public static void removeAllNotificationsForRecipientUniqueId(String recipientUniqueId) {
        // all rules must be taken from current and updated
        // then we must remove phone key from symphony:pushnotifications:devices and update it to the redis

        Map<String, Device> deviceList = IBAppHolder.getHAEngineController().getAddedDevices();
        // The if guards only the for loop; the JSON record part below runs even when no devices
        // are added.
        if (!CollectionUtils.isEmpty(deviceList))
        for (Map.Entry<String, Device> stringDeviceEntry : deviceList.entrySet()) {
            Device device = stringDeviceEntry.getValue();

            if (CollectionUtils.isEmpty(device.getRules())) {
                continue;
            }

            ListIterator<Rule> rulesIterator = device.getRules().listIterator();
            while (rulesIterator.hasNext()) {
                Rule rule = rulesIterator.next();
                if (isNofiticationRule(rule)
                        && !CollectionUtils.isEmpty(rule.getCommands())
                        && isNotificationCommand(rule.getCommands().get(0))) {
                    ICommand curCommand = rule.getCommands().get(0);

                    // comma-separated
                    String notificationRecipientsString = getNotificationRecipientsFromCommand(curCommand);

                    List<String> recipientsList;
                    if (TextUtils.isEmpty(notificationRecipientsString)) {
                        recipientsList = new ArrayList<>();
                    } else {
                        recipientsList = new ArrayList<>(Arrays.asList(notificationRecipientsString.split(",")));
                    }

                    // Unlike the toggle, an empty result drops the whole rule here, e.g.
                    // recipients "k" with key "k" leaves an empty list.
                    recipientsList.remove(recipientUniqueId);
                    notificationRecipientsString = TextUtils.join(",", recipientsList);

                    if (CollectionUtils.isEmpty(recipientsList)) {
                        // remove whole rule
                        rulesIterator.remove();
                    } else {
                        ActionCommands.setValueToArgsCommandUsingKey(curCommand, "recipients", notificationRecipientsString);
                    }
                }
            }
            // Saved for every device that has rules, whether or not any of them changed.
            device.saveRules();
        }

        // pushnotifications:device part

        String currentRedisPnotDevices = IBAppHolder.getHAEngineController().getPushNotificationsDevices();

        JSONObject allDevicesJsonObject = null;
        try {
            // A parse failure is logged and leaves the object null, so the method returns without
            // touching Redis.
            allDevicesJsonObject = new JSONObject(currentRedisPnotDevices);
        } catch (JSONException e) {
            Log.e(TAG, "Couldn't recreate JSON notifications from string :", currentRedisPnotDevices);
        }

        if (allDevicesJsonObject == null) {
            return;
        }

        allDevicesJsonObject.remove(recipientUniqueId);

        // When this key was the only entry, the whole record is deleted instead of being saved as
        // an empty object.
        if (allDevicesJsonObject.length() == 0) {
            deletePushNotificationsDevices();
        } else {
            savePushNotificationsDevicesToRedis(allDevicesJsonObject.toString());
        }
    }

    private static String getRecipientUniqueId() {
        return AppDataManager.getInstance().getVoipUser();
    }

    /**
     * Skipped while the app is unpairing or when there is no recipient key.
     */
    public static void handlePushnotificationsDevicesField(String currentRedisPnotDevices) {
        if (IBAppHolder.getApp().isUnpairing()) {
            // we are unpair so we don't need to create redis key
            return;
        }

        JSONObject allDevicesJsonObject = null;
        JSONObject deviceJsonObject = null;

        String uniqueSessionId = getRecipientUniqueId();
        if (TextUtils.isEmpty(uniqueSessionId)) {
            return;
        }

        try {
            // A null current value starts from an empty object; get on a missing key throws
            // JSONException, which is logged and leaves deviceJsonObject null so a fresh entry is
            // built below.
            if (currentRedisPnotDevices != null) {
                allDevicesJsonObject = new JSONObject(currentRedisPnotDevices);
            } else {
                allDevicesJsonObject = new JSONObject();
            }

            deviceJsonObject = (JSONObject) allDevicesJsonObject.get(uniqueSessionId);
        } catch (JSONException e) {
            Log.e(TAG, e.getMessage());
        }

        try {
            if (deviceJsonObject == null) {
                deviceJsonObject = new JSONObject();
            }
            // Any other fields already under this key are kept; label, type and token are
            // overwritten with current values.
            deviceJsonObject.put("label", MobileUtils.getMobileName());
            deviceJsonObject.put("type", "android");
            deviceJsonObject.put("token", FcmManager.getPushNotificationsToken());

            // Recreated if parsing failed above, in which case the saved record holds only this
            // phone's entry.
            if (allDevicesJsonObject == null) {
                allDevicesJsonObject = new JSONObject();
            }
            allDevicesJsonObject.put(uniqueSessionId, deviceJsonObject);
        } catch (JSONException e) {
            Log.e(TAG, e.getMessage());
        }

        String valueToSave = allDevicesJsonObject.toString();
        Log.d(TAG, "PNOT toSave" + valueToSave);
        Log.d(TAG, "PNOT current " + currentRedisPnotDevices);


        // The comparison is on text, so identical content formatted differently counts as a
        // change; the in-memory copy is updated after a reported successful write or when nothing
        // changed.
        if (!TextUtils.equals(currentRedisPnotDevices, valueToSave)) {
            // update redis key
            boolean result = savePushNotificationsDevicesToRedis(valueToSave);
            if (result) {
                // now update app data with this new value
                IBAppHolder.getHAEngineController().setPushNotificationsDevices(valueToSave);
            }
        } else {
            IBAppHolder.getHAEngineController().setPushNotificationsDevices(valueToSave);
        }
    }

    /**
     * Returns false only when no connection instance exists; true means setNotificationDevices was
     * called, not that its write was confirmed.
     */
    private static boolean savePushNotificationsDevicesToRedis(@NonNull String pushNotificationsDevices) {
        if (pushNotificationsDevices == null) throw new NullPointerException("notifications");
        RedisConnection redisConnection = RedisConnection.getInstance();

        if (redisConnection != null) {
            redisConnection.setNotificationDevices(pushNotificationsDevices);
            return true;
        } else {
            Log.w(TAG, "Couldn't save device notifications");
            return false;
        }
    }

    /**
     * Logs and returns when no connection instance exists, and the caller gets no result either
     * way.
     */
    private static void deletePushNotificationsDevices() {
        RedisConnection redisConnection = RedisConnection.getInstance();

        if (redisConnection != null) {
            redisConnection.deletePushNotificationsDevices();
        } else {
            Log.w(TAG, "Couldn't delete pushnotificaions:devices");
        }
    }
}
