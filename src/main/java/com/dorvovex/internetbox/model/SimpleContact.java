package com.dorvovex.internetbox.model;

/**
 * One phone number of a contact with its name and number type. foundInPhonebook stays null until a
 * phonebook lookup was made for the number.
 */
public class SimpleContact {

    private String id;
    private String number;
    private String name;
    private String type;
    private Boolean foundInPhonebook;

    public SimpleContact(String id, String number, String name, String type, boolean foundInPhonebook) {
        this.id = id;
        this.number = number;
        this.name = name;
        this.type = type;
        this.foundInPhonebook = foundInPhonebook;
    }

    /**
     * A caller known only by number and display name; no phonebook lookup was made yet.
     */
    public SimpleContact(String number, String name) {
        this.number = number;
        this.name = name;
    }

    /**
     * Takes over the phonebook entry found for this number.
     */
    public void copy(SimpleContact other) {
        this.id = other.id;
        this.number = other.number;
        this.name = other.name;
        this.type = other.type;
        this.foundInPhonebook = other.foundInPhonebook;
    }

    public String getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public Boolean getFoundInPhonebook() {
        return foundInPhonebook;
    }

    public boolean isFoundInPhonebook() {
        return Boolean.TRUE.equals(foundInPhonebook);
    }

    public void setFoundInPhonebook(boolean foundInPhonebook) {
        this.foundInPhonebook = foundInPhonebook;
    }

    @Override
    public String toString() {
        return "SimpleContact(number=" + number + ", name=" + name + ", type=" + type + ")";
    }
}
