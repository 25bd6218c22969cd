/*
 * Shows the control panel of a voice assistant device: a pager of recommendation cards, a list of
 * skills and a button that opens the history screen. initView reads the cards from a JSON string
 * resource, turns their resource-name keys into text and drops cards dismissed within the last 30
 * days. It then wires the pager callbacks so that the cards list, the dots indicator and the
 * section's visibility stay in step. The skills list first shows every VoiceAssistantType except
 * TELEPHONY, then polled results replace it every 10 seconds. Polling starts in initView and
 * onResume and stops in onPause.
 */
package com.dorvovex.internetbox.views.home.voice_assistant

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.activities.interfaces.DeviceViewContainer
import com.dorvovex.internetbox.activities.voice.assistant.third.VoiceAssistantActivity
import com.dorvovex.internetbox.activities.voice.assistant.third.VoiceAssistantHistoryActivity
import com.dorvovex.internetbox.appdata.AppDataManager
import com.dorvovex.internetbox.model.VoiceAssistantRecommendation
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView
import com.dorvovex.internetbox.utils.IBAppHolder
import com.dorvovex.internetbox.utils.NavigationUtils
import com.dorvovex.internetbox.views.custom_views.SimpleRowItemView
import com.dorvovex.internetbox.views.home.BaseControlDeviceView
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVRecommendationCard
import com.dorvovex.internetbox.views.widgets.WidgetDotsIndicator
import com.dorvovex.internetbox.views.widgets.tab.RecommendationCardPager
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction
import com.weldenor.commonutilityandroid.analytics.TrackingHelper
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.log.Log
import com.weldenor.redisconnectionlibrary.models.devices.DeviceVoiceAssistant
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.io.Serializable
import java.util.concurrent.TimeUnit

class VoiceAssistantView(deviceId: String, container: DeviceViewContainer) :
    BaseControlDeviceView<DeviceVoiceAssistant>(deviceId, container) {

    /**
     * Holds the same cards as the pager; a dismissed card is removed, so its size drives the dots
     * and whether the section is shown.
     */
    private val cards = arrayListOf<RVRecommendationCard>()

    /**
     * The running skills poll; it is disposed before each new subscription, so at most one poll
     * runs.
     */
    private var disposable: Disposable? = null

    override fun getLayoutId(): Int = R.layout.view_device_control_voice_assistant

    /**
     * The cast picks the Serializable overload of putExtra, so the skill type reaches
     * VoiceAssistantActivity as a serializable extra.
     */
    private val onSkillClickedListener: (VoiceAssistantSkill) -> Unit = { skill ->
        context.startActivity(
            Intent(context, VoiceAssistantActivity::class.java).also {
                it.putExtra("DEVICE_ID", device.id)
                it.putExtra("VOICE_ASSISTANT_TYPE", skill.type as Serializable)
            }
        )
    }

    private val onHistoryButtonClickListener = OnClickListener {
        TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_ShowHistory))
        context.startActivity(
            Intent(context, VoiceAssistantHistoryActivity::class.java).also {
                it.putExtra("DEVICE_ID", device.id)
                it.putExtra("VOICE_ASSISTANT_ID", device.getIdentifier())
            }
        )
    }

    /**
     * Must be declared below onSkillClickedListener, because properties are initialized in
     * declaration order and the adapter captures the listener when it is built.
     */
    private val skillsAdapter = SkillsAdapter(onSkillClickedListener)

    override fun initView() {
        super.initView()
        // Each JSON entry holds resource names rather than text; the first map swaps them for the
        // localized strings.
        Gson().fromJson(
            context.getString(R.string.VoiceAssistantCards),
            Array<VoiceAssistantRecommendation>::class.java
        ).map {
            it.copy(
                it.id,
                resolveFromResources(it.titleKey),
                resolveFromResources(it.bodyKey),
                link = VoiceAssistantRecommendation.RecommendationLink(
                    resolveFromResources(it.link.labelKey),
                    resolveFromResources(it.link.destinationKey)
                )
            )
        }.filter {
            // only show cards that were not dismissed within the lifetime window
            val time = AppDataManager.getInstance().getVARecommendationDismissedTime(it.id)
            val currentTime = System.currentTimeMillis()
            // Keeps a card only if at least CLOSED_HINT_LIFETIME_MS has passed since its
            // dismissal; a card dismissed 10 days ago gives 864,000,000 < 2,592,000,000 and stays
            // hidden.
            !((currentTime - time) < CLOSED_HINT_LIFETIME_MS)
        }.map {
            RVRecommendationCard.createFrom(it)
        }.apply {
            // apply returns the list unchanged; it only fills cards, which the pager and callbacks
            // below read.
            cards.addAll(this)
        }

        findViewById<RecommendationCardPager>(R.id.tab_pager).addItems(cards)
        // The pager opens on the first card, so the dots start at index 0.
        updateWidgetDots(cards.size, 0)
        findViewById<RecommendationCardPager>(R.id.tab_pager).setRecommendationCardListener(object :
            RecommendationCardPager.RecommendationCardListener {
            override fun onCardChanged(newIndex: Int) {
                AnalyticsAction.build(R.string.analytics_Tip)
                    .addLevel(R.string.analytics_Scroll).send()
                // Stored so that onCardDismissed can redraw the dots at the last page the user
                // scrolled to.
                currentRecommendationIndex = newIndex
                updateWidgetDots(cards.size, newIndex)
            }

            override fun onCardDismissed(index: Int, dismissedCard: RVRecommendationCard) {
                AnalyticsAction.build(R.string.analytics_Tip)
                    .addLevel(R.string.analytics_X).send()
                // The dismissal time is saved first, so this card stays filtered out in initView
                // for the next 30 days.
                AppDataManager.getInstance()
                    .setVARecommendationDismissedTime(dismissedCard.id, System.currentTimeMillis())
                cards.remove(dismissedCard)
                updateWidgetDots(cards.size, currentRecommendationIndex)
                // Dismissing the last card hides the whole recommendations section.
                setRecommendationsViewVisible(cards.isNotEmpty())
            }

            override fun onLinkClicked(card: RVRecommendationCard) {
                AnalyticsAction.build(R.string.analytics_Tip)
                    .addLevel(R.string.analytics_OpenLink).send()
                NavigationUtils.runLinkInWebBrowser(card.buttonLink)
            }
        })
        setRecommendationsViewVisible(cards.isNotEmpty())

        // An initial list with no server data, shown until the first poll delivers skills.
        VoiceAssistantType.values().filterNot { it == VoiceAssistantType.TELEPHONY }
            .map { VoiceAssistantSkill(type = it) }
            .run {
                skillsAdapter.setList(this)
            }
        findViewById<RecyclerView>(R.id.rv_skills).apply {
            layoutManager = LinearLayoutManager(context)
            // Turned off so the list scrolls with its parent instead of by itself.
            isNestedScrollingEnabled = false
            adapter = skillsAdapter
        }
        subscribeToSkillsUpdate()

        findViewById<SimpleRowItemView>(R.id.history_button).setOnClickListener(
            onHistoryButtonClickListener
        )
    }

    override fun onResume() {
        // Restarts polling after onPause disposed it; subscribeToSkillsUpdate disposes any earlier
        // poll, so repeated calls do not stack.
        subscribeToSkillsUpdate()
        super.onResume()
    }

    override fun onPause() {
        // Stops polling while the view is paused.
        disposable?.dispose()
        super.onPause()
    }

    private fun subscribeToSkillsUpdate() {
        disposable?.dispose()
        // Interval starts at 0, so skills are requested at once and then every 10 seconds.
        // switchMap drops the previous observeSkills stream on each tick, so only the latest
        // request delivers skills; a failed request ends only its tick, not the poll.
        disposable = Observable.interval(0, SKILLS_UPDATE_REQUEST_PERIOD_MS, TimeUnit.MILLISECONDS, Schedulers.computation())
            .switchMap {
                IBAppHolder.getVoiceAssistantController().observeSkills(device.identifier)
                    .onErrorResumeNext(Observable.empty())
            }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { Log.e(this, "error on observing skills", it) },
                onNext = { newSkills ->
                    newSkills.mapNotNull { it.toSkill() }
                        .filterNot { it.type == VoiceAssistantType.TELEPHONY }
                        .run {
                            // Server skills that toSkill cannot map are dropped, and TELEPHONY is
                            // left out to match the initial list.
                            skillsAdapter.setList(this)
                        }
                }
            )
    }

    /**
     * Written only by onCardChanged; read by onCardDismissed.
     */
    private var currentRecommendationIndex = 0

    override fun updateView(updatedField: String?) {
    }

    private fun resolveFromResources(stringKey: String): String {
        val resources = context.resources
        // getIdentifier returns 0 for an unknown name, and getString(0) then throws
        // Resources.NotFoundException, so every key in the JSON must name an existing string
        // resource.
        return context.getString(resources.getIdentifier(stringKey, "string", context.packageName))
    }

    private fun setDotsIndicatorVisible(isVisible: Boolean) {
        findViewById<WidgetDotsIndicator>(R.id.widget_dots).apply {
            // The top line is always hidden, whether or not the dots are visible.
            setTopLineVisible(false)
            visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    private fun setRecommendationsViewVisible(isVisible: Boolean) {
        findViewById<View>(R.id.recommendations_view).apply {
            visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    private fun updateDotsPositionWithTabsCountAndIndex(tabsCount: Int, tabsIndex: Int) {
        findViewById<WidgetDotsIndicator>(R.id.widget_dots).apply {
            setItemsCountAndShowSelectedItemIfAvailable(tabsCount)
            setCurrentSelectedItemIndex(tabsIndex)
            hideArrows(false, false)
        }
    }

    fun updateWidgetDots(tabsCount: Int, tabsIndex: Int) {
        // Dots show only when there is more than one card; with 3 cards on page 1 they are visible
        // and the second dot is selected, and with 1 card they are gone.
        setDotsIndicatorVisible(tabsCount > 1)
        updateDotsPositionWithTabsCountAndIndex(tabsCount, tabsIndex)
    }

    companion object {
        /**
         * 30 days in milliseconds: 1000 * 60 * 60 * 24 * 30 = 2,592,000,000.
         */
        private const val CLOSED_HINT_LIFETIME_MS = 1000L * 60 * 60 * 24 * 30
        /**
         * The poll period; the first request is sent at once, with no delay.
         */
        private const val SKILLS_UPDATE_REQUEST_PERIOD_MS = 10_000L

        @JvmStatic
        fun build(deviceId: String, container: DeviceViewContainer): BaseRequiredView {
            return BaseRequiredView(VoiceAssistantView(deviceId, container))
        }
    }
}
