/*
 * Binds the activity_select_file layout, a LinearLayout root holding a title bar, two
 * RecyclerViews and an image view, to final typed fields. inflate builds the views and passes the
 * root to bind. bind looks each child up by id in a fixed order and stops at the first one not
 * found, throwing, so a returned binding has every field set.
 */
package com.obvoro.cl.lawyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obvoro.cl.lawyer.R;
import com.zlylib.titlebarlib.ActionBarCommon;

public final class ActivitySelectFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionBarCommon abc;

  @NonNull
  public final RecyclerView breadcrumbsView;

  /**
   * Refers to the same object as rootView; bind assigns it from the root rather than by lookup.
   */
  @NonNull
  public final LinearLayout coordinatorLayout;

  @NonNull
  public final ImageView imbSelectSdcard;

  @NonNull
  public final RecyclerView rcvFileList;

  private ActivitySelectFileBinding(@NonNull LinearLayout rootView,
      @NonNull ActionBarCommon abc, @NonNull RecyclerView breadcrumbsView,
      @NonNull LinearLayout coordinatorLayout, @NonNull ImageView imbSelectSdcard,
      @NonNull RecyclerView rcvFileList) {
    this.rootView = rootView;
    this.abc = abc;
    this.breadcrumbsView = breadcrumbsView;
    this.coordinatorLayout = coordinatorLayout;
    this.imbSelectSdcard = imbSelectSdcard;
    this.rcvFileList = rcvFileList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectFileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id just
    // searched, so the message below names the first missing view in the order abc,
    // breadcrumbs_view, imb_select_sdcard, rcv_file_list.
    missingId: {
      id = R.id.abc;
      ActionBarCommon abc = rootView.findViewById(id);
      if (abc == null) {
        break missingId;
      }

      id = R.id.breadcrumbs_view;
      RecyclerView breadcrumbsView = rootView.findViewById(id);
      if (breadcrumbsView == null) {
        break missingId;
      }

      // The root is cast, not searched, so this step cannot break out; a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout coordinatorLayout = (LinearLayout) rootView;

      id = R.id.imb_select_sdcard;
      ImageView imbSelectSdcard = rootView.findViewById(id);
      if (imbSelectSdcard == null) {
        break missingId;
      }

      id = R.id.rcv_file_list;
      RecyclerView rcvFileList = rootView.findViewById(id);
      if (rcvFileList == null) {
        break missingId;
      }

      return new ActivitySelectFileBinding((LinearLayout) rootView, abc, breadcrumbsView,
          coordinatorLayout, imbSelectSdcard, rcvFileList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
