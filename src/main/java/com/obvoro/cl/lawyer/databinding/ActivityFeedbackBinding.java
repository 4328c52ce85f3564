/*
 * Holds direct references to the views of the activity_feedback layout: the submit button, the
 * etCxt text field, the rbBug and rbFeedback choices inside rgType, and the recyclerViewImage
 * list. Both inflate overloads create the view tree and pass its root to bind. bind looks every
 * view up once and then either builds the binding or throws, so a binding never holds a null
 * field. bind can also wrap a tree that was inflated elsewhere.
 */
package com.obvoro.cl.lawyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obvoro.cl.lawyer.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etCxt;

  @NonNull
  public final RadioButton rbBug;

  @NonNull
  public final RadioButton rbFeedback;

  @NonNull
  public final RecyclerView recyclerViewImage;

  @NonNull
  public final RadioGroup rgType;

  private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSubmit, @NonNull EditText etCxt, @NonNull RadioButton rbBug, @NonNull RadioButton rbFeedback, @NonNull RecyclerView recyclerViewImage, @NonNull RadioGroup rgType) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etCxt = etCxt;
    this.rbBug = rbBug;
    this.rbFeedback = rbFeedback;
    this.recyclerViewImage = recyclerViewImage;
    this.rgType = rgType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root pointing at the layout itself, whereas attachToRoot true
    // would return the parent. The parent is still passed so that its kind of layout params
    // applies to the root.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a null result breaks out with id naming that view, and the
    // views after it are not searched. For example, a layout lacking etCxt stops at the second
    // check, and the message ends in :id/etCxt.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etCxt;
      EditText etCxt = rootView.findViewById(id);
      if (etCxt == null) {
        break missingId;
      }

      id = R.id.rbBug;
      RadioButton rbBug = rootView.findViewById(id);
      if (rbBug == null) {
        break missingId;
      }

      id = R.id.rbFeedback;
      RadioButton rbFeedback = rootView.findViewById(id);
      if (rbFeedback == null) {
        break missingId;
      }

      id = R.id.recyclerViewImage;
      RecyclerView recyclerViewImage = rootView.findViewById(id);
      if (recyclerViewImage == null) {
        break missingId;
      }

      id = R.id.rgType;
      RadioGroup rgType = rootView.findViewById(id);
      if (rgType == null) {
        break missingId;
      }

      // The root is cast here, so the layout's top element must be a ConstraintLayout.
      return new ActivityFeedbackBinding((ConstraintLayout) rootView, btnSubmit, etCxt, rbBug, rbFeedback, recyclerViewImage, rgType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
