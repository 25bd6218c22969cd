/*
 * Shows a celebration overlay with a Lottie animation the first time the user has a device, scene
 * or rule on the matching tab, and keeps a flag for each kind so it is not shown again until that
 * list becomes empty. Each tab refresh handler may clear a flag, then starts a debounced timer
 * that picks which overlay applies, loads its animation JSON from assets, sizes the views and
 * waits for a non-zero layout height before sliding the overlay in with a ValueAnimator. Closing
 * either hides the overlay at once or runs an exit slide whose end callback hides it, removes the
 * blocking layers and sends DEVICES_LOADED to the HA engine observers. connectViews must run
 * first, because every later step works through the view it stores.
 */
package com.dorvovex.internetbox.controller.tab

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import com.airbnb.lottie.LottieCompositionFactory
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.activities.MainNavigationActivity
import com.dorvovex.internetbox.appdata.AppDataManager
import com.dorvovex.internetbox.controller.haengine.HAEngineController.EventType.DEVICES_LOADED
import com.dorvovex.internetbox.controller.tab.HappyMomentsController.HappyMomentsAnimationName.FIRST_DEVICE
import com.dorvovex.internetbox.controller.tab.HappyMomentsController.HappyMomentsAnimationName.FIRST_RULE
import com.dorvovex.internetbox.controller.tab.HappyMomentsController.HappyMomentsAnimationName.FIRST_SCENE
import com.dorvovex.internetbox.model.DeviceUpdateEvent
import com.dorvovex.internetbox.utils.IBAppHolder
import com.dorvovex.internetbox.utils.devices.DeviceUtils
import com.dorvovex.internetbox.views.widgets.ExtendedLottieAnimationView
import com.weldenor.commonutilityandroid.analytics.TrackingHelper.trackAction
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.app.AppHolder.getString
import com.weldenor.commonutilityandroid.log.Log
import com.weldenor.commonutilityandroid.utils.DisposableUtils
import com.weldenor.commonutilityandroid.utils.DpUtils
import com.weldenor.commonutilityandroid.view.extended.ExButton
import com.weldenor.redisconnectionlibrary.models.devices.Device
import com.weldenor.redisconnectionlibrary.models.devices.DeviceGateway
import com.weldenor.redisconnectionlibrary.models.devices.DeviceGigasetSensor
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.BufferedInputStream
import java.util.concurrent.TimeUnit

class HappyMomentsController {

    enum class HappyMomentsAnimationName {
        FIRST_DEVICE,
        FIRST_SCENE,
        FIRST_RULE
    }

    companion object {
        const val PROGRESS_START = 0F
        const val PROGRESS_END = 1F

        /**
         * Each refresh call disposes the pending timer, so this delay also debounces: three
         * refreshes within 400 ms lead to a single evaluation 400 ms after the last one.
         */
        const val SHOW_ANIMATION_DELAY_MS = 400L
        const val SHOW_ANIMATION_DURATION_MS = 375L
        const val HIDE_ANIMATION_DURATION_MS = 300L

        const val ANIMATION_PATH_PATTERN = "animations/%s.json"

        /**
         * Maps each overlay to an asset file name that is put into ANIMATION_PATH_PATTERN.
         */
        val animationNames = mutableMapOf(
            HappyMomentsAnimationName.FIRST_DEVICE to "happy_moments_devices",
            HappyMomentsAnimationName.FIRST_SCENE to "happy_moments_scenes",
            HappyMomentsAnimationName.FIRST_RULE to "happy_moments_rules"
        )

        /**
         * Heights are in dp and are converted with DpUtils before use; the green area height also
         * sets how far the overlay slides.
         */
        const val DEVICES_GREEN_AREA_HEIGHT = 265F
        const val SCENES_GREEN_AREA_HEIGHT = 273F
        const val RULES_GREEN_AREA_HEIGHT = 328F

        const val DEVICES_LOTTIE_ANIMATION_HEIGHT = 280F
        const val SCENES_LOTTIE_ANIMATION_HEIGHT = 250F
        const val RULES_LOTTIE_ANIMATION_HEIGHT = 270F

        /**
         * Offsets in dp added only to the Lottie view's translation; the devices overlay uses no
         * offset.
         */
        const val SCENES_LOTTIE_ANIMATION_OFFSET_Y = -10F
        const val RULES_LOTTIE_ANIMATION_OFFSET_Y = 20F

        const val BUFFER_SIZE = 1024

        const val DECELERATE_INTERPOLATOR_FACTOR = 1.3F
        /**
         * The exit curve uses the same factor as the entry curve.
         */
        const val ACCELERATE_INTERPOLATOR_FACTOR = DECELERATE_INTERPOLATOR_FACTOR
    }

    /**
     * Root overlay view stored by connectViews; while it is null, every view access here does
     * nothing because of the safe calls.
     */
    private var layoutToCommand: View? = null
    private var showAnimationDisposable: Disposable? = null
    private var refreshLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Non-null while an overlay is chosen or on screen. It selects heights and offsets, and
     * decides whether an immediate hide must unlock, track and notify.
     */
    private var currentAnimationName: HappyMomentsAnimationName? = null

    private var valueAnimator: ValueAnimator? = null
    /**
     * Latest interpolated fraction, from 0 to 1, of the current slide animation.
     */
    private var animationProgress = PROGRESS_START
    /**
     * Pixel offset added only to the Lottie view so that it keeps its place relative to the green
     * area during the slide.
     */
    private var translationCorrection = 0F
    /**
     * Slide distance in pixels: entering moves from this value to 0, exiting moves from 0 to this
     * value.
     */
    private var translationStartYOffset = 0F
    /**
     * Chooses the branch of the translation formula and what happens when the animation ends.
     */
    private var isEnteringAnimation = false

    /**
     * Deferred action that runs once, when an exit animation ends, and is then cleared.
     */
    private var refreshDevicesPredicate: (() -> Unit)? = null

    fun connectViews(layoutToCommand: View) {
        this.layoutToCommand = layoutToCommand

        // Closing by the button runs the animated exit slide rather than the instant hide.
        layoutToCommand.findViewById<ExButton>(R.id.happy_moments_close).setOnClickListener {
            stopAndHideAnimation(true)
            trackCloseAction()
        }
        // Empty listeners make these views clickable, so taps on them are consumed and never reach
        // the content below.
        layoutToCommand.findViewById<View>(R.id.happy_moments_green_area).setOnClickListener { }
        layoutToCommand.findViewById<View>(R.id.happy_moments_blocking_layout).setOnClickListener { }
        layoutToCommand.findViewById<View>(R.id.happy_moments_tiles_blocking_layout).setOnClickListener { }

        setLockLayout(false)
    }

    /**
     * True while the devices overlay is active, or whenever either device condition holds.
     */
    fun isHappyMomentsForDevicesShouldBeShown(): Boolean {
        return currentAnimationName == FIRST_DEVICE
            || isFirstDeviceAnimationForOneDeviceShouldBeShown()
            || isFirstDeviceAnimationForTwoOrMoreDevicesShouldBeShown()
    }

    fun handleHomeDevicesScreenRefreshed() {
        // The flag is reset only once devices have loaded, so an empty list seen before loading
        // does not re-enable the overlay.
        if (getVisibleDevices().isEmpty() && IBAppHolder.getHAEngineController().isDevicesLoaded()) {
            setFirstDeviceAnimationShown(false)
            Log.d(this, "Reset flag on no devices available update")
        }

        showAnimationWithDelay()
    }

    fun handleHomeScenesRefreshed() {
        // Scenes are also gated on isDevicesLoaded from the same engine controller.
        if (getVisibleScenesCount() == 0 && IBAppHolder.getHAEngineController().isDevicesLoaded()) {
            setFirstSceneAnimationShown(false)
            Log.d(this, "Reset flag on no scenes available update")
        }

        showAnimationWithDelay()
    }

    fun handleHomeRulesScreenRefreshed() {
        if (getVisibleRulesCount() == 0 && IBAppHolder.getHAEngineController().isDevicesLoaded()) {
            setFirstRuleAnimationShown(false)
            Log.d(this, "Reset flag on no rules available update")
        }

        showAnimationWithDelay()
    }

    private fun showAnimationWithDelay() {
        // Cancels any pending evaluation before scheduling a new one.
        DisposableUtils.dispose(showAnimationDisposable)

        showAnimationDisposable = Observable.just(this)
            .delay(SHOW_ANIMATION_DELAY_MS, TimeUnit.MILLISECONDS, Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { loadShowAndAnimateWholeSequenceFromStart() },
                { }
            )
    }

    /**
     * animateClosing false, as in handlePageClicked, hides at once; true runs the exit slide
     * unless the overlay is already GONE.
     */
    private fun stopAndHideAnimation(animateClosing: Boolean = false) {
        // Pause, rather than cancel, stops the running slide without invoking its end listener.
        valueAnimator?.pause()

        if (!animateClosing || layoutToCommand?.visibility == View.GONE) {
            // When no overlay was chosen, this path only clears the name: nothing is unlocked,
            // hidden, tracked or notified.
            if (currentAnimationName != null) {
                setLockLayout(false)
                setLockTilesLayout(false)
                layoutToCommand?.visibility = View.GONE
                trackCloseAction()

                // Notify observers that devices are loaded
                IBAppHolder.getHAEngineController().notifyObservers(DeviceUpdateEvent(DEVICES_LOADED, ""))
            }
            currentAnimationName = null
        } else {
            // The notification is deferred until onTranslationYCompleted, so observers hear about
            // it only once the overlay has slid away.
            refreshDevicesPredicate = {
                IBAppHolder.getHAEngineController().notifyObservers(DeviceUpdateEvent(DEVICES_LOADED, ""))
            }
            valueAnimator = setupExitingAnimation().apply { start() }
            // Cleared only after setupExitingAnimation, because that method reads
            // currentAnimationName through getGreenAreaHeight; clearing it earlier would fall back
            // to the devices height.
            currentAnimationName = null
        }
    }

    /**
     * Checks devices, then scenes, then rules, and takes the first match. Its flag is set to true
     * before the animation loads, so a failed load does not bring the overlay back.
     */
    private fun loadShowAndAnimateWholeSequenceFromStart() {
        when {
            isFirstDeviceAnimationForOneDeviceShouldBeShown() || isFirstDeviceAnimationForTwoOrMoreDevicesShouldBeShown() -> {
                Log.d(this, "Show devices animation")
                setFirstDeviceAnimationShown(true)
                currentAnimationName = FIRST_DEVICE
                // Singular text for exactly one visible device, plural for two or more.
                layoutToCommand?.findViewById<TextView>(R.id.happy_moments_description)?.text = getString(
                    if (getVisibleDevices().size == 1) R.string.HappyMomentsDeviceDescription else R.string.HappyMomentsDevicesDescription
                )
            }

            isFirstSceneAnimationShouldBeShown() -> {
                Log.d(this, "Show scenes animation")
                setFirstSceneAnimationShown(true)
                currentAnimationName = FIRST_SCENE
                layoutToCommand?.findViewById<TextView>(R.id.happy_moments_description)?.text = getString(R.string.HappyMomentsScenesDescription)
            }

            isFirstRuleAnimationShouldBeShown() -> {
                Log.d(this, "Show rules animation")
                setFirstRuleAnimationShown(true)
                currentAnimationName = FIRST_RULE
                layoutToCommand?.findViewById<TextView>(R.id.happy_moments_description)?.text = getString(R.string.HappyMomentsRulesDescription)
            }

            else -> {
                // When no overlay applies, nothing on screen or in the fields changes.
                return
            }
        }

        // Both blocking layers stay up while the animation loads and plays.
        currentAnimationName?.let { animationName ->
            setLockLayout(true)
            setLockTilesLayout(true)
            DisposableUtils.dispose(showAnimationDisposable)
            // On Android, cancelling a running animator also calls its end listener, so
            // onTranslationYCompleted can run here for the previous animation.
            valueAnimator?.cancel()

            // For example, FIRST_SCENE gives "animations/happy_moments_scenes.json".
            val path = String.format(ANIMATION_PATH_PATTERN, animationNames[animationName])
            val animationInputStream = AppHolder.getContext().assets.open(path)
            val inputStream = BufferedInputStream(animationInputStream, BUFFER_SIZE)
            // Lottie parses the stream asynchronously. The success listener shows the overlay, and
            // the failure listener only removes the blocking layers.
            val task = LottieCompositionFactory.fromJsonInputStream(inputStream, null)
            trackAction(getString(R.string.analytics_HappyMomentsPopup))
            task
                .addListener {
                    // The overlay is made visible first so that it gets measured and isLayoutReady
                    // can see a non-zero height.
                    layoutToCommand?.visibility = View.VISIBLE
                    layoutToCommand?.findViewById<ExtendedLottieAnimationView>(R.id.hm_animation)?.setComposition(it)

                    // The correction is computed before the first onTranslationYProgress call,
                    // which uses it.
                    translationCorrection = getLottieAnimationCorrectedTranslationY()
                    setHeightToLayoutDependingOnHappyMomentsType()
                    startAnimationWhenLayoutIsReady()
                }
                .addFailureListener {
                    setLockTilesLayout(false)
                    setLockLayout(false)
                }
        }
    }

    /**
     * Gives both the green area and the Lottie view their per-type dp heights; for example,
     * FIRST_RULE uses 328 dp and 270 dp.
     */
    private fun setHeightToLayoutDependingOnHappyMomentsType() {
        when {
            currentAnimationName == FIRST_DEVICE -> {
                setLayoutHeight(layoutToCommand?.findViewById<View>(R.id.happy_moments_green_area), DEVICES_GREEN_AREA_HEIGHT)
                setLayoutHeight(layoutToCommand?.findViewById<ExtendedLottieAnimationView>(R.id.hm_animation), DEVICES_LOTTIE_ANIMATION_HEIGHT)
            }
            currentAnimationName == FIRST_SCENE -> {
                setLayoutHeight(layoutToCommand?.findViewById<View>(R.id.happy_moments_green_area), SCENES_GREEN_AREA_HEIGHT)
                setLayoutHeight(layoutToCommand?.findViewById<ExtendedLottieAnimationView>(R.id.hm_animation), SCENES_LOTTIE_ANIMATION_HEIGHT)
            }
            currentAnimationName == FIRST_RULE -> {
                setLayoutHeight(layoutToCommand?.findViewById<View>(R.id.happy_moments_green_area), RULES_GREEN_AREA_HEIGHT)
                setLayoutHeight(layoutToCommand?.findViewById<ExtendedLottieAnimationView>(R.id.hm_animation), RULES_LOTTIE_ANIMATION_HEIGHT)
            }
        }
    }

    /**
     * Starts at once if the layout already has a height. Otherwise it registers one global layout
     * listener, and the null check stops duplicates. That listener removes itself once the layout
     * is ready and calls this method again.
     */
    private fun startAnimationWhenLayoutIsReady() {
        if (isLayoutReady()) {
            refreshLayoutListener = null
            startAnimation()
        } else if (refreshLayoutListener == null) {
            refreshLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (isLayoutReady()) {
                        layoutToCommand?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                        startAnimationWhenLayoutIsReady()
                    }
                }
            }

            layoutToCommand?.viewTreeObserver?.addOnGlobalLayoutListener(refreshLayoutListener)
        }
    }

    private fun isLayoutReady(): Boolean {
        // Height stays 0 until the view has been measured after becoming VISIBLE.
        return layoutToCommand != null && (layoutToCommand?.height ?: 0) > 0
    }

    private fun startAnimation() {
        // The ValueAnimator drives the slide while the Lottie frames play at the same time.
        valueAnimator = setupEnteringAnimation().apply { start() }
        layoutToCommand?.findViewById<ExtendedLottieAnimationView>(R.id.hm_animation)?.playAnimation()
    }

    private fun setupEnteringAnimation(): ValueAnimator {
        // Must be set before onTranslationYProgress so that the entering formula is used.
        isEnteringAnimation = true
        translationStartYOffset = getEnteringTranslationYStartPosition()

        // Detaching the previous animator's listeners stops its end callback from running
        // onTranslationYCompleted later.
        valueAnimator?.removeAllListeners()
        layoutToCommand?.findViewById<ExtendedLottieAnimationView>(R.id.hm_animation)?.progress = PROGRESS_START
        animationProgress = PROGRESS_START
        // Places the views at the full start offset before the first frame, so they do not flash
        // at their final position.
        onTranslationYProgress(0F)

        return ValueAnimator.ofFloat(animationProgress, PROGRESS_END).apply {
            duration = SHOW_ANIMATION_DURATION_MS
            interpolator = DecelerateInterpolator(DECELERATE_INTERPOLATOR_FACTOR)
            addUpdateListener(animationProgressListener)
            addListener(animatorCompletedListener)
        }
    }

    private fun setupExitingAnimation(): ValueAnimator {
        isEnteringAnimation = false

        valueAnimator?.removeAllListeners()
        translationStartYOffset = getExitingTranslationYStartPosition()
        animationProgress = PROGRESS_START
        // Freezes the Lottie frames while the overlay slides out.
        layoutToCommand?.findViewById<ExtendedLottieAnimationView>(R.id.hm_animation)?.pauseAnimation()
        onTranslationYProgress(0F)

        return ValueAnimator.ofFloat(animationProgress, PROGRESS_END).apply {
            interpolator = AccelerateInterpolator(ACCELERATE_INTERPOLATOR_FACTOR)
            duration = HIDE_ANIMATION_DURATION_MS
            addUpdateListener(animationProgressListener)
            addListener(animatorCompletedListener)
        }
    }

    /**
     * Entering with an offset of 600 px at progress 0.25 gives 600 − 150 = 450 px. Exiting with an
     * offset of 1200 px at 0.25 gives 300 px.
     */
    private fun onTranslationYProgress(progress: Float) {
        val translation = if (isEnteringAnimation) {
            translationStartYOffset - (translationStartYOffset * progress)
        } else {
            (translationStartYOffset * progress)
        }

        layoutToCommand?.findViewById<View>(R.id.happy_moments_green_area)?.translationY = translation
        layoutToCommand?.findViewById<ExButton>(R.id.happy_moments_close)?.translationY = translation
        layoutToCommand?.findViewById<TextView>(R.id.happy_moments_title)?.translationY = translation
        layoutToCommand?.findViewById<TextView>(R.id.happy_moments_description)?.translationY = translation
        // Only the Lottie view adds translationCorrection on top of the shared translation.
        layoutToCommand?.findViewById<ExtendedLottieAnimationView>(R.id.hm_animation)?.translationY = translation + translationCorrection
    }

    /**
     * When an entry ends, only the page blocking layer is removed and the tiles layer stays. When
     * an exit ends, the overlay is hidden, the deferred notification runs once and the tiles layer
     * is removed.
     */
    private fun onTranslationYCompleted() {
        if (!isEnteringAnimation) {
            layoutToCommand?.visibility = View.GONE
            refreshDevicesPredicate?.let { it() }
            refreshDevicesPredicate = null
            setLockTilesLayout(false)
        }
        setLockLayout(false)
    }

    private fun getEnteringTranslationYStartPosition(): Float {
        return DpUtils.convertDpToPixel(getGreenAreaHeight())
    }

    private fun getExitingTranslationYStartPosition(): Float {
        // The exit distance is twice the green area height, for example 2 × 265 dp for devices.
        return DpUtils.convertDpToPixel(getGreenAreaHeight() * 2)
    }

    private fun isFirstDeviceAnimationForOneDeviceShouldBeShown(): Boolean {
        // A false result comes from any current activity that is not a MainNavigationActivity.
        val isDeviceTabSelected = (AppHolder.getCurrentActivity() as? MainNavigationActivity)?.isDevicesTabSelected() ?: false
        return !isFirstDeviceAnimationShown() && isDeviceTabSelected && getVisibleDevices().size == 1
    }

    private fun isFirstDeviceAnimationForTwoOrMoreDevicesShouldBeShown(): Boolean {
        val isDeviceTabSelected = (AppHolder.getCurrentActivity() as? MainNavigationActivity)?.isDevicesTabSelected() ?: false
        return !isFirstDeviceAnimationShown() && isDeviceTabSelected && getVisibleDevices().size >= 2
    }

    private fun isFirstSceneAnimationShouldBeShown(): Boolean {
        val isScenesTabSelected = (AppHolder.getCurrentActivity() as? MainNavigationActivity)?.isScenesTabSelected() ?: false
        // Scenes count here without any filtering: exactly one scene is required.
        val isOnlyOneSceneAvailable = IBAppHolder.getHAEngineController().scenes.size == 1
        return !isFirstSceneAnimationShown() && isScenesTabSelected && isOnlyOneSceneAvailable
    }

    private fun isFirstRuleAnimationShouldBeShown(): Boolean {
        val isRulesTabSelected = (AppHolder.getCurrentActivity() as? MainNavigationActivity)?.isRulesTabSelected() ?: false
        // Uses the combined visible rule count, which must be exactly 1.
        val isOnlyOneRuleAvailable = getVisibleRulesCount() == 1
        return !isFirstRuleAnimationShown() && isRulesTabSelected && isOnlyOneRuleAvailable
    }

    /**
     * The flags are read from and written to the AppDataManager instance; the overlay is eligible
     * only while its flag is false.
     */
    private fun isFirstDeviceAnimationShown(): Boolean {
        return AppDataManager.getInstance().isDismissedHappyMomentsForDevice
    }

    private fun setFirstDeviceAnimationShown(value: Boolean) {
        AppDataManager.getInstance().isDismissedHappyMomentsForDevice = value
    }

    private fun isFirstSceneAnimationShown(): Boolean {
        return AppDataManager.getInstance().isDismissedHappyMomentsForScene
    }

    private fun setFirstSceneAnimationShown(value: Boolean) {
        AppDataManager.getInstance().isDismissedHappyMomentsForScene = value
    }

    private fun isFirstRuleAnimationShown(): Boolean {
        return AppDataManager.getInstance().isDismissedHappyMomentsForRule
    }

    private fun setFirstRuleAnimationShown(value: Boolean) {
        AppDataManager.getInstance().isDismissedHappyMomentsForRule = value
    }

    private fun setLockLayout(isLockEnabled: Boolean) {
        // When visible, the blocking layout swallows taps through its empty click listener.
        layoutToCommand?.findViewById<View>(R.id.happy_moments_blocking_layout)?.visibility = if (isLockEnabled) View.VISIBLE else View.GONE
    }

    private fun setLockTilesLayout(isLockEnabled: Boolean) {
        layoutToCommand?.findViewById<View>(R.id.happy_moments_tiles_blocking_layout)?.visibility = if (isLockEnabled) View.VISIBLE else View.GONE
    }

    /**
     * A page click hides the overlay without the exit slide.
     */
    fun handlePageClicked() {
        stopAndHideAnimation()
    }

    /**
     * Gateway and Gigaset sensor entries are left out of every device count and check.
     */
    private fun getVisibleDevices(): Map<String, Device> {
        return IBAppHolder.getHAEngineController().addedDevices
            .filter { it.value !is DeviceGateway }
            .filter { it.value !is DeviceGigasetSensor }
    }

    private fun getVisibleRulesCount(): Int {
        // Calculate rules visible for the user
        val controller = IBAppHolder.getHAEngineController()
        // Sums holiday-mode devices, schedules, and rules that are neither broken nor hidden. For
        // example, 1 holiday device with no schedules or rules gives 1, which makes the rules
        // overlay eligible.
        var count = controller.countDevicesAddedToHolidayMode()
        count += controller.schedules.size
        count += DeviceUtils.getRulesListsMappedToDeviceIds().values
            .flatten()
            .filter { rule -> !rule.isBroken && !rule.isHidden }
            .size

        return count
    }

    private fun getVisibleScenesCount(): Int {
        return IBAppHolder.getHAEngineController().scenes.size
    }

    /**
     * The else branch covers FIRST_DEVICE and null.
     */
    private fun getGreenAreaHeight(): Float {
        return when (currentAnimationName) {
            FIRST_RULE -> RULES_GREEN_AREA_HEIGHT
            FIRST_SCENE -> SCENES_GREEN_AREA_HEIGHT
            else -> DEVICES_GREEN_AREA_HEIGHT
        }
    }

    private fun getLottieAnimationCorrectedTranslationY(): Float {
        val offsetY = when (currentAnimationName) {
            FIRST_SCENE -> SCENES_LOTTIE_ANIMATION_OFFSET_Y
            FIRST_RULE -> RULES_LOTTIE_ANIMATION_OFFSET_Y
            else -> 0F
        }

        // Scenes move the Lottie view up by 10 dp and rules move it down by 20 dp, converted here
        // to pixels.
        return DpUtils.convertDpToPixel(offsetY)
    }

    /**
     * Assigning the layoutParams again asks for a new layout; a null view leaves everything
     * unchanged.
     */
    private fun setLayoutHeight(layout: View?, height: Float) {
        val layoutParams = layout?.layoutParams
        layoutParams?.height = DpUtils.convertDpToPixel(height).toInt()
        layout?.layoutParams = layoutParams
    }

    private fun trackCloseAction() {
        val screenName = getString(R.string.analytics_HappyMomentsPopup)
        val eventName = getString(R.string.analytics_Close)
        // Joins the screen and event names with a slash into a single action name.
        trackAction("$screenName/$eventName")
    }

    /**
     * Receives the interpolated value on each frame and applies it to all overlay views.
     */
    private val animationProgressListener = ValueAnimator.AnimatorUpdateListener {
        animationProgress = it.animatedValue as Float
        onTranslationYProgress(animationProgress)
    }

    private val animatorCompletedListener = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator?) {}
        // Only the end event matters: it completes either the entry or the exit.
        override fun onAnimationEnd(animation: Animator?) = onTranslationYCompleted()
        override fun onAnimationCancel(animation: Animator?) {}
        override fun onAnimationStart(animation: Animator?) {}
    }
}
