/*
 * Gives typed access to the fourteen views of the item_contract5 layout, whose root must be a
 * ConstraintLayout. Both inflate overloads create the layout and pass the new root to bind. A
 * caller that already holds an inflated root can call bind directly. bind looks up each view by id
 * in a fixed order, stops at the first one it cannot find and throws, and otherwise builds a
 * single instance through the private constructor. Every view field is public and final, so after
 * bind returns none of them changes or is null.
 */
package com.obvoro.cl.lawyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.obvoro.cl.lawyer.R;

public final class ItemContract5Binding implements ViewBinding {
  /**
   * Root view passed to bind, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final View bottom;

  @NonNull
  public final TextView button1;

  @NonNull
  public final TextView button2;

  /**
   * Typed as Guideline, so the view found under this id must be a Guideline, or the assignment
   * inside bind throws ClassCastException.
   */
  @NonNull
  public final Guideline guideLine1;

  @NonNull
  public final TextView lab1;

  @NonNull
  public final TextView lab2;

  @NonNull
  public final TextView lab3;

  @NonNull
  public final TextView moneyNum;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView type1;

  @NonNull
  public final TextView type2;

  @NonNull
  public final TextView type3;

  private ItemContract5Binding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull View bottom, @NonNull TextView button1, @NonNull TextView button2,
      @NonNull Guideline guideLine1, @NonNull TextView lab1, @NonNull TextView lab2,
      @NonNull TextView lab3, @NonNull TextView moneyNum, @NonNull TextView num,
      @NonNull TextView status, @NonNull TextView type1, @NonNull TextView type2,
      @NonNull TextView type3) {
    this.rootView = rootView;
    this.bg = bg;
    this.bottom = bottom;
    this.button1 = button1;
    this.button2 = button2;
    this.guideLine1 = guideLine1;
    this.lab1 = lab1;
    this.lab2 = lab2;
    this.lab3 = lab3;
    this.moneyNum = moneyNum;
    this.num = num;
    this.status = status;
    this.type1 = type1;
    this.type2 = type2;
    this.type3 = type3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has nothing to build layout params from, so the root's layout_
   * attributes are not applied until the caller attaches it to a container.
   */
  @NonNull
  public static ItemContract5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContract5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root rather than the parent, which bind needs; a
    // non-null parent still lets the inflater derive the root's layout params from it.
    View root = inflater.inflate(R.layout.item_contract5, parent, false);
    // A true attachToParent needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContract5Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A successful pass returns from inside this block, so the code after it runs only when a
    // break fired on a missing view.
    missingId: {
      id = R.id.bg;
      // findViewById checks rootView itself and then its descendants and returns the first match,
      // so if two views share this id the earlier one in that search is bound.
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

      id = R.id.button2;
      TextView button2 = rootView.findViewById(id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.guideLine1;
      Guideline guideLine1 = rootView.findViewById(id);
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

      // Throws ClassCastException if the view given to bind is not a ConstraintLayout, even when
      // all fourteen children were found.
      return new ItemContract5Binding((ConstraintLayout) rootView, bg, bottom, button1, button2,
          guideLine1, lab1, lab2, lab3, moneyNum, num, status, type1, type2, type3);
    }
    // Only the first missing id is reported; getResourceName yields package:type/entry, so a
    // missing bg gives "Missing required view with ID: <package>:id/bg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
