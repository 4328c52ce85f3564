/*
 * Gives typed access to the six child views of the dialog_home_marker_info_user layout and its
 * ConstraintLayout root. The inflate overloads inflate that layout without attaching it,
 * optionally add it to a parent, then pass it to bind. bind finds each id in turn and builds the
 * instance only when all six exist, throwing on the first one absent.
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

public final class DialogHomeMarkerInfoUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView circleBg;

  @NonNull
  public final TextView name;

  @NonNull
  public final CircleImageView photo;

  @NonNull
  public final View point;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView sure;

  private DialogHomeMarkerInfoUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView circleBg, @NonNull TextView name, @NonNull CircleImageView photo,
      @NonNull View point, @NonNull TextView state, @NonNull TextView sure) {
    this.rootView = rootView;
    this.circleBg = circleBg;
    this.name = name;
    this.photo = photo;
    this.point = point;
    this.state = state;
    this.sure = sure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeMarkerInfoUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeMarkerInfoUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_home_marker_info_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeMarkerInfoUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order here fixes which id is reported: if photo and state are both missing, id is left
    // at photo's value, since the break comes before state is assigned.
    missingId: {
      id = R.id.circleBg;
      CircleImageView circleBg = rootView.findViewById(id);
      if (circleBg == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.photo;
      CircleImageView photo = rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.point;
      View point = rootView.findViewById(id);
      if (point == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = rootView.findViewById(id);
      if (state == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = rootView.findViewById(id);
      if (sure == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the bound view is not itself a
      // ConstraintLayout.
      return new DialogHomeMarkerInfoUserBinding((ConstraintLayout) rootView, circleBg, name, photo,
          point, state, sure);
    }
    // Resolves the numeric id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
