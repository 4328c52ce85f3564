/*
 * Binds the activity_clubinfo layout, exposing its header, three ClubPayItemView entries, a
 * RadioGroup, three RadioButtons and the pay controls as typed fields. inflate produces the view
 * tree, and bind resolves seventeen ids one after another, constructing the instance only when
 * each one is present. The first missing id halts the lookups and becomes a NullPointerException
 * carrying its resource name. bind casts the root to ConstraintLayout, so the layout's top element
 * must be one.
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
import com.obvoro.cl.lawyer.view.ClubPayItemView;
import com.obvoro.cl.lawyer.view.MarqueTextView;

public final class ActivityClubinfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton ali;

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

  /**
   * Typed as ClubPayItemView, and the assignment from findViewById casts to it, so another view
   * class under this id throws ClassCastException.
   */
  @NonNull
  public final ClubPayItemView payItem1;

  @NonNull
  public final ClubPayItemView payItem2;

  @NonNull
  public final ClubPayItemView payItem3;

  /**
   * Held alongside the three RadioButton fields. Which buttons it contains is set by the layout
   * and is not checked here.
   */
  @NonNull
  public final RadioGroup payMethodRg;

  @NonNull
  public final RadioButton qianBao;

  @NonNull
  public final TextView qianBaoMoney;

  @NonNull
  public final RadioButton wx;

  private ActivityClubinfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton ali, @NonNull View bg, @NonNull TextView btLeft,
      @NonNull TextView btRight, @NonNull ConstraintLayout clubHeader,
      @NonNull MarqueTextView headerTitle, @NonNull TextView lab1, @NonNull TextView lab2,
      @NonNull TextView pay, @NonNull ImageView payBg, @NonNull ClubPayItemView payItem1,
      @NonNull ClubPayItemView payItem2, @NonNull ClubPayItemView payItem3,
      @NonNull RadioGroup payMethodRg, @NonNull RadioButton qianBao, @NonNull TextView qianBaoMoney,
      @NonNull RadioButton wx) {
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
    this.payItem1 = payItem1;
    this.payItem2 = payItem2;
    this.payItem3 = payItem3;
    this.payMethodRg = payMethodRg;
    this.qianBao = qianBao;
    this.qianBaoMoney = qianBaoMoney;
    this.wx = wx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClubinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClubinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params, and the view joins the parent only
    // through the addView below.
    View root = inflater.inflate(R.layout.activity_clubinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClubinfoBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, on a break, it names the view that failed. For instance, a
    // missing payItem2 leaves id at R.id.payItem2 after payItem1 was found.
    int id;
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

      id = R.id.payItem1;
      ClubPayItemView payItem1 = rootView.findViewById(id);
      if (payItem1 == null) {
        break missingId;
      }

      id = R.id.payItem2;
      ClubPayItemView payItem2 = rootView.findViewById(id);
      if (payItem2 == null) {
        break missingId;
      }

      id = R.id.payItem3;
      ClubPayItemView payItem3 = rootView.findViewById(id);
      if (payItem3 == null) {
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

      // All seventeen lookups have succeeded by this point, so the only remaining failure is the
      // cast of the root.
      return new ActivityClubinfoBinding((ConstraintLayout) rootView, ali, bg, btLeft, btRight,
          clubHeader, headerTitle, lab1, lab2, pay, payBg, payItem1, payItem2, payItem3,
          payMethodRg, qianBao, qianBaoMoney, wx);
    }
    // Converted to the full resource name so the message names the view instead of giving a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
