/*
 * Describes one playable media item by title, artist, cover image, URI, protocol and an optional
 * meta string. It is Serializable, and two items are equal only when they are the same class and
 * all six fields match. Apart from the cover, each field can be changed after construction.
 */
package com.weldenor.redisconnectionlibrary.models.data;

import java.io.Serializable;
import java.util.Objects;

public class Media implements Serializable
{
    protected String title;
    protected String artist;
    protected String cover;
    protected String uri;
    protected String protocol;

    /**
     * Optional extra data: the five-argument constructor leaves it null.
     */
    protected String meta;

    public Media(String title, String artist, String cover, String uri, String protocol, String meta)
    {
        // Delegates the five shared fields, then adds meta.
        this(title, artist, cover, uri, protocol);
        this.meta = meta;
    }

    public Media(String title, String artist, String cover, String uri, String protocol)
    {
        this.title = title;
        this.artist = artist;
        this.cover = cover;
        this.uri = uri;
        this.protocol = protocol;
    }

    public String getTitle()
    {
        return title;
    }

    public String getUri()
    {
        return uri;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getArtist()
    {
        return artist;
    }

    public void setArtist(String artist)
    {
        this.artist = artist;
    }

    /**
     * There is no setter for cover, so outside a subclass it is fixed by the constructor.
     */
    public String getCover()
    {
        return cover;
    }

    public void setUri(String uri)
    {
        this.uri = uri;
    }

    public String getProtocol()
    {
        return protocol;
    }

    public void setProtocol(String protocol)
    {
        this.protocol = protocol;
    }

    public String getMeta()
    {
        return meta;
    }

    public void setMeta(String meta)
    {
        this.meta = meta;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        // The exact class check means a Track never equals a plain Media that has identical
        // fields.
        if (o == null || getClass() != o.getClass()) return false;
        Media media = (Media) o;
        // Objects.equals treats two null fields as equal, so items missing the same optional
        // values still compare equal.
        return Objects.equals(title, media.title) && Objects.equals(artist, media.artist) && Objects.equals(cover, media.cover) && Objects.equals(uri, media.uri) && Objects.equals(protocol, media.protocol) && Objects.equals(meta, media.meta);
    }

    @Override
    public int hashCode()
    {
        // Combines the same six fields as equals with the usual multiply-by-31 scheme, and a null
        // field adds 0, so equal items always hash alike.
        int result = title != null ? title.hashCode() : 0;
        result = 31 * result + (artist != null ? artist.hashCode() : 0);
        result = 31 * result + (cover != null ? cover.hashCode() : 0);
        result = 31 * result + (uri != null ? uri.hashCode() : 0);
        result = 31 * result + (protocol != null ? protocol.hashCode() : 0);
        result = 31 * result + (meta != null ? meta.hashCode() : 0);
        return result;
    }
}
