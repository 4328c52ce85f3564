/*
 * Holds typed references to the views of the fragment_price layout, so callers reach them as
 * fields instead of repeated id lookups. Both inflate overloads build the view tree and hand it to
 * bind. Bind finds each required view by id, wraps the included selector view in its own
 * PriceSelecterViewBinding, and passes everything to the private constructor. An instance exists
 * only if every lookup succeeded; otherwise bind throws before one is made. All fields are final,
 * so a binding keeps pointing at the one tree it was built from.
 */
package com.obvoro.cl.lawyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obvoro.cl.lawyer.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final TextView changeTv;

  @NonNull
  public final TextView lab;

  @NonNull
  public final Group orderChange;

  @NonNull
  public final TextView orderNum;

  @NonNull
  public final RadioButton priceCondition1;

  @NonNull
  public final RadioButton priceCondition2;

  @NonNull
  public final RadioButton priceCondition3;

  @NonNull
  public final ConstraintLayout priceHeader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView selectCB;

  @NonNull
  public final RadioGroup selectRG;

  /**
   * Stored as a nested binding rather than a raw View, so the selector's own child views are
   * reached through this object's fields.
   */
  @NonNull
  public final PriceSelecterViewBinding selectView;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Private, so bind is the only path to an instance, and bind calls it only after every view has
   * been found.
   */
  private FragmentPriceBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
      @NonNull TextView changeTv, @NonNull TextView lab, @NonNull Group orderChange,
      @NonNull TextView orderNum, @NonNull RadioButton priceCondition1,
      @NonNull RadioButton priceCondition2, @NonNull RadioButton priceCondition3,
      @NonNull ConstraintLayout priceHeader, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView selectCB,
      @NonNull RadioGroup selectRG, @NonNull PriceSelecterViewBinding selectView,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.background = background;
    this.changeTv = changeTv;
    this.lab = lab;
    this.orderChange = orderChange;
    this.orderNum = orderNum;
    this.priceCondition1 = priceCondition1;
    this.priceCondition2 = priceCondition2;
    this.priceCondition3 = priceCondition3;
    this.priceHeader = priceHeader;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.selectCB = selectCB;
    this.selectRG = selectRG;
    this.selectView = selectView;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create layout params that suit the parent's type,
    // while false stops the inflater from attaching; attaching is left to the step below.
    View root = inflater.inflate(R.layout.fragment_price, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPriceBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the exception.
    missingId: {
      id = R.id.background;
      View background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.changeTv;
      TextView changeTv = rootView.findViewById(id);
      if (changeTv == null) {
        break missingId;
      }

      id = R.id.lab;
      TextView lab = rootView.findViewById(id);
      if (lab == null) {
        break missingId;
      }

      id = R.id.orderChange;
      Group orderChange = rootView.findViewById(id);
      if (orderChange == null) {
        break missingId;
      }

      id = R.id.orderNum;
      TextView orderNum = rootView.findViewById(id);
      if (orderNum == null) {
        break missingId;
      }

      id = R.id.priceCondition1;
      RadioButton priceCondition1 = rootView.findViewById(id);
      if (priceCondition1 == null) {
        break missingId;
      }

      id = R.id.priceCondition2;
      RadioButton priceCondition2 = rootView.findViewById(id);
      if (priceCondition2 == null) {
        break missingId;
      }

      id = R.id.priceCondition3;
      RadioButton priceCondition3 = rootView.findViewById(id);
      if (priceCondition3 == null) {
        break missingId;
      }

      id = R.id.priceHeader;
      ConstraintLayout priceHeader = rootView.findViewById(id);
      if (priceHeader == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.selectCB;
      TextView selectCB = rootView.findViewById(id);
      if (selectCB == null) {
        break missingId;
      }

      id = R.id.selectRG;
      RadioGroup selectRG = rootView.findViewById(id);
      if (selectRG == null) {
        break missingId;
      }

      id = R.id.selectView;
      // Looked up as a plain View because only its root is needed here; the included layout is
      // bound by its own binding class on the next line.
      View selectView = rootView.findViewById(id);
      if (selectView == null) {
        break missingId;
      }
      PriceSelecterViewBinding binding_selectView = PriceSelecterViewBinding.bind(selectView);

      id = R.id.tvEmpty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentPriceBinding((ConstraintLayout) rootView, background, changeTv, lab,
          orderChange, orderNum, priceCondition1, priceCondition2, priceCondition3, priceHeader,
          recyclerView, refreshLayout, selectCB, selectRG, binding_selectView, tvEmpty);
    }
    // Only the first missing view is reported. For example, if background and changeTv are found
    // but lab is not, id still holds R.id.lab, and the message ends with that resource's full
    // name, which ends in "id/lab".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
