/*
 * Wraps the dialogui_holder_item_tie layout in typed references to a LinearLayout llTie and a
 * TextView tvTitle, both required. inflate builds the tree and passes its root to bind. bind
 * throws a NullPointerException naming the first id it cannot find, and otherwise returns a
 * binding around the LinearLayout root.
 */
package com.obvoro.cl.lawyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvoro.cl.lawyer.R;

public final class DialoguiHolderItemTieBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTie;

  @NonNull
  public final TextView tvTitle;

  private DialoguiHolderItemTieBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTie, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llTie = llTie;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialoguiHolderItemTieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialoguiHolderItemTieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent sets only layout parameters; addView attaches the root and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialogui_holder_item_tie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialoguiHolderItemTieBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.ll_tie;
      LinearLayout llTie = rootView.findViewById(id);
      if (llTie == null) {
        break missingId;
      }

      // R.id.tv_title is shared with another binding's layout; the search stays within rootView,
      // so the ids do not clash.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialoguiHolderItemTieBinding((LinearLayout) rootView, llTie, tvTitle);
    }
    // With ll_tie missing, the message ends in :id/ll_tie, the package:type/entry form that
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
