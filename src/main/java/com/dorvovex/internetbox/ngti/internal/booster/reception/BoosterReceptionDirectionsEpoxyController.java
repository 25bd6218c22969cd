/*
 * Turns a recommendation list into at most three direction rows, or into a single idle row when
 * there is nothing to show. reloadData stores the load state and hands the list to setData, which
 * leads to buildModels. Ids restart at 1 on every build, so rows keep the same ids across reloads.
 * Each row's strength is its speed as a percentage of the first entry's speed, and that percentage
 * picks both the signal label and the colour.
 */
package com.dorvovex.internetbox.ngti.internal.booster.reception;

import com.airbnb.epoxy.TypedEpoxyController;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.http.responses.InternetBoosterRecommendationsResponse;
import com.weldenor.commonutilityandroid.app.AppHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BoosterReceptionDirectionsEpoxyController extends TypedEpoxyController<List<InternetBoosterRecommendationsResponse.InternetBoosterRecommendation>> {
    /**
     * Maps the response's direction strings to label resources; an entry whose direction is not in
     * this map gets no row.
     */
    private static Map<String, Integer> directionText;

    static {
        directionText = new HashMap<>();
        directionText.put("south-west", R.string.SouthWest);
        directionText.put("south-east", R.string.SouthEast);
        directionText.put("north-west", R.string.NorthWest);
        directionText.put("north-east", R.string.NorthEast);
        directionText.put("south", R.string.South);
        directionText.put("north", R.string.North);
        directionText.put("east", R.string.East);
        directionText.put("west", R.string.West);
        directionText.put("all", R.string.AnyDirection);
    }

    private int mId;
    private int maxSpeed;
    private BoosterReceptionPresenter.LoadingState loadingState;

    public BoosterReceptionDirectionsEpoxyController() {
        super();

        // Until the first reloadData the state counts as in progress, so an empty build shows the
        // idle row without an error.
        this.loadingState = BoosterReceptionPresenter.LoadingState.IN_PROGRESS;
    }

    public void reloadData(List<InternetBoosterRecommendationsResponse.InternetBoosterRecommendation> recommendations,
                           BoosterReceptionPresenter.LoadingState loadingState) {
        // Stored before setData because the build that setData triggers reads loadingState.
        this.loadingState = loadingState;
        setData(recommendations);
    }

    @Override
    protected void buildModels(List<InternetBoosterRecommendationsResponse.InternetBoosterRecommendation> recommendations) {
        mId = 0;
        if (recommendations == null || recommendations.isEmpty()) {
            // Null and empty lists both end here, and the error is shown only for END_ERROR.
            new BoosterReceptionIdleStateModel_()
                    .id(++mId)
                    .isShowError(BoosterReceptionPresenter.LoadingState.END_ERROR.equals(loadingState))
                    .addTo(this);
        } else {
            final int count = Math.min(recommendations.size(), 3);
            maxSpeed = recommendations.get(0).getSpeed();
            for (int i = 0; i < count; i++) {
                InternetBoosterRecommendationsResponse.InternetBoosterRecommendation recommendation = recommendations.get(i);
                if (directionText.containsKey(recommendation.getDirection())) {
                    int speed = recommendation.getSpeed();
                    // The first entry's speed is the reference for the others. It is taken before
                    // the loop, so it holds even if the first entry is skipped for an unknown
                    // direction; a reference of 0 is divided as 1 so the division cannot throw.
                    if (i == 0) {
                        maxSpeed = speed;
                    }
                    // Example: with a reference of 40, a speed of 30 gives 3000 / 40 = 75 (a green
                    // Good row), and a speed of 18 gives 45 (a grey OK row). Integer division
                    // rounds down, so a speed of 39 gives 97 and only an exact match reaches 100.
                    final int relativeSpeed = 100 * speed / Math.max(maxSpeed, 1);

                    new BoosterReceptionDirectionModel_()
                            .id(++mId)
                            .directionText(getDirectionText(i, recommendation.getDirection()))
                            .signalText(getSignalText(relativeSpeed))
                            .isSignalGreen(relativeSpeed >= 50)
                            .addTo(this);
                }
            }
        }
    }

    private String getSignalText(Integer speed) {
        final int resId;
        // Only exactly 100 is Optimal; a later entry faster than the first gives more than 100 and
        // lands on VeryGood. Since green means 50 or more, a row is green exactly when its label
        // is not OK.
        if (speed == 100) {
            resId = R.string.Optimal;
        } else {
            if (speed < 50) resId = R.string.OK;
            else if (speed < 80) resId = R.string.Good;
            else resId = R.string.VeryGood;
        }
        return AppHolder.getString(resId);
    }

    private String getDirectionText(int order, String direction) {
        // The number comes from the list position, not the row count, so if the second entry is
        // skipped the rows read 1. and 3.; containsKey was checked before this call, so the lookup
        // finds a resource.
        return String.format("%d. %s", order + 1, AppHolder.getString(directionText.get(direction)));
    }
}
