/*
 * View holder for a fade-in or fade-out action: a description and a number picker of minutes from
 * 1 to 60. bindView loads the description and listener, sets the picker range, positions it from
 * the item's transition_time argument in milliseconds, labels each value, then runs the superclass
 * bind and tags the item for analytics. Picker changes reach the listener as milliseconds, and
 * when scrolling settles an analytics event for the fade type is sent.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder.actions;

import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvovex.internetbox.dev.R;
import com.dorvovex.internetbox.model.actions.ActionFadeEffect;
import com.dorvovex.internetbox.model.listeners.FadeTransitionTimeChangeListener;
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;

public class VHActionFadeEffect extends VHSwitchableAnimatedItemAction {
    private static final int MIN_TRANSITION_TIME = 1;
    private static final int DEFAULT_TRANSITION_TIME = 15;
    private static final int MAX_TRANSITION_TIME = 60;
    /**
     * 60 * 1000 = 60000 ms in one minute.
     */
    private static final int MILIS_PER_MINUTE = 60 * 1000;

    /**
     * Label pattern: the minute count followed by the localized minutes word.
     */
    private static final String PICKER_FORMAT = "%d %s";


    @BindView(R.id.description)
    protected TextView description;
    @BindView(R.id.numberPicker)
    protected NumberPicker numberPicker;

    private FadeTransitionTimeChangeListener fadeTransitionTimeChangeListener;
    private FadeType type;

    protected VHActionFadeEffect(View itemView, FadeType type) {
        super(itemView);
        this.type = type;
    }

    public static VHActionFadeEffect createView(ViewGroup parent, FadeType type) {
        View viewToAttachToItemView = AppHolder.getLayoutInflater().inflate(com.dorvovex.internetbox.R.layout.view_action_fade_effect, parent, false);
        return new VHActionFadeEffect(create(viewToAttachToItemView, parent),type);
    }

    @Override
    protected void setupListeners() {
        // The value-change listener below converts minutes to milliseconds (5 gives 300000) and
        // needs bindView to have set fadeTransitionTimeChangeListener before the first change.
        super.setupListeners();

        //FIXME: handle better null value
        numberPicker.setOnValueChangedListener((picker, oldVal, newVal) ->
                fadeTransitionTimeChangeListener.onFadeTransitionTimeChanged(MILIS_PER_MINUTE * newVal));

        numberPicker.setOnScrollListener((view, state) -> {
            // One event per settled scroll, not one per value passed.
            if (state == NumberPicker.OnScrollListener.SCROLL_STATE_IDLE) {
                AnalyticsAction.build(new int[]{isFadeIn() ?
                        com.dorvovex.internetbox.R.string.analytics_Bulb_FadeInTimeSelected :
                        com.dorvovex.internetbox.R.string.analytics_Bulb_FadeOutTimeSelected}).send();
            }

        });
    }

    @Override
    public void bindView(int position, AbstractRecyclerItem item) {
        ActionFadeEffect actionFadeEffect = (ActionFadeEffect) item;
        description.setText(actionFadeEffect.getDescription());
        fadeTransitionTimeChangeListener = actionFadeEffect.getFadeTransitionTimeChangeListener();

        numberPicker.setMinValue(MIN_TRANSITION_TIME);
        numberPicker.setMaxValue(MAX_TRANSITION_TIME);
        numberPicker.setValue(DEFAULT_TRANSITION_TIME);

        // The argument must be a non-null Integer in milliseconds; integer division truncates, so
        // 90000 ms shows as 1 minute and 2700000 ms as 45.
        int transitionTimeInMilis = (Integer) actionFadeEffect.getArgument("transition_time");
        numberPicker.setValue(transitionTimeInMilis / MILIS_PER_MINUTE);

        // 60 labels for values 1 to 60, the length that setDisplayedValues needs for this range;
        // index i shows minute i + 1.
        String[] nums = new String[MAX_TRANSITION_TIME];
        for (int i = 0; i < nums.length; i++) {
            nums[i] = String.format(PICKER_FORMAT, i + MIN_TRANSITION_TIME, description.getContext().getString(com.dorvovex.internetbox.R.string.FadeMinutes));
        }
        numberPicker.setDisplayedValues(nums);
        numberPicker.setWrapSelectorWheel(true);

        super.bindView(position, item);

        // Tags the item from getItem() with a fade-in or fade-out checkmark label.
        setupAnalytics();
    }

    private boolean isFadeIn(){
        // Any type other than FADE_IN, including null, counts as fade out.
        return FadeType.FADE_IN.equals(type);
    }

    private void setupAnalytics(){
        String action = AppHolder.getString( isFadeIn() ? com.dorvovex.internetbox.R.string.analytics_FadeInCheckmark : com.dorvovex.internetbox.R.string.analytics_FadeOutCheckmark);
        getItem().setAnalyticsInfo(action);
    }

    public enum FadeType{
        FADE_IN,
        FADE_OUT
    }
}
