/*
 * Gives typed access to the dialogui_popu_option_item layout, a LinearLayout row holding one text
 * view. inflate creates the row and bind checks that the customui_item_text view exists before
 * wrapping it, throwing with its resource name otherwise.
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

public final class DialoguiPopuOptionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView customuiItemText;

  private DialoguiPopuOptionItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView customuiItemText) {
    this.rootView = rootView;
    this.customuiItemText = customuiItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialoguiPopuOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached row with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialoguiPopuOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false applies the parent's layout params to the row without adding it;
    // addView below runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialogui_popu_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialoguiPopuOptionItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.customui_item_text;
      TextView customuiItemText = rootView.findViewById(id);
      if (customuiItemText == null) {
        break missingId;
      }

      // With a single required child, the block is left only when customui_item_text is absent, so
      // that is always the id reported.
      return new DialoguiPopuOptionItemBinding((LinearLayout) rootView, customuiItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
