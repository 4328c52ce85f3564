/*
 * Wraps the dialogui_holder_alert layout in typed references to seventeen required children. These
 * are six buttons in plain and Vertical pairs, title and message text views, two edit texts, five
 * plain views, and two LinearLayout containers, one named horizontal and one vertical. Because
 * bind demands every id, the layout must carry both the horizontal and the vertical button sets at
 * once. inflate creates the tree and passes the root to bind. bind fails with a
 * NullPointerException on the first missing id or else fills the final fields through the private
 * constructor.
 */
package com.obvoro.cl.lawyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvoro.cl.lawyer.R;

public final class DialoguiHolderAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btn1;

  @NonNull
  public final Button btn1Vertical;

  @NonNull
  public final Button btn2;

  @NonNull
  public final Button btn2Vertical;

  @NonNull
  public final Button btn3;

  @NonNull
  public final Button btn3Vertical;

  @NonNull
  public final TextView dialoguiTvMsg;

  @NonNull
  public final TextView dialoguiTvTitle;

  /**
   * et1 and et2 must be EditText instances or subclasses, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final EditText et1;

  @NonNull
  public final EditText et2;

  /**
   * Plain View from R.id.line, the same constant another binding reads as a TextView; each bind
   * searches only its own root, and here any view class passes.
   */
  @NonNull
  public final View line;

  /**
   * The four lineBtn fields are plain View as well, so the views with those ids may be of any
   * class.
   */
  @NonNull
  public final View lineBtn2;

  @NonNull
  public final View lineBtn2Vertical;

  @NonNull
  public final View lineBtn3;

  @NonNull
  public final View lineBtn3Vertical;

  @NonNull
  public final LinearLayout llContainerHorizontal;

  @NonNull
  public final LinearLayout llContainerVertical;

  /**
   * Invoked only from bind after all seventeen lookups returned non-null; arguments match by
   * position and many share a type, so a swapped pair of buttons or lines compiles yet binds the
   * wrong views.
   */
  private DialoguiHolderAlertBinding(@NonNull LinearLayout rootView, @NonNull Button btn1,
      @NonNull Button btn1Vertical, @NonNull Button btn2, @NonNull Button btn2Vertical,
      @NonNull Button btn3, @NonNull Button btn3Vertical, @NonNull TextView dialoguiTvMsg,
      @NonNull TextView dialoguiTvTitle, @NonNull EditText et1, @NonNull EditText et2,
      @NonNull View line, @NonNull View lineBtn2, @NonNull View lineBtn2Vertical,
      @NonNull View lineBtn3, @NonNull View lineBtn3Vertical,
      @NonNull LinearLayout llContainerHorizontal, @NonNull LinearLayout llContainerVertical) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn1Vertical = btn1Vertical;
    this.btn2 = btn2;
    this.btn2Vertical = btn2Vertical;
    this.btn3 = btn3;
    this.btn3Vertical = btn3Vertical;
    this.dialoguiTvMsg = dialoguiTvMsg;
    this.dialoguiTvTitle = dialoguiTvTitle;
    this.et1 = et1;
    this.et2 = et2;
    this.line = line;
    this.lineBtn2 = lineBtn2;
    this.lineBtn2Vertical = lineBtn2Vertical;
    this.lineBtn3 = lineBtn3;
    this.lineBtn3Vertical = lineBtn3Vertical;
    this.llContainerHorizontal = llContainerHorizontal;
    this.llContainerVertical = llContainerVertical;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialoguiHolderAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout parameters and unattached, so the
    // caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialoguiHolderAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes only the root's layout parameters; addView below attaches it and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialogui_holder_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialoguiHolderAlertBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Checks run in field order, which puts each Vertical button right after its plain twin; with
    // btn_2 and btn_2_vertical both missing the message names btn_2.
    missingId: {
      id = R.id.btn_1;
      Button btn1 = rootView.findViewById(id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn_1_vertical;
      Button btn1Vertical = rootView.findViewById(id);
      if (btn1Vertical == null) {
        break missingId;
      }

      id = R.id.btn_2;
      Button btn2 = rootView.findViewById(id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn_2_vertical;
      Button btn2Vertical = rootView.findViewById(id);
      if (btn2Vertical == null) {
        break missingId;
      }

      id = R.id.btn_3;
      Button btn3 = rootView.findViewById(id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn_3_vertical;
      Button btn3Vertical = rootView.findViewById(id);
      if (btn3Vertical == null) {
        break missingId;
      }

      id = R.id.dialogui_tv_msg;
      TextView dialoguiTvMsg = rootView.findViewById(id);
      if (dialoguiTvMsg == null) {
        break missingId;
      }

      id = R.id.dialogui_tv_title;
      TextView dialoguiTvTitle = rootView.findViewById(id);
      if (dialoguiTvTitle == null) {
        break missingId;
      }

      id = R.id.et_1;
      EditText et1 = rootView.findViewById(id);
      if (et1 == null) {
        break missingId;
      }

      id = R.id.et_2;
      EditText et2 = rootView.findViewById(id);
      if (et2 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_btn2;
      View lineBtn2 = rootView.findViewById(id);
      if (lineBtn2 == null) {
        break missingId;
      }

      id = R.id.line_btn2_vertical;
      View lineBtn2Vertical = rootView.findViewById(id);
      if (lineBtn2Vertical == null) {
        break missingId;
      }

      id = R.id.line_btn3;
      View lineBtn3 = rootView.findViewById(id);
      if (lineBtn3 == null) {
        break missingId;
      }

      id = R.id.line_btn3_vertical;
      View lineBtn3Vertical = rootView.findViewById(id);
      if (lineBtn3Vertical == null) {
        break missingId;
      }

      id = R.id.ll_container_horizontal;
      LinearLayout llContainerHorizontal = rootView.findViewById(id);
      if (llContainerHorizontal == null) {
        break missingId;
      }

      id = R.id.ll_container_vertical;
      LinearLayout llContainerVertical = rootView.findViewById(id);
      if (llContainerVertical == null) {
        break missingId;
      }

      // The LinearLayout cast comes after every lookup, so a missing child is reported before a
      // root of the wrong type.
      return new DialoguiHolderAlertBinding((LinearLayout) rootView, btn1, btn1Vertical, btn2,
          btn2Vertical, btn3, btn3Vertical, dialoguiTvMsg, dialoguiTvTitle, et1, et2, line,
          lineBtn2, lineBtn2Vertical, lineBtn3, lineBtn3Vertical, llContainerHorizontal,
          llContainerVertical);
    }
    // getResourceName yields package:type/entry, so a missing second edit text gives a message
    // ending in :id/et_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
