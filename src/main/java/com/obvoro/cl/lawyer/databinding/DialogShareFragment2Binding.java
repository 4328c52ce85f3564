/*
 * Gives typed access to the seven child views of the dialog_share_fragment2 layout, among them a
 * nested ConstraintLayout and a Guideline, along with its root. bind looks each id up under the
 * root in a fixed order and builds the instance only when every one is present. The inflate
 * overloads inflate the layout, attach it if asked, then defer to bind.
 */
package com.obvoro.cl.lawyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.obvoro.cl.lawyer.R;

public final class DialogShareFragment2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView border;

  /**
   * A Guideline is found like any other child, so a layout without it fails bind just as a missing
   * visible view would.
   */
  @NonNull
  public final Guideline centerVerticalGuideline;

  @NonNull
  public final TextView download;

  @NonNull
  public final ImageView erWeiMa;

  @NonNull
  public final TextView msg;

  /**
   * A ConstraintLayout found under the root by its own id, distinct from rootView even though both
   * share a type.
   */
  @NonNull
  public final ConstraintLayout shareLayout;

  @NonNull
  public final TextView shareWx;

  private DialogShareFragment2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView border,
      @NonNull Guideline centerVerticalGuideline, @NonNull TextView download,
      @NonNull ImageView erWeiMa, @NonNull TextView msg, @NonNull ConstraintLayout shareLayout,
      @NonNull TextView shareWx) {
    this.rootView = rootView;
    this.border = border;
    this.centerVerticalGuideline = centerVerticalGuideline;
    this.download = download;
    this.erWeiMa = erWeiMa;
    this.msg = msg;
    this.shareLayout = shareLayout;
    this.shareWx = shareWx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareFragment2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareFragment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_share_fragment2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareFragment2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If erWeiMa and shareWx are both missing, id still holds erWeiMa's value at the break, so the
    // message names erWeiMa and shareWx is never looked up.
    missingId: {
      id = R.id.border;
      ImageView border = rootView.findViewById(id);
      if (border == null) {
        break missingId;
      }

      id = R.id.centerVerticalGuideline;
      Guideline centerVerticalGuideline = rootView.findViewById(id);
      if (centerVerticalGuideline == null) {
        break missingId;
      }

      id = R.id.download;
      TextView download = rootView.findViewById(id);
      if (download == null) {
        break missingId;
      }

      id = R.id.erWeiMa;
      ImageView erWeiMa = rootView.findViewById(id);
      if (erWeiMa == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = rootView.findViewById(id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.shareLayout;
      ConstraintLayout shareLayout = rootView.findViewById(id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.shareWx;
      TextView shareWx = rootView.findViewById(id);
      if (shareWx == null) {
        break missingId;
      }

      // The root is cast separately from shareLayout, so it too must be a ConstraintLayout or this
      // line throws ClassCastException.
      return new DialogShareFragment2Binding((ConstraintLayout) rootView, border,
          centerVerticalGuideline, download, erWeiMa, msg, shareLayout, shareWx);
    }
    // getResourceName throws NotFoundException rather than returning if the id is not known to the
    // root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
