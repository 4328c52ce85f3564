/*
 * Looks up colour resources through the application context, so callers need no Context of their
 * own.
 */
package com.obvoro.cl.lawyer.utils;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.obvoro.cl.lawyer.App;

public class MyColorUtils {

    public static int getColorLy(int colorRes) {
        return ContextCompat.getColor(App.getContext(), colorRes);
    }

    /**
     * Tints the image of iv with the colour resource.
     */
    public static void setSrcTint(ImageView iv, int colorRes) {
        // setColorFilter with a colour int tints in SRC_ATOP mode.
        iv.setColorFilter(getColorLy(colorRes));
    }
}
