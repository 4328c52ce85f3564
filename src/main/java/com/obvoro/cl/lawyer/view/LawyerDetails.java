/*
 * Compound view that inflates a lawyer detail layout. Its setters change the year and company
 * text, the color of its plain labels and divider lines, and whether the score section shows.
 */
package com.obvoro.cl.lawyer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;

import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.utils.MyColorUtils;

public class LawyerDetails extends FrameLayout {
    public LawyerDetails(Context context) {
        this(context, null);
    }

    public LawyerDetails(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LawyerDetails(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.view_lawyer_detail, this, true);
    }

    public void setScoreVisibility(boolean visibility) {
        // The second divider, the fourth label and the score are toggled together, using GONE so
        // hidden parts take no space.
        findViewById(R.id.verLine2).setVisibility(visibility ? View.VISIBLE : View.GONE);
        findViewById(R.id.lab4).setVisibility(visibility ? View.VISIBLE : View.GONE);
        findViewById(R.id.score).setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    /**
     * One color resource is resolved and applied to the plain labels, the company and score text,
     * and both divider backgrounds. The work year keeps its own color, set through
     * setYearTextColor.
     */
    public void setNormalTextColor(@ColorRes int res) {
        ((TextView) findViewById(R.id.lab2)).setTextColor(MyColorUtils.getColorLy(res));
        ((TextView) findViewById(R.id.lab3)).setTextColor(MyColorUtils.getColorLy(res));
        ((TextView) findViewById(R.id.lab4)).setTextColor(MyColorUtils.getColorLy(res));
        ((TextView) findViewById(R.id.company)).setTextColor(MyColorUtils.getColorLy(res));
        ((TextView) findViewById(R.id.score)).setTextColor(MyColorUtils.getColorLy(res));
        findViewById(R.id.verLine1).setBackgroundColor(MyColorUtils.getColorLy(res));
        findViewById(R.id.verLine2).setBackgroundColor(MyColorUtils.getColorLy(res));
    }

    public void setYearTextColor(@ColorRes int res) {
        ((TextView) findViewById(R.id.workYear)).setTextColor(MyColorUtils.getColorLy(res));
    }

    public void setYear(String year){
        ((TextView) findViewById(R.id.workYear)).setText(year);
    }

    public void setWorkAddress(String address){
        ((TextView) findViewById(R.id.company)).setText(address);
    }
}
