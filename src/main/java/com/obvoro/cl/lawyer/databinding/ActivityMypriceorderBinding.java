/*
 * Binds the activity_mypriceorder layout, exposing a background view, a selector frame, a sliding
 * tab strip and a view pager. Inflation goes through the overloads into bind, which looks up the
 * four children in that fixed order. The first missing child ends the search and raises an
 * exception carrying its resource name; when all four are found they are stored, with the root
 * cast to ConstraintLayout.
 */
package com.obvoro.cl.lawyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.obvoro.cl.lawyer.R;

public final class ActivityMypriceorderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final FrameLayout selectorLayout;

  @NonNull
  public final SlidingTabLayout slidingTablayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityMypriceorderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View background, @NonNull FrameLayout selectorLayout,
      @NonNull SlidingTabLayout slidingTablayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.background = background;
    this.selectorLayout = selectorLayout;
    this.slidingTablayout = slidingTablayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMypriceorderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent; the result is detached and the caller adds getRoot()
    // where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMypriceorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the method returns the inflated root itself; attaching
    // to parent is then done explicitly when requested.
    View root = inflater.inflate(R.layout.activity_mypriceorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMypriceorderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.background;
      // background is kept as a plain View with no cast, so any widget type carrying this id
      // passes.
      View background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.selectorLayout;
      FrameLayout selectorLayout = (FrameLayout) rootView.findViewById(id);
      if (selectorLayout == null) {
        break missingId;
      }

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

      return new ActivityMypriceorderBinding((ConstraintLayout) rootView, background,
          selectorLayout, slidingTablayout, viewPager);
    }
    // Because lookups stop at the first failure, if background and selectorLayout exist but
    // slidingTablayout does not, id is R.id.slidingTablayout and viewPager is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
