/*
 * Selectable pay option card inflated from a layout. It holds a title and a price, and each setter
 * writes both its field and a child text view. Selection is shown by swapping the card background.
 */
package com.obvoro.cl.lawyer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvoro.cl.lawyer.R;

public class ClubPayItemView extends RelativeLayout {
    private boolean isSelect;
    private String mTitle;
    /**
     * Stays -1 until setPrice is called, so getPrice returns -1 for an item with no price set.
     */
    private double mPrice = -1;

    public ClubPayItemView(Context context) {
        this(context, null);
    }

    public ClubPayItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClubPayItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_member_pay_item, this, true);
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
        findViewById(R.id.payItem).setBackgroundResource(this.isSelect ? R.drawable.shape_pay_item_all8_select : R.drawable.shape_pay_item_all8);
    }

    public void setTitle(String title) {
        mTitle = title;
        ((TextView) findViewById(R.id.title)).setText(mTitle);
    }

    public void setPrice(double price) {
        mPrice = price;
        ((TextView) findViewById(R.id.des)).setText(String.valueOf(mPrice));
    }

    public double getPrice() {
        return mPrice;
    }
}
