/*
 * Shows one improvement suggestion for a recommendation. onCreate inflates the layout, binds the
 * views, and reads a serialized Recommendation and a list item ID from the launching intent;
 * setupContent then fills the title, image, text views and an optional button according to the
 * recommendation type and that ID. Both values are kept in fields so that onResume can report them
 * to RecommendationAnalytics. Every branch handling IMPROVEMENT_SUGGESTION_4 delegates to
 * setupImprovementSuggestion4, which chooses its image and texts by the provider's isStargateV3
 * flag.
 */
package com.dorvovex.internetbox.activities.liveRecommendations;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.BaseActivity;
import com.dorvovex.internetbox.analytics.RecommendationAnalytics;
import com.dorvovex.internetbox.appdata.AppDataManager;
import com.dorvovex.internetbox.http.responses.Recommendation;
import com.dorvovex.internetbox.model.DeviceInfo;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.dorvovex.internetbox.utils.TextUtils;
import com.dorvovex.internetbox.views.lists.ListItemID;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.utils.CharSequenceUtils;
import com.weldenor.commonutilityandroid.view.extended.ExButton;

public class SingleSuggestionActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate; the generated binding looks each ID up in
     * activity_single_suggestion and throws if a view is missing or has another type.
     */
    @BindView(com.airbnb.lottie.R.id.image)
    protected ImageView image;
    @BindView(com.dorvovex.internetbox.dev.R.id.description1)
    protected TextView description1;
    @BindView(com.dorvovex.internetbox.dev.R.id.description2)
    protected TextView description2;
    @BindView(com.dorvovex.internetbox.dev.R.id.description3)
    protected TextView description3;
    @BindView(com.dorvovex.internetbox.dev.R.id.description4)
    protected TextView description4;
    @BindView(R.id.additional_info)
    protected TextView additionalInfo;
    @BindView(R.id.btnBlue)
    protected ExButton btnBlue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_single_suggestion);

        // Must come after setContentView, because the lookups search the inflated layout;
        // setupContent below relies on every bound field being set.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // getExtras returns null for an intent without extras, so this activity must be started
        // with the keys "recommendationModel" and "listItemID", or the next line throws a
        // NullPointerException.
        Bundle extras = intent.getExtras();
        recommendation = (Recommendation)extras.getSerializable("recommendationModel");
        // The ID picks which suggestion of the recommendation is displayed; it is stored with the
        // recommendation for the analytics calls.
        listItemID = ListItemID.fromString(extras.getString("listItemID"));

        setupContent(recommendation, listItemID);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs on every return to the foreground, not only the first, so this event can
        // be sent several times while one suggestion stays open; it reads the fields set in
        // onCreate.
        RecommendationAnalytics.onResumeSolveProblemsChild(recommendation, listItemID);
    }

    /**
     * Set once in onCreate; setupImprovementSuggestion4 reads this field rather than a parameter
     * to get the device name.
     */
    private Recommendation recommendation;       // Currently opened problem
    private ListItemID listItemID;

    //*************************************************************************************************
    // The view is populated with data according to its action item
    private void setupContent(Recommendation recommendation, ListItemID listItemID) {

        // Read on every setupContent call, but only the IMPROVEMENT_SUGGESTION_4 branches use the
        // flag, through setupImprovementSuggestion4.
        DeviceInfo info = AppDataManager.getInstance().getProvider();
        final boolean isIB3 = info.isStargateV3();

        // The outer switch selects by recommendation type and the inner one by list item. A type
        // or ID not listed sets nothing here, leaving the views as the layout defines them.
        // OVERHEAT handles only IMPROVEMENT_SUGGESTION_1.
        switch (recommendation.getType()) {
            case WEAK_CONNECTION_TO_INTERNETBOX:
                switch (listItemID) {
                case IMPROVEMENT_SUGGESTION_1:
                    setTitle(R.string.RecommendationSolutionCableConnectionTitle);
                        image.setImageResource(R.drawable.suggestion_connect_device_via_cable);
                    // The device name fills the placeholder in the formatted string, while
                    // description2 gets fixed text.
                    description1.setText(getString(R.string.RecommendationSolutionCableConnectionDescription1, recommendation.getDeviceName()));
                    description2.setText(R.string.RecommendationSolutionCableConnectionDescription2);
                    break;

                case IMPROVEMENT_SUGGESTION_2:
                    setTitle(R.string.RecommendationSolutionInstallWlanBoxTitle);
                    image.setImageResource(R.drawable.suggestion_install_wlan_box);
                    description1.setText(getString(R.string.RecommendationSolutionInstallWlanBoxDescription1, recommendation.getDeviceName()));
                    description2.setText(R.string.WlanBoxSetupIntroText);

                    // setVisibility(VISIBLE) is called on the button only in the
                    // IMPROVEMENT_SUGGESTION_2 branches; everywhere else its visibility comes from
                    // the layout.
                    btnBlue.setVisibility(View.VISIBLE);
                    btnBlue.setText(R.string.RecommendationSolutionButtonDiscoverWlanBox);
                    // The lambda captures the parameters, which equal the fields here. A tap first
                    // logs the click, then opens the URL string resource in a browser.
                    btnBlue.setOnClickListener(v -> {
                        RecommendationAnalytics.onDiscoverWLANBoxClick(recommendation, listItemID);
                        NavigationUtils.runLinkInWebBrowser(getString(R.string.RecommendationWlanBoxDiscoverWLANBoxUrl));
                    });
                    break;

                case IMPROVEMENT_SUGGESTION_4:
                    setupImprovementSuggestion4(isIB3);
                    break;

                    case IMPROVEMENT_SUGGESTION_3:
                        setTitle(R.string.RecommendationDeviceSolutionDevicePositioningTitle);
                        image.setImageResource(R.drawable.suggestion_reposition_device);
                        description1.setText(getString(R.string.RecommendationDeviceSolutionPositioningDescription, recommendation.getDeviceName()));
                        // This suggestion has a single paragraph, so description2 is removed from
                        // the layout with GONE instead of being left empty.
                        description2.setVisibility(View.GONE);
                    break;
                }
                break;

            case OVERHEAT:
                switch (listItemID) {
                  case IMPROVEMENT_SUGGESTION_1:
                    setTitle(R.string.RecommendationSolutionCellInternetBoxPositioning);
                    image.setImageResource(R.drawable.suggestion_overheat_reposition_internet_box);
                    description1.setText(getString(R.string.RecommendationSolutionInternetBoxPositioningDescription1));
                    description2.setText(getString(R.string.RecommendationSolutionOverheatRepositioningSteps));

                    description3.setVisibility(View.VISIBLE);
                    // The additional-info text passes through
                    // CharSequenceUtils.applyForegroundColorSpan with R.color.water_blue. The
                    // whole view acts as a link to the support page and logs an analytics click
                    // before opening it.
                    description3.setText(CharSequenceUtils.applyForegroundColorSpan(getString(R.string.RecommendationSolutionOverheatRepositioningAdditionalInfo), R.color.water_blue));
                    description3.setOnClickListener(v -> {
                            RecommendationAnalytics.onOverheatAdditionalInfoClick(recommendation, listItemID);
                            NavigationUtils.runLinkInWebBrowser(getString(R.string.HomenetworkSupportLink));
                    });
                  break;
                }
                break;

            // Same three-part structure as the Internet-Box case, with a TV box image for the
            // cable suggestion and TV box positioning texts for IMPROVEMENT_SUGGESTION_3.
            case WEAK_CONNECTION_BETWEEN_INTERNETBOX_AND_STB:
                switch (listItemID) {
                    case IMPROVEMENT_SUGGESTION_1:
                        setTitle(R.string.RecommendationSolutionCableConnectionTitle);
                        image.setImageResource(R.drawable.suggestion_connect_tv_box_via_cable);
                        description1.setText(getString(R.string.RecommendationSolutionCableConnectionDescription1, recommendation.getDeviceName()));
                        description2.setText(R.string.RecommendationSolutionCableConnectionDescription2);
                        break;

                    case IMPROVEMENT_SUGGESTION_2:
                        setTitle(R.string.RecommendationSolutionInstallWlanBoxTitle);
                        image.setImageResource(R.drawable.suggestion_install_wlan_box);
                        description1.setText(getString(R.string.RecommendationSolutionInstallWlanBoxDescription1, recommendation.getDeviceName()));
                        description2.setText(R.string.WlanBoxSetupIntroText);

                        btnBlue.setVisibility(View.VISIBLE);
                        btnBlue.setText(R.string.RecommendationSolutionButtonDiscoverWlanBox);
                        btnBlue.setOnClickListener(v -> {
                            RecommendationAnalytics.onDiscoverWLANBoxClick(recommendation, listItemID);
                            NavigationUtils.runLinkInWebBrowser(getString(R.string.RecommendationWlanBoxDiscoverWLANBoxUrl));
                        });

                        break;

                    case IMPROVEMENT_SUGGESTION_4:
                        setupImprovementSuggestion4(isIB3);
                        break;

                    case IMPROVEMENT_SUGGESTION_3:
                        setTitle(R.string.RecommendationTVBoxSolutionTVBoxPositioningTitle);
                        image.setImageResource(R.drawable.suggestion_reposition_tv_box);
                        description1.setText(getString(R.string.RecommendationWlanTVBoxSolutionPositioningDescription1, recommendation.getDeviceName()));

                        // setDottedText receives a string resource ID rather than formatted text,
                        // unlike the getString calls around it.
                        TextUtils.setDottedText(description2, R.string.RecommendationTVBoxSolutionTVBoxPositioningDescription2);

                        description3.setVisibility(View.VISIBLE);
                        // The device name is formatted into the third paragraph as well, so both
                        // description1 and description3 name the affected device.
                        description3.setText(getString(R.string.RecommendationWlanTVBoxSolutionWlanBoxPositioningDescription3, recommendation.getDeviceName()));
                        break;
                }
                break;

            // Mirrors the TV box case except for the Wi-Fi box image and title in
            // IMPROVEMENT_SUGGESTION_3; description1 reuses the same shared string resource.
            case WEAK_CONNECTION_BETWEEN_INTERNETBOX_AND_WLANBOX: {
                switch (listItemID) {
                    case IMPROVEMENT_SUGGESTION_1:
                        setTitle(R.string.RecommendationSolutionCableConnectionTitle);
                        image.setImageResource(R.drawable.suggestion_connect_wlan_box_via_cable);
                        description1.setText(getString(R.string.RecommendationSolutionCableConnectionDescription1, recommendation.getDeviceName()));
                        description2.setText(R.string.RecommendationSolutionCableConnectionDescription2);
                        break;

                    case IMPROVEMENT_SUGGESTION_2:
                        setTitle(R.string.RecommendationSolutionInstallWlanBoxTitle);
                        image.setImageResource(R.drawable.suggestion_install_wlan_box);
                        description1.setText(getString(R.string.RecommendationSolutionInstallWlanBoxDescription1, recommendation.getDeviceName()));
                        description2.setText(R.string.WlanBoxSetupIntroText);

                        btnBlue.setVisibility(View.VISIBLE);
                        btnBlue.setText(R.string.RecommendationSolutionButtonDiscoverWlanBox);
                        btnBlue.setOnClickListener(v -> {
                            RecommendationAnalytics.onDiscoverWLANBoxClick(recommendation, listItemID);
                            NavigationUtils.runLinkInWebBrowser(getString(R.string.RecommendationWlanBoxDiscoverWLANBoxUrl));
                        });
                        break;

                    case IMPROVEMENT_SUGGESTION_4:
                        setupImprovementSuggestion4(isIB3);
                        break;

                    case IMPROVEMENT_SUGGESTION_3:
                        setTitle(R.string.RecommendationWlanBoxSolutionWlanBoxPositioningTitle);
                        image.setImageResource(R.drawable.suggestion_reposition_wlan_box);
                        description1.setText(getString(R.string.RecommendationWlanTVBoxSolutionPositioningDescription1, recommendation.getDeviceName()));

                        TextUtils.setDottedText(description2, R.string.RecommendationWlanBoxSolutionWlanBoxPositioningDescription2);

                        description3.setVisibility(View.VISIBLE);
                        description3.setText(getString(R.string.RecommendationWlanTVBoxSolutionWlanBoxPositioningDescription3, recommendation.getDeviceName()));

                        break;
                }
                break;
            }

        }
    }

    /**
     * Shared by all three weak-connection types for IMPROVEMENT_SUGGESTION_4. With isIB3 true, it
     * shows reposition_internet_box and the dotted PositioningDescription3IB3 text, and also
     * reveals description4 and additionalInfo. With false, it uses the suggestion_ image and
     * RecommendationSolutionInternetBoxPositioningDescription2, and leaves those two views
     * untouched.
     */
    private void setupImprovementSuggestion4(boolean isIB3) {
        setTitle(R.string.RecommendationSolutionInternetBoxPositioningTitle);
        image.setImageResource(isIB3 ? R.drawable.reposition_internet_box : R.drawable.suggestion_reposition_internet_box);
        description1.setText(R.string.RecommendationSolutionInternetBoxPositioningDescription1);


        TextUtils.setDottedText(description2, isIB3 ? R.string.PositioningDescription3IB3 : R.string.RecommendationSolutionInternetBoxPositioningDescription2);


        description3.setVisibility(View.VISIBLE);
        // Uses the recommendation field, so it depends on onCreate having assigned it before
        // setupContent runs.
        description3.setText(getString(R.string.RecommendationSolutionInternetBoxPositioningDescription3, recommendation.getDeviceName()));

        if (isIB3) {
            description4.setVisibility(View.VISIBLE);
            additionalInfo.setVisibility(View.VISIBLE);
            description4.setText(getString(R.string.RecommendationSolutionOverheatRepositioningNote));
            // Opens the same HomenetworkSupportLink resource as the OVERHEAT branch, resolved
            // through AppHolder.getString, and sends no analytics event before doing so.
            additionalInfo.setOnClickListener(v -> NavigationUtils.runLinkInWebBrowser(AppHolder.getString(R.string.HomenetworkSupportLink)));

        }
    }
}
