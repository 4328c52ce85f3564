/*
 * Gives typed access to the twelve child views of the item_price_list layout. Both inflate
 * overloads build the tree and hand its root to bind. bind finds each child by id in a fixed order
 * and passes them, with the root cast to ConstraintLayout, to the private constructor. The fields
 * are final and set once, so a binding stays tied to the views it was built from, and a newly
 * inflated tree needs its own bind call.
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

public final class ItemPriceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bg, bottom, guideLine1 and line are typed only as View, so their lookups accept a view of any
   * class at those ids. The TextView fields instead need text views at their ids, or the lookup's
   * implicit cast throws ClassCastException.
   */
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
  public final View line;

  @NonNull
  public final TextView moneyNum;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView numLab;

  @NonNull
  public final TextView type1;

  @NonNull
  public final TextView type2;

  private ItemPriceListBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull View bottom, @NonNull TextView button1, @NonNull View guideLine1,
      @NonNull TextView lab1, @NonNull TextView lab2, @NonNull View line,
      @NonNull TextView moneyNum, @NonNull TextView num, @NonNull TextView numLab,
      @NonNull TextView type1, @NonNull TextView type2) {
    this.rootView = rootView;
    this.bg = bg;
    this.bottom = bottom;
    this.button1 = button1;
    this.guideLine1 = guideLine1;
    this.lab1 = lab1;
    this.lab2 = lab2;
    this.line = line;
    this.moneyNum = moneyNum;
    this.num = num;
    this.numLab = numLab;
    this.type1 = type1;
    this.type2 = type2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPriceListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not resolved against any
    // container, and the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPriceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout parameters here; attaching happens through the
    // addView call below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_price_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPriceListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The lookups run in field order and the first null ends the search. For example, if both lab1
    // and num were absent, only lab1 would be named in the exception.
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

      // The root is cast, not checked, so binding a view whose root is not a ConstraintLayout
      // fails with ClassCastException after every child was found.
      return new ItemPriceListBinding((ConstraintLayout) rootView, bg, bottom, button1, guideLine1,
          lab1, lab2, line, moneyNum, num, numLab, type1, type2);
    }
    // Reached only through a break, so id is the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
