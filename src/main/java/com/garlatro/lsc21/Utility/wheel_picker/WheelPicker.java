/*
 * Every change of selection, whether from scrollTo, smoothScrollTo, a drag or a tap, goes through
 * select. select wraps or clamps the position with normalize, rebuilds the visibleItems text cache
 * and then passes the old and new texts to the value listener. The bounds come from getMinIndex
 * and getMaxIndex, which read the adapter on every call, so normalize, clamp, isValid and
 * canMoveBy see its current size. onDraw paints only the cache, shifted by dragOffset. The touch
 * handler grows dragOffset with the finger and trims it back by whole rows as it selects
 * neighbours, and smoothScrollTo animates it back to zero. The adapter and range setters re-clamp
 * the selection without telling the listener, then rebuild the cache and ask for layout and a
 * redraw.
 */
package com.garlatro.lsc21.Utility.wheel_picker;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

/**
 * A vertical wheel of texts with the selected one in the middle row. Without an adapter it shows
 * the whole numbers minValue..maxValue and a position is the number itself (unbounded by default,
 * as for a year wheel). With a WheelAdapter the positions are the adapter's indexes. Dragging
 * moves the selection row by row; tapping a row selects it and reports the tap to the
 * setOnClickItem listener. With setWrapSelectorWheel(true) (the default) the wheel runs round
 * from the last item to the first.
 *
 * The texts of the visible rows are taken from the adapter, top row first, each time the
 * selection changes, and then drawn from that cache.
 */
public class WheelPicker extends View {

    /** Called when the user taps a row of the wheel (after it became the selection). */
    public interface OnClickItemListener {
        void onClickItem();
    }

    private static final int DEFAULT_ITEM_COUNT = 7;
    private static final float DEFAULT_TEXT_SIZE_SP = 18f;
    /**
     * Length in milliseconds of the roll that smoothScrollTo animates.
     */
    private static final long SMOOTH_SCROLL_DURATION = 200L;

    @Nullable
    private WheelAdapter adapter;
    private int minValue = Integer.MIN_VALUE;
    private int maxValue = Integer.MAX_VALUE;
    private boolean wrapSelectorWheel = true;
    private int wheelItemCount = DEFAULT_ITEM_COUNT;
    private int selectedPosition = 0;

    /**
     * Holds wheelItemCount + 1 texts, and index wheelItemCount / 2 is the selected row.
     * updateVisibleItems replaces the array whenever the selection, range, adapter or row count
     * changes.
     */
    private String[] visibleItems = new String[0];

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int selectedTextColor = Color.BLACK;
    private int unselectedTextColor = Color.GRAY;
    private Typeface typeface = Typeface.DEFAULT;
    /**
     * Derived once from the text size: 18sp at a scaled density of 2 gives 36px text and rows of
     * 79.2px.
     */
    private float itemHeight;

    /**
     * Pixels by which every row is shifted from its resting place; a positive value moves the rows
     * down. During a drag it stays within half a row of zero, because each half row crossed
     * selects a neighbour and takes a full row off.
     */
    private float dragOffset = 0f;
    private float lastY;
    private float downY;
    /**
     * Set once the finger has left the touch slop since ACTION_DOWN; it decides whether ACTION_UP
     * is a tap or the end of a drag.
     */
    private boolean moved;
    private final int touchSlop;
    @Nullable
    private ValueAnimator animator;

    @Nullable
    private OnClickItemListener onClickItemListener;
    @Nullable
    private OnValueChangeListener onValueChangeListener;
    @Nullable
    private OnScrollListener onScrollListener;
    /**
     * Remembered so that setScrollState reports only real changes of state.
     */
    private int scrollState = OnScrollListener.SCROLL_STATE_IDLE;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelPicker(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE_SP,
                context.getResources().getDisplayMetrics()));
        textPaint.setTypeface(typeface);
        itemHeight = textPaint.getTextSize() * 2.2f;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
        // With the default bounds Integer.MIN_VALUE..Integer.MAX_VALUE, 0 lies inside and is kept.
        // The range then holds 2^32 values, which normalize can count only because it works in
        // long.
        selectedPosition = normalize(0);
        updateVisibleItems();
    }

    // region configuration

    public void setAdapter(@Nullable WheelAdapter adapter) {
        this.adapter = adapter;
        // clamp rather than select, so the listener is not told. If the adapter's first valid
        // index is 3, position 0 becomes 3.
        selectedPosition = clamp(0);
        updateVisibleItems();
        requestLayout();
        invalidate();
    }

    @Nullable
    public WheelAdapter getAdapter() {
        return adapter;
    }

    public int getMinValue() {
        return minValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
        // Drags the other bound along so the range is never empty: setting min 10 while max is 5
        // makes both 10. setMaxValue mirrors this.
        if (maxValue < minValue) maxValue = minValue;
        rangeChanged();
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        if (minValue > maxValue) minValue = maxValue;
        rangeChanged();
    }

    public void setWrapSelectorWheel(boolean wrap) {
        wrapSelectorWheel = wrap;
        rangeChanged();
    }

    public boolean getWrapSelectorWheel() {
        return wrapSelectorWheel;
    }

    /** Rows shown at once; an even count is raised to the next odd one so a row is centred. */
    public void setWheelItemCount(int count) {
        // 4 becomes 5 and 0 becomes 1. -2 becomes -1 and then 1, and -3 (odd, since -3 % 2 is -1)
        // is lifted to 1 by the max.
        wheelItemCount = Math.max(1, count % 2 == 0 ? count + 1 : count);
        updateVisibleItems();
        requestLayout();
        invalidate();
    }

    public int getWheelItemCount() {
        return wheelItemCount;
    }

    public void setSelectedTextColor(@ColorRes int colorRes) {
        selectedTextColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    public void setUnselectedTextColor(@ColorRes int colorRes) {
        unselectedTextColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        textPaint.setTypeface(typeface);
        requestLayout();
        invalidate();
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setOnClickItem(@Nullable OnClickItemListener listener) {
        onClickItemListener = listener;
    }

    public void setOnValueChangedListener(@Nullable OnValueChangeListener listener) {
        onValueChangeListener = listener;
    }

    public void setOnScrollListener(@Nullable OnScrollListener listener) {
        onScrollListener = listener;
    }

    // endregion

    // region selection

    /** The selected position: the adapter index, or the number itself without an adapter. */
    public int getSelectedIndex() {
        return selectedPosition;
    }

    /** Text of the selected row. */
    public String getCurrentItem() {
        int half = wheelItemCount / 2;
        // The fallback only matters for the empty array the field starts with, before the
        // constructor fills the cache.
        return half < visibleItems.length ? visibleItems[half] : valueAt(selectedPosition);
    }

    /** Selects position (a number without an adapter) at once. */
    public void scrollTo(int position) {
        if (animator != null) animator.cancel();
        select(position);
        dragOffset = 0f;
        invalidate();
    }

    /** Selects position and lets the wheel roll there. */
    public void smoothScrollTo(int position) {
        int old = selectedPosition;
        select(position);
        // Signed distance in pixels between the old and new rows, measured after normalize. For
        // example, 5 to 8 with 80px rows gives 240, so the new row starts three rows lower and
        // rolls up to the centre. With wrapping, 9 to 0 in 0..9 gives -720.
        float from = (selectedPosition - old) * itemHeight;
        // Without a window the animation could not run, so the new row is shown at rest.
        if (from == 0f || !isAttachedToWindow()) {
            dragOffset = 0f;
            invalidate();
            return;
        }
        if (animator != null) animator.cancel();
        // The start is limited to one screenful. With 7 rows of 80px, a jump of 100 rows starts
        // 560px away instead of 8000px.
        animator = ValueAnimator.ofFloat(Math.max(-itemHeight * wheelItemCount, Math.min(itemHeight * wheelItemCount, from)), 0f);
        animator.setDuration(SMOOTH_SCROLL_DURATION);
        animator.addUpdateListener(a -> {
            dragOffset = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /** Selects the item whose text is value (for the number wheel, the number as text). */
    public void scrollToValue(String value) {
        if (value == null) return;
        if (adapter != null) {
            scrollTo(adapter.getPosition(value));
        } else {
            try {
                // Text that is not a whole number leaves the selection unchanged.
                scrollTo(Integer.parseInt(value.trim()));
            } catch (NumberFormatException ignored) {
            }
        }
    }

    private void select(int position) {
        int newPosition = normalize(position);
        // Same position after normalize: only the texts are refreshed, and the listener hears
        // nothing.
        if (newPosition == selectedPosition) {
            updateVisibleItems();
            return;
        }
        // Read before selectedPosition changes, because getCurrentItem reads the cache, which
        // still shows the old row.
        String oldValue = getCurrentItem();
        selectedPosition = newPosition;
        updateVisibleItems();
        if (onValueChangeListener != null) {
            onValueChangeListener.onValueChange(this, oldValue, getCurrentItem());
        }
    }

    /** A new range keeps the selection where it is, or moves it to the nearest end. */
    private void rangeChanged() {
        // clamp, not normalize, so even a wrapping wheel moves to the nearer end. In 1..12, a
        // selection of 20 becomes 12.
        selectedPosition = clamp(selectedPosition);
        updateVisibleItems();
        requestLayout();
        invalidate();
    }

    @Nullable
    private Integer getMinIndex() {
        // Without an adapter, both bounds are always set. With one, a bound is null only when the
        // adapter gives no valid index and reports a negative size, and that side is then
        // unbounded.
        if (adapter == null) return minValue;
        Integer min = adapter.getMinValidIndex();
        if (min != null) return min;
        return adapter.getSize() >= 0 ? 0 : null;
    }

    @Nullable
    private Integer getMaxIndex() {
        if (adapter == null) return maxValue;
        Integer max = adapter.getMaxValidIndex();
        if (max != null) return max;
        int size = adapter.getSize();
        // A size of 5 gives indexes 0..4. A size of 0 gives 0..-1, which normalize treats as
        // empty.
        return size >= 0 ? size - 1 : null;
    }

    /** Wraps (or, without wrapping, clamps) a position into the valid range. */
    private int normalize(int position) {
        Integer min = getMinIndex();
        Integer max = getMaxIndex();
        if (min == null || max == null) {
            if (min != null && position < min) return min;
            if (max != null && position > max) return max;
            return position;
        }
        // An empty range pins every position to min.
        if (max < min) return min;
        if (position >= min && position <= max) return position;
        if (!wrapSelectorWheel) return position < min ? min : max;
        long count = (long) max - (long) min + 1L;
        // The double modulo keeps the offset non-negative. In 1..12, position 0 gives ((-1 % 12) +
        // 12) % 12 = 11, so 12, and position 13 gives 0, so 1.
        long offset = ((((long) position - (long) min) % count) + count) % count;
        return (int) ((long) min + offset);
    }

    private int clamp(int position) {
        Integer min = getMinIndex();
        Integer max = getMaxIndex();
        // max is applied before min, so an empty range (max < min) yields min, as in normalize.
        if (max != null && position > max) position = max;
        if (min != null && position < min) position = min;
        return position;
    }

    private boolean isValid(int position) {
        Integer min = getMinIndex();
        Integer max = getMaxIndex();
        return (min == null || position >= min) && (max == null || position <= max);
    }

    /** Text of one position: rows outside the range show nothing unless the wheel wraps. */
    private String valueAt(long position) {
        // The cache asks for selected ± half in long. Below Integer.MAX_VALUE, for example, the
        // next row would be 2^31, which has no int position and shows blank.
        if (position < Integer.MIN_VALUE || position > Integer.MAX_VALUE) return "";
        int p = (int) position;
        if (!isValid(p)) {
            // A side without a bound cannot wrap, so a row past the bounded side stays blank.
            if (!wrapSelectorWheel || getMinIndex() == null || getMaxIndex() == null) return "";
            p = normalize(p);
        }
        if (adapter != null) {
            String value = adapter.getValue(p);
            return value == null ? "" : value;
        }
        return String.valueOf(p);
    }

    /**
     * Reads the texts of the rows around the selection, from the top row down to one row below
     * the last visible one (shown while the wheel moves).
     */
    private void updateVisibleItems() {
        int half = wheelItemCount / 2;
        // With 7 rows this reads 8 texts, selected - 3 through selected + 4. The extra row sits
        // below and comes into view while the rows move up.
        String[] items = new String[wheelItemCount + 1];
        for (int i = 0; i < items.length; i++) {
            items[i] = valueAt((long) selectedPosition - half + i);
        }
        visibleItems = items;
    }

    private boolean canMoveBy(int rows) {
        // A wheel that wraps with both bounds set can always move. Otherwise the target row must
        // lie in the range.
        if (wrapSelectorWheel && getMinIndex() != null && getMaxIndex() != null) return true;
        return isValid(selectedPosition + rows);
    }

    // endregion

    // region measure and draw

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The number wheel is sized for four digits.
        String widest = adapter != null ? adapter.getTextWithMaximumLength() : "0000";
        if (widest == null) widest = "";
        int desiredWidth = (int) Math.ceil(textPaint.measureText(widest)) + getPaddingLeft() + getPaddingRight();
        // 7 rows of 79.2px need 554.4px, rounded up to 555px before padding.
        int desiredHeight = (int) Math.ceil(itemHeight * wheelItemCount) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(desiredWidth, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(desiredHeight, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int half = wheelItemCount / 2;
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // Half of ascent plus descent is the distance from the baseline to the middle of the
        // glyphs. Subtracting it centres each text on its row's y.
        float baseline = (textPaint.descent() + textPaint.ascent()) / 2f;
        for (int i = 0; i < visibleItems.length; i++) {
            float y = centerY + (i - half) * itemHeight + dragOffset;
            // Fraction of the way from the centre to one row beyond the edge. With 7 rows at rest,
            // a row two away gives 2 / 4 = 0.5 and alpha 127, and no row fades below 20 percent.
            float distance = Math.abs(y - centerY) / (itemHeight * (half + 1));
            // The middle row keeps the selected colour only while it is less than half a row from
            // the centre.
            boolean selected = i == half && Math.abs(dragOffset) < itemHeight / 2f;
            textPaint.setColor(selected ? selectedTextColor : unselectedTextColor);
            textPaint.setAlpha((int) (255 * Math.max(0.2f, 1f - distance)));
            canvas.drawText(visibleItems[i], centerX, y - baseline, textPaint);
        }
    }

    // endregion

    // region touch

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (animator != null) animator.cancel();
                dragOffset = 0f;
                lastY = event.getY();
                downY = lastY;
                moved = false;
                // Keeps a scrolling parent from taking over the vertical drag once the wheel has
                // received the touch.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE: {
                float y = event.getY();
                // Movement within the slop still counts as a tap on ACTION_UP.
                if (!moved && Math.abs(y - downY) > touchSlop) {
                    moved = true;
                    setScrollState(OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
                }
                if (moved) {
                    dragOffset += y - lastY;
                    // Moving the finger down shows the earlier items.
                    while (dragOffset >= itemHeight / 2f) {
                        // At a bound that cannot be passed, the wheel stops and the remaining
                        // offset is dropped. With 80px rows, an offset of +100 selects the
                        // previous row and keeps +20.
                        if (!canMoveBy(-1)) { dragOffset = 0f; break; }
                        select(selectedPosition - 1);
                        dragOffset -= itemHeight;
                    }
                    while (dragOffset <= -itemHeight / 2f) {
                        if (!canMoveBy(1)) { dragOffset = 0f; break; }
                        select(selectedPosition + 1);
                        dragOffset += itemHeight;
                    }
                    invalidate();
                }
                lastY = y;
                return true;
            }
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    // A tap 170px below the centre with 80px rows gives round(2.125) = 2, so two
                    // rows down. The result is limited to the visible rows above and below.
                    int rows = Math.round((event.getY() - centerY) / itemHeight);
                    int half = wheelItemCount / 2;
                    rows = Math.max(-half, Math.min(half, rows));
                    // A tap on the middle row gives 0 rows and reselects the same position, so
                    // only the click is reported.
                    if (canMoveBy(rows)) scrollTo(selectedPosition + rows);
                    performClick();
                } else {
                    // Snaps back to rest without animation; the selection was already advanced
                    // during the drag.
                    dragOffset = 0f;
                    invalidate();
                    setScrollState(OnScrollListener.SCROLL_STATE_IDLE);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragOffset = 0f;
                invalidate();
                setScrollState(OnScrollListener.SCROLL_STATE_IDLE);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (onClickItemListener != null) {
            onClickItemListener.onClickItem();
            // Counts as handled whenever an item listener is set.
            return true;
        }
        return handled;
    }

    private void setScrollState(int state) {
        if (scrollState == state) return;
        scrollState = state;
        if (onScrollListener != null) onScrollListener.onScrollStateChange(this, state);
    }

    // endregion
}
