/*
 * Forwards an Animator's start and end events to a callback, tagging each event with the icon
 * state fixed at construction. One listener is built per state, so the receiver learns which
 * state's animation began or finished. Cancel and repeat events are ignored.
 */
package com.dorvovex.internetbox.views.grids.listeners;

import android.animation.Animator;

import com.dorvovex.internetbox.converter.AnimatedIconUtils;
import com.weldenor.commonutilityandroid.log.Log;

public class IconAnimationListener implements Animator.AnimatorListener
{

	/**
	 * When false, all of this listener's debug logging is skipped.
	 */
	private boolean mCanLog;
	public interface AnimationHasCompletedListener {
		void onAnimationStartedWithState(AnimatedIconUtils.IconState iconState);
		void onAnimationEndedWithState(AnimatedIconUtils.IconState iconState);
	}


	/**
	 * May be null, in which case events are dropped and nothing is logged either.
	 */
	private AnimationHasCompletedListener idleAnimationListener;
	private AnimatedIconUtils.IconState animationIconState;


	public IconAnimationListener(AnimatedIconUtils.IconState animationIconState, AnimationHasCompletedListener idleAnimationListener, boolean canLog) {
		this.animationIconState = animationIconState;
		this.idleAnimationListener = idleAnimationListener;
		mCanLog = canLog;

		// hashCode() in the log tells apart listener instances that share the same state.
		if (canLog) Log.d(this, "LottieAnimation","Create new animator listener for:", animationIconState, hashCode());
	}

	@Override
	public void onAnimationStart(Animator animator)
	{
		// The state passed on is always the one given to the constructor, whatever the animator
		// reports.
		if(idleAnimationListener != null) {
			idleAnimationListener.onAnimationStartedWithState(animationIconState);

			if (mCanLog) Log.d(this, "LottieAnimation","onAnimationStart", animationIconState, hashCode());
		}
	}

	@Override
	public void onAnimationEnd(Animator animator)
	{
		if(idleAnimationListener != null) {
			idleAnimationListener.onAnimationEndedWithState(animationIconState);

			if (mCanLog) Log.d(this, "LottieAnimation","onAnimationEnd", animationIconState, hashCode());
		}
	}

	/**
	 * Left empty, so cancel and repeat reach the callback only if the platform also reports them
	 * as a start or an end.
	 */
	@Override
	public void onAnimationCancel(Animator animator)
	{

	}

	@Override
	public void onAnimationRepeat(Animator animator)
	{

	}
}
