/*
 * Binds a chat row layout with an image view, a loading text, a message text and a photo view, so
 * callers read them as fields. Every path ends in bind, which looks up the four ids in order.
 * Success yields a binding whose references never change, and the first missing id ends the search
 * with an exception naming it.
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
import com.obvoro.cl.lawyer.banner.view.CircleImageView;

public final class ItemChatSelfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final TextView msg;

  @NonNull
  public final CircleImageView photo;

  /**
   * Only bind calls this, after checking each view, so NonNull on every field holds for every
   * instance.
   */
  private ItemChatSelfBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull TextView loadingText, @NonNull TextView msg, @NonNull CircleImageView photo) {
    this.rootView = rootView;
    this.image = image;
    this.loadingText = loadingText;
    this.msg = msg;
    this.photo = photo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatSelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. If attachToParent is set, the root is appended with addView
    // at the end of the parent's children.
    View root = inflater.inflate(R.layout.item_chat_self, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatSelfBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // There are four checks: image, loadingText, msg, photo. A layout missing only photo passes
    // the first three and breaks with id set to R.id.photo.
    missingId: {
      id = R.id.image;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.loadingText;
      TextView loadingText = (TextView) rootView.findViewById(id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = (TextView) rootView.findViewById(id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.photo;
      CircleImageView photo = (CircleImageView) rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      return new ItemChatSelfBinding((ConstraintLayout) rootView, image, loadingText, msg, photo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
