/*
 * Binds the fragment_screen_offer layout, whose root is a NestedScrollView. The root also serves
 * as the selectRoot field, so both fields hold the same object. Inflate builds the tree and bind
 * looks up the remaining views in a fixed order. Bind constructs the binding only if every lookup
 * succeeds, and otherwise throws naming the first missing id.
 */
package com.obvoro.cl.lawyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obvoro.cl.lawyer.R;

public final class FragmentScreenOfferBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView chooseTime;

  @NonNull
  public final EditText editKey;

  @NonNull
  public final TextView fenGe;

  @NonNull
  public final TextView lab1;

  @NonNull
  public final TextView lab2;

  @NonNull
  public final TextView lab3;

  @NonNull
  public final EditText maxMoneyEt;

  @NonNull
  public final EditText minMoneyEt;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView reset;

  @NonNull
  public final NestedScrollView selectRoot;

  @NonNull
  public final TextView sure;

  private FragmentScreenOfferBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView chooseTime, @NonNull EditText editKey, @NonNull TextView fenGe,
      @NonNull TextView lab1, @NonNull TextView lab2, @NonNull TextView lab3,
      @NonNull EditText maxMoneyEt, @NonNull EditText minMoneyEt,
      @NonNull RecyclerView recyclerView, @NonNull TextView reset,
      @NonNull NestedScrollView selectRoot, @NonNull TextView sure) {
    this.rootView = rootView;
    this.chooseTime = chooseTime;
    this.editKey = editKey;
    this.fenGe = fenGe;
    this.lab1 = lab1;
    this.lab2 = lab2;
    this.lab3 = lab3;
    this.maxMoneyEt = maxMoneyEt;
    this.minMoneyEt = minMoneyEt;
    this.recyclerView = recyclerView;
    this.reset = reset;
    this.selectRoot = selectRoot;
    this.sure = sure;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so nothing is attached and no parent layout params are applied.
   */
  @NonNull
  public static FragmentScreenOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScreenOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; with attachToParent true the parent must be non-null for
    // the addView call.
    View root = inflater.inflate(R.layout.fragment_screen_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScreenOfferBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress, so the exception below names the view that was
    // actually missing.
    int id;
    missingId: {
      id = R.id.chooseTime;
      TextView chooseTime = rootView.findViewById(id);
      if (chooseTime == null) {
        break missingId;
      }

      id = R.id.editKey;
      EditText editKey = rootView.findViewById(id);
      if (editKey == null) {
        break missingId;
      }

      id = R.id.fenGe;
      TextView fenGe = rootView.findViewById(id);
      if (fenGe == null) {
        break missingId;
      }

      id = R.id.lab1;
      TextView lab1 = rootView.findViewById(id);
      if (lab1 == null) {
        break missingId;
      }

      id = R.id.lab2;
      TextView lab2 = rootView.findViewById(id);
      if (lab2 == null) {
        break missingId;
      }

      id = R.id.lab3;
      TextView lab3 = rootView.findViewById(id);
      if (lab3 == null) {
        break missingId;
      }

      id = R.id.maxMoneyEt;
      EditText maxMoneyEt = rootView.findViewById(id);
      if (maxMoneyEt == null) {
        break missingId;
      }

      id = R.id.minMoneyEt;
      EditText minMoneyEt = rootView.findViewById(id);
      if (minMoneyEt == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = rootView.findViewById(id);
      if (reset == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root of another type throws
      // ClassCastException here, before sure is checked.
      NestedScrollView selectRoot = (NestedScrollView) rootView;

      id = R.id.sure;
      TextView sure = rootView.findViewById(id);
      if (sure == null) {
        break missingId;
      }

      return new FragmentScreenOfferBinding((NestedScrollView) rootView, chooseTime, editKey,
          fenGe, lab1, lab2, lab3, maxMoneyEt, minMoneyEt, recyclerView, reset, selectRoot, sure);
    }
    // For example, if every view up to reset is found but sure is absent, id holds R.id.sure and
    // the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
