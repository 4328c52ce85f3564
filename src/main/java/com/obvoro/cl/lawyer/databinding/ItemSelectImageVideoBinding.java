/*
 * Gives typed access to the views of the item_select_image_video layout: one TextView and three
 * ImageViews under a ConstraintLayout root. Both inflate overloads call bind, which looks up
 * fileName, image, imgDelete and play in that order. bind either returns a holder of final fields
 * or throws on the first id it cannot find.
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

public final class ItemSelectImageVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fileName;

  /**
   * image, imgDelete and play are ImageView fields, so the views at those ids must be ImageViews
   * or subclasses, or the lookup throws ClassCastException.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView play;

  private ItemSelectImageVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fileName, @NonNull ImageView image, @NonNull ImageView imgDelete,
      @NonNull ImageView play) {
    this.rootView = rootView;
    this.fileName = fileName;
    this.image = image;
    this.imgDelete = imgDelete;
    this.play = play;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectImageVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach, so the root's layout parameters
    // are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectImageVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView instead of by the inflater, so attachToParent true with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.item_select_image_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectImageVideoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The id variable records each lookup before it runs. A null result breaks past the return, so
    // the code after this block always sees the id that failed.
    missingId: {
      id = R.id.fileName;
      TextView fileName = rootView.findViewById(id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      ImageView imgDelete = rootView.findViewById(id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      // The ConstraintLayout cast is unchecked; a root of any other class throws
      // ClassCastException even though all four children were found.
      return new ItemSelectImageVideoBinding((ConstraintLayout) rootView, fileName, image, imgDelete,
          play);
    }
    // The full resource name comes from the root view's Resources, so the message shows a readable
    // name rather than the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
