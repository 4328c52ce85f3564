/*
 * Gives typed access to the thirteen child views of the dialog_share_fragment layout and its
 * ConstraintLayout root, including views of the project types CircleImageView, LabelsView and
 * LawyerDetails. Both inflate overloads inflate the layout without attaching it, add it to the
 * given parent when asked, and hand it to bind. bind searches for each id in a fixed order under
 * the root, stopping at the first one absent and throwing with its name. Only when all thirteen
 * are found does it pass them to the private constructor, which just stores them.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.banner.view.CircleImageView;
import com.obvoro.cl.lawyer.view.LabelsView;
import com.obvoro.cl.lawyer.view.LawyerDetails;

public final class DialogShareFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final Guideline centerVerticalGuideline;

  @NonNull
  public final TextView download;

  @NonNull
  public final ImageView erWeiMa;

  @NonNull
  public final CircleImageView imgHead;

  @NonNull
  public final LabelsView labs;

  /**
   * Declared with the project's LawyerDetails type, so bind requires the element with this id to
   * be that class or a subclass.
   */
  @NonNull
  public final LawyerDetails lawyerDetails;

  @NonNull
  public final View line;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView name;

  /**
   * Looked up by its own id below the root, so it is a separate object from rootView though both
   * are ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout shareLayout;

  @NonNull
  public final TextView shareWx;

  /**
   * Only bind calls this, after all thirteen lookups returned non-null, so no field is ever null.
   */
  private DialogShareFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull TextView cancel, @NonNull Guideline centerVerticalGuideline,
      @NonNull TextView download, @NonNull ImageView erWeiMa, @NonNull CircleImageView imgHead,
      @NonNull LabelsView labs, @NonNull LawyerDetails lawyerDetails, @NonNull View line,
      @NonNull TextView msg, @NonNull TextView name, @NonNull ConstraintLayout shareLayout,
      @NonNull TextView shareWx) {
    this.rootView = rootView;
    this.bg = bg;
    this.cancel = cancel;
    this.centerVerticalGuideline = centerVerticalGuideline;
    this.download = download;
    this.erWeiMa = erWeiMa;
    this.imgHead = imgHead;
    this.labs = labs;
    this.lawyerDetails = lawyerDetails;
    this.line = line;
    this.msg = msg;
    this.name = name;
    this.shareLayout = shareLayout;
    this.shareWx = shareWx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root itself; parent, when given,
    // only shapes its layout params until addView attaches it.
    View root = inflater.inflate(R.layout.dialog_share_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores the id before the lookup, so on break id names the view just found missing;
    // with imgHead and name both absent, the message cites imgHead, and the checks after it do not
    // run.
    missingId: {
      id = R.id.bg;
      View bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.centerVerticalGuideline;
      Guideline centerVerticalGuideline = rootView.findViewById(id);
      if (centerVerticalGuideline == null) {
        break missingId;
      }

      id = R.id.download;
      TextView download = rootView.findViewById(id);
      if (download == null) {
        break missingId;
      }

      id = R.id.erWeiMa;
      ImageView erWeiMa = rootView.findViewById(id);
      if (erWeiMa == null) {
        break missingId;
      }

      id = R.id.imgHead;
      CircleImageView imgHead = rootView.findViewById(id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.labs;
      LabelsView labs = rootView.findViewById(id);
      if (labs == null) {
        break missingId;
      }

      id = R.id.lawyerDetails;
      LawyerDetails lawyerDetails = rootView.findViewById(id);
      if (lawyerDetails == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = rootView.findViewById(id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.shareLayout;
      ConstraintLayout shareLayout = rootView.findViewById(id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.shareWx;
      TextView shareWx = rootView.findViewById(id);
      if (shareWx == null) {
        break missingId;
      }

      // Reached only if every lookup succeeded; the cast throws ClassCastException when the bound
      // root is not a ConstraintLayout.
      return new DialogShareFragmentBinding((ConstraintLayout) rootView, bg, cancel,
          centerVerticalGuideline, download, erWeiMa, imgHead, labs, lawyerDetails, line, msg, name,
          shareLayout, shareWx);
    }
    // Produces the package:type/entry name used in the message, so the exception identifies the
    // missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
