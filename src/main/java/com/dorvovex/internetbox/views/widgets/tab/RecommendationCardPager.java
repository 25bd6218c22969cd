/*
 * Lays out recommendation cards as horizontal pages inside a container and lets the user drag,
 * fling and dismiss them. Scrolling is one float, currentScrollX, which is zero at the first page
 * and goes negative. alignElements turns it into each card's translation, and touch handling and
 * the ValueAnimator both change it through setScrollPosition. Cards are built once the view has a
 * width: from the global layout listener, onAttachedToWindow or a posted addItems. Dismissal runs
 * through RecommendationTabListener callbacks from each card holder, which remove the model and
 * notify the listener and the recommendations controller.
 */
package com.dorvovex.internetbox.views.widgets.tab;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.analytics.RecommendationAnalytics;
import com.dorvovex.internetbox.listeners.RecommendationTabListener;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVRecommendationCard;
import com.dorvovex.internetbox.views.viewholders.VHRecommendationCard;
import com.weldenor.commonutilityandroid.app.AppHolder;

import java.util.ArrayList;
import java.util.List;

public class RecommendationCardPager extends FrameLayout {

    public static final int SNAP_TO_PAGE_DURATION = 500;
    public static final int MIN_FLING_VELOCITY = 3;
    /**
     * Card views in the same order as items; index i of one matches index i of the other, which
     * removeItemAndRecalculateIndexes keeps by removing from both.
     */
    private List<VHRecommendationCard> holders = new ArrayList<>();
    private long pressedStartTime;
    private float pressedTouchX;
    private float pressedContainerX;
    /**
     * Zero shows page 0, minus one page width shows page 1, and so on.
     */
    private float currentScrollX;
    private int currentPage;
    private boolean isClosingAllowCard;
    private int pageMargin;
    private int tabGap;
    private int defPadding;
    /**
     * Item count times page width; the lowest allowed scroll is this minus one page width, which
     * is the last page's position.
     */
    private int maxScrollPositionX;
    public List<RVRecommendationCard> items;

    private ValueAnimator animator;
    private ViewGroup container;

    /**
     * Starts at -1 so that setting the first page does not fire onCardChanged.
     */
    private int lastKnownPage = -1;

    private RecommendationCardListener mRecommendationCardListener;

    // A scrolling ancestor that is told not to intercept touches while the cards receive them.
    private ViewGroup disallowTouchInterceptionTarget;

    /*
     * Listener to react on each of tabs close events and defining recommendation card behaviour during closing animation
     * */
    private RecommendationTabListener onTabCloseListener = new RecommendationTabListener() {
        @Override
        public void onCloseFinished(int closedIndex) {
            // Called when a card's close animation is done; removal also shifts the indexes of
            // later cards down by one.
            RVRecommendationCard item = removeItemAndRecalculateIndexes(closedIndex);
            IBAppHolder.getRecommendationsController().dismissCard(item);
        }

        @Override
        public void onCloseUpdate() {
            // Runs on each frame of a close animation, so cards after a shrinking one slide in as
            // its size fraction changes.
            alignElements(currentScrollX);
        }

        @Override
        public void onRequestClose(int index) {
            RecommendationAnalytics.onCardDismissed(items.get(index));

            int pagesCount = items.size();
            boolean isLastPage = index == pagesCount - 1;

            // A lone card closes toward the centre. The last card shrinks right while the pager
            // scrolls back to the card before it. Any other card shrinks left, and the next card
            // fills its place through alignElements.
            if (pagesCount == 1) {
                holders.get(index).close(VHRecommendationCard.CloseType.CENTER);
            } else if (isLastPage) {
                holders.get(index).close(VHRecommendationCard.CloseType.SHRINK_RIGHT);
                // Adding a page width moves toward zero, e.g. from -2000 to -1000 with 1000 px
                // pages, which shows the previous card.
                animateToScrollPosition(currentScrollX + getPageWidth(), true);
            } else {
                holders.get(index).close(VHRecommendationCard.CloseType.SHRINK_LEFT);
            }
        }

        @Override
        public void onLinkClicked(int index) {
            if(mRecommendationCardListener!=null){
                mRecommendationCardListener.onLinkClicked(items.get(index));
            }
        }
    };

    public RecommendationCardPager(Context context) {
        super(context);
        init(context);
    }

    public RecommendationCardPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RecommendationCardPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setItems(List<RVRecommendationCard> items){
        // Keeps the caller's list itself, so later dismissals remove from that same list; no cards
        // are built here.
        this.items=items;
    }

    public List<RVRecommendationCard> getItems(){
        return items;
    }

    public void setRecommendationCardListener(RecommendationCardListener recommendationCardListener){
        this.mRecommendationCardListener = recommendationCardListener;
    }

    public void setDisallowTouchInterceptionTarget(ViewGroup disallowTouchInterceptionTarget) {
        this.disallowTouchInterceptionTarget = disallowTouchInterceptionTarget;
    }

    /*
     * Assign basic params, listeners and flags
     * */
    private void init(Context context) {
        /*
         *
         * Initialising the views within this pager
         *
         * */
        inflate(context, com.dorvovex.internetbox.R.layout.recommendation_pager_layout, this);
        container = findViewById(com.weldenor.homeapi.R.id.container);
        /*
         * Making sure container wouldn't cut off any card elements
         * */
        container.setClipChildren(false);
        container.setClipToPadding(false);
        setClipChildren(false);
        setClipToPadding(false);
        /*
         * Set listener to react on user gestures
         * */
        setOnTouchListener(onTouchListener);

        defPadding = AppHolder.getDimensionPixelSize(com.dorvovex.internetbox.R.dimen.recommendation_tabs_padding);
        tabGap = AppHolder.getDimensionPixelSize(com.dorvovex.internetbox.R.dimen.recommendation_tabs_gap);

        // Page stride becomes the width minus both paddings plus one gap, and each card is one gap
        // narrower, so cards fill the padded width with tabGap between them. Example: width 1080,
        // padding 48 and gap 16 give pageMargin 80, page 1000 and card 984.
        pageMargin = defPadding * 2 - tabGap;

        setPadding(defPadding, 0, defPadding, 0);
        getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    /*
     * Adding items and generating holders
     * */
    public void addItems(List<RVRecommendationCard> items) {
        this.items = items;
        // Posting delays the check until the view may have been measured; with no width yet,
        // nothing is built here.
        post(() -> {
            if(isReadyToPopulate()){
                populate();
            }
        });
    }

    /*
     * Adding tab views to the container
     * */
    private void populate() {
        if (items == null || items.isEmpty()) {
            container.removeAllViews();
            return;
        }

        // Rebuilds from scratch on every call, so repeated calls from the different triggers do
        // not duplicate cards.
        container.removeAllViews();
        holders = new ArrayList<>();

        // The scroll position is not reset, so the rebuilt pager snaps to the currentPage it
        // already had.
        maxScrollPositionX = items.size() * getPageWidth();

        for (int i = 0; i < items.size(); i++) {
            createHolderAtIndex(i);
        }
        snapToCurrentPage();
    }

    /*
     * Creating tab at certain index, setting its card and assigning the tab listener
     * */
    private void createHolderAtIndex(int index) {
        VHRecommendationCard recommendationsHolder = new VHRecommendationCard(getContext());
        container.addView(recommendationsHolder);
        holders.add(recommendationsHolder);

        ViewGroup.LayoutParams layoutParams = recommendationsHolder.getLayoutParams();
        // One gap narrower than the page stride, so neighbouring cards are separated by tabGap.
        layoutParams.width = getPageWidth() - tabGap;
        /*
         * Each new tab will be added one after the other
         * */
        recommendationsHolder.setTranslationX(getPageWidth() * index);
        recommendationsHolder.setRVRecommendationCard(items.get(index));
        recommendationsHolder.setRecommendationTabListener(onTabCloseListener);
        recommendationsHolder.setIndex(index);
    }

    /*
     * Rebuilding indexes of the remaining tabs, removing tab from the container
     * */
    private RVRecommendationCard removeItemAndRecalculateIndexes(int index) {
        // This mutates the list that was handed to setItems or addItems.
        RVRecommendationCard removedModel = items.remove(index);
        if(mRecommendationCardListener!=null){
            mRecommendationCardListener.onCardDismissed(index,removedModel);
        }
        VHRecommendationCard removedHolder = holders.remove(index);
        container.removeView(removedHolder);

        int i = 0;
        for(VHRecommendationCard holder : holders){
            holder.setIndex(i);
            i++;
        }

        maxScrollPositionX = items.size() * getPageWidth();
        // Recomputes the page from the unchanged scroll position.
        countCurrentPage();

        return removedModel;
    }

    private int getPageWidth() {
        return getWidth() - pageMargin;
    }

    /*
     * Getting holders width depending on it's proportion factor to the whole container width
     * */
    private int getTabWidthAtIndex(int index){
        // The fraction drops while a card shrinks, so its slot narrows; e.g. 0.5 of a 1000 px page
        // gives 500.
        return (int)((float)getPageWidth()*holders.get(index).getSizeFraction());
    }

    /*
     * Trying to find current page index basing on the current scroll position
     * */
    private void countCurrentPage() {
        int forceInt = (int) currentScrollX;
        float currentPosition = (float) forceInt;
        float offset = getPageWidth() / 2F;
        // Rounds the negative scroll to the nearest page. With 1000 px pages, -600 gives
        // floor(-1100/1000) = -2, abs 2, minus 1, so page 1. -400 gives floor(-0.9) = -1, so page
        // 0.
        currentPage = Math.abs((int) Math.floor((currentPosition - offset) / getPageWidth())) - 1;
    }

    /*
     * Smoothly scrolling to the next page
     * */
    private void animateToNextPage() {
        // Stays on the last page when already there.
        if (currentPage < items.size() - 1) {
            currentPage++;
        } else
            currentPage = items.size() - 1;

        snapToCurrentPage();
    }

    /*
     * Smoothly scrolling to the prev page
     * */
    private void animateToPrevPage() {
        if (currentPage > 0) {
            currentPage--;
        } else
            currentPage = 0;

        snapToCurrentPage();
    }

    /*
     * Smoothly scrolling to the current page
     * */
    private void snapToCurrentPage() {
        checkIfPageChanged();
        // Page n sits at scroll position minus n times the page width.
        animateToScrollPosition(-currentPage * getPageWidth(), false);
    }

    /*
     * Animating scrolling towards destination position
     * */
    private void animateToScrollPosition(final float destinationPos, final boolean isCloseAnimation) {
        // Captured once, so each frame interpolates from where the scroll stood when the animation
        // began.
        final float initialPos = currentScrollX;

        animator = ValueAnimator.ofFloat(0, 1);
        animator.addUpdateListener(valueAnimator -> {
            float floatFraction = valueAnimator.getAnimatedFraction();

            float easeOutBackInterpolation = (float) elasticEaseOut(floatFraction,0,1,1);
            // Close animations move linearly; page snaps follow the elastic curve, which passes
            // the target and settles back.
            float position = ((((destinationPos - initialPos)) * (isCloseAnimation?floatFraction:easeOutBackInterpolation)) + initialPos);

            // Bounds are ignored so that the overshoot past the first or last page is shown.
            setScrollPosition(position, true);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Also runs when ACTION_DOWN cancels the animation; ACTION_DOWN has already set
                // lastKnownPage, so that cancel reports nothing.
                checkIfPageChanged();
                super.onAnimationEnd(animation);
            }
        });
        animator.setDuration(isCloseAnimation?300:SNAP_TO_PAGE_DURATION);
        animator.start();
    }

    private void checkIfPageChanged(){
        if(lastKnownPage!=currentPage){
            // With a listener set, each change after the first reports the new page.
            if(lastKnownPage>=0 && mRecommendationCardListener!=null){
                mRecommendationCardListener.onCardChanged(currentPage);
            }
            lastKnownPage = currentPage;
        }
    }

    /*
    * Changing scroll position
    * */
    private void setScrollPosition(float position, boolean ignoreBounds) {
        if(!ignoreBounds){
            // Clamps between 0 and the last page's position; e.g. 3 pages of 1000 px allow -2000
            // to 0.
            position = position>0?0:position;
            position = position<-maxScrollPositionX+getPageWidth()?-maxScrollPositionX+getPageWidth():position;
        }

        currentScrollX = position;
        alignElements(position);
    }

    /*
     * Updating holders alignment each time when scroll position is being changed
     * */
    private void alignElements(float scrollPosition){
        int i = 0;
        float position = 0f;

        for(VHRecommendationCard holder: holders){
            holder.setTranslationX(position+scrollPosition);
            // Cumulative slot widths, so each card starts where the one before it ends.
            position+=getTabWidthAtIndex(i);
            i++;
        }
    }

    /*
     * Listener to be updated each time when layout gets initial pass or when layout updates itself
     * If view is ready to populate - do so and cease here
     * */
    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (isReadyToPopulate()) {
                populate();
                // Removed after the first build, so later layouts do not rebuild.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        }
    };

    /*
     * Listener to handle user's gestures
     * */
    private View.OnTouchListener onTouchListener = (view, motionEvent) -> {
        // With fewer than two cards there is no paging, and the event is not consumed.
        if (items == null || items.size() < 2) {
            return false;
        }

        float moveTouchX = motionEvent.getX();

        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isClosingAllowCard =false;
                // Page changes are reported relative to the page at the start of the gesture.
                lastKnownPage = currentPage;
                pressedStartTime = System.currentTimeMillis();
                pressedTouchX = moveTouchX;
                pressedContainerX = currentScrollX;
                // Stops any snap or close animation so the drag starts from wherever the scroll
                // halted.
                if(animator!=null&&animator.isRunning()){
                    animator.cancel();
                }
                countCurrentPage();
                break;
            case MotionEvent.ACTION_MOVE:
                float touchDeltaX = pressedTouchX - moveTouchX;
                isClosingAllowCard =false;
                // The cards follow the finger pixel for pixel, clamped to the valid range.
                setScrollPosition(pressedContainerX - touchDeltaX,false);
                break;
            case MotionEvent.ACTION_UP:
                long pressedEndTime = System.currentTimeMillis();
                long flingTime = Math.abs(pressedStartTime - pressedEndTime);

                float touchDelta = moveTouchX - pressedTouchX;
                float touchDeltaClean = Math.abs(touchDelta);
                // Pixels per millisecond over the whole press: 300 px in 80 ms is 3.75, which
                // meets MIN_FLING_VELOCITY and turns the page; slower releases snap to the nearest
                // page.
                float flingVelocity = touchDeltaClean / flingTime;

                boolean isDirectionRight = moveTouchX > pressedTouchX;

                if (flingVelocity >= MIN_FLING_VELOCITY) {
                    // A finger moving right reveals the previous page.
                    if (isDirectionRight) {
                        animateToPrevPage();
                    } else {
                        animateToNextPage();
                    }
                } else {
                    countCurrentPage();
                    snapToCurrentPage();
                }
                break;
        }

        // Returning true keeps the move and up events coming after the down.
        return true;
    };

    /*
     * Preventing the parent from intercepting touches during horizontal scrolling
     * */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        ViewParent parent = getParent();
        if (parent != null) {
            // Requested on every event, so neither the parent nor the extra target takes over a
            // gesture that starts here, vertical ones included.
            parent.requestDisallowInterceptTouchEvent(true);
        }
        if (disallowTouchInterceptionTarget != null) {
            disallowTouchInterceptionTarget.requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }

    /*
     * Elastic easing function.
     * EaseOut
     * */
    private double elasticEaseOut (float t,float b , float c, float d) {
        // Returns exactly b at t 0 and b plus c at t equal to d.
        if (t==0) return b;  if ((t/=d)==1) return b+c;
        float p=d*.8f;
        float a=c;
        float s=p/4f;

        // Exponential decay times a sine with period 0.8 d: with b 0, c 1 and d 1, the value rises
        // past 1 (1.0625 at t 0.4), oscillates and settles at 1.
        return (a*Math.pow(2,-10*t) * Math.sin((t*d-s)*(2*Math.PI)/p )+c+b);
    }

    private boolean isReadyToPopulate(){
        // Width is the only readiness check; at zero width, page and card widths would come out
        // negative.
        return getWidth()>0;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Builds right away when the view is attached with a width already known.
        if(isReadyToPopulate()){
            populate();
        }
    }

    /**
     * Callbacks to the owner when a card is removed, the visible page changes or a link in a card
     * is tapped.
     */
    public interface RecommendationCardListener {
        void onCardDismissed(int position, RVRecommendationCard model);
        void onCardChanged(int position);
        void onLinkClicked(RVRecommendationCard item);
    }
}
