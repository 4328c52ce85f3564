/*
 * Gives typed access to a list-style item layout rooted in a ConstraintLayout, holding three text
 * views and one image. inflate builds the layout, may add it to a parent, and passes the root to
 * bind. bind finds the four children by id in order and builds the binding only if all exist;
 * otherwise the first missing id is named in a NullPointerException.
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

public final class ViewMemberPayItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView des;

  @NonNull
  public final ImageView payItem;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView unit;

  private ViewMemberPayItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView des,
      @NonNull ImageView payItem, @NonNull TextView title, @NonNull TextView unit) {
    this.rootView = rootView;
    this.des = des;
    this.payItem = payItem;
    this.title = title;
    this.unit = unit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMemberPayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMemberPayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lends layout parameters without attaching because attach is false;
    // attachToParent true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.view_member_pay_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMemberPayItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.des;
      TextView des = (TextView) rootView.findViewById(id);
      if (des == null) {
        break missingId;
      }

      id = R.id.payItem;
      // payItem must be an ImageView; a view of another type under this id throws
      // ClassCastException on the cast.
      ImageView payItem = (ImageView) rootView.findViewById(id);
      if (payItem == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = (TextView) rootView.findViewById(id);
      if (unit == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ViewMemberPayItemBinding((ConstraintLayout) rootView, des, payItem, title, unit);
    }
    // If des and payItem are found but title is not, id holds R.id.title, the message names it,
    // and unit is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
