/*
 * Binds the activity_submitprice layout, whose root is a NestedScrollView, to 13 final typed
 * fields. These are a CheckBox, two EditTexts, three ConstraintLayout groups, a RecyclerView,
 * several TextViews, a View separator and an AutoLinkStyleTextView. The inflate overloads build
 * the tree and pass its root to bind, which searches for each child by id. bind returns a binding
 * only when every one is found and otherwise throws with the name of the first missing id.
 */
package com.obvoro.cl.lawyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.view.AutoLinkStyleTextView;

public final class ActivitySubmitpriceBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final EditText des;

  @NonNull
  public final ConstraintLayout group1;

  @NonNull
  public final ConstraintLayout group2;

  @NonNull
  public final ConstraintLayout group3;

  @NonNull
  public final TextView lab1;

  @NonNull
  public final View line1;

  @NonNull
  public final EditText money;

  @NonNull
  public final TextView notice;

  @NonNull
  public final RecyclerView priceListView;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView unit;

  /**
   * Typed as the project's AutoLinkStyleTextView, so a view under xieYi of another class makes
   * bind throw ClassCastException at its assignment.
   */
  @NonNull
  public final AutoLinkStyleTextView xieYi;

  /**
   * Reached only from bind after every lookup has passed. The argument list in bind must keep this
   * parameter order, as several neighbours share a type and a swap would still compile.
   */
  private ActivitySubmitpriceBinding(@NonNull NestedScrollView rootView,
      @NonNull CheckBox agreeCheckBox, @NonNull EditText des, @NonNull ConstraintLayout group1,
      @NonNull ConstraintLayout group2, @NonNull ConstraintLayout group3, @NonNull TextView lab1,
      @NonNull View line1, @NonNull EditText money, @NonNull TextView notice,
      @NonNull RecyclerView priceListView, @NonNull TextView sure, @NonNull TextView unit,
      @NonNull AutoLinkStyleTextView xieYi) {
    this.rootView = rootView;
    this.agreeCheckBox = agreeCheckBox;
    this.des = des;
    this.group1 = group1;
    this.group2 = group2;
    this.group3 = group3;
    this.lab1 = lab1;
    this.line1 = line1;
    this.money = money;
    this.notice = notice;
    this.priceListView = priceListView;
    this.sure = sure;
    this.unit = unit;
    this.xieYi = xieYi;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubmitpriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmitpriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if any, only supplies layout params; the root returned is the layout's
    // NestedScrollView, attached below when asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_submitprice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubmitpriceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks to the lines after the block with id still set, so when both des and
    // money are absent the message names des, which is checked first.
    missingId: {
      id = R.id.agreeCheckBox;
      CheckBox agreeCheckBox = rootView.findViewById(id);
      if (agreeCheckBox == null) {
        break missingId;
      }

      id = R.id.des;
      EditText des = rootView.findViewById(id);
      if (des == null) {
        break missingId;
      }

      // The three group layouts are separate checks; a layout holding group1 and group3 but not
      // group2 fails at group2.
      id = R.id.group1;
      ConstraintLayout group1 = rootView.findViewById(id);
      if (group1 == null) {
        break missingId;
      }

      id = R.id.group2;
      ConstraintLayout group2 = rootView.findViewById(id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.group3;
      ConstraintLayout group3 = rootView.findViewById(id);
      if (group3 == null) {
        break missingId;
      }

      id = R.id.lab1;
      TextView lab1 = rootView.findViewById(id);
      if (lab1 == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.money;
      EditText money = rootView.findViewById(id);
      if (money == null) {
        break missingId;
      }

      id = R.id.notice;
      TextView notice = rootView.findViewById(id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.priceListView;
      RecyclerView priceListView = rootView.findViewById(id);
      if (priceListView == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = rootView.findViewById(id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = rootView.findViewById(id);
      if (unit == null) {
        break missingId;
      }

      id = R.id.xieYi;
      AutoLinkStyleTextView xieYi = rootView.findViewById(id);
      if (xieYi == null) {
        break missingId;
      }

      // The root is cast only after all 13 lookups succeed; a root that is not a NestedScrollView
      // throws ClassCastException here.
      return new ActivitySubmitpriceBinding((NestedScrollView) rootView, agreeCheckBox, des, group1,
          group2, group3, lab1, line1, money, notice, priceListView, sure, unit, xieYi);
    }
    // The resource name looks like "com.obvoro.cl.lawyer:id/money" when money is the first view not
    // found. An id unknown to the resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
