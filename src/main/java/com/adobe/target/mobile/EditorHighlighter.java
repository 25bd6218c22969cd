/*
 * Manages one overlay view inflated from the editor layout, plus a screenshot helper. getInstance
 * creates the single instance on its first call, which inflates the overlay once; attachTo and
 * detachFrom then add that same view to, or remove it from, an activity's decor view, checking
 * membership first so repeated calls do nothing. captureBitmap works independently of the
 * instance: it hides the highlighting line, copies the drawing cache into a new bitmap, then shows
 * the line again.
 */
package com.adobe.target.mobile;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.adobe.target.mobile.platform.R;

class EditorHighlighter {

    private View overlay;
    /**
     * Created lazily by getInstance; the context of the first call is the one used to inflate the
     * overlay, and contexts passed later are ignored.
     */
    private static EditorHighlighter instance;

    private EditorHighlighter(final Context context) {
        inflateLayout(context);
    }

    /**
     * Capture the bitmap of a given {@link android.view.ViewGroup}.
     *
     * @param viewGroup the active {@link android.app.Activity} view group.
     * @return the bitmap.
     */
    static Bitmap captureBitmap(final View viewGroup) {
        try {
            // A view that is not a ViewGroup throws here, and the catch below logs it and returns
            // null.
            ViewGroup currentViewGroup = (ViewGroup) viewGroup;
            // Hide the Views before getting the Snapshot
            if (viewGroup.findViewById(R.id._adobe_target_editor_highlighting_line) != null) {
                // Hidden before capture so the highlighting line does not appear in the
                // screenshot.
                viewGroup.findViewById(R.id._adobe_target_editor_highlighting_line).setVisibility(View.GONE);
            }
            currentViewGroup.setDrawingCacheEnabled(true);
            Bitmap screenshot = captureDrawingCache(currentViewGroup);
            // Enable the Views after capturing the Bitmap
            viewGroup.setDrawingCacheEnabled(false);

            if (viewGroup.findViewById(R.id._adobe_target_editor_highlighting_line) != null) {
                viewGroup.findViewById(R.id._adobe_target_editor_highlighting_line).setVisibility(View.VISIBLE);
            }

            return screenshot;
        } catch (Exception e) {
            Logger.logError(LogTag.TAG, "Exception while converting bitmap from view : " + e);
            return null;
        }
    }

    private static Bitmap captureDrawingCache(final ViewGroup viewGroup) {
        Bitmap bitmap = null;

        try {
            // A null drawing cache makes createBitmap throw; the exception is logged and null is
            // returned to captureBitmap.
            bitmap = Bitmap.createBitmap(viewGroup.getDrawingCache());
        } catch (Exception ex) {
            Logger.logError(LogTag.TAG, "Error while capturing screenshot.");
        }

        return bitmap;
    }

    static EditorHighlighter getInstance(final Context context) {
        if (instance == null) {
            instance = new EditorHighlighter(context);
        }

        return instance;
    }

    private void inflateLayout(final Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        overlay = inflater.inflate(R.layout.adobe_target_layout_editor, null);
    }

    void attachTo(final Activity activity) {
        try {
            ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();

            // indexOfChild returns -1 when the overlay is not a direct child of the decor view, so
            // the overlay is added at most once.
            if (root.indexOfChild(overlay) == -1) {
                root.addView(overlay);
            }
        } catch (Exception e) {
            Logger.logError(LogTag.TAG, "Unable to attach highlighter");
        }
    }

    void detachFrom(Activity activity) {
        try {
            ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();

            if (root.indexOfChild(overlay) != -1) {
                root.removeView(overlay);
            }
        } catch (Exception e) {
            Logger.logError(LogTag.TAG, "Unable to detach highlighter");
        }
    }
}
