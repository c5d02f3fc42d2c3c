/*
 * Hosts a card-slider list and holds helpers that animate stacks of views. The property-animation
 * helpers either hide a view instantly above the screen or bring it back over 700 ms. The
 * index-based variants walk a list backwards and start the next view only when the previous
 * animation ends. SlideVertical turns a list of overlapping views into a stack that cycles on each
 * click.
 */
package com.garlatro.lsc21.activities

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import com.garlatro.lsc21.R
import com.garlatro.lsc21.Utility.ui.LocalizationActivity
import com.ramotion.cardslider.CardSliderLayoutManager
import com.ramotion.cardslider.CardSnapHelper

class TestActivity :LocalizationActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.slider_dialog_activities)
        // onCreate only configures rvActivities; none of the animation helpers below are called
        // from here.
        findViewById<RecyclerView>(R.id.rvActivities).layoutManager=CardSliderLayoutManager(this)
        CardSnapHelper().attachToRecyclerView(findViewById(R.id.rvActivities))

    }


    /**
     * Plays the property_animator resource on lst[index], then recurses with index-1 when it ends,
     * so index 2 animates views 2, 1, 0 one after another. index must be a valid position in lst,
     * and the chain stops after position 0.
     */
    fun startAni3(index:Int, lst:ArrayList<View>){
        val scaleDown = AnimatorInflater.loadAnimator(this, R.animator.property_animator)
        scaleDown.setTarget(lst[index])
        scaleDown.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animator: Animator) {
                if (index-1>-1) startAni3(index-1,lst)
            }
            override fun onAnimationStart(p0: Animator) {
            }
            override fun onAnimationCancel(p0: Animator) {
            }
            override fun onAnimationRepeat(p0: Animator) {
            }
        })
        scaleDown.start()
    }
    /**
     * Sets the starting state that startAni reverses. With zero duration both animators jump
     * straight to their end values, leaving the view one screen height above its place at a tenth
     * of its width.
     */
    fun startAni1(view: View) {
        // Instantly move the view above the screen and squeeze it horizontally
        val animator = ObjectAnimator.ofFloat(view, "translationY", -resources.displayMetrics.heightPixels.toFloat()).apply {
            duration = 0
        }
        val animator2 = ObjectAnimator.ofPropertyValuesHolder(view,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 0.1f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f)).apply {
            duration = 0
        }
        AnimatorSet().apply {
            playTogether(animator,animator2)
            start()
        }
    }
    /**
     * Returns a view to translationY 0 and full scale over 700 ms, which undoes startAni1. The two
     * animators are started separately but run at the same time.
     */
    fun startAni(view: View) {
        val animator = ObjectAnimator.ofFloat(view, "translationY", 0f).apply {
            duration = 700
        }
        val animator2 = ObjectAnimator.ofPropertyValuesHolder(view,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f
            )).apply {
            duration = 700
        }
        animator2.start()
        animator.start()
    }
    /**
     * Reaches the same end state as startAni, but for lst[index] and then down to lst[0]. The
     * AnimatorSet listener starts index-1 only after both animators of the current view finish, so
     * with index 3 the views settle in the order 3, 2, 1, 0, about 700 ms apart.
     */
    fun startAni2(index:Int, lst:ArrayList<View>) {
        val view=lst[index]
        val animator = ObjectAnimator.ofFloat(view, "translationY", 0f).apply {
            duration = 700
        }
        val animator2 = ObjectAnimator.ofPropertyValuesHolder(view,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f)).apply {
            duration = 700
        }
        AnimatorSet().apply {
            playTogether(animator,animator2)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animator: Animator) {
                    if (index-1>-1) startAni2(index-1,lst)
                }
                override fun onAnimationStart(p0: Animator) {

                }
                override fun onAnimationCancel(p0: Animator) {
                }
                override fun onAnimationRepeat(p0: Animator) {
                }
            })
            start()
        }
    }


    /**
     * Each view's click handler reads its own position back from its tag and plays go_to_down. It
     * then restacks the list and plays go_to_up on the clicked view.
     */
    fun SlideVertical(lst: ArrayList<View>){
        lst.forEachIndexed { index, view ->
            view.tag=index
            view.setOnClickListener {
                // This is the position of the view after the clicked one. For the last view it
                // equals lst.size and is wrapped to 0 when the slide-down ends.
                var   ind=(view.tag.toString().toInt()+1)
                var slide_down: Animation = AnimationUtils.loadAnimation(this,
                    R.anim.go_to_down)
                slide_down.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationEnd(p0: Animation?) {
                        if(ind==lst.size)ind=0
                        // restack the views so the one after the clicked view ends up on top
                        for(i:Int in 2..lst.size){
                            lst[(lst.size-i+ind)%lst.size].bringToFront()
                        }
                        // The clicked view plays go_to_up only after the restack, so it comes back
                        // up in its new place in the stacking order.
                        view.startAnimation(AnimationUtils.loadAnimation(this@TestActivity,
                            R.anim.go_to_up))
                    }

                    override fun onAnimationRepeat(p0: Animation?) {

                    }

                    override fun onAnimationStart(p0: Animation?) {

                    }

                })
                view.startAnimation(slide_down)

            }
        }

    }

}
