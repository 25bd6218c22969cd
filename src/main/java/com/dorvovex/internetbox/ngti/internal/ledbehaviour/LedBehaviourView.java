/*
 * A modal popup that explains the box's LED states. It fills six HTML text views from string
 * resources and hides the seventh state and the blue LED icon unless the device is a WLANBox2. Its
 * analytics state and device flag come from the fragment arguments, so it must be created with the
 * Bundle from newArguments, as LedBehaviourCoordinator.startWlanbox does.
 */
package com.dorvovex.internetbox.ngti.internal.ledbehaviour;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseModalView;
import com.dorvovex.internetbox.ngti.internal.util.HomeImageView;
import com.dorvovex.internetbox.views.widgets.HTMLTextView;

import javax.inject.Inject;

public class LedBehaviourView extends BaseModalView {

    @BindView(R.id.led_behaviour_state1)
    protected HTMLTextView state1;
    @BindView(R.id.led_behaviour_state2)
    protected HTMLTextView state2;
    @BindView(R.id.led_behaviour_state3)
    protected HTMLTextView state3;
    @BindView(R.id.led_behaviour_state4)
    protected HTMLTextView state4;
    @BindView(R.id.led_behaviour_state5)
    protected HTMLTextView state5;
    @BindView(R.id.led_behaviour_state6)
    protected HTMLTextView state6;
    @BindView(R.id.led_behaviour_state7)
    protected HTMLTextView state7;

    private static final String ANALYTICS_STATE = "analytics-state";

    @BindView(R.id.led_behaviour_blue_led_icon) protected HomeImageView blueLedIcon;

    private static final String IS_WLANBox_2 = "isWLANBox2";

    /**
     * The keys written here are the ones getAnalyticsState and isWLANBox2 read back, so both sides
     * must keep the same constants.
     */
    public static Bundle newArguments(String analitycsState, boolean isWLANBox2) {
        Bundle args = new Bundle();
        args.putString(ANALYTICS_STATE, analitycsState);
        args.putBoolean(IS_WLANBox_2, isWLANBox2);
        return args;
    }

    @Inject
    LedBehaviourCoordinator mCoordinator;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_led_behaviour;
    }

    @Override
    protected String getAnalyticsState() {
        // Gives null when the arguments lack the key.
        return  getArguments().getString(ANALYTICS_STATE);
    }

    protected boolean isWLANBox2(){
        // An absent key reads as false, which hides the WLANBox2-only views.
        return getArguments().getBoolean(IS_WLANBox_2);
    }

    @Override
    protected int getMainTitle() {
        return R.string.wbLedBehaviourVCTitle;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        state1.setHtml(R.string.wbLedBehaviourState1);
        state2.setHtml(R.string.wbLedBehaviourState2);
        state3.setHtml(R.string.wbLedBehaviourState3);
        state4.setHtml(R.string.wbLedBehaviourState4);
        state5.setHtml(R.string.wbLedBehaviourState5);
        state6.setHtml(R.string.wbLedBehaviourState6);

        // On any device other than a WLANBox2 both views become GONE, so they take up no layout
        // space.
        if(!isWLANBox2()){
            state7.setVisibility(View.GONE);
            blueLedIcon.setVisibility(View.GONE);
        }

    }
}
