/*
 * Wraps the dialog_yinsizhengce layout in typed view references: inflate builds the view tree and
 * passes its root to bind, which finds six required children by id and gives them to the private
 * constructor. A missing child ends binding with a NullPointerException naming its id, so every
 * field of a returned binding is non-null.
 */
package com.obvoro.cl.lawyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvoro.cl.lawyer.R;

public final class DialogYinsizhengceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView line;

  /**
   * Typed as plain View, so the line2 view may be of any class; the TextView fields instead make
   * bind throw ClassCastException if their view has another class.
   */
  @NonNull
  public final View line2;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView title;

  @NonNull
  public final WebView webView;

  private DialogYinsizhengceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull TextView line, @NonNull View line2, @NonNull TextView sure,
      @NonNull TextView title, @NonNull WebView webView) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.line = line;
    this.line2 = line2;
    this.sure = sure;
    this.title = title;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYinsizhengceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYinsizhengceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters for the root; attaching happens in addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_yinsizhengce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYinsizhengceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Checks run in field order, so with both cancel and sure missing the message names cancel.
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = rootView.findViewById(id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new DialogYinsizhengceBinding((ConstraintLayout) rootView, cancel, line, line2, sure,
          title, webView);
    }
    // getResourceName returns the package:type/entry form, so a missing line view gives a message
    // ending in :id/line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
