/*
 * Card view for one recommendation. It inflates its own layout into itself, fills a title,
 * description, close control and optional underlined action text from an RVRecommendationCard, and
 * tints a top stripe with the card's colour. Taps on the action or the close control are reported
 * to a listener with the card's index. close plays a shrink-and-fade animation whose progress and
 * end are also reported. With no listener set, taps and animation events go nowhere.
 */
package com.dorvovex.internetbox.views.viewholders;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.listeners.RecommendationTabListener;
import com.dorvovex.internetbox.utils.StringUtils;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVRecommendationCard;

public class VHRecommendationCard extends ConstraintLayout {

    /**
     * Length of the close animation in milliseconds.
     */
    public static final int CLOSE_DURATION = 300;

    @BindView(R.id.topStripe)
    protected View topStripe;

    @BindView(butterknife.R.id.title)
    protected TextView title;

    @BindView(com.dorvovex.internetbox.dev.R.id.description)
    protected TextView description;

    @BindView(R.id.closeTab)
    protected View closeBtn;

    @BindView(R.id.textSolveProblem)
    protected TextView solveProblem;

    /**
     * The card last given to setRVRecommendationCard or setCard. update reads its stripe colour,
     * so one of these must run first.
     */
    protected RVRecommendationCard card;
    /**
     * Position passed back in the listener callbacks. It stays 0 until setIndex is called.
     */
    protected int index;

    private RecommendationTabListener recommendationTabListener;

    public VHRecommendationCard(Context context) {
        super(context);
        init(context);
    }

    public VHRecommendationCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VHRecommendationCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflating with this as the parent attaches the layout's children to the card, which bind
     * needs to find them. All three constructors go through here.
     */
    private void init(Context context) {
        inflate(context, R.layout.view_recommendation_card, this);
        ButterKnife.bind(this);
    }

    public void setRVRecommendationCard(RVRecommendationCard card) {
        this.card = card;
        title.setText(card.getTitle());
        description.setText(card.getDescription());

        closeBtn.setVisibility(card.isDismissBtnHidden() ? View.GONE : View.VISIBLE);

        // The action text is shown only when the card has a non-empty button text. Otherwise it is
        // hidden and its old text stays as it was.
        boolean showSolveProblem = !StringUtils.isNullOrEmpty(card.getButtonText());
        solveProblem.setVisibility(showSolveProblem ? View.VISIBLE : View.GONE);

        if (showSolveProblem) {
            String underlinedButton = card.getButtonText();
            SpannableString content = new SpannableString(underlinedButton);
            // Underlines the full text, from index 0 to its length.
            content.setSpan(new UnderlineSpan(), 0, underlinedButton.length(), 0);
            solveProblem.setText(content);
        }
        update();
    }

    /**
     * Tints the stripe's background drawable with the card's colour. The background must not be
     * null.
     */
    public void update() {
        Drawable drawable = topStripe.getBackground();
        drawable.setColorFilter(card.getStripeColor(), PorterDuff.Mode.SRC_ATOP);
    }

    @OnClick(R.id.textSolveProblem)
    protected void onClickSolveProblem() {
        if (recommendationTabListener != null) {
            recommendationTabListener.onLinkClicked(index);
        }
    }

    @OnClick(R.id.closeTab)
    protected void onClickCloseTab() {
        if (recommendationTabListener != null) {
            recommendationTabListener.onRequestClose(index);
        }
    }

    public enum CloseType {SHRINK_LEFT, SHRINK_RIGHT, CENTER}

    /**
     * Animates scale and alpha together from 1 to 0 over CLOSE_DURATION. It calls onCloseUpdate on
     * each frame and onCloseFinished with the index at the end, but does not remove the view.
     * Example: halfway through, the value is 0.5, so the card is half size and half transparent.
     */
    public void close(CloseType closeDirection) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.setDuration(CLOSE_DURATION);
        valueAnimator.addUpdateListener(animation -> {
            float animatedFraction = animation.getAnimatedFraction();
            float value = 1.0F - animatedFraction;
            setScaleX(value);
            setScaleY(value);
            setAlpha(value);

            if (recommendationTabListener != null) {
                recommendationTabListener.onCloseUpdate();
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (recommendationTabListener != null) {
                    recommendationTabListener.onCloseFinished(index);
                }
                super.onAnimationEnd(animation);
            }
        });

        // The horizontal pivot decides which edge the card shrinks towards, and it is set before
        // start so the first frame uses it. The vertical pivot is left unchanged. For a width of
        // 401, CENTER uses 200 because of integer division.
        switch (closeDirection) {
            case SHRINK_LEFT:
                setPivotX(0);
                break;
            case SHRINK_RIGHT:
                setPivotX(getWidth());
                break;
            case CENTER:
                setPivotX(getWidth() / 2);
                break;
        }

        valueAnimator.start();
    }

    /**
     * During close this falls from 1 to 0, so listeners can read the card's current size in
     * onCloseUpdate.
     */
    public float getSizeFraction() {
        return getScaleX();
    }

    /**
     * Replaces the bound view reference. Later setRVRecommendationCard and update calls use the
     * replacement.
     */
    public void setTopStripe(View topStripe) {
        this.topStripe = topStripe;
    }

    public void setTitle(TextView title) {
        this.title = title;
    }

    public void setDescription(TextView description) {
        this.description = description;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Stores the card without refreshing any view. Call update afterwards to apply its stripe
     * colour.
     */
    public void setCard(RVRecommendationCard card) {
        this.card = card;
    }

    public void setRecommendationTabListener(RecommendationTabListener recommendationTabListener) {
        this.recommendationTabListener = recommendationTabListener;
    }
}
