/*
 * Binds the item_my_video layout: a RoundedImageView cover, two ImageViews, imgPlay and imgSelect,
 * and a TextView, tvTitle. inflate always routes through bind, which resolves the four IDs in
 * order and returns a binding only if all of them are present. Otherwise it throws a
 * NullPointerException carrying the resource name of the first absent ID.
 */
package com.obvoro.cl.lawyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.utils.imageview_round.RoundedImageView;

public final class ItemMyVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the project's RoundedImageView, so a layout holding a plain ImageView under this ID
   * fails with a ClassCastException when bind assigns the result of findViewById.
   */
  @NonNull
  public final RoundedImageView imgCover;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final TextView tvTitle;

  private ItemMyVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView imgCover, @NonNull ImageView imgPlay, @NonNull ImageView imgSelect,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.imgPlay = imgPlay;
    this.imgSelect = imgSelect;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached binding; without a parent, the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_video, parent, false);
    if (attachToParent) {
      // parent is @Nullable in general but must be non-null when attachToParent is true, or this
      // call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyVideoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.imgCover;
      RoundedImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.imgPlay;
      ImageView imgPlay = rootView.findViewById(id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.imgSelect;
      ImageView imgSelect = rootView.findViewById(id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All four views were found non-null above, so the instance holds no null fields.
      return new ItemMyVideoBinding((ConstraintLayout) rootView, imgCover, imgPlay, imgSelect,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
