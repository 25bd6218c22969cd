// Stand-in for the quickscroll library (com.andraskindler.quickscroll), which no registry serves:
// the interface an adapter implements to feed the fast-scroll popup. Only the members the app calls.
package com.andraskindler.quickscroll;

public interface Scrollable {

    String getIndicatorForPosition(int childposition, int groupposition);

    int getScrollPosition(int childposition, int groupposition);

    String[] getAllSections();
}
