/*
 * Binds R.layout.fragment_lawyer_priceorder to seven typed view fields plus its ConstraintLayout
 * root. The inflate overloads build the tree and call bind, which finds each view by ID and throws
 * as soon as one is absent. The layout holds a SlidingTabLayout and a ViewPager, but nothing here
 * links them; the binding only hands out references.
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
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.view.MarqueTextView;

public final class FragmentLawyerPriceorderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View background;

  @NonNull
  public final TextView btRight;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final MarqueTextView headerTitle;

  @NonNull
  public final FrameLayout selectorLayout;

  @NonNull
  public final SlidingTabLayout slidingTablayout;

  @NonNull
  public final ViewPager viewPager;

  private FragmentLawyerPriceorderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View background, @NonNull TextView btRight, @NonNull ConstraintLayout clTop,
      @NonNull MarqueTextView headerTitle, @NonNull FrameLayout selectorLayout,
      @NonNull SlidingTabLayout slidingTablayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.background = background;
    this.btRight = btRight;
    this.clTop = clTop;
    this.headerTitle = headerTitle;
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
  public static FragmentLawyerPriceorderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  /**
   * Inflating detached and then calling addView keeps the returned view the layout root rather
   * than parent; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static FragmentLawyerPriceorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_lawyer_priceorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLawyerPriceorderBinding bind(@NonNull View rootView) {
    // Set before each findViewById so the error path knows which lookup failed.
    int id;
    // Labeled block; each failed check breaks out here and skips construction.
    missingId: {
      id = R.id.background;
      View background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btRight;
      TextView btRight = rootView.findViewById(id);
      if (btRight == null) {
        break missingId;
      }

      id = R.id.clTop;
      ConstraintLayout clTop = rootView.findViewById(id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      MarqueTextView headerTitle = rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.selectorLayout;
      FrameLayout selectorLayout = rootView.findViewById(id);
      if (selectorLayout == null) {
        break missingId;
      }

      id = R.id.slidingTablayout;
      SlidingTabLayout slidingTablayout = rootView.findViewById(id);
      if (slidingTablayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentLawyerPriceorderBinding((ConstraintLayout) rootView, background, btRight,
          clTop, headerTitle, selectorLayout, slidingTablayout, viewPager);
    }
    // Converts the failing ID to its resource name for the exception text, for example one ending
    // in id/viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
