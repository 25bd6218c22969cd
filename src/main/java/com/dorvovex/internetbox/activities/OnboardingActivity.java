/*
 * Runs a swipeable onboarding of three pages, Welcome, Connect and Smarten, drawn by a background
 * Lottie chain of idle pages and transitions and a navigation chain stepped alongside it. A swipe
 * or the Next button steps both chains together. Callbacks on the background chain fade the page
 * text out when a transition starts, then set and fade in the new text when an idle page starts.
 * On creation the texts, navigation view and Next button are placed to match the area a 375 by 667
 * animation fills on screen.
 */
package com.dorvovex.internetbox.activities;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.animations.LottieChain.Consumer;
import com.dorvovex.internetbox.animations.LottieChain.LottieAnimationState;
import com.dorvovex.internetbox.animations.LottieChain.LottieAnimationType;
import com.dorvovex.internetbox.animations.LottieChain.LottieChainAnimationView;
import com.dorvovex.internetbox.appdata.AppDataManager;
import com.dorvovex.internetbox.listeners.OnSwipeTouchListener;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.dorvovex.internetbox.views.widgets.ExtendedLottieAnimationView;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.utils.DpUtils;

import java.util.Arrays;

public class OnboardingActivity extends BaseActivity
{
	public static final int ANIMATION_HEIGHT = 667;
	public static final int ANIMATION_WIDTH = 375;
	/**
	 * Height-to-width ratio of the animation, 667 / 375 ≈ 1.779.
	 */
	public static final double ANIMATION_PROPORTION = ANIMATION_HEIGHT / (double)ANIMATION_WIDTH;
	public static final int ADDITIONAL_MARGIN_FOR_TEXT = 90;
	public static final int ADDITIONAL_MARGIN_NEXT_AND_NAV = 20;
	private static final String ANIMATION_PATH_FORMAT = "onboarding/onboarding_";
	private static final String IDLE_WELCOME_PATH = ANIMATION_PATH_FORMAT + "idle_welcome.json";
	private static final String TRANS_ZERO_WELCOME_PATH = ANIMATION_PATH_FORMAT + "trans_zero_welcome.json";
	private static final String TRANS_WELCOME_CONNECT_PATH = ANIMATION_PATH_FORMAT + "trans_welcome_connect.json";
	private static final String IDLE_CONNECT_PATH = ANIMATION_PATH_FORMAT + "idle_connect.json";
	private static final String TRANS_CONNECT_SMARTEN_PATH = ANIMATION_PATH_FORMAT + "trans_connect_smarten.json";
	private static final String IDLE_SMARTEN_PATH = ANIMATION_PATH_FORMAT + "idle_smarten.json";

	private static final String NAV_CONNECT_SMARTEN_PATH = ANIMATION_PATH_FORMAT + "nav_connect_smarten.json";
	private static final String NAV_WELCOME_CONNECT_PATH = ANIMATION_PATH_FORMAT + "nav_welcome_connect.json";

	@BindView(R.id.onboarding_animation_background)
	protected LottieChainAnimationView<BackgroundState> backgroundAnimation;
	@BindView(R.id.onboarding_animation_navigation)
	protected LottieChainAnimationView<NavigationState> navAnimation;

	@BindView(R.id.onboarding_description)
	protected TextView description;
	@BindView(R.id.onboarding_title)
	protected TextView title;

	@BindView(R.id.onboarding_scrollview)
	protected ScrollView descriptionScrollview;

	@BindView(R.id.onboarding_touch_receiver)
	protected View touchReceiverView;

	@BindView(R.id.onboarding_next)
	protected TextView tvNext;

	private Animation fadeIn, fadeOut;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState, R.layout.onboarding_activity);
		// These calls need the views from the layout passed to super.onCreate. isRestoring tells
		// the chains whether saved state is being restored, and only a fresh start takes the first
		// step through moveNext.
		setupMainAnimations(savedInstanceState != null);
		fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
		fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);
		alignTextsWithCalculatedMargin();
		setupListeners();
		if(savedInstanceState == null)
			moveNext();
	}

	private void setupMainAnimations(boolean isRestoring)
	{
		backgroundAnimation.createFrom(Arrays.asList(BackgroundState.values()), ExtendedLottieAnimationView.class, isRestoring);
		navAnimation.createFrom(Arrays.asList(NavigationState.values()), ExtendedLottieAnimationView.class, isRestoring);

	}

	/**
	 * Aligns the navigation, next button and texts with the area the animation is fitted into.
	 */
	private void alignTextsWithCalculatedMargin()
	{
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		Rect r = new Rect();
		getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
		int screenHeight = r.bottom - r.top;
		int screenWidth = r.right - r.left;

		// Fits the 375:667 animation inside the visible frame: the height fitted to the full width
		// and the width fitted to the full height are each capped by the frame. Example: 1080 x
		// 1800 gives min(1920, 1800) = 1800 and min(1011, 1080) = 1011, so margins 0 vertical and
		// 69 / 2 = 34 horizontal; 1080 x 2200 gives 1920 and 1080, so margins 140 and 0.
		int animationHeightByScreenHeight = Math.min((int) (ANIMATION_PROPORTION * (double) screenWidth), screenHeight);
		int animationWidthByScreenHeight = Math.min((int) ((double) screenHeight / ANIMATION_PROPORTION), screenWidth);
		int verticalMargin = Math.abs((screenHeight - animationHeightByScreenHeight) / 2);
		int horizontalMargin = Math.abs((screenWidth - animationWidthByScreenHeight) / 2);

		int additionalMargin = (int) DpUtils.convertDpToPixel(ADDITIONAL_MARGIN_NEXT_AND_NAV);

		positionNavAnimation(verticalMargin, additionalMargin);
		positionNextButton(horizontalMargin, additionalMargin);

		/**
		 * width of the fitted animation, minus additional margin in dp
		 */
		positionTitleAndDescription(animationWidthByScreenHeight);
	}

	/**
	 * Edits the params object in place; this runs from onCreate, before the views are first laid
	 * out.
	 */
	private void positionNavAnimation(int verticalMargin, int additionalMargin) {
		ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) navAnimation.getLayoutParams();
		layoutParams.bottomMargin = verticalMargin + additionalMargin;
	}

	/**
	 * Title and description scroll view get the same width: the fitted width less 90 dp in pixels.
	 * Example: 1011 px with 90 dp converting to 270 px gives 741 px.
	 */
	private void positionTitleAndDescription(float animationWidth) {
		float additionalMargin = DpUtils.convertDpToPixel(ADDITIONAL_MARGIN_FOR_TEXT);
		int totalWidth = (int) (animationWidth - additionalMargin);
		title.getLayoutParams().width = totalWidth;
		descriptionScrollview.getLayoutParams().width = totalWidth;
	}

	private void positionNextButton(int horizontalMargin, int additionalMargin) {
		ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tvNext.getLayoutParams();
		layoutParams.rightMargin = horizontalMargin + additionalMargin;
	}

	private void setupListeners()
	{
		touchReceiverView.setOnTouchListener(new OnSwipeTouchListener(this)
		{
			@Override
			public void onSwipeRight()
			{
				movePrev();
				super.onSwipeRight();
			}

			@Override
			public void onSwipeLeft()
			{
				moveNext();
				super.onSwipeLeft();
			}

			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				// Forwarded so the description can still scroll while this view takes the touches;
				// the swipe detector's result is what is returned.
				descriptionScrollview.onTouchEvent(event);
				return super.onTouch(v, event);
			}
		});
		// After a transition the button label is updated before the new title and description fade
		// in.
		backgroundAnimation.setOnTransitionStart(() ->
		{
			title.startAnimation(fadeOut);
			description.startAnimation(fadeOut);
		});

		backgroundAnimation.setOnIdleStart(() ->
		{
			checkNextButtonText();
			changeTextAndFadeIn();
		});
	}

	/**
	 * Constant order is the background chain order, with idle pages alternating with the
	 * transitions between them. Transitions carry empty texts because text is only set when an
	 * idle page starts. Texts are read through AppHolder once, when the enum is first initialized.
	 */
	private enum BackgroundState implements LottieAnimationState
	{
		ZeroToWelcome("", "", TRANS_ZERO_WELCOME_PATH, LottieAnimationType.TRANSITION)
				{
					@Override
					public boolean onlyOncePerChain()
					{
						return true;
					}
				},
		Welcome(AppHolder.getString(R.string.WelcomeHome), AppHolder.getString(R.string.ManageInternetBox), IDLE_WELCOME_PATH, LottieAnimationType.IDLE),
		WelcomeToConnect("", "", TRANS_WELCOME_CONNECT_PATH, LottieAnimationType.TRANSITION),
		Connect(AppHolder.getString(R.string.Pair), AppHolder.getString(R.string.ManageInternetSettings), IDLE_CONNECT_PATH, LottieAnimationType.IDLE),
		ConnectToSmarten("", "", TRANS_CONNECT_SMARTEN_PATH, LottieAnimationType.TRANSITION),
		Smarten(AppHolder.getString(R.string.SmartenUp), AppHolder.getString(R.string.ControlDevices), IDLE_SMARTEN_PATH, LottieAnimationType.IDLE);

		final String title;
		final String description;
		final String animationPath;
		final LottieAnimationType type;

		BackgroundState(String title, String description, String animationPath, LottieAnimationType type)
		{
			this.title = title;
			this.description = description;
			this.animationPath = animationPath;
			this.type = type;
		}

		@Override
		public String animationPath()
		{
			return animationPath;
		}

		@Override
		public LottieAnimationType type()
		{
			return type;
		}

		@Override
		public Consumer<LottieAnimationView> applyOnCreation()
		{
			return animationView ->
			{
				// Idle pages loop forever; transitions play once and are reversed at their end.
				if (type == LottieAnimationType.IDLE)
				{
					animationView.setRepeatCount(ValueAnimator.INFINITE);
				}
			};
		}

		@Override
		public boolean reverseOnEnd()
		{
			return type == LottieAnimationType.TRANSITION;
		}

	}

	/**
	 * Reads the chain's current state, so it is run from the idle-start callback once the new page
	 * is reached.
	 */
	private void changeTextAndFadeIn()
	{
		title.setText(backgroundAnimation.getCurrentState().title);
		description.setText(backgroundAnimation.getCurrentState().description);
		title.startAnimation(fadeIn);
		description.startAnimation(fadeIn);
	}

	private void moveNext()
	{
		// A move requested at the end of the chain or during a transition is dropped, not queued;
		// the navigation chain is stepped before the background.
		if(!backgroundAnimation.isLastAnimation() && !backgroundAnimation.isTransitioning())
		{
			navAnimation.next();
			backgroundAnimation.next();
		}
	}

	private void movePrev()
	{
		if(!backgroundAnimation.isFirstAnimation() && !backgroundAnimation.isTransitioning())
		{
			navAnimation.previous();
			backgroundAnimation.previous();
		}
	}

	private void checkNextButtonText()
	{
		// Only the Smarten page changes the label: Done if onboarding was seen before, Login on a
		// first run; other pages show Next.
		String value = getString(R.string.Next);
		if(backgroundAnimation.getCurrentState()==BackgroundState.Smarten)
		{
			if(AppDataManager.getInstance().isSeenOnboarding())
			{
				value = getString(R.string.Done);
			}
			else
			{
				value = getString(R.string.Login);
			}
		}
		tvNext.setText(value);
	}

	@OnClick(R.id.onboarding_next)
	protected void onNextClicked()
	{
		if(backgroundAnimation.isLastAnimation())
		{
			closeOnboarding();
		}
		else
		{
			moveNext();
		}
	}

	/**
	 * On the first completion, marks onboarding as seen and hands navigation to
	 * NavigationUtils.conditionalActivityChange; later runs only finish.
	 */
	private void closeOnboarding() {
		if (!AppDataManager.getInstance().isSeenOnboarding()) {
			AppDataManager.getInstance().setSeenOnboarding(true);
			NavigationUtils.conditionalActivityChange();
		}
		finish();
	}

	/**
	 * WelcomeToConnect and ConnectToSmarten are transitions, reversed at their end; the other
	 * three states are idle. Welcome and WelcomeToConnect share one file, Connect and
	 * ConnectToSmarten another, and Smarten reuses the welcome file.
	 */
	private enum NavigationState implements LottieAnimationState
	{
		Welcome(NAV_WELCOME_CONNECT_PATH),
		WelcomeToConnect(NAV_WELCOME_CONNECT_PATH),
		Connect(NAV_CONNECT_SMARTEN_PATH),
		ConnectToSmarten(NAV_CONNECT_SMARTEN_PATH),
		Smarten(NAV_WELCOME_CONNECT_PATH);
		final String animationPath;

		NavigationState(String animationPath)
		{
			this.animationPath = animationPath;
		}

		@Override
		public String animationPath()
		{
			return animationPath;
		}

		@Override
		public LottieAnimationType type()
		{
			return this == WelcomeToConnect || this == ConnectToSmarten ? LottieAnimationType.TRANSITION : LottieAnimationType.IDLE;
		}

		@Override
		public boolean reverseOnEnd()
		{
			return type() == LottieAnimationType.TRANSITION;
		}

		@Override
		public Consumer<LottieAnimationView> applyOnCreation()
		{
			return animationView -> {
				// Idle states are frozen at speed 0. Smarten also mirrors its view with scaleX -1
				// and then falls through to the same freeze. Transitions are left as created.
				switch (this) {
					case Smarten:
						animationView.setScaleX(-1);
						// falls through
					case Welcome:
					case Connect:
						animationView.setSpeed(0);
						break;
					default:
						break;
				}
			};
		}
	}
}
