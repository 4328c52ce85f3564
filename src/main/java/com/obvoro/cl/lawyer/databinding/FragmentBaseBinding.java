/*
 * Gives typed access to the fragment_base layout: a LinearLayout root that contains a header view
 * bound through HeaderBinding. bind finds the header by id, delegates its children to
 * HeaderBinding.bind, and exposes the root a second time as mRootLL.
 */
package com.obvoro.cl.lawyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvoro.cl.lawyer.R;

public final class FragmentBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderBinding header;

  /**
   * Same object as the root, exposed publicly since getRoot is the only other way to reach it.
   */
  @NonNull
  public final LinearLayout mRootLL;

  private FragmentBaseBinding(@NonNull LinearLayout rootView, @NonNull HeaderBinding header,
      @NonNull LinearLayout mRootLL) {
    this.rootView = rootView;
    this.header = header;
    this.mRootLL = mRootLL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Only the header container is checked here; its own children are handled by
      // HeaderBinding.bind on the next step.
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      HeaderBinding binding_header = HeaderBinding.bind(header);

      // The root is cast rather than searched, so mRootLL cannot be missing; a non-LinearLayout
      // root throws ClassCastException.
      LinearLayout mRootLL = (LinearLayout) rootView;

      return new FragmentBaseBinding((LinearLayout) rootView, binding_header, mRootLL);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
