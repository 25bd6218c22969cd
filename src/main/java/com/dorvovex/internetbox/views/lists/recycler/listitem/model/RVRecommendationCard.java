/*
 * Builds the display model for one recommendation card in a recycler list: stripe color, title,
 * description, button text and link, and button-visibility flags. Cards come from several static
 * factories: a server Recommendation mapped by its type, a voice-assistant recommendation backed
 * by a placeholder Recommendation, a free-form card carrying an analytics path id, and three fixed
 * tips with constant ids. Text and colors are resolved through AppHolder when the card is built,
 * not when it is shown. Analytics path and dismissal time are delegated to the wrapped
 * Recommendation, so those calls need one set. Equality and hashing use only the id.
 */
package com.dorvovex.internetbox.views.lists.recycler.listitem.model;

import android.graphics.Color;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.http.responses.Recommendation;
import com.dorvovex.internetbox.model.VoiceAssistantRecommendation;
import com.weldenor.commonutilityandroid.app.AppHolder;

import java.io.Serializable;
import java.util.Objects;

/**
 * Serializable, so every field type it holds, including the wrapped Recommendation, must also be
 * serializable for a card to be serialized.
 */
public class RVRecommendationCard implements Serializable {
    /**
     * Fixed ids for the tip cards built below; because equals compares only ids, two instances of
     * the same tip are treated as one card.
     */
    public static final String ID_MYSTROM_SWITCH_TIP = "MystromSwitchTip";
    public static final String ID_DORVOVEX_SWITCH_TIP = "DorvovexSwitchTip";
    public static final String ID_ROOMBA_STUCK_TIP = "RoombaStuckErrorTip";
    /**
     * Sole key for equals and hashCode; left null by createFrom(Recommendation) and create.
     */
    public String id;

    /**
     * Holds a resolved ARGB color value, as returned by AppHolder.getColor or Color.parseColor.
     */
    private int stripeColor;
    private String title;
    private String description;
    private String buttonText;
    private String buttonLink;

    /**
     * Set to true for OVERHEAT, SONOS_MIGRATION and the Roomba tip, and by create when its caller
     * asks for it.
     */
    private boolean dismissBtnHidden;
    private boolean solveLinkBtnHidden;
    private boolean buttonLinkHidden;
    /**
     * Backing recommendation; getAnalyticsPath and setDismissedTime dereference it, so it must be
     * set before either is called.
     */
    protected Recommendation recommendation;

    //Acts as a pseudo analytics key a Speedtest card
    protected int speedtestAnalyticsPathId;

    /**
     * Compares only ids, so any two cards whose ids are both null are equal, for example two cards
     * built by create.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RVRecommendationCard that = (RVRecommendationCard) o;
        return Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    /**
     * Maps a server recommendation onto a card and returns null when its type is null. The title
     * defaults to RecommendationTitle and only OVERHEAT and SONOS_MIGRATION replace it. The three
     * weak-connection types fill the device name into the shared description template. Types not
     * handled by the switch, such as TIP, get the default title and nothing else. Example:
     * WEAK_CONNECTION_TO_INTERNETBOX with device "Laptop" gets warm_purple and the template
     * formatted with "Laptop".
     */
    public static RVRecommendationCard createFrom(Recommendation recommendation) {
        RVRecommendationCard recommendationCard = new RVRecommendationCard();
        // Assigned before the type check, but a card that fails the check is discarded and never
        // returned.
        recommendationCard.recommendation = recommendation;

        // Needed before the switch, because switching on a null enum throws NullPointerException.
        if(recommendation.getType() == null )
                return null;

        // Format template; String.format fills its placeholder with the recommendation's device
        // name.
        String deviceDescription = AppHolder.getString(R.string.RecommendationDescription);

        recommendationCard.setTitle(AppHolder.getString(R.string.RecommendationTitle));
        switch (recommendation.getType()) {

            case OVERHEAT:
                recommendationCard.setStripeColor(AppHolder.getColor(R.color.lipstick));
                recommendationCard.setDismissBtnHidden(true);
                recommendationCard.setTitle(AppHolder.getString(R.string.OverheatProtectionCardTitle));
                recommendationCard.setDescription(AppHolder.getString(R.string.OverheatProtectionCardDescription));
                recommendationCard.setButtonText(AppHolder.getString(R.string.RecommendationSolveProblem));
                break;

            case SONOS_MIGRATION:
                recommendationCard.setStripeColor(AppHolder.getColor(R.color.interaction_orange));
                recommendationCard.setDismissBtnHidden(true);
                recommendationCard.setTitle(AppHolder.getString(R.string.SonosMigrationTitle));
                recommendationCard.setDescription(AppHolder.getString(R.string.SonosMigrationRecommendationText));
                recommendationCard.setButtonText(AppHolder.getString(R.string.MoreInformation));
                break;


            case WEAK_CONNECTION_BETWEEN_INTERNETBOX_AND_WLANBOX:
                recommendationCard.setStripeColor(AppHolder.getColor(R.color.lipstick));
                recommendationCard.setDescription(String.format(deviceDescription, recommendation.getDeviceName()));
                recommendationCard.setButtonText(AppHolder.getString(R.string.RecommendationSolveProblem));
                break;

            case WEAK_CONNECTION_BETWEEN_INTERNETBOX_AND_STB:
                recommendationCard.setStripeColor(AppHolder.getColor(R.color.light_navy));
                recommendationCard.setDescription(String.format(deviceDescription, recommendation.getDeviceName()));
                recommendationCard.setButtonText(AppHolder.getString(R.string.RecommendationSolveProblem));
                break;

            case WEAK_CONNECTION_TO_INTERNETBOX:
                recommendationCard.setStripeColor(AppHolder.getColor(R.color.warm_purple));
                recommendationCard.setDescription(String.format(deviceDescription, recommendation.getDeviceName()));
                recommendationCard.setButtonText(AppHolder.getString(R.string.RecommendationSolveProblem));
                break;
        }
        return recommendationCard;
    }

    //Shows a voice assistant recommendation as a card, backed by a placeholder recommendation
    public static RVRecommendationCard createFrom(VoiceAssistantRecommendation recommendation) {
        RVRecommendationCard recommendationCard = new RVRecommendationCard();
        recommendationCard.setId(recommendation.getId());
        // The placeholder gives getAnalyticsPath and setDismissedTime a non-null recommendation to
        // delegate to.
        recommendationCard.recommendation = new Recommendation().setDeviceName("Unknown").setSeverity("high").setType(Recommendation.Type.WEAK_CONNECTION_BETWEEN_INTERNETBOX_AND_STB);
        // Title and description take the key strings exactly as given; they are not looked up
        // through AppHolder.
        recommendationCard.setTitle(recommendation.getTitleKey());
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for any string it cannot parse.
        int colorValue = Color.parseColor(recommendation.getColor());
        recommendationCard.setStripeColor(colorValue);
        recommendationCard.setDescription(recommendation.getBodyKey());
        // getLink() must be non-null here and on the next line.
        recommendationCard.setButtonText(recommendation.getLink().getLabelKey());
        recommendationCard.setButtonLink(recommendation.getLink().getDestinationKey());
        return recommendationCard;
    }

    /**
     * stripeColor here is a color resource id, which this method resolves, unlike setStripeColor,
     * which takes a resolved value. It sets no id and no recommendation, so getAnalyticsPath and
     * setDismissedTime need setRecommendation called first.
     */
    public static RVRecommendationCard create(int analyticsPath, int stripeColor, String title, String description, String btnText, String btnUrl, boolean dismissBtnHidden) {
        RVRecommendationCard recommendationCard = new RVRecommendationCard();
        recommendationCard.setSpeedtestAnalyticsPathId(analyticsPath);
        recommendationCard.setTitle(title);
        recommendationCard.setStripeColor(AppHolder.getColor(stripeColor));
        recommendationCard.setDescription(description);
        recommendationCard.setButtonText(btnText);
        recommendationCard.setButtonLink(btnUrl);
        recommendationCard.setDismissBtnHidden(dismissBtnHidden);
        return recommendationCard;
    }

    /**
     * Fixed tip card with a TIP-type backing recommendation so that the delegating methods work.
     */
    public static RVRecommendationCard createMystromSwitchTip() {
        RVRecommendationCard recommendationCard = new RVRecommendationCard();
        recommendationCard.setId(ID_MYSTROM_SWITCH_TIP);
        recommendationCard.recommendation = new Recommendation().setType(Recommendation.Type.TIP);
        recommendationCard.setStripeColor(AppHolder.getColor(R.color.sick_green));
        recommendationCard.setTitle(AppHolder.getString(R.string.TipTitle));
        recommendationCard.setDescription(AppHolder.getString(R.string.MyStromSwitchTipDescription));
        recommendationCard.setButtonText(AppHolder.getString(R.string.MyStromSwitchTipButton));
        return recommendationCard;
    }

    public static RVRecommendationCard createDorvovexSwitchTip() {
        RVRecommendationCard recommendationCard = new RVRecommendationCard();
        recommendationCard.setId(ID_DORVOVEX_SWITCH_TIP);
        recommendationCard.recommendation = new Recommendation().setType(Recommendation.Type.TIP);
        recommendationCard.setStripeColor(AppHolder.getColor(R.color.sick_green));
        recommendationCard.setTitle(AppHolder.getString(R.string.TipTitle));
        recommendationCard.setDescription(AppHolder.getString(R.string.DorvovexSwitchTipDescription));
        recommendationCard.setButtonText(AppHolder.getString(R.string.MyStromSwitchTipButton));
        return recommendationCard;
    }


    /**
     * Hides the dismiss button and sets no button text or link.
     */
    public static RVRecommendationCard createRoombaStuckErrorTip() {
        RVRecommendationCard recommendationCard = new RVRecommendationCard();
        recommendationCard.setId(ID_ROOMBA_STUCK_TIP);
        recommendationCard.recommendation = new Recommendation().setType(Recommendation.Type.TIP);
        recommendationCard.dismissBtnHidden = true;
        recommendationCard.setStripeColor(AppHolder.getColor(R.color.interaction_orange));
        recommendationCard.setTitle(AppHolder.getString(R.string.IRobotStuckOrErrorState));
        recommendationCard.setDescription(AppHolder.getString(R.string.IRobotErrorStuckDescription));
        return recommendationCard;
    }

    public int getAnalyticsPath() {
        return recommendation.getAnalyticsPath();
    }

    /**
     * Returns the same analytics string id for every card, whatever its type.
     */
    public int getAnalyticsLinkClicked() {
        return R.string.analytics_SolveProblem;
    }

    /**
     * Writes into the backing Recommendation object itself, so the caller that passed it to
     * createFrom sees the change.
     */
    public void setDismissedTime(long time) {
        recommendation.setDismissedTime(time);
    }

    public RVRecommendationCard() {
    }

    public String getButtonLink() {
        return buttonLink;
    }

    public void setButtonLink(String buttonLink) {
        this.buttonLink = buttonLink;
    }

    /**
     * Colors a recommendation by type without building a card. OVERHEAT returns lipstick, and any
     * type not listed returns 0. A null type throws NullPointerException at the switch.
     */
    public static int getStripeColor(Recommendation recommendation) {

        switch (recommendation.getType()) {
            case WEAK_CONNECTION_BETWEEN_INTERNETBOX_AND_WLANBOX:
            case OVERHEAT:
                return AppHolder.getColor(R.color.lipstick);

            case WEAK_CONNECTION_BETWEEN_INTERNETBOX_AND_STB:
                return AppHolder.getColor(R.color.light_navy);

            case WEAK_CONNECTION_TO_INTERNETBOX:
                return AppHolder.getColor(R.color.warm_purple);
        }
        return 0;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStripeColor() {
        return stripeColor;
    }

    /**
     * Holds a resolved color value, not a resource id.
     */
    public void setStripeColor(int stripeColor) {
        this.stripeColor = stripeColor;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public boolean isDismissBtnHidden() {
        return dismissBtnHidden;
    }

    public void setDismissBtnHidden(boolean dismissBtnHidden) {
        this.dismissBtnHidden = dismissBtnHidden;
    }

    public Recommendation getRecommendation() {
        return recommendation;
    }

    public void setRecommendation(Recommendation recommendation) {
        this.recommendation = recommendation;
    }

    /**
     * Set only by create; the other factories leave it at 0.
     */
    public int getSpeedtestAnalyticsPathId() {
        return speedtestAnalyticsPathId;
    }

    public void setSpeedtestAnalyticsPathId(int speedtestAnalyticsPathId) {
        this.speedtestAnalyticsPathId = speedtestAnalyticsPathId;
    }
}
