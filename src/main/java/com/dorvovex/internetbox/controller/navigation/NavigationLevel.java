/*
 * Places each navigation destination at a three-part position. lvl1 is shared by entries with the
 * same name prefix (LIVE 0, HOME 1, INTERNET 2, PHONE 3, HELP 4), lvl2 picks a section within that
 * group and lvl3 a variant within that section. For example, PHONE_RECENTS_MISSED is (3, 0, 1),
 * the second variant of the first phone section. fromString maps a name to a constant through
 * EnumUtils.
 */
package com.dorvovex.internetbox.controller.navigation;

import com.weldenor.commonutilityjava.utils.EnumUtils;

public enum NavigationLevel {
    LIVE(0, 0, 0), HOME_DEVICES(1, 0, 0), HOME_SCENES(1, 1, 0), HOME_RULES(1, 2, 0),
    INTERNET_INTERNETBOX(2, 0, 0), INTERNET_MYFILES(2, 1, 0),
    PHONE_RECENTS_ALL(3, 0, 0), PHONE_RECENTS_MISSED(3, 0, 1),
    PHONE_CONTACTS_INTERNETBOX(3, 1, 0), PHONE_CONTACTS_SMARTPHONE(3, 1, 1),
    PHONE_KEYPAD(3, 2, 0), PHONE_SETTINGS(3, 3, 0),
    HELP(4, 0, 0);

    private int lvl1;
    private int lvl2;
    private int lvl3;

    NavigationLevel(int lvl1, int lvl2, int lvl3) {
        this.lvl1 = lvl1;
        this.lvl2 = lvl2;
        this.lvl3 = lvl3;
    }

    public static NavigationLevel fromString(String navigationLevelString) {
        return EnumUtils.getEnumFromString(NavigationLevel.class, navigationLevelString);
    }

    public int getLvl1() {
        return lvl1;
    }

    public int getLvl2() {
        return lvl2;
    }

    public int getLvl3() {
        return lvl3;
    }
}
