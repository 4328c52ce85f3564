/*
 * NumberPicker over a list of strings, where a value is simply the item's index.
 */
package com.obvoro.cl.lawyer.dialogui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import java.util.List;

/**
 * A wheel of text items; the selected item is the one in the middle.
 */
public class WheelView extends NumberPicker {

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Keeps the inner text field from taking focus, so the wheel is scrolled rather than typed
        // into.
        setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
    }

    public void setItems(List<String> items, int selected) {
        // Clearing the old labels first means the new range is never paired with the previous,
        // shorter label list.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(items.size() - 1);
        setDisplayedValues(items.toArray(new String[0]));
        setValue(Math.min(selected, items.size() - 1));
        setWrapSelectorWheel(false);
    }

    public int getSelectedIndex() {
        return getValue();
    }
}
