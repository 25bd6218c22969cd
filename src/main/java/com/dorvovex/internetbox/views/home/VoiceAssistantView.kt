/*
 * Builds the voice assistant control screen for one device: a pager of recommendation cards read
 * from a JSON string resource, followed by two lists of skills that open VoiceAssistantActivity.
 * initView parses the cards, turns their text keys into string resource values, drops those
 * dismissed in the last 30 days and hands the rest to the pager. The pager's listener then keeps
 * the cards list and currentRecommendationIndex in step with what the user sees, redraws the dots
 * indicator and hides the whole recommendations section once no cards remain. Both skill lists
 * share one click consumer, which starts the activity with the device id and the chosen
 * AssistantType. SkillsAdapter and SkillViewHolder draw each Skill row, and every bind resets the
 * row's icon, margins and divider.
 */
package com.dorvovex.internetbox.views.home

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.activities.interfaces.DeviceViewContainer
import com.dorvovex.internetbox.activities.voice.assistant.third.AssistantType
import com.dorvovex.internetbox.activities.voice.assistant.third.VoiceAssistantActivity
import com.dorvovex.internetbox.appdata.AppDataManager
import com.dorvovex.internetbox.model.VoiceAssistantRecommendation
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView
import com.dorvovex.internetbox.utils.Consumer
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVRecommendationCard
import com.dorvovex.internetbox.views.widgets.WidgetDotsIndicator
import com.dorvovex.internetbox.views.widgets.tab.RecommendationCardPager
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.utils.ViewUtils
import com.weldenor.redisconnectionlibrary.models.devices.DeviceVoiceAssistant

@SuppressLint("ViewConstructor")
class VoiceAssistantView(
    deviceId: String,
    container: DeviceViewContainer
) : BaseControlDeviceView<DeviceVoiceAssistant>(deviceId, container) {

    /**
     * Cards currently offered to the user. Its size drives the dots indicator, and it shrinks each
     * time a card is dismissed.
     */
    private val cards = ArrayList<RVRecommendationCard>()
    /**
     * Index of the card the pager last reported. It changes only through the pager listener and
     * the clamp after a dismissal.
     */
    private var currentRecommendationIndex : Int = 0

    override fun getLayoutId(): Int = R.layout.view_device_control_voice_assistant

    override fun initView() {
        super.initView()
        // Each parsed card has its title, body, link label and link destination replaced by the
        // string resources those keys name. The 30-day cutoff below is 30 × 24 × 60 × 60 × 1000 =
        // 2,592,000,000 ms before now. A card is kept only if its stored dismissal time is at or
        // before that point.
        val cardsModels = Gson().fromJson(context.getString(R.string.VoiceAssistantCards),
            Array<VoiceAssistantRecommendation>::class.java)
            .map { recommendationCard ->
                recommendationCard.copy(
                    id = recommendationCard.id,
                    titleKey = recommendationCard.titleKey.resolveFromResources(),
                    bodyKey = recommendationCard.bodyKey.resolveFromResources(),
                    link = VoiceAssistantRecommendation.RecommendationLink(
                        recommendationCard.link.labelKey.resolveFromResources(),
                        recommendationCard.link.destinationKey.resolveFromResources()
                    )
                )
            }

        // Skip recommendations dismissed within the last 30 days
        cardsModels
            .filter { AppDataManager.getInstance().getVARecommendationDismissedTime(it.id) <= System.currentTimeMillis() - 30L * 24L * 60L * 60L * 1000L }
            .forEach {
            // Cards are added in the JSON's order, after filtering.
            cards.add(RVRecommendationCard.createFrom(it))
        }

        findViewById<RecommendationCardPager>(R.id.tab_pager).addItems(cards)
        // The dots start on the first card. With 0 or 1 card they stay hidden.
        updateWidgetDots(cards.size, 0)

        findViewById<RecommendationCardPager>(R.id.tab_pager).setRecommendationCardListener(object : RecommendationCardPager.RecommendationCardListener {
            // Moves the dot selection to the card now shown.
            override fun onCardChanged(newIndex: Int) {
                AnalyticsAction.build(R.string.analytics_VoiceAssistant_Recommendation)
                    .addLevel(R.string.analytics_VoiceAssistant_Scrolled).send()
                currentRecommendationIndex = newIndex
                updateWidgetDots(cards.size, newIndex)
            }

            // Stores the dismissal time so the 30-day filter leaves this card out the next time
            // initView runs.
            override fun onCardDismissed(position: Int, dismissedCard: RVRecommendationCard) {
                AnalyticsAction.build(R.string.analytics_VoiceAssistant_Recommendation)
                    .addLevel(R.string.analytics_VoiceAssistant_dismissed).send()
                AppDataManager.getInstance().setVARecommendationDismissedTime(dismissedCard.id, System.currentTimeMillis())
                cards.remove(dismissedCard)
                // The index is clamped after removal so it stays within the remaining cards.
                currentRecommendationIndex = currentRecommendationIndex.coerceAtMost(cards.size - 1).coerceAtLeast(0)
                updateWidgetDots(cards.size, currentRecommendationIndex)
                // Hides the whole recommendations block once the list is empty.
                setRecommendationsViewVisible(cards.isNotEmpty())
            }

            // Only sends analytics. No navigation for the link happens in this code.
            override fun onLinkClicked(card: RVRecommendationCard) {
                AnalyticsAction.build(R.string.analytics_VoiceAssistant_Recommendation)
                    .addLevel(R.string.analytics_VoiceAssistant_LinkTapped).send()
            }

        })
        findViewById<RecommendationCardPager>(R.id.tab_pager).setDisallowTouchInterceptionTarget(findViewById<NestedScrollView>(R.id.nested_scroll_view))
        // Hides the section from the start when every card was filtered out or the JSON held none.
        setRecommendationsViewVisible(cards.isNotEmpty())

        // Shared by both skill lists. The intent carries the device id under "DEVICE_INFO" and the
        // enum value under "VOICE_ASSISTANT_TYPE". An enum can go in as a Serializable extra.
        val onClickListener: Consumer<AssistantType> = object : Consumer<AssistantType> {
            override fun accept(t: AssistantType) {
                context.startActivity(Intent(context, VoiceAssistantActivity::class.java).let {
                    it.putExtra("DEVICE_INFO", device.id)
                    it.putExtra("VOICE_ASSISTANT_TYPE", t)
                    it
                })
            }
        }

        findViewById<TextView>(R.id.label_dorvovex_skills).apply {
            text = "Dorvovex Skills"
        }
        findViewById<RecyclerView>(R.id.rv_dorvovex_skills).apply {
            layoutManager = LinearLayoutManager(context)
            isNestedScrollingEnabled = false
            // Six built-in skills, each with an icon, so every one of these rows shows its icon
            // branch.
            adapter = SkillsAdapter(
                onClickListener,
                listOf(
                    Skill(
                        name = "TV",
                        type = AssistantType.TV,
                        iconResId = R.drawable.icon_skill_tv
                    ),
                    Skill(
                        name = "Smart Home",
                        type = AssistantType.SMART_HOME,
                        iconResId = R.drawable.icon_skill_smart_home
                    ),
                    Skill(
                        name = "Internet box",
                        type = AssistantType.INTERNET_BOX,
                        iconResId = R.drawable.icon_skill_internet_box
                    ),
                    Skill(
                        name = "Telephony",
                        type = AssistantType.TELEPHONY,
                        iconResId = R.drawable.icon_skill_phone
                    ),
                    Skill(
                        name = "My cloud",
                        type = AssistantType.MY_CLOUD,
                        iconResId = R.drawable.icon_skill_cloud
                    ),
                    Skill(
                        name = "Local ch",
                        type = AssistantType.LOCAL,
                        iconResId = R.drawable.icon_skill_local
                    )
                )
            )
        }

        findViewById<TextView>(R.id.label_partner_skills).apply {
            text = "Partner"
        }

        findViewById<RecyclerView>(R.id.rv_partner_skills).apply {
            layoutManager = LinearLayoutManager(context)
            isNestedScrollingEnabled = false
            adapter = SkillsAdapter(
                onClickListener,
                listOf(
                    Skill(name = "Spotify", type = AssistantType.SPOTIFY)
                )
            )
        }
    }

    /**
     * Turns a fixed list of Skill rows into SkillViewHolder rows. A click on a row passes that
     * row's AssistantType to the shared consumer.
     */
    private inner class SkillsAdapter(
        private val onClickListener: Consumer<AssistantType>,
        private val skills: List<Skill>,
    ) : RecyclerView.Adapter<SkillViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkillViewHolder {
            // A single view type, so every row inflates the same navigation list item.
            return SkillViewHolder(parent)
        }

        override fun onBindViewHolder(holder: SkillViewHolder, position: Int) {
            val skill = skills[position]
            // Example: with 6 skills, lastIndex is 5, so rows 0 to 4 get a divider and row 5 does
            // not.
            holder.bind(skill, position < skills.lastIndex) {
                onClickListener.accept(skill.type)
            }
        }

        override fun getItemCount(): Int {
            return skills.size
        }
    }

    inner class SkillViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.list_item_navigation, parent, false)
    ) {
        /**
         * The lambda is handed straight to setOnClickListener, so a tap anywhere on the row counts
         * as a click.
         */
        fun bind(
            skill: Skill,
            withDivider: Boolean,
            clickListener: (View) -> Unit
        ) {
            itemView.apply {
                setOnClickListener(clickListener)

                findViewById<TextView>(R.id.list_item_label).apply {
                    text = skill.name
                }

                findViewById<TextView>(R.id.list_item_description).apply {
                    // The description field is not used for skills, so it is always hidden.
                    visibility = View.GONE
                }

                // Holders are reused for other positions, so both branches set the icon visibility
                // and the label margin explicitly. This keeps a row from keeping what an earlier
                // bind left there. An iconResId of 0 means no icon.
                if (skill.iconResId != 0) {
                    findViewById<ImageView>(R.id.list_item_icon).apply {
                        visibility = View.VISIBLE
                        ViewUtils.updateViewSize(this, AppHolder.getDimension(R.dimen.big_icon_size).toInt())
                        ViewUtils.setLeftMargin(this, 0)
                        setImageResource(skill.iconResId)
                    }
                    findViewById<TextView>(R.id.list_item_label).apply {
                        ViewUtils.setLeftMargin(this, AppHolder.getDimension(R.dimen.list_item_margin_left).toInt())
                    }
                } else {
                    findViewById<ImageView>(R.id.list_item_icon).apply {
                        visibility = View.GONE
                    }
                    findViewById<TextView>(R.id.list_item_label).apply {
                        ViewUtils.setLeftMargin(this, 0)
                    }
                }
                findViewById<View>(R.id.list_item_divider).apply {
                    // The adapter passes true for every row except the last.
                    visibility = if (withDivider) View.VISIBLE else View.GONE
                }
                findViewById<View>(R.id.list_item_space_left).apply {
                    // Collapses the left spacer so the row's left edge comes from the padding set
                    // below.
                    layoutParams.width = 0
                }

                // Only the left padding is replaced. Top, right and bottom keep their current
                // values.
                setPadding(AppHolder.getDimension(R.dimen.standard_view_margin).toInt(), paddingTop, paddingRight, paddingBottom)
                // The icon's left edge is read after this row has been laid out, so the divider
                // lines up with the icon on first bind too.
                post {
                    ViewUtils.setLeftMargin(findViewById(R.id.list_item_divider), findViewById<ImageView>(R.id.list_item_icon).left)
                }
            }
        }
    }

    /**
     * No device field change redraws anything in this view.
     */
    override fun updateView(updatedField: String?) {}

    /**
     * The dots show only when there is more than one card. Example: a count of 1 hides them, and 2
     * shows them with tabIndex selected.
     */
    fun updateWidgetDots(tabsCount: Int, tabIndex: Int) {
        setDotsIndicatorVisible(tabsCount > 1)
        updateDotsPositionWithTabsCountAndIndex(tabsCount, tabIndex)
    }

    private fun setDotsIndicatorVisible(isVisible: Boolean) {
        findViewById<WidgetDotsIndicator>(R.id.widget_dots).apply {
            // The indicator's top line is turned off on every call, whatever the visibility.
            setTopLineVisible(false)
            visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    private fun setRecommendationsViewVisible(isVisible: Boolean) {
        findViewById<LinearLayout>(R.id.recommendations_view).apply {
            visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    private fun updateDotsPositionWithTabsCountAndIndex(tabsCount: Int, tabsIndex: Int) {
        findViewById<WidgetDotsIndicator>(R.id.widget_dots).run {
            // The count is set before the index, so the selected index is applied to the new
            // number of dots.
            setItemsCountAndShowSelectedItemIfAvailable(tabsCount)
            setCurrentSelectedItemIndex(tabsIndex)
            hideArrows(false, false)
        }
    }

    /**
     * Looks the receiver up as the name of a string resource in this app's package and returns its
     * text. Every key in the cards JSON must name an existing string resource. If it does not,
     * getIdentifier returns 0 and getString throws.
     */
    private fun String.resolveFromResources(): String {
        return context.getString(context.resources.getIdentifier(this, "string", context.packageName))
    }

    /**
     * One row in a skills list. An iconResId of 0 tells SkillViewHolder to hide the icon.
     */
    data class Skill(
        var name: String,
        val type: AssistantType,
        val iconResId: Int = 0,
        var state: String? = null)

    companion object {
        /**
         * Gives callers the view already wrapped in BaseRequiredView instead of the bare view.
         */
        fun build(
            deviceId: String,
            container: DeviceViewContainer
        ): BaseRequiredView = BaseRequiredView(VoiceAssistantView(deviceId, container))
    }
}
