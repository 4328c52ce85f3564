/*
 * Binds the item_my_order_price_list layout, exposing sixteen child views as final fields: twelve
 * TextViews and four declared only as View. inflate creates the tree and passes it to bind, which
 * checks the sixteen IDs in field order and builds the instance only when every one resolves. The
 * constructor is private, so every instance has passed that check and no field is null. The field
 * list, the constructor and bind all list the views in the same order, so a change to the layout's
 * IDs or view classes needs the matching change in all three.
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

public final class ItemMyOrderPriceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final View bottom;

  /**
   * Declared as View, so the lookup accepts whatever widget class carries this ID in the layout.
   */
  @NonNull
  public final View guideLine1;

  @NonNull
  public final TextView lab1;

  @NonNull
  public final TextView lab2;

  @NonNull
  public final TextView lab3;

  @NonNull
  public final TextView lab4;

  @NonNull
  public final View line;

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

  @NonNull
  public final TextView type3;

  @NonNull
  public final TextView type4;

  /**
   * The argument order must match the call at the end of bind. Most parameters share the type
   * TextView, so a swap would still compile.
   */
  private ItemMyOrderPriceListBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull View bottom, @NonNull View guideLine1, @NonNull TextView lab1,
      @NonNull TextView lab2, @NonNull TextView lab3, @NonNull TextView lab4, @NonNull View line,
      @NonNull TextView moneyNum, @NonNull TextView num, @NonNull TextView numLab,
      @NonNull TextView status, @NonNull TextView type1, @NonNull TextView type2,
      @NonNull TextView type3, @NonNull TextView type4) {
    this.rootView = rootView;
    this.bg = bg;
    this.bottom = bottom;
    this.guideLine1 = guideLine1;
    this.lab1 = lab1;
    this.lab2 = lab2;
    this.lab3 = lab3;
    this.lab4 = lab4;
    this.line = line;
    this.moneyNum = moneyNum;
    this.num = num;
    this.numLab = numLab;
    this.status = status;
    this.type1 = type1;
    this.type2 = type2;
    this.type3 = type3;
    this.type4 = type4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyOrderPriceListBinding inflate(@NonNull LayoutInflater inflater) {
    // A binding made here is not attached anywhere; the caller adds getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyOrderPriceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater so that bind receives the layout's own root. When the
    // inflater attaches, it returns the parent instead.
    View root = inflater.inflate(R.layout.item_my_order_price_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyOrderPriceListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Sixteen lookups run in sequence. A layout lacking, say, lab3 and type2 breaks at lab3, the
    // sixth lookup, and type2 is never reached.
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

      id = R.id.lab3;
      TextView lab3 = rootView.findViewById(id);
      if (lab3 == null) {
        break missingId;
      }

      id = R.id.lab4;
      TextView lab4 = rootView.findViewById(id);
      if (lab4 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.moneyNum;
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

      id = R.id.type3;
      TextView type3 = rootView.findViewById(id);
      if (type3 == null) {
        break missingId;
      }

      id = R.id.type4;
      TextView type4 = rootView.findViewById(id);
      if (type4 == null) {
        break missingId;
      }

      // The root cast and the sixteen views, passed in constructor order, complete the binding; a
      // root that is not a ConstraintLayout throws ClassCastException here.
      return new ItemMyOrderPriceListBinding((ConstraintLayout) rootView, bg, bottom, guideLine1,
          lab1, lab2, lab3, lab4, line, moneyNum, num, numLab, status, type1, type2, type3, type4);
    }
    // Only the first missing ID appears in the message, so adding it to the layout may reveal
    // another missing ID on the next run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
