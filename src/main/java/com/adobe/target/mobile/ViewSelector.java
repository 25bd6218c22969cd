/*
 * Builds and resolves string selectors that locate a view under an activity's content view.
 * buildSelector walks up from a view and yields appVersion + "@content" followed by one
 * ">Class:index" segment per level, root first. findViewBySelector splits such a string and,
 * starting at ViewUtils2.findContentView, descends by child index. Only the number after ':' is
 * used when resolving; the class names and the text before '@' are ignored. For example, a
 * TextView at child 2 of a LinearLayout at child 0 of the content view gives
 * "v@content>LinearLayout:0>TextView:2".
 */
package com.adobe.target.mobile;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.Arrays;

class ViewSelector {

    /**
     * Counts up from -1 for each child visited, so a child found at position i leaves index at i.
     * A parent that is not a ViewGroup gives -1.
     */
    private static int indexOfChild(final View parent, final View child) {
        int index = -1;

        if (parent instanceof ViewGroup) {
            ViewGroup parentViewGroup = (ViewGroup)parent;

            for (int i = 0; i < parentViewGroup.getChildCount(); i++) {
                View childView = parentViewGroup.getChildAt(i);
                index += 1;

                if (childView == child) {
                    break;
                }
            }
        }

        return index;
    }

    private static View findViewByPath(final View parent, final String[] path) {
        if (!(parent instanceof ViewGroup)) {
            return null;
        }

        // Each segment must have the form "Name:index". A missing colon or a non-numeric index
        // throws. An out-of-range index makes getChildAt return null, and the next level then
        // returns null because null is not a ViewGroup.
        final String[] selectorParams = path[0].split(":");
        final int index = Integer.parseInt(selectorParams[1]);
        final View view = ((ViewGroup)parent).getChildAt(index);

        if (path.length > 1) {
            final String[] remainingPath = Arrays.copyOfRange(path, 1, path.length);
            return findViewByPath(view, remainingPath);
        }

        return view;
    }

    static View findViewBySelector(final String selector, final Activity rootActivity) {
        final String[] selectorPaths = selector.split("@");

        // A selector with no '@' resolves to nothing.
        if (selectorPaths.length < 2) {
            return null;
        }

        final String[] paths = selectorPaths[1].split(">");
        // Only a case-insensitive "content" root is recognised. Any other root leaves rootView
        // null, and findViewByPath then returns null.
        View rootView = paths[0].equalsIgnoreCase("content") ? ViewUtils2.findContentView(rootActivity) : null;
        final String[] remainingPath = Arrays.copyOfRange(paths, 1, paths.length);

        // For a bare "v@content" the remaining path is empty, so the content view itself is
        // returned.
        if (remainingPath.length == 0) {
            return rootView;
        }

        return findViewByPath(rootView, remainingPath);
    }

    static String buildSelector(View view, final String appVersion) {
        StringBuilder selector = new StringBuilder();

        // walks up to the content view, prepending "Class:index" segments
        while (true) {
            ViewParent parent = view.getParent();

            // The loop ends only at the view whose id is android.R.id.content, so the starting
            // view must sit under a content view.
            if (view.getId() == android.R.id.content) {
                selector.insert(0, appVersion + "@content");
                break;
            }

            // Each segment is inserted at the front, so after the walk the segments read from the
            // content view down to the starting view.
            selector.insert(0, ">" + view.getClass().getSimpleName() + ":" + indexOfChild((View)parent, view));
            view = (View)view.getParent();
        }

        return selector.toString();
    }
}
