/*
 * Runs the scene tile on the home grid. A press on the tile body scales it up and back down, swaps
 * the icon for a Lottie preloader and activates the scene when the preloader ends. A long press,
 * or a release on the dots icon, opens the scene's details instead. The touch callbacks set the
 * shared flags isTouching, isMoved and openingDetails, and onAnimationScalingFinish reads them
 * after each scale step to pick the next one. bindView must run before any touch, because it sets
 * the scene, a new TileAnimation and the preloader listener.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.animation.Animator;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.animations.TileAnimation;
import com.dorvovex.internetbox.controller.automation.MainCoordinator;
import com.dorvovex.internetbox.controller.automation.ScenesCoordinator;
import com.dorvovex.internetbox.model.home.items.HomeSceneItem;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.RulesUtils;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.tasks.KillableRunnableOnUI;
import com.weldenor.redisconnectionlibrary.models.rules.AutomationValidationManager;
import com.weldenor.redisconnectionlibrary.models.scenes.Scene;

public class VHHomeSceneView extends HomeAnimatedView
{
    /**
     * Milliseconds from touch-down until the scale-up starts; gotIntoSceneDetails also waits this
     * long before it scales the tile back.
     */
    public static final int TOUCH_DOWN_DELAY = 100;

    @BindView(R.id.view_home_scene_parent)
    ConstraintLayout parent;

    @BindView(R.id.view_home_scene_title)
    TextView sceneTitle;

    @BindView(R.id.view_home_scene_preloader)
    LottieAnimationView preloaderIcon;

    @BindView(R.id.view_home_scene_icon)
    ImageView sceneIcon;

    @BindView(R.id.view_home_scene_dots)
    ImageView dotsIcon;

    @BindView(R.id.view_home_scene_warning)
    protected View warning;

    private Scene scene;

    /**
     * Owner callbacks: the first runs when the preloader starts, the second when it ends, or on
     * cancel only if it had started.
     */
    private Runnable onAnimationStart;
    private Runnable onAnimationEndOrCancel;
    /**
     * Passed to ScenesCoordinator so that the details screen opens for this scene.
     */
    private int scenePosition;

    /**
     * UP while the scale-up runs, DOWN while the return to base size runs, IDLE after that.
     */
    private ScaleState animationScaleState = ScaleState.IDLE;

    /**
     * Scheduled by setDelayedScaleUpAction and killed on move or cancel, so the scale-up only
     * begins if the touch lasts past the delay.
     */
    private KillableRunnableOnUI touchDownRunnable = new KillableRunnableOnUI()
    {
        @Override
        protected void doWork()
        {
            runScaleUpAction();
        }
    };

    private VHHomeSceneView(View itemView, Runnable onAnimationStart, Runnable onAnimationEndOrCancel)
    {
        super(itemView);
        this.onAnimationStart = onAnimationStart;
        this.onAnimationEndOrCancel = onAnimationEndOrCancel;
    }

    /**
     * A new listener is made on each bind. Its own started flag makes onAnimationCancel call the
     * owner only after a start, so a cancel with nothing running, such as the one in
     * runPreloaderAnimationAndActivateSceneOnFinish or on detach, reports nothing.
     */
    private Animator.AnimatorListener generateListener()
    {
        return new Animator.AnimatorListener()
        {
            private boolean started;

            @Override
            public void onAnimationStart(Animator animation)
            {
                if (onAnimationStart != null)
                    onAnimationStart.run();
                started = true;
            }

            @Override
            public void onAnimationEnd(Animator animation)
            {
                started = false;
                preloaderIcon.setVisibility(View.GONE);
                sceneIcon.animate().alpha(1).setDuration(200).start();

                // Skipped when the gesture opened details, so that gesture does not also activate
                // the scene.
                if (!openingDetails)
                    activateScene();

                if (onAnimationEndOrCancel != null)
                    onAnimationEndOrCancel.run();
            }

            @Override
            public void onAnimationCancel(Animator animation)
            {
                if (started && onAnimationEndOrCancel != null)
                    onAnimationEndOrCancel.run();
                started = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation)
            {

            }
        };
    }

    public static VHHomeSceneView createView(ViewGroup parent, Runnable onAnimationStart, Runnable onAnimationEnd)
    {
        LayoutInflater inflater = AppHolder.getLayoutInflater();
        View view = inflater.inflate(R.layout.view_home_scene, parent, false);
        return new VHHomeSceneView(view, onAnimationStart, onAnimationEnd);
    }


    @Override
    public void bindView(int position, AbstractRecyclerItem item)
    {
        HomeSceneItem sceneItem = (HomeSceneItem) item;
        this.scenePosition = sceneItem.getPosition();
        this.scene = sceneItem.getScene();
        this.tileAnimation = new TileAnimation();
        tileAnimation.setDisableElevationChangeUponAnimationStart(true);

        // Old listeners are removed first so a recycled holder does not stack them and activate a
        // scene more than once.
        preloaderIcon.removeAllAnimatorListeners();
        preloaderIcon.addAnimatorListener(generateListener());

        updateView(sceneItem);
    }

    @Override
    public void onViewDetached()
    {
        super.onViewDetached();
        // The preloader is cancelled on detach so it cannot finish offscreen and activate a
        // scene. The listener stays, so the owner gets its end callback and a reattached tile works.
        preloaderIcon.cancelAnimation();
    }

    // UI

    private void updateView(HomeSceneItem sceneItem)
    {
        boolean previewModeOnly = sceneItem.isPreviewModeOnly();
        boolean isAnyDeviceOffline = sceneItem.getIsAnyDeviceOffline();
        sceneTitle.setText(scene.getName());
        int resIcon = RulesUtils.getIconResId(scene.getIcon());
        sceneIcon.setImageResource(resIcon);
        // The warning shows when any device is offline or any action is disabled; preview mode
        // hides the dots.
        warning.setVisibility(isAnyDeviceOffline || sceneItem.getHasDisabledActions() ? View.VISIBLE : View.GONE);
        dotsIcon.setVisibility(previewModeOnly ? View.GONE : View.VISIBLE);
    }

    // ANIMATION - LOGIC
    // touch down - updates

    @Override
    public boolean onTileDown(MotionEvent event)
    {
        // An invalid-version scene only gets the dialog: the flags are not reset and no scale-up
        // is scheduled. The method returns false only when a scale-up was scheduled.
        if (AutomationValidationManager.ValidationStatus.INVALID_VERSION.equals(AutomationValidationManager.getValidationStatus(scene)))
        {
            IBAppHolder.getDialogAPI().showWrongVersionDialog();
            return true;
        }

        isMoved = false;
        isTouching = true;
        openingDetails = false;

        // A touch on the options icon does not scale the tile; onTileUp handles it through
        // tryOptionsTouch.
        if (!isOptionsTouch(event))
        {
            setDelayedScaleUpAction();
            return false;
        }
        else
            return true;
    }

    @Override
    public void onTileTouchMoved()
    {
        super.onTileTouchMoved();
        isTouching = false;
        isMoved = true;
        killDelayedScaleUpAction();
    }

    private void setDelayedScaleUpAction()
    {
        touchDownRunnable.resetAndRun(TOUCH_DOWN_DELAY);
    }

    private void runScaleUpAction()
    {
        animationScaleState = ScaleState.UP;
        tileAnimation.scaleUpAnimation(parent, this::onAnimationScalingFinish);
    }

    /**
     * Example: a tap released at 50 ms still gets its scale-up at 100 ms, because onTileUp does
     * not kill the task. When the scale-up ends isTouching is false and the state is UP, so the
     * tile scales down. When that ends the state is DOWN, so the icon fades and the preloader
     * starts. If the finger is still down when the scale-up ends, it counts as a long press.
     */
    private void onAnimationScalingFinish()
    {
        if (isTouching)
        {
            longTapAction();

        }
        else if (animationScaleState == ScaleState.UP)
        {
            animationScaleState = ScaleState.DOWN;
            tileAnimation.scaleToBaseAnimation(parent, null, false, this::onAnimationScalingFinish);
        }
        else if (animationScaleState == ScaleState.DOWN)
        {
            // No preloader if details are opening or the finger moved.
            if (!openingDetails && !isMoved)
                sceneIcon.animate().alpha(0).setDuration(200).withEndAction(this::runPreloaderAnimationAndActivateSceneOnFinish).start();

            animationScaleState = ScaleState.IDLE;
        }
    }

    private void runPreloaderAnimationAndActivateSceneOnFinish()
    {
        // Cancelling first makes the play restart from the beginning; the listener's end callback
        // then activates the scene.
        preloaderIcon.cancelAnimation();
        preloaderIcon.setVisibility(View.VISIBLE);
        preloaderIcon.playAnimation();
    }

    private boolean tryOptionsTouch(MotionEvent event)
    {
        if (isOptionsTouch(event))
        {
            TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_RowMenu));
            gotIntoSceneDetails();
            return true;
        }
        else
            return false;
    }

    // touch up - scene click setting

    @Override
    public void onTileUp(MotionEvent event)
    {
        isTouching = false;
        // The result replaces openingDetails, so a release off the options icon leaves it false.
        openingDetails = tryOptionsTouch(event);
    }

    private void longTapAction()
    {
        TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_RowLongPress));
        gotIntoSceneDetails();
    }

    private void activateScene()
    {
        TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_SelectSingleEntity));
        IBAppHolder.getHAEngineController().activateScene(scene.getId());
    }

    @Override
    public void onTileCancel()
    {
        isTouching = false;
        openingDetails = false;
        killDelayedScaleUpAction();
    }

    private void killDelayedScaleUpAction()
    {
        touchDownRunnable.kill();
    }

    /**
     * The openingDetails guard starts the details coordinator at most once per gesture. After the
     * delay the tile returns to base size with no finish callback, so the scale states are not
     * advanced.
     */
    private void gotIntoSceneDetails()
    {
        if (AutomationValidationManager.ValidationStatus.INVALID_VERSION.equals(AutomationValidationManager.getValidationStatus(scene)))
        {
            IBAppHolder.getDialogAPI().showWrongVersionDialog();
            return;
        }

        if (!openingDetails)
        {
            openingDetails = true;
            MainCoordinator.startCoordinator(ScenesCoordinator.createExistingConfig(scenePosition));
            parent.postDelayed(() ->
            {
                tileAnimation.scaleToBaseAnimation(parent);
            }, TOUCH_DOWN_DELAY);
        }
    }

    @Override
    public ConstraintLayout getParent()
    {
        return parent;
    }

    @Override
    protected View getOptions()
    {
        return dotsIcon;
    }

    @Override
    protected double getOptionsVerticalDistanceFactor()
    {
        return 1.5d;
    }

    enum ScaleState
    {
        UP,
        DOWN,
        IDLE
    }

}
