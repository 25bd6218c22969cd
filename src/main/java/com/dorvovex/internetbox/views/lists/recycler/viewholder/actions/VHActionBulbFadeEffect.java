/*
 * Recycler view holder for a bulb fade action that lets the user pick a transition time in whole
 * minutes, from 1 to 60. bindView fills the description, reads the current time from the item's
 * transition_time argument in milliseconds, and takes the item's change listener. The picker's
 * value listener converts each new minute value back to milliseconds for that listener. The
 * FadeType given at creation only chooses which analytics strings are sent.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder.actions;

import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.actions.ActionBulbFadeEffect;
import com.dorvovex.internetbox.model.listeners.FadeTransitionTimeChangeListener;
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;

public class VHActionBulbFadeEffect extends VHSwitchableAnimatedItemAction {

    private static final String PICKER_FORMAT = "%d %s";
    /**
     * Converts between the picker's minutes and the milliseconds used by the item and its
     * listener.
     */
    private static final int MILIS_PER_MINUTE = 60 * 1000;
    private static final int MAX_TRANSITION_TIME = 60;
    private static final int MIN_TRANSITION_TIME = 1;
    private static final int DEFAULT_TRANSITION_TIME = 15;

    @BindView(R.id.description)
    protected TextView description;

    @BindView(R.id.numberPicker)
    protected NumberPicker numberPicker;

    private FadeTransitionTimeChangeListener fadeTransitionTimeChangeListener;
    private FadeType type;

    protected VHActionBulbFadeEffect(View itemView, FadeType type) {
        super(itemView);
        this.type = type;
    }

    /**
     * Inflates the fade layout and wraps it with VHSwitchableAnimatedItemAction.create before
     * building the holder.
     */
    public static VHActionBulbFadeEffect createView(ViewGroup parent, FadeType type) {
        View viewToAttachToItemView = AppHolder.getLayoutInflater().inflate(R.layout.view_action_fade_effect, parent, false);

        return new VHActionBulbFadeEffect(VHSwitchableAnimatedItemAction.create(viewToAttachToItemView, parent), type);
    }

    @Override
    protected void setupListeners() {
        super.setupListeners();

        // picker values are minutes, the listener expects milliseconds
        numberPicker.setOnValueChangedListener((picker, oldVal, newVal) -> fadeTransitionTimeChangeListener.onFadeTransitionTimeChanged(newVal * MILIS_PER_MINUTE));

        // Analytics fire once the wheel comes to rest, not for each intermediate value passed
        // while scrolling.
        numberPicker.setOnScrollListener((view, scrollState) -> {
            if (scrollState == NumberPicker.OnScrollListener.SCROLL_STATE_IDLE) {
                AnalyticsAction.build(isFadeIn()?
                        R.string.analytics_Bulb_FadeInTimeSelected :
                        R.string.analytics_Bulb_FadeOutTimeSelected)
                        .send();
            }
        });
    }

    @Override
    public void bindView(int position, AbstractRecyclerItem item) {
        ActionBulbFadeEffect bulbAction = (ActionBulbFadeEffect) item;
        description.setText(bulbAction.getDescription());
        // Replaced on every bind, so the picker's value listener reports to the listener of the
        // item bound most recently.
        fadeTransitionTimeChangeListener = bulbAction.getFadeTransitionTimeChangeListener();

        // The range is set before any value. The default of 15 is applied first and then
        // overwritten by the item's own time.
        numberPicker.setMinValue(MIN_TRANSITION_TIME);
        numberPicker.setMaxValue(MAX_TRANSITION_TIME);
        numberPicker.setValue(DEFAULT_TRANSITION_TIME);
        // The argument must be a non-null Integer in milliseconds. Integer division truncates:
        // 900000 gives 15 and 90000 gives 1.
        int transitionTimeInMilis = (Integer) bulbAction.getArgument("transition_time");
        numberPicker.setValue(transitionTimeInMilis / MILIS_PER_MINUTE);

        String[] numbers;
        // Labels line up with the range: entry i reads i+1 minutes, so index 0 is value 1 and the
        // 60 entries cover 1 to 60, which setDisplayedValues needs.
        numbers = new String[MAX_TRANSITION_TIME];
        for (int i = 0; i < MAX_TRANSITION_TIME; i++) {
            numbers[i] = String.format(PICKER_FORMAT, (i + 1), description.getContext().getString(R.string.FadeMinutes));
        }
        numberPicker.setDisplayedValues(numbers);
        numberPicker.setWrapSelectorWheel(true);
        super.bindView(position, item);

        // Tags the item with the fade-in or fade-out checkmark analytics string, chosen by type.
        setupAnalytics();
    }

    private boolean isFadeIn()
    {
        // A null type counts as fade-out, since FADE_IN.equals(null) returns false.
        return FadeType.FADE_IN.equals(type);
    }

    private void setupAnalytics() {
        getItem().setAnalyticsInfo(AppHolder.getString(isFadeIn() ?
                R.string.analytics_Bulb_FadeInCheckmark :
                R.string.analytics_Bulb_FadeOutCheckmark));
    }

    public enum FadeType {
        FADE_IN,
        FADE_OUT
    }
}
