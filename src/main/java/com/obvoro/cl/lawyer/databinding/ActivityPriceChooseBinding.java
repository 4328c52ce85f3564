/*
 * Wraps the view tree of the activity_price_choose layout and exposes each of its id-bearing
 * widgets as a typed final field. Callers either pass a LayoutInflater to inflate, which inflates
 * the layout and then delegates to bind, or pass an already inflated root straight to bind. bind
 * looks up every view once by id and fails fast on the first one it cannot find. Only after all
 * lookups succeed does it run the private constructor, so a returned instance never holds a null
 * field.
 */
package com.obvoro.cl.lawyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.banner.view.CircleImageView;
import com.obvoro.cl.lawyer.view.LabelsView;

public final class ActivityPriceChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgWhite;

  @NonNull
  public final ImageView card;

  @NonNull
  public final CircleImageView circleBg;

  @NonNull
  public final TextView company;

  @NonNull
  public final View inv;

  @NonNull
  public final TextView lab;

  @NonNull
  public final TextView lab1;

  @NonNull
  public final TextView lab2;

  @NonNull
  public final TextView lab3;

  @NonNull
  public final TextView lab4;

  @NonNull
  public final TextView lab5;

  @NonNull
  public final LabelsView labs;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout lllabs;

  @NonNull
  public final TextView name;

  @NonNull
  public final View point;

  @NonNull
  public final TextView priExplain;

  /**
   * Declared as EditText, so the cast in bind throws ClassCastException if the view under this id
   * is only a plain TextView.
   */
  @NonNull
  public final EditText price;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView verLine1;

  @NonNull
  public final TextView verLine2;

  @NonNull
  public final TextView workYear;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null.
   */
  private ActivityPriceChooseBinding(@NonNull ConstraintLayout rootView, @NonNull View bgWhite,
      @NonNull ImageView card, @NonNull CircleImageView circleBg, @NonNull TextView company,
      @NonNull View inv, @NonNull TextView lab, @NonNull TextView lab1, @NonNull TextView lab2,
      @NonNull TextView lab3, @NonNull TextView lab4, @NonNull TextView lab5,
      @NonNull LabelsView labs, @NonNull View line, @NonNull LinearLayout lllabs,
      @NonNull TextView name, @NonNull View point, @NonNull TextView priExplain,
      @NonNull EditText price, @NonNull TextView score, @NonNull TextView state,
      @NonNull TextView sure, @NonNull TextView verLine1, @NonNull TextView verLine2,
      @NonNull TextView workYear) {
    this.rootView = rootView;
    this.bgWhite = bgWhite;
    this.card = card;
    this.circleBg = circleBg;
    this.company = company;
    this.inv = inv;
    this.lab = lab;
    this.lab1 = lab1;
    this.lab2 = lab2;
    this.lab3 = lab3;
    this.lab4 = lab4;
    this.lab5 = lab5;
    this.labs = labs;
    this.line = line;
    this.lllabs = lllabs;
    this.name = name;
    this.point = point;
    this.priExplain = priExplain;
    this.price = price;
    this.score = score;
    this.state = state;
    this.sure = sure;
    this.verLine1 = verLine1;
    this.verLine2 = verLine2;
    this.workYear = workYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the instance captured at construction; repeated calls neither look up nor inflate
    // anything again.
    return rootView;
  }

  @NonNull
  public static ActivityPriceChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a container and is not
    // attached anywhere; the caller must add it itself, for instance through
    // Activity.setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPriceChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, even when attachToParent is true. The parent is still
    // passed so the root's layout params are generated from it. Attaching is done by hand below
    // because LayoutInflater.inflate returns the parent rather than the inflated layout when it
    // attaches, and bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_price_choose, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; a caller passing true must therefore also supply a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPriceChooseBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that was not found; the error
    // below reports only the first missing id in lookup order, not all of them.
    int id;
    // Labelled block: a failed lookup breaks out to the exception code after it, while success
    // returns from inside, so the throw runs only on failure.
    missingId: {
      id = R.id.bgWhite;
      View bgWhite = rootView.findViewById(id);
      if (bgWhite == null) {
        break missingId;
      }

      id = R.id.card;
      // Where a cast is applied, a view that exists under this id but has another class throws
      // ClassCastException instead of the descriptive NullPointerException below.
      ImageView card = (ImageView) rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.circleBg;
      CircleImageView circleBg = (CircleImageView) rootView.findViewById(id);
      if (circleBg == null) {
        break missingId;
      }

      id = R.id.company;
      TextView company = (TextView) rootView.findViewById(id);
      if (company == null) {
        break missingId;
      }

      id = R.id.inv;
      View inv = rootView.findViewById(id);
      if (inv == null) {
        break missingId;
      }

      id = R.id.lab;
      TextView lab = (TextView) rootView.findViewById(id);
      if (lab == null) {
        break missingId;
      }

      id = R.id.lab1;
      TextView lab1 = (TextView) rootView.findViewById(id);
      if (lab1 == null) {
        break missingId;
      }

      id = R.id.lab2;
      TextView lab2 = (TextView) rootView.findViewById(id);
      if (lab2 == null) {
        break missingId;
      }

      id = R.id.lab3;
      TextView lab3 = (TextView) rootView.findViewById(id);
      if (lab3 == null) {
        break missingId;
      }

      id = R.id.lab4;
      TextView lab4 = (TextView) rootView.findViewById(id);
      if (lab4 == null) {
        break missingId;
      }

      id = R.id.lab5;
      TextView lab5 = (TextView) rootView.findViewById(id);
      if (lab5 == null) {
        break missingId;
      }

      id = R.id.labs;
      LabelsView labs = (LabelsView) rootView.findViewById(id);
      if (labs == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lllabs;
      LinearLayout lllabs = (LinearLayout) rootView.findViewById(id);
      if (lllabs == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.point;
      View point = rootView.findViewById(id);
      if (point == null) {
        break missingId;
      }

      id = R.id.priExplain;
      TextView priExplain = (TextView) rootView.findViewById(id);
      if (priExplain == null) {
        break missingId;
      }

      id = R.id.price;
      EditText price = (EditText) rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = (TextView) rootView.findViewById(id);
      if (score == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = (TextView) rootView.findViewById(id);
      if (state == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = (TextView) rootView.findViewById(id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.verLine1;
      TextView verLine1 = (TextView) rootView.findViewById(id);
      if (verLine1 == null) {
        break missingId;
      }

      id = R.id.verLine2;
      TextView verLine2 = (TextView) rootView.findViewById(id);
      if (verLine2 == null) {
        break missingId;
      }

      id = R.id.workYear;
      TextView workYear = (TextView) rootView.findViewById(id);
      if (workYear == null) {
        break missingId;
      }

      // All lookups have passed. rootView is cast to ConstraintLayout only at this point, so its
      // type is checked after every child.
      return new ActivityPriceChooseBinding((ConstraintLayout) rootView, bgWhite, card, circleBg,
          company, inv, lab, lab1, lab2, lab3, lab4, lab5, labs, line, lllabs, name, point,
          priExplain, price, score, state, sure, verLine1, verLine2, workYear);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing price
    // view is reported with a name ending in id/price rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this, so it propagates to whoever called bind or either inflate
    // overload.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
