/*
 * A bottom-navigation tab view made of an icon, a label and two badges, which can show an "on",
 * "off" or disabled look. Construction always reaches init, which inflates and binds the layout,
 * configures both badges, reads the three drawables and colours from XML attributes, and applies
 * the initial state. After that, setState and setDisabled only swap the stored drawables and
 * colours. One very-long-click attempt listener gets every touch event and also acts as the
 * long-click listener. It reaches the external listener only while the home activity is current,
 * and it is reset when the view detaches.
 */
package com.dorvovex.internetbox.views.bottomnavigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.interfaces.OnVeryLongClickSuccessListener;
import com.dorvovex.internetbox.listeners.OnVeryLongClickAttemptListener;
import com.dorvovex.internetbox.tabs.newdesign.MainTabView;
import com.dorvovex.internetbox.utils.NavigationUtils;

public class BottomNavigationItemView extends LinearLayout {

    /**
     * These are filled by ButterKnife.bind in init and are null until that call returns.
     */
    @BindView(R.id.text)
    protected TextView text;
    @BindView(R.id.blueDotBadge)
    protected SimpleBadge blueDotBadge;
    @BindView(butterknife.R.id.icon)
    protected ImageView icon;
    @BindView(R.id.redBubbleNumberBadge)
    protected NumbersBadge redBubbleNumberBadge;

    /**
     * Drawables stay null when their attribute is missing, and every colour stays 0 when no
     * attributes were passed, so setState or setDisabled then clears the icon and uses colour 0.
     */
    private Drawable disabledState;
    private int disabledColor;
    private Drawable offState;
    private int offColor;
    private Drawable onState;
    private int onColor;

    /**
     * This may be null; the very-long-click callback checks it before every use.
     */
    private OnVeryLongClickSuccessListener externalLongClickListener;
    /**
     * A very long click does nothing unless a success listener is set and NavigationUtils reports
     * the home activity.
     */
    private final OnVeryLongClickAttemptListener onVeryLongClickAttemptListener =
            new OnVeryLongClickAttemptListener(() -> {
                if (externalLongClickListener != null && NavigationUtils.isHomeActivity()) {
                    externalLongClickListener.onVeryLongClickSuccess();
                }
                return null;
            });

    private MainTabView.TabScrollBehaviour tabScrollBehaviour;

    /**
     * This is the only constructor that calls init; the other two delegate here with null
     * attributes or style 0.
     */
    public BottomNavigationItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public BottomNavigationItemView(Context context) {
        this(context, null);
    }

    public BottomNavigationItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void refreshRedBubbleNumberBadge(int count) {
        redBubbleNumberBadge.setCount(count);
    }

    public void refreshBlueDotBadge(boolean show) {
        blueDotBadge.setShouldDraw(show);
    }

    public boolean isBlueDotBadgeShown() {
        return blueDotBadge.shouldDraw();
    }

    /**
     * The order matters: the layout is inflated into this view, then bound, so the badges and text
     * exist before they are configured and before the attributes are applied.
     */
    private void init(AttributeSet attrs) {
        View view = inflate(getContext(), R.layout.view_bottom_navigation_item, this);
        ButterKnife.bind(this, view);

        redBubbleNumberBadge.configure(ContextCompat.getColor(getContext(), R.color.interaction_red),
                ContextCompat.getColor(getContext(), R.color.white),
                getResources().getDimension(R.dimen.even_more_tiny_font_size),
                getResources().getDimension(R.dimen.numberBottomBadgeHeight));
        blueDotBadge.configure(ContextCompat.getColor(getContext(), R.color.water_blue),
                getResources().getDimension(R.dimen.simpleBottomBadgeHeight));

        // With no attributes, no text, drawables or initial state are applied, and the view keeps
        // the layout's defaults until setState is called.
        if (attrs != null) {
            TypedArray atrs = getContext().obtainStyledAttributes(attrs, R.styleable.BottomNavigationItemView);
            try {
                // Indices into R.styleable.BottomNavigationItemView
                final int onStateId = atrs.getResourceId(2, 0);
                final int offStateId = atrs.getResourceId(1, 0);
                final int disabledStateId = atrs.getResourceId(0, 0);

                if (onStateId != 0) {
                    onState = AppCompatResources.getDrawable(getContext(), onStateId);
                }

                if (offStateId != 0) {
                    offState = AppCompatResources.getDrawable(getContext(), offStateId);
                }

                if (disabledStateId != 0) {
                    disabledState = AppCompatResources.getDrawable(getContext(), disabledStateId);
                }

                // On and off colours are read from their own indices, with different defaults.
                onColor = atrs.getColor(7,
                        ContextCompat.getColor(getContext(), R.color.water_blue));
                offColor = atrs.getColor(6,
                        ContextCompat.getColor(getContext(), R.color.navy_blue));
                disabledColor = atrs.getColor(5,
                        ContextCompat.getColor(getContext(), R.color.white_two));

                String text = atrs.getString(4);
                setText(text);
                // The initial state defaults to off, so offState and offColor are shown when the
                // attribute is absent.
                boolean defaultState = atrs.getBoolean(3, false);
                setState(defaultState);
            } finally {
                // Recycling in finally returns the TypedArray even when a drawable or colour
                // lookup throws.
                atrs.recycle();
            }
        }
        setOnLongClickListener(onVeryLongClickAttemptListener);
    }

    private void setText(String text) {
        this.text.setText(text);
    }

    /**
     * This changes only the look; it does not call setEnabled, so a view disabled with setDisabled
     * stays disabled afterwards.
     */
    public void setState(boolean on) {
        icon.setImageDrawable(on ? onState : offState);
        text.setTextColor(on ? onColor : offColor);
    }

    public MainTabView.TabScrollBehaviour getTabScrollBehaviour() {
        return tabScrollBehaviour;
    }

    public void setTabScrollBehaviour(MainTabView.TabScrollBehaviour tabScrollBehaviour) {
        this.tabScrollBehaviour = tabScrollBehaviour;
    }

    public void setDisabled() {
        setEnabled(false);
        icon.setImageDrawable(disabledState);
        text.setTextColor(disabledColor);
    }

    /**
     * This static form just forwards to the instance setter, so view must not be null.
     */
    public static void setVeryLongClickSuccessListener(BottomNavigationItemView view,
                                                       OnVeryLongClickSuccessListener listener) {
        view.setVeryLongClickSuccessListener(listener);
    }


    /**
     * Every touch goes to the attempt listener first; the result still comes from the normal
     * LinearLayout handling, so clicks behave as usual.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        onVeryLongClickAttemptListener.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        onVeryLongClickAttemptListener.reset();
    }

    public void setVeryLongClickSuccessListener(OnVeryLongClickSuccessListener externalLongClickListener) {
        this.externalLongClickListener = externalLongClickListener;
    }
}
