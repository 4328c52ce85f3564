/*
 * Wraps the activity_mes layout in an object with a final, typed reference to each view it needs,
 * so callers read fields instead of searching the view tree themselves. Both inflate overloads end
 * in bind, which looks up every view once and then either builds the object through the private
 * constructor or throws if any view is absent. getRoot returns the layout's top ConstraintLayout,
 * which is the view a caller would display.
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
import androidx.viewbinding.ViewBinding;

import com.obvoro.cl.lawyer.R;

/**
 * Instances come only from bind, because the constructor is private, so every public field of a
 * returned instance already points at a view that was found.
 */
public final class ActivityMesBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout chatOrder;

  @NonNull
  public final ConstraintLayout clOrder;

  @NonNull
  public final ConstraintLayout clSystem;

  @NonNull
  public final ImageView imgOrder;

  @NonNull
  public final ImageView imgOrder1;

  @NonNull
  public final ImageView imgRight1;

  @NonNull
  public final ImageView imgRight2;

  @NonNull
  public final ImageView imgRight21;

  @NonNull
  public final ImageView imgSystem;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvOrder1;

  @NonNull
  public final TextView tvPointOrder;

  @NonNull
  public final TextView tvPointOrder1;

  @NonNull
  public final TextView tvPointSystem;

  @NonNull
  public final TextView tvSystem;

  /**
   * Only stores the references, with no lookups or checks. Many parameters share a type, so the
   * order of arguments in bind must match this list: swapping two ImageView arguments would still
   * compile but would wire fields to the wrong views.
   */
  private ActivityMesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout chatOrder, @NonNull ConstraintLayout clOrder,
      @NonNull ConstraintLayout clSystem, @NonNull ImageView imgOrder, @NonNull ImageView imgOrder1,
      @NonNull ImageView imgRight1, @NonNull ImageView imgRight2, @NonNull ImageView imgRight21,
      @NonNull ImageView imgSystem, @NonNull TextView tvOrder, @NonNull TextView tvOrder1,
      @NonNull TextView tvPointOrder, @NonNull TextView tvPointOrder1,
      @NonNull TextView tvPointSystem, @NonNull TextView tvSystem) {
    this.rootView = rootView;
    this.chatOrder = chatOrder;
    this.clOrder = clOrder;
    this.clSystem = clSystem;
    this.imgOrder = imgOrder;
    this.imgOrder1 = imgOrder1;
    this.imgRight1 = imgRight1;
    this.imgRight2 = imgRight2;
    this.imgRight21 = imgRight21;
    this.imgSystem = imgSystem;
    this.tvOrder = tvOrder;
    this.tvOrder1 = tvOrder1;
    this.tvPointOrder = tvPointOrder;
    this.tvPointOrder1 = tvPointOrder1;
    this.tvPointSystem = tvPointSystem;
    this.tvSystem = tvSystem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent from which to build layout params, so the
    // root's layout_* attributes are ignored until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. This makes
    // inflate return the layout's own root rather than the parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.activity_mes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding is the same whether the view was inflated here or elsewhere, so both paths share
    // bind's checks.
    return bind(root);
  }

  @NonNull
  public static ActivityMesBinding bind(@NonNull View rootView) {
    // Look up every required view; the first one missing ends the block and is reported below.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the ID that failed and
      // the code after the block can name it.
      id = R.id.chatOrder;
      ConstraintLayout chatOrder = rootView.findViewById(id);
      if (chatOrder == null) {
        break missingId;
      }

      id = R.id.clOrder;
      ConstraintLayout clOrder = rootView.findViewById(id);
      if (clOrder == null) {
        break missingId;
      }

      id = R.id.clSystem;
      ConstraintLayout clSystem = rootView.findViewById(id);
      if (clSystem == null) {
        break missingId;
      }

      id = R.id.imgOrder;
      ImageView imgOrder = rootView.findViewById(id);
      if (imgOrder == null) {
        break missingId;
      }

      id = R.id.imgOrder1;
      ImageView imgOrder1 = rootView.findViewById(id);
      if (imgOrder1 == null) {
        break missingId;
      }

      id = R.id.imgRight1;
      ImageView imgRight1 = rootView.findViewById(id);
      if (imgRight1 == null) {
        break missingId;
      }

      id = R.id.imgRight2;
      ImageView imgRight2 = rootView.findViewById(id);
      if (imgRight2 == null) {
        break missingId;
      }

      id = R.id.imgRight21;
      ImageView imgRight21 = rootView.findViewById(id);
      if (imgRight21 == null) {
        break missingId;
      }

      id = R.id.imgSystem;
      ImageView imgSystem = rootView.findViewById(id);
      if (imgSystem == null) {
        break missingId;
      }

      id = R.id.tvOrder;
      TextView tvOrder = rootView.findViewById(id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tvOrder1;
      TextView tvOrder1 = rootView.findViewById(id);
      if (tvOrder1 == null) {
        break missingId;
      }

      id = R.id.tvPointOrder;
      TextView tvPointOrder = rootView.findViewById(id);
      if (tvPointOrder == null) {
        break missingId;
      }

      id = R.id.tvPointOrder1;
      TextView tvPointOrder1 = rootView.findViewById(id);
      if (tvPointOrder1 == null) {
        break missingId;
      }

      id = R.id.tvPointSystem;
      TextView tvPointSystem = rootView.findViewById(id);
      if (tvPointSystem == null) {
        break missingId;
      }

      id = R.id.tvSystem;
      TextView tvSystem = rootView.findViewById(id);
      if (tvSystem == null) {
        break missingId;
      }

      // The layout's top view must be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException.
      return new ActivityMesBinding((ConstraintLayout) rootView, chatOrder, clOrder, clSystem,
          imgOrder, imgOrder1, imgRight1, imgRight2, imgRight21, imgSystem, tvOrder, tvOrder1,
          tvPointOrder, tvPointOrder1, tvPointSystem, tvSystem);
    }
    // Example: if tvOrder is absent, id still equals R.id.tvOrder, getResourceName yields a name
    // of the form package:id/tvOrder, and the message reads "Missing required view with ID: "
    // followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a caller never receives a half-filled binding whose fields could be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
