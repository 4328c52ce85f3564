/*
 * Gives typed access to the views of the item_select_image_audio layout. inflate creates the tree
 * and bind finds animPlay, duration, image and imgDelete under it in that order. On success, bind
 * returns a holder whose root is the inflated view cast to ConstraintLayout; if a view is absent,
 * it throws a NullPointerException that names that view's id.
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

public final class ItemSelectImageAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * animPlay is the only ImageView in this binding; the lookup's implicit cast fails with
   * ClassCastException if another class sits at that id.
   */
  @NonNull
  public final ImageView animPlay;

  @NonNull
  public final TextView duration;

  /**
   * Typed as TextView, so the layout must put a text view, or a subclass, at R.id.image, and the
   * same holds for imgDelete.
   */
  @NonNull
  public final TextView image;

  @NonNull
  public final TextView imgDelete;

  private ItemSelectImageAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView animPlay, @NonNull TextView duration, @NonNull TextView image,
      @NonNull TextView imgDelete) {
    this.rootView = rootView;
    this.animPlay = animPlay;
    this.duration = duration;
    this.image = image;
    this.imgDelete = imgDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectImageAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectImageAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only serves to resolve the root's layout parameters; it is attached by the
    // following addView call, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_select_image_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectImageAudioBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each failed lookup breaks here with id still holding the id that failed. For example, an
    // absent duration view leaves id equal to R.id.duration, and image and imgDelete are never
    // looked up.
    missingId: {
      id = R.id.animPlay;
      ImageView animPlay = rootView.findViewById(id);
      if (animPlay == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.image;
      TextView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      TextView imgDelete = rootView.findViewById(id);
      if (imgDelete == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root cast is the last step that can still
      // fail.
      return new ItemSelectImageAudioBinding((ConstraintLayout) rootView, animPlay, duration, image,
          imgDelete);
    }
    // The id is turned into its full resource name so the error can be traced back to the layout
    // XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
