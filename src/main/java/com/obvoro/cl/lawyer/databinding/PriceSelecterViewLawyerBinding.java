/*
 * Gives typed access to the views of a filter panel with a search field, several labels, two
 * lists, two image-and-label pairs and two ConstraintLayout groups, all inside a scrolling
 * container. inflate builds the layout, may add it to a parent, and passes the root to bind. bind
 * finds each required child by id in a fixed order and constructs the binding only after all
 * sixteen lookups succeed. If any lookup fails, the search stops there and the missing id's
 * resource name goes into a NullPointerException.
 */
package com.obvoro.cl.lawyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obvoro.cl.lawyer.R;

public final class PriceSelecterViewLawyerBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView chooseLocation;

  @NonNull
  public final EditText editKey;

  @NonNull
  public final TextView lab1;

  @NonNull
  public final TextView lab2;

  @NonNull
  public final TextView lab3;

  @NonNull
  public final TextView lab4;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final TextView reset;

  @NonNull
  public final ImageView selectIV;

  @NonNull
  public final ImageView selectIV2;

  @NonNull
  public final TextView selectName;

  @NonNull
  public final TextView selectName2;

  @NonNull
  public final NestedScrollView selectRoot;

  @NonNull
  public final TextView sure;

  @NonNull
  public final ConstraintLayout time1;

  @NonNull
  public final ConstraintLayout time2;

  private PriceSelecterViewLawyerBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView chooseLocation, @NonNull EditText editKey, @NonNull TextView lab1,
      @NonNull TextView lab2, @NonNull TextView lab3, @NonNull TextView lab4,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerView1,
      @NonNull TextView reset, @NonNull ImageView selectIV, @NonNull ImageView selectIV2,
      @NonNull TextView selectName, @NonNull TextView selectName2,
      @NonNull NestedScrollView selectRoot, @NonNull TextView sure,
      @NonNull ConstraintLayout time1, @NonNull ConstraintLayout time2) {
    this.rootView = rootView;
    this.chooseLocation = chooseLocation;
    this.editKey = editKey;
    this.lab1 = lab1;
    this.lab2 = lab2;
    this.lab3 = lab3;
    this.lab4 = lab4;
    this.recyclerView = recyclerView;
    this.recyclerView1 = recyclerView1;
    this.reset = reset;
    this.selectIV = selectIV;
    this.selectIV2 = selectIV2;
    this.selectName = selectName;
    this.selectName2 = selectName2;
    this.selectRoot = selectRoot;
    this.sure = sure;
    this.time1 = time1;
    this.time2 = time2;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceSelecterViewLawyerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceSelecterViewLawyerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout parameters here because attach is false; the explicit
    // addView does the attaching, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.price_selecter_view_lawyer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceSelecterViewLawyerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.chooseLocation;
      // Each lookup searches rootView and its descendants; a view found under this id but of
      // another type makes the cast throw ClassCastException rather than the missing-view error.
      TextView chooseLocation = (TextView) rootView.findViewById(id);
      if (chooseLocation == null) {
        break missingId;
      }

      id = R.id.editKey;
      EditText editKey = (EditText) rootView.findViewById(id);
      if (editKey == null) {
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

      id = R.id.lab4;
      TextView lab4 = (TextView) rootView.findViewById(id);
      if (lab4 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // recyclerView and recyclerView1 are separate ids and each must be present; finding the
      // first does not satisfy the second.
      id = R.id.recyclerView1;
      RecyclerView recyclerView1 = (RecyclerView) rootView.findViewById(id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = (TextView) rootView.findViewById(id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.selectIV;
      ImageView selectIV = (ImageView) rootView.findViewById(id);
      if (selectIV == null) {
        break missingId;
      }

      id = R.id.selectIV2;
      ImageView selectIV2 = (ImageView) rootView.findViewById(id);
      if (selectIV2 == null) {
        break missingId;
      }

      id = R.id.selectName;
      TextView selectName = (TextView) rootView.findViewById(id);
      if (selectName == null) {
        break missingId;
      }

      id = R.id.selectName2;
      TextView selectName2 = (TextView) rootView.findViewById(id);
      if (selectName2 == null) {
        break missingId;
      }

      // The root doubles as selectRoot with no lookup, so id is left at R.id.selectName2 and
      // selectRoot is the same object as rootView; a root of any other type throws
      // ClassCastException.
      NestedScrollView selectRoot = (NestedScrollView) rootView;

      id = R.id.sure;
      TextView sure = (TextView) rootView.findViewById(id);
      if (sure == null) {
        break missingId;
      }

      // time1 and time2 are cast to ConstraintLayout, so these ids must name ConstraintLayout
      // views or subclasses of it.
      id = R.id.time1;
      ConstraintLayout time1 = (ConstraintLayout) rootView.findViewById(id);
      if (time1 == null) {
        break missingId;
      }

      id = R.id.time2;
      ConstraintLayout time2 = (ConstraintLayout) rootView.findViewById(id);
      if (time2 == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; rootView is passed both as the root and as
      // selectRoot, so those two fields hold one object.
      return new PriceSelecterViewLawyerBinding((NestedScrollView) rootView, chooseLocation, editKey,
          lab1, lab2, lab3, lab4, recyclerView, recyclerView1, reset, selectIV, selectIV2,
          selectName, selectName2, selectRoot, sure, time1, time2);
    }
    // Because id is updated before each lookup, a missing time1 leaves id at R.id.time1, the
    // message names that entry, and time2 is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
