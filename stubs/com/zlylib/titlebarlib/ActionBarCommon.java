// Stand-in for zlylib titlebarlib ActionBarCommon: a title bar with a back button on the left (finishes the activity), a title and a right text.
package com.zlylib.titlebarlib;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ActionBarCommon extends LinearLayout {
    private final TextView leftTextView;
    private final TextView titleTextView;
    private final TextView rightTextView;

    public ActionBarCommon(Context context) {
        this(context, null);
    }

    /**
     * Unlike the library's ActionBarCommon, this stub reads none of the library's own layout
     * attributes, such as its title or left and right texts, so XML settings have no effect here.
     */
    public ActionBarCommon(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        leftTextView = text(context, "〈", pad);
        titleTextView = text(context, context instanceof Activity ? String.valueOf(((Activity) context).getTitle()) : "", pad);
        titleTextView.setGravity(Gravity.CENTER);
        rightTextView = text(context, "", pad);
        addView(leftTextView);
        addView(titleTextView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(rightTextView);
        leftTextView.setOnClickListener(v -> {
            if (getContext() instanceof Activity) ((Activity) getContext()).finish();
        });
    }

    private static TextView text(Context context, String s, int pad) {
        TextView tv = new TextView(context);
        tv.setText(s);
        tv.setTextSize(16);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    public TextView getLeftTextView() {
        return leftTextView;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }
}
