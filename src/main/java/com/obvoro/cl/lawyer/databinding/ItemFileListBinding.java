/*
 * Gives typed access to the five child views of the item_file_list layout, whose root is a
 * LinearLayout. Both inflate overloads inflate that layout and pass the root to bind. bind checks
 * the ids in order, from checkbox_item_file_list to tv_item_file_list_desc, and either builds the
 * instance or throws naming the first missing id.
 */
package com.obvoro.cl.lawyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.obvoro.cl.lawyer.R;

public final class ItemFileListBinding implements ViewBinding {
  /**
   * Held as a LinearLayout; bind casts the root to that type, so this layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under checkbox_item_file_list must be an AppCompatCheckBox, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final AppCompatCheckBox checkboxItemFileList;

  @NonNull
  public final ImageView ivItemFileSelectLeft;

  @NonNull
  public final ImageView ivItemFileSelectRight;

  @NonNull
  public final TextView tvItemFileList;

  @NonNull
  public final TextView tvItemFileListDesc;

  /**
   * Reached only from bind after all five lookups returned non-null views.
   */
  private ItemFileListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox checkboxItemFileList, @NonNull ImageView ivItemFileSelectLeft,
      @NonNull ImageView ivItemFileSelectRight, @NonNull TextView tvItemFileList,
      @NonNull TextView tvItemFileListDesc) {
    this.rootView = rootView;
    this.checkboxItemFileList = checkboxItemFileList;
    this.ivItemFileSelectLeft = ivItemFileSelectLeft;
    this.ivItemFileSelectRight = ivItemFileSelectRight;
    this.tvItemFileList = tvItemFileList;
    this.tvItemFileListDesc = tvItemFileListDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container supplies layout params for the root.
   */
  @NonNull
  public static ItemFileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so it always returns the new root; attaching
    // is done separately by the lines below.
    View root = inflater.inflate(R.layout.item_file_list, parent, false);
    // Needs a non-null parent here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The checks run in field order; if both icons were missing, only iv_item_file_select_left
    // would appear in the message.
    missingId: {
      id = R.id.checkbox_item_file_list;
      AppCompatCheckBox checkboxItemFileList = rootView.findViewById(id);
      if (checkboxItemFileList == null) {
        break missingId;
      }

      id = R.id.iv_item_file_select_left;
      ImageView ivItemFileSelectLeft = rootView.findViewById(id);
      if (ivItemFileSelectLeft == null) {
        break missingId;
      }

      id = R.id.iv_item_file_select_right;
      ImageView ivItemFileSelectRight = rootView.findViewById(id);
      if (ivItemFileSelectRight == null) {
        break missingId;
      }

      id = R.id.tv_item_file_list;
      TextView tvItemFileList = rootView.findViewById(id);
      if (tvItemFileList == null) {
        break missingId;
      }

      id = R.id.tv_item_file_list_desc;
      TextView tvItemFileListDesc = rootView.findViewById(id);
      if (tvItemFileListDesc == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ItemFileListBinding((LinearLayout) rootView, checkboxItemFileList,
          ivItemFileSelectLeft, ivItemFileSelectRight, tvItemFileList, tvItemFileListDesc);
    }
    // getResourceName gives the package:type/entry form, for example
    // <package>:id/tv_item_file_list_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
