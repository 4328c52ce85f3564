/*
 * Binds the item_list_service_fragment layout, whose only required child is the RecyclerView held
 * in listV. Callers either inflate the layout through inflate, which ends in bind, or pass an
 * existing root straight to bind.
 */
package com.obvoro.cl.lawyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obvoro.cl.lawyer.R;

public final class ItemListServiceFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listV;

  private ItemListServiceFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listV) {
    this.rootView = rootView;
    this.listV = listV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListServiceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListServiceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_service_fragment, parent, false);
    if (attachToParent) {
      // The root is added only here, so a caller passing attachToParent true with a null parent
      // gets a NullPointerException rather than an unattached view.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListServiceFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.listV;
      RecyclerView listV = rootView.findViewById(id);
      if (listV == null) {
        break missingId;
      }

      return new ItemListServiceFragmentBinding((ConstraintLayout) rootView, listV);
    }
    // getResourceName turns the int ID into its full resource name, so the message shows the
    // layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
