/*
 * Holds the state of one voip call: the contact, its direction, and started, declined-by-user and
 * finished flags that callers set as the call progresses. A call is marked as a ring test at
 * construction when the contact's number is exactly "Test". Equality and hashing use only
 * direction, the ring-test flag and the contact, so changing the progress flags never changes a
 * call's identity.
 */
package com.dorvovex.internetbox.model;

import java.util.Objects;

/**
 * Domain class wrapping the voip call information
 */
public class ActiveCall {
    private boolean incoming;
    private boolean started;
    private boolean declinedByUser;
    private SimpleContact contact;
    private boolean finished;
    private boolean isRingtest;

    public ActiveCall(SimpleContact aContact, boolean aIncoming) {
        this.contact = aContact;
        this.incoming = aIncoming;
        // Computed once here, so a later change to the contact's number does not update it. A null
        // contact throws at this point, because getNumber dereferences it.
        this.isRingtest = "Test".equals(getNumber());
    }

    public String getNumber() {
        return contact.getNumber();
    }

    public String getName() {
        return contact.getName();
    }

    /**
     * Writes through to the shared SimpleContact object, so every holder of that same contact sees
     * the new name.
     */
    public void setName(String name) {
      contact.setName(name);
    }

    public boolean isStarted() {
        return started;
    }

    public void setStarted(boolean started) {
        this.started = started;
    }

    public boolean isDeclinedByUser() {
        return declinedByUser;
    }

    public void setDeclinedByUser(boolean declinedByUser) {
        this.declinedByUser = declinedByUser;
    }

    public SimpleContact getContact() {
        return contact;
    }

    public boolean isRingtest() {
        return isRingtest;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public boolean isIncoming() {
        return incoming;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ActiveCall that = (ActiveCall) o;
        // started, declinedByUser and finished are left out, so two calls that differ only in
        // progress compare equal, and a call kept in a hash set stays findable while those flags
        // change.
        if (incoming != that.incoming) {
            return false;
        }
        if (isRingtest != that.isRingtest) {
            return false;
        }
        return Objects.equals(contact, that.contact);
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals. For example, an incoming ring test with a null
        // contact gives 1, then 31*1+1 = 32, then 31*32+0 = 992.
        int result = incoming ? 1 : 0;
        result = 31 * result + (isRingtest ? 1 : 0);
        result = 31 * result + (contact != null ? contact.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // declinedByUser is not included in the text.
        return "ActiveCall{" +
                "incoming=" + incoming +
                ", started=" + started +
                ", finished=" + finished +
                ", isRingtest=" + isRingtest +
                ", contact=" + contact +
                '}';
    }
}
