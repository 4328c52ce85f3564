/*
 * Binds the activity_myxiezuocontract layout, exposing its sliding tab strip and view pager as
 * final fields. The inflate overloads produce the tree and optionally add it to a parent before
 * handing it to bind. bind resolves slidingTablayout and then viewPager, throwing with the first
 * missing id, and otherwise stores both alongside the ConstraintLayout root.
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

public final class ActivityMyxiezuocontractBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SlidingTabLayout slidingTablayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityMyxiezuocontractBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityMyxiezuocontractBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyxiezuocontractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root view, not parent, is returned and bound; attaching
    // happens only through the branch below.
    View root = inflater.inflate(R.layout.activity_myxiezuocontract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyxiezuocontractBinding bind(@NonNull View rootView) {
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

      // Both children were found; the cast still requires the layout's root to be a
      // ConstraintLayout.
      return new ActivityMyxiezuocontractBinding((ConstraintLayout) rootView, slidingTablayout,
          viewPager);
    }
    // Reached only after a break with id set to the failed lookup; with both views absent the
    // message names slidingTablayout, since viewPager is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
