/*
 * Binds the views of the activity_recharge layout to typed final fields. Callers inflate through
 * the two inflate overloads or pass an existing root to bind, which checks the ten required IDs in
 * order and throws on the first one absent. The private constructor then stores them once. The bg
 * and bottomBg fields are typed as plain View, so bind accepts any view class under those IDs.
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

public final class ActivityRechargeBinding implements ViewBinding {

  @NonNull

  private final ConstraintLayout rootView;

  /**
   * Looked up by its own ID, separately from payMethodRg; the binding does not check that it sits
   * inside that group, and the same holds for wx.
   */
  @NonNull

  public final RadioButton ali;

  @NonNull

  public final View bg;

  @NonNull

  public final View bottomBg;

  @NonNull

  public final TextView lab1;

  @NonNull

  public final TextView lab2;

  @NonNull

  public final TextView moneyNum;

  @NonNull

  public final TextView pay;

  @NonNull

  public final RadioGroup payMethodRg;

  @NonNull

  public final EditText rechargeMoneyNum;

  @NonNull

  public final RadioButton wx;

  /**
   * Receives views that bind has already checked for null; the argument order in bind must match
   * this parameter order.
   */
  private ActivityRechargeBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton ali,
      @NonNull View bg, @NonNull View bottomBg, @NonNull TextView lab1, @NonNull TextView lab2,
      @NonNull TextView moneyNum, @NonNull TextView pay, @NonNull RadioGroup payMethodRg,
      @NonNull EditText rechargeMoneyNum, @NonNull RadioButton wx) {
    this.rootView = rootView;
    this.ali = ali;
    this.bg = bg;
    this.bottomBg = bottomBg;
    this.lab1 = lab1;
    this.lab2 = lab2;
    this.moneyNum = moneyNum;
    this.pay = pay;
    this.payMethodRg = payMethodRg;
    this.rechargeMoneyNum = rechargeMoneyNum;
    this.wx = wx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are resolved against it.
    // Attachment happens through the explicit addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup leaves the labeled block with id holding the missing view's ID. For
    // example, if pay is absent, the lookups for payMethodRg, rechargeMoneyNum and wx never run.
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

      id = R.id.bottomBg;
      View bottomBg = rootView.findViewById(id);
      if (bottomBg == null) {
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

      id = R.id.moneyNum;
      TextView moneyNum = rootView.findViewById(id);
      if (moneyNum == null) {
        break missingId;
      }

      id = R.id.pay;
      TextView pay = rootView.findViewById(id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.payMethodRg;
      RadioGroup payMethodRg = rootView.findViewById(id);
      if (payMethodRg == null) {
        break missingId;
      }

      id = R.id.rechargeMoneyNum;
      EditText rechargeMoneyNum = rootView.findViewById(id);
      if (rechargeMoneyNum == null) {
        break missingId;
      }

      id = R.id.wx;
      RadioButton wx = rootView.findViewById(id);
      if (wx == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; a root that is not a ConstraintLayout fails
      // this cast with ClassCastException.
      return new ActivityRechargeBinding((ConstraintLayout) rootView, ali, bg, bottomBg, lab1, lab2,
          moneyNum, pay, payMethodRg, rechargeMoneyNum, wx);
    }
    // Converts the ID left in id to its resource name so the exception message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
