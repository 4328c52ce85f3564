/*
 * Provides the views of the activity_tocomment layout as fields: a Button, a nested
 * ConstraintLayout clStart, an EditText, a MaterialRatingBar from the materialratingbar library
 * and a TextView. bind resolves them by id in that order and constructs the binding only when all
 * five exist, casting the root to ConstraintLayout. inflate just produces the tree and calls bind.
 * A missing view surfaces as a NullPointerException naming its id.
 */
package com.obvoro.cl.lawyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvoro.cl.lawyer.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class ActivityTocommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  /**
   * clStart is itself a ConstraintLayout nested inside the root; it is a separate object from
   * rootView and is not what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clStart;

  @NonNull
  public final EditText etCxt;

  /**
   * ratingbar's class comes from an external library, so the layout must declare that same class
   * under this id, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final MaterialRatingBar ratingbar;

  @NonNull
  public final TextView tv1;

  private ActivityTocommentBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSubmit,
      @NonNull ConstraintLayout clStart, @NonNull EditText etCxt,
      @NonNull MaterialRatingBar ratingbar, @NonNull TextView tv1) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.clStart = clStart;
    this.etCxt = etCxt;
    this.ratingbar = ratingbar;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTocommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTocommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes false for attaching whatever the flag says; attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.activity_tocomment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTocommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks stop at the first absent id. For example, with etCxt missing, btnSubmit and clStart
    // are found, ratingbar and tv1 are skipped, and the exception names etCxt.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.clStart;
      ConstraintLayout clStart = rootView.findViewById(id);
      if (clStart == null) {
        break missingId;
      }

      id = R.id.etCxt;
      EditText etCxt = rootView.findViewById(id);
      if (etCxt == null) {
        break missingId;
      }

      id = R.id.ratingbar;
      MaterialRatingBar ratingbar = rootView.findViewById(id);
      if (ratingbar == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      return new ActivityTocommentBinding((ConstraintLayout) rootView, btnSubmit, clStart, etCxt,
          ratingbar, tv1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
