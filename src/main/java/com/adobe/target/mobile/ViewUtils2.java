/*
 * Inspects an activity's view tree for the visual editor. collectDescendants lists views
 * breadth-first from a root. describeViews turns each non-excluded view into a map of properties,
 * id, selector and simple class name, using describeView for per-type properties and ViewSelector
 * for the selector. attachScrollListeners hooks scroll views so the editor schedules a refresh
 * when a touch ends. findContentView picks the content view, preferring a dialog fragment's window
 * when it has one. The React Native branches run only when every class named in
 * reactViewClassNames can be loaded.
 */
package com.adobe.target.mobile;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.ToggleButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.facebook.react.views.text.ReactTextView;
import com.facebook.react.views.view.ReactViewBackgroundDrawable;
import com.facebook.react.views.view.ReactViewGroup;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class ViewUtils2 {

    /**
     * hasReactClasses returns true only when all three of these names resolve.
     */
    private static final String[] reactViewClassNames = {"com.facebook.react.views.text.ReactTextView", "com.facebook.react.views.view.ReactViewBackgroundDrawable", "com.facebook.react.views.view.ReactViewGroup"};

    static View getRootView2(final Activity activity) {
        if (activity == null) {
            return null;
        }

        // A null activity gives null.
        return activity.getWindow().getDecorView().getRootView();
    }

    /**
     * Returns the first DialogFragment in the support fragment manager's list, or null if there is
     * none.
     */
    private static androidx.fragment.app.DialogFragment findDialogFragment(final FragmentActivity rootActivity) {
        for (final Fragment fragment : rootActivity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof androidx.fragment.app.DialogFragment) {
                return (androidx.fragment.app.DialogFragment)fragment;
            }
        }

        return null;
    }

    private static String getHtmlContent(TextView textView) {
        return HtmlUtils.extractHtml(textView);
    }

    /**
     * Breadth-first order with the root first. For example, a root with children A and B, where A
     * has child C, gives [root, A, B, C].
     */
    static List<View> collectDescendants(final View rootView) {
        final List<View> descendants = new ArrayList<View>();
        final List<View> queue = new ArrayList<View>();
        queue.add(rootView);

        while (!queue.isEmpty()) {
            View currentView = queue.remove(0);
            descendants.add(currentView);

            if (!(currentView instanceof ViewGroup)) {
                continue;
            }

            ViewGroup vg = (ViewGroup)currentView;

            for (int i = 0, size = vg.getChildCount(); i < size; i++) {
                queue.add(vg.getChildAt(i));
            }
        }

        return descendants;
    }

    /**
     * Excluded views are skipped, so the result can be shorter than views. The remaining order is
     * kept.
     */
    static List<Map<String, Object>> describeViews(final List<View> views, final String appVersion) {
        final List<Map<String, Object>> dataContext = new ArrayList<Map<String, Object>>();

        for (View view : views) {
            if (isExcludedView(view)) {
                continue;
            }

            Map<String, Object> item = new HashMap<String, Object>();
            Map<String, Object> properties = describeView(view);

            item.put(EditorConstants.PropertyName.PROPERTIES.getValue(), properties);
            item.put(EditorConstants.PropertyName.ID.getValue(), view.getId());
            item.put(EditorConstants.PropertyName.SELECTOR.getValue(), ViewSelector.buildSelector(view, appVersion));
            item.put(EditorConstants.PropertyName.CSS_SELECTOR.getValue(), view.getClass().getSimpleName());

            dataContext.add(item);
        }

        return dataContext;
    }

    static void attachScrollListeners(final List<View> views, final VisualEditor editor) {
        for (final View view : views) {
            if (view instanceof ScrollView) {
                ScrollView scrollView = (ScrollView)view;
                // setOnTouchListener replaces any touch listener already on the scroll view.
                // Returning false leaves the event to the ScrollView, so scrolling still works.
                scrollView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                        // A refresh is scheduled when a touch is released or cancelled, not on
                        // each move.
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            editor.scheduleRefresh();
                            break;
                        }

                        return false;
                    }
                });
            }
        }
    }

    /**
     * The class lookups run again on every call; nothing is cached.
     */
    private static boolean hasReactClasses() {
        for (String className : reactViewClassNames) {
            if (!classExists(className)) {
                return false;
            }
        }

        return true;
    }

    private static boolean classExists(final String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException exception) {
            return false;
        }
    }

    static View findContentView(final Activity rootActivity) {
        if (rootActivity == null) {
            return null;
        }

        Window targetWindow = rootActivity.getWindow();

        if (rootActivity instanceof FragmentActivity) {
            final androidx.fragment.app.DialogFragment dialogFragment = findDialogFragment((FragmentActivity)rootActivity);

            // The activity's window is kept unless the dialog fragment has a dialog with a window.
            if (dialogFragment != null && dialogFragment.getDialog() != null && dialogFragment.getDialog().getWindow() != null) {
                targetWindow = dialogFragment.getDialog().getWindow();
            }
        }

        // Null when the chosen window has no view with the content id.
        return targetWindow.getDecorView().findViewById(android.R.id.content);
    }

    /**
     * Color drawables give the color as a decimal int string; for example, opaque red 0xFFFF0000
     * gives "-65536". Bitmap drawables give MobileUtils2.encodeBitmap's string. describeView tells
     * the two apart by whether Integer.parseInt succeeds.
     */
    static String getBackgroundColorString(final View view) {
        if (view == null) {
            return null;
        }

        final Drawable background = view.getBackground();

        if (background == null) {
            return null;
        }

        if (background instanceof ColorDrawable) {
            return "" + ((ColorDrawable)background).getColor();
        }

        if (hasReactClasses() && background instanceof ReactViewBackgroundDrawable) {
            return "" + ((ReactViewBackgroundDrawable)background).getColor();
        }

        if (background instanceof BitmapDrawable) {
            BitmapDrawable bitmap = (BitmapDrawable)background;
            return MobileUtils2.encodeBitmap(bitmap.getBitmap());
        }

        return null;
    }

    // reads the view's private click listener through reflection
    static <T extends View.OnClickListener> T getClickListener(final View view) {
        // Returns null when no listener is found, including when reflection fails. Failures are
        // logged, not thrown.
        T listener = null;

        try {
            Object listenerInfo = null;
            final Class<?> ViewClass = Class.forName("android.view.View");
            final Field listenerInfoField = ViewClass.getDeclaredField("mListenerInfo");

            if (listenerInfoField != null) {
                listenerInfoField.setAccessible(true);
                // If the view holds no listener-info object, listenerInfo stays null and so does
                // the result.
                listenerInfo = listenerInfoField.get(view);
            }

            final Class<?> ListenerInfoClass = Class.forName("android.view.View$ListenerInfo");
            final Field clickListenerField = ListenerInfoClass.getDeclaredField("mOnClickListener");

            if (clickListenerField != null && listenerInfo != null) {
                listener = (T)clickListenerField.get(listenerInfo);
            }

        } catch (Exception error) {
            Logger.logWarning(LogTag.TAG, "Click listener error : " + error);
        }

        return listener;
    }

    static String getBackgroundColorHex(final View view) {
        final Drawable background = view.getBackground();
        // Any background that is not a ColorDrawable, including none, is converted as color 0.
        int viewBackgroundColor = 0;

        if (background instanceof ColorDrawable) {
            ColorDrawable cd = (ColorDrawable)background;
            viewBackgroundColor = cd.getColor();
        }

        return ColorUtils2.toHexColor(viewBackgroundColor);
    }

    private static boolean isAttached(final View view) {
        if (view == null) {
            return false;
        }

        // isAttachedToWindow exists from API 19. Older versions treat a non-null window token as
        // attached.
        if (Build.VERSION.SDK_INT >= 19) {
            return view.isAttachedToWindow();
        } else {
            return view.getWindowToken() != null;
        }
    }

    private static Map<String, Object> describeView(final View view) {
        final Map<String, Object> properties = new HashMap<String, Object>();

        // This records whether a click listener is registered, not the view's clickable flag.
        properties.put(EditorConstants.PropertyName.IS_CLICKABLE.getValue(), view.hasOnClickListeners());

        // Detached views get no frame entry.
        if (isAttached(view)) {
            properties.put(EditorConstants.PropertyName.FRAME.getValue(), MobileUtils2.getViewPosition(view));
        }

        properties.put(EditorConstants.PropertyName.VISIBILITY.getValue(), view.getVisibility());
        properties.put(EditorConstants.PropertyName.ALPHA.getValue(), view.getAlpha());
        // Padding values are pixel ints stored as floats.
        properties.put(EditorConstants.PaddingType.PADDING_BOTTOM.getValue(), (float) view.getPaddingBottom());
        properties.put(EditorConstants.PaddingType.PADDING_LEFT.getValue(), (float) view.getPaddingLeft());
        properties.put(EditorConstants.PaddingType.PADDING_RIGHT.getValue(), (float) view.getPaddingRight());
        properties.put(EditorConstants.PaddingType.PADDING_TOP.getValue(), (float) view.getPaddingTop());

        // View.getZ exists from API 21, so older versions get no z-index entry.
        if (Build.VERSION.SDK_INT >= 21) {
            properties.put(EditorConstants.PropertyName.Z_INDEX.getValue(), view.getZ());
        }

        String backgroundColor = getBackgroundColorString(view);

        if (backgroundColor != null) {
            try {
                // A numeric string such as "-65536" is stored as a hex color. A non-numeric
                // string, such as an encoded bitmap, goes under BACKGROUND_RES instead.
                properties.put(EditorConstants.PropertyName.BACKGROUND_COLOR.getValue(), ColorUtils2.toHexString(Integer.parseInt(backgroundColor)));
            } catch (NumberFormatException e) {
                properties.put(EditorConstants.PropertyName.BACKGROUND_RES.getValue(), backgroundColor);
            }
        }

        if (view instanceof TextView) {
            TextView textView = (TextView)view;
            final boolean isAllCaps = HtmlUtils.isAllCaps(textView);
            // All-caps text is stored in upper case, and null text is stored as "".
            properties.put(EditorConstants.PropertyName.TEXT.getValue(), isAllCaps ? (textView.getText() != null ? textView.getText().toString().toUpperCase() : "") : (textView.getText() != null ? textView.getText().toString() : ""));
            properties.put(EditorConstants.PropertyName.TEXT_COLOR.getValue(), ColorUtils2.toHexString(((TextView)view).getCurrentTextColor()));
            properties.put(EditorConstants.PropertyName.TEXT_SIZE.getValue(), ((TextView)view).getTextSize());

            // getMaxLines exists from API 16 and getTextAlignment from API 17, so older versions
            // omit these keys.
            if (Build.VERSION.SDK_INT >= 16) {
                properties.put(EditorConstants.PropertyName.MAX_LINES.getValue(), ((TextView)view).getMaxLines());
            }

            if (Build.VERSION.SDK_INT >= 17) {
                properties.put(EditorConstants.PropertyName.TEXT_ALIGNMENT.getValue(), ((TextView)view).getTextAlignment());
            }

            properties.put(EditorConstants.PropertyName.HTML_CONTENT.getValue(), getHtmlContent((TextView)view));

            if (hasReactClasses() && view instanceof ReactTextView) {
                // For React text views this fixed color replaces any background color stored
                // above.
                properties.put(EditorConstants.PropertyName.BACKGROUND_COLOR.getValue(), ColorUtils2.toHexString(-21840));
            }
        }

        // IS_IMAGE is set only for an ImageView with a drawable; otherwise the key is absent
        // rather than false.
        if (view instanceof ImageView && ((ImageView)view).getDrawable() != null) {
            properties.put(EditorConstants.PropertyName.IS_IMAGE.getValue(), true);
        }

        if (view instanceof LinearLayout) {
            LinearLayout linearLayout = (LinearLayout)view;

            // getGravity on LinearLayout and RelativeLayout exists from API 24.
            if (Build.VERSION.SDK_INT >= 24) {
                properties.put(EditorConstants.PropertyName.GRAVITY.getValue(), linearLayout.getGravity());
            }

            properties.put(EditorConstants.PropertyName.ORIENTATION.getValue(), linearLayout.getOrientation());
            properties.put(EditorConstants.PropertyName.WEIGHT_SUM.getValue(), linearLayout.getWeightSum());
        }

        if (view instanceof RelativeLayout) {
            if (Build.VERSION.SDK_INT >= 24) {
                RelativeLayout relativeLayout = (RelativeLayout)view;
                properties.put(EditorConstants.PropertyName.GRAVITY.getValue(), relativeLayout.getGravity());
            }
        }

        if (view instanceof CheckBox) {
            properties.put(EditorConstants.PropertyName.IS_CHECKED.getValue(), ((CheckBox)view).isChecked());
        }

        if (view instanceof RadioButton) {
            properties.put(EditorConstants.PropertyName.IS_CHECKED.getValue(), ((RadioButton)view).isChecked());
        }

        if (hasReactClasses() && view instanceof ReactViewGroup) {
            ReactViewGroup reactViewGroup = (ReactViewGroup)view;
            Drawable bgDrawable = reactViewGroup.getBackground();

            // Backgrounds that are not LayerDrawables overwrite BACKGROUND_COLOR with
            // getBackgroundColor's value as returned, not converted through ColorUtils2.
            if (!(bgDrawable instanceof LayerDrawable)) {
                properties.put(EditorConstants.PropertyName.BACKGROUND_COLOR.getValue(), reactViewGroup.getBackgroundColor());
            }
        }

        return properties;
    }

    /**
     * Excludes edit texts, toggle buttons, direct children of a Spinner, and any view with a
     * DatePicker or TimePicker ancestor below the content view.
     */
    private static boolean isExcludedView(final View view) {
        final ViewParent parent = view.getParent();

        return view instanceof EditText ||
               view instanceof ToggleButton ||
               parent instanceof Spinner ||
               hasExcludedAncestor(view);
    }

    /**
     * Checks each parent in turn, walking up until a parent is not a ViewGroup or the current view
     * is the content view. For example, a child of a picker inside a DatePicker is not matched at
     * the first step but is matched one level up.
     */
    private static boolean hasExcludedAncestor(final View excludedView) {
        final ViewParent parent = excludedView.getParent();

        if (!(parent instanceof ViewGroup)) {
            return false;
        }

        if (parent instanceof DatePicker || parent instanceof TimePicker) {
            return true;
        }

        if (excludedView.getId() != android.R.id.content) {
            return hasExcludedAncestor((View)parent);
        }

        return false;
    }

}
