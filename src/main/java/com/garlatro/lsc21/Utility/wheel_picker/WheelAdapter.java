package com.garlatro.lsc21.Utility.wheel_picker;

import androidx.annotation.Nullable;

/**
 * Supplies the texts of a WheelPicker. A position is the picker's index; it is not limited to
 * the valid range, since a wrapping wheel shows positions before the first and after the last
 * item (an adapter may map them itself, MonthAdapter does). The valid range is
 * getMinValidIndex..getMaxValidIndex, or 0..getSize()-1 when those are not given; a size of -1
 * means unbounded.
 */
public abstract class WheelAdapter {

    /** Text shown at position. */
    public abstract String getValue(int position);

    /** Position of the item whose text is value. */
    public abstract int getPosition(String value);

    /** The widest text, used to measure the wheel's width. */
    public abstract String getTextWithMaximumLength();

    /** Number of items, or -1 when the adapter has no fixed size. */
    public int getSize() {
        return -1;
    }

    @Nullable
    public Integer getMinValidIndex() {
        return null;
    }

    @Nullable
    public Integer getMaxValidIndex() {
        return null;
    }
}
