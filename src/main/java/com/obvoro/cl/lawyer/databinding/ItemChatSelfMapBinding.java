/*
 * Wraps a chat row layout containing an image view, a message text and a photo view. The layout
 * can be inflated here, or inflated elsewhere and passed to bind. bind resolves all three ids
 * before building the binding and throws if one is absent, so holders of an instance can use every
 * field without null checks.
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

public final class ItemChatSelfMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView msg;

  @NonNull
  public final CircleImageView photo;

  private ItemChatSelfMapBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull TextView msg, @NonNull CircleImageView photo) {
    this.rootView = rootView;
    this.image = image;
    this.msg = msg;
    this.photo = photo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatSelfMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatSelfMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false and attaching is left to addView below, which then requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_chat_self_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatSelfMapBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // If msg is missing, image is found first, then the msg check breaks with id equal to
    // R.id.msg, and photo is never looked up.
    missingId: {
      id = R.id.image;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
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

      return new ItemChatSelfMapBinding((ConstraintLayout) rootView, image, msg, photo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The error type is NullPointerException, so callers catching that type will also catch a
    // missing-view failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
