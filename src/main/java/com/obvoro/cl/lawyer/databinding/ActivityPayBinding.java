/*
 * Binds R.layout.activity_pay, whose root is a ConstraintLayout, to typed fields for its child
 * views: radio buttons ali, qianBao, wx and xianXia, the RadioGroup payMethodRg, text views, an
 * image and a header. inflate inflates the layout, attaches it to a parent only when asked, and
 * delegates to bind. bind requires every child id, throwing on the first absent one, and otherwise
 * builds the binding through the private constructor.
 */
package com.obvoro.cl.lawyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.view.MarqueTextView;

public final class ActivityPayBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; bind casts its argument to ConstraintLayout before storing
   * it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The binding only holds references; reading or changing which option is checked goes through
   * these RadioButtons or through payMethodRg directly.
   */
  @NonNull
  public final RadioButton ali;

  /**
   * Declared as plain View, so any view class carrying R.id.bg satisfies the lookup without a cast
   * failure.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final TextView btLeft;

  @NonNull
  public final TextView btRight;

  @NonNull
  public final ConstraintLayout clubHeader;

  @NonNull
  public final MarqueTextView headerTitle;

  @NonNull
  public final TextView lab1;

  @NonNull
  public final TextView lab2;

  @NonNull
  public final TextView pay;

  @NonNull
  public final ImageView payBg;

  @NonNull
  public final RadioGroup payMethodRg;

  @NonNull
  public final RadioButton qianBao;

  @NonNull
  public final TextView qianBaoMoney;

  @NonNull
  public final RadioButton wx;

  @NonNull
  public final RadioButton xianXia;

  /**
   * Only bind calls this; the argument list there must follow this parameter order, since several
   * parameters share a type and a swap would still compile.
   */
  private ActivityPayBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton ali,
      @NonNull View bg, @NonNull TextView btLeft, @NonNull TextView btRight,
      @NonNull ConstraintLayout clubHeader, @NonNull MarqueTextView headerTitle,
      @NonNull TextView lab1, @NonNull TextView lab2, @NonNull TextView pay,
      @NonNull ImageView payBg, @NonNull RadioGroup payMethodRg, @NonNull RadioButton qianBao,
      @NonNull TextView qianBaoMoney, @NonNull RadioButton wx, @NonNull RadioButton xianXia) {
    this.rootView = rootView;
    this.ali = ali;
    this.bg = bg;
    this.btLeft = btLeft;
    this.btRight = btRight;
    this.clubHeader = clubHeader;
    this.headerTitle = headerTitle;
    this.lab1 = lab1;
    this.lab2 = lab2;
    this.pay = pay;
    this.payBg = payBg;
    this.payMethodRg = payMethodRg;
    this.qianBao = qianBao;
    this.qianBaoMoney = qianBaoMoney;
    this.wx = wx;
    this.xianXia = xianXia;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params; attaching is left to
    // the next step.
    View root = inflater.inflate(R.layout.activity_pay, parent, false);
    // With attachToParent true the parent must be non-null, as it is used directly for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayBinding bind(@NonNull View rootView) {
    // The first view not found leaves the block with its id for the error message.
    int id;
    // Ids are checked alphabetically. If wx is absent, lookups from ali through qianBaoMoney
    // succeed, id is left as R.id.wx at the break, and the exception names wx.
    missingId: {
      id = R.id.ali;
      RadioButton ali = rootView.findViewById(id);
      if (ali == null) {
        break missingId;
      }

      id = R.id.bg;
      View bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.btLeft;
      TextView btLeft = rootView.findViewById(id);
      if (btLeft == null) {
        break missingId;
      }

      id = R.id.btRight;
      TextView btRight = rootView.findViewById(id);
      if (btRight == null) {
        break missingId;
      }

      id = R.id.clubHeader;
      ConstraintLayout clubHeader = rootView.findViewById(id);
      if (clubHeader == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      MarqueTextView headerTitle = rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.lab1;
      TextView lab1 = rootView.findViewById(id);
      if (lab1 == null) {
        break missingId;
      }

      id = R.id.lab2;
      TextView lab2 = rootView.findViewById(id);
      if (lab2 == null) {
        break missingId;
      }

      id = R.id.pay;
      TextView pay = rootView.findViewById(id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.payBg;
      ImageView payBg = rootView.findViewById(id);
      if (payBg == null) {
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

      id = R.id.wx;
      RadioButton wx = rootView.findViewById(id);
      if (wx == null) {
        break missingId;
      }

      id = R.id.xianXia;
      RadioButton xianXia = rootView.findViewById(id);
      if (xianXia == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivityPayBinding((ConstraintLayout) rootView, ali, bg, btLeft, btRight,
          clubHeader, headerTitle, lab1, lab2, pay, payBg, payMethodRg, qianBao, qianBaoMoney, wx,
          xianXia);
    }
    // The resource name in package:type/entry form identifies the first missing child in the
    // thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
