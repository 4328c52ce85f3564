/*
 * Binds the item_comment layout to typed references for its views. The inflate overloads build the
 * view tree from that layout and pass its root to bind. bind finds the six child views by ID and
 * hands them, with the root, to the private constructor, which fills final public fields. bind can
 * also be called alone on a view already inflated from the same layout, and a holder only exists
 * once every lookup has succeeded.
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

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class ItemCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView imgHead;

  @NonNull
  public final MaterialRatingBar ratingbar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvcxt;

  @NonNull
  public final View viewLine;

  private ItemCommentBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView imgHead,
      @NonNull MaterialRatingBar ratingbar, @NonNull TextView tvName, @NonNull TextView tvTime,
      @NonNull TextView tvcxt, @NonNull View viewLine) {
    this.rootView = rootView;
    this.imgHead = imgHead;
    this.ratingbar = ratingbar;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvcxt = tvcxt;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from any container
    // until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and parent only supplies layout params here.
    // Attaching is done by addView below, so passing attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before it searches, so a break leaves id holding the first ID that was not
    // found. For example, with tvTime absent, the message names tvTime, and tvcxt and viewLine are
    // never searched.
    missingId: {
      id = R.id.imgHead;
      CircleImageView imgHead = rootView.findViewById(id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.ratingbar;
      MaterialRatingBar ratingbar = rootView.findViewById(id);
      if (ratingbar == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvcxt;
      TextView tvcxt = rootView.findViewById(id);
      if (tvcxt == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new ItemCommentBinding((ConstraintLayout) rootView, imgHead, ratingbar, tvName,
          tvTime, tvcxt, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
