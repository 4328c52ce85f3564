/*
 * Gives typed access to the dialogui_loading_vertical layout: the same three children as the
 * horizontal variant, a LinearLayout background, a message text view and a progress bar, here
 * under a RelativeLayout root. inflate produces the tree and bind checks each child by id before
 * building the binding.
 */
package com.obvoro.cl.lawyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvoro.cl.lawyer.R;

public final class DialoguiLoadingVerticalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dialoguiLlBg;

  @NonNull
  public final TextView dialoguiTvMsg;

  @NonNull
  public final ProgressBar pbBg;

  private DialoguiLoadingVerticalBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dialoguiLlBg, @NonNull TextView dialoguiTvMsg,
      @NonNull ProgressBar pbBg) {
    this.rootView = rootView;
    this.dialoguiLlBg = dialoguiLlBg;
    this.dialoguiTvMsg = dialoguiTvMsg;
    this.pbBg = pbBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialoguiLoadingVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialoguiLoadingVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params to the root, but adding the root to it happens only in
    // the attachToParent branch.
    View root = inflater.inflate(R.layout.dialogui_loading_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialoguiLoadingVerticalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // These ids are the same R.id fields the horizontal binding uses; findViewById searches the
      // root and its descendants, and the first miss decides the reported id.
      id = R.id.dialogui_ll_bg;
      LinearLayout dialoguiLlBg = rootView.findViewById(id);
      if (dialoguiLlBg == null) {
        break missingId;
      }

      id = R.id.dialogui_tv_msg;
      TextView dialoguiTvMsg = rootView.findViewById(id);
      if (dialoguiTvMsg == null) {
        break missingId;
      }

      id = R.id.pb_bg;
      ProgressBar pbBg = rootView.findViewById(id);
      if (pbBg == null) {
        break missingId;
      }

      // The cast to RelativeLayout ties this binding to that root type; another root throws
      // ClassCastException.
      return new DialoguiLoadingVerticalBinding((RelativeLayout) rootView, dialoguiLlBg,
          dialoguiTvMsg, pbBg);
    }
    // Reached only via break, with id still holding the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
