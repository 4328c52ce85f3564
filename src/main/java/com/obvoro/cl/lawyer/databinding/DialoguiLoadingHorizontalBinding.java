/*
 * Gives typed access to the dialogui_loading_horizontal layout: a LinearLayout background, a
 * message text view and a progress bar, all under a FrameLayout root. inflate hands the fresh tree
 * to bind, which resolves each child by id in a fixed order and returns the binding only when all
 * three exist.
 */
package com.obvoro.cl.lawyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvoro.cl.lawyer.R;

public final class DialoguiLoadingHorizontalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout dialoguiLlBg;

  @NonNull
  public final TextView dialoguiTvMsg;

  @NonNull
  public final ProgressBar pbBg;

  /**
   * Private, so an instance only comes out of bind once every lookup has succeeded, keeping all
   * fields non-null.
   */
  private DialoguiLoadingHorizontalBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout dialoguiLlBg, @NonNull TextView dialoguiTvMsg,
      @NonNull ProgressBar pbBg) {
    this.rootView = rootView;
    this.dialoguiLlBg = dialoguiLlBg;
    this.dialoguiTvMsg = dialoguiTvMsg;
    this.pbBg = pbBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialoguiLoadingHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialoguiLoadingHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialogui_loading_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialoguiLoadingHorizontalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Searches run background, message, bar; if the background is missing the block is left at
      // once and the error names dialogui_ll_bg without checking the other two.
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

      return new DialoguiLoadingHorizontalBinding((FrameLayout) rootView, dialoguiLlBg,
          dialoguiTvMsg, pbBg);
    }
    // getResourceName turns the int id into its full name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
