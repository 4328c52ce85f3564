/*
 * Gives typed access to the seven views of the item_gold_lawyer layout, which has a
 * ConstraintLayout root. Both inflate overloads inflate that layout and delegate to bind. bind
 * resolves hsv, imgCover, imgHead, tvDistance, tvName, tvScore and tvYears in that order. It
 * returns an instance whose public final fields are all non-null, or throws naming the first id it
 * could not find.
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
import com.obvoro.cl.lawyer.utils.imageview_round.RoundedImageView;
import com.obvoro.cl.lawyer.view.LabelsView;

public final class ItemGoldLawyerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Must be a LabelsView in the layout; the typed local in bind throws ClassCastException for any
   * other view type.
   */
  @NonNull
  public final LabelsView hsv;

  @NonNull
  public final RoundedImageView imgCover;

  /**
   * Must be a CircleImageView, so a plain ImageView under this id fails the assignment in bind.
   */
  @NonNull
  public final CircleImageView imgHead;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvYears;

  /**
   * Private so that every instance passes through the null checks in bind first.
   */
  private ItemGoldLawyerBinding(@NonNull ConstraintLayout rootView, @NonNull LabelsView hsv,
      @NonNull RoundedImageView imgCover, @NonNull CircleImageView imgHead,
      @NonNull TextView tvDistance, @NonNull TextView tvName, @NonNull TextView tvScore,
      @NonNull TextView tvYears) {
    this.rootView = rootView;
    this.hsv = hsv;
    this.imgCover = imgCover;
    this.imgHead = imgHead;
    this.tvDistance = tvDistance;
    this.tvName = tvName;
    this.tvScore = tvScore;
    this.tvYears = tvYears;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoldLawyerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params come from a container; the caller's eventual parent
    // supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoldLawyerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the new root for bind, not the parent.
    View root = inflater.inflate(R.layout.item_gold_lawyer, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoldLawyerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Any break leaves this block for the throw below; the return inside runs only when all seven
    // lookups succeed.
    missingId: {
      id = R.id.hsv;
      LabelsView hsv = rootView.findViewById(id);
      if (hsv == null) {
        break missingId;
      }

      id = R.id.imgCover;
      RoundedImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.imgHead;
      CircleImageView imgHead = rootView.findViewById(id);
      if (imgHead == null) {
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

      // Throws ClassCastException unless the root is a ConstraintLayout.
      return new ItemGoldLawyerBinding((ConstraintLayout) rootView, hsv, imgCover, imgHead,
          tvDistance, tvName, tvScore, tvYears);
    }
    // Turns the numeric id into its package:type/entry name, for example <package>:id/tvScore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
