/*
 * Binds the activity_image_preview layout's six views: backTv, filePreView, imageView, titleLayout
 * and the two JzvdStdAutoOrizental players, videoView and videoViewMp3. bind looks them up once
 * and keeps them in public final fields. The inflate overloads create the tree and route it
 * through bind. bind also accepts a tree inflated elsewhere, as long as it holds all six ids.
 */
package com.obvoro.cl.lawyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.view.JzvdStdAutoOrizental;

public final class ActivityImagePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind finds it under R.id.back_tv and stores it as an ImageView.
   */
  @NonNull
  public final ImageView backTv;

  @NonNull
  public final RelativeLayout filePreView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final JzvdStdAutoOrizental videoView;

  @NonNull
  public final JzvdStdAutoOrizental videoViewMp3;

  private ActivityImagePreviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backTv, @NonNull RelativeLayout filePreView, @NonNull ImageView imageView, @NonNull ConstraintLayout titleLayout, @NonNull JzvdStdAutoOrizental videoView, @NonNull JzvdStdAutoOrizental videoViewMp3) {
    this.rootView = rootView;
    this.backTv = backTv;
    this.filePreView = filePreView;
    this.imageView = imageView;
    this.titleLayout = titleLayout;
    this.videoView = videoView;
    this.videoViewMp3 = videoViewMp3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root, and addView then attaches it
    // only when asked.
    View root = inflater.inflate(R.layout.activity_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagePreviewBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order. The first missing id ends the block and becomes a readable
    // resource name for the exception, such as <package>:id/videoViewMp3.
    missingId: {
      id = R.id.back_tv;
      ImageView backTv = rootView.findViewById(id);
      if (backTv == null) {
        break missingId;
      }

      id = R.id.filePreView;
      RelativeLayout filePreView = rootView.findViewById(id);
      if (filePreView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      ConstraintLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.videoView;
      JzvdStdAutoOrizental videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.videoViewMp3;
      JzvdStdAutoOrizental videoViewMp3 = rootView.findViewById(id);
      if (videoViewMp3 == null) {
        break missingId;
      }

      // titleLayout is a ConstraintLayout found inside the tree, and the root is cast to
      // ConstraintLayout as well. A different top element fails with ClassCastException.
      return new ActivityImagePreviewBinding((ConstraintLayout) rootView, backTv, filePreView, imageView, titleLayout, videoView, videoViewMp3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
