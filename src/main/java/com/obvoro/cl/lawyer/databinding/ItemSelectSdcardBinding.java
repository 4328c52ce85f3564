/*
 * Gives typed access to the item_select_sdcard layout, whose root is itself the only bound view, a
 * TextView. bind needs no id lookups: it checks for null and casts the root.
 */
package com.obvoro.cl.lawyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvoro.cl.lawyer.R;

public final class ItemSelectSdcardBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvItemSelectSdcard;

  private ItemSelectSdcardBinding(@NonNull TextView rootView,
      @NonNull TextView tvItemSelectSdcard) {
    // Both fields are set from the same cast root view in bind, so they refer to one TextView.
    this.rootView = rootView;
    this.tvItemSelectSdcard = tvItemSelectSdcard;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectSdcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectSdcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_sdcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectSdcardBinding bind(@NonNull View rootView) {
    // This check throws a NullPointerException with the message "rootView" itself, instead of
    // failing later on the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There are no child lookups here, so a root that is not a TextView fails with
    // ClassCastException rather than with a missing-view message.
    TextView tvItemSelectSdcard = (TextView) rootView;

    return new ItemSelectSdcardBinding((TextView) rootView, tvItemSelectSdcard);
  }
}
