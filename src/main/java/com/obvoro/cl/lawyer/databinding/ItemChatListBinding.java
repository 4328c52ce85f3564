/*
 * Holds the views of one chat-list row so callers get typed references without repeating lookups.
 * Both inflate overloads build the row from its layout resource and pass the root to bind, and
 * bind can also be used alone on a view inflated elsewhere. bind checks each required id and
 * either returns an instance whose fields never change or throws naming the first id not found.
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

public final class ItemChatListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView num;

  @NonNull
  public final CircleImageView photo;

  @NonNull
  public final TextView time;

  private ItemChatListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView msg,
      @NonNull TextView name, @NonNull TextView num, @NonNull CircleImageView photo,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.msg = msg;
    this.name = name;
    this.num = num;
    this.photo = photo;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater with attach false so the root gets layout parameters that
   * fit that parent. Attaching is then done by hand, so parent must be non-null when
   * attachToParent is true.
   */
  @NonNull
  public static ItemChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups run msg, name, num, photo, time. If the layout had no num view, the third check
    // breaks out with id still R.id.num, and the error reports that name.
    missingId: {
      id = R.id.msg;
      TextView msg = (TextView) rootView.findViewById(id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = (TextView) rootView.findViewById(id);
      if (num == null) {
        break missingId;
      }

      id = R.id.photo;
      CircleImageView photo = (CircleImageView) rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = (TextView) rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      return new ItemChatListBinding((ConstraintLayout) rootView, msg, name, num, photo, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
