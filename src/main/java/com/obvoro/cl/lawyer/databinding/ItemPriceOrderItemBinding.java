/*
 * Gives typed access to the views of the item_price_order_item layout. Both inflate overloads
 * produce the tree and pass its root to bind. bind finds the seven children by id, stopping at the
 * first absent one, and otherwise builds an immutable holder whose root is the view cast to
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
import com.obvoro.cl.lawyer.view.LabelsView;

public final class ItemPriceOrderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView distanceTv;

  /**
   * Typed as the app's own LabelsView, so the layout must declare that class at this id for the
   * lookup's implicit cast to succeed.
   */
  @NonNull
  public final LabelsView labs;

  @NonNull
  public final TextView myLocation;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView score;

  private ItemPriceOrderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView distanceTv, @NonNull LabelsView labs, @NonNull TextView myLocation,
      @NonNull TextView name, @NonNull ImageView photo, @NonNull TextView price,
      @NonNull TextView score) {
    this.rootView = rootView;
    this.distanceTv = distanceTv;
    this.labs = labs;
    this.myLocation = myLocation;
    this.name = name;
    this.photo = photo;
    this.price = price;
    this.score = score;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPriceOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPriceOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout-parameter resolution; adding to it is done by hand
    // below, so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_price_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPriceOrderItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each lookup first stores its id in id, so when a break leaves this block, id names the view
    // that was not found.
    missingId: {
      id = R.id.distanceTv;
      TextView distanceTv = rootView.findViewById(id);
      if (distanceTv == null) {
        break missingId;
      }

      id = R.id.labs;
      // findViewById searches the root and its descendants, so labs may sit at any depth under the
      // root, not only as a direct child.
      LabelsView labs = rootView.findViewById(id);
      if (labs == null) {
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

      id = R.id.score;
      TextView score = rootView.findViewById(id);
      if (score == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views. The ConstraintLayout cast is
      // the one check left, and it throws ClassCastException for any other root class.
      return new ItemPriceOrderItemBinding((ConstraintLayout) rootView, distanceTv, labs,
          myLocation, name, photo, price, score);
    }
    // Turns the failing id into its full resource name so the exception names the view rather than
    // a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
