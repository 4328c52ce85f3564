/*
 * Wraps the dialogui_datepick_date_selector_layout layout in typed references to its twenty
 * required children: ten text views, two layout containers, two plain views and six WheelView
 * instances. The inflate methods create the tree from that layout and route its root through bind.
 * bind looks up every child by id and stops at the first absent one with a NullPointerException
 * naming it. Otherwise it passes root and children to the private constructor. Fields are final
 * and set only there, so a binding never holds a null view.
 */
package com.obvoro.cl.lawyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.dialogui.widget.WheelView;

public final class DialoguiDatepickDateSelectorLayoutBinding implements ViewBinding {
  /**
   * Typed RelativeLayout because bind casts the root; the cast runs only after all twenty lookups
   * succeed, so a missing child is reported before a root of the wrong type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Plain View fed from id line_1, so any view class passes, while each TextView or WheelView
   * field needs a view of that class or bind throws ClassCastException.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout llWheelViews;

  @NonNull
  public final RelativeLayout rlDateTimeTitle;

  @NonNull
  public final TextView tvDateTimeDay;

  @NonNull
  public final TextView tvDateTimeEmpty;

  @NonNull
  public final TextView tvDateTimeHour;

  /**
   * Unlike tvDateTimeLine1 and tvDateTimeLine2, this one is a plain View, so the
   * tv_date_time_line0 view can be of any class without breaking bind.
   */
  @NonNull
  public final View tvDateTimeLine0;

  @NonNull
  public final TextView tvDateTimeLine1;

  @NonNull
  public final TextView tvDateTimeLine2;

  @NonNull
  public final TextView tvDateTimeMinute;

  @NonNull
  public final TextView tvDateTimeMonth;

  @NonNull
  public final TextView tvDateTimeSecond;

  @NonNull
  public final TextView tvDateTimeSubtitle;

  @NonNull
  public final TextView tvDateTimeYear;

  /**
   * The six wheel fields are bound from the wv_date_of_* ids; their views must be WheelView
   * instances or subclasses for the assignments in bind to succeed.
   */
  @NonNull
  public final WheelView wvDateOfDay;

  @NonNull
  public final WheelView wvDateOfHour;

  @NonNull
  public final WheelView wvDateOfMinute;

  @NonNull
  public final WheelView wvDateOfMonth;

  @NonNull
  public final WheelView wvDateOfSecond;

  @NonNull
  public final WheelView wvDateOfYear;

  /**
   * Called only from bind, with every view already checked for null; arguments are matched by
   * position, so swapping two of the same type compiles but binds the wrong views.
   */
  private DialoguiDatepickDateSelectorLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull View line1, @NonNull LinearLayout llWheelViews,
      @NonNull RelativeLayout rlDateTimeTitle, @NonNull TextView tvDateTimeDay,
      @NonNull TextView tvDateTimeEmpty, @NonNull TextView tvDateTimeHour,
      @NonNull View tvDateTimeLine0, @NonNull TextView tvDateTimeLine1,
      @NonNull TextView tvDateTimeLine2, @NonNull TextView tvDateTimeMinute,
      @NonNull TextView tvDateTimeMonth, @NonNull TextView tvDateTimeSecond,
      @NonNull TextView tvDateTimeSubtitle, @NonNull TextView tvDateTimeYear,
      @NonNull WheelView wvDateOfDay, @NonNull WheelView wvDateOfHour,
      @NonNull WheelView wvDateOfMinute, @NonNull WheelView wvDateOfMonth,
      @NonNull WheelView wvDateOfSecond, @NonNull WheelView wvDateOfYear) {
    this.rootView = rootView;
    this.line1 = line1;
    this.llWheelViews = llWheelViews;
    this.rlDateTimeTitle = rlDateTimeTitle;
    this.tvDateTimeDay = tvDateTimeDay;
    this.tvDateTimeEmpty = tvDateTimeEmpty;
    this.tvDateTimeHour = tvDateTimeHour;
    this.tvDateTimeLine0 = tvDateTimeLine0;
    this.tvDateTimeLine1 = tvDateTimeLine1;
    this.tvDateTimeLine2 = tvDateTimeLine2;
    this.tvDateTimeMinute = tvDateTimeMinute;
    this.tvDateTimeMonth = tvDateTimeMonth;
    this.tvDateTimeSecond = tvDateTimeSecond;
    this.tvDateTimeSubtitle = tvDateTimeSubtitle;
    this.tvDateTimeYear = tvDateTimeYear;
    this.wvDateOfDay = wvDateOfDay;
    this.wvDateOfHour = wvDateOfHour;
    this.wvDateOfMinute = wvDateOfMinute;
    this.wvDateOfMonth = wvDateOfMonth;
    this.wvDateOfSecond = wvDateOfSecond;
    this.wvDateOfYear = wvDateOfYear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialoguiDatepickDateSelectorLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout parameters and stays detached, so the
    // caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialoguiDatepickDateSelectorLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is left to addView below, which needs
    // parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialogui_datepick_date_selector_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialoguiDatepickDateSelectorLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups follow the alphabetical order of the ids, line_1 first and wv_date_of_year last, so
    // with tv_date_time_hour and wv_date_of_hour both missing the error names tv_date_time_hour.
    missingId: {
      // Ids keep the layout's underscores while fields are camelCase, as line_1 becoming line1 and
      // ll_wheel_views becoming llWheelViews.
      id = R.id.line_1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.ll_wheel_views;
      LinearLayout llWheelViews = rootView.findViewById(id);
      if (llWheelViews == null) {
        break missingId;
      }

      id = R.id.rl_date_time_title;
      RelativeLayout rlDateTimeTitle = rootView.findViewById(id);
      if (rlDateTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_date_time_day;
      TextView tvDateTimeDay = rootView.findViewById(id);
      if (tvDateTimeDay == null) {
        break missingId;
      }

      id = R.id.tv_date_time_empty;
      TextView tvDateTimeEmpty = rootView.findViewById(id);
      if (tvDateTimeEmpty == null) {
        break missingId;
      }

      id = R.id.tv_date_time_hour;
      TextView tvDateTimeHour = rootView.findViewById(id);
      if (tvDateTimeHour == null) {
        break missingId;
      }

      id = R.id.tv_date_time_line0;
      View tvDateTimeLine0 = rootView.findViewById(id);
      if (tvDateTimeLine0 == null) {
        break missingId;
      }

      id = R.id.tv_date_time_line1;
      TextView tvDateTimeLine1 = rootView.findViewById(id);
      if (tvDateTimeLine1 == null) {
        break missingId;
      }

      id = R.id.tv_date_time_line2;
      TextView tvDateTimeLine2 = rootView.findViewById(id);
      if (tvDateTimeLine2 == null) {
        break missingId;
      }

      id = R.id.tv_date_time_minute;
      TextView tvDateTimeMinute = rootView.findViewById(id);
      if (tvDateTimeMinute == null) {
        break missingId;
      }

      id = R.id.tv_date_time_month;
      TextView tvDateTimeMonth = rootView.findViewById(id);
      if (tvDateTimeMonth == null) {
        break missingId;
      }

      id = R.id.tv_date_time_second;
      TextView tvDateTimeSecond = rootView.findViewById(id);
      if (tvDateTimeSecond == null) {
        break missingId;
      }

      id = R.id.tv_date_time_subtitle;
      TextView tvDateTimeSubtitle = rootView.findViewById(id);
      if (tvDateTimeSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_date_time_year;
      TextView tvDateTimeYear = rootView.findViewById(id);
      if (tvDateTimeYear == null) {
        break missingId;
      }

      id = R.id.wv_date_of_day;
      WheelView wvDateOfDay = rootView.findViewById(id);
      if (wvDateOfDay == null) {
        break missingId;
      }

      id = R.id.wv_date_of_hour;
      WheelView wvDateOfHour = rootView.findViewById(id);
      if (wvDateOfHour == null) {
        break missingId;
      }

      id = R.id.wv_date_of_minute;
      WheelView wvDateOfMinute = rootView.findViewById(id);
      if (wvDateOfMinute == null) {
        break missingId;
      }

      id = R.id.wv_date_of_month;
      WheelView wvDateOfMonth = rootView.findViewById(id);
      if (wvDateOfMonth == null) {
        break missingId;
      }

      id = R.id.wv_date_of_second;
      WheelView wvDateOfSecond = rootView.findViewById(id);
      if (wvDateOfSecond == null) {
        break missingId;
      }

      id = R.id.wv_date_of_year;
      WheelView wvDateOfYear = rootView.findViewById(id);
      if (wvDateOfYear == null) {
        break missingId;
      }

      return new DialoguiDatepickDateSelectorLayoutBinding((RelativeLayout) rootView, line1,
          llWheelViews, rlDateTimeTitle, tvDateTimeDay, tvDateTimeEmpty, tvDateTimeHour,
          tvDateTimeLine0, tvDateTimeLine1, tvDateTimeLine2, tvDateTimeMinute, tvDateTimeMonth,
          tvDateTimeSecond, tvDateTimeSubtitle, tvDateTimeYear, wvDateOfDay, wvDateOfHour,
          wvDateOfMinute, wvDateOfMonth, wvDateOfSecond, wvDateOfYear);
    }
    // id still holds the failed lookup's value, and getResourceName turns it into
    // package:type/entry form, so a missing year wheel ends the message with :id/wv_date_of_year.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
