/*
 * A mutable device record created only through the static create factory, with getters and setters
 * for each field. It also carries two static helpers that split a packed tile id into a 29-bit
 * real id and a 3-bit server id; these work on the int alone and never read an instance's stored
 * id.
 */
package com.weldenor.commonclient.model;

public class Device {
    private int id;
    private String name;
    private int port;
    private boolean shared;
    private String ownerEmail;
    private String deviceClass;
    private String mac;
    private boolean local;


    /**
     * Private, so instances come only from create. The parameter order (id, mac, name, port,
     * shared, ownerEmail, local, deviceClass) differs from the field order, so callers must follow
     * create's signature.
     */
    private Device(int id, String mac, String name, int port, boolean shared, String ownerEmail, boolean local, String deviceClass) {
        this.id = id;
        this.mac = mac;
        this.name = name;
        this.port = port;
        this.deviceClass = deviceClass;
        setShared(shared);
        setOwnerEmail(ownerEmail);
        setLocal(local);
    }

    static public Device create(int id, String mac, String name, int port, boolean shared, String ownerEmail, boolean local, String deviceClass) {
        return new Device(id, mac, name, port, shared, ownerEmail, local, deviceClass);
    }

    public int getId(){
        return id;
    }

    // Lower 29 bits hold the real id
    public static int extractRealId(int tileId){
        // Example: 0x40000005 gives 5. A tile id with the sign bit set still yields a non-negative
        // result, because the mask clears all three top bits.
        return  tileId & 0x1fffffff;
    }

    // Upper 3 bits hold the server id
    public static int extractServerId(int tileId){
        // The unsigned shift keeps the result in 0..7 even for negative ints. For example,
        // 0xE0000001 gives 7, where a signed shift would give -1.
        return (tileId & 0xe0000000) >>> 29;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public int getPort() {
        return port;
    }

    public void setShared(boolean shared) {
        this.shared = shared;
    }

    public boolean isShared() {
        return shared;
    }

    public void setOwnerEmail(String ownerEmail) {
        this.ownerEmail = ownerEmail;
    }

    public String getOwnerEmail() {
        return ownerEmail;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }

    public boolean isLocal() {
        return local;
    }

    public String getDeviceClass() {
        return deviceClass;
    }

    public void setDeviceClass(String deviceClass) {
        this.deviceClass = deviceClass;
    }

}
