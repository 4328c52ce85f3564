/*
 * Binds the activity_test layout: inflate builds the tree from R.layout.activity_test, and bind
 * looks up the four required children, the three EditText fields and the LinearLayout msgLL,
 * before storing them with the ConstraintLayout root. A missing id ends the lookup at once and is
 * reported by resource name in a NullPointerException, so an instance always carries non-null
 * references.
 */
package com.obvoro.cl.lawyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvoro.cl.lawyer.R;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText acc;

  @NonNull
  public final EditText acc2;

  @NonNull
  public final EditText msg;

  @NonNull
  public final LinearLayout msgLL;

  private ActivityTestBinding(@NonNull ConstraintLayout rootView, @NonNull EditText acc,
      @NonNull EditText acc2, @NonNull EditText msg, @NonNull LinearLayout msgLL) {
    this.rootView = rootView;
    this.acc = acc;
    this.acc2 = acc2;
    this.msg = msg;
    this.msgLL = msgLL;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order acc, acc2, msg, msgLL, and the first one that is absent decides
    // which id reaches the exception below.
    missingId: {
      id = R.id.acc;
      EditText acc = rootView.findViewById(id);
      if (acc == null) {
        break missingId;
      }

      id = R.id.acc2;
      EditText acc2 = rootView.findViewById(id);
      if (acc2 == null) {
        break missingId;
      }

      id = R.id.msg;
      EditText msg = rootView.findViewById(id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.msgLL;
      LinearLayout msgLL = rootView.findViewById(id);
      if (msgLL == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is any ViewGroup other than a
      // ConstraintLayout.
      return new ActivityTestBinding((ConstraintLayout) rootView, acc, acc2, msg, msgLL);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
