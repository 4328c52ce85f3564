/*
 * Binds the activity_mycontract layout, exposing its tab strip and view pager as final fields. The
 * inflate overloads create the tree, optionally add it to a parent, and pass it to bind. bind
 * checks slidingTablayout and then viewPager by id, throwing for the first one missing, and
 * otherwise wraps both together with the ConstraintLayout root.
 */
package com.obvoro.cl.lawyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.obvoro.cl.lawyer.R;

public final class ActivityMycontractBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SlidingTabLayout slidingTablayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityMycontractBinding(@NonNull ConstraintLayout rootView,
      @NonNull SlidingTabLayout slidingTablayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.slidingTablayout = slidingTablayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMycontractBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so no layout params come from a parent and the
    // returned root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMycontractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attachToParent alone decides whether addView runs, which
    // keeps a single path for both cases.
    View root = inflater.inflate(R.layout.activity_mycontract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMycontractBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.slidingTablayout;
      SlidingTabLayout slidingTablayout = (SlidingTabLayout) rootView.findViewById(id);
      if (slidingTablayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Both lookups succeeded at this point, so each field is non-null; the root must be a
      // ConstraintLayout for the cast to pass.
      return new ActivityMycontractBinding((ConstraintLayout) rootView, slidingTablayout,
          viewPager);
    }
    // Only the first missing id is reported; if both children are absent, the message names
    // slidingTablayout because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
