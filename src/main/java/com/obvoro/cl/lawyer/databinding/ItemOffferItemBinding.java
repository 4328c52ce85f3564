/*
 * Binds the item_offfer_item layout, exposing eight children: six TextViews, an ImageView named
 * photo and a LabelsView named hsv. The two inflate overloads funnel into bind. bind resolves
 * distanceTv, hsv, myLocation, name, photo, price, tvScore and tvSelect in that order and calls
 * the private constructor only when every lookup succeeds. A missing view ends the process with a
 * NullPointerException whose message carries that view's resource name.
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
import com.obvoro.cl.lawyer.view.LabelsView;

public final class ItemOffferItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView distanceTv;

  /**
   * Declared as the project's LabelsView, so the layout must use that class under this ID, or the
   * typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final LabelsView hsv;

  @NonNull
  public final TextView myLocation;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSelect;

  /**
   * The parameter order follows the field order. Six of the eight views are TextViews, so a
   * swapped argument would compile and bind the wrong view.
   */
  private ItemOffferItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView distanceTv, @NonNull LabelsView hsv, @NonNull TextView myLocation,
      @NonNull TextView name, @NonNull ImageView photo, @NonNull TextView price,
      @NonNull TextView tvScore, @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.distanceTv = distanceTv;
    this.hsv = hsv;
    this.myLocation = myLocation;
    this.name = name;
    this.photo = photo;
    this.price = price;
    this.tvScore = tvScore;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOffferItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOffferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached; attachToParent decides below whether it is added to parent.
    View root = inflater.inflate(R.layout.item_offfer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOffferItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // For example, if only tvSelect is absent, seven lookups succeed, the eighth breaks, and the
    // message names tvSelect.
    missingId: {
      id = R.id.distanceTv;
      TextView distanceTv = rootView.findViewById(id);
      if (distanceTv == null) {
        break missingId;
      }

      id = R.id.hsv;
      LabelsView hsv = rootView.findViewById(id);
      if (hsv == null) {
        break missingId;
      }

      id = R.id.myLocation;
      TextView myLocation = rootView.findViewById(id);
      if (myLocation == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvSelect;
      TextView tvSelect = rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      return new ItemOffferItemBinding((ConstraintLayout) rootView, distanceTv, hsv, myLocation,
          name, photo, price, tvScore, tvSelect);
    }
    // The name comes from rootView's resources, so the message can name the ID even though no view
    // carrying it was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
