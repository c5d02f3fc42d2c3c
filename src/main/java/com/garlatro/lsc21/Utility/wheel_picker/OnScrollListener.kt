package com.garlatro.lsc21.Utility.wheel_picker

/**
 * Notified by a WheelPicker whenever its scroll state changes. scrollState is one of the three
 * constants below.
 */
interface OnScrollListener {
    /**
     * Callback invoked while the state of the wheel has changed.
     *
     *
     * The [SCROLL_STATE_IDLE] is the stationary state.
     *
     *
     * The [SCROLL_STATE_TOUCH_SCROLL] is the scrolling state responding to touch action.
     *
     *
     * The [SCROLL_STATE_FLING] is the fling state responding to touch action.
     *
     * @param view    The view whose state has changed.
     * @param scrollState The current state of the wheel.
     */
    fun onScrollStateChange(view: WheelPicker, scrollState: Int)

    /**
     * States are plain Ints, so listeners compare against these values.
     */
    companion object {
        /**
         * Scrolling state: idle.
         */
        const val SCROLL_STATE_IDLE = 0

        /**
         * Scrolling state: scrolling responds to the touch action.
         */
        const val SCROLL_STATE_TOUCH_SCROLL = 1

        /**
         * Scrolling state: fling responds to the touch action.
         */
        const val SCROLL_STATE_FLING = 2
    }
}
