/*
 * Wraps the dialogui_datepick_layout layout in typed references to its eleven required children: a
 * DateSelectorWheelView, four FrameLayouts, two ImageViews, a RelativeLayout and three TextViews.
 * inflate builds the tree and hands its root to bind. bind resolves each child by id and throws a
 * NullPointerException naming the first absent one. Otherwise it builds the binding through the
 * private constructor. The root must be a LinearLayout because of the cast at the end.
 */
package com.obvoro.cl.lawyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.dialogui.widget.DateSelectorWheelView;

public final class DialoguiDatepickLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with id dwv_date must be a DateSelectorWheelView or subclass, or its assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final DateSelectorWheelView dwvDate;

  @NonNull
  public final FrameLayout flBottomCustomPanel;

  @NonNull
  public final FrameLayout flFirst;

  @NonNull
  public final FrameLayout flNext;

  @NonNull
  public final FrameLayout flTopCustomPanel;

  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final RelativeLayout rlTitlePanel;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTitle;

  private DialoguiDatepickLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull DateSelectorWheelView dwvDate, @NonNull FrameLayout flBottomCustomPanel,
      @NonNull FrameLayout flFirst, @NonNull FrameLayout flNext,
      @NonNull FrameLayout flTopCustomPanel, @NonNull ImageView ivFirst,
      @NonNull ImageView ivNext, @NonNull RelativeLayout rlTitlePanel, @NonNull TextView tvFirst,
      @NonNull TextView tvNext, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dwvDate = dwvDate;
    this.flBottomCustomPanel = flBottomCustomPanel;
    this.flFirst = flFirst;
    this.flNext = flNext;
    this.flTopCustomPanel = flTopCustomPanel;
    this.ivFirst = ivFirst;
    this.ivNext = ivNext;
    this.rlTitlePanel = rlTitlePanel;
    this.tvFirst = tvFirst;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialoguiDatepickLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no container layout parameters and the caller must
    // attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialoguiDatepickLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView lets one path serve both cases; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialogui_datepick_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialoguiDatepickLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups follow the alphabetical order of the ids, so with iv_next and tv_title both missing
    // the message names iv_next.
    missingId: {
      id = R.id.dwv_date;
      DateSelectorWheelView dwvDate = rootView.findViewById(id);
      if (dwvDate == null) {
        break missingId;
      }

      id = R.id.fl_bottom_customPanel;
      FrameLayout flBottomCustomPanel = rootView.findViewById(id);
      if (flBottomCustomPanel == null) {
        break missingId;
      }

      id = R.id.fl_first;
      FrameLayout flFirst = rootView.findViewById(id);
      if (flFirst == null) {
        break missingId;
      }

      id = R.id.fl_next;
      FrameLayout flNext = rootView.findViewById(id);
      if (flNext == null) {
        break missingId;
      }

      id = R.id.fl_top_customPanel;
      FrameLayout flTopCustomPanel = rootView.findViewById(id);
      if (flTopCustomPanel == null) {
        break missingId;
      }

      id = R.id.iv_first;
      ImageView ivFirst = rootView.findViewById(id);
      if (ivFirst == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.rl_title_panel;
      RelativeLayout rlTitlePanel = rootView.findViewById(id);
      if (rlTitlePanel == null) {
        break missingId;
      }

      id = R.id.tv_first;
      TextView tvFirst = rootView.findViewById(id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      // The same R.id.tv_title constant also serves another binding's layout; the search covers
      // only rootView and its descendants, so the two do not clash.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every lookup succeeds, so a missing child is
      // reported before a wrong root type.
      return new DialoguiDatepickLayoutBinding((LinearLayout) rootView, dwvDate,
          flBottomCustomPanel, flFirst, flNext, flTopCustomPanel, ivFirst, ivNext, rlTitlePanel,
          tvFirst, tvNext, tvTitle);
    }
    // getResourceName gives the package:type/entry form, so a missing title text gives a message
    // ending in :id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
