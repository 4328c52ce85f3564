/*
 * Holds the loading text, message text and photo view of a chat row layout. Each inflate overload
 * inflates the resource and calls bind, which finds the three children by id. bind rejects the
 * layout with an exception naming the first missing one, and otherwise wraps the children with the
 * root in an immutable binding.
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
import com.obvoro.cl.lawyer.banner.view.CircleImageView;

public final class ItemChatSelfFileOtherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final TextView msg;

  @NonNull
  public final CircleImageView photo;

  private ItemChatSelfFileOtherBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView loadingText, @NonNull TextView msg, @NonNull CircleImageView photo) {
    this.rootView = rootView;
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
  public static ItemChatSelfFileOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so nothing is attached and the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatSelfFileOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_self_file_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatSelfFileOtherBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // A labeled block stands in for nested ifs. Any break skips the return and falls through to
    // the throw below, with id still naming the failed lookup.
    missingId: {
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

      // The cast of the root to ConstraintLayout is not checked at compile time and fails at run
      // time for any other root type.
      return new ItemChatSelfFileOtherBinding((ConstraintLayout) rootView, loadingText, msg, photo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
