/*
 * Exposes the loading text, photo view and video image of a chat row layout as typed fields. Both
 * inflate overloads delegate to bind, which looks up the three ids in a fixed order. bind creates
 * the binding only when all three are present, and otherwise reports the first absent id by its
 * resource name.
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

public final class ItemChatSelfVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final CircleImageView photo;

  @NonNull
  public final ImageView video;

  /**
   * Kept private so each instance comes from bind with all three views already confirmed.
   */
  private ItemChatSelfVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView loadingText, @NonNull CircleImageView photo, @NonNull ImageView video) {
    this.rootView = rootView;
    this.loadingText = loadingText;
    this.photo = photo;
    this.video = video;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatSelfVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatSelfVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_self_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatSelfVideoBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // For a layout lacking only video, loadingText and photo are found, the third lookup returns
    // null, and the block exits with id holding R.id.video.
    missingId: {
      id = R.id.loadingText;
      TextView loadingText = (TextView) rootView.findViewById(id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.photo;
      CircleImageView photo = (CircleImageView) rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.video;
      // The result is cast to ImageView before the null check, so a view of another type with this
      // id throws ClassCastException here.
      ImageView video = (ImageView) rootView.findViewById(id);
      if (video == null) {
        break missingId;
      }

      return new ItemChatSelfVideoBinding((ConstraintLayout) rootView, loadingText, photo, video);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
