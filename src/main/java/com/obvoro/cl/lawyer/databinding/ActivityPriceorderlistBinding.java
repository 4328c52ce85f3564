/*
 * Wraps the activity_priceorderlist layout and exposes four views as typed fields: a background
 * view, a FrameLayout, a SlidingTabLayout and a ViewPager. inflate inflates the layout and passes
 * the root to bind. bind finds all four views by id and throws NullPointerException naming the
 * first one it cannot find.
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

public final class ActivityPriceorderlistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final FrameLayout selectorLayout;

  /**
   * Typed as the library's SlidingTabLayout, so the cast in bind fails if the layout holds a
   * different view class under this id.
   */
  @NonNull
  public final SlidingTabLayout slidingTablayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityPriceorderlistBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityPriceorderlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPriceorderlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here and handled by addView below, so the returned root is
    // the inflated layout, not the parent.
    View root = inflater.inflate(R.layout.activity_priceorderlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPriceorderlistBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order background, selectorLayout, slidingTablayout, viewPager, which
    // decides the id reported when several are missing.
    missingId: {
      id = R.id.background;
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

      // rootView is cast to ConstraintLayout only here, after all four child lookups.
      return new ActivityPriceorderlistBinding((ConstraintLayout) rootView, background,
          selectorLayout, slidingTablayout, viewPager);
    }
    // Reached only through a break, with id holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
