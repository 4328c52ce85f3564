/*
 * Binds the dialog_dashangl layout: a ConstraintLayout root holding two EditTexts, four TextViews,
 * a RadioGroup, three RadioButtons, a plain View, an inner ConstraintLayout and an included
 * header. bind visits thirteen ids in a fixed order and, for header, wraps the found view in a
 * HeaderBinding instead of storing the raw view, so callers reach the header's children through
 * that binding's fields. Any absent id ends the search with an exception naming it, and no binding
 * object exists until every lookup has passed.
 */
package com.obvoro.cl.lawyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvoro.cl.lawyer.R;

public final class DialogDashanglBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton ali;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final EditText des;

  /**
   * Holds a binding for the included header layout rather than a View; its root is the view found
   * under R.id.header in bind.
   */
  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final TextView lab1;

  @NonNull
  public final View line2;

  @NonNull
  public final EditText num;

  @NonNull
  public final ConstraintLayout payLayout;

  @NonNull
  public final RadioGroup payMethodRg;

  @NonNull
  public final RadioButton qianBao;

  @NonNull
  public final TextView qianBaoMoney;

  @NonNull
  public final TextView sure;

  @NonNull
  public final RadioButton wx;

  private DialogDashanglBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton ali,
      @NonNull TextView cancel, @NonNull EditText des, @NonNull HeaderBinding header,
      @NonNull TextView lab1, @NonNull View line2, @NonNull EditText num,
      @NonNull ConstraintLayout payLayout, @NonNull RadioGroup payMethodRg,
      @NonNull RadioButton qianBao, @NonNull TextView qianBaoMoney, @NonNull TextView sure,
      @NonNull RadioButton wx) {
    this.rootView = rootView;
    this.ali = ali;
    this.cancel = cancel;
    this.des = des;
    this.header = header;
    this.lab1 = lab1;
    this.line2 = line2;
    this.num = num;
    this.payLayout = payLayout;
    this.payMethodRg = payMethodRg;
    this.qianBao = qianBao;
    this.qianBaoMoney = qianBaoMoney;
    this.sure = sure;
    this.wx = wx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDashanglBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDashanglBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_dashangl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDashanglBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.ali;
      RadioButton ali = rootView.findViewById(id);
      if (ali == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.des;
      EditText des = rootView.findViewById(id);
      if (des == null) {
        break missingId;
      }

      id = R.id.header;
      // The header root is looked up as a plain View so the null check runs before
      // HeaderBinding.bind receives it; if that call throws, the exception propagates from here
      // and is not turned into this method's missing-view message.
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      HeaderBinding binding_header = HeaderBinding.bind(header);

      id = R.id.lab1;
      TextView lab1 = rootView.findViewById(id);
      if (lab1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.num;
      EditText num = rootView.findViewById(id);
      if (num == null) {
        break missingId;
      }

      id = R.id.payLayout;
      // payLayout is a ConstraintLayout nested under the root; only the outer root is returned by
      // getRoot.
      ConstraintLayout payLayout = rootView.findViewById(id);
      if (payLayout == null) {
        break missingId;
      }

      id = R.id.payMethodRg;
      RadioGroup payMethodRg = rootView.findViewById(id);
      if (payMethodRg == null) {
        break missingId;
      }

      id = R.id.qianBao;
      RadioButton qianBao = rootView.findViewById(id);
      if (qianBao == null) {
        break missingId;
      }

      id = R.id.qianBaoMoney;
      TextView qianBaoMoney = rootView.findViewById(id);
      if (qianBaoMoney == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = rootView.findViewById(id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.wx;
      RadioButton wx = rootView.findViewById(id);
      if (wx == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list; several parameters share a
      // type, so swapping, say, cancel and lab1 would still compile yet bind the wrong TextViews.
      return new DialogDashanglBinding((ConstraintLayout) rootView, ali, cancel, des, binding_header,
          lab1, line2, num, payLayout, payMethodRg, qianBao, qianBaoMoney, sure, wx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
