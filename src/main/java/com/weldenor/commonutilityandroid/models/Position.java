/*
 * Value pair of an int view type and an index, read through getters; HEADER, ITEM and EMPTY are
 * the fixed codes 0, 1 and 2.
 */
package com.weldenor.commonutilityandroid.models;

public class Position {
    public static final int HEADER = 0;
    public static final int ITEM = 1;
    public static final int EMPTY = 2;
    int viewType;
    int index;

    public Position(int viewType, int index) {
        this.viewType = viewType;
        this.index = index;
    }

    public int getViewType() {
        return viewType;
    }
    public int getIndex() {
        return index;
    }
}
