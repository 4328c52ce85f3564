/*
 * Gives typed access to the sixteen required views of the activity_userinfo layout, among them
 * three editable fields, a CircleImageView photo, a ConstraintLayout Group lawyerItem and several
 * TextView labels. inflate builds the tree from R.layout.activity_userinfo and calls bind. bind
 * searches the ids in the order the fields are declared and stops at the first one missing,
 * throwing a NullPointerException with that id's resource name. When all are found, the root is
 * cast to ConstraintLayout and every reference is stored once in the private constructor, leaving
 * an unchanging holder whose getRoot returns the top view.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.banner.view.CircleImageView;

public final class ActivityUserinfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bgBottom is held as a plain View, so a view of any class may carry that id.
   */
  @NonNull
  public final View bgBottom;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView lab1;

  @NonNull
  public final TextView lab10;

  @NonNull
  public final TextView lab3;

  @NonNull
  public final TextView lab4;

  @NonNull
  public final TextView lab5;

  @NonNull
  public final TextView lab6;

  @NonNull
  public final TextView lab8;

  @NonNull
  public final TextView lab9;

  /**
   * lawyerItem is a ConstraintLayout Group, which draws nothing itself. Visibility or elevation
   * set on it is applied to each view it references, so one call shows or hides several fields at
   * once.
   */
  @NonNull
  public final Group lawyerItem;

  @NonNull
  public final EditText lvLi;

  /**
   * photo uses the app's own CircleImageView class; the layout must declare that class under
   * R.id.photo, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView photo;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvSave;

  /**
   * Argument order must match the call in bind exactly. Many parameters share the type TextView,
   * so a swapped pair would still compile and quietly bind the wrong label.
   */
  private ActivityUserinfoBinding(@NonNull ConstraintLayout rootView, @NonNull View bgBottom,
      @NonNull EditText etName, @NonNull EditText etPhone, @NonNull TextView lab1,
      @NonNull TextView lab10, @NonNull TextView lab3, @NonNull TextView lab4,
      @NonNull TextView lab5, @NonNull TextView lab6, @NonNull TextView lab8,
      @NonNull TextView lab9, @NonNull Group lawyerItem, @NonNull EditText lvLi,
      @NonNull CircleImageView photo, @NonNull TextView tvArea, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.bgBottom = bgBottom;
    this.etName = etName;
    this.etPhone = etPhone;
    this.lab1 = lab1;
    this.lab10 = lab10;
    this.lab3 = lab3;
    this.lab4 = lab4;
    this.lab5 = lab5;
    this.lab6 = lab6;
    this.lab8 = lab8;
    this.lab9 = lab9;
    this.lawyerItem = lawyerItem;
    this.lvLi = lvLi;
    this.photo = photo;
    this.tvArea = tvArea;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but the root is attached only through the
    // explicit addView below, and only when asked.
    View root = inflater.inflate(R.layout.activity_userinfo, parent, false);
    // Requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserinfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each search, so at any break it holds the id that failed. With 16
    // lookups, a missing tvSave means the other 15 succeeded first.
    missingId: {
      id = R.id.bgBottom;
      View bgBottom = rootView.findViewById(id);
      if (bgBottom == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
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

      id = R.id.lab8;
      TextView lab8 = rootView.findViewById(id);
      if (lab8 == null) {
        break missingId;
      }

      id = R.id.lab9;
      TextView lab9 = rootView.findViewById(id);
      if (lab9 == null) {
        break missingId;
      }

      id = R.id.lawyerItem;
      Group lawyerItem = rootView.findViewById(id);
      if (lawyerItem == null) {
        break missingId;
      }

      id = R.id.lvLi;
      EditText lvLi = rootView.findViewById(id);
      if (lvLi == null) {
        break missingId;
      }

      id = R.id.photo;
      CircleImageView photo = rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.tvArea;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root fails here
      // with ClassCastException, after all lookups have succeeded.
      return new ActivityUserinfoBinding((ConstraintLayout) rootView, bgBottom, etName, etPhone,
          lab1, lab10, lab3, lab4, lab5, lab6, lab8, lab9, lawyerItem, lvLi, photo, tvArea, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
