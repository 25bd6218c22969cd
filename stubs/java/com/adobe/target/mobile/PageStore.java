// Stand-in for a class of the Adobe Target visual editor library that the partial
// com.adobe.target.mobile sources use but the tree lacks; only the members those sources call.
package com.adobe.target.mobile;

import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The pages (views) seen so far, by name; a page is made the first time it is asked for.
 */
final class PageStore {
    private static final Map<String, Page> pages = new ConcurrentHashMap<>();

    private PageStore() {
    }

    static Page getPage(final String name) {
        Page page = pages.get(name);
        if (page == null) {
            page = new Page(name);
            Page previous = pages.putIfAbsent(name, page);
            if (previous != null) {
                page = previous;
            }
        }
        return page;
    }

    /**
     * The names of the pages known so far; pages are not told apart by activity here.
     */
    static Set<String> getPages(final String activityName) {
        return new TreeSet<>(pages.keySet());
    }
}
