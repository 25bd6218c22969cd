/*
 * Holds a phone-book entry whose name is kept in two forms: the server string in name (optional
 * prefix, last name, ';', first name, with backslash escapes) and the split firstName/lastName
 * pair. setNames writes every form at once, while the getters rebuild the split pair from name
 * whenever either half is still null. Phones are normalised by convertPhoneNumbersToStargate and
 * copied into new Phone objects by prepareForExport; equality and hashing use name alone.
 */
package com.dorvovex.internetbox.model;

import com.google.gson.annotations.SerializedName;
import com.weldenor.commonutilityandroid.utils.StringUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Contact {

    @SerializedName(value = "uniqueID")
    private String id = null;
    @SerializedName(value = "telephoneNumbers")
    private List<Phone> phones;
    /**
     * Server form, e.g. "N:Lopez;Anna"; the only text checkAndParseFormattedName reads.
     */
    @SerializedName(value = "name")
    private String name;
    @SerializedName(value = "formattedName")
    private String formattedName;
    /**
     * firstName and lastName stay null until set or parsed; null in either triggers parsing from
     * name, while "" means already known to be empty.
     */
    private String firstName;
    private String lastName;

    public static final String CONTACT_PREFIX = "N:";

    /**
     * The prefixed limit is 2 more, the byte length of CONTACT_PREFIX, so the part after the
     * prefix gets 57 bytes either way.
     */
    private static int NAME_BYTE_SIZE_SERVER_LIMIT = 59;
    private static int NAME_WITHOUT_PREFIX_BYTE_SIZE_SERVER_LIMIT = 57;

    public Contact() {
        phones = new ArrayList<Phone>();
    }

    /**
     * The new list holds the same Phone objects as the source, so changing a Phone affects both
     * contacts.
     */
    public Contact(Contact contact) {
        phones = new ArrayList<Phone>();
        id = contact.id;
        name = contact.name;
        formattedName = contact.formattedName;
        firstName = contact.firstName;
        lastName = contact.lastName;
        phones.addAll(contact.phones);
    }

    /**
     * First space-separated token becomes firstName, the rest rejoined with spaces lastName: "Anna
     * Maria Lopez" gives "Anna" and "Maria Lopez". name stays null, and both halves are non-null,
     * so no later parse runs.
     */
    public Contact(String id, String nameStr){
        phones = new ArrayList<Phone>();
        this.id = id;
        formattedName = nameStr;
        firstName = "";
        lastName = "";
        if (formattedName != null){
            String[] splitName = formattedName.split(" ");
            if (splitName.length > 0)
                firstName = splitName[0];
            if (splitName.length > 1){
                StringBuilder lastNameSb = new StringBuilder();
                String delimiter = "";
                for (int i=1; i<splitName.length;i++){
                    lastNameSb.append(delimiter).append(splitName[i]);
                    delimiter = " ";
                }
                lastName = lastNameSb.toString();
            }
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getFormattedName() {
        return formattedName;
    }

    /**
     * First character of each non-empty half: "Anna" and "Lopez" give "AL"; "" when both are
     * empty.
     */
    public String getInitials(){
        checkAndParseFormattedName();
        StringBuilder sb = new StringBuilder();
        if (firstName != null && !firstName.isEmpty())
            sb.append(firstName.charAt(0));
        if (lastName != null && !lastName.isEmpty())
            sb.append(lastName.charAt(0));
        return sb.toString().trim();
    }

    public String getFullName(){
        checkAndParseFormattedName();
        StringBuilder sb = new StringBuilder();
        if (firstName!=null && !firstName.isEmpty())
            sb.append(firstName).append(" ");
        if (lastName!=null && !lastName.isEmpty())
            sb.append(lastName);
        return sb.toString().trim();
    }

    public List<Phone> getPhones() {
        return phones;
    }

    public void setPhones(List<Phone> phones) {
        this.phones = phones;
    }

    public void setFirstName(String firstNameStr){
        setNames(firstNameStr, lastName);
    }

    public void setLastName(String lastNameStr){
        setNames(firstName, lastNameStr);
    }

    /**
     * Escapes and trims each half, then builds prefix + last + ";" + first, dropping ";" when
     * first is empty: "Anna", "Lopez" give "N:Lopez;Anna" and formattedName "Lopez Anna". The
     * stored halves keep the escaped text.
     */
    private void setNames(String firstNameStr, String lastNameStr){
        firstName = firstNameStr != null ? formatNameFromSG(firstNameStr).trim() : "";
        lastName = lastNameStr != null ? formatNameFromSG(lastNameStr).trim() : "";
        name = getContactPrefix() + lastName + (!firstName.isEmpty() ? ";" + firstName : "");
        formattedName = (lastName + " " + firstName).trim();
    }

    private String getContactPrefix() {
        return DeviceInfo.isContactWithoutPrefixSupported() ? "" : CONTACT_PREFIX;
    }

    private static String formatNameFromSG(String str) {
        // Backslashes are doubled first; in the other order the backslash added before each ';'
        // would be doubled too. Example: a;b\c becomes a\;b\\c.
        String result = str.replace("\\", "\\\\");
        result = result.replace(";", "\\;");
        return result;
    }

    public String getFirstName(){
        checkAndParseFormattedName();
        return firstName;
    }

    public String getLastName(){
        checkAndParseFormattedName();
        return lastName;
    }

    /**
     * Strips the "N:" prefix, splits on unescaped ';' and drops escape backslashes; the first part
     * is lastName, the rest joined with spaces firstName. A name shorter than 3 characters gives
     * two empty halves.
     */
    private void checkAndParseFormattedName(){
        if (firstName != null && lastName != null)
            return;
        String fullName = !StringUtils.isNullOrEmpty(name) && name.length() >= 3 ?
                name.startsWith(CONTACT_PREFIX) ?
                        name.substring(2) : name
                : "";
        List<String> names = new ArrayList<>();

        int start = 0;
        boolean endEscaped = false;
        //escaped ";" and "\" from SG: listen for "\\" and "\;" will be replaced on stay fullName string, but escape characters will be deleted
        for (int i = 0; i < fullName.length() - 1; i++) {
            // Removing the backslash moves the escaped character to index i, which i++ then skips,
            // so an escaped ';' never splits: O\;Brien;Pat becomes O;Brien and Pat. The bound is
            // re-read because the string shrinks.
            if (fullName.charAt(i) == '\\' && (fullName.charAt(i + 1) == '\\' || fullName.charAt(i + 1) == ';')) {
                fullName = fullName.substring(0, i) + fullName.substring(i + 1);
                endEscaped = i == fullName.length() - 1;
            } else if (fullName.charAt(i) == ';') {
                // A leading or doubled ';' adds an empty part, so ;Anna gives lastName "" and
                // firstName "Anna".
                String s = i > start ? fullName.substring(start, i) : "";
                names.add(s);
                start = i + 1;
            }
        }

        //extract string from last ";" to end
        int l = fullName.length();
        if (start < l) {
            // The loop never reaches the last character, so a trailing ';' is dropped here unless
            // escaped: a\; becomes a; with endEscaped set and keeps it.
            int len = fullName.endsWith(";") && !endEscaped ? l - 1 : l;
            if (start < len) {
                names.add(fullName.substring(start, len));
            }
        }

        if (names.isEmpty()) {
            lastName = "";
            firstName = "";
        } else {
            lastName = names.get(0);
            StringBuilder firstNameSb = new StringBuilder();
            for (int i = 1; i < names.size(); i++) {
                firstNameSb.append(names.get(i)).append(" ");
            }
            firstName = firstNameSb.toString().trim();
        }
    }

    @Override
    public String toString() {
        return formattedName != null ? formattedName.trim() : null;
    }

    /**
     * Phones that Phone.isStargateType rejects take the unused types HOME, CELL, WORK in that
     * order until none remain. Example: CELL, X, Y, Z gives X HOME, Y WORK, Z unchanged.
     */
    public void convertPhoneNumbersToStargate(){
        List<String> standardTypes = new ArrayList<String>(Arrays.asList("HOME", "CELL", "WORK"));
        List<Phone> incorrectFormatPhones = new ArrayList<Phone>();
        for (Phone phone : phones){
            if (Phone.isStargateType(phone)){
                standardTypes.remove(phone.getType());
            } else {
                incorrectFormatPhones.add(phone);
            }
        }
        if (standardTypes.isEmpty())
            return;
        for (Phone phone : incorrectFormatPhones){
            String newType = standardTypes.get(0);
            standardTypes.remove(0);
            phone.setType(newType);
            if (standardTypes.isEmpty())
                return;
        }
    }

    /**
     * The copy gets its own Phone objects with the numbers in Stargate format; this contact's
     * phones stay as they are.
     */
    public Contact prepareForExport(){
        Contact copiedContact = new Contact(this);
        // Removes the original Phone objects the copy constructor added, so only converted copies
        // remain.
        copiedContact.phones.clear();
        for (Phone phone : phones){
            Phone copiedPhone = new Phone(phone.numberToStargateFormat(), phone.getType());
            copiedPhone.setPreferred(phone.isPreferred());
            copiedContact.phones.add(copiedPhone);
        }
        return copiedContact;
    }

    /**
     * Compares only name; hashCode is based on name as well.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof Contact))
            return false;
        Contact other = (Contact) obj;
        if (this.name == null){
            if (other.getName() != null)
                return false;
        } else if (!this.name.equals(other.getName()))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        return name != null ? name.hashCode() : 0;
    }

    /**
     * One-directional: true when each phone here matches some phone in other, which may hold
     * extras; an empty list here gives true.
     */
    public boolean equalsStargatePhones(Contact other) {
        boolean equalsStargatePhones = true;
        for (Phone phone : phones) {
            boolean containsItem = false;
            for (Phone phoneOther : other.phones) {
                if (phone.equalsStargatePhone(phoneOther))
                        containsItem = true;
            }
            if (!containsItem)
                equalsStargatePhones = false;
        }
        return equalsStargatePhones;
    }

    public boolean namesAreCorrectForServerFormat() {
        // Counts UTF-8 bytes, so é counts 2; expects name to be non-null.
        byte chars[] = name.getBytes(StandardCharsets.UTF_8);
        int size = name.startsWith(CONTACT_PREFIX) ? NAME_BYTE_SIZE_SERVER_LIMIT : NAME_WITHOUT_PREFIX_BYTE_SIZE_SERVER_LIMIT;
        return chars.length <= size;
    }
}
