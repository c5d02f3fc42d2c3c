/*
 * Cycles through a list of items using two views that turn like the faces of a cube. A Handler
 * runs a self-reposting task: it first fires after initDelay and then every `duration` ms. Each
 * run swaps the two views, binds the current and next items, and plays a one-second animation. In
 * that animation the outgoing view rotates away downward while the incoming one rotates in from
 * above. pause() stops the repeating task and resume() starts it again.
 */
package com.garlatro.lsc21.Utility

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TypeEvaluator
import android.os.Handler
import android.view.View

class AnimateViewAsCube<T>(
	var mListStrings: ArrayList<T>,
	var mTitle1: View?, var mTitle2: View?,
	var initDelay: Long = 0, var duration: Long = 3000,
	var bind: (View, T) -> Unit
) {
	private var mCurrentIdx = 0
	/**
	 * The no-argument Handler binds to the Looper of the constructing thread, so the class must be
	 * built on a thread with a Looper, normally the main thread.
	 */
	private val m_handler = Handler()

	/**
	 * The flip always lasts 1000 ms whatever `duration` is, so a `duration` below 1000 starts the
	 * next flip before the last one ends.
	 */
	private val mDurationMsec = 1000L
	private val mDelayDurationMsec = duration

	private val m_updateElapsedTimeTask: Runnable = object : Runnable {
		override fun run() {
			animateIt()
			// Reposting itself keeps the cycle going until pause() removes the callback.
			m_handler.postDelayed(this, mDelayDurationMsec)
		}
	}

	private val mFloatEval: TypeEvaluator<Float> = FloatEvaluator()
	private val mIntEval: TypeEvaluator<Int> = IntEvaluator()

	init {
		m_handler.postDelayed(m_updateElapsedTimeTask, initDelay)
	}

	fun pause(){
		m_updateElapsedTimeTask?.let { m_handler.removeCallbacks(it) };
	}

	fun resume(){
		// After a pause, the restart waits initDelay, not duration.
		m_updateElapsedTimeTask?.let { m_handler.postDelayed(it, initDelay) };
	}

	fun animateIt() {
		advance()
		// The outgoing view pivots on its top edge and the incoming one on its bottom edge, so the
		// two meet at a shared edge as they turn.
		mTitle1!!.pivotX = mTitle1!!.width * 0.5f
		mTitle2!!.pivotX = mTitle2!!.width * 0.5f
		mTitle1!!.pivotY = 0f
		mTitle2!!.pivotY = mTitle2!!.height.toFloat()
		val set = AnimatorSet()
		set.play(
			ObjectAnimator.ofObject(
				mTitle1, "RotationX", mFloatEval, 0f, -90f
			).setDuration(mDurationMsec)
		)
			.with(
				ObjectAnimator.ofObject(
					mTitle1, "TranslationY", mIntEval, 0, mTitle1!!.height
				).setDuration(mDurationMsec)
			)
			.with(
				ObjectAnimator.ofObject(
					mTitle2,
					"RotationX",
					mFloatEval,
					90f,
					0f
				)
					.setDuration(mDurationMsec)
			)
			.with(
				ObjectAnimator.ofObject(
					mTitle2,
					"TranslationY",
					mIntEval,
					-mTitle2!!.height,
					0
				)
					.setDuration(mDurationMsec)
			)
		set.start()
	}

	/**
	 * With [A, B, C]: the first run binds A to the outgoing view and B to the incoming one. The
	 * next run swaps the views, rebinds B to the view now leaving, and binds C to the one
	 * entering. The third run brings A back in.
	 */
	private fun advance() {
		val t = mTitle1
		mTitle1 = mTitle2
		mTitle2 = t
		bind(mTitle1!!, mListStrings[mCurrentIdx])
		// The modulo wraps the index to 0 after the last item. With one item, both views show it.
		// An empty list throws at the first bind.
		mCurrentIdx = (mCurrentIdx + 1) % mListStrings.size
		bind(mTitle2!!, mListStrings[mCurrentIdx])

	}

	inner class FloatEvaluator : TypeEvaluator<Float> {
		override fun evaluate(
			fraction: Float,
			startValue: Float,
			endValue: Float
		): Float {
			return startValue + fraction * (endValue - startValue)
		}
	}

	inner class IntEvaluator : TypeEvaluator<Int> {
		override fun evaluate(
			fraction: Float,
			startValue: Int,
			endValue: Int
		): Int {
			// The result is truncated toward zero: from -100 to 0 at fraction 0.333 it gives
			// -66.7, which becomes -66.
			return (startValue + fraction * (endValue - startValue)).toInt()
		}
	}
}
