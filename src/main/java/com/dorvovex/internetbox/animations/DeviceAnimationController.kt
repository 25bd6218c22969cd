/*
 * Plays idle animations on registered home-device tiles every 10 seconds. An Rx interval timer
 * runs on the computation scheduler and delivers its ticks on the Android main thread. Each tick
 * plays at most one or two tiles from those that report they can animate. Tiles are added and
 * removed by callers, and stop() empties that list before disposing the timer. The
 * shouldRunDoubleAnimation flag carries state between ticks so that two-tile playback happens on
 * alternating ticks.
 */
package com.dorvovex.internetbox.animations

import com.dorvovex.internetbox.views.grids.viewholders.VHHomeDevice
import com.weldenor.commonutilityandroid.log.Log
import com.weldenor.commonutilityandroid.utils.DisposableUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

object DeviceAnimationController {

	private const val DEVICE_ANIMATION_INTERVAL_IN_SEC = 10L
	private var animationTimer: Disposable? = null
	/**
	 * Flipped at the end of every tick, including ticks where no tile could play.
	 */
	private var shouldRunDoubleAnimation = false

	private val availableTiles = mutableListOf<VHHomeDevice>()

	@JvmStatic
	fun start(){
		startAnimator()
		Log.d(this, "STARTED")
	}

	@JvmStatic
	fun restart(){
		// Does nothing if start() was never called (timer is null) or the current timer already
		// reports disposed.
		if(animationTimer?.isDisposed == false){
			startAnimator()
		}
	}

	@JvmStatic
	fun stop(){
		clear()
		stopAnimator()
		Log.d(this, "STOPPED")
	}

	@JvmStatic
	fun clear(){
		availableTiles.clear()
		Log.d(this, "Animator cleared")
	}

	@JvmStatic
	fun addAvailableTile(tile: VHHomeDevice?){
		tile?.run {
			availableTiles.add(tile)
		}
	}

	@JvmStatic
	fun removeAvailableTile(tile: VHHomeDevice?){
		tile?.run {
			availableTiles.remove(tile)
		}
	}

	private fun startAnimator(){
		// Disposes any previous timer first, so repeated calls never leave two intervals running.
		DisposableUtils.dispose(animationTimer)
		animationTimer = Observable.interval(DEVICE_ANIMATION_INTERVAL_IN_SEC, DEVICE_ANIMATION_INTERVAL_IN_SEC, TimeUnit.SECONDS, Schedulers.computation())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe({
				Log.d(this, "Starting lottery..")
				playRandomAnimations()
			}, {
				Log.d(this, "Run lottery error", it)
			})
	}

	private fun playRandomAnimations() {
		// Double animations turn on/off each tick.
		val activeTiles: MutableList<VHHomeDevice> = mutableListOf()
		for(tile in availableTiles){
			// The check also prepares the tile, so every eligible tile is prepared even though
			// only one or two are then played.
			if(tile.examineIfCanPlayIdleAnimationThenPrepare()){
				activeTiles.add(tile)
				Log.d(this, "Active animation on $tile")
			}
		}

		Log.d(this, "Available tiles: ${availableTiles.size}, active tiles: ${activeTiles.size}, double animation: $shouldRunDoubleAnimation")
		when(activeTiles.size){
			0 -> null
			1 -> {
				with(activeTiles.first()){
					setAndPlayIdleAnimation()
					Log.d(this@DeviceAnimationController, "Play single animation on $this")
				}
			}
			else -> {
				Log.d(this, "Playing from multiple tiles")
				val indexToPlay = (0 until activeTiles.size).random()

				with(activeTiles[indexToPlay]){
					Log.d(this@DeviceAnimationController, "Playing first random animation: $this")
					setAndPlayIdleAnimation()
				}

				if(shouldRunDoubleAnimation){
					// Only reached with at least two active tiles, so a distinct second index
					// always exists.
					var secondIndexToPlay = (0 until activeTiles.size).random()

					// Pick a neighbouring tile if the same one was drawn twice
					if (secondIndexToPlay == indexToPlay) {
						// A clash moves to the next tile, or to the previous one when the first
						// was last. For example, with 3 tiles and index 2 drawn twice, 3 exceeds
						// 2, so index 1 plays.
						secondIndexToPlay++
						if(secondIndexToPlay > activeTiles.size - 1) {
							secondIndexToPlay = indexToPlay - 1
						}
					}

					with(activeTiles[secondIndexToPlay]){
						Log.d(this@DeviceAnimationController, "Playing second random animation: $this")
						setAndPlayIdleAnimation()
					}
				}
			}
		}
		shouldRunDoubleAnimation = !shouldRunDoubleAnimation
	}

	private fun stopAnimator(){
		DisposableUtils.dispose(animationTimer)
	}
}
