/*
 * Header for an action screen that inflates its own layout, binds three child views and then fills
 * its title from the hosting Activity's intent extras. A condition name in the extras is mapped to
 * a string resource for the title; failing that, a rule name is shown as is. Callers then set the
 * description and either show the colour indicator with a colour or hide it. The view's Context
 * must be an Activity, since it is cast to one while the view is being constructed.
 */
package com.dorvovex.internetbox.views.actions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.utils.RulesUtils;
import com.dorvovex.internetbox.views.BulbColorIndicator;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.redisconnectionlibrary.models.rules.Condition;

public class ActionInfoHeaderView extends RelativeLayout {
    @BindView (R.id.view_action_info_header_title)              protected TextView title;
    @BindView (R.id.view_action_info_header_description)        protected TextView description;
    @BindView (R.id.view_action_info_header_color_indicator)    protected BulbColorIndicator colorIndicator;

    public ActionInfoHeaderView(Context context) {
        super(context);
        init();
    }

    public ActionInfoHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ActionInfoHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Order matters: the layout must be attached to this view before binding can find the
     * children, and binding must come before loadAction, which writes to title.
     */
    private void init() {
        AppHolder.getLayoutInflater().inflate(R.layout.view_action_info_header, this, true);
        ButterKnife.bind(this);
        loadAction();
    }

    /**
     * When both keys are present the condition wins; with neither key, or no extras at all, the
     * title keeps whatever the layout gives it.
     */
    private void loadAction() {
        Bundle actionData = ((Activity)getContext()).getIntent().getExtras();

        if(actionData != null) {
            if (actionData.containsKey("ACTION_CONDITION")) {
                Condition condition = Condition.createWithName(actionData.getString("ACTION_CONDITION"));
                setupTitle(condition);
            }else if(actionData.containsKey("RULE_NAME")){
                showTitle(actionData.getString("RULE_NAME"));
            }
        }

    }

    public void setupTitle(Condition condition) {
        int actionTitleResId = RulesUtils.mapConditionToStringResId(condition);
        showTitle(AppHolder.getString(actionTitleResId));
    }


    /**
     * Also makes the title visible, so a title hidden in the layout appears once text is set.
     */
    public void showTitle(String title){
        this.title.setText(title);
        this.title.setVisibility(VISIBLE);
    }

    public void setActionString(String actions) {
        description.setText(actions);
    }

    public void setColor(int color) {
        colorIndicator.setVisibility(VISIBLE);
        colorIndicator.setColor(color);
    }

    public void hideColor() {
        colorIndicator.setVisibility(GONE);
    }
}
