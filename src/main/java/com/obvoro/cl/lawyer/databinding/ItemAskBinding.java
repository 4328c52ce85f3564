/*
 * Wraps the item_ask layout, whose root must be a ConstraintLayout, in an object holding eight
 * required child views, among them a LabelsView and a CircleImageView. inflate creates the view
 * tree and hands it to bind. bind looks up the children in field order and stops at the first one
 * that is absent. It then either builds the binding through the private constructor or throws an
 * exception naming that id, so callers never see a partly filled binding.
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
import com.obvoro.cl.lawyer.view.LabelsView;

public final class ItemAskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LabelsView hsv;

  @NonNull
  public final CircleImageView imgHead;

  @NonNull
  public final View point;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOnLine;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvYears;

  /**
   * Only bind calls this, after checking each view, so every public field is non-null for the
   * binding's whole life.
   */
  private ItemAskBinding(@NonNull ConstraintLayout rootView, @NonNull LabelsView hsv,
      @NonNull CircleImageView imgHead, @NonNull View point, @NonNull TextView tvDistance,
      @NonNull TextView tvName, @NonNull TextView tvOnLine, @NonNull TextView tvScore,
      @NonNull TextView tvYears) {
    this.rootView = rootView;
    this.hsv = hsv;
    this.imgHead = imgHead;
    this.point = point;
    this.tvDistance = tvDistance;
    this.tvName = tvName;
    this.tvOnLine = tvOnLine;
    this.tvScore = tvScore;
    this.tvYears = tvYears;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAskBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent; the caller decides where it goes and must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout parameters here; addView below does the attaching, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAskBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.hsv;
      // The result is cast to the declared type when it is assigned, so a view with this id of
      // another class throws ClassCastException rather than being skipped.
      LabelsView hsv = rootView.findViewById(id);
      if (hsv == null) {
        break missingId;
      }

      id = R.id.imgHead;
      CircleImageView imgHead = rootView.findViewById(id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.point;
      View point = rootView.findViewById(id);
      if (point == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOnLine;
      TextView tvOnLine = rootView.findViewById(id);
      if (tvOnLine == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvYears;
      TextView tvYears = rootView.findViewById(id);
      if (tvYears == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed, so a missing child is reported
      // before a wrong root type would be.
      return new ItemAskBinding((ConstraintLayout) rootView, hsv, imgHead, point, tvDistance,
          tvName, tvOnLine, tvScore, tvYears);
    }
    // Only the first missing id is reported even when several views are absent; for example, if
    // tvOnLine and tvScore are both gone, the message ends in ":id/tvOnLine".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
