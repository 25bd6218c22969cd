/*
 * Models a room by id, display name and a predefinied flag. The flag is fixed at construction
 * because it has no setter, while id and name can change. Equality and hashing cover all three
 * fields.
 */
package com.weldenor.redisconnectionlibrary.models.devices;

import java.util.Objects;

public class Room
{
    private String id;
    private String name;
    private boolean predefinied;

    public Room(String id, String name, boolean predefinied)
    {
        this.id = id;
        this.name = name;
        this.predefinied = predefinied;
    }

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public boolean isPredefinied()
    {
        return predefinied;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Room room = (Room) o;
        // Two rooms with the same id but different names, or different flags, are not equal.
        return predefinied == room.predefinied && Objects.equals(id, room.id) && Objects.equals(name, room.name);
    }

    @Override
    public int hashCode()
    {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        // The flag adds 1 or 0, which keeps the hash consistent with equals.
        result = 31 * result + (predefinied ? 1 : 0);
        return result;
    }

}
