/*
 * Wraps the activity_mybidding layout so callers reach its sliding tab strip and view pager
 * through typed fields instead of repeated lookups. Both inflate overloads build the view tree and
 * hand it to bind, which finds each required child by id and only then constructs the binding. If
 * any required child is absent, construction stops with an exception, so a returned instance holds
 * no null views.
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

public final class ActivityMybiddingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SlidingTabLayout slidingTablayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityMybiddingBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityMybiddingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMybiddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout params for the root, while
    // the actual attachment happens below and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mybidding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMybiddingBinding bind(@NonNull View rootView) {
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

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new ActivityMybiddingBinding((ConstraintLayout) rootView, slidingTablayout, viewPager);
    }
    // Lookups run in field order, so when only viewPager is missing, id still holds R.id.viewPager
    // and the message shows its name in package:type/entry form, ending in id/viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
