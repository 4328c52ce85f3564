/*
 * Binds the bread_item layout, a LinearLayout root holding a Button and an ImageButton. inflate
 * creates the tree and hands it to bind, which finds btn_bread and then imb_bread under the root
 * and fills the fields only when both are present.
 */
package com.obvoro.cl.lawyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvoro.cl.lawyer.R;

public final class BreadItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBread;

  @NonNull
  public final ImageButton imbBread;

  private BreadItemBinding(@NonNull LinearLayout rootView, @NonNull Button btnBread,
      @NonNull ImageButton imbBread) {
    this.rootView = rootView;
    this.btnBread = btnBread;
    this.imbBread = imbBread;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BreadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BreadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bread_item, parent, false);
    // Only here is the root added to parent, so with attachToParent set, the parent must be
    // non-null or addView cannot run.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BreadItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The resource ids use underscores while the fields drop them, so a search in the layout
      // file must use btn_bread and imb_bread rather than the field names.
      id = R.id.btn_bread;
      Button btnBread = rootView.findViewById(id);
      if (btnBread == null) {
        break missingId;
      }

      id = R.id.imb_bread;
      ImageButton imbBread = rootView.findViewById(id);
      if (imbBread == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, and getRoot then returns it with that type.
      return new BreadItemBinding((LinearLayout) rootView, btnBread, imbBread);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
