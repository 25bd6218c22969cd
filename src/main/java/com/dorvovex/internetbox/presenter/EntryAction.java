/*
 * Names four entry operations: folder creation, deletion, moving and renaming.
 */
package com.dorvovex.internetbox.presenter;

public enum EntryAction {
    CREATE_FOLDER,
    DELETE,
    MOVE,
    RENAME
}
