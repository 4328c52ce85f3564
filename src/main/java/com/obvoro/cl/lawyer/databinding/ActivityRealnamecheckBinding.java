/*
 * Binds the views of the activity_realnamecheck layout to typed final fields so callers reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * overloads or hands an already inflated root to bind. Both paths end in bind, which resolves
 * every required child ID in a fixed order and fails on the first one that is absent. The result
 * is an immutable holder: each field is assigned once in the private constructor, and the root
 * ConstraintLayout is exposed through getRoot.
 */
package com.obvoro.cl.lawyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.banner.view.CircleImageView;

/**
 * Instances come only from bind, since the constructor is private, and each one holds strong
 * references to all 37 child views plus the root for as long as the binding itself is referenced.
 */
public final class ActivityRealnamecheckBinding implements ViewBinding {

  /**
   * Kept private and reached through getRoot, which ViewBinding requires; its static type is
   * ConstraintLayout because bind casts the passed root to that class.
   */
  @NonNull

  private final ConstraintLayout rootView;

  @NonNull

  public final EditText address;

  @NonNull

  public final ImageView card1;

  @NonNull

  public final ImageView card2;

  @NonNull

  public final ImageView card3;

  @NonNull

  public final TextView clickCard1;

  @NonNull

  public final TextView clickCard2;

  @NonNull

  public final TextView clickCard3;

  @NonNull

  public final TextView commit;

  @NonNull

  public final EditText company;

  @NonNull

  public final EditText goodAt;

  @NonNull

  public final ConstraintLayout item1;

  @NonNull

  public final ConstraintLayout item2;

  @NonNull

  public final ConstraintLayout item3;

  @NonNull

  public final ConstraintLayout item4;

  @NonNull

  public final TextView lab1;

  @NonNull

  public final TextView lab10;

  @NonNull

  public final TextView lab11;

  @NonNull

  public final TextView lab12;

  @NonNull

  public final TextView lab13;

  @NonNull

  public final TextView lab14;

  @NonNull

  public final TextView lab3;

  @NonNull

  public final TextView lab4;

  @NonNull

  public final TextView lab5;

  @NonNull

  public final TextView lab6;

  /**
   * Holds the view whose layout ID is lab6_1, as the lookup in bind shows, so the field name and
   * the ID differ.
   */
  @NonNull

  public final TextView lab61;

  @NonNull

  public final TextView lab7;

  @NonNull

  public final TextView lab8;

  @NonNull

  public final EditText lvLi;

  @NonNull

  public final EditText name;

  @NonNull

  public final EditText number;

  @NonNull

  public final EditText phone;

  /**
   * Typed as CircleImageView, so if the layout used another view class under this ID, the implicit
   * cast at its lookup in bind would throw ClassCastException.
   */
  @NonNull

  public final CircleImageView photo;

  @NonNull

  public final EditText pos;

  @NonNull

  public final ConstraintLayout resultLayout;

  @NonNull

  public final TextView txt1;

  @NonNull

  public final TextView txt2;

  @NonNull

  public final EditText workYear;

  /**
   * Receives the root plus every child that bind has already checked for null, in the same order
   * as the fields. Adding a view means changing this parameter list, the assignments below, the
   * lookups in bind and the constructor call at the end of bind, all in matching order.
   */
  private ActivityRealnamecheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText address, @NonNull ImageView card1, @NonNull ImageView card2,
      @NonNull ImageView card3, @NonNull TextView clickCard1, @NonNull TextView clickCard2,
      @NonNull TextView clickCard3, @NonNull TextView commit, @NonNull EditText company,
      @NonNull EditText goodAt, @NonNull ConstraintLayout item1, @NonNull ConstraintLayout item2,
      @NonNull ConstraintLayout item3, @NonNull ConstraintLayout item4, @NonNull TextView lab1,
      @NonNull TextView lab10, @NonNull TextView lab11, @NonNull TextView lab12,
      @NonNull TextView lab13, @NonNull TextView lab14, @NonNull TextView lab3,
      @NonNull TextView lab4, @NonNull TextView lab5, @NonNull TextView lab6,
      @NonNull TextView lab61, @NonNull TextView lab7, @NonNull TextView lab8,
      @NonNull EditText lvLi, @NonNull EditText name, @NonNull EditText number,
      @NonNull EditText phone, @NonNull CircleImageView photo, @NonNull EditText pos,
      @NonNull ConstraintLayout resultLayout, @NonNull TextView txt1, @NonNull TextView txt2,
      @NonNull EditText workYear) {
    this.rootView = rootView;
    this.address = address;
    this.card1 = card1;
    this.card2 = card2;
    this.card3 = card3;
    this.clickCard1 = clickCard1;
    this.clickCard2 = clickCard2;
    this.clickCard3 = clickCard3;
    this.commit = commit;
    this.company = company;
    this.goodAt = goodAt;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.lab1 = lab1;
    this.lab10 = lab10;
    this.lab11 = lab11;
    this.lab12 = lab12;
    this.lab13 = lab13;
    this.lab14 = lab14;
    this.lab3 = lab3;
    this.lab4 = lab4;
    this.lab5 = lab5;
    this.lab6 = lab6;
    this.lab61 = lab61;
    this.lab7 = lab7;
    this.lab8 = lab8;
    this.lvLi = lvLi;
    this.name = name;
    this.number = number;
    this.phone = phone;
    this.photo = photo;
    this.pos = pos;
    this.resultLayout = resultLayout;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.workYear = workYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root takes no layout parameters from a container and is
   * attached nowhere; the caller must place it itself.
   */
  @NonNull
  public static ActivityRealnamecheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater lets the root's layout attributes be resolved against that
   * container, while attachToRoot stays false so attachment happens only through the explicit
   * addView below. When attachToParent is true, parent must be non-null or addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityRealnamecheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_realnamecheck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not the root was attached, it goes through bind, so a layout missing any required
    // ID fails here and not later on the first field access.
    return bind(root);
  }

  @NonNull
  public static ActivityRealnamecheckBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its lookup, and the first null breaks out of this labeled
    // block with id still naming the missing view, so only that one is reported. Example: if
    // address and card1 resolve but card2 does not, id holds R.id.card2 and none of the later
    // lookups run.
    missingId: {
      id = R.id.address;
      EditText address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.card1;
      ImageView card1 = rootView.findViewById(id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.card2;
      ImageView card2 = rootView.findViewById(id);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.card3;
      ImageView card3 = rootView.findViewById(id);
      if (card3 == null) {
        break missingId;
      }

      id = R.id.clickCard1;
      TextView clickCard1 = rootView.findViewById(id);
      if (clickCard1 == null) {
        break missingId;
      }

      id = R.id.clickCard2;
      TextView clickCard2 = rootView.findViewById(id);
      if (clickCard2 == null) {
        break missingId;
      }

      id = R.id.clickCard3;
      TextView clickCard3 = rootView.findViewById(id);
      if (clickCard3 == null) {
        break missingId;
      }

      id = R.id.commit;
      TextView commit = rootView.findViewById(id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.company;
      EditText company = rootView.findViewById(id);
      if (company == null) {
        break missingId;
      }

      id = R.id.goodAt;
      EditText goodAt = rootView.findViewById(id);
      if (goodAt == null) {
        break missingId;
      }

      id = R.id.item1;
      ConstraintLayout item1 = rootView.findViewById(id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      ConstraintLayout item2 = rootView.findViewById(id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item3;
      ConstraintLayout item3 = rootView.findViewById(id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.item4;
      ConstraintLayout item4 = rootView.findViewById(id);
      if (item4 == null) {
        break missingId;
      }

      id = R.id.lab1;
      TextView lab1 = rootView.findViewById(id);
      if (lab1 == null) {
        break missingId;
      }

      id = R.id.lab10;
      TextView lab10 = rootView.findViewById(id);
      if (lab10 == null) {
        break missingId;
      }

      id = R.id.lab11;
      TextView lab11 = rootView.findViewById(id);
      if (lab11 == null) {
        break missingId;
      }

      id = R.id.lab12;
      TextView lab12 = rootView.findViewById(id);
      if (lab12 == null) {
        break missingId;
      }

      id = R.id.lab13;
      TextView lab13 = rootView.findViewById(id);
      if (lab13 == null) {
        break missingId;
      }

      id = R.id.lab14;
      TextView lab14 = rootView.findViewById(id);
      if (lab14 == null) {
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

      id = R.id.lab5;
      TextView lab5 = rootView.findViewById(id);
      if (lab5 == null) {
        break missingId;
      }

      id = R.id.lab6;
      TextView lab6 = rootView.findViewById(id);
      if (lab6 == null) {
        break missingId;
      }

      // The lookup uses R.id.lab6_1, while the local variable and the field are named lab61.
      id = R.id.lab6_1;
      TextView lab61 = rootView.findViewById(id);
      if (lab61 == null) {
        break missingId;
      }

      id = R.id.lab7;
      TextView lab7 = rootView.findViewById(id);
      if (lab7 == null) {
        break missingId;
      }

      id = R.id.lab8;
      TextView lab8 = rootView.findViewById(id);
      if (lab8 == null) {
        break missingId;
      }

      id = R.id.lvLi;
      EditText lvLi = rootView.findViewById(id);
      if (lvLi == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.number;
      EditText number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.photo;
      CircleImageView photo = rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.pos;
      EditText pos = rootView.findViewById(id);
      if (pos == null) {
        break missingId;
      }

      id = R.id.resultLayout;
      ConstraintLayout resultLayout = rootView.findViewById(id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = rootView.findViewById(id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = rootView.findViewById(id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.workYear;
      EditText workYear = rootView.findViewById(id);
      if (workYear == null) {
        break missingId;
      }

      // Reached only when all 37 lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActivityRealnamecheckBinding((ConstraintLayout) rootView, address, card1, card2,
          card3, clickCard1, clickCard2, clickCard3, commit, company, goodAt, item1, item2, item3,
          item4, lab1, lab10, lab11, lab12, lab13, lab14, lab3, lab4, lab5, lab6, lab61, lab7, lab8,
          lvLi, name, number, phone, photo, pos, resultLayout, txt1, txt2, workYear);
    }
    // Turns the numeric ID left in id into its full resource name, in the package:id/entry form,
    // so the message names the view. For example, a missing commit view yields a name ending in
    // id/commit.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException from inflate or bind, at the moment of
    // binding, rather than as a null field hit later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
