/*
 * Single-line text view that scrolls overflowing text as an endless marquee.
 */
package com.obvoro.cl.lawyer.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MarqueTextView extends AppCompatTextView {
    public MarqueTextView(Context context) {
        this(context, null);
    }

    public MarqueTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setSingleLine(true);
        // A repeat limit of -1 makes TextView repeat the marquee indefinitely.
        this.setMarqueeRepeatLimit(-1);
        this.setHorizontallyScrolling(true);
        this.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        this.setFocusableInTouchMode(true);
        this.setFocusable(true);
    }

    /**
     * TextView runs a marquee only on a focused view, so reporting focus at all times keeps it
     * scrolling even while another view holds real focus.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
