/*
 * Builds a two-section list of improvement advice for one recommendation: a description row, then
 * up to four suggestion rows that each open SingleSuggestionActivity. The constructor fixes which
 * rows exist and in what order. initView reads the recommendation from the host activity's intent
 * and gives each suggestion row a click listener. It then relabels or hides rows by recommendation
 * type. The explanation appears either in the description row or in the bound descriptionTextView,
 * and each handled type shows one and hides the other.
 */
package com.dorvovex.internetbox.activities.liveRecommendations;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.BaseActivity;
import com.dorvovex.internetbox.analytics.RecommendationAnalytics;
import com.dorvovex.internetbox.http.responses.Recommendation;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.dorvovex.internetbox.views.lists.ListItemID;
import com.dorvovex.internetbox.views.lists.recycler.BaseDynamicRecyclerListView;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemNavigation;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemSimpleText;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVRecommendationCard;
import com.dorvovex.internetbox.views.lists.recycler.listitem.section.RVBaseListSection;
import com.dorvovex.internetbox.views.lists.recycler.listitem.section.RVListSectionHeader;
import com.weldenor.commonutilityandroid.app.AppHolder;

public class RecyclerViewImprovementSuggestions extends BaseDynamicRecyclerListView {

    @BindView(R.id.recommendationDesc)
    protected TextView descriptionTextView;

    public RecyclerViewImprovementSuggestions() {
        super();

        // Sections and rows appear in this order; every ListItemID listed here is fetched and cast
        // in initView without a null check, so dropping one from this table breaks initView.
        viewTypesList = new RVBaseListSection[]{
                new RVListSectionHeader(R.string.OverheatProtectionSolutionHeader, new ListItemID[]{
                        ListItemID.IMPROVEMENT_DESCRIPTION
                }, true),
                new RVListSectionHeader(R.string.RecommendationListHeader, new ListItemID[]{
                        ListItemID.IMPROVEMENT_SUGGESTION_1,
                        ListItemID.IMPROVEMENT_SUGGESTION_2,
                        ListItemID.IMPROVEMENT_SUGGESTION_3,
                        ListItemID.IMPROVEMENT_SUGGESTION_4
                }, false)
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.recyclerlist_improvement_suggestion;
    }

    @Override
    protected void updateView(String fieldUpdated) {
    }

    @Override
    protected void initView() {
        super.initView();

        BaseActivity activity = getActivity();

        Intent intent = activity.getIntent();
        // Unlike the host activity, this code requires the extra: a missing bundle or key throws a
        // NullPointerException at getRecommendation below.
        RVRecommendationCard recommendationModel = (RVRecommendationCard) intent.getExtras().getSerializable("recommendationModel");
        final Recommendation recommendation = recommendationModel.getRecommendation();

        RVListItemSimpleText descriptionItem = (RVListItemSimpleText) getListItem(ListItemID.IMPROVEMENT_DESCRIPTION);
        RVListItemNavigation suggestion1 = (RVListItemNavigation) getListItem(ListItemID.IMPROVEMENT_SUGGESTION_1);
        // Each listener is built with its own row ID, so analytics and the next screen can tell
        // which of the four rows was tapped.
        suggestion1.setOnClickListener(new ItemOnClickListener(recommendation, ListItemID.IMPROVEMENT_SUGGESTION_1));
        RVListItemNavigation suggestion2 = (RVListItemNavigation) getListItem(ListItemID.IMPROVEMENT_SUGGESTION_2);
        suggestion2.setOnClickListener(new ItemOnClickListener(recommendation, ListItemID.IMPROVEMENT_SUGGESTION_2));
        RVListItemNavigation suggestion3 = (RVListItemNavigation) getListItem(ListItemID.IMPROVEMENT_SUGGESTION_3);
        suggestion3.setOnClickListener(new ItemOnClickListener(recommendation, ListItemID.IMPROVEMENT_SUGGESTION_3));
        RVListItemNavigation suggestion4 = (RVListItemNavigation) getListItem(ListItemID.IMPROVEMENT_SUGGESTION_4);
        suggestion4.setOnClickListener(new ItemOnClickListener(recommendation, ListItemID.IMPROVEMENT_SUGGESTION_4));

        // No default branch: any other type keeps the layout's default labels, leaves all rows
        // visible and sets no header text. A null type throws a NullPointerException at the
        // switch.
        switch (recommendation.getType()) {
            case OVERHEAT:
                // For overheating, the header text is hidden and the explanation goes into the
                // list row instead, with its own font, size 18 and margin 20.
                descriptionTextView.setVisibility(View.GONE);
                descriptionItem.setText(AppHolder.getString(R.string.OverheatProtectionSolutionDescription));
                descriptionItem.setFontFamily(R.font.the_sans_b4_semilight);
                descriptionItem.setFontSize(18);
                descriptionItem.setMargin(20);

                suggestion1.getContent().setLabel(R.string.RecommendationSolutionCellInternetBoxPositioning);

                // Only one suggestion applies to overheating, so rows 2 to 4 are hidden.
                suggestion2.setVisibleWithoutUpdate(false);
                suggestion3.setVisibleWithoutUpdate(false);
                suggestion4.setVisibleWithoutUpdate(false);
                break;
            case WEAK_CONNECTION_TO_INTERNETBOX:
                // The long description is a format string filled with the recommendation's device
                // name.
                descriptionTextView.setText(getContext().getString(R.string.RecommendationDescriptionLong, recommendation.getDeviceName()));
                // For connection problems, the header text carries the explanation, so the
                // description row is hidden.
                descriptionItem.setVisibleWithoutUpdate(false);

                suggestion1.getContent().setLabel(R.string.RecommendationDeviceSolutionCellCableConnection);
                // Rows 2 and 4 get the same labels in all three weak-connection cases; only rows 1
                // and 3 change with the kind of device.
                suggestion2.getContent().setLabel(R.string.RecommendationSolutionCellInstallWlanBox);
                suggestion3.getContent().setLabel(R.string.RecommendationDeviceSolutionCellDevicePositioning);
                suggestion4.getContent().setLabel(R.string.RecommendationSolutionCellInternetBoxPositioning);
                break;
            case WEAK_CONNECTION_BETWEEN_INTERNETBOX_AND_WLANBOX:
                descriptionTextView.setText(getContext().getString(R.string.RecommendationDescriptionLong, recommendation.getDeviceName()));
                descriptionItem.setVisibleWithoutUpdate(false);

                suggestion1.getContent().setLabel(R.string.RecommendationWlanBoxSolutionCellCableConnection);
                suggestion2.getContent().setLabel(R.string.RecommendationSolutionCellInstallWlanBox);
                suggestion3.getContent().setLabel(R.string.RecommendationWlanBoxSolutionCellWlanBoxPositioning);
                suggestion4.getContent().setLabel(R.string.RecommendationSolutionCellInternetBoxPositioning);
                break;
            case WEAK_CONNECTION_BETWEEN_INTERNETBOX_AND_STB:
                descriptionTextView.setText(getContext().getString(R.string.RecommendationDescriptionLong, recommendation.getDeviceName()));
                descriptionItem.setVisibleWithoutUpdate(false);

                suggestion1.getContent().setLabel(R.string.RecommendationTVBoxSolutionCellCableConnection);
                suggestion2.getContent().setLabel(R.string.RecommendationSolutionCellInstallWlanBox);
                suggestion3.getContent().setLabel(R.string.RecommendationTVBoxSolutionCellTVBoxPositioning);
                suggestion4.getContent().setLabel(R.string.RecommendationSolutionCellInternetBoxPositioning);
                break;
        }
    }

    /**
     * Captures one recommendation and one row ID per suggestion row and uses them on tap.
     */
    private class ItemOnClickListener implements View.OnClickListener {
        private Recommendation recommendation;
        private ListItemID listItemID;

        public ItemOnClickListener(Recommendation recommendation, ListItemID listItemID) {
            this.recommendation = recommendation;
            this.listItemID = listItemID;
        }

        @Override
        public void onClick(View view) {
            // The tap is logged before navigation starts.
            RecommendationAnalytics.onSingleSuggestionClick(recommendation, listItemID);
            Bundle objectBundle = new Bundle();
            // Unlike the card object this screen reads, the plain Recommendation is stored under
            // "recommendationModel" here. The row travels as its enum name, so the receiver must
            // turn the string back into a ListItemID by name.
            objectBundle.putSerializable("recommendationModel", recommendation);
            objectBundle.putString("listItemID", listItemID.name());
            NavigationUtils.changeActivity(SingleSuggestionActivity.class, objectBundle);
        }
    }
}
