package com.dorvovex.internetbox.model.home.items;

/**
 * Row types of a Sonos song list; the adapter reads an item's view type as an index into values().
 */
public enum SonosViewType {
    Header,
    Song,
    Shuffle
}
