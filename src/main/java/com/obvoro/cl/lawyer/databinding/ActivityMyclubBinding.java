/*
 * Gives typed access to the club image and the sure text view of the activity_myclub layout.
 * inflate builds the tree and delegates to bind, which locates clubPic, then sure, and throws on
 * the first one absent. Only when both exist is an instance made, with the root cast to
 * ConstraintLayout.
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

public final class ActivityMyclubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clubPic;

  @NonNull
  public final TextView sure;

  private ActivityMyclubBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView clubPic,
      @NonNull TextView sure) {
    this.rootView = rootView;
    this.clubPic = clubPic;
    this.sure = sure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root captured by bind; after the one-argument inflate this view has no
    // parent yet.
    return rootView;
  }

  @NonNull
  public static ActivityMyclubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyclubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below rather than to the inflater, so the root joins parent
    // only when attachToParent is true, yet still receives parent's layout params.
    View root = inflater.inflate(R.layout.activity_myclub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyclubBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.clubPic;
      ImageView clubPic = (ImageView) rootView.findViewById(id);
      if (clubPic == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = (TextView) rootView.findViewById(id);
      if (sure == null) {
        break missingId;
      }

      return new ActivityMyclubBinding((ConstraintLayout) rootView, clubPic, sure);
    }
    // Reached only through a break, with id naming the first failed lookup: if clubPic is found
    // but sure is not, id is R.id.sure and the message names sure, never clubPic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
