/*
 * Collects the twenty-four views of R.layout.fragment_mine into final fields so callers can use
 * them without lookups. The one-argument inflate calls the three-argument one, which calls bind; a
 * tree inflated elsewhere can go straight to bind. bind checks each ID in declaration order and
 * throws a NullPointerException naming the first one missing. Only a fully resolved tree reaches
 * the private constructor, whose argument order must match the field list.
 */
package com.obvoro.cl.lawyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.banner.view.CircleImageView;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Kept private; getRoot is the only way to reach it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allOrder;

  @NonNull
  public final View bottomPoint;

  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final TextView club;

  @NonNull
  public final TextView collectionNum;

  @NonNull
  public final TextView collectionNumLab;

  /**
   * item1 through item6 are six separate fields with no array behind them, so code that walks them
   * in turn must name each one.
   */
  @NonNull
  public final TextView item1;

  @NonNull
  public final TextView item2;

  @NonNull
  public final TextView item3;

  @NonNull
  public final TextView item4;

  @NonNull
  public final TextView item5;

  @NonNull
  public final TextView item6;

  @NonNull
  public final TextView lab1;

  @NonNull
  public final ImageView memberIcon;

  @NonNull
  public final TextView moneyNum;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  /**
   * Its type comes from this app's banner.view package rather than the platform ImageView.
   */
  @NonNull
  public final CircleImageView photo;

  /**
   * Only the reference is bound; no adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView set;

  @NonNull
  public final ImageView topBg;

  @NonNull
  public final View viewCollect;

  @NonNull
  public final View viewInfo;

  /**
   * Argument order mirrors the field declarations, and the call in bind must pass the views in the
   * same order. Because most parameters are TextViews, a swapped pair would still compile.
   */
  private FragmentMineBinding(@NonNull ConstraintLayout rootView, @NonNull TextView allOrder,
      @NonNull View bottomPoint, @NonNull ConstraintLayout card, @NonNull TextView club,
      @NonNull TextView collectionNum, @NonNull TextView collectionNumLab, @NonNull TextView item1,
      @NonNull TextView item2, @NonNull TextView item3, @NonNull TextView item4,
      @NonNull TextView item5, @NonNull TextView item6, @NonNull TextView lab1,
      @NonNull ImageView memberIcon, @NonNull TextView moneyNum, @NonNull TextView msg,
      @NonNull TextView name, @NonNull TextView phone, @NonNull CircleImageView photo,
      @NonNull RecyclerView recyclerView, @NonNull TextView set, @NonNull ImageView topBg,
      @NonNull View viewCollect, @NonNull View viewInfo) {
    this.rootView = rootView;
    this.allOrder = allOrder;
    this.bottomPoint = bottomPoint;
    this.card = card;
    this.club = club;
    this.collectionNum = collectionNum;
    this.collectionNumLab = collectionNumLab;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.item6 = item6;
    this.lab1 = lab1;
    this.memberIcon = memberIcon;
    this.moneyNum = moneyNum;
    this.msg = msg;
    this.name = name;
    this.phone = phone;
    this.photo = photo;
    this.recyclerView = recyclerView;
    this.set = set;
    this.topBg = topBg;
    this.viewCollect = viewCollect;
    this.viewInfo = viewInfo;
  }

  /**
   * Returns the root bind was given, already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a tree with no parent, so no layout params are generated for the root from the XML and
   * the caller sets them when adding the view.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation is always detached; when attachToParent is true the root is added to parent
   * afterwards, which requires parent to be non-null. Passing parent during inflation still gives
   * the root layout params that parent accepts.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast: the first of the twenty-four IDs not found below rootView ends the lookup, so a
   * layout lacking several views reports only the earliest in this order.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Holds the ID most recently looked up; the error path reads it after a break.
    int id;
    // Breaking out of this labeled block is the only route to the exception below.
    missingId: {
      id = R.id.allOrder;
      TextView allOrder = rootView.findViewById(id);
      if (allOrder == null) {
        break missingId;
      }

      id = R.id.bottomPoint;
      View bottomPoint = rootView.findViewById(id);
      if (bottomPoint == null) {
        break missingId;
      }

      id = R.id.card;
      ConstraintLayout card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.club;
      TextView club = rootView.findViewById(id);
      if (club == null) {
        break missingId;
      }

      id = R.id.collectionNum;
      TextView collectionNum = rootView.findViewById(id);
      if (collectionNum == null) {
        break missingId;
      }

      id = R.id.collectionNumLab;
      TextView collectionNumLab = rootView.findViewById(id);
      if (collectionNumLab == null) {
        break missingId;
      }

      id = R.id.item1;
      TextView item1 = rootView.findViewById(id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      TextView item2 = rootView.findViewById(id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item3;
      TextView item3 = rootView.findViewById(id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.item4;
      TextView item4 = rootView.findViewById(id);
      if (item4 == null) {
        break missingId;
      }

      id = R.id.item5;
      TextView item5 = rootView.findViewById(id);
      if (item5 == null) {
        break missingId;
      }

      id = R.id.item6;
      TextView item6 = rootView.findViewById(id);
      if (item6 == null) {
        break missingId;
      }

      id = R.id.lab1;
      TextView lab1 = rootView.findViewById(id);
      if (lab1 == null) {
        break missingId;
      }

      id = R.id.memberIcon;
      ImageView memberIcon = rootView.findViewById(id);
      if (memberIcon == null) {
        break missingId;
      }

      id = R.id.moneyNum;
      TextView moneyNum = rootView.findViewById(id);
      if (moneyNum == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = rootView.findViewById(id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.photo;
      CircleImageView photo = rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.set;
      TextView set = rootView.findViewById(id);
      if (set == null) {
        break missingId;
      }

      id = R.id.topBg;
      ImageView topBg = rootView.findViewById(id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.viewCollect;
      View viewCollect = rootView.findViewById(id);
      if (viewCollect == null) {
        break missingId;
      }

      id = R.id.viewInfo;
      View viewInfo = rootView.findViewById(id);
      if (viewInfo == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here even when every view
      // was found.
      return new FragmentMineBinding((ConstraintLayout) rootView, allOrder, bottomPoint, card, club,
          collectionNum, collectionNumLab, item1, item2, item3, item4, item5, item6, lab1,
          memberIcon, moneyNum, msg, name, phone, photo, recyclerView, set, topBg, viewCollect,
          viewInfo);
    }
    // For example, a missing set view yields a name of the form package:id/set in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
