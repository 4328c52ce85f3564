/*
 * Gives typed, non-null access to the views of the activity_lawyer_detial layout, whose root must
 * be a ConstraintLayout. Either inflate overload creates the view tree and hands it to bind, which
 * finds each required child by id and fails on the first one absent. bind can also be called
 * directly on a tree inflated elsewhere. The resulting instance holds one final reference per
 * child plus the root, so callers read views through its fields instead of repeated findViewById
 * calls. Nothing is shared between instances, and each call builds a new binding.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.banner.view.CircleImageView;
import com.obvoro.cl.lawyer.view.LabelsView;

/**
 * Instances exist only through bind, since the constructor is private, so every field has passed
 * the null check there.
 */
public final class ActivityLawyerDetialBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed through getRoot. It is typed as ConstraintLayout because
   * bind casts the passed view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgWhite;

  @NonNull
  public final ImageView card;

  @NonNull
  public final TextView company;

  /**
   * Typed as the app's LabelsView, so the layout's view with this id must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LabelsView hsv;

  @NonNull
  public final ImageView imgCollection;

  @NonNull
  public final CircleImageView imgHead;

  @NonNull
  public final TextView lab2;

  @NonNull
  public final TextView lab3;

  @NonNull
  public final TextView lab4;

  @NonNull
  public final TextView name;

  @NonNull
  public final NestedScrollView nsvTop;

  @NonNull
  public final View point;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView selfjianJie;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvCommentTotal;

  @NonNull
  public final TextView tvjianJie;

  @NonNull
  public final TextView verLine1;

  @NonNull
  public final TextView verLine2;

  @NonNull
  public final TextView workYear;

  /**
   * Only stores the references; all lookups and checks happen in bind before this runs.
   */
  private ActivityLawyerDetialBinding(@NonNull ConstraintLayout rootView, @NonNull View bgWhite,
      @NonNull ImageView card, @NonNull TextView company, @NonNull LabelsView hsv,
      @NonNull ImageView imgCollection, @NonNull CircleImageView imgHead, @NonNull TextView lab2,
      @NonNull TextView lab3, @NonNull TextView lab4, @NonNull TextView name,
      @NonNull NestedScrollView nsvTop, @NonNull View point, @NonNull RecyclerView recyclerView,
      @NonNull TextView score, @NonNull TextView selfjianJie, @NonNull TextView state,
      @NonNull TextView sure, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvCommentNum, @NonNull TextView tvCommentTotal, @NonNull TextView tvjianJie,
      @NonNull TextView verLine1, @NonNull TextView verLine2, @NonNull TextView workYear) {
    this.rootView = rootView;
    this.bgWhite = bgWhite;
    this.card = card;
    this.company = company;
    this.hsv = hsv;
    this.imgCollection = imgCollection;
    this.imgHead = imgHead;
    this.lab2 = lab2;
    this.lab3 = lab3;
    this.lab4 = lab4;
    this.name = name;
    this.nsvTop = nsvTop;
    this.point = point;
    this.recyclerView = recyclerView;
    this.score = score;
    this.selfjianJie = selfjianJie;
    this.state = state;
    this.sure = sure;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvCommentNum = tvCommentNum;
    this.tvCommentTotal = tvCommentTotal;
    this.tvjianJie = tvjianJie;
    this.verLine1 = verLine1;
    this.verLine2 = verLine2;
    this.workYear = workYear;
  }

  /**
   * Returns the same root instance on every call; it is the top of the tree, not one of the child
   * fields.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached anywhere; equivalent to inflate(inflater, null, false).
   */
  @NonNull
  public static ActivityLawyerDetialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLawyerDetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand afterwards. Passing parent still
    // lets the inflater build layout parameters for the root suited to that parent. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_lawyer_detial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so the returned object refers to the same tree that now
    // sits in parent.
    return bind(root);
  }

  /**
   * Looks up the views in the order below and stops at the first null result. For example, if
   * bgWhite and card exist but company is missing, id holds R.id.company when the block is left,
   * the exception names that id, and the later views are never searched.
   */
  @NonNull
  public static ActivityLawyerDetialBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // id is set before each lookup so that it always names the view that was being searched when
      // a break happens.
      id = R.id.bgWhite;
      View bgWhite = rootView.findViewById(id);
      if (bgWhite == null) {
        break missingId;
      }

      id = R.id.card;
      ImageView card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.company;
      TextView company = rootView.findViewById(id);
      if (company == null) {
        break missingId;
      }

      id = R.id.hsv;
      LabelsView hsv = rootView.findViewById(id);
      if (hsv == null) {
        break missingId;
      }

      id = R.id.imgCollection;
      ImageView imgCollection = rootView.findViewById(id);
      if (imgCollection == null) {
        break missingId;
      }

      id = R.id.imgHead;
      CircleImageView imgHead = rootView.findViewById(id);
      if (imgHead == null) {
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

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nsvTop;
      NestedScrollView nsvTop = rootView.findViewById(id);
      if (nsvTop == null) {
        break missingId;
      }

      id = R.id.point;
      View point = rootView.findViewById(id);
      if (point == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = rootView.findViewById(id);
      if (score == null) {
        break missingId;
      }

      id = R.id.selfjianJie;
      TextView selfjianJie = rootView.findViewById(id);
      if (selfjianJie == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = rootView.findViewById(id);
      if (state == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = rootView.findViewById(id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tvCommentNum;
      TextView tvCommentNum = rootView.findViewById(id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tvCommentTotal;
      TextView tvCommentTotal = rootView.findViewById(id);
      if (tvCommentTotal == null) {
        break missingId;
      }

      id = R.id.tvjianJie;
      TextView tvjianJie = rootView.findViewById(id);
      if (tvjianJie == null) {
        break missingId;
      }

      id = R.id.verLine1;
      TextView verLine1 = rootView.findViewById(id);
      if (verLine1 == null) {
        break missingId;
      }

      id = R.id.verLine2;
      TextView verLine2 = rootView.findViewById(id);
      if (verLine2 == null) {
        break missingId;
      }

      id = R.id.workYear;
      TextView workYear = rootView.findViewById(id);
      if (workYear == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups returned views. The cast requires the passed
      // root itself to be a ConstraintLayout; a different root type throws ClassCastException here
      // rather than the missing-view error.
      return new ActivityLawyerDetialBinding((ConstraintLayout) rootView, bgWhite, card, company,
          hsv, imgCollection, imgHead, lab2, lab3, lab4, name, nsvTop, point, recyclerView, score,
          selfjianJie, state, sure, tv1, tv2, tvCommentNum, tvCommentTotal, tvjianJie, verLine1,
          verLine2, workYear);
    }
    // getResourceName turns the numeric id into its full resource name (package, type and entry),
    // so the message reads as a name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
