/*
 * Holds the root ConstraintLayout of the activity_web_txt layout together with its three
 * TextViews, each found by id when the binding is made. Callers get an instance only through
 * inflate or bind: inflate creates the views and defers to bind, which checks txtCxt, txtTime and
 * txtTitleCxt in that order and throws on the first one it cannot find.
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

public final class ActivityWebTxtBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtCxt;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTitleCxt;

  private ActivityWebTxtBinding(@NonNull ConstraintLayout rootView, @NonNull TextView txtCxt,
      @NonNull TextView txtTime, @NonNull TextView txtTitleCxt) {
    this.rootView = rootView;
    this.txtCxt = txtCxt;
    this.txtTime = txtTime;
    this.txtTitleCxt = txtTitleCxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebTxtBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attaching, so the caller must
    // place getRoot() into a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web_txt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebTxtBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // findViewById matches the root itself and descendants at any depth, so these TextViews need
    // not be direct children of the root.
    missingId: {
      id = R.id.txtCxt;
      TextView txtCxt = rootView.findViewById(id);
      if (txtCxt == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = rootView.findViewById(id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txtTitleCxt;
      TextView txtTitleCxt = rootView.findViewById(id);
      if (txtTitleCxt == null) {
        break missingId;
      }

      return new ActivityWebTxtBinding((ConstraintLayout) rootView, txtCxt, txtTime, txtTitleCxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view rather than printing a bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
