/*
 * Wraps the activity_tixian layout in a typed holder of its eight required views: three EditText
 * inputs (aliAcc, moneyNum, name) and five TextView items, including commit and notice. inflate
 * creates the tree and delegates to bind, which resolves each id in declaration order and builds
 * the instance only when all eight are present. The root must be a ConstraintLayout. Views are
 * read through the public final fields after construction, and no field can be reassigned or be
 * null.
 */
package com.obvoro.cl.lawyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvoro.cl.lawyer.R;

public final class ActivityTixianBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText aliAcc;

  /**
   * commit is typed as TextView, so bind accepts any TextView subclass under that id, Button
   * included.
   */
  @NonNull
  public final TextView commit;

  @NonNull
  public final TextView lab1;

  @NonNull
  public final TextView lab2;

  @NonNull
  public final TextView lab3;

  /**
   * moneyNum is only held here; the binding does nothing with its text, so any parsing or checking
   * of the amount is up to the caller.
   */
  @NonNull
  public final EditText moneyNum;

  @NonNull
  public final EditText name;

  @NonNull
  public final TextView notice;

  private ActivityTixianBinding(@NonNull ConstraintLayout rootView, @NonNull EditText aliAcc,
      @NonNull TextView commit, @NonNull TextView lab1, @NonNull TextView lab2,
      @NonNull TextView lab3, @NonNull EditText moneyNum, @NonNull EditText name,
      @NonNull TextView notice) {
    this.rootView = rootView;
    this.aliAcc = aliAcc;
    this.commit = commit;
    this.lab1 = lab1;
    this.lab2 = lab2;
    this.lab3 = lab3;
    this.moneyNum = moneyNum;
    this.name = name;
    this.notice = notice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTixianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTixianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; false keeps LayoutInflater from attaching, so the
    // root is added at most once, by the check below.
    View root = inflater.inflate(R.layout.activity_tixian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTixianBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup leaves id at that view's id. For example, if name is absent, id is
    // R.id.name, aliAcc through moneyNum have already been found, and notice is never searched.
    missingId: {
      id = R.id.aliAcc;
      EditText aliAcc = rootView.findViewById(id);
      if (aliAcc == null) {
        break missingId;
      }

      id = R.id.commit;
      TextView commit = rootView.findViewById(id);
      if (commit == null) {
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
      EditText moneyNum = rootView.findViewById(id);
      if (moneyNum == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.notice;
      TextView notice = rootView.findViewById(id);
      if (notice == null) {
        break missingId;
      }

      return new ActivityTixianBinding((ConstraintLayout) rootView, aliAcc, commit, lab1, lab2,
          lab3, moneyNum, name, notice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resource name, so it identifies the view by its
    // id name rather than by a raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
