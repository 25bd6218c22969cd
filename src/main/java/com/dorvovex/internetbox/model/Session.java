package com.dorvovex.internetbox.model;

import org.apache.http.message.BasicHeader;

/**
 * The {@link Session} class stores the user name of the current logged user and
 * all session related information.
 */
public class Session {

    /*
     * Variables to keep information about the network session.
     */
    private String contextID;
    private String deviceID;
    private String sessionID;
    private String username;
    private String password;


    /**
     * Instantiates a new {@link Session} object. This object is used to store
     * all session related information.
     *
     * @param username the user name.
     */
    public Session(String username) {
        this.username = username;
    }

    /**
     * The password is kept in memory for as long as this object exists.
     */
    public Session(String username, String password) {
        this.username = username;
        this.password = password;
    }


    /**
     * Clears all session related information.
     */
    public void clearSession() {
        // Clearing all three ids makes isAuthorized return false.
        setSession(null, null, null);
    }

    /**
     * Sets the session id, the context id, as well as the device id.
     *
     * @param contextID the context id.
     * @param sessionID the session id.
     * @param deviceID  the device id.
     */
    public void setSession(String contextID, String sessionID, String deviceID) {
        this.contextID = contextID;
        this.sessionID = sessionID;
        this.deviceID = deviceID;
    }

    /**
     * True if this session has all data needed in order to consider the login
     * process successful.
     *
     * @return a boolean representing the login status.
     */
    public boolean isAuthorized() {
        // All three ids must be set; one missing id means the login is not complete.
        return (contextID != null && sessionID != null && deviceID != null);
    }


    /**
     * Test if the current logged in user is the Internet Box administrator.
     *
     * @return a boolean representing the current user role.
     */
    public boolean isAdmin() {
        // Only the exact, case-sensitive user name "admin" counts as administrator.
        return ("admin".equals(this.username));
    }

    /**
     * Returns the session id, the context id, and the device id, as an
     * Http cookie header.
     *
     * @return the session header.
     */
    public BasicHeader getCookieHeader() {
        // The device id is used as the prefix of the session and context cookie names; when it is
        // null the header holds the text "null".
        return new BasicHeader("Cookie", "swc/deviceID=" + deviceID + ";" + " " + deviceID
                + "/sessid=" + sessionID + ";"
                + " " + deviceID + "/weakReference=" + contextID);
    }

    public String getContextID() {
        return contextID;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
