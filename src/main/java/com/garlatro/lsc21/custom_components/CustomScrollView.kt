package com.garlatro.lsc21.custom_components

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

/**
 * A ScrollView whose finger scrolling can be switched off, so a map inside it gets the drag
 * gestures while the user works on it (setEnableScrolling(false)). Scrolling from code
 * (scrollTo, smoothScrollTo) still works while it is off.
 */
class CustomScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    private var enableScrolling = true

    fun setEnableScrolling(enable: Boolean) {
        enableScrolling = enable
    }

    fun isEnableScrolling(): Boolean = enableScrolling

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return enableScrolling && super.onInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return enableScrolling && super.onTouchEvent(ev)
    }
}
