/*
 * Single-row, horizontally scrolling strip of text labels built in code. Both addLabs overloads
 * clear the inner LinearLayout and add one TextView per string, with a 6dp end margin between
 * neighbors. The short form uses fixed size, color, background and padding, while the long form
 * takes them as arguments. Touches are not consumed, so the strip does not react to taps or drags
 * itself.
 */
package com.obvoro.cl.lawyer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.utils.AppUtils;
import com.obvoro.cl.lawyer.utils.MyColorUtils;

import java.util.List;

public class LabelsView extends HorizontalScrollView {
    private LinearLayout linearLayout;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // All labels live in this one horizontal child, since a HorizontalScrollView hosts a
        // single direct child.
        linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
        addView(linearLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setClickable(false);
        setFocusable(false);
        setFocusableInTouchMode(false);
    }

    public void addLabs(List<String> labs) {
        if (linearLayout == null) return;
        // A null list clears the strip, and an empty list also ends up empty because the loop
        // below adds nothing.
        if (labs == null) {
            linearLayout.removeAllViews();
            return;
        }
        linearLayout.removeAllViews();
        for (int i = 0; i < labs.size(); i++) {
            TextView textView = new TextView(linearLayout.getContext());
            textView.setText(labs.get(i));
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

            textView.setTextColor(MyColorUtils.getColorLy(R.color.color_main_color));
            textView.setBackgroundResource(R.drawable.shape_bg_rad4_labe_bg_e7f1ff);
            textView.setPadding(AppUtils.dp2px(12), AppUtils.dp2px(7), AppUtils.dp2px(12), AppUtils.dp2px(7));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Only the last label has no end margin, so three labels get two 6dp gaps and no
            // trailing space.
            if (i != labs.size() - 1) {
                layoutParams.setMarginEnd(AppUtils.dp2px(6));
            }
            linearLayout.addView(textView, layoutParams);
        }
    }

    public void addLabs(List<String> labs, int textSize, @ColorRes int textColor, @DrawableRes int bg, int vPadding, int hPadding) {
        if (linearLayout == null) return;
        if (labs == null) {
            linearLayout.removeAllViews();
            return;
        }
        // Negative resource ids fall back to the short overload's defaults, so a caller can pass
        // -1 to keep the default color or background.
        if (textColor < 0)
            textColor = R.color.color_main_color;
        if (bg < 0)
            bg = R.drawable.shape_bg_rad4_labe_bg_e7f1ff;
        linearLayout.removeAllViews();
        for (int i = 0; i < labs.size(); i++) {
            TextView textView = new TextView(linearLayout.getContext());
            textView.setText(labs.get(i));
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            textView.setTextColor(MyColorUtils.getColorLy(textColor));
            textView.setBackgroundResource(bg);
            // hPadding goes to left and right and vPadding to top and bottom, both converted from
            // dp; textSize is in sp.
            textView.setPadding(AppUtils.dp2px(hPadding), AppUtils.dp2px(vPadding), AppUtils.dp2px(hPadding), AppUtils.dp2px(vPadding));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            if (i != labs.size() - 1) {
                layoutParams.setMarginEnd(AppUtils.dp2px(6));
            }
            linearLayout.addView(textView, layoutParams);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false without calling the superclass skips its drag-to-scroll handling and
        // leaves the event for the parent.
        return false;
    }
}
