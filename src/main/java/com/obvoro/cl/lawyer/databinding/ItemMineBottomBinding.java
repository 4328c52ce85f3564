/*
 * Binds the item_mine_bottom layout, exposing its single required child, a MarqueTextView, as msg.
 * The inflate overloads and bind follow one path: build or accept a root, look up msg, then either
 * return a binding or throw with the name of the missing ID.
 */
package com.obvoro.cl.lawyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.view.MarqueTextView;

public final class ItemMineBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MarqueTextView msg;

  private ItemMineBottomBinding(@NonNull ConstraintLayout rootView, @NonNull MarqueTextView msg) {
    this.rootView = rootView;
    this.msg = msg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mine_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind also runs when attachToParent is true, so a missing msg throws after the root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ItemMineBottomBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.msg;
      MarqueTextView msg = rootView.findViewById(id);
      if (msg == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast even when msg is present.
      return new ItemMineBottomBinding((ConstraintLayout) rootView, msg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
