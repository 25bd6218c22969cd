/*
 * Keeps the current user's id in the recipient lists of devices' push-notification rules, and
 * keeps a per-user glossary in Redis. A toggle runs addOrUpdateDevicePushRule, which finds or
 * creates the rule, adds or drops the user id in each PushAction, then removes the rule from the
 * device's list if its first PushAction has no recipients left. A real addition also refreshes the
 * static glossary map keyed by user id and writes it as JSON through the connected
 * RedisConnection. Each read of the stored value from Redis replaces the whole glossary and then
 * refreshes the current user's entry. The user id used throughout is the VoIP user held by
 * AppDataManager.
 */
package com.dorvovex.internetbox.utils;

import android.text.TextUtils;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorvovex.internetbox.appdata.AppDataManager;
import com.dorvovex.internetbox.model.RuleGlossaryEntry;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.rules.ICommand;
import com.weldenor.redisconnectionlibrary.models.rules.PushRuleType;
import com.weldenor.redisconnectionlibrary.models.rules.Rule;
import com.weldenor.redisconnectionlibrary.models.rules.actions.PushAction;
import com.weldenor.redisconnectionlibrary.redis.RedisConnection;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public class RuleNotificationManager {
    public static final String TAG = "RuleNotificationManager";

    /**
     * Static map from recipient id to its entry, shared by all methods here. It is null until an
     * entry is added or the Redis value is parsed, and each parse replaces it wholesale.
     */
    private static Map<String, RuleGlossaryEntry> glossary;

    /*
    Creates (if needed) the pushRule for the device if we don't turn it off
    Updates its recipients: if it's on we add the recipient, otherwise we remove it.
    If it's ON but there is no rule, we create it.

    If it's OFF but there is no rule, there's nothing else to do.
     */
    public static void addOrUpdateDevicePushRule(Device device, PushRuleType pushRuleType, boolean isOn) {
        // A null type falls back to the device's default type; if that is also null, nothing
        // changes.
        if(pushRuleType == null) {
            pushRuleType = device.getDefaultPushRuleType();
        }

        if(pushRuleType == null) {
            return;
        }

        // An existing rule is reused even when isOn is false, so turning off edits it. With no
        // rule and isOn false, pushRule stays null and the update below does nothing.
        Rule pushRule = RulesUtils.getPushRuleFromDevice(device, pushRuleType);

        if(pushRule == null && isOn) {
            // The new rule is appended to the device's list before the user is added, so the
            // recipient update and the possible removal act on that list entry.
            pushRule = RulesUtils.createDevicePushRule(pushRuleType);
            if(pushRule != null) {
                device.getRules().add(pushRule);
            }
            else {
                // createDevicePushRule returns null when no PushAction can be made for the type,
                // and the device is then left untouched.
                return;
            }
        }

        updateDevicePushRuleRecipients(device, isOn, pushRule);
    }

    /**
     * The recipient change must come before the emptiness check so the check sees its result. For
     * example, removing the only user leaves an empty list, and the rule is dropped from the
     * device.
     */
    private static void updateDevicePushRuleRecipients(Device device, boolean isOn, Rule pushRule) {
        if(pushRule != null) {
            //Add the recipient or remove the recipient
            addOrRemoveCurrentRecipient(pushRule, isOn);
            //Remove the push rule if there are no recipients left
            removeNotificationsRuleIfThereIsNoRecipients(device, pushRule);
        }
    }

    /*
    If the push of that type has a recipient that is the current user, it returns true, otherwise false
     */

    public static boolean areNotificationsEnabledForThisUser(Device device, PushRuleType pushRuleType) {
        // Without a user id there is nothing to look for, so the result is false before the device
        // is examined.
        String recipientUniqueId = getRecipientUniqueId();

        boolean areMyNotificationsEnabled;

        if(TextUtils.isEmpty(recipientUniqueId)) {
            Log.d(TAG,"There is no recipientUniqueId yet");
            return false;
        }


        // A device without rule-based push support, or without any rules, counts as disabled.
        if(device == null || !device.isPushNotificationsSupportedAsRules() || CollectionUtils.isEmpty(device.getRules())) {
            areMyNotificationsEnabled = false;
            return areMyNotificationsEnabled;
        }

        if(pushRuleType == null) {
            pushRuleType = device.getDefaultPushRuleType();
        }

        if(pushRuleType == null) {
            areMyNotificationsEnabled = false;
            return areMyNotificationsEnabled;
        }


        // The first PushAction in the first matching rule that has one decides the result. A
        // matching rule with no PushAction lets the search go on to later rules.
        for ( ListIterator<Rule> iterator = device.getRules().listIterator(); iterator.hasNext();) {
            Rule rule = iterator.next();

            // A rule with no commands is skipped, so a later rule can still match.
            if(CollectionUtils.isEmpty(rule.getCommands())) {
                Log.w(TAG,"Rule has no commands!");
                continue;
            }

            String eventName = rule.getCondition().getEventName();
            if(eventName == null || !eventName.equals(pushRuleType.getConditionName())) {
                continue;
            }

            for (ListIterator<ICommand> commandsIterator = rule.getCommands().listIterator(); commandsIterator.hasNext();)  {
                ICommand cmd = commandsIterator.next();

                if (cmd instanceof  PushAction) {
                    PushAction pushAction = (PushAction)cmd;
                    // Membership is an exact string match of the user id within the recipient
                    // list.
                    areMyNotificationsEnabled = pushAction.getRecipients().contains(recipientUniqueId);
                    return areMyNotificationsEnabled;
                }
            }
        }

        // Reached when no rule with a matching event carries a PushAction.
        areMyNotificationsEnabled = false;
        return areMyNotificationsEnabled;
    }

    /*
    Adds or removes the current user as a recipient. If it remains empty, the caller should get rid of it
    using e.g. removeNotificationsRuleIfThereIsNoRecipients()
     */

    public static void addOrRemoveCurrentRecipient(Rule notificationRule, boolean add) {
        String recipientUniqueId = getRecipientUniqueId();

        // Does nothing for a null rule, a rule without commands, or when no user id is known.
        if( notificationRule == null || CollectionUtils.isEmpty(notificationRule.getCommands()) || TextUtils.isEmpty(recipientUniqueId)){
            return;
        }

        // Every PushAction in the rule is edited, not only the first. Each recipient list is
        // changed in place on the rule object.
        for (ListIterator<ICommand> iterator = notificationRule.getCommands().listIterator(); iterator.hasNext();) {
            ICommand cmd = iterator.next();

            if (cmd instanceof  PushAction) {
                PushAction pushAction = (PushAction)cmd;
                List<String> listOfRecipients = pushAction.getRecipients();

                // Checking before each change keeps adds free of duplicates. A remove drops one
                // occurrence.
                if (!add && listOfRecipients.contains(recipientUniqueId)){
                    listOfRecipients.remove(recipientUniqueId);
                }else if(add && !listOfRecipients.contains(recipientUniqueId)) {
                    listOfRecipients.add(recipientUniqueId);

                    // Only a real addition touches the glossary, so re-enabling a user who is
                    // already listed writes nothing to Redis.
                    addOrUpdateGlossaryEntryAndSaveItToRedis(recipientUniqueId);
                }
            }
        }
    }


    /*
        If the rule has a push Action without recipients, we remove it from the device rules.
     */
    public static void removeNotificationsRuleIfThereIsNoRecipients(Device device, Rule ruleToRemove){
        // ruleToRemove must not be null, because its commands are read without a check.
        if(device == null || CollectionUtils.isEmpty(device.getRules()) || CollectionUtils.isEmpty(ruleToRemove.getCommands())) {
            return;
        }

        // Only the first command is inspected; if it is not a PushAction, the rule stays.
        ICommand cmd = ruleToRemove.getCommands().get(0);
        if(cmd instanceof PushAction) {
            PushAction pushAction = (PushAction) cmd;
            List<String> recipients =  pushAction.getRecipients();
            if(!recipients.isEmpty()) {
                return; //We don't need to do anything, we have more recipients
            }

            // Every rule that RulesUtils.isEqual matches is removed through the iterator, which
            // avoids a ConcurrentModificationException. isEqual can match by event name and rule
            // type, so this can remove a matching copy as well as the same object.
            for(ListIterator<Rule> deviceRulesIterator = device.getRules().listIterator(); deviceRulesIterator.hasNext();) {
                Rule rule = deviceRulesIterator.next();
                if(RulesUtils.isEqual(rule, ruleToRemove)) {
                    deviceRulesIterator.remove();
                }
            }

        }
    }

    public static void removeAllNotificationsForCurrentRecipient(){
        String recipientUniqueId = getRecipientUniqueId();
        removeAllNotificationsForRecipientUniqueId(recipientUniqueId);
    }

    /**
     * Sweeps every added device. The id is removed from each PushAction of each push rule, a rule
     * is dropped once a PushAction list is empty, every device that has rules is saved, and then
     * the glossary entry is removed.
     */
    public static void removeAllNotificationsForRecipientUniqueId(final String recipientUniqueId){

        final Map<String, Device> devices =  IBAppHolder.getHAEngineController().getAddedDevices();

        // This if governs only the for loop. The braced block after it runs even when there are no
        // devices.
        if(devices != null && !devices.isEmpty())
        for(Iterator<Map.Entry<String, Device>> iterator = devices.entrySet().iterator(); iterator.hasNext();) {
            Device device = iterator.next().getValue();
            if(CollectionUtils.isEmpty(device.getRules())) {
                continue;
            }

            for(ListIterator<Rule> deviceRulesIterator = device.getRules().listIterator(); deviceRulesIterator.hasNext();) {
                Rule rule = deviceRulesIterator.next();

                if(!RulesUtils.isPushNotificationRule(rule) || CollectionUtils.isEmpty(rule.getCommands())){
                    continue;
                }

                for(ListIterator<ICommand> commandsListIterator = rule.getCommands().listIterator(); commandsListIterator.hasNext();) {
                    ICommand cmd = commandsListIterator.next();
                    if(cmd instanceof PushAction) {
                        PushAction pushAction = (PushAction) cmd;
                        List<String> recipients = pushAction.getRecipients();

                        // remove leaves the list unchanged when the id is absent. A rule whose
                        // list was already empty is still dropped below.
                        recipients.remove(recipientUniqueId);

                        if(CollectionUtils.isEmpty(recipients)){
                            deviceRulesIterator.remove();
                        }
                    }
                }
            }


            // Saved for every device that has rules, whether or not anything in it changed.
            AutomationUtils.saveDeviceRules(device);

        }

        {

            // If the id was never in the glossary, nothing in Redis changes for it. Device rules
            // have already been saved above.
            if (!thisDeviceIsInGlossary(recipientUniqueId)) {
                Log.d(TAG, "Can't remove recipient because it's not set yet");
                return;
            }

            glossary.remove(recipientUniqueId);

            // When the last entry goes, the Redis value is deleted instead of being written as an
            // empty map.
            if (glossary.isEmpty()) {
                deletePushNotificationsDevices();
            }else {
                savePushNotificationsDevicesToRedis();
            }
        }

    }

    //Called when the "pushnotifications:devices" key is read from Redis
    public static void handlePushNotificationsDevicesFieldReadFromRedis(final String currentRedisPushnotificationsDevices) {

        parsePushNotificationsGlossaryFromJSON(currentRedisPushnotificationsDevices);
    }

    //Makes sure this device is present and add it to it

    private static void addOrUpdateGlossaryEntryAndSaveItToRedis(final String recipientUniqueId) {

        // Created lazily so an add can happen before any read from Redis.
        if(glossary == null) {
            glossary = new HashMap<>();
        }

        // A fresh entry is compared with the stored one. Only a difference, or a missing entry,
        // replaces it and triggers a write of the whole glossary.
        RuleGlossaryEntry newGlosaryEntry = RuleGlossaryEntry.createNewEntry();
        RuleGlossaryEntry currentGlosaryEntry = glossary.get(recipientUniqueId);

        if(!newGlosaryEntry.equals(currentGlosaryEntry)) {
            glossary.put(recipientUniqueId, newGlosaryEntry);

            savePushNotificationsDevicesToRedis();
        }
    }

    /**
     * Serializes the whole glossary with Gson. Returns true only when a connected Redis instance
     * received the value; it returns false with no connection or empty JSON.
     */
    private static boolean savePushNotificationsDevicesToRedis() {
        Gson gson = new Gson();
        String json = gson.toJson(glossary);
        if(!TextUtils.isEmpty(json)) {

            RedisConnection redis = RedisConnection.getInstanceIfConnected();
            if(redis != null) {
                redis.setNotificationDevices(json);
                return true;
            }
            else {
                Log.w(TAG, "Couldn't save device notifications");
                return false;
            }
        }

        return false;
    }

    private static void deletePushNotificationsDevices() {
        // Without a connection the delete is only logged, so the stored value stays in Redis.
        RedisConnection redis = RedisConnection.getInstanceIfConnected();
        if(redis != null) {
            redis.deletePushNotificationsDevices();
        }
        else {
            Log.w(TAG, "Couldn't delete pushnotificaions:devices");
        }
    }

    /**
     * The VoIP user from AppDataManager serves as the recipient id everywhere in this class.
     */
    private static String getRecipientUniqueId() {
        return AppDataManager.getInstance().getVoipUser();
    }

    private static void parsePushNotificationsGlossaryFromJSON(String json) {
        if(TextUtils.isEmpty(json)){
            // An empty or null value from Redis starts an empty glossary, so the add that follows
            // creates this user's entry when there is a user id.
            glossary = new HashMap<>();
        }
        else {
            Gson gson = new Gson();
            // The stored value must be a JSON object keyed by recipient id, and malformed JSON
            // makes Gson throw. The anonymous TypeToken keeps the generic map type for Gson.
            // Parsing discards any entries held only locally.
            glossary = gson.fromJson(json, new TypeToken<HashMap<String, RuleGlossaryEntry>>(){}.getType());
        }

        String recipientUniqueId = getRecipientUniqueId();
        // Without a user id there is no entry to add.
        if(TextUtils.isEmpty(recipientUniqueId)) {
            return;
        }
        // After each read, the current user's entry is refreshed. This writes back to Redis only
        // when the entry differs.
        addOrUpdateGlossaryEntryAndSaveItToRedis(recipientUniqueId);
    }


    private static boolean thisDeviceIsInGlossary(final String recipientUniqueId) {
        // False while the glossary has not been created yet.
        return glossary != null && glossary.containsKey(recipientUniqueId);
    }

}
