/*
 * Binds the activity_ask layout to typed fields. inflate turns the layout into views and hands the
 * root to bind, which looks up each required child by id, wraps the selectView child in its own
 * PriceSelecterViewBinding and stores everything in a final instance. The lookups run in a fixed
 * order inside a labeled block. The first id that finds nothing stops the search and becomes a
 * NullPointerException that names that resource. The root must be a ConstraintLayout, because bind
 * casts it.
 */
package com.obvoro.cl.lawyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obvoro.cl.lawyer.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityAskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final EditText editKey;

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
  public final TextView search;

  @NonNull
  public final TextView selectCB;

  @NonNull
  public final RadioGroup selectRG;

  /**
   * Holds a nested binding for the selector rather than the raw view, so the selector's own
   * children are reached through it.
   */
  @NonNull
  public final PriceSelecterViewBinding selectView;

  @NonNull
  public final TextView tvEmpty;

  private ActivityAskBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
      @NonNull EditText editKey, @NonNull RadioButton priceCondition1,
      @NonNull RadioButton priceCondition2, @NonNull RadioButton priceCondition3,
      @NonNull ConstraintLayout priceHeader, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView search,
      @NonNull TextView selectCB, @NonNull RadioGroup selectRG,
      @NonNull PriceSelecterViewBinding selectView, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.background = background;
    this.editKey = editKey;
    this.priceCondition1 = priceCondition1;
    this.priceCondition2 = priceCondition2;
    this.priceCondition3 = priceCondition3;
    this.priceHeader = priceHeader;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.search = search;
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
  public static ActivityAskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater take layout params from the parent while the
    // explicit addView below decides attachment. If attachToParent is true and parent is null,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_ask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAskBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was missing. For
    // example, if editKey is absent, id equals R.id.editKey and the message reports that resource
    // name.
    int id;
    missingId: {
      id = R.id.background;
      View background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.editKey;
      EditText editKey = rootView.findViewById(id);
      if (editKey == null) {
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

      id = R.id.search;
      TextView search = rootView.findViewById(id);
      if (search == null) {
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
      // Looked up as a plain View because only its nested binding is kept.
      View selectView = rootView.findViewById(id);
      if (selectView == null) {
        break missingId;
      }
      // The nested bind runs before tvEmpty is checked, so it still happens when tvEmpty later
      // turns out to be missing.
      PriceSelecterViewBinding binding_selectView = PriceSelecterViewBinding.bind(selectView);

      id = R.id.tvEmpty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityAskBinding((ConstraintLayout) rootView, background, editKey,
          priceCondition1, priceCondition2, priceCondition3, priceHeader, recyclerView,
          refreshLayout, search, selectCB, selectRG, binding_selectView, tvEmpty);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
