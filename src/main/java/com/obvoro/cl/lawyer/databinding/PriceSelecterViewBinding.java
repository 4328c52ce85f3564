/*
 * Gives typed access to the views of a filter panel with text labels, two number-entry fields and
 * a list, rooted in a scrolling container. inflate builds the layout, may add it to a parent, and
 * hands the root to bind. bind looks up each required child by id in a fixed order and builds the
 * binding only when every lookup succeeds. The first missing id stops the search and is reported
 * by its resource name in a NullPointerException.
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

public final class PriceSelecterViewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView chooseLocation;

  @NonNull
  public final TextView fenGe;

  @NonNull
  public final TextView lab1;

  @NonNull
  public final TextView lab2;

  @NonNull
  public final TextView lab3;

  @NonNull
  public final EditText maxYearEt;

  @NonNull
  public final EditText minYearEt;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView reset;

  @NonNull
  public final NestedScrollView selectRoot;

  @NonNull
  public final TextView sure;

  private PriceSelecterViewBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView chooseLocation, @NonNull TextView fenGe, @NonNull TextView lab1,
      @NonNull TextView lab2, @NonNull TextView lab3, @NonNull EditText maxYearEt,
      @NonNull EditText minYearEt, @NonNull RecyclerView recyclerView, @NonNull TextView reset,
      @NonNull NestedScrollView selectRoot, @NonNull TextView sure) {
    this.rootView = rootView;
    this.chooseLocation = chooseLocation;
    this.fenGe = fenGe;
    this.lab1 = lab1;
    this.lab2 = lab2;
    this.lab3 = lab3;
    this.maxYearEt = maxYearEt;
    this.minYearEt = minYearEt;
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

  @NonNull
  public static PriceSelecterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceSelecterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets a non-null parent supply the root's layout parameters
    // while adding stays under the flag; when attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.price_selecter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceSelecterViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.chooseLocation;
      // findViewById searches rootView and all its descendants; if a view with this id exists but
      // is not a TextView, the cast throws ClassCastException instead of the error below.
      TextView chooseLocation = (TextView) rootView.findViewById(id);
      if (chooseLocation == null) {
        break missingId;
      }

      id = R.id.fenGe;
      TextView fenGe = (TextView) rootView.findViewById(id);
      if (fenGe == null) {
        break missingId;
      }

      id = R.id.lab1;
      TextView lab1 = (TextView) rootView.findViewById(id);
      if (lab1 == null) {
        break missingId;
      }

      id = R.id.lab2;
      TextView lab2 = (TextView) rootView.findViewById(id);
      if (lab2 == null) {
        break missingId;
      }

      id = R.id.lab3;
      TextView lab3 = (TextView) rootView.findViewById(id);
      if (lab3 == null) {
        break missingId;
      }

      id = R.id.maxYearEt;
      EditText maxYearEt = (EditText) rootView.findViewById(id);
      if (maxYearEt == null) {
        break missingId;
      }

      id = R.id.minYearEt;
      EditText minYearEt = (EditText) rootView.findViewById(id);
      if (minYearEt == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = (TextView) rootView.findViewById(id);
      if (reset == null) {
        break missingId;
      }

      // No lookup happens here: the root itself serves as selectRoot, so it is the same object as
      // rootView and id still holds R.id.reset; a root that is not a NestedScrollView throws
      // ClassCastException.
      NestedScrollView selectRoot = (NestedScrollView) rootView;

      id = R.id.sure;
      TextView sure = (TextView) rootView.findViewById(id);
      if (sure == null) {
        break missingId;
      }

      return new PriceSelecterViewBinding((NestedScrollView) rootView, chooseLocation, fenGe, lab1,
          lab2, lab3, maxYearEt, minYearEt, recyclerView, reset, selectRoot, sure);
    }
    // id holds the last id tried, so if chooseLocation, fenGe, lab1 and lab2 are found but lab3 is
    // not, the block exits at lab3 and the message names lab3 in package:type/entry form; views
    // after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
