/*
 * Holds typed references to the activity_main layout under a ConstraintLayout root. These are four
 * TextViews whose ids carry btm prefixes, a FrameLayout, a plain View and one more TextView. The
 * inflate overloads produce the tree and pass it to bind, which resolves the seven ids in order
 * and throws on the first that is missing.
 */
package com.obvoro.cl.lawyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvoro.cl.lawyer.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btm0Tv;

  @NonNull
  public final TextView btm1Tv;

  @NonNull
  public final TextView btm2Tv;

  @NonNull
  public final TextView btm3Tv;

  @NonNull
  public final FrameLayout frameLy;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView tvNull;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btm0Tv,
      @NonNull TextView btm1Tv, @NonNull TextView btm2Tv, @NonNull TextView btm3Tv,
      @NonNull FrameLayout frameLy, @NonNull View lineView, @NonNull TextView tvNull) {
    this.rootView = rootView;
    this.btm0Tv = btm0Tv;
    this.btm1Tv = btm1Tv;
    this.btm2Tv = btm2Tv;
    this.btm3Tv = btm3Tv;
    this.frameLy = frameLy;
    this.lineView = lineView;
    this.tvNull = tvNull;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, the same as the three-argument form with null and
    // false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout parameters. addView then attaches when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // Ids use underscores while fields use camel case, so R.id.btm0_tv is read into btm0Tv and
      // R.id.frame_ly into frameLy.
      id = R.id.btm0_tv;
      TextView btm0Tv = rootView.findViewById(id);
      if (btm0Tv == null) {
        break missingId;
      }

      id = R.id.btm1_tv;
      TextView btm1Tv = rootView.findViewById(id);
      if (btm1Tv == null) {
        break missingId;
      }

      id = R.id.btm2_tv;
      TextView btm2Tv = rootView.findViewById(id);
      if (btm2Tv == null) {
        break missingId;
      }

      id = R.id.btm3_tv;
      TextView btm3Tv = rootView.findViewById(id);
      if (btm3Tv == null) {
        break missingId;
      }

      id = R.id.frame_ly;
      FrameLayout frameLy = rootView.findViewById(id);
      if (frameLy == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.tvNull;
      TextView tvNull = rootView.findViewById(id);
      if (tvNull == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the ConstraintLayout cast fails with
      // ClassCastException on any other root type.
      return new ActivityMainBinding((ConstraintLayout) rootView, btm0Tv, btm1Tv, btm2Tv, btm3Tv,
          frameLy, lineView, tvNull);
    }
    // id still holds the lookup that returned null, e.g. R.id.line_view if only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
