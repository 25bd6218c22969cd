/*
 * A frame layout whose inner layout turns horizontal drags into movement of an overlay view, which
 * slides in from the side opposite the drag. On release, the overlay's position decides the
 * outcome. It either snaps to x = 0, with listeners notified and an optional timed slide-out that
 * flips the on/off state, or slides out the far side, or the touch counts as a click. XML
 * attributes are read in init and the children are bound in onFinishInflate. The container width
 * is measured on the first handled touch and reused until resetContainerWidth. A wrapped
 * long-click listener fires only while the overlay is hidden or almost off-screen and the finger
 * is still down.
 */
package com.weldenor.commonutilityandroid.view;

import android.animation.Animator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weldenor.commonutilityandroid.R;
import com.weldenor.commonutilityandroid.R2;
import com.weldenor.commonutilityandroid.utils.LayoutUtils;

public class SwipeableFrameLayout extends FrameLayout implements View.OnTouchListener {
    private static final int ANIMATION_DURATION = 1000;// 1 second
    private static final int SWIPE_MIN_DISTANCE = 60;
    private final View.OnLongClickListener onLongClickListenerWrapper = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            // The overlay counts as almost off-screen within 5% of the width. At width 1000
            // (centre 500), a right drag needs x + 1000 < 50, i.e. x < -950, and a left drag needs
            // x > 950.
            if ((!isLayoutToSwipeVisible() || right && layoutToSwipe.getX() + containerWidth < containerCenterX * 0.1f
                    || (!right && layoutToSwipe.getX() > containerCenterX * 1.9f)) && !isActionUp) {
                // Suppresses the click callback on the following ACTION_UP.
                isLongClick = true;
                onLongClickListener.onLongClick(SwipeableFrameLayout.this);
            }
            // The long click is always reported as consumed, even when the user listener is not
            // called.
            return true;
        }
    };
    @BindView(R2.id.layout)
    protected View layout;
    @BindView(R2.id.layout_to_swipe)
    protected View layoutToSwipe;
    @BindView(R2.id.state_to_swipe)
    protected TextView stateToSwipe;

    /**
     * Offset between the overlay's x and the finger's raw x, so the overlay follows the finger
     * without jumping to it.
     */
    private float dX;
    private float rawX2;
    private float rawX1;
    private boolean isActionUp;
    /**
     * -1 means not measured yet. onTouch takes the inner layout's width the first time it handles
     * a touch.
     */
    private int containerWidth = -1;
    private int containerCenterX;
    /**
     * Direction of the current drag, from the sign of rawX2 - rawX1. ACTION_UP and the delayed
     * slide-out both reuse it.
     */
    private boolean right;
    /**
     * Set for the whole slide-out animation, and canHandleTouch then refuses touches.
     */
    private boolean isAnimating;
    private boolean on;
    private boolean drawCorner;
    protected boolean swipeEnabled = true;

    /*
    Attributes that can be set in XML
     */
    private String onStateText;
    private String offStateText;
    private int onStateColorId;
    private int offStateColorId;

    /**
     * To disable auto swipe out 1 second after swiped
     */
    protected boolean autoSwipeOutDisabled;
    /**
     * To only show one state and disable alternate action
     */
    protected boolean oneStateOnly;
    protected SwipeListener swipeListener;
    protected boolean isSwipping;
    private boolean isLongClick;
    private View.OnLongClickListener onLongClickListener;

    public SwipeableFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public SwipeableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SwipeableFrameLayout(Context context) {
        super(context);
        init(context, null);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // Read through the theme so that styled values resolve, and recycled in finally even
            // if a read throws.
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SwipeableFrameLayout, 0, 0);
            try {
                onStateText = a.getString(R.styleable.SwipeableFrameLayout_onStateText);
                offStateText = a.getString(R.styleable.SwipeableFrameLayout_offStateText);
                ColorStateList colorStateList = a.getColorStateList(R.styleable.SwipeableFrameLayout_onStateColor);
                // Holds a resolved color value; the fallback is the transparent color value,
                // passed to setBackgroundColor as is.
                onStateColorId = colorStateList != null ? colorStateList.getDefaultColor() : Color.TRANSPARENT;
                colorStateList = a.getColorStateList(R.styleable.SwipeableFrameLayout_offStateColor);
                offStateColorId = colorStateList != null ? colorStateList.getDefaultColor() : Color.TRANSPARENT;
                // Corner clipping is on unless the attribute turns it off.
                drawCorner = a.getBoolean(R.styleable.SwipeableFrameLayout_drawCorner, true);
                autoSwipeOutDisabled = a.getBoolean(R.styleable.SwipeableFrameLayout_autoSwipeOutDisabled, false);
                oneStateOnly = a.getBoolean(R.styleable.SwipeableFrameLayout_oneStateOnly, false);
            } finally {
                a.recycle();
            }
        }
    }

    private void prepare() {
        ButterKnife.bind(this);
        // The listener sits on the inner layout, so the v passed to onTouch, and so
        // containerWidth, is that layout.
        layout.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Touches this class will not handle are passed to the swipe listener's onTouch, if one is
        // set.
        if (canHandleTouch()) {
            if (containerWidth < 0) {
                containerWidth = v.getWidth();
                containerCenterX = containerWidth / 2;
            }
            int actionMasked = event.getActionMasked();
            switch (actionMasked) {
                case MotionEvent.ACTION_DOWN:
                    isSwipping = false;
                    isActionUp = false;
                    rawX1 = rawX2 = event.getRawX();
                    dX = layoutToSwipe.getX() - rawX1;
                    if (swipeListener != null) {
                        swipeListener.onSwipeStart();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    rawX2 = event.getRawX();
                    // Moves under 60 px return false, so the layout's own touch handling, such as
                    // long-press detection, still runs.
                    if (Math.abs(rawX2 - rawX1) < SWIPE_MIN_DISTANCE) {
                        return false;
                    }
                    isSwipping = true;
                    if (swipeListener != null) {
                        swipeListener.onScrollStop();
                    }
                    if (rawX2 - rawX1 > 0) {
                        right = true;
                    } else {
                        right = false;
                    }
                    // The first real move with the overlay hidden parks it fully off-screen on the
                    // side it will enter from, then recomputes dX. At width 1000, a right drag
                    // from rawX1 = 200 puts it at -1000 with dX = -1200, so a finger at 500 moves
                    // it to -700.
                    if (!isLayoutToSwipeVisible()) {
                        if (right) {
                            layoutToSwipe.setX(-containerWidth);
                        } else {
                            layoutToSwipe.setX(containerWidth);
                        }
                        layoutToSwipe.setVisibility(View.VISIBLE);
                        dX = layoutToSwipe.getX() - rawX1;
                    }
                    float desiredX = rawX2 + dX;
                    swipeHorizontally(desiredX);
                    return true;
                // A cancelled gesture slides the overlay back out.
                case MotionEvent.ACTION_CANCEL:
                    isActionUp = true;
                    clearSwipe();
                    break;
                case MotionEvent.ACTION_UP:
                    isActionUp = true;
                    if (swipeListener != null) {
                        swipeListener.onScrollStart();
                    }
                    if (isSwipeDone()) {
                        if (isSwipeOutDone()) {
                            // The overlay was pushed past the centre, so it leaves on the drag
                            // side without flipping state.
                            swipeOutHorizontally(right, false);
                        } else {
                            // The overlay is docked at 0. Unless auto slide-out is disabled, it
                            // leaves one second later and flips the on/off state.
                            swipeHorizontally(0);
                            if (swipeListener != null) {
                                swipeListener.onSwipeDone();
                            }
                            if (!autoSwipeOutDisabled) {
                                layoutToSwipe.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        swipeOutHorizontally(right, true);
                                    }
                                }, ANIMATION_DURATION);
                            }
                        }
                        isLongClick = false;
                        return true;
                    } else if (!isSwipeVisible()) {
                        // A click needs the overlay not resting at 0, no drag past the threshold
                        // and no long click in this gesture.
                        if (swipeListener != null & !isSwipping && !isLongClick) {
                            swipeListener.onClick();
                        }
                        if (isLayoutToSwipeVisible()) {
                            clearSwipe();
                        }
                    }
                    isLongClick = false;
                    break;
                default:
                    isActionUp = true;
                    break;
            }
        } else if (swipeListener != null) {
            return swipeListener.onTouch(v, event);
        }
        return false;
    }

    private boolean canHandleTouch() {
        // Touches are refused while the overlay rests visibly at x = 0, unless auto slide-out is
        // disabled. They then go to the listener's onTouch during the second before the slide-out.
        return swipeEnabled && !isAnimating && (autoSwipeOutDisabled || (!isLayoutToSwipeVisible() || layoutToSwipe.getX() != 0));
    }

    /**
     * At width 1000 (centre 500), a right drag is done once the overlay's left edge passes -500,
     * and a left drag once x < 500. A drag longer than 500 px is also done, and every case needs
     * at least 60 px.
     */
    private boolean isSwipeDone() {
        float deltaXAbs = Math.abs(rawX2 - rawX1);
        boolean fromRight = right && layoutToSwipe.getX() + containerWidth > containerCenterX;
        boolean fromLeft = !right && layoutToSwipe.getX() < containerCenterX;
        boolean fromLong = deltaXAbs > containerCenterX;
        return deltaXAbs >= SWIPE_MIN_DISTANCE && (fromRight || fromLeft || fromLong);
    }

    /**
     * At width 1000, a right drag slides out past x = 500 and a left drag below x = -500, i.e. the
     * overlay was dragged across and beyond the centre.
     */
    private boolean isSwipeOutDone() {
        boolean fromRight = right && layoutToSwipe.getX() > containerCenterX;
        boolean fromLeft = !right && layoutToSwipe.getX() + containerWidth < containerCenterX;
        return fromRight || fromLeft;
    }

    private void swipeOutHorizontally(boolean right, boolean toggle) {
        isAnimating = true;
        // Moves fully off-screen on the chosen side while fading to transparent over one second.
        // Both the end and cancel callbacks reset the view.
        layoutToSwipe.animate().x(right ? containerWidth : -containerWidth).y(layoutToSwipe.getY())
                .alpha(0.f).setDuration(ANIMATION_DURATION).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                resetLayout();
            }

            private void resetLayout() {
                layoutToSwipe.setVisibility(View.GONE);
                layoutToSwipe.setAlpha(1.f);
                // view.animate() returns the same animator each time, so the listener is cleared
                // to stop the later zero-duration moves in swipeHorizontally from firing this
                // reset.
                layoutToSwipe.animate().setListener(null);
                // Only the timed slide-out after a docked swipe passes toggle as true.
                if (toggle) {
                    setOn(!on);
                }
                isAnimating = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                resetLayout();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        }).start();
    }

    private void swipeHorizontally(float x) {
        // A zero duration makes the move immediate, so the overlay tracks the finger or snaps.
        layoutToSwipe.animate().x(x).y(layoutToSwipe.getY()).setDuration(0).start();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        prepare();
    }

    public void setOn(boolean on) {
        // With oneStateOnly, state changes are ignored, so the text and colour stay as they are.
        if (!oneStateOnly) {
            this.on = on;
            if (stateToSwipe != null) {
                stateToSwipe.setText(on ? onStateText : offStateText);
            }
            layoutToSwipe.setBackgroundColor(on ? onStateColorId : offStateColorId);
        }
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
        // The user's listener is kept, and the wrapper is installed on the inner layout, which
        // receives the touches. Passing null removes it.
        layout.setOnLongClickListener(onLongClickListener == null ? null : onLongClickListenerWrapper);
    }

    private boolean isLayoutToSwipeVisible() {
        return layoutToSwipe.getVisibility() == View.VISIBLE;
    }

    public boolean isSwipeVisible() {
        return isLayoutToSwipeVisible() && layoutToSwipe.getX() == 0;
    }

    public void clearSwipe() {
        // Does nothing until a touch has measured the width. It slides out opposite the last drag,
        // i.e. back toward the side the overlay came from.
        if (containerWidth > 0) {
            swipeOutHorizontally(!right, false);
        }
    }

    public void resetContainerWidth() {
        containerWidth = -1;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (drawCorner) {
            // Clips the whole draw, children included, to the corner path sized to the current
            // width and height.
            canvas.clipPath(getCornerPath());
        }
        super.dispatchDraw(canvas);
    }

    private Path getCornerPath() {
        return LayoutUtils.getCornerPath(getWidth(), getHeight(), (int) getResources().getDimension(R.dimen.tile_corner_width));
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    public interface SwipeableView {
        SwipeableFrameLayout getSwipeLayout();
    }

    /**
     * Order within a drag: onSwipeStart on press, onScrollStop once the drag passes 60 px,
     * onScrollStart on release, then onSwipeDone or onClick depending on the outcome.
     */
    public interface SwipeListener {
        void onClick();

        boolean onTouch(View v, MotionEvent event);

        void onSwipeStart();

        void onSwipeDone();

        void onScrollStart();

        void onScrollStop();
    }
}
