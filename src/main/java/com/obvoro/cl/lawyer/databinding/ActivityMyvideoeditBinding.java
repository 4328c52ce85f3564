/*
 * Binds the activity_myvideoedit layout, whose root is a NestedScrollView, exposing two text
 * inputs, three images, an image list and two text views. Inflation flows through the overloads
 * into bind, which looks up eight children in a fixed order and raises an exception naming the
 * first one not found. Only after every lookup succeeds is the binding built, so all eight fields
 * are non-null. Resource ids written with underscores, such as aiz_video_delete_iv and sure_tv,
 * appear as camel-case fields.
 */
package com.obvoro.cl.lawyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obvoro.cl.lawyer.R;

public final class ActivityMyvideoeditBinding implements ViewBinding {
  /**
   * Held as NestedScrollView, not ConstraintLayout, so getRoot() returns that type and bind's cast
   * needs a NestedScrollView root.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView aizVideoDeleteIv;

  @NonNull
  public final EditText edtCxt;

  @NonNull
  public final EditText edtTitle;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final ImageView imgVideo;

  @NonNull
  public final RecyclerView recyclerViewImage;

  @NonNull
  public final TextView sureTv;

  @NonNull
  public final TextView tv1;

  private ActivityMyvideoeditBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView aizVideoDeleteIv, @NonNull EditText edtCxt, @NonNull EditText edtTitle,
      @NonNull ImageView imgCover, @NonNull ImageView imgVideo,
      @NonNull RecyclerView recyclerViewImage, @NonNull TextView sureTv, @NonNull TextView tv1) {
    this.rootView = rootView;
    this.aizVideoDeleteIv = aizVideoDeleteIv;
    this.edtCxt = edtCxt;
    this.edtTitle = edtTitle;
    this.imgCover = imgCover;
    this.imgVideo = imgVideo;
    this.recyclerViewImage = recyclerViewImage;
    this.sureTv = sureTv;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyvideoeditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, leaving the returned root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyvideoeditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout params; addView attaches the root, once, when
    // attachToParent is set.
    View root = inflater.inflate(R.layout.activity_myvideoedit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyvideoeditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Lookups go aiz_video_delete_iv, edtCxt, edtTitle, imgCover, imgVideo, recyclerViewImage,
    // sure_tv, tv1; a cast fails with ClassCastException if a found view has another type.
    missingId: {
      id = R.id.aiz_video_delete_iv;
      ImageView aizVideoDeleteIv = (ImageView) rootView.findViewById(id);
      if (aizVideoDeleteIv == null) {
        break missingId;
      }

      id = R.id.edtCxt;
      EditText edtCxt = (EditText) rootView.findViewById(id);
      if (edtCxt == null) {
        break missingId;
      }

      id = R.id.edtTitle;
      EditText edtTitle = (EditText) rootView.findViewById(id);
      if (edtTitle == null) {
        break missingId;
      }

      id = R.id.imgCover;
      ImageView imgCover = (ImageView) rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.imgVideo;
      ImageView imgVideo = (ImageView) rootView.findViewById(id);
      if (imgVideo == null) {
        break missingId;
      }

      id = R.id.recyclerViewImage;
      RecyclerView recyclerViewImage = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewImage == null) {
        break missingId;
      }

      id = R.id.sure_tv;
      TextView sureTv = (TextView) rootView.findViewById(id);
      if (sureTv == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = (TextView) rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      // Reached only when all eight views were found; a root that is not a NestedScrollView fails
      // this cast.
      return new ActivityMyvideoeditBinding((NestedScrollView) rootView, aizVideoDeleteIv, edtCxt,
          edtTitle, imgCover, imgVideo, recyclerViewImage, sureTv, tv1);
    }
    // If the first five views exist but recyclerViewImage is missing, id is R.id.recyclerViewImage
    // and sure_tv and tv1 are never checked, so only one missing id is reported per failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
