/*
 * Binds the views of the contact-service layout to typed fields and fails fast when a required
 * view is missing. Either inflate overload builds the view tree and passes its root to bind, which
 * looks up each ID in alphabetical order of the ID names. The first view it cannot find stops the
 * lookups and causes an exception. Otherwise it builds one immutable holder that exposes the three
 * rows of ConstraintLayout, CircleImageView and TextView children, plus the root.
 */
package com.obvoro.cl.lawyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.banner.view.CircleImageView;

public final class ActivityContactserviceBinding implements ViewBinding {
  /**
   * The exact view given to bind, cast to ConstraintLayout, so getRoot returns the same object the
   * caller inflated or passed in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMobile;

  @NonNull
  public final ConstraintLayout clQq;

  @NonNull
  public final ConstraintLayout clWechat;

  @NonNull
  public final CircleImageView img1;

  @NonNull
  public final CircleImageView img2;

  @NonNull
  public final CircleImageView img3;

  @NonNull
  public final TextView tvCopy1;

  @NonNull
  public final TextView tvCopy2;

  @NonNull
  public final TextView tvCopy3;

  @NonNull
  public final TextView tvNum1;

  @NonNull
  public final TextView tvNum2;

  @NonNull
  public final TextView tvNum3;

  @NonNull
  public final TextView tvType1;

  @NonNull
  public final TextView tvType2;

  @NonNull
  public final TextView tvType3;

  private ActivityContactserviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMobile, @NonNull ConstraintLayout clQq,
      @NonNull ConstraintLayout clWechat, @NonNull CircleImageView img1,
      @NonNull CircleImageView img2, @NonNull CircleImageView img3, @NonNull TextView tvCopy1,
      @NonNull TextView tvCopy2, @NonNull TextView tvCopy3, @NonNull TextView tvNum1,
      @NonNull TextView tvNum2, @NonNull TextView tvNum3, @NonNull TextView tvType1,
      @NonNull TextView tvType2, @NonNull TextView tvType3) {
    this.rootView = rootView;
    this.clMobile = clMobile;
    this.clQq = clQq;
    this.clWechat = clWechat;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.tvCopy1 = tvCopy1;
    this.tvCopy2 = tvCopy2;
    this.tvCopy3 = tvCopy3;
    this.tvNum1 = tvNum1;
    this.tvNum2 = tvNum2;
    this.tvNum3 = tvNum3;
    this.tvType1 = tvType1;
    this.tvType2 = tvType2;
    this.tvType3 = tvType3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactserviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no ViewGroup from which to build LayoutParams, so the
    // root's layout_ attributes are dropped until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactserviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when attaching, because with true
    // LayoutInflater returns the parent rather than the new root, and bind would then cast and
    // search the wrong view.
    View root = inflater.inflate(R.layout.activity_contactservice, parent, false);
    // When attachToParent is true, parent must be non-null; with the null parent from the
    // one-argument overload this path is never taken.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactserviceBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its ID kept in id.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the ID names, so if clQq and tvNum2 are both absent,
      // only clQq is reported.
      id = R.id.clMobile;
      // findViewById is generic, so a view of another type under this ID fails with
      // ClassCastException on assignment instead of reaching the null check.
      ConstraintLayout clMobile = rootView.findViewById(id);
      if (clMobile == null) {
        break missingId;
      }

      id = R.id.clQq;
      ConstraintLayout clQq = rootView.findViewById(id);
      if (clQq == null) {
        break missingId;
      }

      id = R.id.clWechat;
      ConstraintLayout clWechat = rootView.findViewById(id);
      if (clWechat == null) {
        break missingId;
      }

      id = R.id.img1;
      CircleImageView img1 = rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      CircleImageView img2 = rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      CircleImageView img3 = rootView.findViewById(id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.tvCopy1;
      TextView tvCopy1 = rootView.findViewById(id);
      if (tvCopy1 == null) {
        break missingId;
      }

      id = R.id.tvCopy2;
      TextView tvCopy2 = rootView.findViewById(id);
      if (tvCopy2 == null) {
        break missingId;
      }

      id = R.id.tvCopy3;
      TextView tvCopy3 = rootView.findViewById(id);
      if (tvCopy3 == null) {
        break missingId;
      }

      id = R.id.tvNum1;
      TextView tvNum1 = rootView.findViewById(id);
      if (tvNum1 == null) {
        break missingId;
      }

      id = R.id.tvNum2;
      TextView tvNum2 = rootView.findViewById(id);
      if (tvNum2 == null) {
        break missingId;
      }

      id = R.id.tvNum3;
      TextView tvNum3 = rootView.findViewById(id);
      if (tvNum3 == null) {
        break missingId;
      }

      id = R.id.tvType1;
      TextView tvType1 = rootView.findViewById(id);
      if (tvType1 == null) {
        break missingId;
      }

      id = R.id.tvType2;
      TextView tvType2 = rootView.findViewById(id);
      if (tvType2 == null) {
        break missingId;
      }

      id = R.id.tvType3;
      TextView tvType3 = rootView.findViewById(id);
      if (tvType3 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityContactserviceBinding((ConstraintLayout) rootView, clMobile, clQq,
          clWechat, img1, img2, img3, tvCopy1, tvCopy2, tvCopy3, tvNum1, tvNum2, tvNum3, tvType1,
          tvType2, tvType3);
    }
    // getResourceName gives the full name of the form package:id/entry, so a missing tvCopy2
    // yields a message ending in id/tvCopy2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
