/*
 * Gives typed access to eight text views of a detail layout rooted in a ConstraintLayout. inflate
 * builds the layout, may add it to a parent, and hands the root to bind. bind looks up every child
 * by id in a fixed order, so the root is stored only once and no field aliases it. The first id
 * not found stops the lookups and is reported by resource name in a NullPointerException.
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

public final class ViewLawyerDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView company;

  @NonNull
  public final TextView lab2;

  @NonNull
  public final TextView lab3;

  @NonNull
  public final TextView lab4;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView verLine1;

  @NonNull
  public final TextView verLine2;

  @NonNull
  public final TextView workYear;

  private ViewLawyerDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView company,
      @NonNull TextView lab2, @NonNull TextView lab3, @NonNull TextView lab4,
      @NonNull TextView score, @NonNull TextView verLine1, @NonNull TextView verLine2,
      @NonNull TextView workYear) {
    this.rootView = rootView;
    this.company = company;
    this.lab2 = lab2;
    this.lab3 = lab3;
    this.lab4 = lab4;
    this.score = score;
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
  public static ViewLawyerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLawyerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout parameters for the root even though attach is false; the
    // separate addView requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_lawyer_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLawyerDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.company;
      // findViewById searches rootView and its descendants; a view with this id that is not a
      // TextView makes the cast throw ClassCastException instead of the missing-view error.
      TextView company = (TextView) rootView.findViewById(id);
      if (company == null) {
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

      id = R.id.score;
      TextView score = (TextView) rootView.findViewById(id);
      if (score == null) {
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

      // Reached only when all eight lookups succeed; the cast still throws ClassCastException if
      // the root is not a ConstraintLayout, even with every child present.
      return new ViewLawyerDetailBinding((ConstraintLayout) rootView, company, lab2, lab3, lab4,
          score, verLine1, verLine2, workYear);
    }
    // id holds the id whose lookup failed, so a missing score reports score by name, and verLine1,
    // verLine2 and workYear are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
