/*
 * Binds the item_free_documents layout: a ConstraintLayout root with a RoundedImageView, two
 * TextViews and a plain View. The inflate overloads inflate the layout and pass the root to bind,
 * which looks up the four ids in order and throws on the first one it cannot find.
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

import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.utils.imageview_round.RoundedImageView;

public final class ItemFreeDocumentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Must be a RoundedImageView in the layout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView imgCover;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so any view type under this id is accepted.
   */
  @NonNull
  public final View viewline;

  /**
   * Called only by bind once all four views are known to be non-null.
   */
  private ItemFreeDocumentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView imgCover, @NonNull TextView tvDownload, @NonNull TextView tvTitle,
      @NonNull View viewline) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.tvDownload = tvDownload;
    this.tvTitle = tvTitle;
    this.viewline = viewline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFreeDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFreeDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off keeps the returned view the new root, which bind needs, rather
    // than the parent.
    View root = inflater.inflate(R.layout.item_free_documents, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFreeDocumentsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Lookup order is imgCover, tvDownload, tvTitle, viewline, and the first null ends the search.
    missingId: {
      id = R.id.imgCover;
      RoundedImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.tvDownload;
      TextView tvDownload = rootView.findViewById(id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewline;
      View viewline = rootView.findViewById(id);
      if (viewline == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a ConstraintLayout.
      return new ItemFreeDocumentsBinding((ConstraintLayout) rootView, imgCover, tvDownload,
          tvTitle, viewline);
    }
    // The message names the first missing id, for example "Missing required view with ID:
    // <package>:id/tvTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
