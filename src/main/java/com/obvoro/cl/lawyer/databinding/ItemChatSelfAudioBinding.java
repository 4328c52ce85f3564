/*
 * Exposes the play image, duration text, a text named image and the photo view of an audio chat
 * row as public final fields. The inflate overloads create the layout and hand its root to bind.
 * bind finds each child by id in turn, returning a populated binding when all four exist and
 * otherwise throwing with the first absent view's resource name.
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

public final class ItemChatSelfAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView animPlay;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView image;

  @NonNull
  public final CircleImageView photo;

  private ItemChatSelfAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView animPlay, @NonNull TextView duration, @NonNull TextView image,
      @NonNull CircleImageView photo) {
    this.rootView = rootView;
    this.animPlay = animPlay;
    this.duration = duration;
    this.image = image;
    this.photo = photo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatSelfAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to give the root suitable layout parameters during inflation. The
   * attach decision is made afterwards by addView, which needs a non-null parent.
   */
  @NonNull
  public static ItemChatSelfAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_self_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatSelfAudioBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // If the layout lacked the duration view, animPlay is found, the second lookup returns null,
    // and the block exits with id equal to R.id.duration.
    missingId: {
      id = R.id.animPlay;
      ImageView animPlay = (ImageView) rootView.findViewById(id);
      if (animPlay == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = (TextView) rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.image;
      TextView image = (TextView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.photo;
      CircleImageView photo = (CircleImageView) rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      return new ItemChatSelfAudioBinding((ConstraintLayout) rootView, animPlay, duration, image,
          photo);
    }
    // getResourceName gives a name of the form package:type/entry, so in that case the message
    // ends in id/duration.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
