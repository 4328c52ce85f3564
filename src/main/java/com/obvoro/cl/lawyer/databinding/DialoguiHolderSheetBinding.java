/*
 * Gives typed access to the dialogui_holder_sheet layout: a bottom button, a title text view and a
 * RecyclerView under a LinearLayout root. Both inflate overloads end in bind, which finds each
 * child by id and either builds the binding or throws naming the first one absent.
 */
package com.obvoro.cl.lawyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obvoro.cl.lawyer.R;

public final class DialoguiHolderSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBottom;

  @NonNull
  public final TextView dialoguiTvTitle;

  @NonNull
  public final RecyclerView rlv;

  private DialoguiHolderSheetBinding(@NonNull LinearLayout rootView, @NonNull Button btnBottom,
      @NonNull TextView dialoguiTvTitle, @NonNull RecyclerView rlv) {
    this.rootView = rootView;
    this.btnBottom = btnBottom;
    this.dialoguiTvTitle = dialoguiTvTitle;
    this.rlv = rlv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialoguiHolderSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialoguiHolderSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; the root is added to it below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialogui_holder_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialoguiHolderSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id is set before each search, so a failed check leaves that id for the message: if the
      // button is found but the title is not, the error names dialogui_tv_title.
      id = R.id.btn_bottom;
      Button btnBottom = rootView.findViewById(id);
      if (btnBottom == null) {
        break missingId;
      }

      id = R.id.dialogui_tv_title;
      TextView dialoguiTvTitle = rootView.findViewById(id);
      if (dialoguiTvTitle == null) {
        break missingId;
      }

      id = R.id.rlv;
      RecyclerView rlv = rootView.findViewById(id);
      if (rlv == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means a tree with another root type fails here with
      // ClassCastException.
      return new DialoguiHolderSheetBinding((LinearLayout) rootView, btnBottom, dialoguiTvTitle,
          rlv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
