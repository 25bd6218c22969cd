/*
 * Uses RecyclerViewImprovementSuggestions as its whole content. It reports analytics for the
 * recommendation passed in the "recommendationModel" extra, once on each resume and once on back.
 * The list view reads the same extra on its own to fill itself.
 */
package com.dorvovex.internetbox.activities.liveRecommendations;

import android.content.Intent;
import android.os.Bundle;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.BaseActivity;
import com.dorvovex.internetbox.analytics.RecommendationAnalytics;
import com.dorvovex.internetbox.http.responses.Recommendation;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVRecommendationCard;
import com.weldenor.commonutilityandroid.log.Log;

public class ImprovementSuggestionsActivity extends BaseActivity {

    private Recommendation recommendation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(this, "onCreate");
        setTitle(R.string.RecommendationTitle);
        setContentView(new RecyclerViewImprovementSuggestions());
    }

    @Override
    protected void onResume() {
        super.onResume();
        Intent intent = getIntent();
        // The intent must carry an extras bundle; if only the "recommendationModel" key is
        // missing, the cast yields null and analytics are skipped.
        RVRecommendationCard recommendationModel = (RVRecommendationCard) intent.getExtras().getSerializable("recommendationModel");

        if (recommendationModel != null) {
            recommendation = recommendationModel.getRecommendation();
            RecommendationAnalytics.onResumeSolveProblems(recommendation);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // recommendation is whatever the last onResume stored, and it stays null if the extra was
        // never present.
        RecommendationAnalytics.onBackFromSolveProblems(recommendation);
    }
}
