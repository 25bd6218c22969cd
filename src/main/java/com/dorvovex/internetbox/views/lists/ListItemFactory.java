/*
 * Builds telephony (VoIP) list rows and separator rows from a ListItemID. getItem first builds the
 * row's content with getItemContent and attaches it to the parent container, then picks the row
 * class by ID. getSeparator does the same for separator IDs, using an optional label resource. Any
 * ID a method's switch does not cover raises InvalidParameterException, so row IDs and separator
 * IDs can't be swapped between the two methods.
 */
package com.dorvovex.internetbox.views.lists;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.listitems.ListItemButton;
import com.dorvovex.internetbox.model.listitems.ListItemNavigation;
import com.dorvovex.internetbox.model.listitems.ListItemState;
import com.dorvovex.internetbox.model.listitems.ListItemToggle;
import com.dorvovex.internetbox.model.listitems.ListItemWebLink;
import com.dorvovex.internetbox.model.listitems.group.VoipNumbers;
import com.dorvovex.internetbox.model.listitems.separators.SeparatorDescription;
import com.dorvovex.internetbox.model.listitems.separators.SeparatorDevice;
import com.dorvovex.internetbox.model.listitems.separators.SeparatorEmpty;
import com.dorvovex.internetbox.model.listitems.separators.SeparatorHeader;
import com.dorvovex.internetbox.model.listitems.separators.SeparatorItem;
import com.dorvovex.internetbox.model.listitems.separators.SeparatorLine;
import com.dorvovex.internetbox.utils.AudioController;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.commonutilityandroid.app.AppHolder;

import java.security.InvalidParameterException;

public class ListItemFactory {

    public static BaseListItem getItem(ListItemID listItemID, ListItemContent.ListContainerInterface parent) {
        // getItemContent throws for IDs it does not map instead of returning null; for example,
        // getItem(SEPARATOR_LINE, parent) fails there before reaching the switch below.
        ListItemContent content = getItemContent(listItemID);
        if (content != null) {
            content.setContainer(parent);
        }
        switch (listItemID) {
            case VOIP_TOGGLE:
            case VOIP_DONT_DISTURB:
                return new ListItemToggle(content);
            case VOIP_RINGTONE:
            case VOIP_EXTERNAL_NUMBER:
            case VOIP_INTERNAL_NUMBER:
                return new ListItemState(content);
            case VOIP_IMPORT_CONTACTS:
                return new ListItemNavigation(content);
            case VOIP_MORE_SETTINGS:
                return new ListItemWebLink(content);
            case VOIP_NUMBERS:
                // VoipNumbers is the only row type here that also receives the parent container
                // directly.
                return new VoipNumbers(content, parent);
            case BUTTON:
                return new ListItemButton(content);
        }
        throw new InvalidParameterException("Unknown ListItemID id: " + listItemID.name());
    }

    public static ListItemContent getItemContent(ListItemID listItemID) {
        // Each content is keyed by the enum constant's name; for example, VOIP_RINGTONE gives the
        // id "VOIP_RINGTONE".
        ListItemContent content = new ListItemContent(listItemID.name());
        switch (listItemID) {
            case VOIP_TOGGLE:
                return content.setLabel(R.string.VoIPInSettingsTitle).setAnalyticsInfo(AppHolder.getString(R.string.analytics_Telephony))
                        .setShowTopLine(true);
            case VOIP_DONT_DISTURB:
                // The toggle shows on when incoming calls are disabled, so its state is the
                // inverse of isIncomingCallsEnabled.
                return content.setLabel(R.string.NoIncomingCalls).setOn(!IBAppHolder.getApp().isIncomingCallsEnabled())
                        .setAnalyticsInfo(AppHolder.getString(R.string.analytics_DoNotDisturb))
                        .setShowTopLine(true);
            case VOIP_RINGTONE:
                // The stored ringtone index selects an entry of AudioController.RINGTONES, whose
                // name resource becomes the row's state text; the index must lie within that
                // array.
                int index = IBAppHolder.getApp().getSelectedRingtoneIndex();
                return content.setLabel(R.string.Ringtone)
                        .setState(AppHolder.getString(AudioController.RINGTONES[index].getNameId()))
                        .setShowDivider(true).setShowTopLine(true);
            case VOIP_EXTERNAL_NUMBER:
                return content.setLabel(R.string.ExternalNumber)
                        .setState( "+41310000000").setShowDivider(true);
            case VOIP_INTERNAL_NUMBER:
                return content.setLabel(R.string.InternalNumber);
            case VOIP_IMPORT_CONTACTS:
                return content.setLabel(R.string.ImportToInternetBox)
                        .setAnalyticsInfo(AppHolder.getString(R.string.analytics_ImportContacts)).setShowTopLine(true);
            case VOIP_MORE_SETTINGS:
                return content.setLabel(R.string.MoreSettingsVoip).setUrl(R.string.CustomerCenterLink)
                        .setAnalyticsInfo(AppHolder.getString(R.string.analytics_MoreTelephonySettings)).setShowTopLine(true);
            // VOIP_NUMBERS and BUTTON return content carrying only its id, with no label, state or
            // flags set.
            case VOIP_NUMBERS:
                return content;
            case BUTTON:
                return content;
        }
        throw new InvalidParameterException("Unknown ListItemID id: " + listItemID.name());
    }

    /**
     * Builds a separator row; labelId is optional, and when it is null the row is built with null
     * content.
     */
    public static BaseListItem getSeparator(ListItemID listItemID, Integer labelId) {
        ListItemContent content;
        if(labelId != null) {
            content = getSeparatorContent(listItemID, labelId);
        } else {
            content = null;
        }
        switch (listItemID) {
            // SeparatorEmpty and SeparatorLine ignore the content, so a labelId passed with these
            // IDs has no effect.
            case SEPARATOR_EMPTY:
                return new SeparatorEmpty();
            case SEPARATOR_HEADER:
                return new SeparatorHeader(content);
            case SEPARATOR_HEADER_FIRST:
                return new SeparatorHeader(content, true);
            case SEPARATOR_DESCRIPTION:
                return new SeparatorDescription(content);
            case SEPARATOR_ITEM:
                return new SeparatorItem(content);
            case SEPARATOR_DEVICE:
                return new SeparatorDevice(content);
            case SEPARATOR_LINE:
                return new SeparatorLine();
        }
        throw new InvalidParameterException("Unknown ListItemID id: " + listItemID.name());
    }

    /**
     * Separator content carries only the id and the label; for example, SEPARATOR_HEADER with a
     * string id gives a header labelled with that string.
     */
    private static ListItemContent getSeparatorContent(ListItemID listItemID, Integer labelId) {
        return new ListItemContent(listItemID.name()).setLabel(labelId);
    }
}
