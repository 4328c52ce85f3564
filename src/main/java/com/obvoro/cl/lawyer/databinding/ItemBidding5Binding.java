/*
 * Wraps the item_bidding_5 layout in an object holding twelve required views under a
 * ConstraintLayout root. Compared with ItemBidding1Binding, it adds button1 and moneyNum, and it
 * has no lab3. inflate always routes the new tree through bind. bind looks up every child in field
 * order and returns a binding only when all are found. Otherwise it throws, naming the first id
 * that is absent.
 */
package com.obvoro.cl.lawyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvoro.cl.lawyer.R;

public final class ItemBidding5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final View bottom;

  @NonNull
  public final TextView button1;

  @NonNull
  public final View guideLine1;

  @NonNull
  public final TextView lab1;

  @NonNull
  public final TextView lab2;

  @NonNull
  public final TextView moneyNum;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView numLab;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView type1;

  @NonNull
  public final TextView type2;

  /**
   * Private so that instances come only from bind, which has already null-checked each argument.
   */
  private ItemBidding5Binding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull View bottom, @NonNull TextView button1, @NonNull View guideLine1,
      @NonNull TextView lab1, @NonNull TextView lab2, @NonNull TextView moneyNum,
      @NonNull TextView num, @NonNull TextView numLab, @NonNull TextView status,
      @NonNull TextView type1, @NonNull TextView type2) {
    this.rootView = rootView;
    this.bg = bg;
    this.bottom = bottom;
    this.button1 = button1;
    this.guideLine1 = guideLine1;
    this.lab1 = lab1;
    this.lab2 = lab2;
    this.moneyNum = moneyNum;
    this.num = num;
    this.numLab = numLab;
    this.status = status;
    this.type1 = type1;
    this.type2 = type2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBidding5Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached, and the caller is responsible for attaching
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBidding5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the layout's root as the value bind receives. addView below
    // attaches it only when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bidding_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBidding5Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bg;
      View bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.bottom;
      View bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.button1;
      // Typed as TextView, so any TextView subclass with this id, such as a Button, satisfies the
      // lookup.
      TextView button1 = rootView.findViewById(id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.guideLine1;
      View guideLine1 = rootView.findViewById(id);
      if (guideLine1 == null) {
        break missingId;
      }

      id = R.id.lab1;
      TextView lab1 = rootView.findViewById(id);
      if (lab1 == null) {
        break missingId;
      }

      id = R.id.lab2;
      TextView lab2 = rootView.findViewById(id);
      if (lab2 == null) {
        break missingId;
      }

      id = R.id.moneyNum;
      // Lookups follow the field order, so this id is reached only after bg through lab2 have all
      // been found.
      TextView moneyNum = rootView.findViewById(id);
      if (moneyNum == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = rootView.findViewById(id);
      if (num == null) {
        break missingId;
      }

      id = R.id.numLab;
      TextView numLab = rootView.findViewById(id);
      if (numLab == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.type1;
      TextView type1 = rootView.findViewById(id);
      if (type1 == null) {
        break missingId;
      }

      id = R.id.type2;
      TextView type2 = rootView.findViewById(id);
      if (type2 == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException for any other root type, but only
      // after every child has been found.
      return new ItemBidding5Binding((ConstraintLayout) rootView, bg, bottom, button1, guideLine1,
          lab1, lab2, moneyNum, num, numLab, status, type1, type2);
    }
    // For example, if moneyNum is missing, the message ends in ":id/moneyNum", and num through
    // type2 are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
