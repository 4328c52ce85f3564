/*
 * Binds the item_headline_2 layout: a ConstraintLayout root with a BGANinePhotoLayout from the
 * bingoogolapple photopicker library and three TextViews. The inflate overloads inflate that
 * layout and forward its root to bind. bind resolves photoNine, tvCxt, tvTime and tvTitle in that
 * order. It throws a NullPointerException naming the first id it cannot find.
 */
package com.obvoro.cl.lawyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.obvoro.cl.lawyer.R;

public final class ItemHeadline2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The layout must place a BGANinePhotoLayout under R.id.photoNine, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final BGANinePhotoLayout photoNine;

  @NonNull
  public final TextView tvCxt;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, after all four lookups have succeeded.
   */
  private ItemHeadline2Binding(@NonNull ConstraintLayout rootView,
      @NonNull BGANinePhotoLayout photoNine, @NonNull TextView tvCxt, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.photoNine = photoNine;
    this.tvCxt = tvCxt;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeadline2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root carries no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeadline2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left off here so the returned view is the new root, not the parent.
    View root = inflater.inflate(R.layout.item_headline_2, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeadline2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Returning from inside the block is the success path; any break goes to the throw below.
    missingId: {
      id = R.id.photoNine;
      BGANinePhotoLayout photoNine = rootView.findViewById(id);
      if (photoNine == null) {
        break missingId;
      }

      id = R.id.tvCxt;
      TextView tvCxt = rootView.findViewById(id);
      if (tvCxt == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a ConstraintLayout.
      return new ItemHeadline2Binding((ConstraintLayout) rootView, photoNine, tvCxt, tvTime,
          tvTitle);
    }
    // Only the first unresolved id is named, for example <package>:id/photoNine if the photo
    // layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
