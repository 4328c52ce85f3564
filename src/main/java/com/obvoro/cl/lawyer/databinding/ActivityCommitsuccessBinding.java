/*
 * Binds the activity_commitsuccess layout. bind finds backToHome, icon and msg under the
 * ConstraintLayout root and wraps them in a new instance. The lookups go in that order, and the
 * first id that yields nothing is named in a thrown NullPointerException.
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
import androidx.viewbinding.ViewBinding;

import com.obvoro.cl.lawyer.R;

public final class ActivityCommitsuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView backToHome;

  /**
   * Typed as ImageView, so the assignment in bind fails with ClassCastException if this id belongs
   * to another view class.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView msg;

  private ActivityCommitsuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView backToHome, @NonNull ImageView icon, @NonNull TextView msg) {
    this.rootView = rootView;
    this.backToHome = backToHome;
    this.icon = icon;
    this.msg = msg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommitsuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, which leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommitsuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_commitsuccess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommitsuccessBinding bind(@NonNull View rootView) {
    int id;
    // Every check breaks to the same failure path. For example, a layout without icon passes the
    // backToHome check and then reports R.id.icon.
    missingId: {
      id = R.id.backToHome;
      TextView backToHome = rootView.findViewById(id);
      if (backToHome == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = rootView.findViewById(id);
      if (msg == null) {
        break missingId;
      }

      return new ActivityCommitsuccessBinding((ConstraintLayout) rootView, backToHome, icon, msg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, not as an error about a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
