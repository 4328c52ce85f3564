/*
 * A date picker built from three WheelViews; the layout's hour, minute and second wheels and their
 * labels are hidden. The day list depends on the chosen year and month, so fillDays rebuilds it
 * whenever either one changes. getSelectedDate turns the three indices back into a Date.
 */
package com.obvoro.cl.lawyer.dialogui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.obvoro.cl.lawyer.databinding.DialoguiDatepickDateSelectorLayoutBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Year / month / day wheels, starting at today; years run from 50 years back to 10 ahead.
 */
public class DateSelectorWheelView extends RelativeLayout {
    private final DialoguiDatepickDateSelectorLayoutBinding b;
    /**
     * Index i of the year wheel stands for firstYear + i.
     */
    private final int firstYear;

    public DateSelectorWheelView(Context context) {
        this(context, null);
    }

    public DateSelectorWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        b = DialoguiDatepickDateSelectorLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        b.wvDateOfHour.setVisibility(GONE);
        b.wvDateOfMinute.setVisibility(GONE);
        b.wvDateOfSecond.setVisibility(GONE);
        b.tvDateTimeHour.setVisibility(GONE);
        b.tvDateTimeMinute.setVisibility(GONE);
        b.tvDateTimeSecond.setVisibility(GONE);
        b.tvDateTimeYear.setText("年");
        b.tvDateTimeMonth.setText("月");
        b.tvDateTimeDay.setText("日");
        Calendar now = Calendar.getInstance();
        firstYear = now.get(Calendar.YEAR) - 50;
        // Sixty-one entries run from firstYear to firstYear + 60, and since firstYear is Y - 50
        // for the current year Y, index 50 is Y.
        b.wvDateOfYear.setItems(numbers(firstYear, firstYear + 60), 50);
        // Calendar.MONTH counts from 0 like this list, so March, month 2, selects "3".
        b.wvDateOfMonth.setItems(numbers(1, 12), now.get(Calendar.MONTH));
        fillDays(now.get(Calendar.DAY_OF_MONTH) - 1);
        // The day index survives the rebuild and setItems clamps it. For example, 31 January
        // becomes index min(30, 27) in February of a non-leap year, which is day 28.
        b.wvDateOfYear.setOnValueChangedListener((p, o, n) -> fillDays(b.wvDateOfDay.getSelectedIndex()));
        b.wvDateOfMonth.setOnValueChangedListener((p, o, n) -> fillDays(b.wvDateOfDay.getSelectedIndex()));
    }

    private void fillDays(int selected) {
        Calendar c = Calendar.getInstance();
        c.clear();
        // Setting day 1 keeps a lenient Calendar from rolling into the next month before
        // getActualMaximum reads this month's length.
        c.set(firstYear + b.wvDateOfYear.getSelectedIndex(), b.wvDateOfMonth.getSelectedIndex(), 1);
        b.wvDateOfDay.setItems(numbers(1, c.getActualMaximum(Calendar.DAY_OF_MONTH)), selected);
    }

    private static List<String> numbers(int from, int to) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) list.add(String.valueOf(i));
        return list;
    }

    public Date getSelectedDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        // After clear the time fields are zero, so the Date is midnight in the default time zone.
        c.set(firstYear + b.wvDateOfYear.getSelectedIndex(), b.wvDateOfMonth.getSelectedIndex(),
                b.wvDateOfDay.getSelectedIndex() + 1);
        return c.getTime();
    }
}
