/*
 * Gives typed access to the views of the item_select_price layout, whose root is a RelativeLayout,
 * not a ConstraintLayout. Both inflate overloads call bind, which finds selectIV and then
 * selectName. It returns an immutable holder, or throws NullPointerException naming the first of
 * the two that is absent.
 */
package com.obvoro.cl.lawyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvoro.cl.lawyer.R;

public final class ItemSelectPriceBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, which is also the return type of getRoot, so callers get the root
   * without casting it themselves.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView selectIV;

  @NonNull
  public final TextView selectName;

  private ItemSelectPriceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView selectIV,
      @NonNull TextView selectName) {
    this.rootView = rootView;
    this.selectIV = selectIV;
    this.selectName = selectName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters; addView below does the attaching and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_select_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectPriceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // If selectIV is absent, the break leaves id equal to R.id.selectIV and selectName is never
    // looked up.
    missingId: {
      id = R.id.selectIV;
      ImageView selectIV = rootView.findViewById(id);
      if (selectIV == null) {
        break missingId;
      }

      id = R.id.selectName;
      TextView selectName = rootView.findViewById(id);
      if (selectName == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException if bind is given a root of another
      // class.
      return new ItemSelectPriceBinding((RelativeLayout) rootView, selectIV, selectName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
