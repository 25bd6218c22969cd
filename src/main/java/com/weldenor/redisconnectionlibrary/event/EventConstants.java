/*
 * Holds int codes for event-bus events, grouped by comments, and the string keys used for bundled
 * extras. No two int values here are equal, so a code alone tells its event apart; new codes need
 * to stay distinct too.
 */
package com.weldenor.redisconnectionlibrary.event;

/**
 * Event list for event bus
 */
public class EventConstants {
    public final static int COMMAND_EXECUTED = 0x0001;
    public final static int SCHEDULER_LOADED = 0x006E;
    public final static int EVENTS_LOADED = 0x0070;

    // redis client messages
    public final static int MESSAGE_SUBSCRIBE = 0x000B;
    /**
     * The client message codes run without gaps from 0x000B to 0x0012.
     */
    public final static int MESSAGE_CONNECTED = 0x000C;
    public final static int MESSAGE_DEL_MESSAGE = 0x000D;
    public final static int MESSAGE_SET_MESSAGE = 0x000E;
    public final static int MESSAGE_REMOTE = 0x000F;
    public final static int MESSAGE_CONTROL =  0x0010;
    public final static int MESSAGE_RESET =  0x0011;
    public final static int MESSAGE_DISCONNECTED = 0x0012;

    // device info
    public final static int GET_NETWORK_ID = 0x01F7;
    /**
     * These codes run without gaps from 0x01F9 to 0x01FC; 0x01F8 is left unused between them and
     * GET_NETWORK_ID.
     */
    public final static int APPLICATION = 0x01F9;
    public final static int APPLICATION_VALUES = 0x01FA;
    public final static int DEVICE_PARAMETERS = 0x01FB;
    public final static int DEVICE_PARAMS_VALUES = 0x01FC;

    public final static int EVENTS_ATTRVALUES = 0x0259;

    /**
     * The tariff and unit codes follow on from EVENTS_ATTRVALUES, from 0x025A to 0x025F, and
     * SWITCH_ATTRIBUTES comes next at 0x0260.
     */
    public final static int TARIFF_PLAN = 0x025A;
    public final static int POWER_UNIT = 0x025B;
    public final static int TEMPERATURE_UNIT = 0x025C;
    public final static int HUMIDITY_UNIT = 0x025D;
    public final static int CONSUMPTION_UNIT = 0x025E;
    public final static int ILLUMINATION_UNIT = 0x025F;

    public final static int SWITCH_ATTRIBUTES = 0x0260;


    /**
     * The string value of each key equals its constant name, so the same key text must be used
     * when storing an extra and when reading it.
     */
    public static final String EXTRA_BUNDLED_ID = "EXTRA_BUNDLED_ID";
    public static final String EXTRA_BUNDLED_MESSAGE = "EXTRA_BUNDLED_MESSAGE";
    public static final String EXTRA_COMMAND_RESULT = "EXTRA_COMMAND_RESULT";
    public static final String EXTRA_COMMAND_SENDER = "EXTRA_COMMAND_SENDER";
    public static final String EXTRA_COMMAND_STATUS = "EXTRA_COMMAND_STATUS";
    public static final String EXTRA_COMMAND_URL = "EXTRA_COMMAND_URL";
}
