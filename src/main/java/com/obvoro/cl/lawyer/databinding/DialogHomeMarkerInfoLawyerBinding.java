/*
 * Gives typed access to the nineteen child views of the dialog_home_marker_info_lawyer layout,
 * plus its ConstraintLayout root. Both inflate overloads inflate that layout and hand the root to
 * bind. bind is also the entry point for a root inflated elsewhere. It looks up every required id
 * and calls the private constructor only when all of them are found; otherwise it throws. The
 * constructor only stores references, so each public field is fixed for the instance's life, and
 * getRoot returns the same root that was bound.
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
import com.obvoro.cl.lawyer.banner.view.CircleImageView;
import com.obvoro.cl.lawyer.view.LabelsView;

public final class DialogHomeMarkerInfoLawyerBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final CircleImageView circleBg;

  @NonNull
  public final TextView company;

  @NonNull
  public final TextView lab2;

  @NonNull
  public final TextView lab3;

  @NonNull
  public final TextView lab4;

  @NonNull
  public final LabelsView labs;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView name;

  @NonNull
  public final CircleImageView photo;

  @NonNull
  public final View point;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView state1;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView verLine1;

  @NonNull
  public final TextView verLine2;

  @NonNull
  public final TextView workYear;

  private DialogHomeMarkerInfoLawyerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancel, @NonNull CircleImageView circleBg, @NonNull TextView company,
      @NonNull TextView lab2, @NonNull TextView lab3, @NonNull TextView lab4,
      @NonNull LabelsView labs, @NonNull View line1, @NonNull View line2, @NonNull TextView name,
      @NonNull CircleImageView photo, @NonNull View point, @NonNull TextView score,
      @NonNull TextView state, @NonNull TextView state1, @NonNull TextView sure,
      @NonNull TextView verLine1, @NonNull TextView verLine2, @NonNull TextView workYear) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.circleBg = circleBg;
    this.company = company;
    this.lab2 = lab2;
    this.lab3 = lab3;
    this.lab4 = lab4;
    this.labs = labs;
    this.line1 = line1;
    this.line2 = line2;
    this.name = name;
    this.photo = photo;
    this.point = point;
    this.score = score;
    this.state = state;
    this.state1 = state1;
    this.sure = sure;
    this.verLine1 = verLine1;
    this.verLine2 = verLine2;
    this.workYear = workYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeMarkerInfoLawyerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so nothing is attached and the root's layout_ attributes get no parent
    // to build layout params from; the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeMarkerInfoLawyerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so inflate returns the layout root rather than parent, yet parent
    // still shapes the root's layout params; attaching is done by hand below, and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_home_marker_info_lawyer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws only once the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static DialogHomeMarkerInfoLawyerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order and stop at the first miss, and id is written before each lookup,
    // so after a break it holds the failing id: with both circleBg and name absent, the message
    // names circleBg and nothing after it is checked.
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.circleBg;
      CircleImageView circleBg = rootView.findViewById(id);
      if (circleBg == null) {
        break missingId;
      }

      id = R.id.company;
      TextView company = rootView.findViewById(id);
      if (company == null) {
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

      id = R.id.labs;
      // The found view is cast to the declared type, so an element with this id that is not a
      // LabelsView throws ClassCastException instead of the missing-view error.
      LabelsView labs = rootView.findViewById(id);
      if (labs == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.photo;
      CircleImageView photo = rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.point;
      View point = rootView.findViewById(id);
      if (point == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = rootView.findViewById(id);
      if (score == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = rootView.findViewById(id);
      if (state == null) {
        break missingId;
      }

      id = R.id.state1;
      TextView state1 = rootView.findViewById(id);
      if (state1 == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = rootView.findViewById(id);
      if (sure == null) {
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

      // Requires the bound root itself to be a ConstraintLayout; any other root fails here with
      // ClassCastException even when all ids were found.
      return new DialogHomeMarkerInfoLawyerBinding((ConstraintLayout) rootView, cancel, circleBg,
          company, lab2, lab3, lab4, labs, line1, line2, name, photo, point, score, state, state1,
          sure, verLine1, verLine2, workYear);
    }
    // getResourceName yields the full package:type/entry name so the message names the view; an id
    // unknown to these resources makes it throw NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
