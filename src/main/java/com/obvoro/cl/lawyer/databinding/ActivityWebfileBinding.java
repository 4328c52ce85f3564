/*
 * Binds the activity_webfile layout: a root ConstraintLayout holding a Button, a FrameLayout and a
 * WebView whose type comes from com.tencent.smtt.sdk rather than android.webkit. inflate builds
 * the tree from R.layout.activity_webfile, and bind then resolves btnDownload, filePreView and
 * webViewFile in that order, returning a binding only when all three exist.
 */
package com.obvoro.cl.lawyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvoro.cl.lawyer.R;
import com.tencent.smtt.sdk.WebView;

public final class ActivityWebfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final FrameLayout filePreView;

  /**
   * Typed as the com.tencent.smtt.sdk WebView, so the view declared under webViewFile in the
   * layout must be that class for the assignment in bind to succeed.
   */
  @NonNull
  public final WebView webViewFile;

  private ActivityWebfileBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDownload,
      @NonNull FrameLayout filePreView, @NonNull WebView webViewFile) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.filePreView = filePreView;
    this.webViewFile = webViewFile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent even when not attaching lets the inflater derive the root's layout params
    // from it, while attachToRoot stays false so the addView below is the single place the root
    // joins the parent.
    View root = inflater.inflate(R.layout.activity_webfile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebfileBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.btnDownload;
      Button btnDownload = rootView.findViewById(id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.filePreView;
      FrameLayout filePreView = rootView.findViewById(id);
      if (filePreView == null) {
        break missingId;
      }

      id = R.id.webViewFile;
      // A view of another class under this id throws ClassCastException here instead of taking the
      // missing-view path, because only null triggers the break.
      WebView webViewFile = rootView.findViewById(id);
      if (webViewFile == null) {
        break missingId;
      }

      return new ActivityWebfileBinding((ConstraintLayout) rootView, btnDownload, filePreView,
          webViewFile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
