/*
 * Static data binding adapters that let layouts set size, margins, bottom padding, background
 * colour and horizontal chain style from bound values. Each adapter reads the view's current
 * layout params, changes one field and sets the params back so the view is laid out again. The
 * single-side margin setters go through getMarginParams and updateMargins and keep the three sides
 * they do not set. Float values are rounded to whole pixels with Math.round, so 12.5f gives 13.
 */
package com.dorvovex.internetbox.utils;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.BindingAdapter;

/**
 * Layout attributes the app's layouts bind to dimension values (in pixels); a view without margin
 * or constraint layout params keeps its layout unchanged.
 */
public class DataBindingAdapter {

    @BindingAdapter("layout_width")
    public static void setLayoutWidth(View view, float width) {
        // A view with no layout params yet simply drops the width instead of storing it.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.width = Math.round(width);
            // Setting the params back is what requests a new layout; changing the field alone
            // would not.
            view.setLayoutParams(params);
        }
    }

    @BindingAdapter("layout_height")
    public static void setLayoutHeight(View view, float height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            // Same rule as the width: no params means the height is dropped.
            params.height = Math.round(height);
            view.setLayoutParams(params);
        }
    }

    @BindingAdapter("layout_margin")
    public static void setMargin(View view, float margin) {
        // One rounded value goes to all four sides, so 7.6f sets every margin to 8.
        int value = Math.round(margin);
        updateMargins(view, value, value, value, value);
    }

    @BindingAdapter("layout_marginTop")
    public static void setTopMargin(View view, float margin) {
        ViewGroup.MarginLayoutParams params = getMarginParams(view);
        if (params != null) {
            // The other three margins are read back first, so only the top margin changes.
            updateMargins(view, params.leftMargin, Math.round(margin), params.rightMargin, params.bottomMargin);
        }
    }

    @BindingAdapter("layout_marginBottom")
    public static void setBottomMargin(View view, float margin) {
        ViewGroup.MarginLayoutParams params = getMarginParams(view);
        if (params != null) {
            updateMargins(view, params.leftMargin, params.topMargin, params.rightMargin, Math.round(margin));
        }
    }

    @BindingAdapter("layout_marginLeft")
    public static void setLeftMargin(View view, float margin) {
        ViewGroup.MarginLayoutParams params = getMarginParams(view);
        if (params != null) {
            updateMargins(view, Math.round(margin), params.topMargin, params.rightMargin, params.bottomMargin);
        }
    }

    @BindingAdapter("layout_marginRight")
    public static void setRightMargin(View view, float margin) {
        ViewGroup.MarginLayoutParams params = getMarginParams(view);
        if (params != null) {
            updateMargins(view, params.leftMargin, params.topMargin, Math.round(margin), params.bottomMargin);
        }
    }

    @BindingAdapter("layout_marginStart")
    public static void setStartMargin(View view, float margin) {
        ViewGroup.MarginLayoutParams params = getMarginParams(view);
        if (params != null) {
            // Start and end are set on their own, so they follow the layout direction rather than
            // fixed left and right.
            params.setMarginStart(Math.round(margin));
            view.setLayoutParams(params);
        }
    }

    @BindingAdapter("layout_marginEnd")
    public static void setEndMargin(View view, float margin) {
        ViewGroup.MarginLayoutParams params = getMarginParams(view);
        if (params != null) {
            params.setMarginEnd(Math.round(margin));
            view.setLayoutParams(params);
        }
    }

    @BindingAdapter("paddingBottom")
    public static void setPaddingBottom(View view, float padding) {
        // Only the bottom padding changes; the other three sides are read from the view first.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), Math.round(padding));
    }

    /**
     * Its binding (the camera name's bottom label) hands it the colour read from its colour resource.
     */
    @BindingAdapter("backgroundResource")
    public static void setViewBackgroundResource(View view, int color) {
        // The int is applied as an ARGB colour exactly as given, not looked up as a resource id.
        view.setBackgroundColor(color);
    }

    /**
     * chainStyle is one of ConstraintLayout's CHAIN_SPREAD (0), CHAIN_SPREAD_INSIDE (1) or
     * CHAIN_PACKED (2).
     */
    @BindingAdapter("layout_constraintHorizontal_chainStyle")
    public static void setConstraintHorizontalChainStyle(View view, int chainStyle) {
        // Other kinds of layout params have no chain style, so the value is ignored outside a
        // ConstraintLayout.
        if (view.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) view.getLayoutParams();
            params.horizontalChainStyle = chainStyle;
            view.setLayoutParams(params);
        }
    }

    private static ViewGroup.MarginLayoutParams getMarginParams(View view) {
        // Returns null when the params are missing or carry no margins, and every margin setter
        // treats that as nothing to do.
        return view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) view.getLayoutParams() : null;
    }

    private static void updateMargins(View view, int left, int top, int right, int bottom) {
        // The params are fetched again here, so callers pass plain ints and this method alone
        // writes the params back to the view.
        ViewGroup.MarginLayoutParams params = getMarginParams(view);
        if (params != null) {
            params.setMargins(left, top, right, bottom);
            view.setLayoutParams(params);
        }
    }
}
